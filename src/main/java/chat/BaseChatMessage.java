package chat;

import com.evdedex.infra.utils.EncryptionVersion;

import app.dbencryption.DbEncryption;

/**
 * One entry of a conversation as the library stores it: who sent it, its text, time, dialog,
 * event id, the conversation it belongs to and the sequence the server gave it (-1 until then).
 */
public class BaseChatMessage {

    private final String originatorId;
    private final String text;
    private long timestamp;
    private String dialogId;
    private String eventId;
    private String conversationId;
    private int serverSequence = -1;
    private final EncryptionVersion encryptionVersion;
    private long rowId = -1;
    private String contentType;

    public BaseChatMessage(String originatorId, String text, long timestamp, String dialogId,
                           String eventId, EncryptionVersion encryptionVersion) {
        this.originatorId = originatorId;
        this.text = text;
        this.timestamp = timestamp;
        this.dialogId = dialogId;
        this.eventId = eventId;
        this.encryptionVersion = encryptionVersion;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    /**
     * @return the text, decrypted when it was read encrypted from the database
     */
    public String getText() {
        return DbEncryption.decrypt(encryptionVersion, text);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    /**
     * @return the message's row in the database, -1 when it has none
     */
    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setLocalId(long rowId) {
        this.rowId = rowId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getServerSequence() {
        return serverSequence;
    }

    public void setServerSequence(int serverSequence) {
        this.serverSequence = serverSequence;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    @Override
    public String toString() {
        return "originator " + originatorId + ", sequence " + serverSequence + ", dialog " + dialogId
                + ", event " + eventId + ", time " + timestamp;
    }
}
