package com.fenlario.common.datalayer.common.rx;

/**
 * This basic interface is to be used with the HwSubscriber class for logging purposes only. Classes that are to be passed as a logging level reference to a HwSubscriber must implement this interface. The returned level indicates the level of nesting of a given subscription.
 */
public interface HwLoggingLevelSubscriber {
    /**
     * Returns the nesting level of this subscription, as identified by the object implementing this interface
     *
     * @return The nesting level or the level of parenting
     */
    public int getLoggingLevel();
}
