/*
 * Builds a one-button warning dialog that reuses the clear-history title with a message telling
 * the user to end the conversation first; pressing OK only closes it.
 */
package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.resources.StringResources;

public class ConversationIsActiveWarningDialog extends DialogFragment {

    public static ConversationIsActiveWarningDialog newInstance() {
        ConversationIsActiveWarningDialog dialog = new ConversationIsActiveWarningDialog();
        Bundle bundle = new Bundle();
        // The bundle is empty, and onCreateDialog reads no arguments.
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.lp_clear_history_dialog_title)
                .setMessage(StringResources.lp_end_conversation_first)
                .setPositiveButton(StringResources.lp_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create();
    }
}
