/*
 * Activity base that ties an MVP presenter and a YangRequest to the lifecycle, offers two kinds of
 * loading feedback and provides a forced logout. On destroy the presenter is detached and the
 * disposables of both the presenter and the request are removed. A LoadingDialog fragment drops
 * pending work when it is cancelled. A QMUITipDialog is registered with ControlManager and is what
 * the presenter's loading callbacks show. MobclickAgent is told of every resume and pause.
 */
package com.belneno.procuratorate.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.api.request.YangRequest;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.belneno.procuratorate.utils.ControlManager;
import com.belneno.procuratorate.utils.LoginUtils;

public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity implements BaseView, LoadingDialog.OnDialogCancelListener {

    protected T mPresenter;
    protected YangRequest mYangRequest;
    /**
     * loading加载中
     */
    private LoadingDialog mLoadingDialog;
    private QMUITipDialog mQMUITipDialog;
    private static AppCompatActivity activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter is ready before the parent's setup,
        // including BaseActivity's toolbar code.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        mYangRequest = new YangRequest();
        // Static field: it holds the activity created or resumed last, and loginOff acts on that
        // one; it is cleared when that activity is destroyed.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * 强制下线
     */
    public static void loginOff(){
        // Acts on the last stored activity; when no activity is alive, null is passed to
        // LoginUtils.
        new LoginUtils(activity).loginOut("该账号在其他设备登录，被强制下线");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points here, so destroying an older
        // activity does not erase a newer one.
        if (activity == this) {
            activity = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // releaseDialog only drops the reference; it does not dismiss the dialog.
        releaseDialog();
        removeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void removeDisposable() {
        if (mPresenter != null) {
            mPresenter.removeDisposable();
        }
        if (mYangRequest != null) {
            mYangRequest.removeDisposable();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(message);
    }


    @Override
    public void showToast(int message) {
        ToastUtils.shortToast(getResources().getString(message));
    }

    public void onShowLoadingTipDialog(String text) {
        // A tip still showing from an earlier load is closed first, so the field always holds the
        // one on screen.
        onQMUITipDialogDismiss();
        mQMUITipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        mQMUITipDialog.show();
        ControlManager.getInstance().addQMUITipDialogList(mQMUITipDialog);
    }

    public void onShowLoadingTipDialog() {
        onQMUITipDialogDismiss();
        mQMUITipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mQMUITipDialog.show();
        ControlManager.getInstance().addQMUITipDialogList(mQMUITipDialog);
    }

    public void onQMUITipDialogDismiss() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
        // Removal from ControlManager runs even when the field is null. The field is not cleared,
        // so a later call dismisses and removes the same dialog again.
        ControlManager.getInstance().removeQMUITipDialog(mQMUITipDialog);
    }

    /**
     * 展示加载框
     */
    public void showLoadingDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Each call creates a new dialog and overwrites the field, so only the latest dialog can
        // be closed through closeLoadingDialog.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.setDialogCancelListener(this);
        mLoadingDialog.show(getSupportFragmentManager());
    }

    /**
     * 隐藏正在加载的弹窗
     */
    public void closeLoadingDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing()) {
            // dismissAllowingStateLoss avoids an IllegalStateException when this runs after the
            // activity state has been saved.
            mLoadingDialog.dismissAllowingStateLoss();
        }
        // The field is cleared whether or not the dialog was showing, but not when the early
        // return above is taken.
        releaseDialog();
    }

    private void releaseDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
    }
    @Override
    public void onCancel() {
        // The user cancelled the loading dialog: drop it and dispose of the pending presenter and
        // request work.
        releaseDialog();
        removeDisposable();
    }

    @Override
    public void showLoadingViewCallback() {
        // The presenter's loading callbacks show the tip dialog, not the LoadingDialog.
        onShowLoadingTipDialog();
    }

    @Override
    public void hideLoadingViewCallback() {
        onQMUITipDialogDismiss();
    }

    /**
     * 刷新界面 http错误
     */
    @Override
    public void showHttpError() {
    }

    /**
     * Called from onCreate only when no presenter is set; returning null gives an activity with no
     * presenter.
     */
    protected abstract T createPresenter();
}
