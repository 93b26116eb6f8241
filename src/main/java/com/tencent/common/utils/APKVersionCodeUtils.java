/*
 * Forwards to CommonUtil.getVersionName, so a failed lookup and a missing name both come back as
 * an empty string.
 */
package com.tencent.common.utils;

import android.content.Context;

/**
 * 读取当前安装包的版本信息。
 */
public class APKVersionCodeUtils {

    /**
     * 版本名，例如 "2.0.0"；读取失败返回 ""。
     */
    public static String getVerName(Context context) {
        return CommonUtil.getVersionName(context);
    }
}
