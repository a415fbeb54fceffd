package com.evdedex.infra;

/**
 * Receives the result of an asynchronous call: its data, or the error that ended it.
 */
public interface DataCallback<T, E extends Throwable> {
    void onSuccess(T data);

    void onError(E error);
}
