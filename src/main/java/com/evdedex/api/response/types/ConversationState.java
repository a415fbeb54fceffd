package com.evdedex.api.response.types;

/**
 * The state of a conversation on the server.
 */
public enum ConversationState {
    OPEN,
    CLOSE,
    LOCKED
}
