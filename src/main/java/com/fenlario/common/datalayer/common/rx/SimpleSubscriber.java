package com.fenlario.common.datalayer.common.rx;

import rx.Subscriber;

/**
 * A subscriber for any value type whose three callbacks do nothing, so callers override only what
 * they need. HwSimpleSubscriber is the same for API responses, with logging.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
