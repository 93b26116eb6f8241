package com.belneno.procuratorate.utils;

import android.content.Context;
import android.os.Environment;

import com.tencent.common.utils.file.FileSizeUtil;

import java.io.File;

/**
 * Size and clearing of the app's cache: the internal cache dir and, when external storage is
 * mounted, the external cache dir (HTTP cache, downloaded PDFs, image cache). The dirs themselves
 * stay; only their contents go. No method throws.
 */
public class DataCleanMeneger {

    /**
     * Total size of both cache dirs, formatted, e.g. "0B", "512B", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileSizeUtil.getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileSizeUtil.getSize(context.getExternalCacheDir());
        }
        return FileSizeUtil.formatFileSize(size);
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
}
