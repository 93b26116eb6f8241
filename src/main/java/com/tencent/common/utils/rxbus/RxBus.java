/*
 * Keeps one serialized PublishSubject as the bus and a map from owner objects to their
 * subscriptions. toObservable turns the bus into a typed stream, filtered by code and delivered on
 * the main thread. The Disposable it returns is meant to be handed to addSubscription, so that
 * unSubscribe can dispose all of an owner's streams at once.
 */
package com.tencent.common.utils.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内事件总线：事件带一个int code，订阅者按code和事件类型接收，回调在主线程；订阅按持有者
 * (Activity/Fragment)分组，持有者销毁时unSubscribe一次取消。
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * toSerialized makes events pushed from several threads reach subscribers one at a time. A
     * PublishSubject passes on only events sent after a subscription starts.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Owners are compared with equals and hashCode, and each one is held until unSubscribe removes
     * it.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 订阅code对应、类型为eventType的事件，在主线程回调onNext；出错时回调onError。
     */
    public <T> Disposable toObservable(final int code, final Class<T> eventType,
                                       Consumer<T> onNext, Consumer<Throwable> onError) {
        // Only Message objects pass. isInstance also accepts subclasses of eventType and rejects a
        // null event, so the cast in map cannot fail.
        return bus.ofType(Message.class)
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) {
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Function<Message, T>() {
                    @Override
                    public T apply(Message message) {
                        return eventType.cast(message.event);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 把订阅记在owner名下。
     */
    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(owner, composite);
        }
        composite.add(disposable);
    }

    /**
     * 取消owner名下的全部订阅。
     */
    public synchronized void unSubscribe(Object owner) {
        // Removing the entry, not just disposing it, lets a later addSubscription for the same
        // owner start a fresh CompositeDisposable. A disposed composite would immediately dispose
        // anything added to it.
        CompositeDisposable composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }

    private static class Message {
        final int code;
        final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
