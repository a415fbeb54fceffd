package com.evdedex.messaging.commands.tasks;

import java.util.ArrayList;

import app.dialogs.Conversation;
import app.dialogs.Dialog;
import controller.ChatController;

/**
 * Fetches a brand's conversations; DATA_SOURCE says where a conversation's data came from: the
 * conversation notifications (UMS) or the history service (INCA).
 */
public class FetchConversationManager {

    private final ChatController controller;

    public FetchConversationManager(ChatController controller) {
        this.controller = controller;
    }

    /**
     * Fetches the messages of the conversation's dialogs: each one's events are subscribed from
     * the last sequence it holds.
     */
    public void fetchDialogMessages(Conversation conversation, ArrayList<Dialog> dialogs) {
        for (Dialog dialog : dialogs) {
            controller.subscriptions.subscribe(controller, conversation.getTargetId(), conversation.getConversationId(),
                    dialog.getDialogId(), dialog.getLastServerSequence(), false);
        }
    }

    public enum DATA_SOURCE {
        UMS,
        INCA
    }
}
