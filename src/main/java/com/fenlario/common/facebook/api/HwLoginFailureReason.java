/*
 * Failure reasons tested by the login exception's is-methods.
 */
package com.fenlario.common.facebook.api;

public enum HwLoginFailureReason {
    CANCELLED,
    EMAIL_MISSING,
    UNKNOWN_REASON
}
