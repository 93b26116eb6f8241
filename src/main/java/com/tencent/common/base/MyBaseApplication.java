/*
 * Publishes itself through a static field and reads the debuggable flag once in onCreate.
 * getInstance and isPrintRequestLog then expose both to code that has no Context.
 */
package com.tencent.common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 公共模块的Application基类：保存进程内唯一的实例，供网络层、SharedPreferences和Toast使用。
 */
public class MyBaseApplication extends Application {

    private static MyBaseApplication instance;
    /**
     * 是否打印网络请求日志，调试包打印，正式包不打印。
     */
    private static boolean printRequestLog = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ToastUtils reads this instance for every toast, so toasts need this line to have run.
        instance = this;
        // FLAG_DEBUGGABLE comes from the build's manifest, so request logging follows the build
        // type without a separate switch.
        printRequestLog = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * onCreate之前返回null。
     */
    public static MyBaseApplication getInstance() {
        return instance;
    }

    public static boolean isPrintRequestLog() {
        return printRequestLog;
    }
}
