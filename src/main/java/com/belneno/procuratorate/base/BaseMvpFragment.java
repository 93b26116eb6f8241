/*
 * Fragment base that matches the activity base, except that cleanup is tied to the view. The
 * presenter is created after super.onCreate and attached on onCreate and on onCreateView.
 * onDestroyView detaches it, closes the loading dialog and removes the disposables of both the
 * presenter and the YangRequest, so pending work is dropped whenever the view goes while those
 * objects live on with the fragment. Loading feedback is either a LoadingDialog on the child
 * fragment manager or a QMUITipDialog built on mContext and registered with ControlManager;
 * presenter callbacks use the tip.
 */
package com.belneno.procuratorate.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.api.request.YangRequest;
import com.tencent.common.base.MyBaseFragment;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.view.LoadingDialog;
import com.belneno.procuratorate.utils.ControlManager;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends MyBaseFragment implements BaseView, LoadingDialog.OnDialogCancelListener {

    protected T mPresenter;
    protected YangRequest mYangRequest;
    /**
     * loading加载中
     */
    private LoadingDialog mLoadingDialog;
    private QMUITipDialog mQMUITipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when null, so a presenter that a subclass sets before this point is kept.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // A new YangRequest is made on each onCreate; its disposables are cleared on every
        // onDestroyView.
        mYangRequest = new YangRequest();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView detaches the presenter; a view made again without onCreate (back stack,
        // pager) attaches it again.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Stops a dialog from outliving the view. It is skipped when mContext is finishing or
        // destroyed, which leaves the field set.
        closeLoadingDialog();
        removeDisposable();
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

    /**
     * 展示加载框
     */
    public void showLoadingDialog() {
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        // Unlike the activity, no cancel listener is set here, so cancelling this dialog does not
        // reach onCancel.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getChildFragmentManager());
    }

    /**
     * 隐藏正在加载的弹窗
     */
    public void closeLoadingDialog() {
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        // The field is nulled only when the dialog was showing; a dialog that was created but is
        // not showing stays referenced until the next show replaces it.
        if (mLoadingDialog != null && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing()) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoadingViewCallback() {
        onShowLoadingTipDialog();
    }

    @Override
    public void hideLoadingViewCallback() {
        onQMUITipDialogDismiss();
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
        // Runs even when the field is null. The field is never cleared, so a repeated call
        // dismisses and removes the same dialog again.
        ControlManager.getInstance().removeQMUITipDialog(mQMUITipDialog);
    }

    @Override
    public void onCancel() {
        // Unlike the activity, the dialog field is left as it is; only pending work is disposed.
        removeDisposable();
    }

    /**
     * 刷新界面 http错误
     */
    @Override
    public void showHttpError() {
    }

    /**
     * Called from onCreate only when no presenter is set; returning null gives a fragment with no
     * presenter.
     */
    protected abstract T createPresenter();
}
