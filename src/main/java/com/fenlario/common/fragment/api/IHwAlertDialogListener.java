package com.fenlario.common.fragment.api;

/**
 * Dialog fragment listener interface. Used for callback after <br>
 * specific actions are pressed on Alert Dialog Fragments
 */
public interface IHwAlertDialogListener {
    /**
     * Cancelling the dialog has its own callback, separate from the negative button.
     */
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
    void onDialogCanceled();
}
