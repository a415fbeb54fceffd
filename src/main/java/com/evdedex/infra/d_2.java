package com.evdedex.infra;

/**
 * The result callback under the name the request classes use.
 */
public interface d_2<T, E extends Throwable> extends DataCallback<T, E> {
}
