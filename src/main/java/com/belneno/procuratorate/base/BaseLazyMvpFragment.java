/*
 * Lazy-loading fragment base that owns an MVP presenter. onCreate builds the presenter once
 * through createPresenter and attaches the fragment as its view, onCreateView attaches it again,
 * and onDestroyView detaches it. Toasts go through ToastUtils. The loading and HTTP error
 * callbacks are empty, so subclasses must override them to show any feedback.
 */
package com.belneno.procuratorate.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.common.base.BaseLazyFragment;
import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.mvp.BaseView;
import com.tencent.common.utils.common.ToastUtils;

public abstract class BaseLazyMvpFragment<V, T extends BasePresenter<V>> extends BaseLazyFragment implements BaseView {

    /**
     * Survives view recreation. It is null when createPresenter returns null, and every use checks
     * for that.
     */
    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            // The cast is not checked at runtime, so a fragment that does not implement V fails
            // only later, when the presenter calls it as a V.
            mPresenter.attachView((V) this);
        }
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
        if (mPresenter != null) {
            // Detaching before super.onDestroyView stops the presenter from calling into a view
            // that is being torn down.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(message);
    }

    @Override
    public void showToast(int message) {
        ToastUtils.shortToast(getResources().getString(message));
    }

    @Override
    public void showLoadingViewCallback() {
    }

    @Override
    public void hideLoadingViewCallback() {
    }

    @Override
    public void showHttpError() {
    }

    /**
     * Called at most once per instance, from onCreate; it may return null for a fragment with no
     * presenter.
     */
    protected abstract T createPresenter();
}
