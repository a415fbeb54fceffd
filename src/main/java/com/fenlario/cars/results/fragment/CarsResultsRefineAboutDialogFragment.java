/*
 * Shows a dialog with the refine screen's about text: a custom title view, a content view from a
 * layout, one negative button and a key listener for back. After the dialog is shown, onStart
 * looks up the platform's button panel by name and removes its divider.
 */
package com.fenlario.cars.results.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.fragment.HwDialogFragment;

public final class CarsResultsRefineAboutDialogFragment extends HwDialogFragment {

    public static final String TAG = "com.fenlario.cars.results.fragment.CarsResultsRefineAboutDialogFragment";

    /**
     * Views are inflated with a null parent because the dialog has no container yet, and the lint
     * warning for that is silenced here.
     */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String title = getString(R.string.cars_results_filter_about_dialog_title);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View contentView = inflater.inflate(R.layout.car_results_refine_about_dialog_layout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);

        if (title != null) {
            TextView titleView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
            titleView.setText(title);
            builder.setCustomTitle(titleView);
        }

        // The button cancels the dialog, so a cancel listener, if one is set, is notified. The
        // back key takes a different path below.
        DialogInterface.OnClickListener negativeClickListener = (dialogListener, which) -> dialogListener.cancel();

        // capture the back button press which is considered a "Cancel" button
        DialogInterface.OnKeyListener dialogOnKeyListener = (dialogListener, keyCode, event) -> {
            // Only the first back event closes the dialog, so holding the key does not repeat it.
            // Back uses dismiss, so no cancel listener is told. Only back events are marked as
            // handled; other keys pass through.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                dialogListener.dismiss();
            }

            return keyCode == KeyEvent.KEYCODE_BACK;
        };

        builder.setView(contentView)
                .setNegativeButton(getString(R.string.dialog_positive), negativeClickListener)
                .setOnKeyListener(dialogOnKeyListener);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getIdentifier returns 0 when no such id exists, so the panel lookup is skipped on
        // platforms without a view named buttonPanel.
        final int buttonPanelResourceId = getActivity().getResources().getIdentifier("buttonPanel", "id", "android");
        if (buttonPanelResourceId > 0) {
            // super.onStart shows the dialog, so its window views exist by the time this runs.
            final View buttonPanel = getDialog().getWindow().findViewById(buttonPanelResourceId);
            // The class must be exactly LinearLayout. A subclass fails the equals test and keeps
            // its divider.
            if (buttonPanel != null && buttonPanel.getClass().equals(LinearLayout.class)) {
                ((LinearLayout) buttonPanel).setDividerDrawable(null);
            }
        }
    }

    /**
     * Takes no arguments and sets no argument bundle on the fragment.
     */
    public static CarsResultsRefineAboutDialogFragment newInstance() {
        return new CarsResultsRefineAboutDialogFragment();
    }
}
