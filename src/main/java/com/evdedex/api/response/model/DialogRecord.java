package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;

import app.dialogs.ConversationData;
import app.dialogs.Dialog;

/**
 * A dialog record as the server sends it: channel, state, dialog id, conversation id,
 * participants, type, start and end times, whether it is open and why it closed.
 */
public class DialogRecord {

    public MultiDialog.ChannelType channelType = MultiDialog.ChannelType.MESSAGING;
    public DialogState state;
    public String dialogId;
    public String conversationId;
    public Participants participants = new Participants();
    public DialogType dialogType = DialogType.MAIN;
    public long startTimestamp;
    public long endTimestamp;
    public boolean isOpen;
    public CloseReason closeReason;

    public DialogRecord() {
    }

    public DialogRecord(Dialog dialog) {
        channelType = dialog.getChannelType();
        state = dialog.getState();
        dialogId = dialog.getDialogId();
        conversationId = dialog.getConversationId();
        participants = dialog.getParticipants();
        dialogType = dialog.getDialogType();
        startTimestamp = dialog.getStartTimestamp();
        endTimestamp = dialog.getEndTimestamp();
        isOpen = dialog.isOpen();
        closeReason = dialog.getCloseReason();
    }

    /**
     * @return the id of a conversation's main dialog: the conversation's own id
     */
    public static String getMainDialogId(ConversationData conversation) {
        return conversation.conversationId;
    }

    /**
     * @return the main dialog of a conversation whose dialogs the server did not send, made from
     * the conversation's own data
     */
    public static DialogRecord[] dialogsFromConversation(ConversationData conversation) {
        DialogRecord dialog = new DialogRecord();
        dialog.dialogId = getMainDialogId(conversation);
        dialog.conversationId = conversation.conversationId;
        dialog.state = DialogState.parse(conversation.state);
        dialog.isOpen = dialog.state == DialogState.OPEN;
        dialog.participants = conversation.participants != null ? conversation.participants : new Participants();
        dialog.startTimestamp = conversation.startTimestamp;
        dialog.endTimestamp = conversation.endTimestamp;
        dialog.closeReason = conversation.closeReason;
        return new DialogRecord[]{dialog};
    }
}
