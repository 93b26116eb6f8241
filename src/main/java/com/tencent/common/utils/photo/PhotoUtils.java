/*
 * Launches a multi-select image gallery through PictureSelector, compresses files with Luban and
 * reports results to a caller-supplied Handler as Message objects. Each public entry point stores
 * its Handler in mHandler, and the private send helpers read that field. The most recent caller's
 * Handler therefore receives every later message, and while it is null, messages are built but
 * dropped. picturePath is written to and read back from a Bundle through onSaveInstanceState and
 * recoverState. getSelectResourceRealPath is static and picks which of a selected LocalMedia's
 * paths to use.
 */
package com.tencent.common.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.file.FileSizeUtil;
import com.tencent.common.utils.glide.GlideEngine;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoUtils {

    /**
     * Computed from the runtime class, so a subclass gets a different value; it serves as both the
     * log tag and the Bundle key for picturePath.
     */
    private final String TAG = getClass().getSimpleName();

    private Activity mContext;
    /**
     * Replaced by every public entry point; a null value makes the send helpers skip posting.
     */
    private Handler mHandler;
    private String picturePath;
    // 相片的Uri
    private Uri tempUri;
    /**
     * Message.what codes: 11 carries one File, 12 a List of compressed Files, 13 a List built
     * directly from paths; errors use a literal 10 in sendErrorMessage.
     */
    public static final int SINGLE_SELECTION_PICTURE = 11;
    public static final int MULTIPLE_SELECTION_PICTURE = 12;
    public static final int HANDLER_VIDEO_WHAT = 13;
    private static final int PICTURE_CODE = 10086;
    private static PhotoUtils mPhotoUtils;
    // 最多可选图片数量
    private int maxChoice;

    public PhotoUtils(Activity context) {
        mContext = context;
    }

    /**
     * 照相功能
     */
    public void takePhoto(Handler handler) {
        mHandler = handler;
    }

    public void choicePhoto(Handler handler, int maxChoice) {
        mHandler = handler;
        this.maxChoice = maxChoice;
        openImageMultiple();
    }

    /**
     * Opens the gallery on the passed activity rather than mContext, so that activity's
     * onActivityResult gets the selection; isCutter switches cropping on.
     */
    public void choicePhoto(Activity activity, boolean isCutter, Handler handler, int maxChoice) {
        mHandler = handler;
        this.maxChoice = maxChoice;
        openImageMultiple(activity, isCutter, maxChoice);
    }

    public void choiceVideo(Handler handler, int maxChoice) {
        mHandler = handler;
        // A non-positive count is raised to one, e.g. 0 or -3 becomes 1.
        if (maxChoice <= 0) {
            maxChoice = 1;
        }
        openVideoMultiple(maxChoice);
    }


    private void openImageSingle() {

    }

    /**
     * 多选图库
     */
    private void openImageMultiple() {

    }

    /**
     * 多选图库
     */
    private void openImageMultiple(Activity activity, boolean isCutter, int maxChoice) {
        // The result arrives in the host's onActivityResult under PictureConfig.CHOOSE_REQUEST;
        // the 1:1 aspect ratio and circular dimmed layer only matter when cropping is enabled, and
        // compressed output is written under IMG_FILE_PATH.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置屏幕方向
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isPageStrategy(true)// 开启分页模式
                .isWithVideoImage(true)//是否可以同时选视频或者图片
                .isOriginalImageControl(false)
                .maxSelectNum(maxChoice)// 最大选择图片数量
                .minSelectNum(1)// 最小选择图片数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度，建议开启此配置可正常播放
                .isOriginalImageControl(true)//是否显示原图选择按钮
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩
                .isEnableCrop(isCutter)// 是否裁剪
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//压缩开启同步还是异步
                .isNotPreviewDownload(true)//是否预览图片下载功能
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .videoQuality(1)//录视频的质量 0 or 1
                .hideBottomControls(true)
                .scaleEnabled(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .compressSavePath(MyConstants.Common.IMG_FILE_PATH)// 图片压缩存储地址
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /*
     *  多选视频
     */
    private void openVideoMultiple(int maxChoice) {

    }

    /**
     * Pairs with recoverState, which reads the same TAG key.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TAG, picturePath);
    }

    /**
     * A null Bundle leaves the current picturePath unchanged.
     */
    public void recoverState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            picturePath = savedInstanceState.getString(TAG);
        }
    }

    /**
     * Only swaps in the new Handler for later messages.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Handler handler) {
        mHandler = handler;
    }

    /**
     * 压缩文件
     *
     * @param path
     */
    private void compression(String path) {
        // Compresses one file asynchronously via launch(), posting what 11 with the result File on
        // success or what 10 with the exception message on error; ignoreBy(100) leaves images
        // under about 100 KB uncompressed.
        Log.d(TAG, "鲁班压缩前大小-----" + FileSizeUtil.getAutoFileOrFilesSize(path));
        Luban.with(mContext)
                .load(path)// 传入要压缩的图片
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Null or empty paths return false and are filtered out, so they are not
                        // compressed.
                        return !TextUtils.isEmpty(path);
                    }
                })
                .ignoreBy(100)// 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.d(TAG, "鲁班压缩后-----" + FileSizeUtil.getAutoFileOrFilesSize(file.getPath()));
                        sendMessage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        sendErrorMessage(e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * 压缩照片
     *
     * @param photoList
     */
    private void compression(final List<String> photoList) {
        // Runs Luban's blocking get() on an io thread, then hops to the main thread to post the
        // whole List under what 12.
        Flowable.just(photoList).subscribeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> pathList) throws Exception {
                return Luban.with(mContext).load(pathList).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> fileList) throws Exception {
                sendMessage(fileList);
            }
        });
    }

    /**
     * 将文件路径转换成File对象
     *
     * @param photoList
     */
    private void filePathToFileObj(List<String> photoList) {
        // Wraps each path in a File on a new thread without checking that it exists, then posts
        // the List from the main thread under what 13.
        Flowable.just(photoList).subscribeOn(Schedulers.newThread()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> stringList) throws Exception {
                List<File> fileList = new ArrayList<>();
                for (String path : stringList) {
                    fileList.add(new File(path));
                }
                return fileList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> fileList) throws Exception {
                sendMessage(fileList, HANDLER_VIDEO_WHAT);
            }
        });
    }

    /**
     * Uses what 10 so a handler can tell compression failures apart from codes 11 to 13.
     */
    private void sendErrorMessage(String err) {
        Message msg = new Message();
        msg.what = 10;//错误信息（用于处理压缩过程中出现的错误）
        msg.obj = err;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    private void sendMessage(File file) {
        Message msg = new Message();
        msg.what = SINGLE_SELECTION_PICTURE;
        msg.obj = file;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    private void sendMessage(List<File> fileList) {
        Message msg = new Message();
        msg.what = MULTIPLE_SELECTION_PICTURE;
        msg.obj = fileList;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Lets the caller pick the what code, as filePathToFileObj does with HANDLER_VIDEO_WHAT.
     */
    private void sendMessage(List<File> fileList, int type) {
        Message msg = new Message();
        msg.what = type;
        msg.obj = fileList;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 获取最真切的图片地址
     * 适配分区存储
     *
     * @param media
     * @return
     */
    public static String getSelectResourceRealPath(LocalMedia media) {
        // Precedence is compressed path, then cropped path, then the raw path; a media item that
        // is both compressed and cut returns the compressed path.
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (media.isCut()) {
            path = media.getCutPath();
        } else {
            // SDK above P means API 29 or later, where the Android Q copy path is used instead of
            // getPath.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
            }
        }
        return path;
    }
}
