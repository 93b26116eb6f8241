/*
 * Measures a file or a whole directory tree in bytes and turns the count into a short B/KB/MB/GB
 * string. getAutoFileOrFilesSize passes the result of getSize to formatFileSize. getSize recurses
 * into every child, so a directory's size is the sum of all its nested files.
 */
package com.tencent.common.utils.file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件或文件夹大小。
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹（含子目录）的大小，按大小自动换算为 B/KB/MB/GB，例如 "1.25MB"；路径不存在时为 "0B"。
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        long size = 0;
        if (filePath != null) {
            size = getSize(new File(filePath));
        }
        return formatFileSize(size);
    }

    /**
     * 文件或文件夹（含子目录）的字节数；null或不存在时为0。
     */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be listed; such a directory then counts
        // as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数按大小换算为 B/KB/MB/GB。
     */
    public static String formatFileSize(long size) {
        // The pattern "#.00" always prints two decimals. Every branch that uses it divides a value
        // of at least 1.0, so the integer part is never empty. For example, 1536 becomes 1536/1024
        // = 1.5, shown as "1.50KB", while 1023 stays "1023B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
