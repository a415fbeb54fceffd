package com.fenlario.cars.booking.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.listeners.HwTextWatcher;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

/**
 * Dialog for entering or removing a car discount code. The host activity must implement
 * DiscountDialogListener, and the arguments must carry BookingModel.KEY.
 */
public final class CarsDetailsBookingDiscountDialog extends HwDialogFragment {
    public static final String TAG = "CarsBookingDiscountDialog";
    public static final String BUNDLE_PREVIOUS_CODE = "PreviousCode";
    public static final String BUNDLE_RESULT_ERROR = "ResultError";

    /**
     * onDialogPositiveClicked fires only after the code passes validation. onRemoveCodeClicked
     * fires after the coupon has been invalidated.
     */
    public interface DiscountDialogListener {
        void onDialogPositiveClicked(String discountCode);

        void onRemoveCodeClicked();
    }

    private CarBookingDataObject mBookingDataObject;
    private DiscountDialogListener mDiscountListener;

    @Inject
    @Named("couponValidator")
    Validator<BookingModel> mCouponValidator;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity, or a destroyed activity, leaves mDiscountListener
        // unset.
        if ((null != context) && (context instanceof Activity)) {
            Activity parentActivity = (Activity) context;

            if (parentActivity.isDestroyed())
                return;

            try {
                // Rethrown with the activity's name so the missing interface is visible in the
                // message.
                mDiscountListener = (DiscountDialogListener) parentActivity;
            } catch (ClassCastException e) {
                throw new ClassCastException(parentActivity.toString()
                        + " must implement DiscountDialogListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without this key mBookingDataObject stays null, and onCreateDialog reads it
            // unchecked, so callers must pass it.
            if (args.containsKey(BookingModel.KEY)) {
                mBookingDataObject = Parcels.unwrap(args.getParcelable(BookingModel.KEY));
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient configuration of the dialog box.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);

        // Get the layout inflater so we can bind the custom details from inflating the view.
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflate the custom layout of this dialog
        final View content = inflater.inflate(R.layout.car_discount_dialog_content, null);

        final EditText userInputDiscountCode = (EditText) content.findViewById(R.id.discount_code_entry);
        TextView removeCodeButton = content.findViewById(R.id.discount_code_remove);

        // Setup the dialog header to be a simple string
        TextView customTitle = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        customTitle.setText(getString(R.string.discount_code_dialog_title));

        // Add the text watcher so that errors can clear if the text changes.
        userInputDiscountCode.addTextChangedListener(new HwTextWatcher(userInputDiscountCode) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Looked up on each change; any edit hides an error that is showing.
                TextView errorTextView = content.findViewById(R.id.discount_code_error);

                if (errorTextView.getVisibility() == View.VISIBLE) {
                    errorTextView.setVisibility(View.GONE);
                }
            }
        });

        removeCodeButton.setOnClickListener(v -> {
            userInputDiscountCode.setText("");
            // The coupon is invalidated before the listener runs, so the host sees the cleared
            // state.
            mBookingDataObject.invalidateCoupon();
            mDiscountListener.onRemoveCodeClicked();
            dismiss();
        });

        // The remove button stays hidden unless a non-empty code is already stored; that code
        // prefills the field.
        if (mBookingDataObject.getCouponCode() != null && !mBookingDataObject.getCouponCode().isEmpty()) {
            removeCodeButton.setVisibility(View.VISIBLE);
            userInputDiscountCode.setText(mBookingDataObject.getCouponCode());
        }

        Bundle args = getArguments();
        // Runs after the stored-code prefill, so a previous code in the arguments wins over it.
        if(args != null && args.getString(BUNDLE_PREVIOUS_CODE) != null) {
            userInputDiscountCode.setText(args.getString(BUNDLE_PREVIOUS_CODE));
        }

        // If there were previous errors, pass them onto the dialog so they are displayed
        // accordingly.
        if(args != null && args.getSerializable(BUNDLE_RESULT_ERROR) != null) {
            // The cast assumes BUNDLE_RESULT_ERROR holds a ResultError.
            handleErrors(content, (ResultError) args.getSerializable(BUNDLE_RESULT_ERROR));
        }

        // Set the custom view for the dialog and then configure the buttons
        builder.setCustomTitle(customTitle)
                .setView(content)
                .setPositiveButton(R.string.discount_code_positive_button_text, null)
                .setNegativeButton(R.string.discount_code_negative_button_text, (dialog, which) -> {

                    // logic for the negative action, need to check is soft input was activated
                    final View carsCvvInput = getActivity().findViewById(R.id.cars_booking_review_cvv);
                    // toggleSoftInput flips the keyboard, so it is toggled only if the host's CVV
                    // field had focus.
                    if (null != carsCvvInput && carsCvvInput.isFocused()) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                });


        // Create the dialog and set the positive button's click handler once the dialog is
        // shown, so that the dialog only goes away when the entered code is valid.
        final AlertDialog dialog = builder.create();
        // getButton returns null until the dialog is shown, so the button can't be looked up
        // earlier.
        dialog.setOnShowListener(dialog1 -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(getDialogOnClickListener(content, dialog, userInputDiscountCode));

        });

        userInputDiscountCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Keeps the keyboard up while the code field has focus.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        return dialog;
    }

    /**
     * For the discount dialog, we need our own OnClickListener to handle the dialog closing
     * scenarios instead of just letting the dialog close/dismiss automatically.  The entered
     * code is validated first.
     *
     * @param content  the main view content for the dialog
     * @param dialog   the dialog to which this click handler is attached
     * @param codeText the user string input to the discount EditText field
     * @return the onClick listener to be appended to this particular dialog
     */
    private View.OnClickListener getDialogOnClickListener(final View content, final AlertDialog dialog, final EditText codeText) {
        return view -> {

            final FragmentActivity activity = getActivity();

            // Slot 12 gets the submit event for the solution type, and slot 15 gets the code as
            // entered.
            if (CarSolution.isOpaqueSolution(mBookingDataObject.getSelectedSolution())) { // For opaque solutions
                mTrackingHelper.setEvar(activity, 12, "car.billing.opaque:promo-layer:submit");
            } else {
                mTrackingHelper.setEvar(activity, 12, "car.billing.retail:promo-layer:submit");
            }

            // enter the string we have after any changes.  this string is what will be submitted on the Cars Booking page
            mTrackingHelper.setEvar(activity, 15, codeText.getText().toString());
            // Stored before validation because the validator reads the code from
            // mBookingDataObject. An invalid code stays stored after a failure.
            mBookingDataObject.setCouponCode(codeText.getText().toString());

            // Now validate and act accordingly
            final ResultError result = mCouponValidator.validate(mBookingDataObject);

            // We have errors, so we track a link and then handle the errors.
            if (result.hasErrors()) {
                // Tracking vars are sent and cleared only on failure; the success path leaves them
                // set.
                mTrackingHelper.trackLink(activity);
                mTrackingHelper.clearVars(activity);
                handleErrors(content, result);

            } else {
                // We have no errors and thus the dialog can be dismissed.
                mDiscountListener.onDialogPositiveClicked(mBookingDataObject.getCouponCode());
                // Dismissed only after the host has received the valid code.
                dialog.dismiss();
            }
        };
    }

    /**
     * Shows the validation errors of the entered discount code in the dialog's error view.
     *
     * @param content the view containing the error to be updated
     * @param result  the {@link ResultError} to be displayed
     */
    private void handleErrors(final View content, final ResultError result) {
        // Each error overwrites the same view, so only the last one stays visible. An empty list
        // leaves the view as it was.
        for (final HwError hwError : result.getErrors()) {
            final String errorCode = hwError.getErrorCode();
            TextView discountErrorTextView = content.findViewById(R.id.discount_code_error);

            // Data layer API errors are shown with the message received from the back-end,
            // other errors with the localized string for their error code
          if (result.getErrorType() == ErrorType.DATA_LAYER_API_ERROR){
                discountErrorTextView.setText(hwError.getErrorMessage());
            }
            else{
                discountErrorTextView.setText(ErrorUtils.getErrorStringForErrorCode(getActivity(), errorCode));
            }
            discountErrorTextView.setVisibility(View.VISIBLE);

        }

    }
}
