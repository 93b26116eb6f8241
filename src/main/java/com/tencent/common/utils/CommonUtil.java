/*
 * Stateless static helpers, each reading what it needs from the Context or Activity passed in. The
 * lookups that can throw NameNotFoundException return an empty string instead of passing the
 * exception on.
 */
package com.tencent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * 通用工具：manifest元数据、版本名、判空、键盘、尺寸换算和时间格式化。
 */
public class CommonUtil {

    /**
     * 读取manifest中application节点下的meta-data，没有该键时返回 ""。
     */
    public static String getApplicationMetaValue(Context context, String key) {
        try {
            // Without GET_META_DATA, metaData comes back null even when the manifest declares
            // entries.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return "";
            }
            Object value = metaData.get(key);
            // String.valueOf turns non-string values, such as integers or booleans declared in the
            // manifest, into text; for example 5 becomes "5".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 字符串是否为空。
     *
     * @param s    要判断的字符串，null视为空
     * @param trim 为true时先去掉首尾空白再判断，只含空格的字符串也视为空
     */
    public static boolean isEmpty(String s, boolean trim) {
        if (s == null) {
            return true;
        }
        if (trim) {
            // With trim, "  " becomes "" and counts as empty; without it, "  " has length 2 and is
            // not empty.
            s = s.trim();
        }
        return s.length() == 0;
    }

    /**
     * 当前安装包的版本名，读取失败返回 ""。
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, and that case is mapped to "" like
            // a failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 隐藏软键盘（以当前获得焦点的控件为准）。
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the window token that hiding needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * dp转px，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px，不需要Context，按系统屏幕密度换算。
     */
    public static int dp2px(float dpValue) {
        // Uses the system resources instead of an app Context, so it can be called where no
        // Context is at hand.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 秒数格式化为 "HH:mm:ss"，例如 3725 → "01:02:05"；小时不按天折回。
     */
    public static String getTime(int seconds) {
        if (seconds < 0) {
            // Negative input is treated as zero and gives "00:00:00".
            seconds = 0;
        }
        // For example, 90061 gives hour 25, minute 1 and second 1, which formats as "25:01:01".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }
}
