/*
 * Shows a confirmation dialog for clearing message history: newInstance stores the target id in
 * the fragment arguments, onCreateDialog reads it back, and the positive button asks the messaging
 * controller to clear the history for that id, while the negative button only dismisses the
 * dialog.
 */
package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import messaging.MessagingManager;

import app.resources.StringResources;

public class ClearHistoryConfirmationDialog extends DialogFragment {

    /**
     * Passing the id through the arguments bundle rather than a field lets it survive the system
     * recreating the fragment.
     */
    public static ClearHistoryConfirmationDialog newInstance(String targetId) {
        ClearHistoryConfirmationDialog dialog = new ClearHistoryConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("target_id", targetId);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads with the same "target_id" key that newInstance writes, so the two keys must stay
        // identical.
        final String targetId = getArguments().getString("target_id");

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.lp_clear_history_dialog_title)
                .setMessage(StringResources.lp_clear_history_dialog_message)
                .setPositiveButton(StringResources.lp_clear_history_dialog_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MessagingManager.getInstance().getController().clearHistory(targetId);
                    }
                })
                .setNegativeButton(StringResources.lp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create();
    }
}
