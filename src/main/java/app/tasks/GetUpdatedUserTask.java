/*
 * Requests the assigned agent's details at most once per connection. The task marks the connection
 * as user-updated and succeeds on every path, whether or not a request was sent.
 */
package app.tasks;

import android.text.TextUtils;

import controller.ChatController;
import app.dialogs.Dialog;
import logging.Logger;

public class GetUpdatedUserTask extends SocketTask {

    private static final String TAG = "k";

    private final ChatController dataManager;

    public GetUpdatedUserTask(ChatController dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void execute() {
        // A connection already flagged succeeds at once, with no logging and no request.
        if (dataManager.connectionController.getConnection(name).isUserUpdated()) {
            socketListener.onSuccess();
        } else {
            Logger.info(TAG, "Running get updated user task...");

            Dialog currentDialog = dataManager.dialogManager.getActiveDialog();

            if (currentDialog != null && currentDialog.isOpen()) {
                String assignedAgentId = currentDialog.getAssignedAgentId();

                if (TextUtils.isEmpty(assignedAgentId)) {
                    finishWithMessage("No assigned agent for current conversation");
                } else {
                    // The agent request is started but not awaited; the task succeeds right after
                    // it is launched.
                    new com.evdedex.messaging.network.http.AgentDetailsRequest(dataManager, currentDialog.getTargetId(), assignedAgentId, currentDialog.getDialogId(), false).execute();
                    finishWithMessage("Bringing assigned agent details...");
                }
            } else {
                finishWithMessage("No active conversation");
            }
        }
    }

    /**
     * Every path that is not skipped ends here, so the flag is set even when there is no dialog or
     * agent, and later runs take the early exit.
     */
    private void finishWithMessage(String msg) {
        Logger.debug(TAG, msg);
        dataManager.connectionController.getConnection(name).setUserUpdated(true);
        socketListener.onSuccess();
    }
}
