package app.dialogs;

import java.util.ArrayList;

import logging.Logger;
import requests.ConversationMessage;
import socket.EventBus;

/**
 * What a dialog keeps while it runs: the consumer's messages queued while it was pending, sent when
 * it opens (flush) and dropped when it closes (stop) or the dialogs are cleared (reset).
 */
public class DialogDetails {

    private final String targetId;
    private final HistoryEntryList queue;

    public DialogDetails(String targetId, HistoryEntryList queue) {
        this.targetId = targetId;
        this.queue = queue;
    }

    public String getTargetId() {
        return targetId;
    }

    public void flush() {
        ArrayList<ConversationMessage> entries = new ArrayList<>(queue.getEntries());
        queue.getEntries().clear();
        for (ConversationMessage message : entries) {
            EventBus.getInstance().send(message);
        }
    }

    public void stop() {
        if (!queue.getEntries().isEmpty()) {
            Logger.debug("DialogDetails", "Dialog closed with " + queue.getEntries().size() + " queued messages");
        }
        queue.getEntries().clear();
    }

    public void reset() {
        queue.getEntries().clear();
    }
}
