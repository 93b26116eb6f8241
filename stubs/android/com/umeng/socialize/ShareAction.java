/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves. Nothing
 * leaves the device: share() keeps the share in ShareAction.lastShare (platform, media), calls
 * UMShareListener.onStart, then onResult when the platform app is installed, onError otherwise (on
 * the main thread). A share without a platform does nothing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    public static ShareAction lastShare;

    private final Activity activity;
    public SHARE_MEDIA platform;
    public BaseMediaObject media;
    public UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (platform == null) {
            return;
        }
        lastShare = this;
        final boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable("没有安装" + platform.getName() + "客户端"));
                }
            }
        });
    }
}
