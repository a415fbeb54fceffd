/*
 * Models one conversation entry on top of BaseChatMessage, adding a MessageType that decides how
 * the entry is shown and a MessageState that tracks delivery. Form messages keep JSON in their
 * text, which the display-text methods parse for the title. diff merges a newer copy of the same
 * message into this one and returns a Bundle holding only the fields a listener needs to redraw.
 * The nested MessageType chooses a type from a content type and file extension and groups types
 * into agent, consumer-masked, image and system sets, while MessageState.validChange relies on the
 * declaration order of states.
 */
package com.evdedex.messaging.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.request.message.BasePublishMessage;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.Event;
import com.evdedex.infra.Infra;
import com.evdedex.infra.utils.EncryptionVersion;

import org.json.JSONException;
import org.json.JSONObject;

import chat.BaseChatMessage;
import files.FileExtensions;
import logging.Logger;
import resources.StringRes;

/**
 * Describes a single entry in the conversation.
 */
@SuppressWarnings("unused")
public class MessagingChatMessage extends BaseChatMessage {

    /**
     * Decides the branch taken by both getDisplayText methods; diff always overwrites it with the
     * newer message's type.
     */
    private MessageType messageType;

    private MessageState messageState;

    /**
     * Leaves content type and server sequence at whatever BaseChatMessage sets; the longer
     * constructor fills both.
     */
    public MessagingChatMessage(String sourceId, String strMessage, long timeStamp, String dialogId,
                                String eventId, MessageType msgType, MessageState msgState, EncryptionVersion encryptionVersion) {
        super(sourceId, strMessage, timeStamp, dialogId, eventId, encryptionVersion);
        messageType = msgType;
        messageState = msgState;
    }

    /**
     * For AGENT_FORM with text {"title":"Payment"} and agentName "Agent 1" the result is "Payment.
     * Agent 1". messageType must not be null, since a switch on null throws NullPointerException
     * outside the try.
     */
    public String getDisplayText(String agentName) {
        try {
            switch (this.messageType) {
                case AGENT_FORM:
                    // Text that is not JSON, or JSON without a title key, throws JSONException and
                    // ends at the final return with the raw text.
                    JSONObject jsonObject = new JSONObject(getText());
                    return jsonObject.getString("title") + ". " + agentName;
                case AGENT_STRUCTURED_CONTENT:
                    // Structured content has no readable text in this variant, so an empty string
                    // is returned.
                    return "";
                default:
                    return getText();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getText();
    }

    /**
     * Same as getDisplayText(agentName) without the agent name, except structured content returns
     * the localized new-message string instead of an empty one.
     */
    public String getDisplayText() {
        try {
            switch (this.messageType) {
                case AGENT_FORM:
                    JSONObject jsonObject = new JSONObject(getText());
                    return jsonObject.getString("title");
                case AGENT_STRUCTURED_CONTENT:
                    // Depends on Infra.instance having been set, since the application context
                    // comes from it.
                    return Infra.instance.getApplicationContext().getString(StringRes.lp_new_message);
                default:
                    return getText();
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return getText();
    }

    /**
     * Copies state, server sequence and dialog id only when they differ and records each in the
     * returned Bundle, so an empty Bundle means none of those three changed. Event id is updated
     * without being recorded, and type, timestamp and conversation id are overwritten every time.
     */
    public Bundle diff(MessagingChatMessage newMsg) {
        Bundle bundleData = new Bundle();

        // Any differing state is taken, whether or not validChange would allow it. The state is
        // stored as its ordinal, so the reader must map it back through MessageState.values().
        if (messageState != newMsg.getMessageState()) {
            messageState = newMsg.getMessageState();
            bundleData.putInt("EXTRA_MESSAGE_STATE", messageState.ordinal());
        }

        if (getServerSequence() != newMsg.getServerSequence()) {
            setServerSequence(newMsg.getServerSequence());
            bundleData.putLong("EXTRA_SERVER_SEQUENCE", getServerSequence());
        }

        // TextUtils.equals treats two null dialog ids as equal, so null to null is not reported.
        if (!TextUtils.equals(getDialogId(), newMsg.getDialogId())) {
            setDialogId(newMsg.getDialogId());
            bundleData.putString("EXTRA_DIALOG_ID", getDialogId());
        }

        if (!TextUtils.equals(getEventId(), newMsg.getEventId())) {
            setEventId(newMsg.getEventId());
        }


        setMessageType(newMsg.getMessageType());
        setTimestamp(newMsg.getTimestamp());
        setConversationId(newMsg.getConversationId());
        return bundleData;
    }

    /**
     * Delegates to the shorter constructor first, then sets content type and server sequence.
     */
    public MessagingChatMessage(String sourceId, String strMessage, long timeStamp,
                                String dialogId, String eventId, MessageType msgType,
                                MessageState msgState, int sequenceId, String contentType, EncryptionVersion encryptionVersion) {
        this(sourceId, strMessage, timeStamp, dialogId, eventId, msgType, msgState, encryptionVersion);
        setContentType(contentType);
        setServerSequence(sequenceId);
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * True only for the two resolved types when the originator differs from user1; a null
     * originator with a non-null user1 also counts as resolved by someone else.
     */
    public boolean isResolvedByOther(String user1) {
        return (MessagingChatMessage.MessageType.SYSTEM_RESOLVED == getMessageType() || MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED == getMessageType()) &&
                !TextUtils.equals(getOriginatorId(), user1);
    }

    public void setMessageState(MessageState msgState) {
        messageState = msgState;
    }

    public void setMessageType(MessageType msgType) {
        messageType = msgType;
    }

    public enum MessageType {
        SYSTEM_RESOLVED,
        AGENT,
        CONSUMER,
        CONSUMER_MASKED,
        LOADING,
        BRAND, CONSUMER_IMAGE,
        CONSUMER_IMAGE_MASKED,
        CONSUMER_URL,
        CONSUMER_URL_MASKED,
        AGENT_URL,
        SYSTEM_MASKED, UNREAD_INDICATOR, CONSUMER_FORM, AGENT_FORM, AGENT_STRUCTURED_CONTENT, CONTROLLER_SYSTEM, AGENT_IS_TYPING_INDICATOR, AGENT_QUICK_REPLIES, CONSUMER_VOICE, SYSTEM_DIALOG_RESOLVED;

        /**
         * Returns null when the event's message is not a file message or its extension is in
         * neither list; callers supply their own fallback.
         */
        private static MessageType getFileMessageType(Event event) {
            BasePublishMessage publishMessage = event.publishMessage;
            MessageType type = null;

            if (publishMessage instanceof com.evdedex.api.request.message.BaseFilePublishMessage) {
                String fileName = ((com.evdedex.api.request.message.BaseFilePublishMessage) publishMessage).getFileName();
                String extension = "";
                // Uses the last dot, so "a.tar.GZ" yields "gz" after lowercasing, and a name
                // without a dot yields an empty extension.
                int i = fileName.lastIndexOf('.');
                if (i >= 0) {
                    extension = fileName.substring(i + 1).toLowerCase();
                }
                Logger.debug("MessagingChatMessage", "getMessageTypeForConsumer: file extension: " + extension);

                // Images are checked before voice, so an extension found in both lists becomes
                // CONSUMER_IMAGE.
                if (FileExtensions.getImageExtensions().contains(extension)) {
                    // picture message
                    type = MessagingChatMessage.MessageType.CONSUMER_IMAGE;
                } else if (FileExtensions.getVoiceExtensions().contains(extension)) {
                    // voice recorded file message
                    type = MessagingChatMessage.MessageType.CONSUMER_VOICE;
                }
            }
            return type;
        }

        /**
         * Only forms_secure_invitation becomes AGENT_FORM; every other content type becomes plain
         * AGENT. A null contentType throws NullPointerException at the switch.
         */
        public static MessageType getMessageTypeForAgent(ContentType contentType) {
            MessageType messageType;
            switch (contentType) {
                case forms_secure_invitation:
                    messageType = MessageType.AGENT_FORM;
                    break;

                default:
                    messageType = MessageType.AGENT;
            }

            return messageType;

        }

        /**
         * A hosted file with an unrecognized extension falls back to CONSUMER with a warning, so
         * the result is never null.
         */
        public static MessageType getMessageTypeForConsumer(Event event, ContentType contentType) {
            MessageType messageType;
            switch (contentType) {
                case hosted_file:
                    messageType = getFileMessageType(event);
                    if (messageType == null) {
                        Logger.warn("MessagingChatMessage", "getMessageTypeForConsumer: file extension not recognized. Return CONSUMER type");
                        messageType = MessageType.CONSUMER;
                    }
                    break;
                case forms_secure_submission:
                    messageType = CONSUMER_FORM;
                    break;
                default:
                    messageType = MessagingChatMessage.MessageType.CONSUMER;
            }

            return messageType;
        }

        /**
         * Covers five types; AGENT_QUICK_REPLIES is not among them.
         */
        public static boolean isAgent(MessageType messageType) {
            return messageType == MessageType.AGENT || messageType == MessageType.AGENT_URL
                    || messageType == MessageType.AGENT_FORM
                    || messageType == MessageType.AGENT_STRUCTURED_CONTENT
                    || messageType == MessageType.AGENT_IS_TYPING_INDICATOR;
        }

        /**
         * True only for the three consumer masked types; SYSTEM_MASKED is counted by isSystem
         * instead.
         */
        public static boolean isConsumerMaskedMessage(MessageType messageType) {
            return (messageType == CONSUMER_MASKED || messageType == CONSUMER_IMAGE_MASKED || messageType == CONSUMER_URL_MASKED);
        }

        public static boolean isImage(MessageType msgType) {
            return msgType == MessagingChatMessage.MessageType.CONSUMER_IMAGE || msgType == MessagingChatMessage.MessageType.CONSUMER_IMAGE_MASKED;
        }


        /**
         * BRAND and CONTROLLER_SYSTEM count as system types alongside the two resolved types and
         * SYSTEM_MASKED.
         */
        public static boolean isSystem(MessageType msgType) {
            return msgType == MessagingChatMessage.MessageType.SYSTEM_RESOLVED ||
                    msgType == MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED ||
                    msgType == MessagingChatMessage.MessageType.SYSTEM_MASKED ||
                    msgType == MessagingChatMessage.MessageType.BRAND ||
                    msgType == MessagingChatMessage.MessageType.CONTROLLER_SYSTEM;
        }
    }

    /**
     * Declaration order matters: validChange compares ordinals and diff stores them, so reordering
     * or inserting states changes which transitions pass and what stored values mean.
     */
    public enum MessageState {
        PENDING,
        SENT,
        RECEIVED,

        READ,
        ERROR,
        QUEUED,

        VIEWED,

        SUBMITTED,

        EXPIRED;

        /**
         * Examples: SENT to READ passes (ordinal 1 to 3), READ to SENT fails, QUEUED to SENT
         * passes, SENT to QUEUED fails, and ERROR to PENDING passes. In the expression && binds
         * tighter than ||, so the "not QUEUED" test applies only to the ordinal branch.
         */
        public static boolean validChange(MessageState currentState, MessageState state) {

            boolean valid = true;
            // pending and failed messages may change to any state
            if (currentState != PENDING && currentState != ERROR) {
                // a queued message may change to anything but PENDING; any other state may only
                // move to a state declared after it, and never back to QUEUED
                valid = (currentState == QUEUED && state != PENDING) || state.ordinal() > currentState.ordinal()
                        && state != QUEUED;
            }
            return valid;
        }

        /**
         * Only RECEIVED counts; READ and every later state return false.
         */
        public boolean isReceivedMessageNotRead() {
            return this == RECEIVED;
        }
    }


    @Override
    public String toString() {
        return "[" + super.toString() + "\nMessageType " + messageType + "\nMessageState " + messageState +"]";
    }
}
