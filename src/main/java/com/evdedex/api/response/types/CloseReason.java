package com.evdedex.api.response.types;

/**
 * Who or what ended a conversation.
 */
public enum CloseReason {
    AGENT,
    CONSUMER,
    SYSTEM,
    TIMEOUT
}
