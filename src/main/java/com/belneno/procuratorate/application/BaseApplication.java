/*
 * Application subclass that stores itself in a static field and, on creation, starts the push,
 * analytics and share, map and file-download libraries after the base class setup.
 */
package com.belneno.procuratorate.application;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.common.base.MyBaseApplication;
import com.tencent.umeng.UMUtils;

public class BaseApplication extends MyBaseApplication {

    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the libraries start, so instance() returns this object from here on;
        // before onCreate runs it returns null.
        instance = this;

        JPushInterface.init(this);
        UMUtils.init(this);
        SDKInitializer.initialize(this);
        FileDownloader.setupOnApplicationOnCreate(this);
    }

    public static BaseApplication instance() {
        return instance;
    }

    private void customfig() {


    }

    public void postGetImSign() {
    }

    private void tecentImInit() {
    }
}
