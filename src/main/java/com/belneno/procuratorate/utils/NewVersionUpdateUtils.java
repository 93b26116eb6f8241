/*
 * Checks the server for a newer app version and drives the update. getVersion requests version
 * info, compares the server version with the local version name through isNewerVersion, reports
 * the outcome to the callback and may show the update dialog. Confirming there downloads the APK
 * from the URL saved from that reply, asking for the update permissions first when they are
 * missing. After a grant, onGranted shows a progress dialog that only downloadFinish closes.
 * Cancel taps, failed requests and refused permissions outside the forced case end in the
 * callback's updateCancel.
 */
package com.belneno.procuratorate.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tencent.common.api.base.BaseMvpObserver;
import com.tencent.common.api.request.YangRequest;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.StringUtils;
import com.tencent.common.utils.permission.AndPermissionUtils;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.VersionBean;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.widget.dialog.VersionUpdateDialog;

import java.util.List;

/**
 * 版本更新帮助类
 */

public class NewVersionUpdateUtils implements
        AndPermissionUtils.AddPermissionCallback,
        VersionUpdateUtils.DownloadFinishInterface,
        VersionUpdateDialog.VersionUpdateListener {
    private boolean haveNewVersion = false;

    private NewVersionUpdateUtilsCallback mCallback;
    private ProgressDialog progressDialog;
    private AppCompatActivity mContext;
    private VersionUpdateDialog mVersionDialog;
    private String downUrl;
    private VersionUpdateUtils updateUtils;
    private AndPermissionUtils mPermissionUtils;

    /**
     * When this is true and the activity is MainActivity, a permission refusal finishes the
     * activity instead of cancelling.
     */
    private boolean forcedUpdate = false;

    public NewVersionUpdateUtils(AppCompatActivity context, NewVersionUpdateUtilsCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
        mPermissionUtils = new AndPermissionUtils(mContext, this);
        mVersionDialog = new VersionUpdateDialog();
        mVersionDialog.setDialogCancelable(false);

        updateUtils = new VersionUpdateUtils(mContext);
        // This object is registered as the DownloadFinishInterface of updateUtils; its
        // downloadFinish closes the progress dialog.
        updateUtils.setDownloadFinishInterface(this);
    }

    /**
     * 获取版本信息
     */
    public void getVersion(final BaseMvpActivity view, final boolean isShowUpdateDialog) {
        YangRequest yangRequest = new YangRequest();
        yangRequest.getVersionInfo("1", new BaseMvpObserver<String>() {
            @Override
            public void onNext(String o) {
                // A reply that arrives after the activity is gone or finishing is dropped with no
                // callback, so nothing touches a dead FragmentManager.
                if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
                    return;
                }
                Log.i("TAG","==========111========hahah===========");
                VersionBean versionBean = JSON.parseObject(o, VersionBean.class);
                // Only code 200 counts as an answer; any other code calls updateCancel without
                // getViersion.
                if (versionBean.getCode() == 200) {
                    Log.i("TAG","=======222===========hahah===========");
                    // A 200 reply with no result reports (null, false) and also cancels.
                    if (versionBean.getResult() == null) {
                        if (mCallback != null) {
                            mCallback.getViersion(null, false);
                        }
                        updateCancel();
                        return;
                    }
                    Log.i("TAG","==========333========hahah==========="+isNeedVersionUpdate(versionBean.getResult()));
                    if (isNeedVersionUpdate(versionBean.getResult())) {
                        haveNewVersion = true;
                        if (mCallback != null) {
                            mCallback.getViersion(versionBean.getResult(), true);
                        }
                        if (isShowUpdateDialog) {
                            // downUrl is stored only here, just before the dialog that leads to
                            // the download is shown.
                            downUrl = versionBean.getResult().getAppDownUrl();
                            mVersionDialog.showDialog(mContext.getSupportFragmentManager(), versionBean.getResult(), NewVersionUpdateUtils.this);
                        }
                        return;
                    } else {
                        // An app that is up to date reports (result, false) and does not call
                        // updateCancel.
                        if (mCallback != null) {
                            mCallback.getViersion(versionBean.getResult(), false);
                        }
                    }
                } else {
                    updateCancel();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateCancel();
            }
        });
    }


    /**
     * 是否需要更新版本
     */
    public boolean isNeedVersionUpdate(VersionBean.DataBean versionBean) {
        // The local side is CommonUtil.getVersionName of the activity; the server side is the
        // reply's appVersion.
        return isNewerVersion(CommonUtil.getVersionName(mContext), versionBean.getAppVersion());
    }

    /**
     * Whether the server's version is newer than the local one. Returns false when either version
     * is missing, and when a dotted part of either is not an integer.
     */
    public static boolean isNewerVersion(String versionName, String serverVersionName) {
        if (TextUtils.isEmpty(versionName) || TextUtils.isEmpty(serverVersionName)) {
            return false;
        }
        try {
            String[] appVersion = serverVersionName.split("\\.");
            String[] localParts = versionName.split("\\.");
            // The dotted parts are compared as numbers from the left, a missing part counting as 0:
            // local "1.2.10" and server "1.3.0" differ first in 2 < 3, so an update is needed.
            for (int n = 0; n < Math.max(localParts.length, appVersion.length); n++) {
                int localVersion = n < localParts.length ? Integer.parseInt(localParts[n]) : 0;
                int serverVersion = n < appVersion.length ? Integer.parseInt(appVersion[n]) : 0;
                // Equal values end the loop and give false, even at different lengths: "1.0" and
                // "1.0.0" compare 1=1, 0=0, 0=0. An older server, 1.2 against local 1.2.1, gives
                // false at 0 < 1.
                if (serverVersion != localVersion) {
                    return serverVersion > localVersion;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    @Override
    public void onGranted(@NonNull List<String> grantPermissions) {
        // Order: the version dialog is closed first, then the progress dialog is shown, then the
        // download starts from downUrl.
        dialogDismiss();
        progressDialog();
        updateUtils.downloadApk(downUrl);
    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissions) {
        // The activity is compared by simple class name, so any class named MainActivity matches.
        if (forcedUpdate && mContext.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
            mContext.finish();
        } else {
            updateCancel();
        }
    }

    @Override
    public void onComeback() {

    }

    private void progressDialog() {//进度条
        // 初始化ProgressDialog
        progressDialog = new ProgressDialog(mContext);
        // 设置提示信息
        progressDialog.setTitle("正在下载，请稍等...");
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key. Together with
                // setCanceledOnTouchOutside(false), this keeps the dialog up until downloadFinish.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        // 让ProgressDialog显示
        progressDialog.show();
    }

    @Override
    public void downloadFinish(int flag) {
        // Closes the progress dialog for any flag value and drops the reference, so a second call
        // does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void dialogDismiss() {
        if (mVersionDialog != null) {
            mVersionDialog.dismiss();
        }
    }

    private void updateCancel() {
        if (mCallback != null) {
            mCallback.updateCancel();
        }
    }

    @Override
    public void onCancelListen() {  //取消
        // A tap for which StringUtils.isFastClick() returns true does nothing.
        if (StringUtils.isFastClick()) {
            return;
        }
        dialogDismiss();
        updateCancel();
    }

    @Override
    public void onConfirmListen() { //确认
        if (StringUtils.isFastClick()) {
            return;
        }
        // With the permissions already held, the download starts at once, without the progress
        // dialog that onGranted shows. Otherwise the request's answer comes back through onGranted
        // or onDenied.
        if (mPermissionUtils.hasPermissions(AndPermissionUtils.versionUpdatePermissions)) {
            dialogDismiss();
            updateUtils.downloadApk(downUrl);
        } else {
            mPermissionUtils.requestPermission(AndPermissionUtils.versionUpdatePermissions);
        }
    }


    // 回调
    public interface NewVersionUpdateUtilsCallback {
        /**
         * Called on a non-200 reply, an empty result, a request error, a cancel tap, and a refused
         * permission outside the forced case.
         */
        void updateCancel();                                //更新失败

        /**
         * Called on each 200 reply with the result, or null, and whether that result is newer.
         */
        void getViersion(VersionBean.DataBean versionBean, boolean haveNewVersion); //获取版本成功
    }
}
