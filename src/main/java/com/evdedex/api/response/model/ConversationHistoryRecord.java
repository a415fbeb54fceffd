/*
 * Builds a history record from one JSON object, checking the id, state and close reason as it
 * goes. Each dialog entry becomes a DialogRecord, and missing dialog values fall back to the
 * conversation's own.
 */
package com.evdedex.api.response.model;

import com.evdedex.api.exception.BadConversationException;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A conversation record of the history service: id, participants, state, start and end times,
 * survey, close reason and dialogs. Read from
 * {"convId", "state", "startTs", "endTs", "closeReason", "participants", "dialogs"}.
 */
public class ConversationHistoryRecord extends ConversationMetadata {

    public String conversationId;
    public Participants participants;
    public long startTimestamp;
    public long endTimestamp;
    public CSAT csatStatus;
    public CloseReason closeReason;
    public DialogRecord[] dialogs;
    private final ConversationState state;

    public ConversationHistoryRecord(JSONObject json) throws BadConversationException {
        conversationId = json.optString("convId", null);
        // Without "convId" the record cannot be keyed, so the whole conversation is rejected.
        if (conversationId == null) {
            throw new BadConversationException("Conversation record without an id: " + json);
        }
        try {
            // A missing "state" means CLOSE; an unknown name makes valueOf throw, which becomes a
            // BadConversationException.
            state = ConversationState.valueOf(json.optString("state", "CLOSE"));
        } catch (IllegalArgumentException unknown) {
            throw new BadConversationException("Conversation " + conversationId + " has an unknown state");
        }
        participants = new Participants(json.optJSONArray("participants"));
        startTimestamp = json.optLong("startTs");
        endTimestamp = json.optLong("endTs");
        String reason = json.optString("closeReason", null);
        try {
            // A missing reason stays null; an unknown reason rejects the conversation.
            closeReason = reason == null ? null : CloseReason.valueOf(reason);
        } catch (IllegalArgumentException unknown) {
            throw new BadConversationException("Conversation " + conversationId + " has an unknown close reason");
        }
        JSONArray dialogs = json.optJSONArray("dialogs");
        // Without a "dialogs" array, the dialogs field stays null.
        if (dialogs != null) {
            this.dialogs = new DialogRecord[dialogs.length()];
            for (int n = 0; n < dialogs.length(); n++) {
                JSONObject dialog = dialogs.optJSONObject(n);
                DialogRecord record = new DialogRecord();
                // A dialog without its own id takes the conversation id, the id of a main dialog.
                record.dialogId = dialog.optString("dialogId", conversationId);
                record.conversationId = conversationId;
                try {
                    // A dialog without a state takes the conversation's state name; for example, a
                    // LOCKED conversation gives DialogState.LOCKED. This works because OPEN, CLOSE
                    // and LOCKED exist in both enums.
                    record.state = DialogState.valueOf(dialog.optString("state", state.name()));
                } catch (IllegalArgumentException unknown) {
                    throw new BadConversationException("Conversation " + conversationId + " has a dialog with an unknown state");
                }
                record.isOpen = record.state == DialogState.OPEN;
                // Every dialog shares this one Participants object and the conversation's close
                // reason.
                record.participants = participants;
                // Missing dialog times fall back to the conversation's start and end times.
                record.startTimestamp = dialog.optLong("startTs", startTimestamp);
                record.endTimestamp = dialog.optLong("endTs", endTimestamp);
                record.closeReason = closeReason;
                this.dialogs[n] = record;
            }
        }
    }

    public ConversationState getState() {
        return state;
    }
}
