package com.fenlario.common.uber.api;

/**
 * Receives uberX estimate results, or a request to remove the ride module.
 */
public interface IHwUberCallback {
    void setUberModuleInformation(String fare, String currencyCode, String duration, float distance);
    void removeUberModule();
}
