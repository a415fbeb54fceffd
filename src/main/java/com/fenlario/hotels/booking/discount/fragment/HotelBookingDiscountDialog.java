package com.fenlario.hotels.booking.discount.fragment;

import android.annotation.SuppressLint;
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

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.HotelBookingModel;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

/**
 * A dialog that requests and lets the user input a discount code in Hotel Booking.
 */
public final class HotelBookingDiscountDialog extends HwDialogFragment {
    public static final String TAG = "HotelBookingDiscountDialog";
    public static final String CODE_KEY = "discount_code_key";

    // Bundle Constants
    public static final String BUNDLE_PREVIOUS_CODE = "PreviousCode";
    public static final String BUNDLE_RESULT_ERROR = "ResultError";

    /**
     * Set from the arguments in onCreate and again in onCreateDialog. Button clicks change this
     * object in place and pass it to the listener.
     */
    private HotelBookingModel mBookingDataObject;
    private DiscountDialogListener mDiscountListener;

    @Inject
    @Named("couponValidator")
    Validator<BookingModel> mCouponValidator;

    /**
     * Called when a fragment is first attached to its context.
     * onCreate(Bundle) will be called after this.
     *
     * @param activity Parent activity
     */
    @Override
    public void onAttach(final Context activity) {
        super.onAttach(activity);

        // Only a live Activity becomes the listener. Any other Context leaves mDiscountListener
        // null.
        if (activity instanceof Activity && !((Activity) activity).isDestroyed()) {
            // Activity is responsible to implement the callbacks
            try {
                mDiscountListener = (DiscountDialogListener) activity;
            } catch (final ClassCastException e) {
                // The cast failure is rethrown with a message naming the context that lacks the
                // interface.
                throw new ClassCastException(activity.toString() + " must implement "
                        + "DiscountDialogListener");
            }
        }
    }

    /**
     * Called to do initial creation of a fragment.
     * This is called after onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup,
     * Bundle).
     *
     * @param savedInstanceState Bundle of saved values if there is any
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        // The model is read only when the arguments carry BookingModel.KEY.
        if (bundle != null && bundle.containsKey(BookingModel.KEY)) {
            mBookingDataObject = Parcels.unwrap(bundle.getParcelable(BookingModel.KEY));
        }
    }

    /**
     * Creates the discount code dialog.
     *
     * @param savedInstanceState Bundle of saved values if there is any
     * @return Dialog dialog box
     */
    @SuppressLint("InflateParams") // necessary to be able to send null viewRoot to AlertDialog.Builder
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());

        final View contentView = inflater.inflate(R.layout.hotel_discount_dialog_content, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.discount_code_entry);
        final TextView removeCodeButton = (TextView) contentView.findViewById(R.id.discount_code_remove);
        editText.addTextChangedListener(new HwTextWatcher(editText) {
            @Override
            public void afterTextChanged(final Editable s) {
                final TextView errorLabel = (TextView) contentView.findViewById(R.id.discount_code_error);

                // clear error message when user starts editing the code
                if (errorLabel.getVisibility() == View.VISIBLE) {
                    errorLabel.setVisibility(View.GONE);
                }
            }
        });

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A code passed from an earlier attempt is restored here. A non-empty coupon on the
            // model, set further down, replaces it.
            if (bundle.getString(BUNDLE_PREVIOUS_CODE) != null) {
                editText.setText(bundle.getString(BUNDLE_PREVIOUS_CODE));
            }

            // An error passed in the arguments is shown as soon as the dialog opens.
            if (bundle.getSerializable(BUNDLE_RESULT_ERROR) != null) {
                handleErrors(contentView, (ResultError) bundle.getSerializable(BUNDLE_RESULT_ERROR));
            }

            // Replaces the copy unwrapped in onCreate with a fresh one from the same arguments.
            mBookingDataObject = Parcels.unwrap(bundle.getParcelable(BookingModel.KEY));

            if (mBookingDataObject != null && mBookingDataObject instanceof HotelBookingDataObject) {
                final HotelBookingDataObject hotelBookingDataObject = (HotelBookingDataObject) mBookingDataObject;
                final HotelSolution.SolutionType solutionType = hotelBookingDataObject.getSolutionType();

                //Opaque solution type.
                if (solutionType == HotelSolution.SolutionType.OPAQUE) {
                    mOmnitureAppMode = "opaque";
                } //Retail solution type.
                else if (solutionType == HotelSolution.SolutionType.RETAIL
                        || solutionType == HotelSolution.SolutionType.EXPEDIA_RATE
                        || solutionType == HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE) {
                    mOmnitureAppMode = "retail";
                }
            }
        }

        // Clears the field and the model's coupon, notifies the listener, then closes.
        removeCodeButton.setOnClickListener(view -> {
            editText.setText("");
            mBookingDataObject.invalidateCoupon();
            mDiscountListener.onRemoveCodeClicked(mBookingDataObject);
            dismiss();
        });

        // The remove button appears only when the model already has a non-empty coupon.
        if (mBookingDataObject.getCouponCode() != null && !mBookingDataObject.getCouponCode().isEmpty()) {
            removeCodeButton.setVisibility(View.VISIBLE);
            editText.setText(mBookingDataObject.getCouponCode());
        }

        final TextView titleTextView =
                (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        titleTextView.setText(getString(R.string.hotel_discount_code_dialog_title));

        // A null positive listener is passed so the real one can be attached in onShow.
        builder.setCustomTitle(titleTextView)
                .setView(contentView)
                .setPositiveButton(R.string.hotel_discount_code_positive_button_text, null)
                .setNegativeButton(R.string.hotel_discount_code_negative_button_text, (dialog, id) -> {
                    // if the CVV field has focus when cancelled, toggle the keyboard
                    View guestInfoCvv = mDiscountListener.getCVVView();
                    if (guestInfoCvv != null && guestInfoCvv.isFocused()) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                });

        // Create the AlertDialog object and return it
        final AlertDialog dialog = builder.create();
        // getButton returns the button only after the dialog is shown. Setting the listener here
        // stops the default close-on-click, so the dialog stays open when validation fails.
        dialog.setOnShowListener(dialogInterface ->
                dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(getDialogOnClickListener(contentView, dialog, editText))
        );

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Keeps the soft keyboard up while the code field has focus.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        return dialog;
    }

    @Inject
    public HotelBookingDiscountDialog() {
    }

    /**
     * Get dialog on click listener
     * @param contentView view to display errors on
     * @param dialog dialog to dismiss when the code is valid
     * @param editText field holding the entered discount code
     * @return listener for the positive button
     */
    private View.OnClickListener getDialogOnClickListener(View contentView, AlertDialog dialog, EditText editText) {
        // Tracking runs before validation, so every submit is recorded whatever the outcome. The
        // entered code is written to the model before it is checked, so an invalid code stays on
        // the model after a failure.
        return view -> {
            // use activity, not fragment
            final FragmentActivity activity = getActivity();

            // tracking - set the app state
            mTrackingHelper.setAppState(activity, getOmnitureAppState());

            // tracking - set the "this is the dialog state" and indicate they pressed submit
            String omnitureAppState = getOmnitureAppState();
            // If the app state is "S", evar 12 becomes "S:promo-layer:submit".
            mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":promo-layer:submit");

            // need to get the code from the edit text, might contain an invalid discount code
            final String newDiscountCode = editText.getText().toString();

            // tracking - save the discount code they entered into evar15
            mTrackingHelper.setEvar(activity, 15, newDiscountCode);

            // set the new discount code
            mBookingDataObject.setCouponCode(newDiscountCode);

            // check to see if the discount code is valid
            ResultError error = mCouponValidator.validate(mBookingDataObject);

            // The validator must return a non-null ResultError; an empty one counts as success.
            if (!error.hasErrors()) {
                mDiscountListener.onDialogPositiveClicked(mBookingDataObject);
                dialog.dismiss();
            } else {
                handleErrors(contentView, error);
            }
        };
    }

    /**
     * Handle errors from a response.
     *
     * @param dialogView  View to display errors on
     * @param resultError an Error object containing data about any error condition that occurred
     */
    private void handleErrors(final View dialogView, final ResultError resultError) {
        // Every error writes to the same label, so only the last error's text stays visible.
        for (final HwError error : resultError.getErrors()) {
            final String errorCode = error.getErrorCode();
            final TextView errorLabel = (TextView) dialogView.findViewById(R.id.discount_code_error);
            // API errors show the server's message. Other types map the error code to a local
            // string.
            if (resultError.getErrorType() == ErrorType.DATA_LAYER_API_ERROR) {
                errorLabel.setText(error.getErrorMessage());
            } else {
                errorLabel.setText(ErrorUtils.getErrorStringForErrorCode(getActivity(), errorCode));
            }
            errorLabel.setVisibility(View.VISIBLE);
        }
    }

    public interface DiscountDialogListener {
        /**
         * Method is called when the discount dialog positive button is clicked.
         *
         * @param booking booking data object that needs to be modified.
         */
        void onDialogPositiveClicked(final HotelBookingModel booking);

        /**
         * Method is called when the remove coupon code button is clicked.
         *
         * @param booking booking data object that needs to be modified.
         */
        void onRemoveCodeClicked(final HotelBookingModel booking);

        /**
         * Returns the CVV view which is required to determine focus.
         */
        View getCVVView();
    }
}
