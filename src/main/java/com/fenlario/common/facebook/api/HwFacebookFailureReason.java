/*
 * Failure causes for a Facebook request: cancelled, no email, or unknown.
 */
package com.fenlario.common.facebook.api;

public enum HwFacebookFailureReason {
    CANCELLED,
    EMAIL_MISSING,
    UNKNOWN_REASON
}
