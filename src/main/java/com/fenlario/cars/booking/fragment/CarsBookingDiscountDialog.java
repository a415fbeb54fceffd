/*
 * Dialog for entering, changing or removing a discount code on a car booking. onCreate takes the
 * booking from the fragment arguments, and the hosting activity, cast in onAttach, receives
 * results through DiscountDialogListener. Submitting stores the entered code on the booking and
 * runs couponValidator: errors are shown inside the dialog and keep it open, while success reports
 * the code and dismisses. Arguments can also carry a previous code and a ResultError, so a
 * reopened dialog shows the earlier entry and its messages.
 */
package com.fenlario.cars.booking.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.validation.Validator;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

public class CarsBookingDiscountDialog extends HwDialogFragment
{
    @Inject @Named("couponValidator") Validator<BookingModel> couponValidator;

    @Inject ErrorUtils errorUtils;

    @Inject DiscountCodeUtils discountCodeUtils;

    @Inject TrackingHelper trackingHelper2;

    /**
     * The hosting activity must implement this interface; onAttach throws otherwise.
     */
    public interface DiscountDialogListener
    {
        public void onDiscountApplied(String couponCode);

        public void onDiscountRemoved();
    }

    private DiscountDialogListener listener;
    private CarBookingDataObject bookingData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey("CarBookingDataObject"))
            {
                // The booking is required: onCreateDialog and both click listeners read it without
                // a null check.
                bookingData = Parcels.unwrap(args.getParcelable("CarBookingDataObject"));
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The root is null because the AlertDialog supplies the parent through setView.
        final View content = inflater.inflate(R.layout.discount_dialog_content, null);
        final EditText codeEntry = (EditText) content.findViewById(R.id.discount_code_entry);
        final TextView removeView = (TextView) content.findViewById(R.id.discount_code_remove);

        codeEntry.addTextChangedListener(new HwTextWatcher(codeEntry)
            {
                @Override
                public void afterTextChanged(Editable editable)
                {
                    // Any edit hides a visible error, so an old message does not stay beside a new
                    // code.
                    final TextView errorView = (TextView) content.findViewById(R.id.discount_code_error);
                    if (errorView.getVisibility() == View.VISIBLE)
                    {
                        errorView.setVisibility(View.GONE);
                    }
                }
            });

        removeView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Remove clears the field and the booking's code and notifies the listener
                    // before dismissing; no validation runs.
                    codeEntry.setText("");

                    bookingData.clearCouponCode();
                    listener.onDiscountRemoved();

                    dismiss();
                }
            });

        // The remove action appears only when the booking already has a non-empty code.
        if (bookingData.getCouponCode() != null && !bookingData.getCouponCode().isEmpty())
        {
            removeView.setVisibility(View.VISIBLE);
            codeEntry.setText(bookingData.getCouponCode());
        }

        Bundle args = getArguments();
        if (args != null)
        {
            // Set after the booking's code, so a previous code from the arguments wins in the
            // field.
            if (args.getString("PreviousCode") != null)
            {
                codeEntry.setText(args.getString("PreviousCode"));
            }

            if (args.getSerializable("ResultError") != null)
            {
                // Errors from the arguments are shown while the dialog is built, so a reopened
                // dialog displays them at once.
                showErrors(content, (ResultError) args.getSerializable("ResultError"));
            }
        }

        builder.setTitle(R.string.discount_code_dialog_title)
               .setView(content)
               .setPositiveButton(R.string.discount_code_positive_button_text, null) //enable after dialog is shown
               .setNegativeButton(R.string.discount_code_negative_button_text, null);

        final AlertDialog dialog = builder.create();
        // getButton gives no button until the dialog is shown, which is why the submit listener is
        // attached in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                //override listener here to avoid dialog immediately closing
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                      .setOnClickListener(createSubmitListener(content, dialog, codeEntry));
            }
        });

        codeEntry.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View v, boolean hasFocus)
                {
                    if (hasFocus)
                    {
                        // Forces the soft keyboard up whenever the code field gains focus.
                        dialog.getWindow().setSoftInputMode(
                                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });

        return dialog;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (DiscountDialogListener) activity;
        } catch (ClassCastException ex)
        {
            // Rethrown with a message that names the activity, so the missing interface is
            // obvious.
            throw new ClassCastException(activity.toString()
                                         + " must implement DiscountDialogListener");
        }
    }

    private void showErrors(View content, ResultError resultError)
    {
        // All errors write into the same view, so when there are several, only the last message
        // stays visible.
        for (HwError error : resultError.getErrors())
        {
            final String errorCode = error.getErrorCode();
            final TextView errorView = (TextView) content.findViewById(R.id.discount_code_error);

            // API errors carry their own message text; other error types map the code to a message
            // through errorUtils.
            if (resultError.getErrorType() == ErrorType.API)
            {
                errorView.setText(error.getErrorMessage());
            }
            else
            {
                errorView.setText(errorUtils.getErrorMessage(getActivity(), errorCode));
            }

            errorView.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener createSubmitListener(final View content,
                                                      final AlertDialog dialog,
                                                      final EditText codeEntry)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentActivity activity = getActivity();

                String opacityCode = bookingData.getSelectedCar().getOpacityCode();

                // Opacity code "O", in any case, selects the opaque tracking value; any other code
                // counts as retail.
                String omnitureCode = opacityCode.equalsIgnoreCase("O") ? "car.billing.opaque:promo-layer:submit" : "car.billing.retail:promo-layer:submit";
                trackingHelper2.setEvar(activity, 12, omnitureCode);

                // Variable 15 records the raw entered code before validation.
                trackingHelper2.setEvar(activity, 15, codeEntry.getText().toString());

                // Stored before validation so the validator checks the booking with the new code;
                // on failure the booking keeps the rejected code.
                bookingData.setCouponCode(codeEntry.getText().toString());

                ResultError resultError = couponValidator.validate(bookingData);
                // The tracked link is sent only on the error path, and the dialog stays open
                // showing the messages.
                if (resultError.hasErrors())
                {
                    trackingHelper2.trackOtherLink(activity);
                    trackingHelper2.clearVars(activity);

                    showErrors(content, resultError);
                }
                else
                {
                    // The dialog closes only here, because the button's default dismiss-on-click
                    // was replaced.
                    listener.onDiscountApplied(bookingData.getCouponCode());
                    dialog.dismiss();
                }
            }
        };
    }
}
