package com.evdedex.api.response.model;

import com.evdedex.api.exception.BadConversationException;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A conversation record of the history service: id (i), participants (a), state (b()), start
 * (d) and end (e) times, survey (f), close reason (g) and dialogs (h). Read from
 * {"convId", "state", "startTs", "endTs", "closeReason", "participants", "dialogs"}.
 */
public class d_2 extends ConversationMetadata {

    public String i;
    public Participants a;
    public long d;
    public long e;
    public CSAT f;
    public CloseReason g;
    public DialogRecord[] h;
    private final ConversationState state;

    public d_2(JSONObject json) throws BadConversationException {
        i = json.optString("convId", null);
        if (i == null) {
            throw new BadConversationException("Conversation record without an id: " + json);
        }
        try {
            state = ConversationState.valueOf(json.optString("state", "CLOSE"));
        } catch (IllegalArgumentException unknown) {
            throw new BadConversationException("Conversation " + i + " has an unknown state");
        }
        a = new Participants(json.optJSONArray("participants"));
        d = json.optLong("startTs");
        e = json.optLong("endTs");
        String reason = json.optString("closeReason", null);
        try {
            g = reason == null ? null : CloseReason.valueOf(reason);
        } catch (IllegalArgumentException unknown) {
            throw new BadConversationException("Conversation " + i + " has an unknown close reason");
        }
        JSONArray dialogs = json.optJSONArray("dialogs");
        if (dialogs != null) {
            h = new DialogRecord[dialogs.length()];
            for (int n = 0; n < dialogs.length(); n++) {
                JSONObject dialog = dialogs.optJSONObject(n);
                DialogRecord record = new DialogRecord();
                record.dialogId = dialog.optString("dialogId", i);
                record.conversationId = i;
                try {
                    record.state = DialogState.valueOf(dialog.optString("state", state.name()));
                } catch (IllegalArgumentException unknown) {
                    throw new BadConversationException("Conversation " + i + " has a dialog with an unknown state");
                }
                record.isOpen = record.state == DialogState.OPEN;
                record.participants = a;
                record.startTimestamp = dialog.optLong("startTs", d);
                record.endTimestamp = dialog.optLong("endTs", e);
                record.closeReason = g;
                h[n] = record;
            }
        }
    }

    public ConversationState b() {
        return state;
    }
}
