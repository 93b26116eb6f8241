/*
 * Base presenter, built from an activity, that holds its view only through a weak reference and
 * owns one YangRequest for its network calls. Callers attach the view and read it with getView,
 * which yields null once the view is detached or collected. When done they must call detachView,
 * which first drops pending requests and then releases the reference.
 */
package com.tencent.common.mvp;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.api.request.YangRequest;
import com.tencent.common.base.BaseJumpActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> extends BaseJumpActivity {
    private Reference<V> mViewRef;
    protected YangRequest mYangRequest;

    /**
     * 抽象数据初始化,由子类抽象实现
     */
    public abstract void initData();

    public BasePresenter(AppCompatActivity context) {
        super(context);
        mYangRequest = new YangRequest();
    }

    /**
     * presenter与view建立关系
     */
    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    /**
     * 获取view
     */
    protected V getView() {
        if (isViewAttached()) {
            return mViewRef.get();
        } else {
            return null;
        }
    }

    /**
     * view是否绑定
     */
    private boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * presenter与view取消关系,必须调用
     */
    public void detachView() {
        removeDisposable();
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * 移除加载中的请求
     */
    public void removeDisposable() {
        if (mYangRequest != null) {
            mYangRequest.removeDisposable();
        }
    }
}
