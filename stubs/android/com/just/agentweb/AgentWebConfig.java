/*
 * Stand-in for AgentWeb 4.x's AgentWebConfig (com.just.agentweb), which no registry serves:
 * clearDiskCache deletes the WebView's disk cache folders in the app's cache dir.
 */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "agentweb-cache"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
