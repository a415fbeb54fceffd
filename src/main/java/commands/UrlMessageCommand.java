/*
 * Sends a message whose text may be wrapped in a JSON object, unwrapping it so the request carries
 * only the original text.
 */
package commands;

import controller.ChatController;
import logging.Logger;
import messages.MessageInfo;
import org.json.JSONObject;
import requests.ConversationMessage;

public class UrlMessageCommand extends SimpleTaskCommand {

    private static final String TAG = "mb.m";

    /**
     * Returns message_with_url.original_message from the JSON text, or the input unchanged on any
     * failure: {"message_with_url":{"original_message":"hi"}} gives hi, and plain hi also gives
     * hi.
     */
    private String parseOriginalMessage(String message) {
        try {
            final JSONObject urlMessage;
            urlMessage = new JSONObject(message);
            return urlMessage.getJSONObject("message_with_url").getString("original_message");
        } catch (Exception e) {
            Logger.error(TAG, " cannot parse json");
            return message;
        }
    }

    @Override
    protected ConversationMessage createRequest(ChatController repository, String eventId, String conversationId,
                                                String brandId, String dialogId, String targetId) {
        final ConversationMessage conversationMessage = new ConversationMessage(repository, eventId, conversationId,
                brandId, dialogId, targetId);
        conversationMessage.setText(parseOriginalMessage(message.getText()));
        return conversationMessage;
    }

    public UrlMessageCommand(ChatController repository, String dialogId, String conversationId, String brandId, MessageInfo message) {
        super(repository, dialogId, conversationId, brandId, message);
    }
}
