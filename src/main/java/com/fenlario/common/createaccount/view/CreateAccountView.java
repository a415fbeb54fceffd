/*
 * Android sign-up form that inflates its layout into itself and wires the email, password, name,
 * privacy-policy and newsletter controls, plus the Facebook and Google buttons. It does not sign
 * anyone up; it reports user actions to a controller through IHwEvent objects. The host must call
 * initEvents, which creates the events and wires the create-account button, and init, which
 * supplies the tracking helper and device info, before any button is clicked, because the click
 * handlers use both. On create-account, areAllFieldsValid checks every field, records failures as
 * bits and in a ResultError, and scrolls to the first bad field; only a fully valid form makes
 * onCreateAccountClicked fire its event with a positional list of values. The context is cast to
 * HwFragmentActivity in many places, so the view has to be hosted in one.
 */
package com.fenlario.common.createaccount.view;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.createaccount.activity.R;
import com.fenlario.common.createaccount.activity.api.ICreateAccountView;
import com.fenlario.common.customview.ErrorMessageBanner;
import com.fenlario.common.customview.FacebookButton;
import com.fenlario.common.customview.HwEditText;
import com.fenlario.common.customview.HwGoogleSignInButton;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.view.HwTextView;
import com.fenlario.common.view.HwUDSButton;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateAccountView extends LinearLayout implements ICreateAccountView, HwTextWatcher.HwTextWatchDelegate {

    public static final String TAG = CreateAccountView.class.getCanonicalName();

    /**
     * Analytics helper, set only by init. It is null until then, yet every tracking click handler
     * and the failure path of areAllFieldsValid dereference it.
     */
    IHwOmnitureHelper mTrackingHelper;

    protected Context mContext;
    private String[] mCountryCodes;
    private Typeface mDefaultTypeface;
    private int mSpinnerTextSize;
    private int mSpinnerTextColor;
    private IHwEvent<HwEventArgs> mCreateAccountClickedEvent;
    private IHwEvent<HwEventArgs> mPrivacyPolicyLinkClickedEvent;
    private IHwEvent<HwEventArgs> mSignInClickedEvent;
    private IHwEvent<HwEventArgs> mVerifyEmailDialogClickedEvent;
    private IHwEvent<HwEventArgs> mFacebookButtonClickedEvent;
    private IHwEvent<HwEventArgs> mGoogleButtonClickedEvent;
    private CheckedTextView mSubscribeForNewsCheckBox;
    private HwUDSButton mCreateAccount;

    private boolean mIsShowPassword;
    private ImageView mShowPassword;
    /**
     * Bit flags for the four validated fields. Each is a distinct power of two, and the order 1,
     * 2, 4, 8 must match the order in which setupInputElements adds views to mErrorViews, because
     * focusFieldInError walks both in step.
     */
    private static final int mEmailBitmask = 1;
    private static final int mPasswordBitmask = 2;
    private static final int mFirstNameBitmask = 4;
    private static final int mLastNameBitmask = 8;
    /**
     * Bits of the fields that failed the current validation pass. checkField sets them, and
     * focusFieldInError resets them to 0 at its end, so this value only has meaning inside one
     * areAllFieldsValid call.
     */
    private int mCurrentErrorState = 0;
    private List<View> mErrorViews;
    private ScrollView mScrollContainer;
    private ErrorMessageBanner mErrorMessageBanner;
    /**
     * Focus target that focusFieldInError uses to pull focus away from the real inputs before the
     * keyboard is hidden.
     */
    private HwEditText mInvisibleEditText;

    private CheckedTextView mAcceptPrivacyPolicy;
    private HwTextView mAcceptPrivacyPolicyErrorText;

    //Input fields
    private HwTextInputLayout mEmail;
    private HwTextInputLayout mPassword;
    private HwTextInputLayout mFirstName;
    private HwTextInputLayout mLastName;

    private final HwGoogleSignInButton mGoogleSignInButton;


    public CreateAccountView(final Context context) {
        this(context, null);
    }

    public CreateAccountView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateAccountView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the layout's views children of this
        // LinearLayout. Every findViewById call below and in setupInputElements depends on that
        // and must run after this line.
        inflater.inflate(R.layout.create_account_view, this, true);

        mDefaultTypeface = FontUtils.getTypeface(mContext, "lato_regular");
        mSpinnerTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
        mSpinnerTextColor = ContextCompat.getColor(mContext, R.color.color__neutral__600);

        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);

        mErrorMessageBanner = (ErrorMessageBanner) findViewById(R.id.facebook_error_message_banner);

        FacebookButton mFacebookButton = (FacebookButton) findViewById(R.id.facebook_login_button);
        // Sets tracking evar 12 to the activity's app state plus a Facebook suffix, sends it, and
        // clears the vars. It then hides any earlier error banner before firing. This needs init
        // and initEvents to have run first, or the helper or the event is null.
        mFacebookButton.setOnClickListener(view -> {
            mTrackingHelper.setEvar(mContext, 12,
                    ((HwFragmentActivity) mContext).getOmnitureAppState() + ":sign-in-with-facebook");
            mTrackingHelper.trackLink(mContext);
            mTrackingHelper.clearVars(mContext);
            mErrorMessageBanner.setVisibility(View.GONE);
            mFacebookButtonClickedEvent.fire(CreateAccountView.this, HwEventArgs.Empty);
        });

        mGoogleSignInButton = (HwGoogleSignInButton) findViewById(R.id.google_sign_in_button);
        // Same tracking and banner reset as the Facebook button, with a Google suffix and the
        // Google event.
        mGoogleSignInButton.setOnClickListener(view -> {
            mTrackingHelper.setEvar(mContext, 12,
                    ((HwFragmentActivity) mContext).getOmnitureAppState() + ":sign-in-with-google");
            mTrackingHelper.trackLink(mContext);
            mTrackingHelper.clearVars(mContext);
            mErrorMessageBanner.setVisibility(View.GONE);
            mGoogleButtonClickedEvent.fire(CreateAccountView.this, HwEventArgs.Empty);
        });

        mScrollContainer = (ScrollView) findViewById(R.id.scrollContainer);
        mInvisibleEditText = (HwEditText) findViewById(R.id.invisible_edit_text);
        mErrorViews = new ArrayList<>();
        // Runs last because it adds to mErrorViews, created on the line above. It also sets the
        // fields that init and initEvents later use.
        setupInputElements(context);
    }

    /**
     * A null argument leaves that field's current text untouched; an empty string still overwrites
     * it.
     */
    @Override
    public void initEmailPassword(String seedEmail, String seedPassword) {
        if (seedEmail != null) {
            mEmail.setText(seedEmail);
        }

        if (seedPassword != null) {
            mPassword.setText(seedPassword);
        }
    }

    @Override
    public void initEmailFullName(String seedEmail, String firstName, String lastName) {
        if (seedEmail != null) {
            mEmail.setText(seedEmail);
        }
        if (firstName != null) {
            mFirstName.setText(firstName);
        }

        if (lastName != null) {
            mLastName.setText(lastName);
        }
    }

    public void init(IHwOmnitureHelper trackingHelper, IDeviceInfo mDeviceInfo) {
        mTrackingHelper = trackingHelper;
        String currentCountry = mDeviceInfo.getCountryCode();
        // The country check ignores case, so "ca" also matches. For any other country the
        // newsletter box is pre-checked and hidden, which makes index 6 of the create-account args
        // true.
        if (currentCountry.equalsIgnoreCase("CA")) {
            mSubscribeForNewsCheckBox.setVisibility(View.VISIBLE);
        } else {
            mSubscribeForNewsCheckBox.setChecked(true);
            mSubscribeForNewsCheckBox.setVisibility(View.GONE);
        }

        // Opening the soft keyboard is best effort: any exception is logged and setup carries on.
        try {
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 1);
        } catch (Exception e) {
            Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
        }
    }

    @Override
    public void initEvents() {
        //Need to set up event handlers
        mCreateAccountClickedEvent = new HwEvent<>();
        // Each call creates fresh event objects, which drops listeners attached to the earlier
        // ones. Controllers should therefore subscribe through the getters only after this runs.
        mPrivacyPolicyLinkClickedEvent = new HwEvent<>();
        mSignInClickedEvent = new HwEvent<>();
        mVerifyEmailDialogClickedEvent = new HwEvent<>();
        mFacebookButtonClickedEvent = new HwEvent<>();
        mGoogleButtonClickedEvent = new HwEvent<>();

        //Wire the create account button.
        mCreateAccount.setOnClickListener(view -> {
            // The click is dropped when HwViewUtils.shouldAllowClickEvent returns false; otherwise
            // validation runs before any event can fire.
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            } else {
                onCreateAccountClicked();
            }
        });

    }

    @Override
    public void showVerifyEmailDialog(final ResultError resultError) {
        if (mContext != null) {
            HwError error = resultError.getErrors().get(0);
            HwAlertDialogFragment dialog = HwAlertDialogFragment.newInstance(mContext,
                    R.string.create_account_dialog_title, error.getErrorMessage(),
                    new IHwAlertDialogListener() {

                        @Override
                        public void onDialogCanceled() {
                            mVerifyEmailDialogClickedEvent.fire(this, HwEventArgs.Empty);
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            mVerifyEmailDialogClickedEvent.fire(this, HwEventArgs.Empty);
                        }

                        @Override
                        public void onPositiveButtonClicked() {
                            mVerifyEmailDialogClickedEvent.fire(this, HwEventArgs.Empty);
                        }
                    });
            dialog.show(((HwFragmentActivity)mContext).getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Hides the keyboard for whichever view of the activity has focus and does nothing when no
     * view is focused. The context must be an Activity, or the cast throws.
     */
    public void hideKeyBoard() {
        final Activity activity = (Activity) mContext;
        if (activity != null) {
            final View view = activity.getCurrentFocus();
            if (view != null) {
                final InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Text-watcher callbacks from all four inputs land here and do nothing, so typing neither
     * revalidates nor clears an error.
     */
    @Override
    public void editTextChangedEvent(final EditText editText, final Editable s) {
    }

    @Override
    public void editTextChangedFocus(final EditText editText, final boolean hasFocus) {
    }

    /**
     * onCreateAccountClicked
     *
     * This handles firing createAccountClicked event if input is valid.
     */
    private void onCreateAccountClicked() {
        // Tracking variables are set before validation, so they are set even when the form is then
        // rejected.
        if (mContext != null) {
            mTrackingHelper.setEvar(mContext, 12,
                    ((HwFragmentActivity) mContext).getOmnitureAppState() + ":bottomnav:create-account");
            mTrackingHelper.setProp(mContext, 12, "email");
        }
        if (areAllFieldsValid()) {
            // The list is read only by position. Index 0 is the first name, 1 the last name, 2 an
            // empty string, 3 the email, 4 the password, 5 an empty string, 6 the newsletter flag
            // and 7 the privacy flag. Reordering shifts what listeners find at each index. Index 7
            // is always true here, because validation fails while the box is unchecked.
            List<Object> eventArgs = new ArrayList<>();

            eventArgs.add(mFirstName.getText().toString());
            eventArgs.add(mLastName.getText().toString());
            eventArgs.add("");
            eventArgs.add(mEmail.getText().toString());
            eventArgs.add(mPassword.getText().toString());
            eventArgs.add("");

            eventArgs.add(mSubscribeForNewsCheckBox.isChecked());
            eventArgs.add(mAcceptPrivacyPolicy.isChecked());

            HwEventArgs args = new HwEventArgs();
            args.setObjects(eventArgs);
            mCreateAccountClickedEvent.fire(this, args);
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * Hands the values to UserUtils together with the app's date-format string and the activity's
     * customer profile and device info. With a null context nothing is stored.
     */
    @Override
    public void persistLoginInfo(final String email, final String password, final String firstName,
            final String lastName, final String customerId) {
        if (mContext != null) {
            UserUtils
                    .persistLoginInfo(email, password, firstName, lastName, customerId,
                            mContext.getString(R.string.year_month_day_time_format),
                            ((HwFragmentActivity) mContext).getCustomerProfile(),
                            ((HwFragmentActivity) mContext).getDeviceInfo(), mContext);
        }
    }

    @Override
    public String getEmail() {
        return mEmail.getText().toString();
    }

    /**
     * The event getters return null until initEvents has run, so listeners can only be attached
     * after it.
     */
    @Override
    public IHwEvent<HwEventArgs> getCreateAccountClickedEvent() {
        return mCreateAccountClickedEvent;
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public IHwEvent<HwEventArgs> getPrivacyLinkClickedEvent() {
        return mPrivacyPolicyLinkClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getFacebookButtonClickedEvent() {
        return mFacebookButtonClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getGoogleButtonClickedEvent() {
        return mGoogleButtonClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getSignInClickedEvent() {
        return mSignInClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getVerifyEmailDialogClickedEvent() {
        return mVerifyEmailDialogClickedEvent;
    }

    public boolean areAllFieldsValid() {
        boolean success = true;
        ResultError error = new ResultError();
        error.setErrorType(ErrorType.VALIDATION);
        // Using &= instead of && keeps every checkField call running after a failure. Each invalid
        // field therefore gets its bit and its error entry, not just the first one that fails.
        success &= checkField(mEmail, mEmailBitmask, error, "20008",
                "20009");
        success &= checkField(mPassword, mPasswordBitmask, error, "20027",
                "40001");
        success &= checkField(mFirstName, mFirstNameBitmask, error, "20006",
                "20012");
        success &= checkField(mLastName, mLastNameBitmask, error, "20007",
                "20013");

        // An unchecked privacy box fails validation and shows its error text, but it sets no bit,
        // so it never drives the scroll in focusFieldInError.
        if (!mAcceptPrivacyPolicy.isChecked()) {
            success &= mAcceptPrivacyPolicy.isChecked();
            mAcceptPrivacyPolicyErrorText.setVisibility(View.VISIBLE);
        }

        // Runs even when everything is valid. In that case no bit is set, so it only moves focus,
        // hides the keyboard and resets the state.
        focusFieldInError();

        // The ResultError holds one entry per failed text field. It is sent to tracking only on
        // failure, and it can be empty when the privacy box is the only problem.
        if(!success) {
            mTrackingHelper.trackActivityError(mContext, error, ((HwFragmentActivity) mContext).getOmnitureAppState());
        }
        return success;
    }

    @Override
    public void showErrorDialog(final ResultError resultError) {
        if (mContext != null) {
            // Error display is handed to Notifier, built with the host activity and the same
            // tracking helper.
            Notifier notifier = new Notifier((HwFragmentActivity) mContext, mTrackingHelper);
            notifier.show(resultError);
        }
    }

    /**
     * Validity comes from the layout's own isValid. On failure the field's bit is ORed into
     * mCurrentErrorState and one error is added to error. The first code is used when the text is
     * empty and the second otherwise; the text is not trimmed, so "  " that fails isValid gets the
     * second code. Returns the isValid result unchanged.
     */
    private boolean checkField(final HwTextInputLayout hwTextInputLayout, final int fieldBitmask,
            final ResultError error, final String emptyErrorCode, final String invalidErrorCode) {
        boolean isValid = hwTextInputLayout.isValid();
        if (!isValid) {
            mCurrentErrorState = mCurrentErrorState | fieldBitmask;
            String errorCode = emptyErrorCode;
            if (!hwTextInputLayout.getEditText().getText().toString().isEmpty()) {
                errorCode = invalidErrorCode;
            }
            error.rejectError(errorCode, Notifier.getErrorString(mContext, errorCode, Vertical.HOTEL));
        }
        return isValid;
    }


    private void focusFieldInError() {
        mInvisibleEditText.requestFocus();
        hideKeyBoard();
        // The bit and the list index advance together: index 0 pairs with bit 1, index 1 with bit
        // 2, and so on. If password and first name fail, the state is 2|4 = 6. Index 0 tests 6&1 =
        // 0 and shifts; index 1 tests 6&2 = 2, scrolls to mPassword and breaks. Only the first
        // failing field in list order is scrolled to.
        int bitmask = mEmailBitmask;
        int count = 0;
        Point point = new Point();
        while (count < mErrorViews.size()) {
            if ((mCurrentErrorState & bitmask) == bitmask) {
                View viewInError = mErrorViews.get(count);
                // point is filled by HwViewUtils.getDeepChildOffset for the view inside the scroll
                // container, and only its y is used as the vertical scroll target.
                HwViewUtils.getDeepChildOffset(mScrollContainer, viewInError, point);
                mScrollContainer.smoothScrollTo(0, point.y);
                break;
            } else {
                bitmask = bitmask << 1;
            }
            count++;
        }
        // Zero out the bitmask state for the next call
        clearErrorBitmask();
    }

    private void clearErrorBitmask() {
        mCurrentErrorState = 0;
    }

    @Override
    public void showFacebookErrorMessage(boolean isValidEmail, boolean facebookAuthSuccessful) {
        if (isValidEmail) {
            mErrorMessageBanner.setSubTitleText(mContext.getString(R.string.create_your_account_using_email_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
        } else if (facebookAuthSuccessful) {
            mErrorMessageBanner.setSubTitleText(mContext.getString(R.string.create_account_please_try_again_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
        } else {
            mErrorMessageBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoogleCreateAcoountErrorMessage(boolean isValidEmail, boolean isGoogleSignIn) {
        if (isValidEmail) {
            mErrorMessageBanner.setTitleText(mContext.getString(R.string.create_account_with_google_error_message));
            mErrorMessageBanner.setSubTitleText(mContext.getString(R.string.create_your_account_using_email_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
        } else if (isGoogleSignIn) {
            mErrorMessageBanner.setTitleText(mContext.getString(R.string.create_account_with_google_error_message));
            mErrorMessageBanner.setSubTitleText(mContext.getString(R.string.create_account_please_try_again_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
        } else {
            mErrorMessageBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideGoogleButton() {
        if (mGoogleSignInButton != null) {
            mGoogleSignInButton.setVisibility(View.GONE);
        }

    }

    private void setupInputElements(final Context context) {

        mEmail = (HwTextInputLayout) findViewById(R.id.email);
        // Views go into mErrorViews in bit order (email, password, first name, last name), which
        // focusFieldInError relies on. Each input's text watcher reports back to this view.
        mErrorViews.add(mEmail);
        mEmail.addTextChangedListener(new HwTextWatcher(this, mEmail.getEditText()));

        mPassword = (HwTextInputLayout) findViewById(R.id.password);
        mPassword.addTextChangedListener(new HwTextWatcher(this, mPassword.getEditText()));
        mErrorViews.add(mPassword);

        mFirstName = (HwTextInputLayout) findViewById(R.id.firstName);
        mFirstName.addTextChangedListener(new HwTextWatcher(this, mFirstName.getEditText()));
        mErrorViews.add(mFirstName);

        mLastName = (HwTextInputLayout) findViewById(R.id.lastName);
        mLastName.addTextChangedListener(new HwTextWatcher(this, mLastName.getEditText()));
        mErrorViews.add(mLastName);

        mCreateAccount = (HwUDSButton) findViewById(R.id.createAccount);

        TextView signInToAccount = (TextView) findViewById(R.id.signInToAccount);
        String signInToAccountText = context.getString(R.string.create_account_greeting);
        String signInToAccountKeyWord = context.getString(R.string.create_account_sign_in_key);
        // The greeting resource must contain the keyword exactly as written, since indexOf is
        // case-sensitive here. start is where the keyword begins and end is one past its last
        // character; a keyword of length 7 at index 18 gives the range 18 to 25.
        int start = signInToAccountText.indexOf(signInToAccountKeyWord);
        int end = start + signInToAccountKeyWord.length();
        Spannable spannableString = new SpannableString(signInToAccountText);
        // Tapping the keyword fires mSignInClickedEvent, unless HwViewUtils.shouldAllowClickEvent
        // rejects the click.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!HwViewUtils.shouldAllowClickEvent()) {
                    return;
                } else {
                    mSignInClickedEvent.fire(this, HwEventArgs.Empty);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base class applies link styling, and the underline is then turned off, so
                // only the colour span marks the keyword.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_pressed_color)), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, start,
                end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        signInToAccount.setText(spannableString);
        signInToAccount.setLinksClickable(true);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        signInToAccount.setMovementMethod(LinkMovementMethod.getInstance());
        signInToAccount.setLinkTextColor(ContextCompat.getColor(context, R.color.interaction_text_color));

        // Privacy Policy setup begin
        mAcceptPrivacyPolicy = (CheckedTextView) findViewById(R.id.acceptPrivacyPolicy);
        mAcceptPrivacyPolicyErrorText = (HwTextView) findViewById(R.id.acceptPrivacyPolicyErrorMessage);
        // The listener flips the checked state itself. Checking the box hides the privacy error
        // text, but unchecking it does not show the text again; that happens only on the next
        // validation.
        mAcceptPrivacyPolicy.setOnClickListener(view -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            } else {
                CheckedTextView cb = (CheckedTextView) view;
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                    mAcceptPrivacyPolicyErrorText.setVisibility(View.GONE);
                }
            }
        });
        String acceptPrivacyPolicyText = mContext.getString(R.string.i_accept_the_privacy_policy_text);
        String acceptPrivacyPolicyKeyword = mContext.getString(R.string.accept_privacy_policy_text);
        // Both strings are lowercased with the default locale so the keyword matches regardless of
        // case. The resulting indices are then applied to the original, un-lowercased text.
        int startIndex =
                acceptPrivacyPolicyText.toLowerCase(Locale.getDefault()).indexOf(acceptPrivacyPolicyKeyword.toLowerCase(Locale.getDefault()));
        int endIndex = acceptPrivacyPolicyKeyword.length() + startIndex;
        Spannable spannableStringAcceptPolicy = new SpannableString(acceptPrivacyPolicyText);
        ClickableSpan clickableSpanAcceptPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Fires with empty args and the span as sender; opening the policy is left to the
                // listeners.
                mPrivacyPolicyLinkClickedEvent.fire(this, HwEventArgs.Empty);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableStringAcceptPolicy
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_pressed_color)), startIndex,
                        endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringAcceptPolicy
                .setSpan(clickableSpanAcceptPolicy, startIndex,
                        endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mAcceptPrivacyPolicy.setText(spannableStringAcceptPolicy);
        mAcceptPrivacyPolicy.setAutoLinkMask(Linkify.WEB_URLS);
        mAcceptPrivacyPolicy.setLinksClickable(true);
        mAcceptPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mAcceptPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(context, R.color.interaction_text_color));
        // Privacy Policy setup end

        mShowPassword = (ImageView) findViewById(R.id.showHidePassword);
        View showPasswordContainer = findViewById(R.id.showHidePasswordContainer);
        // Called once before the listener is set, so the field starts masked with the show icon,
        // because mIsShowPassword starts false.
        showPassword();
        showPasswordContainer.setOnClickListener(view -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            } else {
                // Each accepted tap inverts the flag and reapplies the matching input type and
                // icon.
                mIsShowPassword = !mIsShowPassword;
                showPassword();
            }
        });

        mSubscribeForNewsCheckBox = (CheckedTextView) findViewById(R.id.subscribeForDealsSpecialOffersNews);
        // Toggled by hand like the privacy box. With no validation attached, its state only
        // reaches listeners through index 6 of the create-account args.
        mSubscribeForNewsCheckBox.setOnClickListener(view -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            } else {
                CheckedTextView cb = (CheckedTextView) view;
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
            }
        });
    }

    /**
     * Switches the password input between visible and masked text and sets the icon to the
     * opposite action: hide while the text is visible, show while it is masked.
     */
    private void showPassword() {
        if (mIsShowPassword) {
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mShowPassword.setImageResource(R.drawable.hide);
        } else {
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mShowPassword.setImageResource(R.drawable.show);
        }
        // Puts the cursor back at the end of the current text after the input type changes, so the
        // user keeps typing after what is already entered.
        mPassword.getEditText().setSelection(mPassword.getText().length());
    }

}
