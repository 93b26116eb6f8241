/*
 * Throttles clicks across the whole app with one shared timestamp from elapsedRealtime, which
 * ignores wall-clock changes.
 */
package com.tencent.common.utils;

import android.os.SystemClock;

/**
 * 字符串及点击相关工具。
 */
public class StringUtils {

    /**
     * 两次有效点击之间的最短间隔(ms)。
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at -1000 lets the first click through even when elapsedRealtime is still below 1000
     * ms, as it is just after boot.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 防止重复点击：距上一次有效点击不足1秒返回true（这次点击应忽略），否则记下这次点击并返回false。
     * 全局共用一个时间，所以不同按钮之间也互相限制。
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
