/*
 * Wraps the Umeng SDK for analytics setup, third-party login and sharing of web links, images and
 * videos, plus checks for whether share clients are installed. init is meant to run once at
 * startup, as the application's onCreate does, since it also registers the WeChat and QQ platform
 * keys that login and sharing use. Each share method builds one media object from its arguments
 * and hands it to a ShareAction together with the caller's platform and listener, so results
 * arrive asynchronously through that listener.
 */
package com.tencent.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UMUtils {

    /**
     * Source-only int constants accepted by isInstall to pick a platform; they are not Umeng's
     * SHARE_MEDIA values and must be mapped before use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        int WEIXIN = 1;
        int WEIXIN_CIRCLE = 2;
        int QQ = 3;
        int QQ_ZONE = 4;
        int WEIBO = 5;
    }

    /**
     * Starts Umeng with channel "Umeng" and a phone device type, turns SDK logging on and
     * encryption off, then registers the share platforms.
     */
    public static void init(Context context) {
        UMConfigure.init(context, "UMENG_APP_KEY_PLACEHOLDER", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
        initShare();
    }

    /**
     * Only WeChat and QQ receive app credentials here, so other platforms get no keys from this
     * class.
     */
    private static void initShare() {
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");
    }

    /**
     * 第三方登录
     *
     * @param activity
     * @param platform 类型
     */
    public static void thirdPartLogin(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // A fresh config that asks for authorization before fetching user info is set on the
        // UMShareAPI instance before the request, and the profile is then delivered to
        // umAuthListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * 是否是授权状态
     *
     * @param activity
     */
    public static boolean isAuth(Activity activity) {
        // Ignores any platform choice and reports WeChat authorization only.
        return UMShareAPI.get(activity).isAuthorize(activity, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 分享页面(链接形式)
     *
     * @param activity
     * @param platform
     * @param targetUrl
     * @param title
     * @param description
     * @param thumb
     */
    public static void share(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener, String targetUrl, String title, String description, String thumb) {
        // A null or empty link becomes an empty string so UMWeb always gets a non-null URL; title,
        // thumbnail and description are set only when non-empty, otherwise the SDK keeps its own
        // values.
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "";
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        if (!TextUtils.isEmpty(title)) {
            umWeb.setTitle(title);
        }
        if (!TextUtils.isEmpty(thumb)) {
            umWeb.setThumb(new UMImage(activity, thumb));
        }
        if (!TextUtils.isEmpty(description)) {
            umWeb.setDescription(description);
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Unlike share, empty or null title and description are set explicitly to empty strings, and
     * the thumbnail UMImage is always built, even when thumb is null or empty.
     */
    public static void shareNew(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener, String targetUrl,
                                String title, String description, String thumb) {
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "";
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        //title标题
        if (!TextUtils.isEmpty(title)) {
            umWeb.setTitle(title);
        } else {
            umWeb.setTitle("");
        }
        //图片-sina,weixin
        UMImage shareImage = new UMImage(activity, thumb);//资源文件或远程url
        umWeb.setThumb(shareImage);
        //描述
        if (!TextUtils.isEmpty(description)) {
            umWeb.setDescription(description);
        } else {
            umWeb.setDescription("");
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享页面(图片形式)
     *
     * @param activity
     * @param platform
     * @param text
     * @param filePath
     * @param imgBt
     */
    public static void shareImageByBitmap(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener, String text, String filePath, Bitmap imgBt) {

        // Shares the bitmap as image media with the text attached, reporting the outcome to the
        // caller's listener.
        UMImage image = new UMImage(activity, imgBt);

        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享页面(图片形式)
     *
     * @param activity
     * @param platform
     * @param text
     * @param filePath
     * @param imgUrl
     */
    public static void shareImageByUrl(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener, String text, String filePath, String imgUrl) {

        // Same flow as shareImageByBitmap, but the UMImage is built from a URL or path string
        // instead of a bitmap.
        UMImage image = new UMImage(activity, imgUrl);

        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param platform
     * @param title
     * @param description
     * @param videoUrl
     * @param thumb
     */
    public static void shareVideo(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener, String title, String description, String videoUrl,
                                  String thumb) {
        // The title serves both as the video's title and as the share text sent with it.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setThumb(new UMImage(activity, thumb));
        video.setDescription(description);
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(title).withMedia(video)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Package names of the WeChat and QQ clients, intended for the packageName argument of
     * isAvilible.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientPackageName {
        String WEIXIN = "com.tencent.mm";
        String QQ = "com.tencent.mobileqq";
    }


    /**
     * 判断对应平台的客户端是否已安装
     *
     * @param activity
     * @param platform ShareType 中的类型
     */
    public static boolean isInstall(Activity activity, int platform) {
        SHARE_MEDIA share_media = null;
        // Both WeChat types check the WeChat client and both QQ types the QQ client, while WEIBO
        // maps to SINA; for example ShareType.QQ_ZONE (4) checks SHARE_MEDIA.QQ.
        switch (platform) {
            case ShareType.WEIXIN:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case ShareType.WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case ShareType.QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case ShareType.QQ_ZONE:
                share_media = SHARE_MEDIA.QQ;
                break;
            case ShareType.WEIBO:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        return UMShareAPI.get(activity).isInstall(activity, share_media);
    }

    /**
     * 判断是否安装apk
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, @ClientPackageName String packageName) {
        // Scans every installed package and compares names exactly, so "com.tencent.mm" returns
        // true only if that package is present; a null packageName yields false because equals is
        // called on each installed name.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageNameTmp = pinfo.get(i).packageName;
                if (packageNameTmp.equals(packageName))
                    return true;
            }
        }
        return false;
    }

}
