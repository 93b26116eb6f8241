/*
 * Shows a bottom sheet of share targets. On a tap it checks that the needed app is installed,
 * dismisses the sheet, and passes the stored content to UMUtils for the chosen SHARE_MEDIA.
 * Callers pick a showDialog overload to store the listener and the web or image content. For
 * anything other than a web page they must call setType before the user taps, because
 * handleClickEvent reads type at click time to choose the share call. onCreateDialog wires every
 * item to this class's onClick and captures the sheet behaviour that onStart expands.
 */
package com.belneno.procuratorate.ui.widget.dialog.bottom;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.umeng.UMUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.wxapi.WXPayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享dialog
 */

public class BottomShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private AppCompatTextView shareCancel;
    private RelativeLayout shareWeixin, shareWeixinCircle, shareQQ, shareQQZONE;
    private UMShareListener mUMShareListener;
    private BottomSheetBehavior mBehavior;
    private String title, content, url, urlImage;
    /**
     * Defaults to a web-page share until setType changes it.
     */
    private int type = ShareType.SHARE_WEB;
    private Bitmap bitmapOfShare;

    /**
     * 分享方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        int SHARE_WEB = 0;
        int SHARE_IMAGE_BITMAP = 1;
        int SHARE_IMAGE_URL = 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_share, null);

        // All five items route to onClick, which tells them apart by id.
        view.findViewById(R.id.shareWeixin).setOnClickListener(this);
        view.findViewById(R.id.shareWeixinCircle).setOnClickListener(this);
        view.findViewById(R.id.shareQQ).setOnClickListener(this);
        view.findViewById(R.id.shareQQZONE).setOnClickListener(this);
        view.findViewById(R.id.shareCancel).setOnClickListener(this);

        dialog.setContentView(view);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /*单纯分享只需要监听器*/
    public void showDialog(FragmentManager fm, UMShareListener mUMShareListener) {
        // Leaves title, content, url and the images as earlier calls left them, which is null on a
        // fresh instance.
        this.mUMShareListener = mUMShareListener;
        show(fm, TAG);
    }

    /*分享网页需要一下这些参数 htpp路径,标题，描述和缩略图路径*/
    public void showDialog(FragmentManager fm, UMShareListener mUMShareListener, String url, String title, String content, String urlImage) {
        // Stores web-share fields only and does not change type.
        this.urlImage = urlImage;
        this.mUMShareListener = mUMShareListener;
        this.url = url;
        this.title = title;
        this.content = content;
        show(fm, TAG);
    }

    /*分享图片需要一下监听器，标题，描述，缩略图
        bitmapOfShare为需要分享的图片
    */
    public void showDialog(FragmentManager fm, UMShareListener mUMShareListener, String title, String content, Bitmap bitmapOfShare) {
        // Does not set type; setType(SHARE_IMAGE_BITMAP) is needed for bitmapOfShare to be used.
        this.mUMShareListener = mUMShareListener;
        this.title = title;
        this.content = content;
        this.bitmapOfShare = bitmapOfShare;
        show(fm, TAG);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        handleClickEvent(v, type);
    }

    /**
     * 方法说明：处理点击事件
     *
     * @param v        item
     * @param shareType 分享类型
     */
    private void handleClickEvent(View v, @ShareType int shareType) {
        // Stays null for cancel or an unknown id, which ends the method after the switch without
        // sharing.
        SHARE_MEDIA share_media = null;
        switch (v.getId()) {
            case R.id.shareWeixin:
                // The install check runs before dismiss, so a missing app leaves the sheet open
                // with a long toast.
                if (!WXPayUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.longToast("未安装微信客户端,请先下载安装");
                    return;
                }
                share_media = SHARE_MEDIA.WEIXIN;
                dismiss();
                break;
            case R.id.shareWeixinCircle:
                if (!WXPayUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.longToast("未安装微信客户端,请先下载安装");
                    return;
                }
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                dismiss();
                break;
            case R.id.shareQQ:
                if (!UMUtils.isAvilible(getActivity(), "com.tencent.mobileqq")) {
                    ToastUtils.longToast("未安装QQ客户端,请先下载安装");
                    return;
                }
                share_media = SHARE_MEDIA.QQ;
                dismiss();
                break;
            case R.id.shareQQZONE:
                // QZONE has no install check and dismisses straight away.
                share_media = SHARE_MEDIA.QZONE;
                dismiss();
                break;
            case R.id.shareCancel:
                dismiss();
                break;
        }

        if (share_media == null) return;

        // For example, type SHARE_IMAGE_URL and a tap on shareQQ with the app installed dismisses
        // the sheet and then calls shareImageByUrl with urlImage.
        if (shareType == ShareType.SHARE_IMAGE_URL) {
            UMUtils.shareImageByUrl(getActivity(), share_media, mUMShareListener, title, content, urlImage);
        } else if (shareType == ShareType.SHARE_IMAGE_BITMAP) {
            UMUtils.shareImageByBitmap(getActivity(), share_media, mUMShareListener, title, content, bitmapOfShare);
        } else if (shareType == ShareType.SHARE_WEB) {
            // urlImage is the image source for SHARE_IMAGE_URL and is also passed to the web share
            // alongside url.
            UMUtils.share(getActivity(), share_media, mUMShareListener, url, title, content, urlImage);
        }
    }

}
