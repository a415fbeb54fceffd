/*
 * Callback interface with one hook for a timeout and one for its reset.
 */
package com.fenlario.common.timeout;

public interface ResultTimeoutListener {
    public void onTimeout();

    public void onTimeoutReset();
}
