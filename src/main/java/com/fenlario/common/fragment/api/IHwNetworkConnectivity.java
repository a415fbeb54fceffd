package com.fenlario.common.fragment.api;

/**
 * API for a class that is responsible for monitoring network connectivity.
 */
public interface IHwNetworkConnectivity {

    /**
     * API method for getting network connectivity.
     *
     * @return true if connectivity exists, false if no connectivity.
     */
    boolean isNetworkConnectivityAvailable();
}
