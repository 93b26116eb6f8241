/*
 * Checks for the WeChat client by asking the PackageManager for its package; a missing package
 * throws NameNotFoundException, which is turned into false.
 */
package com.belneno.procuratorate.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WeChat helpers.
 */
public class WXPayUtils {

    private static final String WEIXIN_PACKAGE_NAME = "com.tencent.mm";

    /**
     * Whether the WeChat client is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
