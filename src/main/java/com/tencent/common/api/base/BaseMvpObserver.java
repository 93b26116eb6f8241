/*
 * Base observer for requests whose results feed an MVP view. Subscribing shows the view's loading
 * indicator, and either completion or an error hides it and reports the request's index to an
 * optional listener. On an error it also shows a short toast chosen by exception type. Subclasses
 * supply only onNext, and every collaborator is optional, so each step checks for null.
 */
package com.tencent.common.api.base;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.tencent.common.R;
import com.tencent.common.base.MyBaseApplication;
import com.tencent.common.mvp.BaseView;
import com.tencent.common.utils.common.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseMvpObserver<T> extends DisposableObserver<T> {
    private BaseView mBaseView;
    /**
     * Passed back through ResponseListener so that one listener can tell which of several requests
     * finished. It stays zero in the constructors that omit it.
     */
    private int index;
    private ResponseListener responseListener;

    public BaseMvpObserver() {
    }

    public BaseMvpObserver(BaseView baseView) {
        mBaseView = baseView;
    }

    public BaseMvpObserver(int index, ResponseListener listener) {
        this.index = index;
        responseListener = listener;
    }

    public BaseMvpObserver(BaseView baseView, int index, ResponseListener listener) {
        mBaseView = baseView;
        this.index = index;
        responseListener = listener;
    }


    @Override
    protected void onStart() {
        if (mBaseView != null) {
            mBaseView.showLoadingViewCallback();
        }
    }

    @Override
    public void onError(Throwable e) {

        // RxJava does not call onComplete after onError, so it is called here first. This hides
        // the loading view and notifies the listener on failure too.
        onComplete();


        Log.i("observer","eee======" + e.toString());
        Log.e(this.getClass().getSimpleName(), "onError:" + e);
        e.printStackTrace();
        // The checks run from specific causes to a generic fallback. An exception that matches
        // none of them and has an empty message shows no toast at all.
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            ToastUtils.shortToast(MyBaseApplication.getInstance().getResources()
                    .getString(R.string.http_error_time_out));

        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.shortToast(MyBaseApplication.getInstance().getResources()
                    .getString(R.string.http_error_connect));
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            ToastUtils.shortToast(MyBaseApplication.getInstance().getResources()
                    .getString(R.string.http_error_service));
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.shortToast(MyBaseApplication.getInstance().getResources()
                    .getString(R.string.http_error_parsing_error));
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.shortToast("请检查网络是否有效");
        }
    }


    @Override
    public void onComplete() {
        if (mBaseView != null) {
            mBaseView.hideLoadingViewCallback();
        }
        if (responseListener != null) {
            responseListener.response(index);
        }
    }

    @Override
    public abstract void onNext(T t);

    /**
     * Called once for each finished request, on success or on error, with the index given at
     * construction.
     */
    public interface ResponseListener {
        void response(int index);
    }


}
