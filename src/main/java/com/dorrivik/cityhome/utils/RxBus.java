/*
 * A process-wide event bus built on one PublishRelay. send pushes any object in, and toObservable
 * hands events out, either filtered by class or as the raw relay. A relay never sends a terminal
 * event, and subscribers only receive events sent after they subscribe.
 */
package com.dorrivik.cityhome.utils;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

/**
 * @desc Rxjava实现消息通信
 */

public class RxBus {

    private static volatile RxBus sRxBus;
    private final Relay<Object> mBus;

    private RxBus() {
        // toSerialized makes concurrent send calls reach subscribers one at a time.
        mBus = PublishRelay.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (sRxBus == null) {
            synchronized (RxBus.class) {
                if (sRxBus == null) {
                    sRxBus = new RxBus();
                }
            }
        }
        return sRxBus;
    }

    /**
     * 发送消息
     * @param o 消息体
     */
    public void send(Object o) {
        mBus.accept(o);
    }

    /**
     * 注册，接收消息
     * @return  Observable类型的消息
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters by instance check and casts, so a supertype also receives events of its
        // subclasses.
        return mBus.ofType(eventType);
    }

    public Relay<Object> toObservable() {
        return mBus;
    }

    /**
     * 判断是否有订阅者
     */
    public boolean hasObservers() {
        return mBus.hasObservers();
    }
}
