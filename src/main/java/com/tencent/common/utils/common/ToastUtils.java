/*
 * Each public method funnels into show, which drops empty text. On the main thread it shows the
 * toast at once; elsewhere it posts the toast to a Handler bound to the main looper. Every toast
 * uses the application instance as its context.
 */
package com.tencent.common.utils.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.common.base.MyBaseApplication;

/**
 * 用Application显示Toast；可在任意线程调用，非主线程时切回主线程显示。空文字不显示。
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void shortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void shortToast(int resId) {
        // The string is resolved on the calling thread before any thread switch, so
        // MyBaseApplication.onCreate must already have run.
        show(MyBaseApplication.getInstance().getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void longToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toast.makeText needs a Looper thread, so calls from worker threads are posted to the
        // main looper instead of being shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyBaseApplication.getInstance(), text, duration).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyBaseApplication.getInstance(), text, duration).show();
                }
            });
        }
    }
}
