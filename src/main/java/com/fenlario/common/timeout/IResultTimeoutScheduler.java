package com.fenlario.common.timeout;

/**
 * Class will set a timeout and timeout warning on a results page. Timeout warning will be
 * at 25 minutes, timeout will be at 30 minutes.
 */
public interface IResultTimeoutScheduler {
    /**
     * Schedules a timeout and timeout warning with the ResultTimeoutListener interface to be implemented
     * by the view that is being time tracked
     */
    public void schedule(IResultTimeoutListener listener);
}
