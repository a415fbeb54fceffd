package com.evdedex.monitoring.sdk.callbacks;

/**
 * Why a monitoring call failed before it was sent.
 */
public enum MonitoringErrorType {
    NOT_INITIALIZED,
    NO_NETWORK
}
