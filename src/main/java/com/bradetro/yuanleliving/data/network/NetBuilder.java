package com.bradetro.yuanleliving.data.network;

import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Runs the requests of one screen: hands the unwrapped data to onSuccess, turns every failure into
 * an HttpException for the callback, always ends with onComplete, and drops what is still pending
 * when the screen is destroyed.
 */
public class NetBuilder {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public <T> void request(Flowable<T> flowable, Consumer<? super T> onSuccess, SimpleNetCallback callback) {
        final SimpleNetCallback cb = callback == null ? new SimpleNetCallback() : callback;
        cb.onStart();
        mDisposables.add(flowable.subscribe(data -> {
            if (onSuccess != null) {
                onSuccess.accept(data);
            }
        }, throwable -> {
            HttpException e = throwable instanceof HttpException ? (HttpException) throwable
                    : new HttpException("-1", throwable.getMessage() == null ? "网络请求失败" : throwable.getMessage());
            cb.onRequestFail(e);
            cb.onComplete();
        }, cb::onComplete));
    }

    public void dispose() {
        mDisposables.clear();
    }
}
