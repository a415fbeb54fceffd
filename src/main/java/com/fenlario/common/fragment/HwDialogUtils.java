/*
 * Static helpers for alert dialogs built outside the fragments. One builds a themed builder with
 * custom title and message views. The other two give every existing dialog button the lato_regular
 * typeface, either on a dialog that is already shown or right after showing a builder.
 */
package com.fenlario.common.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenlario.common.feature.R;
import com.fenlario.common.util.FontUtils;

public class HwDialogUtils {

    @SuppressLint("InflateParams")
    public static AlertDialog.Builder createAlertDialogBuilder(final Activity activity,
                                                               String title,
                                                               String message,
                                                               boolean isCancellable) {

        // The builder is returned unshown so the caller can add buttons; passing it to
        // showAlertDialog then shows it with the button typeface applied.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.fenlarioDialogTheme);

        TextView titleText = (TextView) LayoutInflater.from(activity).inflate(R.layout.dialog_title,
                null);
        titleText.setText(title);
        builder.setCustomTitle(titleText)
                .setCancelable(isCancellable);

        TextView messageText = (TextView) LayoutInflater.from(activity).inflate(R.layout.dialog_message, null);
        messageText.setText(message);

        builder.setView(messageText);

        return builder;
    }

    @SuppressLint("InflateParams")
    public static void setDialogButtonTypeface(final Activity activity, AlertDialog dialog) {
        // The typeface is looked up once and shared by all three buttons.
        Typeface fenlarioTypeface = FontUtils.getTypeface(activity, "lato_regular");

        // getButton returns null for a button the dialog does not have, so only the buttons that
        // exist are changed.
        if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(fenlarioTypeface);
        }

        if (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTypeface(fenlarioTypeface);
        }

        if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(fenlarioTypeface);
        }
    }

    public static AlertDialog showAlertDialog(final Activity activity, AlertDialog.Builder builder) {
        // show creates and displays the dialog first, so its buttons exist before their typeface
        // is set.
        AlertDialog dialog = builder.show();
        Typeface fenlarioTypeface = FontUtils.getTypeface(activity, "lato_regular");

        if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(fenlarioTypeface);
        }

        if (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTypeface(fenlarioTypeface);
        }

        if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(fenlarioTypeface);
        }

        return dialog;
    }
}
