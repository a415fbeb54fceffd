/*
 * Closes the active dialog when it matches the requested dialog id, by posting a resolve task on
 * the event bus with a fixed closing reason. A mismatched id or no active dialog only logs an
 * error, and the callback is then never called.
 */
package commands;

import app.dialogs.Dialog;
import app.dialogs.DialogManager;
import socket.EventBus;
import logging.Logger;
import socketrequests.ResolveConversationTask;

public class ResolveConversationCommand implements com.evdedex.infra.ExecutableUnit {
    private static final String TAG = "d";
    private final DialogManager conversationStore;
    private String accountId;
    private String dialogId;
    private com.evdedex.infra.DataCallback<Integer, Exception> callback;
    /**
     * Set only by execute; kept so that setCallback can still reach a task that has already been
     * posted.
     */
    private ResolveConversationTask closeTask;

    public ResolveConversationCommand(DialogManager conversationStore, String dialogId, String accountId) {
        this.conversationStore = conversationStore;
        this.accountId = accountId;
        this.dialogId = dialogId;
    }

    public ResolveConversationCommand setCallback(com.evdedex.infra.DataCallback<Integer, Exception> callback) {
        this.callback = callback;
        // Covers setCallback being called after execute, so a late callback still reaches the
        // posted task; returning this allows chaining right after construction.
        if (closeTask != null) {
            closeTask.setCallback(callback);
        }
        return this;
    }

    @Override
    public void execute() {
        Dialog dialog = conversationStore.getActiveDialog();
        if (dialog != null) {
            String activeDialogId = dialog.getDialogId();
            // Case-insensitive, so ids that differ only in letter case still count as the active
            // dialog.
            if (activeDialogId.equalsIgnoreCase(dialogId)) {
                closeTask = new ResolveConversationTask(accountId, activeDialogId, dialog.getConversationId(), "Closed by Consumer");
                closeTask.setCallback(callback);
                EventBus.getInstance().post(closeTask);

            } else {
                Logger.error(TAG, "The dialog with this ID (" + dialogId + ") is not an active dialog");
            }
        } else {
            Logger.error(TAG, "No open dialog found. Aborting resolve conversation command.");
        }
    }
}
