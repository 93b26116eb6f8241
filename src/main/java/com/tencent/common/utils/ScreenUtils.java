/*
 * Reads the display metrics of the given Context's resources. dip2px rounds the same way as
 * CommonUtil.dip2px.
 */
package com.tencent.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸相关。
 */
public class ScreenUtils {

    /**
     * 屏幕高度(px)。
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
