/*
 * Keeps the application context and asks ConnectivityManager for the active network on each call,
 * so the answer reflects the moment of the call.
 */
package com.tencent.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断。
 */
public class NetworkMyUtil {

    private final Context mContext;

    public NetworkMyUtil(Context context) {
        // The application context keeps this helper from holding an Activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * 当前是否有可用的网络连接。
     */
    public boolean isHaveNetWork() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
