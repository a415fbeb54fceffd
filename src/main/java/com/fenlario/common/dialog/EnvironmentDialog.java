/*
 * Lets the user pick an Environment from a spinner and applies it through
 * Configuration.setEnvironment. A listener is then told of the change. The positive button's
 * handler is replaced once the dialog is shown, so pressing it runs saveEnvironment and then
 * dismisses. The negative button just closes without saving.
 */
package com.fenlario.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.fenlario.common.Configuration;
import com.fenlario.common.Environment;
import com.fenlario.hotels.R;

public class EnvironmentDialog extends DialogFragment {

    public interface EnvironmentChangeListener { void onEnvironmentChanged(); }

    private View contentView;
    private EnvironmentChangeListener listener;

    public EnvironmentDialog() { }

    /**
     * A listener passed here is lost if the system recreates the fragment. saveEnvironment then
     * falls back to the activity.
     */
    public EnvironmentDialog(EnvironmentChangeListener listener) { this.listener = listener; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get content view
        contentView = getActivity().getLayoutInflater().inflate(R.layout.environment_dialog_content,
                null);

        builder.setTitle(R.string.environment_dialog_title)
               .setView(contentView)
               .setPositiveButton(R.string.dialog_positive, null)
               .setNegativeButton(R.string.dialog_negative, null);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(
                new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // getButton only returns the buttons once the dialog is showing, which is
                        // why the handler is attached inside onShow.
                        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        saveEnvironment();
                                        alertDialog.dismiss();
                                    }
                                }
                        );
                    }
                }
        );

        return alertDialog;
    }

    /** Applies the environment selected in the spinner and notifies the listener. */
    public void saveEnvironment() {
        // contentView is set in onCreateDialog, so this method only works after the dialog has
        // been created.
        Spinner envSpinner = (Spinner) this.contentView.findViewById(R.id.env_spinner_options);
        String selectedEnvironment = (String) envSpinner.getSelectedItem();
        // valueOf needs the spinner text to match an Environment constant name exactly; any other
        // text throws IllegalArgumentException.
        Environment env = Environment.valueOf(selectedEnvironment);
        Configuration.setEnvironment(env);
        // When no listener was passed in, an activity that implements the interface is used and
        // cached in the field for later calls.
        if (listener == null && getActivity() instanceof EnvironmentChangeListener) {
            listener = (EnvironmentChangeListener) getActivity();
        }
        if (listener != null) {
            listener.onEnvironmentChanged();
        }
    }
}
