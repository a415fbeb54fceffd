package com.fenlario.common.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.feature.R;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.fragment.api.IHwFragment;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;

import java.util.Locale;

/**
 * Turns a ResultError into a title and message, records it with the tracking helper and shows it
 * in the activity's alert dialog.
 */
public class Notifier {
    // Constants
    static final String ERROR_CODE_FORMAT = "error_message_%s";
    /**
     * Filled with the error code and the lowercased vertical name, for example
     * error_message_3018_car.
     */
    static final String ERROR_CODE_FORMAT_VERTICAL = "error_message_%s_%s";
    static final String RESULT_ERROR_FORMAT = "result_error_%s";
    /**
     * Two of these go between messages, leaving a blank line.
     */
    private static final String MESSAGE_DELIMITER = System.getProperty("line.separator");

    // Member variables.
    private HwBaseActivity mActivity;
    private IHwOmnitureHelper mTrackingHelper;
    private IHwFragment mFragment;

    /**
     * Initializes a new instance of the Notifier class.
     *
     * @param activity       The context used for methods like getting the application resources.
     * @param trackingHelper The omniture helper class.
     */
    public Notifier(HwBaseActivity activity, IHwOmnitureHelper trackingHelper) {
        this.mActivity = activity;
        this.mTrackingHelper = trackingHelper;
        init();
    }

    /**
     * Initializes a new instance of the Notifier class.
     *
     * @param fragment       The fragment used for methods like getting the application resources.
     * @param trackingHelper The omniture helper class.
     */
    public Notifier(IHwFragment fragment, IHwOmnitureHelper trackingHelper) {
        // The fragment's activity is cast to HwBaseActivity, so the fragment must be attached to
        // one. mFragment is set after init() runs.
        this((HwBaseActivity) fragment.getActivity(), trackingHelper);
        this.mFragment = fragment;
    }

    private void init() {
    }

    /**
     * Shows error dialog.
     *
     * @param errorType        The error type.
     * @param errorMessageCode The error message code.
     */
    @SuppressWarnings("static-method")
    public void show(ErrorType errorType, String errorMessageCode) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(errorType);
        resultError.rejectError(errorMessageCode);
        show(resultError);
    }

    /**
     * Shows error dialog.
     *
     * @param resultError The resultError.
     */
    public void show(ResultError resultError) {
        show(resultError, null);
    }

    public void show(ResultError resultError, IHwAlertDialogListener listener) {
        show(resultError, listener, null, null);
    }

    /**
     * Shows error dialog.
     *
     * @param resultError The resultError.
     */
    public void show(ResultError resultError, IHwAlertDialogListener listener, String positiveText, String negativeText) {
        // The first matching branch sets both title and message; later branches rely on earlier
        // ones having handled the null error list.
        int errorTitleResId = 0;
        StringBuilder errorString = new StringBuilder();

        View.OnClickListener clickAction = null;
        int linkIndexStart = -1;
        int linkIndexEnd = -1;
        Vertical vertical = resultError.getVertical();

        // If we don't have any errors add generic error messages.
        if ((ErrorType.EXCEPTION == resultError.getErrorType() || ErrorType.DATA_LAYER_API_ERROR == resultError.getErrorType()) && (resultError.getErrors() == null || resultError.getErrors().isEmpty())) {
            errorTitleResId = R.string.result_error_DATA_LAYER_API_ERROR;
            errorString.append(mActivity.getString(R.string.error_message_generic));
        }
        else if ((ErrorType.EXCEPTION == resultError.getErrorType() || ErrorType.DATA_LAYER_API_ERROR == resultError.getErrorType()) && resultError.getErrors().get(0).getErrorCode().equals("70010")) {
            errorTitleResId = R.string.no_nework_available_title;
            errorString.append(mActivity.getString(R.string.no_nework_available_message));
        }
        else if (ErrorType.DATA_LAYER_API_ERROR == resultError.getErrorType() && resultError.getErrors().get(0).getErrorCode().equals("70009")) {
            // Show a modal dialog stating there was an issue syncing trip summary data if we detect the backend
            // returning a 70009 response.
            errorTitleResId = R.string.result_error_DATA_LAYER_API_ERROR;
            String message = mActivity.getString(R.string.error_message_70009);
            // The link text is marked by '%' characters, which are removed from the shown message.
            errorString.append(message.replace("%", ""));
            // For "ab%cd%e" the shown text is "abcde", with start 2 and end 4, the end-exclusive
            // range of "cd". With no '%', start is -1 and end is -2.
            linkIndexStart = message.indexOf('%');
            // The index comes from the unstripped message. Removing the first '%' shifts the
            // second one left by one, which the -1 accounts for.
            linkIndexEnd = message.indexOf('%', linkIndexStart + 1) - 1;

            clickAction = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mActivity.getString(R.string.trip_summary_list_sync_error_message)));
                    mActivity.startActivity(browserIntent);
                }
            };
        } else {
            // hasErrors() guards get(0) here because this branch also sees other error types.
            if ((ErrorType.EXCEPTION == resultError.getErrorType() || (ErrorType.DATA_LAYER_API_ERROR == resultError.getErrorType())) && resultError.hasErrors() && (resultError.getErrors().get(0).getErrorCode().equals("10002"))) {
                errorTitleResId = R.string.session_timeout_title;
                errorString.append(mActivity.getString(R.string.session_timeout_message));
            } else if (ErrorType.EXCEPTION == resultError.getErrorType()) {
                errorTitleResId = R.string.result_error_EXCEPTION;
                errorString.append(mActivity.getString(R.string.error_message_generic));
            } else if (ErrorType.DEEPLINK_EXCEPTION == resultError.getErrorType()) {
                errorTitleResId = R.string.result_error_DEEPLINK_EXCEPTION;
                errorString.append(mActivity.getString(R.string.error_message_deeplink));
            } else if (mActivity.isUknownAPIError(resultError)) {
                errorTitleResId = R.string.result_error_DATA_LAYER_API_ERROR;
                errorString.append(mActivity.getString(R.string.error_message_generic));
            } else {
                // Looks up a resource such as result_error_VALIDATION; getIdentifier returns 0 if
                // there is none.
                errorTitleResId = mActivity.getResources().getIdentifier(String.format(RESULT_ERROR_FORMAT, resultError.getErrorType().name()),
                        "string", mActivity.getPackageName());
                if (resultError.hasErrors()) {
                    for (int i = 0; i < resultError.getErrors().size(); i++) {
                        HwError hwError = resultError.getErrors().get(i);
                        String errorMessage = hwError.getErrorMessage();

                        // A null message is replaced with "" so the contains checks below cannot
                        // throw.
                        if (errorMessage == null) {
                            errorMessage = "";
                        }

                        // A 403 code whose message contains forbidden or unauthorized text is shown as an
                        // authentication failure.
                        if (String.valueOf(403).equals(hwError.getErrorCode()) &&
                                (errorMessage.contains(mActivity.getString(R.string.network_auth_forbidden)) ||
                                        errorMessage.contains(mActivity.getString(R.string.network_auth_not_authorized)) ||
                                        errorMessage.contains(mActivity.getString(R.string.network_auth_unauthorized)))) {
                            errorString.append(mActivity.getString(R.string.network_auth_failed));
                        } else {
                            String errorString3018;
                            // For car results with code 3018, the server's own message is shown
                            // instead of a resource lookup.
                            if ("3018".equals(hwError.getErrorCode()) && vertical != null && Vertical.CAR.equals(vertical)) {
                                errorString3018 = errorMessage;
                            } else if (ErrorType.VALIDATION == resultError.getErrorType() && !mActivity.isCreateAccountError(resultError)) {
                                // Validation errors are shown from local string resources keyed by
                                // error code, except for create-account errors.
                                errorString3018 = getErrorString(mActivity, hwError.getErrorCode(), vertical);
                            } else { // This is the default case if no special case is caught above.
                                errorString3018 = errorMessage;
                            }

                            errorString.append(errorString3018);
                        }

                        // if we have more than one error in the error list, append the delimiter
                        if (i != (resultError.getErrors().size() - 1)) {
                            errorString.append(MESSAGE_DELIMITER).append(MESSAGE_DELIMITER);
                        }
                    }
                }
            }
        }

        // When built from a fragment, the fragment's app state is tracked; otherwise the
        // activity's is used.
        if (null != mFragment) {
            mTrackingHelper.trackActivityError(mActivity, resultError, mFragment.getOmnitureAppState());
        } else {
            mTrackingHelper.trackActivityError(mActivity, resultError, mActivity.getOmnitureAppState());
        }

        // Tracking above still happens even when no dialog is shown.
        if (!mActivity.isFinishing()) { // do not show error dialog if activity is already finishing
            // A title is shown only if the result asks for one; 0 means no title.
            int titleId = resultError.hasTitle() ? errorTitleResId : 0;
            mActivity.showHwAlertDialogFragment(titleId, errorString.toString(), positiveText, negativeText, linkIndexStart, linkIndexEnd, listener, clickAction, "dialog");
        }
    }

    /**
     * Retrieves the error message string according to the given error code from resources.
     *
     * @param context   The context used to retrieve the resources.
     * @param errorCode The error code.
     * @param vertical  The vertical containing the resources.
     * @return The error message string.
     */
    public static String getErrorString(Context context, String errorCode, Vertical vertical) {
        // Looks up a vertical-specific string first, then the code-only string, then the generic
        // message. It never returns null.
        int errorCodeStringId;
        if (vertical != null) {
            // For example, code 3018 with vertical CAR gives error_message_3018_car.
            String errorCodeFormat = String.format(Locale.getDefault(), ERROR_CODE_FORMAT_VERTICAL, errorCode, vertical.name().toLowerCase(Locale.getDefault()));
            errorCodeStringId = context.getResources().getIdentifier(errorCodeFormat, "string", context.getPackageName());

            // 0 is what getIdentifier returns when no matching resource exists.
            if (errorCodeStringId == 0) { // if the resource wasn't found, try again without the vertical extension
                errorCodeFormat = String.format(Locale.getDefault(), ERROR_CODE_FORMAT, errorCode);
                errorCodeStringId = context.getResources().getIdentifier(errorCodeFormat, "string", context.getPackageName());
            }
        } else {
            String errorCodeFormat = String.format(Locale.getDefault(), ERROR_CODE_FORMAT, errorCode);
            errorCodeStringId = context.getResources().getIdentifier(errorCodeFormat, "string", context.getPackageName());
        }
        // An id of 0 is not passed to getString, which would fail on an invalid id.
        String errorString = errorCodeStringId != 0 ? context.getString(errorCodeStringId) : null;
        if (errorString == null) {
            errorString = context.getString(R.string.error_message_generic);
        }
        return errorString;
    }
}
