package com.belneno.procuratorate.utils;

import android.content.Context;
import android.os.Environment;

import com.tencent.common.utils.file.FileSizeUtil;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache: the internal cache dir and, when external storage is
 * mounted, the external cache dir (HTTP cache, downloaded PDFs, image cache). The dirs themselves
 * stay; only their contents go. No method throws.
 */
public class DataCleanMeneger {

    /**
     * Total size of both cache dirs, formatted, e.g. "0M", "512B", "12.50K", "3.20M", "1.05G".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileSizeUtil.getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileSizeUtil.getSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache dirs.
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirContents(child);
            }
            child.delete();
        }
    }

    /**
     * An empty cache reads "0M", the same text the settings screen shows after clearing.
     */
    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0M";
        }
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024.0);
    }
}
