/*
 * Generic callback type, parameterised by a result type and a Throwable error type; declares no
 * methods.
 */
package com.evdedex.monitoring.sdk.callbacks;

public interface ResultCallback<T, E extends Throwable> {
}
