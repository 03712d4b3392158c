package com.dorrivik.cityhome.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 这是一个RxJava实现的定时器
 * 用于多少秒后干什么等
 */
public class RxTimerUtils {

    private volatile static RxTimerUtils instance;

    /**
     * Holds only the latest timer. Each delay call overwrites it, so cancel stops only the most
     * recently started one.
     */
    private Disposable mDisposable;

    /** True while a timer's callback runs: the cancel() it ends with must not stop a newer timer. */
    private boolean mFiring;

    public static RxTimerUtils getInstance() {

        if (instance == null) {
            synchronized (RxTimerUtils.class) {
                if (instance == null) {
                    instance = new RxTimerUtils();
                }
            }
        }

        return instance;
    }


    public void delayToDo(int time, OnNextListener onNextListener) {
        // time is in seconds, e.g. 2 fires once after 2 seconds; the callback runs on the main
        // thread so it can touch views.
        mDisposable = Flowable.timer(time, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mFiring = true;
                    if (onNextListener != null)
                        onNextListener.onNext();
                    mFiring = false;
                });
    }

    public void delayToDoWithMillis(int time, OnNextListener onNextListener) {
        mDisposable = Flowable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mFiring = true;
                    if (onNextListener != null)
                        onNextListener.onNext();
                    mFiring = false;
                });
    }


    /**
     * 取消订阅
     */
    public void cancel() {
        // This check lets cancel be called before any timer starts or more than once, and from a
        // callback, whose own timer has already fired.
        if (!mFiring && mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public interface OnNextListener {
        void onNext();
    }

}
