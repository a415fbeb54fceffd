/*
 * Holds one dialog's ids, type, channel, state, timing and CSAT status. Three constructors fill
 * these fields, and each first chains to the two-argument one for target, brand and a MESSAGING
 * channel. Setters then change fields in place, while updateLastServerSequence only lets the
 * sequence grow. The history list is created with the dialog and handed to the DialogDetails that
 * getDetails builds on first use, so both work on the same queued entries. Temporary dialog ids
 * come from a counter kept in a static field shared by all instances.
 */
package app.dialogs;

import android.database.Cursor;

import logging.Logger;

import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.model.DialogRecord;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;

/**
 * A dialog of a conversation, built from a ConversationData record, a database row, or a
 * DialogRecord with its conversation; two dialogs are equal when their dialog ids match.
 */
public class Dialog {


    /**
     * Shared by all instances and not persisted, so temporary ids restart at 0 in each process.
     */
    private static int dialogCounter = 0;
    private static final String TAG = "k";
    private String conversationId;
    private String dialogId;
    private DialogType dialogType;
    private MultiDialog.ChannelType channelType;
    private DialogState state;
    private long requestId;
    private DialogDetails details;
    private String targetId;
    private String brandId;
    /**
     * NORMAL unless a record, a stored row or setTtrType supplies another value.
     */
    private TTRType ttrType = TTRType.NORMAL;
    /**
     * -1 until a server sequence is recorded; it only ever grows.
     */
    private int lastServerSequence = -1;
    /**
     * Copied from the conversation record or the stored row; only its setter changes it
     * afterwards.
     */
    private int unreadMessageCount;
    private String assignedAgentId;
    /**
     * -1 until an end time is set.
     */
    private long endTimestamp = -1;
    private long startTimestamp;
    /**
     * Starts as NO_VALUE, the status CsatCalculator.calculateCsatShowStatus gives while a required
     * survey is unanswered.
     */
    private CSAT.CSAT_SHOW_STATUS csatShowStatus = CSAT.CSAT_SHOW_STATUS.NO_VALUE;
    /**
     * Read from the stored row and changed only through its setter; nothing in this class counts
     * requests by itself.
     */
    private int concurrentRequestsCounter = 0;
    private CloseReason closeReason = null;

    /**
     * Starts empty and is replaced by the dialog record's participants in the DialogRecord
     * constructor; the other constructors keep the empty one.
     */
    private Participants participants = new Participants();

    /**
     * This same list object is later passed to DialogDetails as its queue, so a flush, stop or
     * reset there empties this history.
     */
    private HistoryEntryList history = new HistoryEntryList();

    /**
     * The argument is stored as targetId and passed to DialogDetails; the conversationId field is
     * left unset here.
     */
    public Dialog(String conversationId, String brandId) {
        this.targetId = conversationId;
        this.brandId = brandId;
        // Default channel; the Cursor and DialogRecord constructors overwrite it with the stored
        // or received channel.
        this.channelType = MultiDialog.ChannelType.MESSAGING;
    }

    public void setTtrType(TTRType ttrType) {
        Logger.debug(TAG, "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public void updateLastServerSequence(int serverSequence) {
        // Lower or equal values are ignored: receiving 5 and then 3 keeps 5.
        if (serverSequence > this.lastServerSequence) {
            this.lastServerSequence = serverSequence;
        }
    }

    public void setCsatShowStatus(CSAT.CSAT_SHOW_STATUS csatShowStatus) {
        Logger.debug(TAG, "setShowedCSAT:" + csatShowStatus);

        this.csatShowStatus = csatShowStatus;
    }

    public void setState(DialogState state) {
        // Only an actual change is logged, but the assignment always happens.
        if (this.state != state) {
            Logger.info(TAG, "MULTI_DIALOG_FLOW", "Changing state from '" + this.state + "' to '" + state + "' of dialog: " + this);
        }
        this.state = state;
    }

    /**
     * Logs each read of the status at debug level, not only changes.
     */
    public CSAT.CSAT_SHOW_STATUS getCsatShowStatus() {
        Logger.debug(TAG, "isShowedCSAT:" + csatShowStatus);

        return this.csatShowStatus;
    }

    /**
     * Legacy path: builds the main dialog of a conversation record and logs a warning each time it
     * runs.
     */
    @Deprecated
    public Dialog(ConversationData record) {
        // Chaining first sets target, brand and the MESSAGING channel, which the following lines
        // extend.
        this(record.targetId, record.brandId);
        Logger.warn(TAG, "The new UMS is not with us, we're communicating with a legacy UMS");
        this.conversationId = record.conversationId;
        // The main dialog's id is derived from the conversation record, not read from a dialog.
        this.dialogId = DialogRecord.getMainDialogId(record);
        this.dialogType = DialogType.MAIN;
        this.channelType = MultiDialog.ChannelType.MESSAGING;
        this.requestId = record.requestId;
        // Dialog state is derived from the conversation state.
        this.state = DialogState.parse(record.state);
        this.ttrType = record.ttrType;
        // The conversation's first participant id becomes the assigned agent.
        this.assignedAgentId = record.getFirstParticipantId();
        this.startTimestamp = record.startTimestamp;
        this.unreadMessageCount = record.unreadMessageCount;
        this.closeReason = record.closeReason;
        // Replaces the -1 default with the record's end time.
        this.endTimestamp = record.endTimestamp;
    }

    public Dialog(Cursor dialogRecord) {
        // Every column is found by name, so the query's column order does not matter, but each
        // named column must be present.
        this(dialogRecord.getString(dialogRecord.getColumnIndex("target_id")),
                dialogRecord.getString(dialogRecord.getColumnIndex("brand_id")));
        this.conversationId = dialogRecord.getString(dialogRecord.getColumnIndex("conversation_id"));
        this.dialogId = dialogRecord.getString(dialogRecord.getColumnIndex("dialog_id"));
        // Type and channel are stored as strings and parsed back, unlike state, TTR type and close
        // reason, which are stored as ordinals.
        this.dialogType = DialogType.parse(dialogRecord.getString(dialogRecord.getColumnIndex("dialog_type")));
        this.channelType = MultiDialog.ChannelType.parse(dialogRecord.getString(dialogRecord.getColumnIndex("channel_type")));
        int stateInt = dialogRecord.getInt(dialogRecord.getColumnIndex("state"));
        // Stored as an ordinal, so reordering DialogState constants would change the meaning of
        // rows already saved; an out-of-range value throws.
        this.state = DialogState.values()[stateInt];
        this.requestId = dialogRecord.getLong(dialogRecord.getColumnIndex("request_id"));
        // Set directly from the row rather than through updateLastServerSequence.
        this.lastServerSequence = dialogRecord.getInt(dialogRecord.getColumnIndex("last_server_sequence"));
        this.assignedAgentId = dialogRecord.getString(dialogRecord.getColumnIndex("assigned_agent_id"));

        int ttrTypeInt = dialogRecord.getInt(dialogRecord.getColumnIndex("ttr_type"));
        // -1 marks a missing value and keeps the NORMAL default; other values are TTRType
        // ordinals.
        if (ttrTypeInt != -1) {
            this.ttrType = TTRType.values()[ttrTypeInt];
        }

        // The CSAT status is stored as an int and turned back into its enum by
        // CSAT_SHOW_STATUS.parse.
        this.csatShowStatus = CSAT.CSAT_SHOW_STATUS.parse(dialogRecord.getInt(dialogRecord.getColumnIndex("csat_status")));
        this.endTimestamp = dialogRecord.getLong(dialogRecord.getColumnIndex("end_timestamp"));
        int closeReasonInt = dialogRecord.getInt(dialogRecord.getColumnIndex("close_reason"));
        // -1 keeps closeReason null; other values are CloseReason ordinals.
        if (closeReasonInt != -1) {
            this.closeReason = CloseReason.values()[closeReasonInt];
        }
        this.unreadMessageCount = dialogRecord.getInt(dialogRecord.getColumnIndex("unread_msg_count"));
        this.startTimestamp = dialogRecord.getLong(dialogRecord.getColumnIndex("start_timestamp"));
        this.concurrentRequestsCounter = dialogRecord.getInt(dialogRecord.getColumnIndex("concurrent_requests_counter"));
    }

    /**
     * Dialog-level fields come from the record; request id, TTR type, assigned agent and unread
     * count come from the conversation.
     */
    public Dialog(DialogRecord record, ConversationData conversationRecord) {
        this(conversationRecord.targetId, conversationRecord.brandId);

        if (record.isOpen) {
            this.state = DialogState.OPEN;
        } else {
            this.state = DialogState.CLOSE;
        }

        // Keeps the record's own participants object, replacing the empty default.
        this.participants = record.participants;
        this.conversationId = record.conversationId;
        this.dialogId = record.dialogId;
        this.dialogType = record.dialogType;
        this.channelType = record.channelType;
        this.closeReason = record.closeReason;
        this.state = record.state;

        // These four come from the conversation, not from the dialog record.
        this.requestId = conversationRecord.requestId;
        this.ttrType = conversationRecord.ttrType;
        this.assignedAgentId = conversationRecord.getFirstParticipantId();
        // Start and end times come from the dialog record, not the conversation.
        this.startTimestamp = record.startTimestamp;
        this.endTimestamp = record.endTimestamp;
        this.unreadMessageCount = conversationRecord.unreadMessageCount;
    }

    public static String createTempDialogId() {
        // The first call returns TEMP_DIALOG_0, the next TEMP_DIALOG_1.
        return "TEMP_DIALOG_" + (dialogCounter++);
    }

    public void setCloseReason(CloseReason closeReason) {
        this.closeReason = closeReason;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setConcurrentRequestsCounter(int concurrentRequestsCounter) {
        this.concurrentRequestsCounter = concurrentRequestsCounter;
    }

    public String getAssignedAgentId() {
        return assignedAgentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public MultiDialog.ChannelType getChannelType() {
        return channelType;
    }

    public CloseReason getCloseReason() {
        return this.closeReason;
    }

    @Override
    public boolean equals(Object obj) {
        // Parsed as (same type and equal ids) or same instance; the other dialog's id must not be
        // null.
        return (obj instanceof Dialog) && ((Dialog) obj).getDialogId().equals(this.getDialogId()) || super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the dialog id; dialogs without an id all hash to 0.
        return dialogId != null ? dialogId.hashCode() : 0;
    }

    public String getConversationId() {
        return conversationId;
    }

    public TTRType getTtrType() {
        return this.ttrType;
    }

    public String getDialogId() {
        return dialogId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getLastServerSequence() {
        return lastServerSequence;
    }

    public Participants getParticipants() {
        return participants;
    }

    public HistoryEntryList getHistory() {
        return history;
    }

    public long getRequestId() {
        return requestId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public DialogState getState() {
        return state;
    }

    public DialogDetails getDetails() {
        // Built lazily on the first call and reused afterwards, with this dialog's target id and
        // its history list as the queue.
        if (details == null) {
            details = new DialogDetails(targetId, history);
        }
        return details;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getConcurrentRequestsCounter() {
        return concurrentRequestsCounter;
    }

    @Override
    public String toString() {
        // Also used in setState's log line, so it prints only the ids, state and type.
        return "Dialog: {" +
                "conversationId: " + conversationId +
                ", dialogId: " + dialogId +
                ", state: " + state +
                ", type: " + dialogType +
                "}";

    }

    public boolean isClosed() {
        // A PENDING dialog is neither closed nor open, though isActive counts it.
        return state == DialogState.CLOSE;
    }

    public boolean isOpen() {
        return state == DialogState.OPEN;
    }

    public boolean isActive() {
        // Pending dialogs count as active along with open ones.
        return state == DialogState.OPEN || state == DialogState.PENDING;
    }

    public void setAssignedAgentId(String assignedAgentId) {
        this.assignedAgentId = assignedAgentId;
    }

    public void setChannelType(MultiDialog.ChannelType channelType) {
        this.channelType = channelType;
    }
}
