package com.belneno.procuratorate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.common.utils.common.ToastUtils;
import com.belneno.procuratorate.R;

import java.io.File;

/**
 * Downloads a new version of the app with FileDownloader (set up in BaseApplication) into the
 * app's own files dir, reports the end of the download through DownloadFinishInterface, then
 * hands the APK to the system installer.
 */
public class VersionUpdateUtils {

    /**
     * downloadFinish flag: the APK was downloaded.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    /**
     * downloadFinish flag: no APK (empty URL, download error or pause).
     */
    public static final int DOWNLOAD_FAIL = 0;

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private Context mContext;
    private DownloadFinishInterface downloadFinishInterface;

    public VersionUpdateUtils(Context context) {
        this.mContext = context;
    }

    public void setDownloadFinishInterface(DownloadFinishInterface downloadFinishInterface) {
        this.downloadFinishInterface = downloadFinishInterface;
    }

    /**
     * Starts the download of url. Any earlier file of the same name is replaced. On success the
     * installer is offered; on failure a toast says the download failed.
     */
    public void downloadApk(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.shortToast(R.string.down_fail);
            notifyFinish(DOWNLOAD_FAIL);
            return;
        }
        final File apkFile = new File(getDownloadDir(), mContext.getPackageName() + ".apk");
        FileDownloader.getImpl().create(url)
                .setPath(apkFile.getAbsolutePath())
                .setForceReDownload(true)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        notifyFinish(DOWNLOAD_SUCCESS);
                        installApk(new File(task.getTargetFilePath()));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        notifyFinish(DOWNLOAD_FAIL);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.shortToast(R.string.down_fail);
                        notifyFinish(DOWNLOAD_FAIL);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // The same download is already running; its own listener reports it.
                    }
                })
                .start();
    }

    /**
     * The app's external files dir for downloads (readable by the installer through a file URI
     * before Android 7), or the internal files dir when no external storage is available.
     */
    private File getDownloadDir() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the system installer on the APK. From Android 7 the file is shared through the app's
     * FileProvider (authority "<package>.fileprovider").
     */
    private void installApk(File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, APK_MIME_TYPE);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // No installer to hand the file to (or no provider for it): the APK stays downloaded.
            e.printStackTrace();
            ToastUtils.shortToast(R.string.app_update_install_fail);
        }
    }

    private void notifyFinish(int flag) {
        if (downloadFinishInterface != null) {
            downloadFinishInterface.downloadFinish(flag);
        }
    }

    public interface DownloadFinishInterface {
        /**
         * @param flag DOWNLOAD_SUCCESS or DOWNLOAD_FAIL
         */
        void downloadFinish(int flag);
    }
}
