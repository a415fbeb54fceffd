/*
 * Hosts a form for entering or editing a traveler's first name, last name, email and phone with
 * country code, plus, on the booking screen, an optional create-account section with password,
 * confirmation and a subscribe box. The fragment is the view for an injected presenter. Lifecycle
 * callbacks and the continue and delete buttons pass field values to the presenter, which answers
 * through onUpdateTravelerInfoComplete, onUpdateTravelerInfoError and the setter callbacks.
 * Validation runs locally first and records failing fields in a bitmask whose bits follow the
 * order of mErrorViews, so the form can scroll to the first bad field. The hosting activity must
 * implement the nav-controller and token-tracker interfaces it is cast to, and most user actions
 * also send analytics through the tracking helper.
 */
package com.fenlario.common.traveler.fragment;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.adapter.CountryCodeAdapter;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoView;
import com.fenlario.common.travelerpayment.api.IAccessTokenExpirationTracker;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.user.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements OnCheckedChangeListener only for the create-account switch, which
 * initCreateAccountViews registers on the booking screen.
 */
public class TravelerInfoFragmentMVP extends HwFragment implements ITravelerInfoView, IHwAlertDialogListener,
        CompoundButton.OnCheckedChangeListener {

    public static final String TAG = TravelerInfoFragmentMVP.class.getName();

    /**
     * Bundle keys under which onSaveInstanceState stores the vertical's ordinal and the four
     * resource ids; onCreateView reads them back when the fragment is recreated.
     */
    private static final String VERTICAL = "vertical";
    private static final String ACTION_BAR_TITLE_ID = "actionBarTitleId";
    private static final String SECTION_HEADER_TEXT_ID = "sectionHeaderTextId";
    private static final String PROGRESS_DIALOG_TEXT_ID = "progressDialogTextId";
    private static final String DELETE_TRAVELER_ERROR_ID = "deleteTravelerErrorDialogMessageId";

    /**
     * Delay in milliseconds between setTravelerInfo filling the form and running
     * areAllFieldsValid, which may then scroll to an error.
     */
    private static final int SCROLL_DELAY_MS = 600;

    private ScrollView mScrollContainer;
    private HwTextInputLayout mFirstName;
    private HwTextInputLayout mLastName;
    private HwTextInputLayout mEmail;
    private HwTextInputLayout mPhone;
    private TextView mContinue;
    private TextView mDeleteTraveler;
    /**
     * Bit set of the fields that failed the current validation pass. checkField and
     * validatePasswordFields set bits, and focusFieldInError reads the set and then resets it to
     * 0.
     */
    private int mCurrentErrorState = 0;
    /**
     * Hidden view that takes focus before the form scrolls to an error, so no real field keeps
     * focus or the keyboard.
     */
    private View mInvisibleEditText;

    /**
     * The masks 1, 2, 4, 8, 16 and 32 match indexes 0 to 5 of mErrorViews, because
     * focusFieldInError shifts its mask left once per index. Adding a view to mErrorViews out of
     * this order would make the form scroll to the wrong field.
     */
    private static final int mFirstNameBitmask = 0x0000001;
    private static final int mLastNameBitmask = 0x0000002;
    private static final int mEmailBitmask = 0x0000004;
    private static final int mPhoneBitmask = 0x0000008;
    private static final int mPasswordBitmask = 0x0000010;
    private static final int mConfirmPasswordBitmask = 0x0000020;
    /**
     * Chooses the car or hotel wording and tracking values. Its ordinal is saved across
     * recreation.
     */
    private Vertical mVertical;

    /**
     * String resource ids supplied by the builder. A title or header id of 0 makes setupActionBar
     * or init skip that text.
     */
    private int mActionBarTitleId;
    private int mSectionHeaderTextId;
    private int mProgressDialogTextId;
    private int mDeleteTravelerErrorDialogMessageId;
    private Spinner mCountryCodeSpinner;

    private View.OnFocusChangeListener mPasswordFocusChangeListener;
    /**
     * Created the first time a US or Canada code is selected, then reused so the same instance can
     * be removed later.
     */
    private PhoneNumberFormattingTextWatcher mPhoneNumberTextWatcher;

    /**
     * Views to scroll to on error, in bitmask order: first name, last name, email, phone, and on
     * the booking screen also password and confirmation.
     */
    private List<View> mErrorViews;

    /**
     * Blocks a second continue tap while the first is handled. addTraveler, failed validation,
     * onResume and both presenter result callbacks reset it.
     */
    private boolean mContinueHasBeenPressed;

    /**
     * Read from the activity in onCreate. It decides whether the create-account and phone rows are
     * shown, which label the continue button has, and whether a finished save closes the activity.
     */
    private boolean mIsOnBookingScreen;

    /**
     * Hash of the fields as setTravelerInfo loaded them. It stays 0 if that never runs, and
     * onBackKeyPressed compares against it to detect unsaved edits.
     */
    private int mOriginalHash;

    /**
     * The attached activity, used to queue a retry runnable on access-token errors. It is set in
     * onAttach and cleared in onDestroy.
     */
    private IAccessTokenExpirationTracker mAccessTokenExpirationTracker;

    /**
     * Injected presenter. onCreate binds it to this view and the activity before any other
     * presenter call.
     */
    @Inject
    ITravelerInfoPresenter mTravelerInfoPresenter;

    /**
     * Non-cancelable loading dialog built in onAttach. It stays null if the activity was already
     * destroyed there, which dismissProgressDialog and showProgressDialog check for.
     */
    private AlertDialog mProgressDialog;
    private View mInflatedView;
    private RelativeLayout mCreateAccountLayout;
    private HwTextInputLayout mPasswordConfirm;
    private HwTextInputLayout mPassword;
    private Switch mCreateAccountSwitch;
    private CheckedTextView mSubscribeForNewsCheckBox;
    private View mCreateAccountPasswordLayout;
    /**
     * Font, size and color read in onCreate and passed to the country code adapter for its spinner
     * rows.
     */
    private Typeface mDefaultTypeface;
    private int mSpinnerTextSize;
    private int mSpinnerTextColor;

    /**
     * Handed to the token-expiration tracker when a delete fails for an access-token reason. It
     * repeats the delete, but only while the fragment is still attached.
     */
    private Runnable mDeleteTravelerRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                ((HwFragmentActivity) getActivity()).showProgressDialog(getString(mProgressDialogTextId));
                if (!mTravelerInfoPresenter.onDeleteButtonClicked()) {
                    ((HwFragmentActivity) getActivity()).dismissProgressDialog();
                }
            }
        }
    };

    /**
     * Handed to the token-expiration tracker when any other request fails for an access-token
     * reason. It replays a tap on the continue button, but only while the view still exists.
     */
    private Runnable mContinueRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (mContinue != null) {
                mContinue.callOnClick();
            }
        }
    };

    /**
     * Treats the form as blank when the spinner is still on the US entry (country US, code 1) and
     * first name, last name, phone and, if shown, email are empty. A hidden email is ignored, so
     * text held there does not make the form non-blank. The non-short-circuit & evaluates every
     * operand, which has no side effects here.
     */
    private boolean allFieldsAreBlank() {
        CountryCodeAdapter spinnerAdapter = (CountryCodeAdapter) mCountryCodeSpinner.getAdapter();
        int defaultPosition = spinnerAdapter.indexOf(new CountryCode(Locale.US.getCountry(),
                Locale.US.getDisplayCountry(), "1"));
        boolean spinnerIsDefault = mCountryCodeSpinner.getSelectedItemPosition() == defaultPosition;
        boolean emailIsBlank = mEmail.getVisibility() == View.VISIBLE ? spinnerIsDefault
                & mEmail.getText().length() == 0 : spinnerIsDefault;
        return (emailIsBlank & mFirstName.getText().length() == 0 & mLastName.getText().length() == 0 & mPhone
                .getText().length() == 0);
    }

    /**
     * Validates a field. When invalid, sets its bit in the error state and records
     * the blank or the invalid error code, depending on whether the field is empty.
     */
    private boolean checkField(HwTextInputLayout field, int mask, ResultError errorEntry,
            String tripFulfillmentRuleCode, String moduleFulfillmentRuleCode) {
        boolean bValid = field.isValid();
        if (!bValid) {
            mCurrentErrorState |= mask;

            String errorCode;
            // Empty text picks the first, blank code and any other invalid text picks the second.
            // For example, an empty first name yields 20006, while a filled but invalid one yields
            // 20012.
            if (field.getEditText().getText().toString().isEmpty()) {
                errorCode = tripFulfillmentRuleCode;

            } else {
                errorCode = moduleFulfillmentRuleCode;
            }
            // The same ResultError receives one rejectError call for each failing field, with the
            // message looked up for mVertical.
            errorEntry.rejectError(errorCode, Notifier.getErrorString(getActivity(), errorCode, mVertical));
        }
        return bValid;
    }

    /**
     * Both helpers act only when the booking-screen password section exists; off the booking
     * screen it is null and they do nothing.
     */
    private void collapsePasswordLayout() {
        if (mCreateAccountPasswordLayout != null) {
            HwViewUtils.startCollapseAnimation(mCreateAccountPasswordLayout, mInvisibleEditText);
        }
    }

    private void expandPasswordLayout() {
        if (mCreateAccountPasswordLayout != null) {
            HwViewUtils.startExpandAnimation(mCreateAccountPasswordLayout, mScrollContainer);
            // Focus moves to the password so the user can type as soon as the section opens.
            mPassword.requestFocus();
        }
    }

    /**
     * Takes focus from every field and hides the keyboard, then scrolls the container to the first
     * view whose bit is set in mCurrentErrorState and clears the bits for the next pass. The mask
     * starts at the first-name bit and doubles with each index. With state 0b1010 (last name and
     * phone), index 0 misses and index 1 matches, so the form scrolls to the last name. With no
     * bits set, nothing scrolls.
     */
    private void focusFieldInError() {
        mInvisibleEditText.requestFocus();
        hideKeyBoard();
        int fieldMask = mFirstNameBitmask;
        // The loop body is the single if below, and the break stops at the lowest set bit.
        for (int i = 0; i < mErrorViews.size(); ++i, fieldMask <<= 1)

            if ((mCurrentErrorState & fieldMask) == fieldMask) {
                Point point = new Point();
                View errorView = mErrorViews.get(i);
                // getDeepChildOffset fills the point with the error view's offset inside the
                // scroll container; only its y value is used.
                HwViewUtils.getDeepChildOffset(mScrollContainer, errorView, point);
                mScrollContainer.smoothScrollTo(0, point.y);
                break;
            }
        clearErrorBitmask();
    }

    /**
     * Adds the hashes of the trimmed names and email, a phone hash from PhoneNumberUtil and the
     * selected country code's hash. Only equality with mOriginalHash is checked, so wraparound in
     * the int sum does no harm, and leading or trailing spaces never count as a change.
     */
    private int getHash() {
        return mFirstName.getText().toString().trim().hashCode() + mLastName.getText().toString().trim().hashCode()
                + mEmail.getText().toString().trim().hashCode()
                + PhoneNumberUtil.getPhoneNumberHash(mPhone.getText().toString())
                + ((CountryCode) mCountryCodeSpinner.getSelectedItem()).hashCode();
    }

    /**
     * Animates only when the section's visibility differs from the switch, so a toggle to the
     * state already shown starts no second animation.
     */
    private void handleCreateAccountCheckedChanged(boolean isChecked) {
        if (mCreateAccountPasswordLayout != null) {
            if (isChecked && mCreateAccountPasswordLayout.getVisibility() != View.VISIBLE) {
                expandPasswordLayout();
            } else if (!isChecked && mCreateAccountPasswordLayout.getVisibility() == View.VISIBLE) {
                collapsePasswordLayout();
            }
        }
    }

    /**
     * True when the current fields hash differently from the values setTravelerInfo loaded, or
     * from 0 if nothing was loaded.
     */
    private boolean hasHashChanged() {
        return getHash() != mOriginalHash;
    }

    /**
     * On the booking screen, finds the create-account views, connects the switch to
     * onCheckedChanged and the password fields to mPasswordFocusChangeListener, and appends
     * password and confirmation to mErrorViews after the four base fields, matching bits 16 and
     * 32. Elsewhere it hides the create-account section, the phone field, its country code title
     * and the spinner, and the create-account fields stay null.
     */
    private void initCreateAccountViews() {
        if (mIsOnBookingScreen) {
            mCreateAccountLayout = (RelativeLayout) mInflatedView.findViewById(R.id.create_account_layout);
            mCreateAccountPasswordLayout = mInflatedView.findViewById(R.id.create_account_password_layout);
            mCreateAccountSwitch = (Switch) mInflatedView.findViewById(R.id.create_account_switch);
            mCreateAccountSwitch.setOnCheckedChangeListener(this);
            mSubscribeForNewsCheckBox = (CheckedTextView) mInflatedView
                    .findViewById(R.id.subscribe_for_deals_special_offers_news_check_box);
            mPassword = (HwTextInputLayout) mInflatedView.findViewById(R.id.create_account_password_edit_text);
            mErrorViews.add(mPassword);
            mPasswordConfirm = (HwTextInputLayout) mInflatedView.findViewById(R.id.confirm_password_edit_text);
            mErrorViews.add(mPasswordConfirm);
            // Flips the box's checked state on each click.
            mSubscribeForNewsCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    if (checkedTextView.isChecked()) {
                        checkedTextView.setChecked(false);
                    } else {
                        checkedTextView.setChecked(true);
                    }
                }
            });
            // Both password fields re-check the match whenever either one gains or loses focus.
            mPassword.setValidatingEditTextOnFocusChangeListener(mPasswordFocusChangeListener);
            mPasswordConfirm.setValidatingEditTextOnFocusChangeListener(mPasswordFocusChangeListener);
        } else {
            mInflatedView.findViewById(R.id.create_account_layout).setVisibility(View.GONE);
            mPhone.setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.country_code_title).setVisibility(View.GONE);
            mCountryCodeSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the analytics app mode to edit when all four fields have text and to add otherwise,
     * using car for the car vertical and hotel for every other vertical. For example, a car form
     * with an empty phone gives car_add.
     */
    private void setOmnitureVariables() {
        if ((mFirstName.getText().length() > 0) && (mLastName.getText().length() > 0) && (mEmail.getText().length() > 0)
                && (mPhone.getText().length() > 0)) {

            if (mVertical == Vertical.CAR) {
                setOmnitureAppMode("car_edit");
            } else {
                setOmnitureAppMode("hotel_edit");
            }

        } else {
            if (mVertical == Vertical.CAR) {
                setOmnitureAppMode("car_add");
            } else {
                setOmnitureAppMode("hotel_add");
            }

        }
    }

    /**
     * A title id of 0 means no title was supplied, so the toolbar is left as it is.
     */
    private void setupActionBar() {
        if (mActionBarTitleId == 0) {
            return;
        }
        MixedModeToolbar mixedModeToolbar = (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);

        // The toolbar is fetched by this class's simple name and gets the title and a close icon
        // for the home button.
        IToolbar toolbar = mixedModeToolbar.getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(mActionBarTitleId));
        toolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
    }

    /**
     * Fills the spinner from PhoneNumberUtil's country list on every screen. Only on the booking
     * screen does it add the listener that adapts the phone field and preselect the US entry.
     */
    private void setupCountryCodeSpinner() {
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(getActivity(),
                PhoneNumberUtil.getCountryCodeList(getActivity()), R.layout.country_code_spinner_item, mDefaultTypeface,
                mSpinnerTextSize, mSpinnerTextColor);
        countryCodeAdapter.setDropDownViewResource(R.layout.country_code_list_item);
        mCountryCodeSpinner.setAdapter(countryCodeAdapter);

        if (!mIsOnBookingScreen) {
            return;
        }

        mCountryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                CountryCodeAdapter spinnerAdapter = (CountryCodeAdapter) getCountryCodeSpinner().getAdapter();
                CountryCode selectedCountryCode = (CountryCode) spinnerAdapter.getItem(position);

                // For any country other than the US or Canada (compared by display name, ignoring
                // case), removes the as-you-type formatter, switches to plain numeric input with
                // the other-country regex, and rewrites the field with the formatting for that
                // code stripped.
                if (!selectedCountryCode.getDisplayCountry().equalsIgnoreCase(Locale.US.getDisplayCountry())
                        && !selectedCountryCode.getDisplayCountry().equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                    if (getPhoneNumberTextWatcher() != null) {
                        getPhone().removeTextChangedListener(getPhoneNumberTextWatcher());
                    }
                    getPhone().setInputType(InputType.TYPE_CLASS_NUMBER);
                    getPhone().setRegex(getResources().getString(R.string.other_phone_validation_regex));
                    getPhone().setText(
                            PhoneNumberUtil.unFormatPhoneNumber(selectedCountryCode, getPhone().getText().toString()));
                } else {
                    // For the US or Canada, the watcher is removed before it is added, so repeated
                    // selections never register it twice.
                    if (getPhoneNumberTextWatcher() == null) {
                        mPhoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher();
                    }

                    getPhone().removeTextChangedListener(getPhoneNumberTextWatcher());
                    getPhone().addTextChangedListener(getPhoneNumberTextWatcher());
                    getPhone().setRegex(getResources().getString(R.string.us_phone_validation_regex));
                    String phone = getPhone().getText().toString();
                    // Clearing and then restoring the text passes the existing digits through the
                    // newly attached formatter.
                    getPhone().setText("");
                    getPhone().setText(phone);
                    getPhone().setInputType(InputType.TYPE_CLASS_PHONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Selects the US entry built from Locale.US with calling code 1, the same entry
        // allFieldsAreBlank treats as untouched.
        int defaultPosition = countryCodeAdapter.indexOf(new CountryCode(Locale.US.getCountry(),
                Locale.US.getDisplayCountry(), "1"));
        mCountryCodeSpinner.setSelection(defaultPosition);

    }

    /**
     * Returns true only when both password fields exist, are non-empty and match exactly. On a
     * mismatch it shows the mismatch message on the confirmation field and sets its bit. When
     * either field is null or empty it returns false without setting a bit or a message.
     */
    private boolean validatePasswordFields() {
        if (mPassword != null && mPasswordConfirm != null && !TextUtils.isEmpty(mPassword.getText())
                && !TextUtils.isEmpty(mPasswordConfirm.getText())) {

            if (mPassword.getText().toString().equals(mPasswordConfirm.getText().toString())) {
                // Password confirmation matches, returning true.
                return true;
            } else {
                // Password confirmation does not match, setting the
                // error state and returning false.
                mPasswordConfirm.setError(getResources().getString(R.string.error_message_80041));
                mCurrentErrorState |= mConfirmPasswordBitmask;
                return false;
            }
        }

        // Not all fields have been filled out, returning false.
        return false;
    }

    /**
     * Runs full validation, then passes the unformatted phone, the selected code, the account
     * choice and any passwords to the presenter. Off the booking screen shouldCreateAccount stays
     * true, but the password views are null there, so both passwords go out as null and
     * subscribeForNews as true.
     */
    public void addTraveler() {
        if (areAllFieldsValid()) {
            CountryCode selectedCountryCode = (CountryCode) mCountryCodeSpinner.getSelectedItem();
            String phone = PhoneNumberUtil.unFormatPhoneNumber(selectedCountryCode, mPhone.getText().toString());

            boolean shouldCreateAccount = true;
            if (mIsOnBookingScreen) {
                shouldCreateAccount = mCreateAccountSwitch != null && mCreateAccountSwitch.isChecked();
            }

            String password = null;
            String confirmPassword = null;
            boolean subscribeForNews = true;
            if (shouldCreateAccount && mPassword != null && mPasswordConfirm != null) {
                password = mPassword.getText().toString();
                confirmPassword = mPasswordConfirm.getText().toString();
                // The subscribe box is read only when visible. When setCreateAccountVisibility
                // hides it, the value sent stays true.
                if (mSubscribeForNewsCheckBox != null && mSubscribeForNewsCheckBox.getVisibility() == View.VISIBLE) {
                    subscribeForNews = mSubscribeForNewsCheckBox.isChecked();
                }
            }
            mTravelerInfoPresenter.onContinueButtonClicked(mFirstName.getText().toString(), mLastName.getText()
                    .toString(), mEmail.getText().toString(), phone, selectedCountryCode, shouldCreateAccount,
                    password, confirmPassword, subscribeForNews);
        }
        // Cleared whether or not validation passed, so the next tap is accepted once this call
        // returns.
        mContinueHasBeenPressed = false;
    }
    
    /**
     * Combines checks with &= rather than &&, so every check runs and each failing field gets its
     * bit and error code, not just the first one. Email and phone are checked only while visible,
     * and the password fields only while the create-account switch is on.
     */
    public boolean areAllFieldsValid() {
        boolean isValid = true;

        ResultError rc = new ResultError();
        rc.setErrorType(ErrorType.VALIDATION);

        isValid &= checkField(mFirstName, mFirstNameBitmask, rc, "20006", "20012");
        isValid &= checkField(mLastName, mLastNameBitmask, rc, "20007", "20013");

        if (mEmail.getVisibility() == View.VISIBLE) {
            isValid &= checkField(mEmail, mEmailBitmask, rc, "20008", "20009");
        }

        // Off the booking screen the phone row is hidden and the traveler is saved without it.
        if (mPhone.getVisibility() == View.VISIBLE) {
            isValid &= checkField(mPhone, mPhoneBitmask, rc, "20010", "20014");
        }


        // Example: matching, non-empty passwords pass all three checks. An empty confirmation
        // fails checkField with its blank code, and because validatePasswordFields then returns
        // false, 40003 is added as well.
        if (mCreateAccountSwitch != null && mCreateAccountSwitch.isChecked()) {
            isValid &= checkField(mPassword, mPasswordBitmask, rc, "40005", "40001");
            isValid &= checkField(mPasswordConfirm, mConfirmPasswordBitmask, rc, "40006", "40002");

            boolean passwordMatch = validatePasswordFields();

            isValid &= passwordMatch;
            if (!passwordMatch) {
                rc.rejectError("40003",
                        Notifier.getErrorString(getActivity(), "40003",
                                mVertical));
            }
        }

        // Runs even when every check passed. With no bits set, it only drops focus and hides the
        // keyboard.
        focusFieldInError();

        // Failures are sent to tracking with all collected codes and release the continue guard.
        if (!isValid) {
            // we will display error
            mTrackingHelper.trackActivityError(getActivity(), rc, getOmnitureAppState());
            mContinueHasBeenPressed = false;
        }

        return isValid;
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    /**
     * Counts non-empty names, plus email and phone only while they are visible. With both names
     * filled, email hidden and an empty phone, the result is 2.
     */
    public int getFilledFieldCount() {
        int count = 0;
        if (mFirstName.getText().length() > 0) {
            count++;
        }
        if (mLastName.getText().length() > 0) {
            count++;
        }
        if (mEmail.getVisibility() == View.VISIBLE && mEmail.getText().length() > 0) {
            count++;
        }
        if (mPhone.getVisibility() == View.VISIBLE && mPhone.getText().length() > 0) {
            count++;
        }
        return count;
    }

    /**
     * Hides the soft keyboard using the focused view's window token. Without an attached activity
     * or a focused view it does nothing.
     */
    public void hideKeyBoard() {
        if (getActivity() != null) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Builds the form from mInflatedView, so it must run after onCreateView inflates the layout
     * and restores the vertical and text ids. First name, last name, email and phone join
     * mErrorViews in bitmask order. The phone field and spinner are looked up before
     * initCreateAccountViews, which may hide them.
     */
    @Override
    protected void init() {
        super.init();
        mErrorViews = new ArrayList<View>();

        if (mSectionHeaderTextId != 0) {
            ((TextView) mInflatedView.findViewById(R.id.section_header)).setText(getString(mSectionHeaderTextId));
        }

        mFirstName = (HwTextInputLayout) mInflatedView.findViewById(R.id.first_name);
        // First name starts with focus, and the soft keyboard is toggled on at the end of init.
        mFirstName.getEditText().requestFocus();
        mErrorViews.add(mFirstName);

        mLastName = (HwTextInputLayout) mInflatedView.findViewById(R.id.last_name);
        mErrorViews.add(mLastName);

        mEmail = (HwTextInputLayout) mInflatedView.findViewById(R.id.email);
        mErrorViews.add(mEmail);

        mScrollContainer = (ScrollView) mInflatedView.findViewById(R.id.scrollContainer);
        mPhone = (HwTextInputLayout) mInflatedView.findViewById(R.id.phone_number);
        mErrorViews.add(mPhone);

        // The car vertical gets car-specific empty-field messages; a null or any other vertical
        // gets the hotel ones.
        if (mVertical != null && mVertical.equals(Vertical.CAR)) {
            mFirstName.setEmptyErrorText(getActivity().getString(R.string.error_message_80006_car));
            mLastName.setEmptyErrorText(getActivity().getString(R.string.error_message_80007_car));
        } else {
            mFirstName.setEmptyErrorText(getActivity().getString(R.string.error_message_80006_hotel));
            mLastName.setEmptyErrorText(getActivity().getString(R.string.error_message_80007_hotel));
        }

        mInvisibleEditText = mInflatedView.findViewById(R.id.invisible_edit_text);
        mCountryCodeSpinner = (Spinner) mInflatedView.findViewById(R.id.country_code_spinner);

        initCreateAccountViews();

        mDeleteTraveler = (TextView) mInflatedView.findViewById(R.id.delete_traveler_button);
        mContinue = (TextView) mInflatedView.findViewById(R.id.continue_button);
        mContinue.setVisibility(View.VISIBLE);
        // Off the booking screen the button is labelled as a save action.
        if (!mIsOnBookingScreen) {
            mContinue.setText(R.string.save_traveler_button);
        }

        mContinueHasBeenPressed = false;
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while an earlier tap is still being handled.
                if (mContinueHasBeenPressed) {
                    return;
                }
                mContinueHasBeenPressed = true;
                if (mIsOnBookingScreen) {
                    mTrackingHelper.setEvar(getActivity(),
                            12,
                            getOmnitureAppState() + ":bottomnav:continue");
                } else {
                    mTrackingHelper.setEvar(getActivity(),
                            12,
                            getOmnitureAppState() + ":save-changes");
                }
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                addTraveler();
            }
        });

        setupCountryCodeSpinner();

        setupActionBar();

        // Any failure while toggling the soft input is logged and ignored, so the form still
        // opens.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
        }
    }

    /**
     * Sends a screen event with this screen's app state, then clears the tracking variables.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Skips setup when the activity is already destroyed, which leaves both the tracker and
     * mProgressDialog null. Otherwise the activity must implement IAccessTokenExpirationTracker,
     * and a non-cancelable dialog with a running frame animation is prepared for
     * showProgressDialog.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof Activity) {
            if (((Activity) activity).isDestroyed()) {
                return;
            }

            mAccessTokenExpirationTracker = (IAccessTokenExpirationTracker) activity;
            // Create the progress dialog
            AlertDialog.Builder loadingAlertDialogBuilder = new AlertDialog.Builder(activity,
                    R.style.LoadingAlertDialog);
            View inflatedLayout = View.inflate(getContext(), R.layout.loading_dialog_layout, null);
            loadingAlertDialogBuilder.setView(inflatedLayout);
            loadingAlertDialogBuilder.setCancelable(false);

            ImageView loadingImage = (ImageView) inflatedLayout.findViewById(R.id.loading_stuff);
            AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            loadingAnimation.start();

            mProgressDialog = loadingAlertDialogBuilder.create();
        }
    }

    /**
     * On the booking screen, or when the fields still hash to mOriginalHash, the superclass
     * handles back. Otherwise it shows an unsaved-changes dialog and returns true to consume the
     * press. Yes finishes the activity with RESULT_CANCELED, no or cancel only closes the dialog,
     * and each choice is tracked.
     */
    @Override
    public boolean onBackKeyPressed() {
        mProgressDialog.dismiss();
        if (mIsOnBookingScreen) {
            return super.onBackKeyPressed();
        }

        if (!hasHashChanged()) {
            return super.onBackKeyPressed();
        }
        String title = getString(R.string.edit_traveler_dialog_changes_title_text);
        String message = getString(R.string.edit_traveler_dialog_changes_message_text);
        AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), title, message, true);
        builder.setPositiveButton(R.string.edit_traveler_dialog_positive_button_text, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.dismiss();
	            if (getActivity() != null) {
	                mTrackingHelper.setEvar(getActivity(),
	                        12,
	                        "my-account-unsaved-changes:yes");
	                getActivity().setResult(Activity.RESULT_CANCELED);
	                getActivity().finish();
	                mTrackingHelper.track(getActivity());
	                mTrackingHelper.clearVars(getActivity());
	            }
	        }
	    }).setNegativeButton(getString(R.string.edit_traveler_dialog_negative_button_text), new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            if (getActivity() != null) {
	                mTrackingHelper.setEvar(getActivity(),
	                        12,
	                        "my-account-unsaved-changes:no");
	                mTrackingHelper.track(getActivity());
	                mTrackingHelper.clearVars(getActivity());
	            }
	            dialog.dismiss();
	        }
	    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
	        @Override
	        public void onCancel(DialogInterface dialog) {
	            mTrackingHelper.setEvar(getActivity(),
	                    12,
	                    "my-account-unsaved-changes:no");
	            mTrackingHelper.track(getActivity());
	            mTrackingHelper.clearVars(getActivity());
	        }
	    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
	        @Override
	        public void onDismiss(DialogInterface dialog) {
	            if (getActivity() != null) {
	                // When the dialog closes, the app state goes back to this screen's value after
	                // the unsaved-changes state set below.
	                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
	            }
	        }
	    });

        if (getActivity() != null) {
            HwDialogUtils.showAlertDialog(getActivity(), builder);

            // The dialog's own app state is sent as a separate screen event.
            mTrackingHelper.setAppState(getActivity(), "my-account-unsaved-changes");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
        return true;
    }

    /**
     * Called for the create-account switch: tracks the on or off state, then expands or collapses
     * the password section.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String checkState = isChecked ? ":guest-info:create-account-on"
                : ":guest-info:create-account-off";
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState()
                + checkState);
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());

        handleCreateAccountCheckedChanged(isChecked);
    }

    /**
     * Relies on the attached activity implementing ITravelerPaymentNavController.
     * mIsOnBookingScreen is fixed here, before onCreateView, because init and
     * setupCountryCodeSpinner branch on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPasswordFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Re-checks the password match each time a password field gains or loses focus, so
                // a mismatch message can show before continue is tapped.
                validatePasswordFields();
            }
        };
        mIsOnBookingScreen = ((ITravelerPaymentNavController) getActivity()).isOnBookingScreen();
        mTravelerInfoPresenter.init(this, (ITravelerPaymentNavController) getActivity());
        mDefaultTypeface = FontUtils.getTypeface(getContext(), "lato_regular");
        mSpinnerTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
        mSpinnerTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__600);
    }

    /**
     * Restores the vertical and resource ids after recreation, since the builder's setters do not
     * run again then, and does so before init reads them. The presenter is told the view exists
     * only after init, and the analytics mode is then chosen from whatever text the presenter
     * filled in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState != null) {
            // Stored as an ordinal and mapped back through Vertical.values(), so the order of the
            // enum constants must match between save and restore.
            mVertical = Vertical.values()[savedInstanceState.getInt(VERTICAL)];
            mActionBarTitleId = savedInstanceState.getInt(ACTION_BAR_TITLE_ID);
            mSectionHeaderTextId = savedInstanceState.getInt(SECTION_HEADER_TEXT_ID);
            mProgressDialogTextId = savedInstanceState.getInt(PROGRESS_DIALOG_TEXT_ID);
            mDeleteTravelerErrorDialogMessageId = savedInstanceState.getInt(DELETE_TRAVELER_ERROR_ID);
        }
        mInflatedView = inflater.inflate(R.layout.add_traveler_mvp_fragment, container, false);
        init();
        mTravelerInfoPresenter.onCreateView();
        setOmnitureVariables();

        return mInflatedView;
    }

    /**
     * Releases the presenter and resets any pending token-expiration event in the tracker before
     * dropping the reference to it.
     */
    @Override
    public void onDestroy() {
        mTravelerInfoPresenter.destroy();
        mAccessTokenExpirationTracker.resetAccessTokenExpirationEvent();
        mAccessTokenExpirationTracker = null;
        super.onDestroy();
    }

    /**
     * Canceling the delete dialog is handled the same way as choosing no.
     */
    @Override
    public void onDialogCanceled() {
        onNegativeButtonClicked();
    }

    /**
     * Tracks a declined delete, but only off the booking screen, with an attached activity, and
     * when shouldAllowClickEvent permits it.
     */
    @Override
    public void onNegativeButtonClicked() {
        if (getActivity() == null || mIsOnBookingScreen || !shouldAllowClickEvent()) {
            return;
        }

        mTrackingHelper.setEvar(getActivity(), 12,
                "my-account-edit-guest-info-are-you-sure-delete:no");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the raw field text, including any phone formatting, and the selected code to the
        // presenter, then hides the loading dialog.
        mTravelerInfoPresenter.onPause(mFirstName.getText().toString(), mLastName.getText().toString(),
                mEmail.getText().toString(), mPhone.getText().toString(), (CountryCode) mCountryCodeSpinner.getSelectedItem());
        dismissProgressDialog();
    }

    /**
     * Confirms a delete: tracks it off the booking screen, shows the activity's progress dialog
     * and asks the presenter to delete. When the presenter returns false, the progress dialog is
     * dismissed at once instead of waiting for a result callback.
     */
    @Override
    public void onPositiveButtonClicked() {
        if (getActivity() == null) {
            return;
        }

        if (!mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12,
                    "my-account-edit-guest-info-are-you-sure-delete:yes");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
        ((HwFragmentActivity) getActivity()).showProgressDialog(getString(mProgressDialogTextId));
        if (!mTravelerInfoPresenter.onDeleteButtonClicked()) {
            ((HwFragmentActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Re-enables the continue button. If the form is blank, the presenter is asked to refill it;
     * if it is still blank afterwards, the action bar shows the add-driver title for car and the
     * add-guest title otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContinueHasBeenPressed = false;
        if (allFieldsAreBlank()) {
            mTravelerInfoPresenter.onResume();
            if (allFieldsAreBlank()) {
                ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
                if (actionBar != null && mVertical != null && mVertical.equals(Vertical.CAR)) {
                    actionBar.setTitle(getActivity().getString(R.string.add_driver_info_title));
                } else if (actionBar != null) {
                    actionBar.setTitle(getActivity().getString(R.string.add_guest_info_title));
                }
            }
        }
    }

    /**
     * Saves the vertical as its ordinal along with the four ids; mVertical must be non-null here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(VERTICAL, mVertical.ordinal());
        outState.putInt(ACTION_BAR_TITLE_ID, mActionBarTitleId);
        outState.putInt(SECTION_HEADER_TEXT_ID, mSectionHeaderTextId);
        outState.putInt(PROGRESS_DIALOG_TEXT_ID, mProgressDialogTextId);
        outState.putInt(DELETE_TRAVELER_ERROR_ID, mDeleteTravelerErrorDialogMessageId);
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTravelerInfoPresenter.onStop();
    }

    /**
     * Ends a successful create, modify or delete. It releases the continue guard and hides the
     * progress dialog, sets the delete event for deletes (guest for hotel, driver for any other
     * vertical), clears every field and resets the spinner to the US entry. Off the booking screen
     * the activity then finishes with RESULT_OK; on the booking screen the emptied form stays.
     */
    @Override
    public void onUpdateTravelerInfoComplete(ITravelerPaymentDataObserver.RESULT_TYPE type) {
        mContinueHasBeenPressed = false;
        if (getActivity() != null) {
            ((HwFragmentActivity) getActivity()).dismissProgressDialog();
            switch (type) {
            case DELETE:
                if (mVertical == Vertical.HOTEL) {
                    mTrackingHelper.setEvar(
                            getActivity(),
                            12,
                            getOmnitureAppState() + ":guest-info:delete-guest");
                } else {
                    mTrackingHelper.setEvar(
                            getActivity(),
                            12,
                            getOmnitureAppState() + ":driver-info:delete-driver");
                }
                break;
            // Create and modify need no extra tracking.
            case CREATE:
            case MODIFY:
            default:
            }
            mFirstName.setText("");
            mLastName.setText("");
            mEmail.setText("");
            CountryCodeAdapter spinnerAdapter = (CountryCodeAdapter) mCountryCodeSpinner.getAdapter();
            int defaultPosition = spinnerAdapter.indexOf(new CountryCode(Locale.US.getCountry(),
                    Locale.US.getDisplayCountry(), "1"));
            mCountryCodeSpinner.setSelection(defaultPosition);
            mPhone.setText("");

            if (mIsOnBookingScreen) {
                return;
            }

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onUpdateTravelerInfoError(ResultError result, ITravelerPaymentDataObserver.RESULT_TYPE type) {
        mContinueHasBeenPressed = false;
        if (getActivity() != null) {
            ((HwFragmentActivity) getActivity()).dismissProgressDialog();
            // On an access-token failure, queues a retry on the tracker, using the delete runnable
            // for deletes and the continue replay for anything else, then launches sign-in. Other
            // failures show an error dialog.
            if (APIUtils.isAccessTokenError(result)) {

                mAccessTokenExpirationTracker.accessTokenExpirationEventHappened(
                        type == ITravelerPaymentDataObserver.RESULT_TYPE.DELETE ? mDeleteTravelerRunnable
                                : mContinueRetryRunnable);

                HwFragmentActivity parentActivity = ((HwFragmentActivity) getActivity());
                parentActivity.launchSigninActivity(true, false);
            } else {
                ((HwFragmentActivity) getActivity()).dismissProgressDialog();
                // On the booking screen every failure type shows the message id from the builder.
                // Off it the message is chosen by type, with the generic one for any other type.
                int errorMessageId = mDeleteTravelerErrorDialogMessageId;
                if (!mIsOnBookingScreen) {
                    switch (type) {
                    case CREATE:
                        errorMessageId = R.string.create_traveler_error_message;
                        break;
                    case DELETE:
                        errorMessageId = R.string.delete_traveler_error_message;
                        break;
                    case MODIFY:
                        errorMessageId = R.string.modify_traveler_error_message;
                        break;
                    default:
                        errorMessageId = R.string.generic_traveler_error_message;
                    }
                }

                HwAlertDialogFragment.newInstance(getActivity(), R.string.error, getString(errorMessageId), null)
                        .show(getActivity().getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Empties both password fields when they exist; off the booking screen they are null and
     * nothing happens.
     */
    @Override
    public void resetCreateAccountInfo() {
        if (mPassword != null) {
            mPassword.setText("");
        }
        if (mPasswordConfirm != null) {
            mPasswordConfirm.setText("");
        }
    }

    /**
     * Requires the booking-screen views, which are null elsewhere. If the switch was off, checking
     * it fires onCheckedChanged, so the password section expands and the change is also tracked.
     */
    @Override
    public void setCreateAccountInfo(String password, String passwordConfirm, boolean subscribeForNews) {
        mCreateAccountLayout.setVisibility(View.VISIBLE);
        mCreateAccountSwitch.setChecked(true);
        mPassword.setText(password);
        mPasswordConfirm.setText(passwordConfirm);
        mSubscribeForNewsCheckBox.setChecked(subscribeForNews);
    }

    /**
     * Hides or shows the create-account section. The subscribe box is shown only when the device
     * country code is CA, ignoring case, and a hidden box leaves subscribeForNews at true in
     * addTraveler.
     */
    @Override
    public void setCreateAccountVisibility(boolean visible) {
        if (mCreateAccountLayout != null) {
            if (!visible) {
                mCreateAccountLayout.setVisibility(View.GONE);
            } else {
                mCreateAccountLayout.setVisibility(View.VISIBLE);
                if (mDeviceInfo.getCountryCode().equalsIgnoreCase("CA")) {
                    mSubscribeForNewsCheckBox.setVisibility(View.VISIBLE);
                } else {
                    mSubscribeForNewsCheckBox.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * allows you to show a delete button
     * 
     * @param hide
     *            true if you want to hide the button
     */
    @Override
    public void setDeletButtonAction(boolean hide) {
        if (hide) {
            mDeleteTraveler.setVisibility(View.GONE);
        } else {
            mDeleteTraveler.setVisibility(View.VISIBLE);

            // A new listener is attached each time the button is shown. It opens a confirmation
            // dialog whose buttons call back into this fragment.
            mDeleteTraveler.setOnClickListener(new DeleteTravelerClickListener(this));
        }
    }

    /**
     * The email text is set even when the field is hidden; a hidden email is then skipped by
     * validation, the blank check and the filled count.
     */
    @Override
    public void setEmailText(String email, boolean showEmailField) {
        if (!showEmailField) {
            mEmail.setVisibility(View.GONE);    
        } else {
            mEmail.setVisibility(View.VISIBLE);
        }
        mEmail.setText(email);
    }

    /**
     * Fills the form from a traveler and records mOriginalHash only after every field is set, so
     * only later edits count as changes in onBackKeyPressed. When shouldNotVerifyInputs is true,
     * validation runs after SCROLL_DELAY_MS on the current thread's looper and scrolls to the
     * first bad field.
     */
    @Override
    public void setTravelerInfo(Traveler travelerInfo, boolean shouldNotVerifyInputs) {
        mFirstName.setText(travelerInfo.getFirstName());
        mLastName.setText(travelerInfo.getLastName());
        mEmail.setText(travelerInfo.getEmailAddress());
        CountryCodeAdapter spinnerAdapter = (CountryCodeAdapter) mCountryCodeSpinner.getAdapter();
        mCountryCodeSpinner.setSelection(spinnerAdapter.indexOf(travelerInfo.getCountryCode()));
        mPhone.setText(travelerInfo.getPhoneNumber());
        mOriginalHash = getHash();
        if (shouldNotVerifyInputs) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    areAllFieldsValid();
                }
            }, SCROLL_DELAY_MS);
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void clearErrorBitmask() {
        mCurrentErrorState = 0;
    }

    private Spinner getCountryCodeSpinner() {
        return mCountryCodeSpinner;
    }

    private HwTextInputLayout getPhone() {
        return mPhone;
    }

    private PhoneNumberFormattingTextWatcher getPhoneNumberTextWatcher() {
        return mPhoneNumberTextWatcher;
    }

    /**
     * The builder calls these setters before the fragment is attached; after recreation the values
     * come from the saved state instead.
     */
    public void setActionBarTitleId(int actionBarTitleId) {
        mActionBarTitleId = actionBarTitleId;
    }

    public void setDeleteTravelerErrorDialogMessageId(int deleteTravelerErrorDialogMessageId) {
        mDeleteTravelerErrorDialogMessageId = deleteTravelerErrorDialogMessageId;
    }

    public void setProgressDialogTextId(int progressDialogTextId) {
        mProgressDialogTextId = progressDialogTextId;
    }

    public void setSectionHeaderTextId(int sectionHeaderTextId) {
        mSectionHeaderTextId = sectionHeaderTextId;
    }

    public void setVertical(Vertical vertical) {
        mVertical = vertical;
    }

    /**
     * After the activity and shouldAllowClickEvent checks, tracks the delete tap and then the
     * confirmation screen. It then shows a dialog, with the progress text id as its message, that
     * reports to the given listener, which is this fragment's onPositiveButtonClicked and
     * onNegativeButtonClicked.
     */
    private class DeleteTravelerClickListener implements View.OnClickListener {
        private IHwAlertDialogListener listener;

        public DeleteTravelerClickListener(IHwAlertDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(final View view) {
            if (getActivity() == null) {
                return;
            }
            if (!shouldAllowClickEvent()) {
                return;
            }
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":delete");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());

            mTrackingHelper.setAppState(getActivity(), "my-account-edit-guest-info-are-you-sure-delete");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());

            HwAlertDialogFragment.newInstance(getActivity(), R.string.delete,
                    getString(mProgressDialogTextId), "OK", "CANCEL", listener)
                    .show(getActivity().getSupportFragmentManager(), "dialog");

        }
    }

    /**
     * Holds the vertical and resource ids and passes them to a new fragment through its setters;
     * onSaveInstanceState later carries them across recreation.
     */
    public static class TravelerInfoFragmentBuilder {
        protected Vertical vertical;
        protected int actionBarTitleId;
        protected int sectionHeaderTextId;
        protected int progressDialogTextId;
        protected int deleteTravelerErrorDialogMessageId;

        public TravelerInfoFragmentBuilder(Vertical vertical, int actionBarTitleId, int sectionHeaderTextId,
                int progressDialogTextId, int deleteTravelerErrorDialogMessageId) {
            this.vertical = vertical;
            this.actionBarTitleId = actionBarTitleId;
            this.sectionHeaderTextId = sectionHeaderTextId;
            this.progressDialogTextId = progressDialogTextId;
            this.deleteTravelerErrorDialogMessageId = deleteTravelerErrorDialogMessageId;
        }

        public TravelerInfoFragmentMVP create() {
            TravelerInfoFragmentMVP addTraveler = new TravelerInfoFragmentMVP();

            addTraveler.setVertical(vertical);
            addTraveler.setActionBarTitleId(actionBarTitleId);
            addTraveler.setSectionHeaderTextId(sectionHeaderTextId);
            addTraveler.setProgressDialogTextId(progressDialogTextId);
            addTraveler.setDeleteTravelerErrorDialogMessageId(deleteTravelerErrorDialogMessageId);

            return addTraveler;
        }
    }
}
