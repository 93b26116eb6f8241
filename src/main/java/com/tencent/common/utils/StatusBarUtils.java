/*
 * Makes the status bar transparent and draws the layout beneath it. It then sizes and colours a
 * placeholder view, so the bar's colour comes from the page rather than the window.
 */
package com.tencent.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.common.R;

/**
 * 沉浸式状态栏。
 */
public class StatusBarUtils {

    /**
     * 状态栏透明，页面内容延伸到状态栏下面；activity_base里的statusBarHeight占位View撑开状态栏的高度，
     * 并用color和alpha给状态栏区域着色（alpha为0时完全透明，露出页面背景）。
     *
     * @param activity 当前页面
     * @param color    状态栏区域的颜色(RGB部分)
     * @param alpha    状态栏区域的透明度 0-255
     * @param darkText true时状态栏文字和图标为深色，适合浅色页面
     */
    public static void setTransParentColor(Activity activity, int color, int alpha, boolean darkText) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared, or the transparent colour set below would not take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor exists only from API 21, so this method needs API 21 or later.
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the insets
        // fixed when the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Light-status-bar icons exist only from API 23, so on older versions darkText has no
        // effect.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        // In a layout without this id the window flags above still apply, so the content sits
        // under the bar with no spacer.
        View statusBarView = activity.findViewById(R.id.statusBarHeight);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = getStatusBarHeight(activity);
            statusBarView.setLayoutParams(params);
            // Only the RGB part of color is kept and its alpha is replaced; for example, color
            // 0xFF3366CC with alpha 128 gives 0x803366CC.
            statusBarView.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * 系统状态栏高度(px)，取不到时为0。
     */
    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework dimen by name, because the status bar height has no public
        // constant.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
