/*
 * Base observer that keeps its subscription handle and disposes of it as soon as the stream
 * completes or fails, leaving subclasses to implement onNext. Errors go through onComplete first
 * and are then turned into a short toast chosen by exception type.
 */
package com.tencent.common.api.base;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.tencent.common.R;
import com.tencent.common.base.MyBaseApplication;
import com.tencent.common.utils.common.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    private String TAG = this.getClass().getSimpleName();

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        Log.d(TAG, "onSubscribe");
        // Stored so that unSubscribe can release the upstream. This is the only place the field is
        // set.
        mDisposable = d;
    }

    @Override
    public abstract void onNext(final T t);


    @Override
    public void onError(Throwable e) {

        // Sends failures through the same disposal path as success, since RxJava will not call
        // onComplete after onError.
        onComplete();

        Log.e(TAG, "onError:" + e);
        e.printStackTrace();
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
            // Fallback for other errors that carry a message. The text asks the user to check that
            // the network works.
            ToastUtils.shortToast("请检查网络是否有效");
        }

    }

    @Override
    public void onComplete() {
        unSubscribe();
    }

    /**
     * 解除订阅
     */
    public void unSubscribe() {
        // These guards make repeated calls harmless. After the first dispose the field is null, so
        // a second call does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 获取Disposal  ，在onComplete后会变为null。
     */
    public Disposable getDisposable() {
        return mDisposable;
    }
}
