package com.fenlario.common.timeout;

/**
 * Listener for the ResultTimeoutScheduler.  Implementation will handle a timeout occurring
 */
public interface IResultTimeoutListener {
    /**
     * Scheduled event to be run when the timeout has occurred.
     */
    public void onTimeout();
    /**
     * Scheduled event to be run when the timeout is about to occur.  Will
     * display a message to the user
     */
    public void onTimeoutWarning();
    /**
     * Name of the "flow" for which we are setting the timeout
     */
    public void setContextName(String name);
}
