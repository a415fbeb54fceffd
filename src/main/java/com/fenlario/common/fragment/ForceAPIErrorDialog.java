/*
 * A dialog that lets a user pick an API path, an error code read by reflection from ErrorCodes,
 * and an error type, then stores the choice in IDeviceInfo. onCreateDialog inflates the layout,
 * fills both spinners, preselects any stored path and wires the OK button. onErrorTypeSelected
 * then reads the widgets and writes the path plus a combined "type:code" string. The widget fields
 * are assigned only in onCreateDialog, so onErrorTypeSelected must not run before it.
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.feature.R;
import com.fenlario.errors.ErrorCodes;
import com.fenlario.errors.ErrorType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;

public final class ForceAPIErrorDialog extends HwDialogFragment {
    /**
     * Tag of this dialog.
     */
    public static final String TAG = "ForceAPIErrorDialog";

    /**
     * These are assigned in onCreateDialog and read in onErrorTypeSelected. They stay null until
     * the dialog has been created.
     */
    private Spinner mApiPathSpinner, mSpinner;
    private RadioButton mAPI, mEXCEPTION, mVALIDATION;

    @Inject
    IDeviceInfo mDeviceInfo;

    /** Default Constructor.  */
    public ForceAPIErrorDialog() {
    }

    /**
     * This reselects a previously stored path. If no path is stored, or the stored one is not in
     * the list, the spinner keeps its first entry, "undefined".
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
        TreeSet<String> methods = new TreeSet<String>();

        Field[] fields = ErrorCodes.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            int modifiers = fields[i].getModifiers();
            // The modifiers must equal exactly public, static and final. A constant with any extra
            // modifier, such as transient or volatile, is left out.
            if ((modifiers == (Modifier.FINAL | Modifier.PUBLIC | Modifier.STATIC))) {
                try {
                    // Each entry is "value:name", so a field named X holding 42 becomes "42:X".
                    // The TreeSet orders entries as strings, so "100:Y" sorts before "42:X".
                    methods.add(fields[i].get(null).toString() + ":"
                            + fields[i].getName());
                } catch (Exception e) {
                    // A field whose value cannot be read or is null raises an exception here. It
                    // is printed and skipped, and the remaining fields are still added.
                    e.printStackTrace();
                }
            }
        }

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
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.force_api_error_dialog_content, null);
        mAPI = (RadioButton) contentView.findViewById(R.id.api);
        mEXCEPTION = (RadioButton) contentView.findViewById(R.id.exception);
        mVALIDATION = (RadioButton) contentView.findViewById(R.id.validation);
        RadioButton deeplinkButton = (RadioButton) contentView.findViewById(R.id.deeplink);

        mApiPathSpinner = (Spinner) contentView.findViewById(R.id.force_api_path_spinner);
        populateApiPathSpinner(mApiPathSpinner);

        mSpinner = (Spinner) contentView.findViewById(R.id.force_api_error_spinner);
        populateSpinner(mSpinner);

        TextView titleView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        titleView.setText(getString(R.string.force_api_error_dialog_title));

        // The null positive listener is replaced in the show listener below, so that OK saves the
        // selection before dismissing.
        builder.setCustomTitle(titleView)
                .setView(contentView).setPositiveButton(R.string.dialog_ok, null)
                .setNegativeButton(R.string.dialog_cancel, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(di -> {
            // AlertDialog creates its buttons only when shown, so getButton is called here rather
            // than straight after create.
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
        // The "undefined" sentinel becomes null, which is stored as the forced path.
        if (apiPath.equals("undefined")) {
            apiPath = null;
        }

        String code = (String) mSpinner.getSelectedItem();

        // DEEPLINK_EXCEPTION is the fallback when none of the three radio buttons is checked, for
        // example when the deeplink option is chosen.
        String errorType = ErrorType.DEEPLINK_EXCEPTION.name();
        if (mAPI.isChecked()) {
            errorType = ErrorType.DATA_LAYER_API_ERROR.name();
        }
        else if (mEXCEPTION.isChecked()) {
            errorType = ErrorType.EXCEPTION.name();
        }
        else if (mVALIDATION.isChecked()) {
            errorType = ErrorType.VALIDATION.name();
        }

        mDeviceInfo.setForcedErrorApiPath(apiPath);
        // With EXCEPTION checked and "42:X" selected, the stored code is "EXCEPTION:42:X".
        mDeviceInfo.setForcedErrorCode(errorType + ":" + code);
    }

}
