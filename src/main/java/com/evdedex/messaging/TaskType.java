package com.evdedex.messaging;

/**
 * The connection step that failed: service discovery, identity, certificate, expired user or
 * SDK version.
 */
public enum TaskType {
    CSDS,
    IDP,
    INVALID_CERTIFICATE,
    USER_EXPIRED,
    VERSION
}
