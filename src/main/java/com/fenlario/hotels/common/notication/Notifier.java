/*
 * Turns a ResultError into an alert: it picks a title resource and builds a message, reports the
 * error to tracking, then shows an HwAlertDialogFragment through the activity's fragment manager.
 * The fragment constructor delegates to the activity one using the fragment's activity, then keeps
 * the fragment, whose tracking value is preferred over the activity's. Messages come from fixed
 * strings for exceptions and generic API errors, and otherwise from string resources looked up by
 * name at run time.
 */
package com.fenlario.hotels.common.notication;

import com.fenlario.common.Vertical;
import com.fenlario.common.util.APIUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.omniture.OmnitureAttributes;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.omniture.TrackingHelper;

public class Notifier {
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	private HwFragmentActivity activity;
	private HwFragment fragment;
	private APIUtils apiUtils;
	private TrackingHelper trackingHelper;

	public Notifier(HwFragmentActivity activity, APIUtils apiUtils, TrackingHelper trackingHelper) {
		this.apiUtils = apiUtils;
		this.activity = activity;
		this.trackingHelper = trackingHelper;
		
		initialize();
	}

	private void initialize() {
	}

	public Notifier(HwFragment fragment, APIUtils apiUtils, TrackingHelper trackingHelper) {
		this((HwFragmentActivity) fragment.getActivity(), apiUtils, trackingHelper);
		this.fragment = fragment;
	}
	
	public void showError(ResultError resultError) {
		showError(resultError, null);
	}
	
	public void showError(ResultError resultError, HwAlertDialogFragment.OnAcknowledgeListener listener){
		int titleResourceId;
		
		StringBuilder builder = new StringBuilder();
		Vertical vertical = resultError.getVertical();

		// Branch order matters: a missing network takes precedence over any other exception
		// detail, and the 10002 check reads the first error, so an EXCEPTION result with the
		// network available needs a non-empty error list.
		if (ErrorType.EXCEPTION == resultError.getErrorType() && !this.activity.isNetworkAvailable()) {
			titleResourceId = R.string.no_nework_available_title;
			builder.append(activity.getString(R.string.no_nework_available_message));
		} else if (ErrorType.EXCEPTION == resultError.getErrorType() && ((HwError) resultError.getErrors().get(0)).getErrorCode().equals("10002")) {
			titleResourceId = R.string.session_timeout_title;
			builder.append(activity.getString(R.string.session_timeout_message));
		} else if (ErrorType.EXCEPTION == resultError.getErrorType()) {
			titleResourceId = R.string.result_error_EXCEPTION;
			builder.append(activity.getString(R.string.error_message_generic));
		} else if (ErrorType.DEEPLINK_EXCEPTION == resultError.getErrorType()) {
			titleResourceId = R.string.result_error_DEEPLINK_EXCEPTION;
			builder.append(activity.getString(R.string.error_message_deeplink));
		} else if (this.apiUtils.isGenericApiError(resultError)) {
			titleResourceId = R.string.result_error_API;
			builder.append(activity.getString(R.string.error_message_generic));
		} else {
			// The title resource is found by name, for example ErrorType VALIDATION looks up
			// result_error_VALIDATION; getIdentifier gives 0 when no such string exists.
			String titleResourceIdString = String.format("result_error_%s", resultError.getErrorType().name());
			titleResourceId = activity.getResources().getIdentifier(titleResourceIdString, "string", activity.getPackageName());
			
			for (int i = 0; i < resultError.getErrors().size(); i++) {
				HwError error = (HwError) resultError.getErrors().get(i);
				// need to get error message based on error type and api error code
				
				builder.append(ErrorType.VALIDATION == resultError.getErrorType() 
						? getErrorMessage(error, vertical) 
						: error.getErrorMessage());
				// Errors are joined with the platform line separator, with none after the last
				// one.
				if (i != resultError.getErrors().size() - 1){
					builder.append(LINE_SEPARATOR);
				}
			}
		}
		// Tracking runs on every path, before the dialog is shown.
		OmnitureAttributes omnitureAttributeProvider = (fragment != null) ? fragment : activity;
		trackingHelper.trackActivityError(activity, resultError, omnitureAttributeProvider.getOmnitureValue());
		
		// The three-argument newInstance passes no positive label, so the dialog gets a single OK
		// button that calls the listener's onAcknowledged.
		HwAlertDialogFragment.newInstance(
				titleResourceId, builder.toString(), listener).show(
				activity.getSupportFragmentManager(), "dialog");
	}
	
	private String getErrorMessage(HwError error, Vertical vertical) {
		int resourceId;
		
		// Lookup order for code 42 with a vertical is error_message_42_ followed by the vertical
		// name in lower case, then error_message_42, then the generic message; without a vertical
		// the first step is skipped.
		if (null != vertical) {
			String resourceName = String.format("error_message_%s_%s", error.getErrorCode(), vertical.name().toLowerCase());
			resourceId = activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName());
			if (0 == resourceId) { // not found
				// fall back
				resourceName = String.format("error_message_%s", error.getErrorCode());
				resourceId = activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName());
			}
		} else {
			String resourceName = String.format("error_message_%s", error.getErrorCode());
			resourceId = activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName());
		}
		
		if (0 == resourceId) { // not found
			// fall back to generic error message
			return activity.getString(R.string.error_message_generic);
		} else {
			return activity.getString(resourceId);
		}
	}
}
