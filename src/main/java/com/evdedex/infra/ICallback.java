package com.evdedex.infra;

/**
 * The result callback under the name the public API uses.
 */
public interface ICallback<T, E extends Throwable> extends DataCallback<T, E> {
}
