/*
 * Downloads a URL to a file on a shared OkHttpClient and reports progress, success or failure to
 * an OnDownloadListener. get returns one lazily created instance. download enqueues the request,
 * and the response callback resolves the directory with isExistDir, picks a file name, streams the
 * body to disk and reports a percentage after each chunk. Listener calls run on OkHttp's callback
 * thread, not on the thread that called download, so listeners that touch views must switch
 * threads themselves.
 */
package com.belneno.procuratorate.utils.wq_utils;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件工具类
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * download reuses one client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Returns as soon as the call is enqueued. The listener must not be null, because every
     * outcome calls it without a check.
     */
    public void download(final String url, final String saveDir, final String fileNames, final OnDownloadListener listener) {
        Log.i("TAG", "=================savePaht=========" + saveDir + "====" + fileNames);
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).
                enqueue(new Callback() {
                    //下载失败
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.onDownloadFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        InputStream is = null;
                        // The body is copied in 2048-byte chunks, so onDownloading fires once per
                        // read rather than once per byte.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // 储存下载文件的目录
                            String savePath = isExistDir(saveDir);
                            long total = response.body().contentLength();
                            String fileName = fileNames;
                            // When no usable name is given, the text after the last slash of the
                            // URL is used; a URL ending in files/report.pdf saves as report.pdf,
                            // and a URL with no slash is used whole.
                            if (fileName == null || "".equals(fileName.trim())) {
                                fileName = getNameFromUrl(url);
                            }
                            File file = new File(savePath, fileName);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Percent of the reported length. For example, 1024 of 4096 bytes
                                // gives 25; an unknown (-1) or zero length reports 0. The
                                // two-argument onDownloading is never called here.
                                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                                // 下载中
                                listener.onDownloading(progress);
                            }
                            fos.flush();
                            // 下载完成
                            listener.onDownloadSuccess(file);
                        } catch (Exception e) {
                            // Any exception while resolving the path, reading or writing ends here
                            // with onDownloadFailed instead of onDownloadSuccess, and bytes
                            // already written stay in the file.
                            listener.onDownloadFailed();
                            e.printStackTrace();
                        } finally {
                            // Both streams are closed whatever the outcome, and errors from
                            // closing are ignored so they cannot replace the result already
                            // reported.
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                });
    }

    /**
     * 判断下载目录是否存在
     */
    public static String isExistDir(String saveDir) throws IOException {


        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs creates any missing parent directories and returns false when the directory
        // already exists; createNewFile then finds the path taken and leaves it unchanged, and the
        // absolute path is returned either way.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 从下载连接中解析出文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);


        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载进度
         */
        void onDownloading(long progress, long total);


        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

    /**
     * Gives empty bodies for all four listener methods, so a caller can extend it and override
     * only the events it needs.
     */
    public static class OnDownloadListenerAdapter implements OnDownloadListener {


        /**
         * 下载成功
         */
        @Override
        public void onDownloadSuccess(File file) {
        }

        /**
         * 下载进度
         */
        @Override
        public void onDownloading(int progress) {
        }

        /**
         * 下载进度
         */
        @Override
        public void onDownloading(long progress, long total) {

        }

        /**
         * 下载失败
         */
        @Override
        public void onDownloadFailed() {
        }

    }

}
