/*
 * Subclasses supply the Retrofit service through getService. Each call's Observable is passed with
 * its observer to addDisposable, which tracks the subscription until removeDisposable clears the
 * shared container.
 */
package com.tencent.common.api.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求基类：请求在io线程执行，结果回到主线程交给观察者；所有订阅放在同一个CompositeDisposable里，
 * removeDisposable一次取消全部未完成的请求。
 *
 * @param <S> Retrofit生成的接口
 */
public abstract class BaseRequest<S> {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public abstract S getService();

    public void addDisposable(Observable<String> observable, BaseMvpObserver<String> observer) {
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 取消全部请求；之后仍可继续addDisposable。
     */
    public void removeDisposable() {
        // clear disposes the current subscriptions but leaves the container usable; dispose would
        // instead make every later addition be disposed at once.
        mCompositeDisposable.clear();
    }
}
