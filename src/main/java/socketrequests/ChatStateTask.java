package socketrequests;

import com.evdedex.infra.model.types.ChatState;

import requests.TypingEventRequest;

/**
 * Publishes the consumer's chat state to the dialog of a conversation.
 */
public class ChatStateTask extends TypingEventRequest {

    public ChatStateTask(String ownerId, String dialogId, String conversationId, ChatState chatState) {
        super(conversationId, dialogId, 0, chatState == ChatState.COMPOSING ? 1 : 0);
    }
}
