package com.fenlario.common.uber.api;

/**
 * Starts an estimate request between two coordinates and exposes the cached uberX product ID.
 */
public interface IHwUberHelper {
    void requestUberData(float startLatitude, float startLongitude, float endLatitude, float endLongitude, IHwUberCallback callback);

    String getProductIdForProduct();
}
