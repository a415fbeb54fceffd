package com.fenlario.common.deviceprint.api;

/**
 * Device print interface.
 *
 */

public interface IHwDevicePrint {
    /**
     * Returns whatever the SDK's collectBlackbox gives back.
     */
    String getBlackbox();
    /**
     * Begins SDK collection.
     */
    void start();
}
