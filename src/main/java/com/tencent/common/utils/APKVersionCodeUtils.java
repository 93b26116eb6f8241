package com.tencent.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取当前安装包的版本信息。
 */
public class APKVersionCodeUtils {

    /**
     * 版本名，例如 "2.0.0"；读取失败返回 ""。
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
