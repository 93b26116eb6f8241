/*
 * Lets an activity pick or shoot pictures, upload them as one multipart request and hand the
 * returned URLs back through PictureUrlCallback. A bottom dialog routes its clicks to onClick,
 * which records whether the album or the camera was chosen and then asks for picture permissions;
 * granted permissions are passed on to the callback. The handler, passed to PhotoUtils by
 * choicePhoto and takePhoto, turns single or multiple picture messages into a call to
 * uploadFileForMore. The owning activity should call onDestroy so that pending messages and the
 * dialog are cleared.
 */
package com.belneno.procuratorate.utils.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.api.request.YangRequest;
import com.tencent.common.mvp.BaseView;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.utils.permission.AndPermissionUtils;
import com.tencent.common.utils.photo.PhotoUtils;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.BaseBean;
import com.belneno.procuratorate.ui.widget.dialog.bottom.BottomSelectPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片工具，使用之前请先实现PictureUrlCallback 接口
 */
@SuppressWarnings("unused")
public class UploadPictureUtils implements View.OnClickListener, AndPermissionUtils.AddPermissionCallback {

    /**
     * Activity that hosts the picture dialog through its support fragment manager; its lifecycle
     * also decides whether an upload is sent and whether its result is delivered.
     */
    private AppCompatActivity mContext;

    private PictureUrlCallback mCallback;

    private BottomSelectPictureDialog mPictureDialog;

    /**
     * Built during construction with no explicit Looper, so it handles messages on the looper of
     * the thread that created this object.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file;
            List<File> fileList;
            switch (msg.what) {
                // SINGLE_SELECTION_PICTURE carries a single File in obj and is wrapped in a one-item
                // list. MULTIPLE_SELECTION_PICTURE carries a List<File>. Both paths upload through the
                // same method.
                case PhotoUtils.SINGLE_SELECTION_PICTURE:
                    file = (File) msg.obj;
                    fileList = new ArrayList<>();
                    fileList.add(file);
                    uploadFileForMore(fileList);
                    break;
                case PhotoUtils.MULTIPLE_SELECTION_PICTURE:
                    fileList = (List<File>) msg.obj;
                    uploadFileForMore(fileList);
                    break;
                default:
                    break;
            }
        }
    };

    private YangRequest mYangRequest;

    /**
     * Set to true by the album button and false by the camera button before permissions are
     * requested, so the code handling onGrantedPermission can read it through isSelectOrTakePhoto
     * to decide which action to start.
     */
    private boolean selectOrTakePhoto = false;

    //网络请求时传入 this
    private BaseView mBaseView;

    private PhotoUtils mPhotoUtils;

    private AndPermissionUtils mPermissionUtils;


    public UploadPictureUtils(AppCompatActivity mContext, PictureUrlCallback callback, BaseView baseView) {
        this.mContext = mContext;
        this.mCallback = callback;
        this.mBaseView = baseView;
        mPhotoUtils = new PhotoUtils(this.mContext);
        mYangRequest = new YangRequest();
        mPermissionUtils = new AndPermissionUtils(mContext, this);
    }


    /**
     * 权限全部允许
     * 权限回调，将全部同意的权限返回
     *
     * @param mPermissionList 全部同意的权限
     */
    @Override
    public void onGranted(@NonNull List<String> mPermissionList) {
        this.mCallback.onGrantedPermission(mPermissionList);
    }

    /**
     * 多图上传
     *
     * @param fileList 文件集合
     */
    public void uploadFileForMore(List<File> fileList) {
        MultipartBody.Part[] parts = new MultipartBody.Part[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            parts[i] = MultipartBody.Part.createFormData("files", fileList.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), fileList.get(i)));
        }
        // The request is sent only while the activity is alive and a BaseView is available for the
        // observer; otherwise the built parts are dropped and no callback fires.
        if (mContext != null && !mContext.isDestroyed()
                && !mContext.isFinishing() && mBaseView != null) {
            mYangRequest.uploadFileForMore(parts, new BaseMvpObserver<String>(mBaseView) {
                @Override
                public void onNext(String s) {
                    // Checked again because the response arrives later and the activity may have
                    // closed in the meantime. A code of 200 with a non-empty result list goes to
                    // onPictureUrl, an empty or missing list shows an upload error toast, and any
                    // other code shows the server message.
                    if (mContext != null && !mContext.isDestroyed()
                            && !mContext.isFinishing()) {
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            if (baseBean.getResult() != null && ((List) baseBean.getResult()).size() > 0) {
                                mCallback.onPictureUrl((List<String>) baseBean.getResult());
                            } else {
                                ToastUtils.shortToast("图片上传错误");
                            }
                        } else {
                            ToastUtils.shortToast(baseBean.getMsg());
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Every button hides the dialog after acting. The two picture buttons first store the
        // chosen source and then request permissions, while cancel only hides the dialog.
        switch (v.getId()) {
            case R.id.albumSelection:
                selectOrTakePhoto = true;
                setPermission();
                dismissPictureDialog();
                break;
            case R.id.takeAPhoto:
                selectOrTakePhoto = false;
                setPermission();
                dismissPictureDialog();
                break;
            case R.id.cancel:
                dismissPictureDialog();
                break;
        }
    }

    public void showPictureDialog() {
        mPictureDialog = new BottomSelectPictureDialog();
        mPictureDialog.showDialog(mContext.getSupportFragmentManager(), this);
    }

    /**
     * 从相册获取,单选
     */
    public void choicePhoto(int requestCode) {
        getPhotoUtils().choicePhoto(getHandler(), requestCode);
    }

    /**
     * 从相册获取,单选
     *
     * @param activity    页面
     * @param ifEditPhoto 是否裁剪照片
     */
    public void choicePhoto(Activity activity, boolean ifEditPhoto, int requestCode) {
        getPhotoUtils().choicePhoto(activity, ifEditPhoto, getHandler(), requestCode);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        getPhotoUtils().takePhoto(getHandler());
    }

    public void setPermission() {
        mPermissionUtils.requestPermission(AndPermissionUtils.picturePermissions);
    }

    public void setPermission(String[] permissions) {
        mPermissionUtils.requestPermission(permissions);
    }

    /**
     * The reference is cleared after dismissing, so a second call does nothing. For example,
     * onDestroy after a click has already closed the dialog.
     */
    public void dismissPictureDialog() {
        if (mPictureDialog != null) {
            mPictureDialog.dismiss();
            mPictureDialog = null;
        }
    }

    /**
     * Splits a comma-separated string into entries in their original order, for example
     * a.jpg,b.jpg gives a.jpg and b.jpg; spaces around commas stay part of the entries.
     */
    private List<String> getListUrl(String urlStr) {
        List<String> urls = new ArrayList<>();
        String[] split = urlStr.split(",");
        for (String str : split) {
            urls.add(str);
        }
        return urls;
    }

    /**
     * Removing every pending handler message stops a late picture result from starting an upload
     * after the activity is gone.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        dismissPictureDialog();
    }

    public boolean isSelectOrTakePhoto() {
        return selectOrTakePhoto;
    }

    public PhotoUtils getPhotoUtils() {
        return mPhotoUtils;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * 暂无作用
     */
    @Override
    public void onComeback() {

    }


    /**
     * 权限不允许
     */
    @Override
    public void onDenied(@NonNull List<String> mPermissionList) {

    }

    public interface PictureUrlCallback {
        /**
         * 图片地址回调接口
         *
         * @param imgUrl 图片地址
         */
        void onPictureUrl(List<String> imgUrl);

        void onGrantedPermission(@NonNull List<String> mPermissionList);
    }
}
