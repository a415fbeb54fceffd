package com.evdedex.api.response.types;

/**
 * The state of a dialog of a conversation: PENDING until the server created it, then OPEN,
 * QUEUED (waiting for an agent), LOCKED or CLOSE.
 */
public enum DialogState {
    PENDING,
    OPEN,
    QUEUED,
    LOCKED,
    CLOSE;

    /**
     * @return the dialog state of a conversation in that state
     */
    public static DialogState parse(ConversationState state) {
        if (state == null) {
            return PENDING;
        }
        switch (state) {
            case CLOSE:
                return CLOSE;
            case LOCKED:
                return LOCKED;
            default:
                return OPEN;
        }
    }
}
