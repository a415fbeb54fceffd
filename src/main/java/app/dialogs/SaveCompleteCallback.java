/*
 * Last step of the save chain: once the messages are saved, it passes the dialog to the callback
 * held by MessageSaveCallback and logs how many messages were saved.
 */
package app.dialogs;

import tasks.Task;
import logging.Logger;

class SaveCompleteCallback implements Task.ResultListener<Void> {
    final MessageSaveCallback messageSaveCallback;

    @SuppressWarnings({"unchecked"})
    @Override
    public void onResult(Void result) {
        messageSaveCallback.callback.onSuccess(messageSaveCallback.dialog);
        Logger.d(DialogManager.TAG, "Finished saving " + messageSaveCallback.messages.size() + " messages for dialog id " + messageSaveCallback.dialog.getDialogId());
    }

    SaveCompleteCallback(MessageSaveCallback messageSaveCallback) {
        this.messageSaveCallback = messageSaveCallback;
    }
}
