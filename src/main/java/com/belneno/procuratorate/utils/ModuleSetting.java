/*
 * Runs the clear-cache flow for a settings screen: a confirm dialog, then on confirm a synchronous
 * DataCleanMeneger.clearAllCache behind a loading tip. After that comes a success tip that closes
 * itself after 1500 ms and a call to the owner's cleanCache callback. The timed steps go through
 * one Handler created with the object, so the object must be built on a thread with a Looper,
 * normally the main thread.
 */
package com.belneno.procuratorate.utils;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;

public class ModuleSetting {
    private AppCompatActivity mContext;             //上下文
    private ModuleSettingCallback mCallback;      //回调函数
    private Handler handler = new Handler();

    public ModuleSetting(AppCompatActivity context, ModuleSettingCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(
                mContext.getSupportFragmentManager(),
                mContext.getResources().getString(R.string.clear_cache),
                mContext.getResources().getString(R.string.cancel),
                mContext.getResources().getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; confirm closes it and starts the clear.
                        switch (v.getId()) {
                            case R.id.dialogCancel: //取消
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                                break;
                            case R.id.dialogConfirm: //确定
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                                handleConfirmEvent();
                                break;
                        }
                    }
                });
    }

    /**
     * 点击确认按钮
     */
    private void handleConfirmEvent() {
        final long startTime = System.currentTimeMillis();
        final QMUITipDialog mTipsDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipsDialog.show();
        mTipsDialog.setCanceledOnTouchOutside(false);
        // The clear runs on the calling thread before anything is posted, so the delay below
        // counts from its end: a 300 ms clear leaves the tip up about 2300 ms in all.
        DataCleanMeneger.clearAllCache(mContext);
        long estimatedTime = System.currentTimeMillis() - startTime;
        // A fast clear still keeps the loading tip up for 2000 ms before the result is shown; a
        // slower one shows it at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipsDialog != null) {
                    mTipsDialog.dismiss();
                }
                // The success tip is shown before cleanCache is called. An exception from either,
                // including one from a null callback, is caught and printed instead of leaving the
                // posted Runnable.
                try {
                    showClearCacheResultDialog(true);
                    mCallback.cleanCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, estimatedTime <= 2000 ? 2000 : 0);
    }

    /**
     * 显示结果对话框
     */
    private void showClearCacheResultDialog(boolean result) {
        // Closes itself after 1500 ms through the same handler, and ignores touches outside it.
        final QMUITipDialog successDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(
                        mContext.getResources().getString(R.string.clear_cache_success)
                ).create();
        successDialog.show();
        successDialog.setCanceledOnTouchOutside(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (successDialog != null) {
                    successDialog.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * 获取Handler
     *
     * @return
     */
    public Handler getHandler() {
        // Exposes the handler that holds the pending dismiss and result steps.
        return handler;
    }


    // 回调
    public interface ModuleSettingCallback {
        /**
         * Called once per confirmed clear, after the success tip appears.
         */
        void cleanCache();      //清理缓存
    }
}
