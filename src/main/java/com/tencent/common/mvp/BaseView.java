/*
 * Callbacks a presenter uses to make its view show toast messages, a data-error notice, and a
 * loading indicator.
 */
package com.tencent.common.mvp;

public interface BaseView {

    /**
     * 弹toast
     */
    void showToast(String msg);

    /**
     * 弹toast
     */
    void showToast(int msgs);


    /**
     * 弹出数据异常
     */
    void showHttpError();

    /**
     * 显示加载框
     */
    void showLoadingViewCallback();

    /**
     * 隐藏加载框
     */
    void hideLoadingViewCallback();
}
