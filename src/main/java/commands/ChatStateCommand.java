/*
 * Sends a chat-state change for the active dialog over the event bus. The manager is asked for its
 * active dialog when execute runs, not at construction, so the task reflects whichever dialog is
 * active at that moment.
 */
package commands;

import com.evdedex.infra.model.types.ChatState;
import app.dialogs.DialogManager;
import app.dialogs.Dialog;
import socket.EventBus;
import socketrequests.ChatStateTask;

public class ChatStateCommand implements com.evdedex.infra.ExecutableUnit {
    private String consumerId;
    private String conversationId;
    private ChatState chatState;
    private final DialogManager conversationManager;

    public ChatStateCommand(DialogManager conversationManager, String consumerId, String conversationId, ChatState chatState) {
        this.conversationManager = conversationManager;
        this.consumerId = consumerId;
        this.conversationId = conversationId;
        this.chatState = chatState;
    }

    @Override
    public void execute() {
        Dialog activeDialog = conversationManager.getActiveDialog();
        if (activeDialog != null) {

            // Only an OPEN dialog gets the task posted; any other state, or no active dialog at
            // all, makes execute a silent no-op with no log or error.
            switch (activeDialog.getState()) {

                case OPEN:
                    // The first id is the command's own conversationId field; the next two come
                    // from the active dialog.
                    ChatStateTask task = new ChatStateTask(
                            conversationId,
                            activeDialog.getDialogId(),
                            activeDialog.getConversationId(),
                            chatState
                    );
                    EventBus.getInstance().post(task);
                    break;
                default:
                    break;
            }
        }
    }
}
