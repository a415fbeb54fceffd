package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;

import app.dialogs.ConversationData;
import app.dialogs.Dialog;

/**
 * A dialog record as the server sends it: channel (a), state (b), dialog id (d), conversation id
 * (e), participants (g), type (h), start (j) and end (k) times, whether it is open (l) and why it
 * closed (m).
 */
public class h_2 {

    public MultiDialog.ChannelType a = MultiDialog.ChannelType.MESSAGING;
    public DialogState b;
    public String d;
    public String e;
    public Participants g = new Participants();
    public DialogType h = DialogType.MAIN;
    public long j;
    public long k;
    public boolean l;
    public CloseReason m;

    public h_2() {
    }

    public h_2(Dialog dialog) {
        a = dialog.getChannelType();
        b = dialog.getState();
        d = dialog.getDialogId();
        e = dialog.getConversationId();
        g = dialog.getParticipants();
        h = dialog.getDialogType();
        j = dialog.getStartTimestamp();
        k = dialog.getEndTimestamp();
        l = dialog.isOpen();
        m = dialog.getCloseReason();
    }

    /**
     * @return the id of a conversation's main dialog: the conversation's own id
     */
    public static String c(ConversationData conversation) {
        return conversation.conversationId;
    }

    /**
     * @return the main dialog of a conversation whose dialogs the server did not send, made from
     * the conversation's own data
     */
    public static h_2[] d(ConversationData conversation) {
        h_2 dialog = new h_2();
        dialog.d = c(conversation);
        dialog.e = conversation.conversationId;
        dialog.b = DialogState.parse(conversation.state);
        dialog.l = dialog.b == DialogState.OPEN;
        dialog.g = conversation.participants != null ? conversation.participants : new Participants();
        dialog.j = conversation.startTimestamp;
        dialog.k = conversation.endTimestamp;
        dialog.m = conversation.closeReason;
        return new h_2[]{dialog};
    }
}
