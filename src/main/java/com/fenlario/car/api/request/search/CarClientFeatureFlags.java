/*
 * Holds one client capability flag, written by Simple XML as the required isPrepaidSupported
 * attribute.
 */
package com.fenlario.car.api.request.search;

import org.simpleframework.xml.Attribute;

public class CarClientFeatureFlags {
    @Attribute(name="isPrepaidSupported")
    private boolean mIsPrepaidSupported;

    /**
     * Starts true, so a new instance advertises prepaid support unless
     * setIsPrepaidSupported(false) is called.
     */
    public CarClientFeatureFlags() {
        mIsPrepaidSupported = true;
    }

    public boolean ismIsPrepaidSupported() {
        return mIsPrepaidSupported;
    }

    public void setIsPrepaidSupported(boolean mIsPrepaidSupported) {
        this.mIsPrepaidSupported = mIsPrepaidSupported;
    }
}
