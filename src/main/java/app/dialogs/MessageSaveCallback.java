/*
 * Second step after processQueryMessages. It runs when the DB sequence update finishes and saves
 * the queried messages for the dialog through the controller's message repository, whatever the
 * update's result was. It then attaches SaveCompleteCallback so the original callback hears of
 * success once saving ends.
 */
package app.dialogs;

import java.util.ArrayList;

import com.evdedex.infra.DataCallback;
import tasks.Task;

class MessageSaveCallback implements Task.ResultListener<Boolean> {
    final DialogManager dialogManager;
    final Dialog dialog;
    /**
     * The list and the callback are raw types, so calls through them are unchecked.
     */
    final ArrayList messages;
    final boolean notifyChanges;
    final boolean persistSequence;
    final DataCallback callback;


    /**
     * Saves the queried messages of the dialog once its sequence was updated.
     * @param result Whether the sequence was updated in DB
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public void onResult(Boolean result) {
        // The brand id stored with the messages comes from the target, while the time store is
        // read by the dialog's brand id.
        String engagementBrandId = dialogManager.dataHub.getBrandIdByTarget(dialog.getTargetId());
        long lastSequenceTime = dialogManager.dataHub.timeStore.getTime(dialog.getBrandId());
        Task<Void> saveMessagesTask = dialogManager.dataHub.messageRepository.saveMessages(
                messages,
                engagementBrandId,
                dialog.getBrandId(),
                dialog.getTargetId(),
                dialog.getDialogId(),
                dialog.getConversationId(),
                lastSequenceTime,
                notifyChanges,
                persistSequence
        );
        saveMessagesTask.setResultListener(new SaveCompleteCallback(this)).execute();
    }

    MessageSaveCallback(DialogManager dialogManager, Dialog dialog, ArrayList messages, boolean notifyChanges, boolean persistSequence, DataCallback callback) {
        this.dialogManager = dialogManager;
        this.dialog = dialog;
        this.messages = messages;
        this.notifyChanges = notifyChanges;
        this.persistSequence = persistSequence;
        this.callback = callback;
    }
}
