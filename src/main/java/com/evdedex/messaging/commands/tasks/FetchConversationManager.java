package com.evdedex.messaging.commands.tasks;

/**
 * Fetches a brand's conversations; DATA_SOURCE says where a conversation's data came from: the
 * conversation notifications (UMS) or the history service (INCA).
 */
public class FetchConversationManager {

    public enum DATA_SOURCE {
        UMS,
        INCA
    }
}
