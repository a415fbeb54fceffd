/*
 * Publishes a typing-style event for a conversation and dialog: execute wraps the four values
 * given at construction in a TypingEventRequest and sends it on the shared EventBus without
 * waiting for any reply.
 */
package commands;

import com.evdedex.infra.Command;
import requests.TypingEventRequest;
import socket.EventBus;

public class PublishEventCommand implements Command {
    
    private String conversationId;
    private String dialogId;

    private int eventType;

    private int eventValue;

    public PublishEventCommand(String conversationId, String dialogId, int eventType, int eventValue) {
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    @Override
    public void execute() {
        final TypingEventRequest typingEventRequest = new TypingEventRequest(conversationId, dialogId, eventType, eventValue);
        EventBus.getInstance().send(typingEventRequest);
    }
}
