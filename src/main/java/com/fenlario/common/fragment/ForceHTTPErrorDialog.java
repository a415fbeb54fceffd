/*
 * A dialog that lets a user pick an API path and an HTTP status, then stores both in IDeviceInfo
 * as the forced error path and code. onCreateDialog builds the view, fills the path spinner with
 * the shared list, preselecting any stored path, and fills the status spinner with a fixed set. OK
 * runs onErrorTypeSelected, which needs the spinner fields that only onCreateDialog assigns.
 */
package com.fenlario.common.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.feature.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;

public final class ForceHTTPErrorDialog extends HwDialogFragment {
    /**
     * Tag of this dialog.
     */
    public static final String TAG = "ForceHTTPErrorDialog";

    /**
     * These are assigned in onCreateDialog and read by onErrorTypeSelected. They stay null before
     * the dialog is created.
     */
    private Spinner mApiPathSpinner, mSpinner;

    @Inject
    IDeviceInfo mDeviceInfo;

    /** Default Constructor.  */
    public ForceHTTPErrorDialog() {
    }

    /**
     * A stored path is reselected only if it appears in the list. Otherwise the first entry,
     * "undefined", stays selected.
     */
    private void populateApiPathSpinner(Spinner spinner) {
        List<String> apiPath = ForceAPIPath.getApiPaths();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                            android.R.layout.simple_spinner_item, apiPath);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        String forcedErrorApiPath = mDeviceInfo.getForcedErrorApiPath();
        if (forcedErrorApiPath != null) {
            int i = apiPath.indexOf(forcedErrorApiPath);
            if (i >= 0) {
                spinner.setSelection(i);
            }
        }
    }

    private void populateSpinner(Spinner spinner) {
        // Make sure there is no dups and items are sorted
        TreeSet<String> methods = new TreeSet<String>(Arrays.asList("400 - Bad Request", "401 - Unauthorized", "403 - Forbidden", "404 - Not found",
                "406 - Not Acceptable", "407 - Proxy Authentication Required", "408 - Request Timeout",
                "428 - Precondition Required", "500 - Server error", "502 - Bad gateway", "503 - Service unavailable"));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, new ArrayList<>(methods));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** {@inheritDoc} */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.force_http_error_dialog_content, null);

        mApiPathSpinner = (Spinner) contentView.findViewById(R.id.force_api_path_spinner);
        populateApiPathSpinner(mApiPathSpinner);

        mSpinner = (Spinner) contentView.findViewById(R.id.force_api_error_spinner);
        populateSpinner(mSpinner);

        TextView titleView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        titleView.setText(getString(R.string.force_http_error_dialog_title));

        // The positive button starts with no listener. Its handler is attached once the dialog is
        // shown.
        builder.setCustomTitle(titleView)
                .setView(contentView).setPositiveButton(R.string.dialog_ok, null)
                .setNegativeButton(R.string.dialog_cancel, null);
        final AlertDialog dialog = builder.create();
        // Replace the positive button's click handling so the selection is applied
        // before the dialog is dismissed
        dialog.setOnShowListener(di -> {
            // AlertDialog creates its buttons only when shown, so getButton is called in the show
            // listener.
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(v -> {
                onErrorTypeSelected();
                dialog.dismiss();
            });
        });

        return dialog;
    }

    public void onErrorTypeSelected() {
        String apiPath = (String) mApiPathSpinner.getSelectedItem();
        // The "undefined" sentinel is stored as a null path.
        if (apiPath.equals("undefined")) {
            apiPath = null;
        }

        String code = (String) mSpinner.getSelectedItem();
        mDeviceInfo.setForcedErrorApiPath(apiPath);
        // Choosing "404 - Not found" stores "HTTP:404 - Not found".
        mDeviceInfo.setForcedErrorCode("HTTP:" + code);
    }

}
