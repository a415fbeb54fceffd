/*
 * Edits a signed-in customer's profile (first and last name, country, postal code, phone number
 * and email) and hands loading, change detection and saving to the injected presenter, which calls
 * back through the view methods to fill fields, show progress or errors, and finish. On Save,
 * every field is validated and each failure sets a bit in mCurrentErrorState; the view then
 * scrolls to the first failing field before anything is sent. Choosing a country in the spinner
 * switches the phone and postal code rules, input types and phone formatting. Field text and the
 * spinner position are kept across recreation through the saved-state bundle, and the back key
 * asks before throwing away unsaved edits.
 */
package com.fenlario.common.editprofile.fragment;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.adapter.CountryCodeAdapter;
import com.fenlario.common.editprofile.R;
import com.fenlario.common.editprofile.presenter.IEditProfilePresenter;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.view.HwTextView;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.user.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EditProfileFragment extends HwFragment implements IEditProfileView, HwTextWatcher.HwTextWatchDelegate {

    /**
     * Each bundle key is prefixed with the view interface's canonical name so that it cannot
     * collide with other keys in the same saved-state bundle.
     */
    private static final String FIRST_NAME_KEY = IEditProfileView.class.getCanonicalName() + "_first_name_key";
    private static final String LAST_NAME_KEY = IEditProfileView.class.getCanonicalName() + "_last_name_key";
    private static final String ZIP_CODE_KEY = IEditProfileView.class.getCanonicalName() + "_zip_code_key";
    private static final String PHONE_NUMBER_KEY = IEditProfileView.class.getCanonicalName() + "_phone_number_key";
    private static final String EMAIL_KEY = IEditProfileView.class.getCanonicalName() + "_email_key";
    private static final String COUNTRY_CODE_INDEX_KEY = IEditProfileView.class.getCanonicalName() +
            "_country_code_index_key";
    /**
     * The masks are 1, 2, 4, 8 and 16, and each bit position must equal the field's index in
     * mErrorViews, because focusFieldInError walks that list and the mask in step.
     */
    private static final int mFirstNameBitmask = 1;
    private static final int mLastNameBitmask = 1 << 1;
    private static final int mZipCodeBitmask = 1 << 2;
    private static final int mPhoneBitmask = 1 << 3;
    private static final int mEmailBitmask = 1 << 4;
    public static final String TAG = Logger.makeLogTag(EditProfileFragment.class);

    private HwTextInputLayout mFirstName;
    private HwTextInputLayout mLastName;
    private Spinner mCountrySpinner;
    private HwTextInputLayout mZipCode;
    private HwTextInputLayout mPhoneNumber;
    private HwTextInputLayout mEmail;

    private CountryCodeAdapter mCountryCodeAdapter;

    private CountryCode mDefaultCountryCode;

    private Typeface mDefaultTypeface;
    private int mSpinnerTextSize;
    private int mSpinnerTextColor;

    private ScrollView mScrollContainer;
    /**
     * Filled in onViewCreated in the order first name, last name, zip, phone, email, which is the
     * same order as the bitmask bits.
     */
    private List<View> mErrorViews;
    /**
     * Holds the bits of the fields that failed the last validation pass; focusFieldInError clears
     * it back to 0 after use.
     */
    private int mCurrentErrorState = 0;

    @Inject
    CustomerCredential mCustomerCredential;

    @Inject
    IEditProfilePresenter mEditProfilePresenter;

    private AlertDialog mProgressDialog;

    /**
     * Formatting text watches used for the US and Canadian phone
     * numbers
     */
    private PhoneNumberFormattingTextWatcher mPhoneNumberFormattingTextWatcher;

    private HwTextView mSaveChangesButton;

    /**
     * Builds the loading dialog once, as soon as the fragment is attached, so that
     * show/dismissProgressDialog have a dialog to work with; it is not cancelable, so the user
     * cannot close it while a request is running.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.LoadingAlertDialog);
        View dialogView = View.inflate(getContext(), R.layout.loading_dialog_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        // set animation
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.loading_stuff);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        // The frame animation is started here, before the dialog is created, so it is already
        // running whenever the dialog is shown.
        drawable.start();

        // create the dialog
        mProgressDialog = dialogBuilder.create();
    }

    /**
     * Returns true when the fragment consumes the back press; if the presenter reports no unsaved
     * edits, the decision is left to the base class.
     */
    @Override
    public boolean onBackKeyPressed() {
        CountryCode countryCode = (CountryCode) mCountrySpinner.getSelectedItem();
        // The phone number is stripped of formatting first, so digits that only differ by
        // separators such as "(555) 123-4567" versus "5551234567" are not counted as a change.
        final boolean canDiscardChanges =
                mEditProfilePresenter.canDiscardAllCustomerChanges(
                        getFieldText(mFirstName),
                        getFieldText(mLastName),
                        countryCode,
                        getFieldText(mZipCode),
                        PhoneNumberUtil.unFormatPhoneNumber(countryCode, getFieldText(mPhoneNumber)),
                        getFieldText(mEmail));
        boolean fragmentHandlesEvent = false;
        if (canDiscardChanges) {
            fragmentHandlesEvent = super.onBackKeyPressed();
        } else {
            final AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(),
                    getString(R.string.edit_profile_dialog_changes_title_text),
                    getString(R.string.edit_profile_dialog_changes_message_text),
                    true);
            // Confirming discards the edits: the activity ends with RESULT_CANCELED so the caller
            // knows nothing was saved, and the choice is tracked after finish is requested.
            builder.setPositiveButton(R.string.edit_profile_dialog_positive_button_text, (dialog, which) -> {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            mTrackingHelper.setEvar(getActivity(), 12,
                                    "my-account-unsaved-changes:yes");
                            // discard the changes and leave the screen
                            getActivity().setResult(Activity.RESULT_CANCELED);
                            getActivity().finish();
                            mTrackingHelper.track(getActivity());
                            mTrackingHelper.clearVars(getActivity());
                        }
                    })
                    .setNegativeButton(getString(R.string.edit_profile_dialog_negative_button_text), (dialog, which) -> {
                        if (getActivity() != null) {
                            mTrackingHelper.setEvar(getActivity(), 12,
                                    "my-account-unsaved-changes:no");

                            mTrackingHelper.track(getActivity());
                            mTrackingHelper.clearVars(getActivity());
                        }
                        dialog.dismiss();
                    })
                    .setOnCancelListener(dialog -> {
                        mTrackingHelper.setEvar(getActivity(), 12,
                                "my-account-unsaved-changes:no");
                        mTrackingHelper.track(getActivity());
                        mTrackingHelper.clearVars(getActivity());
                    }).setOnDismissListener(dialog -> {
                        if (getActivity() != null) {
                            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                        }
                    });
            if (getActivity() != null) {
                HwDialogUtils.showAlertDialog(getActivity(), builder);
                mTrackingHelper.setAppState(getActivity(),
                        "my-account-unsaved-changes");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
            // The event counts as handled even when the activity is detached and no dialog was
            // shown.
            fragmentHandlesEvent = true;
        }
        return fragmentHandlesEvent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorViews = new ArrayList<>();
        // Fallback country used when none is selected or supplied: the US with calling code "1".
        mDefaultCountryCode = new CountryCode(Locale.US.getCountry(), Locale.US.getDisplayCountry(), "1");
        // The typeface, text size and colour are read here and later passed to the country adapter
        // so the spinner text matches the other fields.
        mDefaultTypeface = FontUtils.getTypeface(getContext(), "lato_regular");
        mSpinnerTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
        mSpinnerTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__600);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen render is tracked each time the view is created, before the layout is
        // inflated.
        omnitureOnScreenRender();
        return inflater.inflate(R.layout.edit_profile_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the lifecycle end on to the presenter.
        mEditProfilePresenter.onDestroy();
    }

    /**
     * Called by the presenter after a successful save; the activity ends with RESULT_OK so the
     * caller can refresh.
     */
    @Override
    public void onSaveCompleted() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Saves the raw, still formatted text of each field together with the spinner position;
     * onViewCreated puts them back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(FIRST_NAME_KEY, getFieldText(mFirstName));
        outState.putString(LAST_NAME_KEY, getFieldText(mLastName));
        outState.putString(ZIP_CODE_KEY, getFieldText(mZipCode));
        outState.putString(PHONE_NUMBER_KEY, getFieldText(mPhoneNumber));
        outState.putString(EMAIL_KEY, getFieldText(mEmail));
        outState.putInt(COUNTRY_CODE_INDEX_KEY, mCountrySpinner.getSelectedItemPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mScrollContainer = (ScrollView) view.findViewById(R.id.edit_profile_scroll_view);

        mFirstName = (HwTextInputLayout) view.findViewById(R.id.edit_profile_fist_name);
        // Each field gets a watcher that reports to this fragment through the HwTextWatchDelegate
        // callbacks below.
        mFirstName.addTextChangedListener(new HwTextWatcher(this, mFirstName.getEditText()));
        mErrorViews.add(mFirstName);

        mLastName = (HwTextInputLayout) view.findViewById(R.id.edit_profile_last_name);
        mLastName.addTextChangedListener(new HwTextWatcher(this, mLastName.getEditText()));
        mErrorViews.add(mLastName);

        mCountrySpinner = (Spinner) view.findViewById(R.id.edit_profile_country_spinner);
        mCountryCodeAdapter =
                new CountryCodeAdapter(getContext(), PhoneNumberUtil.getCountryCodeList(getContext()),
                        R.layout.country_code_spinner_item, mDefaultTypeface,
                        mSpinnerTextSize, mSpinnerTextColor);
        mCountryCodeAdapter.setDropDownViewResource(R.layout.country_code_list_item);
        mCountrySpinner.setAdapter(mCountryCodeAdapter);
        // Reconfigures the phone and postal code fields whenever a country is chosen, whether by
        // the user, by setSelection in this class, or by the presenter through initProfileView.
        mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelectedView, int position, long id) {
                /*
                  If country is United States or Canada then use PhoneNumberFormattingTextWatcher else don't use it
                 */
                CountryCode country = (CountryCode) mCountrySpinner.getAdapter().getItem(position);
                String regex;
                String errorText = null;
                // input type should be 2 => InputType.TYPE_CLASS_NUMBER
                int inputType = InputType.TYPE_CLASS_NUMBER;
                // Countries are matched by their display name, so the comparison uses names in the
                // device language on both sides.
                if (country.getDisplayCountry().equalsIgnoreCase(Locale.US.getDisplayCountry()) ||
                        country.getDisplayCountry().equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                    if (mPhoneNumberFormattingTextWatcher == null) {
                        mPhoneNumberFormattingTextWatcher = new PhoneNumberFormattingTextWatcher();
                    }
                    // Removing before adding keeps exactly one formatting watcher attached even if
                    // this branch runs several times in a row.
                    mPhoneNumber.removeTextChangedListener(mPhoneNumberFormattingTextWatcher);
                    mPhoneNumber.addTextChangedListener(mPhoneNumberFormattingTextWatcher);
                    mPhoneNumber.setRegex(getResources().getString(R.string.us_phone_validation_regex));
                    String phoneNumber = mPhoneNumber.getText().toString();
                    // Clearing and setting the text again makes the newly attached formatter
                    // re-run over digits that are already in the field.
                    mPhoneNumber.setText("");
                    mPhoneNumber.setText(phoneNumber);
                    mPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                    if (country.getDisplayCountry().equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                        regex = getResources().getString(R.string.zip_us_validation_regex);
                        errorText = getResources().getString(R.string.error_message_80016);
                    } else {
                        regex = getResources().getString(R.string.postal_ca_validation_regex);
                        errorText = getResources().getString(R.string.error_message_80018);
                        // input type should be 4097 => InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    }
                } else { // for all other countries
                    // Outside the US and Canada the formatter is detached, and the existing number
                    // is reduced to its plain form so no US-style separators are left.
                    if (mPhoneNumberFormattingTextWatcher != null) {
                        mPhoneNumber.removeTextChangedListener(mPhoneNumberFormattingTextWatcher);
                    }

                    mPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mPhoneNumber.setRegex(getResources().getString(R.string.other_phone_validation_regex));
                    mPhoneNumber.setText(PhoneNumberUtil.unFormatPhoneNumber(
                            country, mPhoneNumber.getText().toString()));
                    regex = getResources().getString(R.string.postal_other_country_validation_regex);
                    // input type should be 1 => InputType.TYPE_CLASS_TEXT
                    inputType = InputType.TYPE_CLASS_TEXT;
                }
                // The zip field is updated last, using the regex, error text and input type picked
                // by the branch above.
                mZipCode.setRegex(regex);
                mZipCode.setValidationErrorText(errorText);
                mZipCode.setInputType(inputType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on the default country; the presenter or the restored state may later change the
        // selection.
        mCountrySpinner.setSelection(mCountryCodeAdapter.indexOf(mDefaultCountryCode));

        mZipCode = (HwTextInputLayout) view.findViewById(R.id.edit_profile_zip_code);
        mZipCode.addTextChangedListener(new HwTextWatcher(this, mZipCode.getEditText()));
        mErrorViews.add(mZipCode);

        mPhoneNumber = (HwTextInputLayout) view.findViewById(R.id.edit_profile_phone_number);
        mPhoneNumber.addTextChangedListener(new HwTextWatcher(this, mPhoneNumber.getEditText()));
        // A fresh formatter replaces any one made earlier by the selection listener and is
        // attached right away, so the phone field starts in the US format that matches the default
        // country.
        mPhoneNumberFormattingTextWatcher = new PhoneNumberFormattingTextWatcher();
        mPhoneNumber.addTextChangedListener(mPhoneNumberFormattingTextWatcher);
        mErrorViews.add(mPhoneNumber);

        mEmail = (HwTextInputLayout) view.findViewById(R.id.edit_profile_email);
        mEmail.addTextChangedListener(new HwTextWatcher(this, mEmail.getEditText()));
        mErrorViews.add(mEmail);

        mSaveChangesButton = (HwTextView) view.findViewById(R.id.save_changes);
        mSaveChangesButton.setOnClickListener(view1 -> {
                    // Nothing is sent unless every check passes; areFieldsValid also scrolls to
                    // the first failing field.
                    if (areFieldsValid()) {
                        saveUserEdits();
                    }
                }
        );

        // The presenter is told whether this is a restore; the restored values below are written
        // after this call, so they win over anything the presenter put into the fields.
        mEditProfilePresenter.onViewCreated(savedInstanceState != null);

        if (savedInstanceState != null) {
            setFieldText(mFirstName, savedInstanceState.getString(FIRST_NAME_KEY));
            setFieldText(mLastName, savedInstanceState.getString(LAST_NAME_KEY));
            setFieldText(mZipCode, savedInstanceState.getString(ZIP_CODE_KEY));
            setFieldText(mPhoneNumber, savedInstanceState.getString(PHONE_NUMBER_KEY));
            setFieldText(mEmail, savedInstanceState.getString(EMAIL_KEY));
            if (mCountrySpinner != null) {
                // The spinner position is restored with animation, and that fires the listener,
                // which reapplies the country's phone and postal rules.
                mCountrySpinner.setSelection(savedInstanceState.getInt(COUNTRY_CODE_INDEX_KEY), true);
            }
        }
    }

    @Override
    public void showError(ResultError resultError) {
        // Errors are only shown while the fragment is attached to an activity.
        if (getActivity() != null) {
            Notifier notifier = new Notifier(this, mTrackingHelper);
            notifier.show(resultError);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void initProfileView(String firstName, String lastName, CountryCode countryCode, String zipCode,
                                String phoneNumber, String email) {
        setFieldText(mFirstName, firstName);
        setFieldText(mLastName, lastName);
        setFieldText(mZipCode, zipCode);
        setFieldText(mPhoneNumber, phoneNumber);
        setFieldText(mEmail, email);
        // A null country falls back to the US default; if the adapter cannot find the country, the
        // selection depends on what indexOf returns.
        if (mCountrySpinner != null && mCountryCodeAdapter != null) {
            if (countryCode == null) {
                countryCode = mDefaultCountryCode;
            }
            mCountrySpinner.setSelection(mCountryCodeAdapter.indexOf(countryCode));
        }
        // Email editing is locked while the credential reports either of the two external sign-in
        // types checked here, and unlocked otherwise.
        if (mCustomerCredential.isFacebookLogin() || mCustomerCredential.isGoogleSignIn()) {
            mEmail.setEnabled(false);
        } else {
            mEmail.setEnabled(true);
        }
    }

    @Override
    public void launchSignInActivity() {
        // Sign-in is launched only if the activity exists and is not stopped; once sign-in
        // succeeds, the runnable asks the presenter to load the profile again with the new
        // customer secret.
        HwFragmentActivity frag = (HwFragmentActivity) getActivity();
        if (frag != null && !frag.isStopped()) {
            frag.launchSignActivityWithRunnable(true, false, new Runnable() {
                @Override
                public void run() {
                    mEditProfilePresenter.requestEditProfile(mCustomerCredential.getCustomerSecret());
                }
            });
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void editTextChangedEvent(EditText editText, Editable s) {

    }

    @Override
    public void editTextChangedFocus(EditText editText, boolean focusStatus) {
    }

    /**
     * Runs every check even after an earlier one fails, because boolean &= always evaluates its
     * right side; that way all error bits and codes are collected in one pass.
     */
    private boolean areFieldsValid() {
        boolean fieldsValid = true;
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);
        // Each call takes two error codes: the first is used when the field is empty, the second
        // when it holds text that fails validation.
        fieldsValid &= isFieldValid(mFirstName, mFirstNameBitmask, resultError,
                "20006", "20012");
        fieldsValid &= isFieldValid(mLastName, mLastNameBitmask, resultError,
                "20007", "20013");
        fieldsValid &= isFieldValid(mZipCode, mZipCodeBitmask, resultError,
                "20015", "20016");
        fieldsValid &= isFieldValid(mPhoneNumber, mPhoneBitmask, resultError,
                "20010", "20014");
        fieldsValid &= isFieldValid(mEmail, mEmailBitmask, resultError,
                "20008", "20009");
        // A missing country selection fails validation, but it adds no error code and no error
        // bit.
        fieldsValid &= (mCountrySpinner != null) && (mCountrySpinner.getSelectedItem() != null);
        // Called even when everything is valid, so the keyboard is hidden and the error bits are
        // cleared either way.
        focusFieldInError();
        if (!fieldsValid) {
            // Only a failed pass is tracked, and it carries every code collected in resultError.
            mTrackingHelper.trackActivityError(getContext(), resultError, getOmnitureAppState());
        }
        return fieldsValid;
    }

    /**
     * Scrolls to the first failing field in mErrorViews order, e.g. if last name (2) and phone (8)
     * failed, the state is 10; index 0 tests mask 1 and misses, index 1 tests mask 2 and matches,
     * so the view scrolls to the last name field.
     */
    private void focusFieldInError() {
        HwViewUtils.hideKeyboard(getActivity());
        int errorMask = 1;
        Point point = new Point();
        for (int index = 0; index < mErrorViews.size(); index++) {
            if ((mCurrentErrorState & errorMask) == errorMask) {
                // The field's offset is measured inside the scroll container, however deeply it is
                // nested, and only its vertical position is used.
                HwViewUtils.getDeepChildOffset(mScrollContainer, mErrorViews.get(index), point);
                mScrollContainer.smoothScrollTo(0, point.y);
                break;
            }
            errorMask <<= 1;
        }
        // The state is reset so the next validation starts with no bits set.
        mCurrentErrorState = 0;
    }

    /**
     * Returns "" instead of null for a missing view or missing text, so callers and the presenter
     * never get null strings.
     */
    private String getFieldText(HwTextInputLayout fieldView) {

        return fieldView != null && fieldView.getText() != null ? fieldView.getText().toString() : "";
    }

    /**
     * A null field counts as invalid but records no bit and no error code; otherwise a failure
     * sets the field's bit and adds the matching error code with its message to resultError.
     */
    private boolean isFieldValid(HwTextInputLayout field, int bitmask, ResultError resultError,
                                 String emptyFieldErrorCode, String notEmptyFieldErrorCode) {
        if (field == null) {
            return false;
        }
        boolean validationState = field.isValid();
        if (!validationState) {
            mCurrentErrorState |= bitmask;
            String errorcode = emptyFieldErrorCode;
            // The choice of code depends on the raw text, e.g. an empty email gives "20008" and a
            // badly formed one gives "20009".
            if (!field.getEditText().getText().toString().isEmpty()) {
                errorcode = notEmptyFieldErrorCode;
            }
            String fieldErrorMessage = Notifier.getErrorString(getActivity(), errorcode, null);
            resultError.rejectError(errorcode, fieldErrorMessage);
        }
        return validationState;
    }

    /**
     * Chooses how to save: a changed email (sign-in data) has priority and is saved with the extra
     * true flag, along with all other fields; other profile changes use the plain save; with no
     * changes the screen simply closes.
     */
    private void saveUserEdits() {
        CountryCode selectedCountryCode;
        if (mCountrySpinner != null) {
            selectedCountryCode = (CountryCode) mCountrySpinner.getSelectedItem();
        } else {
            selectedCountryCode = mDefaultCountryCode;
        }
        String firstName = getFieldText(mFirstName);
        String lastName = getFieldText(mLastName);
        String zipCode = getFieldText(mZipCode);
        // The phone number is unformatted for the selected country before it is compared or sent,
        // the same way onBackKeyPressed does it.
        String phoneNumber = PhoneNumberUtil.unFormatPhoneNumber(
                selectedCountryCode, getFieldText(mPhoneNumber));
        String email = getFieldText(mEmail);
        if (mEditProfilePresenter.hasSignInDataChanges(email)) {
            mEditProfilePresenter.saveCustomerInfo(
                    getContext(), firstName, lastName, selectedCountryCode, zipCode, phoneNumber, email, true);
        } else if (mEditProfilePresenter.hasProfileDataChanges(
                firstName, lastName, selectedCountryCode, zipCode, phoneNumber)) {
            mEditProfilePresenter.saveCustomerInfo(
                    getContext(), firstName, lastName, selectedCountryCode, zipCode, phoneNumber, email);
        } else {
            // no changes detected
            if (getActivity() != null) {
                // No result is set here, so the caller gets the activity's default result.
                getActivity().finish();
            }
        }
    }

    /**
     * Ignores calls made before the views exist, such as a presenter callback that comes before
     * onViewCreated has assigned them.
     */
    private void setFieldText(HwTextInputLayout fieldView, String text) {
        if (fieldView != null) {
            fieldView.setText(text);
        }
    }
}
