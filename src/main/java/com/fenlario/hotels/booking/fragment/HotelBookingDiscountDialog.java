/*
 * Shows an alert dialog where the user enters, applies or removes a booking coupon. It keeps the
 * shared HotelBookingModel in step and reports each outcome to the host activity through
 * DiscountDialogListener. onAttach captures the host as the listener. onCreateDialog builds the
 * content, prefills the code and shows errors passed in the arguments. The positive button is
 * rewired once the dialog shows: a failed validation keeps the dialog open and restores the
 * previous coupon, while success notifies the listener and dismisses. The injected fields must be
 * set before onCreateDialog runs.
 */
package com.fenlario.hotels.booking.fragment;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.validation.Validator;

import javax.inject.Inject;
import javax.inject.Named;

public class HotelBookingDiscountDialog extends HwDialogFragment {
	@Inject
	@Named("couponValidator")
	Validator<BookingModel> couponValidator;

	@Inject
	HotelBookingModel hotelBookingModel;

	@Inject
	ErrorUtils errorUtils;
	
	@Inject
	DiscountCodeUtils discountCodeUtils;

	@Inject
    TrackingHelper trackingHelper7;
	
	/**
	 * Set in onAttach; the remove and submit clicks call it without a null check.
	 */
	private DiscountDialogListener listener;

	public interface DiscountDialogListener {
		void onDiscountApplied(String coupon);
		void onDiscountRemoved();
	}

	@Inject
	public HotelBookingDiscountDialog() {
		//Empty Constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Get the layout inflater
		LayoutInflater inflater = getActivity()
				.getLayoutInflater();

		// Pass null as the parent view because its going in the dialog layout
		final View contentView = inflater.inflate(
				R.layout.discount_dialog_content, null);
		final EditText discountCodeEntry = (EditText) contentView
				.findViewById(R.id.discount_code_entry);
		final TextView removeDiscountButton = (TextView) contentView
				.findViewById(R.id.discount_code_remove);
		
		// Hides the error label as soon as the user edits the code, so a stale error does not stay
		// beside new input.
		discountCodeEntry.addTextChangedListener(new HwTextWatcher(discountCodeEntry) {
			@Override
			public void afterTextChanged(Editable editable) {
				final TextView errorStatus = (TextView) contentView
						.findViewById(R.id.discount_code_error);
				if (errorStatus.getVisibility() == View.VISIBLE) {
					errorStatus.setVisibility(View.GONE);
				}
			}
		});

		// Removal clears the field and the model's coupon, notifies the host and closes without
		// validating.
		removeDiscountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				discountCodeEntry.setText("");
				hotelBookingModel.clearCoupon();
				listener.onDiscountRemoved();
				HotelBookingDiscountDialog.this.dismiss();
			}
		});
		
		// Prefill order: a coupon already on the model wins; otherwise an active promo code is
		// used only if no discount has been used yet. Example: model coupon "ABC" shows "ABC" and
		// the remove button.
		if (hotelBookingModel.getCouponCode() != null && !hotelBookingModel.getCouponCode().isEmpty()) {
			removeDiscountButton.setVisibility(View.VISIBLE);
			discountCodeEntry.setText(hotelBookingModel.getCouponCode());
		} else if(!discountCodeUtils.hasUsedDiscount(getActivity()) && discountCodeUtils.getActivePromoCode(getActivity()) != null){
    		discountCodeEntry.setText(discountCodeUtils.getActivePromoCode(getActivity()));
		}

		Bundle args = this.getArguments();
		// Applied after the prefill above, so a "PreviousCode" argument overrides both. Example:
		// model coupon "ABC" with PreviousCode "XYZ" shows "XYZ", with the remove button still
		// visible.
		if (args != null && args.getString("PreviousCode") != null) {
			discountCodeEntry.setText(args.getString("PreviousCode"));
		}

		// Errors from an earlier attempt, passed in the arguments, are shown when the dialog is
		// re-created.
		if (args != null && args.getSerializable("ResultError") != null) {
			showErrors(contentView, (ResultError)args.getSerializable("ResultError"));
		}
		
		// Both buttons get null listeners; the negative button still dismisses by default, and the
		// positive one is replaced once the dialog shows.
		builder.setTitle(R.string.discount_code_dialog_title).setView(
				contentView).setPositiveButton(
				R.string.discount_code_positive_button_text, null).setNegativeButton(
				R.string.discount_code_negative_button_text, null);

		// Create the AlertDialog object and return it
		final AlertDialog dialog = builder.create();

		// Override positive button for custom validation
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			// getButton returns the button only after the dialog is shown, hence the
			// OnShowListener. Setting a listener directly on the button stops the automatic
			// dismiss, so invalid input keeps the dialog open.
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button positiveButton = dialog
						.getButton(AlertDialog.BUTTON_POSITIVE);

				positiveButton.setOnClickListener(createSubmitListener(
						contentView, dialog, discountCodeEntry));
			}
		});

		// Show the soft keyboard when the entry field gains focus
		discountCodeEntry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Forces the soft keyboard visible whenever the code field gains focus.
				if (hasFocus) {
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		return dialog;
	}

	@Override
	public void onAttach(Activity activity) {
		// A host that does not implement DiscountDialogListener fails here at attach time with a
		// descriptive ClassCastException, rather than later on a click.
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the DiscountDialogListener so we can send events to the host
			listener = (DiscountDialogListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement DiscountDialogListener");
		}
	}
	
	/**
	 * Every error writes to the same label, so only the last error's text stays visible; an empty
	 * error list leaves the label untouched. API errors show the server's message, and the others
	 * map the error code through errorUtils.
	 */
	private void showErrors(View contentView, ResultError resultError){
		for (HwError hwError : resultError.getErrors()) {
			String errorKey = hwError.getErrorCode();
			final TextView errorStatus = (TextView) contentView
					.findViewById(R.id.discount_code_error);
			if(resultError.getErrorType() == ErrorType.API){
				errorStatus.setText(hwError.getMessage());
			} else {
				errorStatus.setText(errorUtils.getErrorMessage(getActivity(), errorKey));
			}
			errorStatus.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Creates an onClick listener for the submit button
	 * 
	 * @param dialogView
	 *            the view of the dialog box
	 * @param alertDialogToDismiss
	 *            the dialog object itself
	 * @param couponCode
	 *            the field holding the entered coupon code
	 * @return the onClick listener
	 */
	private View.OnClickListener createSubmitListener(final View dialogView,
			final AlertDialog alertDialogToDismiss, final EditText couponCode) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records the submit tap in eVar 12, with the page's tracking value as prefix.
				FragmentActivity hostActivity = getActivity();
				// Track the click event
                trackingHelper7.setEvar(hostActivity, 12, getOmnitureValue() + "hotel.billing:promo-layer:submit");

				// Validate the entered coupon code
				String previousCouponCode = hotelBookingModel.getCouponCode();
				// The validator reads the coupon from the model, so the entered text is stored
				// there before validating.
				hotelBookingModel
						.setCouponCode(couponCode.getText().toString());
				ResultError resultError = couponValidator
						.validate(hotelBookingModel);
				// On failure the previous coupon is restored, so the model never keeps a rejected
				// code.
				if (resultError.hasErrors()) {
					hotelBookingModel.setCouponCode(previousCouponCode);
					showErrors(dialogView, resultError);
				} else {
					// On success the validated code stays on the model and is passed to the host.
					listener.onDiscountApplied(hotelBookingModel.getCouponCode());
					alertDialogToDismiss.dismiss();
				}
			}
		};
	}
}
