/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves. There is no
 * platform SDK here: sign-in (getPlatformInfo) hands back the profile of the account configured on
 * this machine in Java system properties umeng.<platform>.openid / .name / .iconurl (platform "qq"
 * for QQ/QZONE, "weixin" for WEIXIN/WEIXIN_CIRCLE), or reports an authorisation error when no openid
 * is configured. isInstall asks the PackageManager for the platform app. Results arrive on the main
 * thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    static String accountKey(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "qq";
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "weixin";
            default:
                return platform.getName();
        }
    }

    static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            default:
                return "com.sina.weibo";
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String prefix = "umeng." + accountKey(platform) + ".";
        final String openid = System.getProperty(prefix + "openid");
        final String name = System.getProperty(prefix + "name");
        final String iconurl = System.getProperty(prefix + "iconurl");
        listener.onStart(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openid)) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new Throwable("授权失败：本机未配置" + platform.getName() + "账号"));
                    return;
                }
                // Sign-in state lives only in this set, filled here and cleared by deleteOauth;
                // isAuthorize reads it and never a token stored by a platform SDK.
                authorized.add(platform);
                Map<String, String> data = new HashMap<>();
                data.put("uid", openid);
                data.put("openid", openid);
                data.put("name", name);
                data.put("screen_name", name);
                data.put("iconurl", iconurl);
                data.put("profile_image_url", iconurl);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Ignores the config, whereas the SDK applies it to later sign-ins.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * Does nothing, whereas the SDK hands the result to the platform's sign-in or share handler,
     * so forwarding results here has no effect.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
