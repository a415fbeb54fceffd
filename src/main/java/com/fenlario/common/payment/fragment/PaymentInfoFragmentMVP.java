/*
 * Android fragment that collects a new payment card or edits a saved one, together with the
 * cardholder name and billing address. On the booking screen it also offers account-creation or
 * save-card choices. It is the view half of a presenter pair: lifecycle callbacks go to the
 * injected IPaymentInfoPresenter, the presenter calls back through IPaymentInfoView to fill fields
 * and report results, and addPayment passes it a validated CreditCardDto. Text edits reach
 * editTextChangedEvent and updateEntryState, where mInitializing and mChangingField suppress
 * handling during setup and during the fragment's own writes. A five-digit US zip starts a polled
 * city/state lookup on ZipCodeLookupHandler. onPause saves partial form data and onResume restores
 * it.
 */
package com.fenlario.common.payment.fragment;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.TransitionAnimationListener;
import com.fenlario.common.booking.dataobjects.CommonPaymentInfoFormData;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.citypicker.CityPickerDialog;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.api.IPaymentInfoView;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.travelerpayment.api.IAccessTokenExpirationTracker;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.CountryInfoUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocationUtils;
import com.fenlario.common.validation.creditcard.CreditCardExpirationDateValidator;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.dataObjects.billing.Country;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.hwcclib.CreditCardControllerNew;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.CreditCardUtilities;
import com.fenlario.hotels.hwcclib.fields.CreditCardModuleNew;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardSecurityCodeEditField;
import com.fenlario.user.CreateCreditCardModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PaymentInfoFragmentMVP extends HwFragment
    implements IHwAlertDialogListener,
        TextWatcher,
        HwTextWatcher.HwTextWatchDelegate,
        CreditCardControllerNew.CreditCardModelCompleteListener,
        TransitionAnimationListener,
        IPaymentInfoView {

    public static final String TAG = PaymentInfoFragmentMVP.class.getCanonicalName();

    /**
     * Prefix shown in front of the last four digits of a saved card number in the read-only number
     * field, built in prepopulateFields.
     */
    private static final String CREDIT_CARD_MASK = "************";
    /**
     * Message code understood by ZipCodeLookupHandler; its arg1 is 0 when the address area should
     * open after a successful fill and 1 when it should not.
     */
    private static final int LOAD_ZIPCODE_DICTIONARY = 1;
    /**
     * onResume types a restored card number in two stages split at this length, entering the
     * security code between the stages.
     */
    private static final int NUM_DIGITS_TO_GET_ISSUER = 5;
    /**
     * Request code passed to startActivityForResult when the card scanner is launched from
     * launchCardIoActivity.
     */
    public static final int CARDIO_SCAN_REQUEST_CODE = 1001;

    /**
     * Longest text handleOtherDataChange lets a plain EditText keep; anything longer is cut back
     * to this many characters.
     */
    private static final int MAX_FIELD_SIZE = 50;
    /**
     * Upper bound for non-US postal codes, enforced by truncation in handleZipChange.
     */
    private static final int MAX_POSTAL_CODE_FIELD_SIZE = 50;

    /**
     * Input layouts for the form. mCreditCardEntry, mCreditCardExp and mCreditCardNickname are
     * looked up only when an existing card is edited and stay null otherwise, which is why several
     * uses check them for null.
     */
    private HwTextInputLayout mCreditCardExp, mCreditCardNickname, mCreditCardEntry,
            mAddressOne, mAddressTwo, mCity, mState, mZipCode, mFirstName, mLastName;
    /**
     * Re-sends a Continue click if the button exists; handed to the access-token tracker in
     * onPaymentUpdateError so the save can run again after the user signs in.
     */
    private Runnable mAddPaymentRunnable = () -> {if (this.mContinue != null) {this.mContinue.callOnClick();}};

    /**
     * Controller of the card entry module, present only for a new card; it reports a completed
     * model to onCreditCardModelComplete.
     */
    private CreditCardControllerNew mCreditCardController;
    /**
     * Last expiration text written by editTextChangedEvent; comparing against it lets the watcher
     * event caused by that very write pass through without being reformatted again.
     */
    private String mLastCCExpText = "";
    /**
     * Card entry module for new cards; it is null when an existing card is edited, so every use is
     * guarded by mIsExistingPayment.
     */
    private CreditCardModuleNew mCreditCardModule;
    private boolean mIsExistingPayment;
    /**
     * Two-letter country codes in the same order as the country spinner's adapter, so a spinner
     * position maps directly to a code through get and a code maps back through indexOf.
     */
    private List<String> mCountryCodes = new ArrayList<>();
    private Spinner mCountry;
    private View mInflatedView;
    private Switch mSavePaymentInfoCreateAccountSwitch;
    private HwTextInputLayout mPassword;
    private HwTextInputLayout mPasswordConfirm;
    private Switch mSavePaymentInfoSwitch;
    private View mDeletePayment;
    /**
     * State abbreviations indexed exactly like the state spinner rows; slot 0 is the empty string
     * behind the placeholder row.
     */
    private String[] mStateAbbrevs;
    private Spinner mStateSpinner;
    private TextView mContinue;

    /**
     * Whether the address area is laid out for a US address, with a state spinner and a numeric
     * zip, or for any other country, with free state text and a text postal code.
     */
    private enum EntryState {ENTER_US, ENTER_NON_US}

    /**
     * Bitmask of fields that failed validation; bit i stands for mErrorViews.get(i). It is built
     * while validating and cleared by focusFieldInError.
     */
    private int mCurrentErrorState;
    private EntryState mCurrentEntryState = EntryState.ENTER_US;
    private RelativeLayout mCreateAccountLayout;
    private View mCreateAccountPasswordLayout;
    private RelativeLayout mSavePaymentInfoLayout;
    private View mPaymentErrorBanner;
    private boolean mCanRemoveErrorMessage;
    /**
     * True once animateAddressAreaOpen has hidden city and state; an open request only has an
     * effect while this is set.
     */
    private boolean mAddressAreaClosed = false;
    /**
     * Set by the layout-change listener in init when the root view's bottom edge sits above the
     * lowest bottom seen so far.
     */
    private boolean mSoftKeyboardIsOpen = false;
    /**
     * Largest on-screen bottom edge of the root view seen so far; it serves as the keyboard-closed
     * reference for soft keyboard detection.
     */
    private int mViewBottom = 0;

    private boolean mLayoutChanging = false;
    /**
     * Blocks layout handling and Continue clicks. It is set when a payment is added or resources
     * are freed, and cleared again in onStart and on update errors.
     */
    private boolean mFinishing = false;
    /**
     * True from creation until the first onStart, so spinner and watcher callbacks fired while the
     * views are being filled are ignored.
     */
    private boolean mInitializing = true;
    /**
     * Set after city and state were filled from the zip lookup. A later lookup with no match may
     * then clear them; any other edit resets the flag so user-typed values are kept.
     */
    private boolean mCityStateAutoFilled;
    /**
     * Raised around the fragment's own setText calls so the watcher callbacks they trigger are not
     * handled a second time.
     */
    private boolean mChangingField = false;
    /**
     * Keeps a second city picker from opening while one is still waiting for a choice; reset when
     * a choice is made.
     */
    private boolean isCityPickupDialogCreated;
    private Handler mHandler = null;
    /**
     * Sum of field hashes taken right after prepopulation; hasHashChanged compares against it to
     * tell whether the user changed anything.
     */
    private int mOriginalHash;
    /**
     * Off-screen EditText used as a focus target when focus has to leave the real fields, for
     * example before scrolling to an error.
     */
    private View mInvisibleEditText;
    /**
     * EditTexts that receive an HwTextWatcher when the presenter calls setupEditTextListeners.
     */
    private List<EditText> mEditTextFields;
    /**
     * Views that can be flagged in mCurrentErrorState. The order of the adds decides which bit
     * each view owns, so reordering them changes which field focusFieldInError scrolls to first.
     */
    private List<View> mErrorViews;
    @Inject IHwCardIO mHwCardIO;
    private boolean mIsOnBookingScreen;
    /**
     * Debounce flag, true from a Continue click until validation fails, no request is sent, or the
     * presenter reports completion or an error.
     */
    private boolean mContinueHasBeenPressed = false;
    private ScrollView mScrollView;
    /**
     * One-shot listener that validates every field after the next layout pass and then unregisters
     * itself, so restored or prepopulated values show their errors once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private IAccessTokenExpirationTracker mAccessTokenExpirationTracker;
    private AlertDialog mProgressDialog;
    private CheckedTextView mSubscribeForNewsCheckBox;
    /**
     * Taken from the presenter's signed-in state in onCreateView; true means the user is a guest.
     */
    private boolean mIsGuestMode = true;
    /**
     * Set through setVertical or PaymentInfoFragmentBuilder before the fragment is shown. It
     * selects the car or hotel tracking names and the persisted form data slot.
     */
    private Vertical mVertical;
    private Typeface mDefaultTypeface;
    private int mSpinnerTextSize;
    private int mSpinnerTextColor;

    @Inject IPaymentInfoPresenter mPaymentInfoPresenter;

    public PaymentInfoFragmentMVP() {
        super();
    }

    // polls the zip code dictionary until it is loaded, then fills in city and state
    private static class ZipCodeLookupHandler extends Handler {

        /**
         * Weak reference so queued retry messages do not keep a destroyed fragment alive; a
         * cleared reference makes the handler drop the message.
         */
        private WeakReference<PaymentInfoFragmentMVP> fragmentRef;

        private ZipCodeLookupHandler(WeakReference<PaymentInfoFragmentMVP> ref) {
            super();
            fragmentRef = ref;
        }

        /**
         * While the location dictionary is still loading, the same message, with its arg1, is
         * reposted every 250 ms until LocationUtils.giveUp returns true. Once the data is ready,
         * city and state are filled, and the address area opens only when the fill succeeded and
         * arg1 is 0.
         */
        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }

            PaymentInfoFragmentMVP fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case LOAD_ZIPCODE_DICTIONARY: {
                    if (LocationUtils.dataReady()) {
                        if (fragment.setZipcodeFromDictionary() && msg.arg1 == 0) {
                            fragment.animateAddressAreaOpen(true);
                        }
                    } else {
                        if (!LocationUtils.giveUp()) {
                            sendMessageDelayed(obtainMessage(
                                    LOAD_ZIPCODE_DICTIONARY, msg.arg1, 0), 250);
                        }
                    }
                    break;
                }
            }
        }
    }; //ZipCodeLookupHandler

    /**
     * Called from onCreateView, so each newly created view gets its own handler bound to this
     * fragment.
     */
    protected void createHandler() {
        mHandler = new ZipCodeLookupHandler(new WeakReference<>(this));
    }

    ////////////////////////////////////////////////////////////////
    /////////////////  Android Lifecycle  /////////////////////////
    //////////////////////////////////////////////////////////////

    // Called when a fragment is first attached to its activity.
    // onCreate(Bundle) will be called after this.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a live Activity can host the tracker and the dialog. Otherwise setup stops here,
        // and mProgressDialog stays null, which showProgressDialog and dismissProgressDialog
        // tolerate.
        if (context == null || !(context instanceof Activity)
                || ((Activity)context).isDestroyed()) {
            return;
        }

        // The host activity must implement IAccessTokenExpirationTracker or this cast throws;
        // onDestroy and onPaymentUpdateError rely on the stored reference.
        mAccessTokenExpirationTracker = (IAccessTokenExpirationTracker) context;

        // Builds a non-cancelable loading dialog. Its frame animation is started right away, so it
        // is already running whenever the dialog is later shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LoadingAlertDialog);
        View progress = View.inflate(getContext(), R.layout.loading_dialog_layout, null);

        builder.setView(progress);
        builder.setCancelable(false);

        ImageView loadingStuff = progress.findViewById(R.id.loading_stuff);
        ((AnimationDrawable) loadingStuff.getDrawable()).start();

        mProgressDialog = builder.create();
    }

    // Called to do initial creation of a fragment.
    // This is called after onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup, Bundle).
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Typeface, size and colour are cached here because both spinner adapters apply them to
        // every row they draw.
        mDefaultTypeface = FontUtils.getTypeface(getContext(), "lato_regular");
        mSpinnerTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
        mSpinnerTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__600);
        // The host activity must implement ITravelerPaymentNavController. The presenter also
        // receives itself, cast to ITravelerPaymentDataObserver, as the observer argument.
        mIsOnBookingScreen = ((ITravelerPaymentNavController) getActivity()).isOnBookingScreen();
        mPaymentInfoPresenter.init(this, (ITravelerPaymentNavController) getActivity(), (ITravelerPaymentDataObserver) mPaymentInfoPresenter);
    }

    // Called to have the fragment instantiate its user interface view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new handler is made before any field can trigger a zip lookup.
        createHandler();

        // Inflate the layout for this fragment
        mIsExistingPayment = mPaymentInfoPresenter.isExistingPayment();
        // Existing cards use a layout with a read-only number and an editable expiry. New cards
        // use the card entry module, whose three fields report to onTextChanged so a payment error
        // banner can be cleared while the user types.
        if (mIsExistingPayment) {
            mInflatedView = inflater.inflate(R.layout.booking_edit_payment_fragment_mvp, container, false);
            mCreditCardModule = null;
        } else {
            mInflatedView = inflater.inflate(R.layout.booking_add_payment_fragment_mvp, container, false);
            mCreditCardModule = (CreditCardModuleNew) mInflatedView.findViewById(R.id.credit_card_module);
            // set the typeface on the credit card module explicitly
            mCreditCardModule.setTypeFace(FontUtils.getTypeface(getActivity(), "lato_regular"));
            mCreditCardController = mCreditCardModule.getCreditCardController();
            mCreditCardController.setCreditCardModelCompleteListener(this);

            mCreditCardModule.getCreditCardNumberEditField().addTextChangedListener(this);
            mCreditCardModule.getCreditCardExpirationEditField().addTextChangedListener(this);
            mCreditCardModule.getCreditCardSecurityCodeEditField().addTextChangedListener(this);
        }

        mContinue = (TextView) mInflatedView.findViewById(R.id.continue_button);

        // The currency warning shows only when the feature flag is on and the device currency is
        // CAD; tapping its icon opens a dialog that only needs dismissing.
        if (LeanPlumVariables.ENABLE_CAD_WARNINGS && mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
            final View cadWarningContainer = mInflatedView.findViewById(R.id.credit_cad_warning);
            if (cadWarningContainer != null) {
                cadWarningContainer.setVisibility(View.VISIBLE);
                ImageView cadWarningIcon = (ImageView) cadWarningContainer.findViewById(R.id.credit_cad_warning_icon);
                cadWarningIcon.setOnClickListener(view -> {
                    AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), getString(R.string.payment_discover_cad_warning_dlg_title),
                            this.getString(R.string.payment_discover_cad_warning_dlg_explanation), true);
                    builder.setPositiveButton(this.getString(R.string.payment_got_it_text), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    HwDialogUtils.showAlertDialog(getActivity(), builder);
                });
            }

        }

        mIsGuestMode = !mPaymentInfoPresenter.isSignedIn(); // default is guest

        // For a new card the card module takes bit 0 of the error mask; initEditTextViews appends
        // the other fields after it.
        mErrorViews = new ArrayList<>();
        if (!mIsExistingPayment) {
            mErrorViews.add(mCreditCardModule);
        }

        // init registers the layout listener, and initEditTextViews finds the fields and fills
        // mErrorViews, which the watcher loop below walks.
        init();
        initEditTextViews();

        // Closing always runs and marks the area closed, so the following open call can reopen it
        // when the city already holds text.
        animateAddressAreaOpen(false);
        if (mCity.getText().length() > 0) {
            animateAddressAreaOpen(true);
        }

        // For a new card the soft keyboard is toggled open; any failure is only logged.
        if (!mIsExistingPayment) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            } catch (Exception e) {
                Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
            }
        }

        // The class check is true only when the view's class is HwTextInputLayout itself or one of
        // its supertypes, so subclasses, spinners and the card module get no watcher here.
        for (View errorView : mErrorViews) {
            if (errorView != null && errorView.getClass().isAssignableFrom(HwTextInputLayout.class)) {
                HwTextInputLayout editLayout = (HwTextInputLayout) errorView;
                editLayout.getEditText().addTextChangedListener(new HwTextWatcher(this, editLayout.getEditText()));
            }
        }

        // Validation runs once after layout; removing the listener inside itself keeps later
        // layout passes from validating again.
        mOnGlobalLayoutListener = () -> {
                areAllFieldsValid();
                mInflatedView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        };

        return mInflatedView;
    }

    @Override
    protected void init() {
        super.init();

        final InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        View.OnLayoutChangeListener mOnLayoutChangeListener =
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    if (mFinishing) {
                        return; // already finishing
                    }

                    // the mLayoutChanging flag specifies that we are ourselves changing the view layout programmatically,
                    // so we ignore these layout changes.
                    if (mLayoutChanging) {
                        return;
                    }
                    // the view shrinking above its lowest known bottom means the soft keyboard is open
                    int[] location = new int[2];
                    // Example: if the lowest bottom seen is 1800 px and the keyboard shrinks the
                    // view to 1100 px, the keyboard counts as open; when the bottom returns to
                    // 1800 it counts as closed again.
                    mInflatedView.getLocationOnScreen(location);
                    final int viewBottomMargin = location[1] + mInflatedView.getHeight();
                    if (viewBottomMargin >= mViewBottom) {
                        mViewBottom = viewBottomMargin;
                        mSoftKeyboardIsOpen = false;
                    } else {
                        mSoftKeyboardIsOpen = true;
                    }
                };

        mInflatedView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        // Registers this fragment for transition callbacks; onTransitionAnimationEnd then hides
        // the keyboard.
        setTransitionListener(this);
    }

    private void initEditTextViews() {
        // The address fields are watched and validated only when the presenter shows a payment
        // address; otherwise they are hidden and never added to either list.
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        mEditTextFields = new ArrayList<>();
        mScrollView = (ScrollView) mInflatedView.findViewById(R.id.scrollContainer);

        // For an existing card, number and nickname are read-only, while the expiry stays editable
        // and takes bit 0 of the error mask.
        if (mIsExistingPayment) {
            mCreditCardEntry = (HwTextInputLayout) mInflatedView.findViewById(R.id.car_booking_payment_card_number);
            mCreditCardEntry.setEnabled(false, ContextCompat.getColor(getContext(), R.color.payment_disabled_text_color));
            mEditTextFields.add(mCreditCardEntry.getEditText());
            mCreditCardExp = (HwTextInputLayout) mInflatedView.findViewById(R.id.car_booking_payment_expiration);
            mErrorViews.add(mCreditCardExp);
            mEditTextFields.add(mCreditCardExp.getEditText());
            mCreditCardNickname = (HwTextInputLayout) mInflatedView.findViewById(R.id.car_booking_payment_card_nickname);
            mCreditCardNickname.setEnabled(false, ContextCompat.getColor(getContext(), R.color.payment_disabled_text_color));
            mEditTextFields.add(mCreditCardNickname.getEditText());
        }

        mFirstName = (HwTextInputLayout) mInflatedView.findViewById(R.id.cardholder_first_name);
        mErrorViews.add(mFirstName);
        mLastName = (HwTextInputLayout) mInflatedView.findViewById(R.id.cardholder_last_name);
        mErrorViews.add(mLastName);

        // Names stay editable for guests and for new cards; a signed-in user editing a saved card
        // sees them disabled and they get no watcher.
        if (mIsGuestMode || !mIsExistingPayment) {
            mEditTextFields.add(mFirstName.getEditText());
            mEditTextFields.add(mLastName.getEditText());
        } else {
            mFirstName.setEnabled(false, ContextCompat.getColor(getContext(), R.color.payment_disabled_text_color));
            mLastName.setEnabled(false, ContextCompat.getColor(getContext(), R.color.payment_disabled_text_color));
        }

        mAddressOne = (HwTextInputLayout) mInflatedView.findViewById(R.id.address_line_one);
        mAddressTwo = (HwTextInputLayout) mInflatedView.findViewById(R.id.address_line_two);
        mCity = (HwTextInputLayout) mInflatedView.findViewById(R.id.city);
        mCountry = (Spinner) mInflatedView.findViewById(R.id.country);
        mState = (HwTextInputLayout) mInflatedView.findViewById(R.id.state);
        mStateSpinner = (Spinner) mInflatedView.findViewById(R.id.state_spinner);

        // The zip field is always watched and validated, whether or not the address is shown.
        mZipCode = (HwTextInputLayout) mInflatedView.findViewById(R.id.zipcode);
        mEditTextFields.add(mZipCode.getEditText());
        mErrorViews.add(mZipCode);

        if (isShowingPaymentAddress) {
            mEditTextFields.add(mAddressOne.getEditText());
            mEditTextFields.add(mAddressTwo.getEditText());
            mEditTextFields.add(mCity.getEditText());
            mEditTextFields.add(mState.getEditText());
            mErrorViews.add(mAddressOne);
            mErrorViews.add(mAddressTwo);
            mErrorViews.add(mCity);
            mErrorViews.add(mState);
            mErrorViews.add(mStateSpinner);
        } else {
            mAddressOne.setVisibility(View.GONE);
            mAddressTwo.setVisibility(View.GONE);
            mCity.setVisibility(View.GONE);
            mState.setVisibility(View.GONE);
        }

        // Both spinners are built only after every field their listeners touch has been looked up.
        setupStateSpinner();
        setupCountrySpinner();
        mDeletePayment = mInflatedView.findViewById(R.id.delete_cc);
        mInvisibleEditText = mInflatedView.findViewById(R.id.invisible_edit_text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Presenter view setup runs only once the host activity has been created.
        mPaymentInfoPresenter.initViews();
    }

    @Override
    public void onDestroy() {
        // The tracker is reset and dropped before the super call; this relies on onAttach having
        // stored it.
        mPaymentInfoPresenter.destroy();
        mAccessTokenExpirationTracker.resetAccessTokenExpirationEvent();
        mAccessTokenExpirationTracker = null;
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////
    /////////////////  IPaymentInfoView  //////////////////////////
    //////////////////////////////////////////////////////////////

    @Override
    public void initContinueButton() {

        // Each initialization shows and enables the button and resets the debounce flag.
        mContinue.setVisibility(View.VISIBLE);
        mContinue.setEnabled(true);
        mContinueHasBeenPressed = false;
        setActionButtonText();
        // Clicks while a save is pending or while the fragment is finishing are ignored; otherwise
        // the click is tracked by screen and addPayment runs.
        mContinue.setOnClickListener(v->{
            if (mContinueHasBeenPressed || mFinishing) {
                return; // ignore repeated presses while a request is still pending
            }
            mContinueHasBeenPressed = true; // we inhibit a second service call until the first one returns
            if (mIsOnBookingScreen) {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bottomnav:continue");
            } else {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":save-changes");
            }
            addPayment();
        });
    }

    private void setActionButtonText() {
        // Label choice: on the booking screen the edit mode reads done and the add mode reads
        // continue; everywhere else the button reads save.
        if (mIsOnBookingScreen) {
            if (mPaymentInfoPresenter.isEditPaymentMode()) {
                mContinue.setText(getString(R.string.done_not_now));
            } else {
                mContinue.setText(getString(R.string.continue_not_now));
            }
        } else {
            mContinue.setText(getString(R.string.save_payment_button_label));
        }
    }

    @Override
    public void initActionBar(boolean isEditingCreditCard) {
        // Title depends only on the flag given by the presenter.
        String title = isEditingCreditCard ? getActivity().getString(R.string.action_bar_title_edit_payment_info)
                : getActivity().getString(R.string.action_bar_title_add_payment);

        MixedModeToolbar toolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar));
        // The fixed toolbar is fetched by this class's simple name before its title and close icon
        // are set.
        IToolbar hwToolbar = toolbar.getFixedToolbar(getClass().getSimpleName());
        hwToolbar.setToolbarTitle(title);
        hwToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
    }

    @Override
    public void initCreateAccountViews(boolean userHasRefreshToken, boolean customerHasSavedCard) {
        mSavePaymentInfoLayout = (RelativeLayout) mInflatedView.findViewById(R.id.save_payment_info_layout);
        mCreateAccountLayout = (RelativeLayout) mInflatedView.findViewById(R.id.create_account_layout);

        // Outside the booking screen every account option is hidden and the password, switch and
        // checkbox fields stay null. Later code depends on those null checks.
        if (!mIsOnBookingScreen) {
            mInflatedView.findViewById(R.id.create_account_layout).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.create_account_password_layout).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.save_payment_info_create_account_switch).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.create_account_password_edit_text).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.confirm_password_edit_text).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.subscribe_for_deals_special_offers_news_check_box).setVisibility(View.GONE);
            mInflatedView.findViewById(R.id.create_account_layout).setVisibility(View.GONE);
            mSavePaymentInfoLayout.setVisibility(View.GONE);
            mCreateAccountLayout.setVisibility(View.GONE);
        } else {
            final View create_account_password_layout = mInflatedView.findViewById(R.id.create_account_password_layout);
            mCreateAccountPasswordLayout = create_account_password_layout;
            mSavePaymentInfoCreateAccountSwitch = (Switch) mInflatedView.findViewById(R.id.save_payment_info_create_account_switch);
            // Expanding or collapsing the password area happens even during initialization; only
            // the tracking calls are skipped then.
            mSavePaymentInfoCreateAccountSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                handleCreateAccountCheckedChanged(checked);
                if (mInitializing) {
                    return;
                }

                String expectedOmnitureState = checked ? ":payment-info:save-payment-on" : ":payment-info:save-payment-off";

                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + expectedOmnitureState);
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
            });
            mPassword = (HwTextInputLayout) mInflatedView.findViewById(R.id.create_account_password_edit_text);
            mPasswordConfirm = (HwTextInputLayout) mInflatedView.findViewById(R.id.confirm_password_edit_text);

            // Password fields get watchers so their edits also reach editTextChangedEvent.
            mPassword.addTextChangedListener(new HwTextWatcher(this, mPassword.getEditText()));
            mPasswordConfirm.addTextChangedListener(new HwTextWatcher(this, mPasswordConfirm.getEditText()));

            mSubscribeForNewsCheckBox = (CheckedTextView) mInflatedView.findViewById(R.id.subscribe_for_deals_special_offers_news_check_box);
            mSavePaymentInfoSwitch = (Switch) mInflatedView.findViewById(R.id.save_payment_info_switch);

            // The click flips the checked state by hand, and clicks during initialization are
            // ignored.
            mSubscribeForNewsCheckBox.setOnClickListener(v -> {
                if (mInitializing) {
                    return;
                }
                CheckedTextView ctv = (CheckedTextView) v;
                if (ctv.isChecked()) {
                    ctv.setChecked(false);
                } else {
                    ctv.setChecked(true);
                }
            });

            mSavePaymentInfoSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (mInitializing) {
                    return;
                }
                mTrackingHelper.setAppState(getActivity(),getOmnitureAppState());
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
            });

            // Guests see the create-account option when they have a refresh token or no saved
            // card; everyone else sees the save-card switch. Example: a guest with a saved card
            // and no refresh token gets the save-card switch.
            if (mIsGuestMode && (userHasRefreshToken || !customerHasSavedCard)) {
                mCreateAccountLayout.setVisibility(View.VISIBLE);
                mSavePaymentInfoLayout.setVisibility(View.GONE);
            } else {
                mSavePaymentInfoLayout.setVisibility(View.VISIBLE);
                mCreateAccountLayout.setVisibility(View.GONE);
            }
            // The newsletter checkbox appears only when the device country is CA.
            if (mDeviceInfo.getCountryCode().equalsIgnoreCase("CA")) {
                mSubscribeForNewsCheckBox.setVisibility(View.VISIBLE);
            } else {
                mSubscribeForNewsCheckBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initCardIOButton() {

        // CardIO Button
        if (mHwCardIO.canReadCardWithCamera()) {
            View.OnClickListener cardIOOnClickListener = view -> {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":payment-method:scan");
                onScanPress(mCreditCardModule);
            };
            View cardIOContainer = mInflatedView.findViewById(R.id.card_io_button);
            cardIOContainer.setOnClickListener(cardIOOnClickListener);
        } else {
            mInflatedView.findViewById(R.id.card_io_container).setVisibility(View.GONE);
        }


    }

    @Override
    public void resetAllInputFields() {

        // Clears every field and puts the country back on US; card fields are cleared in the
        // layout that actually exists.
        mFirstName.setText("");
        mLastName.setText("");
        mAddressOne.setText("");
        mAddressTwo.setText("");
        mCity.setText("");
        mState.setText("");
        mStateSpinner.setSelection(0);
        mZipCode.setText("");
        mCountry.setSelection(mCountryCodes.indexOf("US"));

        if (mIsExistingPayment) {
            mCreditCardEntry.setText("");
            mCreditCardExp.setText("");
        } else {
            mCreditCardModule.getCreditCardNumberEditField().setText("");
            mCreditCardModule.getCreditCardExpirationEditField().setText("");
            mCreditCardModule.getCreditCardSecurityCodeEditField().setText("");
        }

    }

    @Override
    public void populateCreateAccountInfo(CustomerAccountModel customerAccountModel, boolean isSavePaymentChecked) {
        // Turning the switch on first expands the password area through its listener. It is turned
        // off again when there are no password fields or no stored account model; otherwise the
        // stored passwords and newsletter choice are restored.
        if (mCreateAccountLayout.getVisibility() == View.VISIBLE) {
            mSavePaymentInfoCreateAccountSwitch.setChecked(true);
            if (mPassword == null) {
                mSavePaymentInfoCreateAccountSwitch.setChecked(false);
            } else {
                if (customerAccountModel == null) {
                    mSavePaymentInfoCreateAccountSwitch.setChecked(false);
                } else {
                    mPassword.setText(customerAccountModel.getPassword());
                    mPasswordConfirm.setText(customerAccountModel.getPasswordConfirm());
                    mSubscribeForNewsCheckBox.setChecked(customerAccountModel.isPromotionalDeals());
                }
            }
        } else if (mSavePaymentInfoLayout.getVisibility() == View.VISIBLE) {
            // The save switch is only ever turned on here, never off.
            if (isSavePaymentChecked) {
                mSavePaymentInfoSwitch.setChecked(true);
            }
        }
    }

    @Override
    public boolean hasAddressData() {
            // True only when address line one exists and holds text.
            return ((mAddressOne != null) && !TextUtils.isEmpty(mAddressOne.getText().toString()));
    }

    @Override
    public void prepopulateFields(String first, String last, String country) {
        mFirstName.setText(first);
        mLastName.setText(last);
        if (country.length() > 2) {
            // country may come as a longer code than the two-character one we present, so chop it down
            country = country.substring(0, 2);
        }
        // Example: "USA" is cut to "US" above. An unknown code gives -1 from indexOf and is
        // replaced by the US position.
        int countryOffset = mCountryCodes.indexOf(country);
        if (countryOffset < 0) {
            // prepopulation info may have an invalid country code
            countryOffset = mCountryCodes.indexOf("US");
        }
        mCountry.setSelection(countryOffset);
        // The baseline hash is taken after the fields are filled, so these writes do not count as
        // unsaved changes.
        mOriginalHash = getHash();
    }

    @Override
    public void prepopulateFields(CreditCardDto dto) {
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        // Complete payment info is loaded into the card module through a model the presenter
        // builds; the null checks skip this for existing cards, where no controller exists.
        if (dto.isPaymentInfoComplete()) {
            CreditCardModel creditCardModel = mPaymentInfoPresenter.replaceCreditCardModel(dto);

            if(creditCardModel!=null && mCreditCardController!=null) {
                mCreditCardController.loadCreditCardInfoFromModel(creditCardModel);
            }
        }
        if (mIsExistingPayment) {
            // An account number ending in 1234 is shown as the mask followed by 1234. The number
            // must have at least four characters for the substring to work.
            String creditCard = CREDIT_CARD_MASK + dto.getAccountNumber().substring(dto.getAccountNumber().length() - 4);
            mCreditCardEntry.setText(creditCard);
            mCreditCardExp.setText(dto.getExpDate());
            mCreditCardNickname.setText(dto.toString());
        }

        mFirstName.setText(dto.getFirstName());
        mLastName.setText(dto.getLastName());

        if (isShowingPaymentAddress) {
            mAddressOne.setText(dto.getAddressOne());
            mAddressTwo.setText(dto.getAddressTwo());
            mCity.setText(dto.getCity());
            String dtoState = dto.getState();
            // Only US addresses move the state spinner; the state text field always receives the
            // raw state value.
            if (dto.getCountry().equals("US")) {
                int fSpinnerPosition = Arrays.asList(mStateAbbrevs).indexOf(dtoState);
                mStateSpinner.setSelection(fSpinnerPosition);
            }
            mState.setText(dtoState);

            animateAddressAreaOpen(true);

            if (!mIsExistingPayment && !dto.isExisting() && !TextUtils.isEmpty(dto.getAccountName())) {
                // validate the prepopulated fields once the layout is done
                mInflatedView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }
        // Country selection decides the entry state and the zip keyboard: numeric for US, text for
        // every other country.
        mCountry.setSelection(mCountryCodes.indexOf(dto.getCountry()));
        if (dto.getCountry().equals("US")) {
            mZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            mCurrentEntryState = EntryState.ENTER_US;
        } else {
            mZipCode.setInputType(InputType.TYPE_CLASS_TEXT);
            mCurrentEntryState = EntryState.ENTER_NON_US;
        }

        mZipCode.setText(dto.getZipcode());
        // The baseline hash is taken only after all fields, including the zip, hold their
        // prepopulated values.
        mOriginalHash = getHash();
    }

    @Override
    public void setDeleteButtonAction(boolean isSavedPayment) {
        // The delete button is hidden for a saved payment and shown with a confirmation click
        // handler otherwise.
        if (isSavedPayment) {
            mDeletePayment.setVisibility(View.GONE);
        } else {
            mDeletePayment.setVisibility(View.VISIBLE);
            mDeletePayment.setOnClickListener(new DeletePaymentClickListener(this));
        }
    }

    @Override
    public void showPaymentErrorMessage(String errorMessage) {

        // A null message shows a default text and leaves Continue enabled. A given message
        // disables Continue until onTextChanged hides the banner, which it does only once
        // mCanRemoveErrorMessage is true again.
        mPaymentErrorBanner = mInflatedView.findViewById(R.id.credit_card_error_banner);
        if (mPaymentErrorBanner != null)  {
            mCanRemoveErrorMessage = false;
            TextView errorContainer = (TextView) mInflatedView.findViewById(R.id.credit_card_module_error);
            if (errorContainer != null) {
                if (null == errorMessage) {
                    errorMessage = getString(R.string.error_message_80044);
                } else {
                    mContinue.setEnabled(false);
                }
                errorContainer.setText(errorMessage);
                mPaymentErrorBanner.setVisibility(View.VISIBLE);
                // Scrolling to the top brings the banner into view.
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean isNetworkConnectivityAvailable() {
        return ((HwFragmentActivity) getActivity()).isNetworkConnectivityAvailable();
    }

    @Override
    public void waitForUpdatingPaymentInfo() {
        // On the booking screen no dialog is shown while a payment update runs.
        if (!mIsOnBookingScreen) {
            showProgressDialog();
        }
    }

    @Override
    public void waitForDeletingExistingPayment() {
        ((HwFragmentActivity) getActivity()).showProgressDialog(getString(R.string.progress_dialog_deleting_payment));
    }

    @Override
    public boolean updateAfterAddingNewPayment(boolean isSavePaymentInfo) {
        // mFinishing blocks further Continue clicks and layout handling until onStart or an update
        // error clears it.
        mFinishing = true; // guard against any further interaction
        // Password text is cleared unless both the create-account switch and isSavePaymentInfo are
        // on.
        if (!mIsExistingPayment && mCreateAccountLayout != null && mCreateAccountLayout.getVisibility() == View.VISIBLE) {
            if (!mSavePaymentInfoCreateAccountSwitch.isChecked() || !isSavePaymentInfo) {
                if (mPassword != null) {
                    mPassword.setText("");
                }
                if (mPasswordConfirm != null) {
                    mPasswordConfirm.setText("");
                }
            }
        }
        if (mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bottomnav:continue");
        } else {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":save-changes");
        }
        ((HwFragmentActivity) getActivity()).dismissProgressDialog();
        // The return value tells the caller whether this was the booking screen.
        if (mIsOnBookingScreen) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPaymentUpdateComplete(ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        // The debounce flag is cleared first so Continue works again whatever happens below.
        mContinueHasBeenPressed = false;
        HwBaseActivity activity = (HwFragmentActivity) getActivity();
        if (activity != null && !activity.isStopped()) {
            ((HwFragmentActivity) getActivity()).dismissProgressDialog();
            switch (resultType) {
                case DELETE:
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":payment-info:delete-payment");
                    break;
                default:
                    break;
            }
            // The activity result is OK only when the fields differ from the baseline hash;
            // otherwise it is CANCELED.
            if (hasHashChanged()) {
                getActivity().setResult(Activity.RESULT_OK);
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        } else {
            // the activity cannot handle the result now, let the presenter keep it
            mPaymentInfoPresenter.onPaymentUpdateCompleteEventWasNotConsumed();
        }
    }

    @Override
    public void onPaymentUpdateError(ResultError resultError, ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        // Both guards are lowered so the user can retry after the error.
        mContinueHasBeenPressed = false;
        mFinishing = false;
        HwBaseActivity activity = (HwFragmentActivity) getActivity();
        if (activity != null && !activity.isStopped()) {
            activity.dismissProgressDialog();
            // An access-token error starts sign-in and registers mAddPaymentRunnable, which clicks
            // Continue again once the tracker runs it.
            if (APIUtils.isAccessTokenError(resultError)) {
                // retry adding the payment once the user has signed in again
                mAccessTokenExpirationTracker.accessTokenExpirationEventHappened(mAddPaymentRunnable);
                activity.launchSigninActivity(true, false);
            } else {
                HwAlertDialogFragment errorDialog;
                switch (resultType) {
                    case DELETE:
                        errorDialog = HwAlertDialogFragment.newInstance(getActivity(), R.string.error,
                                getString(R.string.delete_payment_error_dialog_message), null);
                        break;
                    case CREATE:
                        errorDialog = HwAlertDialogFragment.newInstance(getActivity(), R.string.error,
                                getString(R.string.create_payment_error_dialog_message), null);
                        break;
                    default:
                        errorDialog = HwAlertDialogFragment.newInstance(getActivity(), R.string.error,
                                getString(R.string.update_payment_error_dialog_message), null);
                        break;
                }
                mTrackingHelper.trackActivityError(getAppCompatActivity(), resultError, getOmnitureAppState());
                errorDialog.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        } else {
            // When the activity is gone or stopped, the error is handed to the presenter instead
            // of being shown now.
            mPaymentInfoPresenter.savePaymentUpdateError(resultError);
        }
        // The fragment's own loading dialog is dismissed on every path.
        dismissProgressDialog();
    }

    public void setPaymentFromCardIO(CreditCardDto dto) {
        // Scan results apply only to the new-card module; the existing-card layout has no number
        // field to fill.
        if (!mIsExistingPayment) {
            CreditCardModel creditCardModel = mPaymentInfoPresenter.replaceCreditCardModel(dto);

            if(creditCardModel!=null) {
                mCreditCardController.loadCreditCardInfoFromModel(creditCardModel);
                // After a scan the expiry picker is opened and focused, and the presenter keeps
                // the scanned number.
                mCreditCardController.setDatePickerOpen(true);
                mCreditCardModule.getCreditCardExpirationEditField().requestFocus();
                mCreditCardController.setHappyPathBroken(false);
                mPaymentInfoPresenter.setScannedNumber(creditCardModel.getCreditCardNumber());
            }
        }
    }


    @Override
    public void setupEditTextListeners() {
        setupEditTextListeners(mEditTextFields);
    }

    public boolean setZipcodeFromDictionary() {
        // The zip is parsed as an int, so leading zeros drop: "02134" looks up 2134. Text that is
        // not a number sets an error and returns false, so the handler does not open the address
        // area.
        String inputZip = mZipCode.getText().toString();
        int zip = 0;
        try {
            zip = Integer.valueOf(inputZip).intValue();
        } catch (NumberFormatException e) {
            mZipCode.setError(ErrorUtils.getErrorStringForErrorCode(getActivity(), "20016"));
            mZipCode.requestFocus();
            return false;
        }
        // Each entry holds a city and a state separated by "|"; the split below relies on both
        // parts being present.
        List<String> cityAndState = LocationUtils.findCityState(zip);
        if (cityAndState != null && !cityAndState.isEmpty()) {
            if (cityAndState.size() > 1) {
                ArrayList<String> displayVersion = new ArrayList<String>();
                String fullState = mState.getText().toString();
                String inputCity = mCity.getText().toString();
                boolean foundMatch = false;
                // foundMatch here only means city and state already hold text. The loop then keeps
                // the current values when they equal one of the entries and returns without
                // showing the picker.
                if (!fullState.isEmpty() && !inputCity.isEmpty()) {
                    foundMatch = true;
                }
                for (int i = 0; i < cityAndState.size(); ++i) {
                    String[] cityStateSplit = (cityAndState.get(i)).split("\\|");
                    displayVersion.add(cityStateSplit[0] + ", " + cityStateSplit[1]);
                    if (foundMatch) {
                        if (fullState.equals(cityStateSplit[1]) && inputCity.equals(cityStateSplit[0])) {
                            return true;
                        }
                    }
                }
                // The picker opens once; a selection writes city and state under mChangingField
                // and allows the next picker.
                if (!isCityPickupDialogCreated) {
                    isCityPickupDialogCreated = true;
                    CityPickerDialog cityPickerDialog = new CityPickerDialog();
                    cityPickerDialog.set(which -> {
                        String[] cityStateSplit = cityAndState.get(which).split("\\|");
                        mChangingField = true;
                        mCity.setText(cityStateSplit[0]);
                        String selectedState = cityStateSplit[1];
                        // The spinner and numeric zip input are set only while US is selected; any
                        // other country gets a text zip input.
                        if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US")) {
                            int fSpinnerPosition = Arrays.asList(mStateAbbrevs).indexOf(selectedState);
                            mStateSpinner.setSelection(fSpinnerPosition);
                            mZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            mZipCode.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        mState.setText(selectedState);
                        mChangingField = false;
                        mCityStateAutoFilled = true;
                        isCityPickupDialogCreated = false;
                    }, displayVersion);
                    cityPickerDialog.show(getFragmentManager(), "CityPickerDialog");
                }
            } else {
                // A single match is filled directly, its city error is cleared, and the state
                // spinner follows for US.
                String[] mCityState = cityAndState.get(0).split("\\|");
                mChangingField = true;
                mCity.setText(mCityState[0]);
                mCity.setError(null);
                String fullState = mCityState[1];
                if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US")) {
                    int fSpinnerPosition = Arrays.asList(mStateAbbrevs).indexOf(fullState);
                    mStateSpinner.setSelection(fSpinnerPosition);
                    mZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mZipCode.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                mState.setText(fullState);
                mChangingField = false;
                mCityStateAutoFilled = true;
                isCityPickupDialogCreated = false;
            }
        } else if (mCityStateAutoFilled) {
            mChangingField = true;
            mCity.setText("");
            mState.setText("");
            mChangingField = false;
        }
        // True is returned also when the picker was shown, so the handler may open the address
        // area before a choice is made.
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        // The booking screen and an unchanged form use the default back handling; otherwise a
        // confirmation dialog asks before discarding edits.
        if (mIsOnBookingScreen) {
            return super.onBackKeyPressed();
        }
        if (!hasHashChanged()) {
            return super.onBackKeyPressed();
        }
        AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(),
                getString(R.string.edit_payment_dialog_changes_title_text),
                getString(R.string.edit_payment_dialog_changes_message_text), true);
        // Confirming discards the edits: the result is CANCELED and the activity finishes.
        builder.setPositiveButton(R.string.edit_payment_dialog_positive_button_text, (dialog, which) -> {
            dialog.dismiss();
            if (getActivity() != null) {
                mTrackingHelper.setEvar(getActivity(), 12, "my-account-unsaved-changes:yes");
                getActivity().setResult(Activity.RESULT_CANCELED);
                ((HwFragmentActivity) getActivity()).dismissProgressDialog();
                getActivity().finish();
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        });

        builder.setNegativeButton(getString(R.string.edit_payment_dialog_negative_button_text), (dialog, which) -> {
            if (getActivity() != null) {
                mTrackingHelper.setEvar(getActivity(), 12, "my-account-unsaved-changes:no");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }

            dialog.dismiss();
        });

        // Cancelling the dialog is tracked the same way as the negative button.
        builder.setOnCancelListener(dialog -> {
            mTrackingHelper.setEvar(getActivity(), 12, "my-account-unsaved-changes:no");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        });

        builder.setOnDismissListener(dialog -> {
                if (getActivity() != null) {
                    mTrackingHelper.setAppState(getActivity(),getOmnitureAppState());
                }
        });

        if (getActivity() != null) {
            HwDialogUtils.showAlertDialog(getActivity(), builder);
            mTrackingHelper.setAppState(getActivity(),"my-account-unsaved-changes");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        // Back is consumed while the dialog decides.
        return true;
    }

    @Override
    public void onTransitionAnimationStart() {
        // not used
    }

    @Override
    public void onTransitionAnimationEnd() {
        // Hide the soft keyboard once the transition animation ends.
        if (getActivity() != null)  {
            InputMethodManager imm = (InputMethodManager)getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any field's window token identifies the window. The card number field does not exist
            // for an existing card, so the expiry field is used there.
            if (mIsExistingPayment) {
                imm.hideSoftInputFromWindow(mCreditCardExp.getWindowToken(),
                        0);
            } else {
                imm.hideSoftInputFromWindow(mCreditCardModule.getCreditCardNumberEditField().getWindowToken(),
                        0);
            }
        }
    }

    @Override
    public void onTransitionAnimationRepeat() {
        // nothing
    }

    @Override
    public void onStop() {
        super.onStop();
        mPaymentInfoPresenter.onStop();
        dismissProgressDialog();
        // freeResources also sets mFinishing, so layout events and Continue clicks are ignored
        // until the next onStart.
        freeResources();
        LocationUtils.freeResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPaymentInfoPresenter.onStart();
        mFinishing = false; // reset for next visit
        omnitureOnScreenRender();
        // Dictionary loading starts on every start and is freed on every stop; the zip handler
        // polls until it is ready.
        LocationUtils.loadDictionaryInThread(getActivity());
        mInitializing = false; // can turn on handling of various events now
    }

    public void freeResources() {
        mFinishing = true;
        LocationUtils.freeResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaymentInfoPresenter.onPause();
        // toggleSoftInput flips the keyboard's current state, so with the keyboard open this
        // closes it.
        if (mSoftKeyboardIsOpen) {
            // we need to make sure that if we leave this screen with the soft keypad open, that it's closed
            // when we get back to the original screen
            try {
                InputMethodManager imm = (InputMethodManager)getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (Exception e) {
                Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
            }
        }

        // The sign-out flag is consumed here, so only this one pause skips saving.
        if (PersistPartialFormData.getHasSignedOut()) {
            // Skip persisting the form data after a sign-out
            PersistPartialFormData.setHasSignedOut(false);
            return;
        }

        // Otherwise, it's time to set the variables in the singleton class
        // so the info will be repopulated after we return here.
        CommonPaymentInfoFormData commonPaymentInfoFormData = PersistPartialFormData.getCommonPaymentInfoFormData(mVertical);
        // The state defaults to empty text, which is used when the address is hidden.
        Editable state = Editable.Factory.getInstance().newEditable("");
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        if(isShowingPaymentAddress) {
            // We need to use the value from the state edit text container
            // if it's visible. If the state text view is not visible, we must use the spinner then
            if (mState.getVisibility() == View.VISIBLE) {
                state = mState.getText();
            } else {
                // Spinner position 0 maps to the empty placeholder, which leaves the state empty.
                int nPosition = mStateSpinner.getSelectedItemPosition();
                String stateAbbr = Arrays.asList(mStateAbbrevs).get(nPosition);
                if (stateAbbr.length() != 0) {
                    state = Editable.Factory.getInstance().newEditable(stateAbbr);
                }
            }
        }

        // Existing cards save the masked number and the expiry with an empty third value; new
        // cards save number, expiry and security code. Address fields are saved as empty text when
        // the address is hidden.
        if (commonPaymentInfoFormData != null) {
            if(mIsExistingPayment) {
                Editable creditCardNumber = Editable.Factory.getInstance().newEditable("");
                if(isShowingPaymentAddress) {
                    commonPaymentInfoFormData.initAll(mCreditCardEntry.getText(),
                            mCreditCardExp.getText(),
                            creditCardNumber,
                            mFirstName.getText(),
                            mLastName.getText(),
                            mAddressOne.getText(),
                            mAddressTwo.getText(),
                            mCity.getText(),
                            state,
                            mZipCode.getText(),
                            mCountry.getSelectedItemPosition());
                } else {
                    commonPaymentInfoFormData.initAll(mCreditCardEntry.getText(),
                            mCreditCardExp.getText(),
                            creditCardNumber,
                            mFirstName.getText(),
                            mLastName.getText(),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            mZipCode.getText(),
                            mCountry.getSelectedItemPosition());
                }
            } else {
                if(isShowingPaymentAddress) {
                    commonPaymentInfoFormData.initAll(mCreditCardModule.getCreditCardNumberEditField().getText(),
                            mCreditCardModule.getCreditCardExpirationEditField().getText(),
                            mCreditCardModule.getCreditCardSecurityCodeEditField().getText(),
                            mFirstName.getText(),
                            mLastName.getText(),
                            mAddressOne.getText(),
                            mAddressTwo.getText(),
                            mCity.getText(),
                            state,
                            mZipCode.getText(),
                            mCountry.getSelectedItemPosition());
                } else {
                    commonPaymentInfoFormData.initAll(mCreditCardModule.getCreditCardNumberEditField().getText(),
                            mCreditCardModule.getCreditCardExpirationEditField().getText(),
                            mCreditCardModule.getCreditCardSecurityCodeEditField().getText(),
                            mFirstName.getText(),
                            mLastName.getText(),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            SpannableStringBuilder.valueOf(""),
                            mZipCode.getText(),
                            mCountry.getSelectedItemPosition());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPaymentInfoPresenter.onResume();
        // The non-short-circuit & evaluates every check. The form counts as empty only when no
        // field holds text and US is selected.
        boolean emptyForm = true;
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        if(isShowingPaymentAddress) {
            emptyForm = emptyForm & (mAddressOne.getText().length() == 0);
            emptyForm = emptyForm & (mAddressTwo.getText().length() == 0);
            emptyForm = emptyForm & (mCity.getText().length() == 0);
            emptyForm = emptyForm & (mState.getText().length() == 0);
        } else {
            mAddressOne.setVisibility(View.GONE);
            mAddressTwo.setVisibility(View.GONE);
            mCity.setVisibility(View.GONE);
            mState.setVisibility(View.GONE);
        }

        emptyForm = emptyForm & (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US"));
        emptyForm = emptyForm & (mFirstName.getText().length() == 0);
        emptyForm = emptyForm & (mLastName.getText().length() == 0);
        // The mIsExistingPayment short-circuit avoids the null card module for existing cards.
        emptyForm = emptyForm & (mIsExistingPayment || (mCreditCardModule.getCreditCardNumberEditField().getText().length() == 0));
        emptyForm = emptyForm & (mIsExistingPayment || (mCreditCardModule.getCreditCardSecurityCodeEditField().getText().length() == 0));
        emptyForm = emptyForm & (mIsExistingPayment || (mCreditCardModule.getCreditCardExpirationEditField().getText().length() == 0));
        emptyForm = emptyForm & ((mCreditCardEntry == null) || (mCreditCardEntry.getText().length() == 0));
        emptyForm = emptyForm & ((mCreditCardExp == null) || (mCreditCardExp.getText().length() == 0));
        emptyForm = emptyForm & (mZipCode.getText().length() == 0);

        if (emptyForm) {
            // the form is blank, so restore any persisted partial form data
            CommonPaymentInfoFormData commonPaymentInfoFormData = PersistPartialFormData.getCommonPaymentInfoFormData(mVertical);
            if (commonPaymentInfoFormData != null) {
                if (commonPaymentInfoFormData.hasBeenInitialized()) {
                    // Validation is queued for after layout so the restored values show their
                    // errors.
                    mInflatedView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    mCountry.setSelection(commonPaymentInfoFormData.getCountryPosition());
                    if(isShowingPaymentAddress) {
                        mAddressOne.setText(commonPaymentInfoFormData.getAddress1());
                        mAddressTwo.setText(commonPaymentInfoFormData.getAddress2());
                        mCity.setText(commonPaymentInfoFormData.getCity());
                        mState.setText(commonPaymentInfoFormData.getState());
                    }
                    mFirstName.setText(commonPaymentInfoFormData.getFirstName());
                    mLastName.setText(commonPaymentInfoFormData.getLastName());
                    mZipCode.setText(commonPaymentInfoFormData.getPostalCode());

                    if (!mIsExistingPayment) {
                        mCreditCardModule.getCreditCardController().setHappyPathBroken(true);

                        TextView creditCardNumber =
                                mCreditCardModule.getCreditCardNumberEditField();
                        // Restored card text is appended one character at a time, as typing would
                        // be, so the module's own watchers see each digit.
                        creditCardNumber.setText("");
                        String creditCardNum = commonPaymentInfoFormData.getCreditCardNumber();
                        // A number containing "*" is a masked saved number and is discarded.
                        if (creditCardNum.contains("*")) {
                            creditCardNum = "";
                        }

                        // With at least five digits, the first five go in, then the security code,
                        // then the rest; a 16-digit number goes in as 5 then 11 characters.
                        // Shorter numbers are typed whole before the security code.
                        if (creditCardNum.length() >= NUM_DIGITS_TO_GET_ISSUER) {
                            for (int i = 0; i < NUM_DIGITS_TO_GET_ISSUER; i++) {
                                creditCardNumber.append(creditCardNum.substring(i, i + 1));
                            }

                            CreditCardSecurityCodeEditField creditCardCVV =
                                    mCreditCardModule.getCreditCardSecurityCodeEditField();
                            String CVV = commonPaymentInfoFormData.getCVVNumber();
                            creditCardCVV.setText(CVV);

                            mCreditCardModule.getCreditCardController().setHappyPathBroken(true);
                            for (int i = NUM_DIGITS_TO_GET_ISSUER; i < creditCardNum.length(); i++) {
                                creditCardNumber.append(creditCardNum.substring(i, i + 1));
                            }

                            // Properly format the String
                            mCreditCardModule.getCreditCardController().setHappyPathBroken(true);
                            // The security code is cleared and retyped character by character
                            // after the number is complete.
                            creditCardCVV.setText("");
                            for (int i = 0; i < CVV.length(); i++) {
                                creditCardCVV.append(CVV.substring(i, i + 1));
                            }

                            // The stored expiry string is parsed into a date and passed to the
                            // controller as if it had been picked.
                            mCreditCardModule.getCreditCardController().onExpirationDateSelected(DateTimeFormatUtils.getDateFromExpirationString(commonPaymentInfoFormData.getExpirationDate()));
                            creditCardCVV.clearErrors();

                            creditCardCVV.requestFocus();

                            // With CAD currency the view is scrolled to the top after focus moves
                            // to the security code.
                            if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                                // scroll view to top
                                mScrollView.scrollTo(0, 0);
                            }
                        } else {
                            for (int i = 0; i < creditCardNum.length(); i++) {
                                creditCardNumber.append(creditCardNum.substring(i, i + 1));
                            }

                            CreditCardSecurityCodeEditField creditCardCVV =
                                    mCreditCardModule.getCreditCardSecurityCodeEditField();
                            creditCardCVV.setText("");
                            String CVV = commonPaymentInfoFormData.getCVVNumber();
                            for (int i = 0; i < CVV.length(); i++) {
                                creditCardCVV.append(CVV.substring(i, i + 1));
                            }

                            mCreditCardModule.getCreditCardController().onExpirationDateSelected(DateTimeFormatUtils.getDateFromExpirationString(commonPaymentInfoFormData.getExpirationDate()));
                            creditCardCVV.clearErrors();
                            creditCardCVV.requestFocus();

                            if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                                // scroll view to top
                                mScrollView.scrollTo(0, 0);
                            }
                        }
                    } else {
                        // Existing cards restore the number and expiry text directly.
                        mCreditCardEntry.setText(commonPaymentInfoFormData.getCreditCardNumber());
                        mCreditCardExp.setText(commonPaymentInfoFormData.getExpirationDate());
                    }
                    // Rebuilding the state spinner selects the row matching the restored state
                    // text.
                    setupStateSpinner();
                }
            }
        }
        if (mIsExistingPayment) {
            // Existing cards are validated after every layout that follows a resume.
            mInflatedView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(),getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public String getOmnitureAppMode() {
        // Edit mode comes from the presenter, or from first name, last name and address line one
        // all holding text. Any vertical other than CAR uses the hotel names.
        if (mPaymentInfoPresenter.isEditPaymentMode() || isEditing()) {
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

        return mOmnitureAppMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the card module saves extra state, and it exists only for new cards.
        if (!mIsExistingPayment) {
            mCreditCardModule.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (!mIsExistingPayment) {
            mCreditCardModule.onRestoreSavedInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onCreditCardTypeChanged(CreditCardUtilities.CardIssuer cardIssuer) {
        // For the restricted issuer the messages are checked in order: insurance, CAD currency,
        // prepaid retail car, then retail car whose vendor needs a payment method; the first match
        // shows. Without a match, or for any other issuer, the banner becomes removable by typing.
        if (cardIssuer == CreditCardUtilities.CardIssuer.CHINAUNIONPAY) {
            if (mPaymentInfoPresenter.isInsuranceAdded()) {
                showPaymentErrorMessage(getContext().getString(R.string.insurance_cannot_be_purchased_china_unionpay_error));
            } else if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                    showPaymentErrorMessage(getContext().getString(R.string.cad_cannot_be_purchased_china_unionpay_error));
            } else if (mPaymentInfoPresenter.isCarVertical()
                    && !mPaymentInfoPresenter.isOpaque()
                    && mPaymentInfoPresenter.isPrepaid()) {
                showPaymentErrorMessage(getContext().getString(R.string.prepaid_car_unionpay_prepaid_select_different_error));
            } else if (mPaymentInfoPresenter.isCarVertical()
                    && !mPaymentInfoPresenter.isOpaque()
                    && mPaymentInfoPresenter.vendorRequiresPaymentMethod()) {
                showPaymentErrorMessage(getContext().getString(R.string.ace_car_union_pay_select_different_error));
            } else if (!mCanRemoveErrorMessage) {
                mCanRemoveErrorMessage = true;
            }
        } else {
            if (!mCanRemoveErrorMessage) {
                mCanRemoveErrorMessage = true;
            }
        }
    }

    @Override
    public void onCreditCardModelComplete(CreditCardModel creditCardModel) {
        // The completed card model is handed to the presenter, which later builds the DTO from it.
        mPaymentInfoPresenter.setCreditCardModel(creditCardModel);
    }

    private void animateAddressAreaOpen(boolean animateToOpen) {
        // Closing always runs; opening runs only from the closed state, so repeated open calls do
        // not restart the animation.
        if ((mAddressAreaClosed && animateToOpen) || (!animateToOpen)) {
            View[] views = new View[2];
            views[0] = mInflatedView.findViewById(R.id.city);
            View stateTextField = mInflatedView.findViewById(R.id.state);
            // US entry shows the state spinner's parent and hides the text field; other countries
            // do the reverse.
            if (mCurrentEntryState == EntryState.ENTER_US) {
                stateTextField.setVisibility(View.GONE);
                views[1] = mInflatedView.findViewById(R.id.state_parent_layout);
            } else {
                mInflatedView.findViewById(R.id.state_parent_layout).setVisibility(View.GONE);
                views[1] = stateTextField;
            }
            for (int i = 0; i < views.length; i++) {
                if (animateToOpen) {
                    views[i].setVisibility(View.VISIBLE);
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }
            if (animateToOpen) {
                // The city grows from scale 0 to 1 over the configured duration; the state text
                // grows the same way for non-US entry, while the spinner simply appears.
                ViewPropertyAnimator animateCity = views[0].animate();
                int duration = getResources().getInteger(R.integer.anim_duration_msecs);
                views[0].setScaleY(0);
                animateCity.scaleY(1);
                animateCity.setDuration(duration);
                animateCity.start();
                if (mCurrentEntryState != EntryState.ENTER_US) {
                    ViewPropertyAnimator animateState = stateTextField.animate();
                    stateTextField.setScaleY(0);
                    animateState.scaleY(1);
                    animateState.setDuration(duration);
                    animateState.start();
                }
            }

            // Records the new state that the next open call checks.
            mAddressAreaClosed = !animateToOpen;
        }
    }

    private void setupEditTextListeners(List<EditText> editTexts) {
        for (EditText editText : editTexts) {
            // Each field gets its own watcher delegating to this fragment.
            editText.addTextChangedListener(new HwTextWatcher(this, editText));
        }
    }

    private void setupStateSpinner() {
        // Each resource entry is "abbreviation|name". Both arrays get one extra slot at index 0
        // for the placeholder, so resource index k lands at spinner position k + 1.
        String[] tmpState = getResources().getStringArray(R.array.states_array);
        mStateAbbrevs = new String[tmpState.length + 1];
        String[] fullStateName = new String[tmpState.length + 1];

        mStateAbbrevs[0] = "";
        fullStateName[0] = "Select a state";

        int i = 1;
        for (String item : tmpState) {
            String[] value = item.split("\\|");
            mStateAbbrevs[i] = value[0];
            // The row label is built from the abbreviation and the name through the state_format
            // string.
            fullStateName[i] = String.format(getString(R.string.state_format), mStateAbbrevs[i], value[1]);
            i++;
        }
        // Both the closed spinner and its drop-down rows use the cached typeface, size and colour.
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.
                R.layout.simple_spinner_item, fullStateName) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTypeface(mDefaultTypeface);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpinnerTextSize);
                view.setTextColor(mSpinnerTextColor);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(mDefaultTypeface);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpinnerTextSize);
                view.setTextColor(mSpinnerTextColor);
                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStateSpinner.setAdapter(adapter);

        // Choosing a state sends OTHER_DATA_CHANGED with no field, which only clears
        // mCityStateAutoFilled.
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateEntryState(EntryEvent.OTHER_DATA_CHANGED, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no op
            }
        });

        // Selects the row whose abbreviation matches the state text, ignoring case, or the
        // placeholder when none matches.
        if (mState.getText() != null) {
            String selectedState = mState.getText().toString();
            if (selectedState.length() > 0) {
                for (i = 1; i < mStateAbbrevs.length; i++) {
                    if (selectedState.equalsIgnoreCase(mStateAbbrevs[i])) {
                        mStateSpinner.setSelection(i);
                        return;
                    }
                }
            }
        }
        mStateSpinner.setSelection(0);
    }

    private void setupCountrySpinner() {
        final List<Country> countries = CountryInfoUtils.Companion.getCountriesList(getContext());

        // Codes are appended in adapter order; this method runs once per view, from
        // initEditTextViews.
        for (Country country: countries) {
            mCountryCodes.add(country.getAlpha2());
        }

        ArrayAdapter adapter = new ArrayAdapter<Country>(getActivity(), android.R.layout.
                simple_spinner_item, countries) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTypeface(mDefaultTypeface);
                // The row text is set to the country name explicitly rather than left to the
                // adapter's default.
                view.setText(countries.get(position).getName());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpinnerTextSize);
                view.setTextColor(mSpinnerTextColor);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(mDefaultTypeface);
                view.setText(countries.get(position).getName());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSpinnerTextSize);
                view.setTextColor(mSpinnerTextColor);
                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountry.setAdapter(adapter);

        mCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // US and Canada limit the state field to two characters and set their own postal
                // pattern and error text; any other country allows 30 characters and a generic
                // pattern.
                if (mCountryCodes.get(position).equals("US") || mCountryCodes.get(position).equals("CA")) {
                    if (mCountryCodes.get(position).equals("CA")) {
                        mState.setHint(getString(R.string.payment_province));
                        mZipCode.setRegex(getResources().getString(R.string.postal_ca_validation_regex));
                        mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80018));
                    } else {
                        String stateStr = getString(R.string.payment_state);
                        mState.setHint(stateStr);
                        mZipCode.setRegex(getResources().getString(R.string.zip_us_validation_regex));
                        mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80016));
                    }
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(2);
                    mState.getEditText().setFilters(filterArray);
                } else {
                    mZipCode.setRegex(getResources().getString(R.string.postal_other_country_validation_regex));
                    mState.setHint(getString(R.string.payment_province));
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(30);
                    mState.getEditText().setFilters(filterArray);
                }
                // The entry-state update follows the field rules, and it is ignored while
                // initializing.
                updateEntryState(EntryEvent.COUNTRY_CHANGED, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no op
            }

        });

        // US is the default selection until prepopulation or restore changes it.
        mCountry.setSelection(mCountryCodes.indexOf("US"));
    }

    ////////////////////////////////////////////////////////////////
    /////////////////  Add Payment Stuff  /////////////////////////
    ////////////////////////////////////////////////////////////////

    private enum EntryEvent {COUNTRY_CHANGED, ZIP_CHANGED, OTHER_DATA_CHANGED}

    private boolean isEditing() {
        // True only when first name, last name and address line one all hold text.
        return mFirstName.getText().length() > 0 &&
                mLastName.getText().length() > 0 &&
                mAddressOne.getText().length() > 0;
    }

    private void updateEntryState(EntryEvent entryEvent, EditText changingField) {
        if (mInitializing) {
            return; // ignore until we've finished initializing
        }
        switch (entryEvent) {
            case COUNTRY_CHANGED:
                handleCountryChange();
                break;
            case ZIP_CHANGED:
                // Zip changes are handled only once the field holds at least five characters.
                if (changingField.getText().length() >= 5) {
                    handleZipChange();
                }
                break;
            case OTHER_DATA_CHANGED:
                handleOtherDataChange(changingField);
                break;
            default:
                break;
        }
    }

    private void handleCountryChange() {
        if (mInitializing) {
            return; // ignore until we've finished initializing
        }
        if (mChangingField) {
            return; // breaking out the recursion chain
        }
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        // Acts only when the selection crosses between US and non-US; moving between two non-US
        // countries leaves the entered data alone.
        if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US")) {
            if (mCurrentEntryState == EntryState.ENTER_NON_US) {
                mCurrentEntryState = EntryState.ENTER_US;
                mZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                mChangingField = true;
                if(isShowingPaymentAddress) {
                    // The spinner abbreviation is copied into the state text, and city and zip are
                    // cleared without triggering handlers; city and state then collapse until a
                    // zip lookup opens them.
                    mState.setText(Arrays.asList(mStateAbbrevs).get(mStateSpinner.getSelectedItemPosition()));
                    mCity.setText("");
                }
                mZipCode.setText("");
                mChangingField = false;
                animateAddressAreaOpen(false);
            }
        } else {
            if(mCurrentEntryState == EntryState.ENTER_US) {
                mCurrentEntryState = EntryState.ENTER_NON_US;
                mZipCode.setInputType(InputType.TYPE_CLASS_TEXT);
                mChangingField = true;
                mState.setText("");
                mCity.setText("");
                mZipCode.setText("");
                mChangingField = false;
                // Marking the area closed makes the open call run even if it was already shown.
                mAddressAreaClosed = true;
                animateAddressAreaOpen(true);
            }
        }
    }

    private void handleZipChange() {
        if (mChangingField) {
            return; // breaking out the recursion chain
        }
        if (mCurrentEntryState == EntryState.ENTER_US) {
            int inputSize = mZipCode.getText().length();
            if (inputSize < 5) {
                return;
            }
            // Exactly five characters start the lookup; arg1 is 0 when the address is shown, so a
            // successful fill opens the area.
            if (inputSize == 5) {
                // start looking up the zip code
                if (mHandler != null) {
                    boolean animateCity = mPaymentInfoPresenter.isShowingPaymentAddress();
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_ZIPCODE_DICTIONARY, animateCity ? 0 : 1, 0));
                    return;
                }
            }
            // just in case we're at the end of the field now without the
            // object-changed event showing this situation
            mChangingField = true;
            // Example: "941071" becomes "94107" with the cursor after the fifth character.
            mZipCode.setText(mZipCode.getText().subSequence(0, 5));
            mZipCode.getEditText().setSelection(5);
            mChangingField = false;
        } else {
            // Non-US postal codes are only capped in length here.
            if (mZipCode.getText().length() > MAX_POSTAL_CODE_FIELD_SIZE) {
                mChangingField = true; // breaking out the recursion chain
                mZipCode.setText(mZipCode.getText().subSequence(0, MAX_POSTAL_CODE_FIELD_SIZE));
                mZipCode.getEditText().setSelection(MAX_POSTAL_CODE_FIELD_SIZE);
                mChangingField = false;
            }
        }
    }

    private void handleOtherDataChange(EditText changingField) {
        if (mChangingField) {
            return; // breaking out the recursion chain
        }
        mCityStateAutoFilled = false; // time to make sure they are both filled from this look-up
        if (changingField == null) {
            return; // don't worry
        }
        // The class must match exactly, so only plain EditText instances are capped and subclasses
        // are skipped.
        if (!changingField.getClass().equals(EditText.class)) {
            return; // interested in EditTexts only
        }
        // Example: a 60-character entry is cut back to its first 50 characters, with the cursor at
        // the end.
        if (changingField.getText().length() > MAX_FIELD_SIZE) {
            mChangingField = true; // breaking out the recursion chain
            changingField.setText(changingField.getText().subSequence(0, MAX_FIELD_SIZE));
            changingField.setSelection(MAX_FIELD_SIZE);
            mChangingField = false;
        }
    }


    /**
     * Adds the hashCode of each trimmed field, letting int overflow wrap. The same text always
     * gives the same sum. Address fields count only when shown, and the card fields counted depend
     * on whether the card is new or existing.
     */
    private int getHash() {
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        int hash = mFirstName.getText().toString().trim().hashCode();
        hash += mLastName.getText().toString().trim().hashCode();
        if (isShowingPaymentAddress) {
            hash += mAddressOne.getText().toString().trim().hashCode();
            hash += mAddressTwo.getText().toString().trim().hashCode();
            hash += mCity.getText().toString().trim().hashCode();
            hash += mState.getText().toString().trim().hashCode();
        }
        hash += mZipCode.getText().toString().trim().hashCode();
        if (mIsExistingPayment) {
            hash += mCreditCardExp.getText().toString().trim().hashCode();
        } else {
            hash += mCreditCardModule.getCreditCardNumberEditField().getText().toString().trim().
            hashCode();
            hash += mCreditCardModule.getCreditCardExpirationEditField().getText().toString().trim().
            hashCode();
            hash += mCreditCardModule.getCreditCardSecurityCodeEditField().getText().toString().
            trim().hashCode();
        }
        return hash;
    }

    private boolean hasHashChanged() {
        return getHash() != mOriginalHash;
    }

    private void expandPasswordLayout(View layoutToAnimate) {
        HwViewUtils.startExpandAnimation(layoutToAnimate, mScrollView);
        // The password field is focused after expanding, except when the device currency is CAD.
        if(!mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
            mPassword.requestFocus();
        }
    }

    private void collapsePasswordLayout(View layoutToAnimate) {
        // Collapsing hands the hidden field to the animation helper along with the layout.
        HwViewUtils.startCollapseAnimation(layoutToAnimate, mInvisibleEditText);
    }

    private boolean isHardwareKeyboardAvailable() {
        // Any configuration other than KEYBOARD_NOKEYS counts as a hardware keyboard.
        int id = getResources().getConfiguration().keyboard;
        if (id == Configuration.KEYBOARD_NOKEYS) {
            return false;
        }
        return true;
    }

    private void clearErrorBitmask() {
        mCurrentErrorState = 0;
    }

    /**
     * A view's bit is 1 shifted by its index in mErrorViews, for example 8 for index 3. Views not
     * in the list, such as the password fields, give 0 and set no bit.
     */
    private int maskForField(View view) {
        int maskForField = 0;
        int idx = mErrorViews.indexOf(view);
        if (idx >= 0) {
            maskForField = 1 << idx;
        }
        return maskForField;
    }

    private boolean checkField(HwTextInputLayout field, ResultError errors,
        String errorIfEmpty, String errorIfIncomplete) {
        boolean passes = false;
        int mask = maskForField(field);

        // The expiry field is checked by wrapping its text in a DTO with a fixed card number and
        // VISA type; any validator error counts as failure.
        if (field.equals(mCreditCardExp)) {
            CreditCardExpirationDateValidator expirationDateValidator = new CreditCardExpirationDateValidator();
            CreditCardDto creditCardDto = new CreditCardDto.CreditCardDtoBuilder()
                    .withCardNumber("4444444444445555")
                    .withCardType(CreditCardDto.DtoCardType.VISA.name())
                    .withExpDate(field.getText().toString())
                    .build();

            passes = !expirationDateValidator.validate(creditCardDto).hasErrors();
        } else {
            // Every other field relies on the input layout's own validity check.
            passes = field.isValid();
        }
        if (!passes) {
            mCurrentErrorState |= mask;
            // An empty field reports errorIfEmpty; a filled but invalid one reports
            // errorIfIncomplete.
            String errorKey = errorIfIncomplete;
            if (TextUtils.isEmpty(field.getEditText().getText().toString())) {
                errorKey = errorIfEmpty;
            }

            // The message is added to the caller's error collection, which is later used for
            // tracking and the expiry error text.
            errors.rejectError(errorKey,
                            Notifier.getErrorString(getActivity(),
                                    errorKey,
                                    mVertical));
        }

        return passes;
    }

    private boolean validatePasswordFields() {
        if (mPassword != null && mPasswordConfirm != null) {
            // Returns true only when both fields are filled and equal. A mismatch flags the
            // confirm field; empty fields return false without a message here because checkField
            // already reports them.
            if (!TextUtils.isEmpty(mPassword.getText()) && !TextUtils.isEmpty(mPasswordConfirm.getText())) {
                if (mPassword.getText().toString().equals(mPasswordConfirm.getText().toString())) {
                    return true;
                } else {
                    mPasswordConfirm.setError(getResources().getString(R.string.error_message_40003));
                    mCurrentErrorState |= maskForField(mPasswordConfirm);
                }
            }
        }

        return false;
    }

    private boolean areAllFieldsValid() {
        boolean isShowingPaymentAddress = mPaymentInfoPresenter.isShowingPaymentAddress();
        boolean result = true;
        // Collects every validation error so one tracking call can report them all.
        ResultError errors = new ResultError();
        errors.setErrorType(ErrorType.VALIDATION);
        if (!mIsExistingPayment) {
            // The card module evaluates all its fields and shows their errors; an incomplete card
            // sets bit 0.
            mCreditCardModule.evaluateAll(true);
            result = result & mCreditCardModule.isComplete();
            if (!result) {
                mCurrentErrorState |= maskForField(mCreditCardModule);
            }
        } else {
            // For existing cards the expiry is checked and its first error is shown on the field.
            result = result & checkField(mCreditCardExp, errors, "20032", "20033");
            if (!result) {
                if (errors.getErrors() != null && errors.getErrors().size() > 0) {
                    mCreditCardExp.setError(errors.getErrors().get(0).getErrorMessage());
                }
            }
        }
        // & instead of && keeps every check running, so each failing field shows its own error in
        // one pass.
        result = result & checkField(mFirstName, errors, "20006", "20012");
        result = result & checkField(mLastName, errors, "20007", "20013");
        if (isShowingPaymentAddress) {
            // A failing address line one gets error-styled hint text when the address is required
            // for insurance, and helper styling otherwise.
            if(!checkField(mAddressOne, errors, "20019", "20020")) {
                if (mPaymentInfoPresenter.isShowingPaymentAddressForInsurance()) {
                    mAddressOne.setHintTextAppearance(R.style.HwTextInputHintTextAppearance_Error);
                    mAddressOne.setHint(getString(R.string.payment_address_line_one_helper));
                } else {
                    mAddressOne.setHintTextAppearance(R.style.HwTextInputHintTextAppearance_Helper);
                    mAddressOne.setHint(getString(R.string.payment_address_line_one));
                }
                result = result & false;
            }

            // Address line two is optional and checked only when it holds text.
            if (!TextUtils.isEmpty(mAddressTwo.getText().toString())) {
                result = result & checkField(mAddressTwo, errors, "20019", "20021");
            }

            // The state is validated by spinner for US and by text for Canada; other countries
            // have no state check. The zip pattern is set to match the selected country.
            if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US")) {
                String stateStr = getString(R.string.payment_state);
                mState.setHint(stateStr);
                mZipCode.setRegex(getResources().getString(R.string.zip_us_validation_regex));
                mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80016));

                // Position 0 is the placeholder, so any real state passes; a failure colours the
                // spinner's displayed text with the error colour.
                boolean stateValid = mStateSpinner.getSelectedItemPosition() > 0;
                result = result & stateValid;

                if (!stateValid) {
                    mCurrentErrorState |= maskForField(mStateSpinner);
                    if (mStateSpinner != null && mStateSpinner.getChildAt(0) != null)
                        ((TextView) (mStateSpinner.getChildAt(0))).setTextColor(ContextCompat.getColor(getContext(), R.color.hw_text_input_error_text_color));
                }

            } else if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("CA")) {
                mState.setHint(getString(R.string.payment_province));
                mZipCode.setRegex(getResources().getString(R.string.postal_ca_validation_regex));
                mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80018));
                result = result & checkField(mState, errors, "20025", "20026");
            } else {
                mZipCode.setRegex(getResources().getString(R.string.postal_other_country_validation_regex));
                mState.setHint(getString(R.string.payment_province));
            }
            result = result & checkField(mCity, errors, "20022", "20023");
        } else {
            // Without an address only the zip pattern needs to follow the selected country.
            if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("US")) {
                mZipCode.setRegex(getResources().getString(R.string.zip_us_validation_regex));
                mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80016));
            } else if (mCountry.getSelectedItemPosition() == mCountryCodes.indexOf("CA")) {
                mZipCode.setRegex(getResources().getString(R.string.postal_ca_validation_regex));
                mZipCode.setValidationErrorText(getResources().getString(R.string.error_message_80018));
            } else {
               mZipCode.setRegex(getResources().getString(R.string.postal_other_country_validation_regex));
            }
        }
        // The zip is checked last, against the pattern just set for the selected country.
        result = result & checkField(mZipCode, errors, "20015", "20016");
        // Password fields are validated only when the create-account switch is on.
        if (mSavePaymentInfoCreateAccountSwitch != null && mSavePaymentInfoCreateAccountSwitch.isChecked()) {
            result = result & checkField(mPassword, errors, "40005", "40001");
            result = result & checkField(mPasswordConfirm, errors, "40006", "40002");

            // also check to see if passwords are matching
            boolean passwordValid = validatePasswordFields();
            result = result & passwordValid;
            if (!passwordValid) {
                errors.rejectError("40003", Notifier.getErrorString(getActivity(), "40003", mVertical));
            }
        }

        // A non-zero mask means a listed field failed, so the form scrolls to it.
        if (mCurrentErrorState > 0) {
            // Focus the field with error, if there is one
            focusFieldInError();
        }

        if(!result) {
            mContinueHasBeenPressed = false; // a problem has prevented the call to addCard - so not waiting for any potential callback - so allow next press of the button
            mTrackingHelper.trackActivityError(getActivity(), errors, getOmnitureAppState());
        }

        return result;
    }

    private void focusFieldInError() {
        // Focus moves to the hidden field after the keyboard is closed, so no real field keeps
        // focus while scrolling.
        hideKeyBoard();

        if (mInvisibleEditText != null) {
            mInvisibleEditText.requestFocus();
        }

        Point fieldSelectionPoint = new Point();
        int error = 1;

        // Walks the bits from the lowest. Example: mask 0b0110 scrolls to mErrorViews.get(1),
        // which is the first name field.
        for (int i = 0; i < mErrorViews.size(); i++) {
            if ((mCurrentErrorState & error) == error) {
                HwViewUtils.getDeepChildOffset(mScrollView, mErrorViews.get(i), fieldSelectionPoint);

                mScrollView.smoothScrollTo(0, fieldSelectionPoint.y);
                clearErrorBitmask();
                break;
            } else {
                error = error << 1;
            }
        }

        // The mask is cleared on every path, including when no bit matched.
        clearErrorBitmask();
    }

    public void hideKeyBoard() {
        // Hides the keyboard only when some view in the activity has focus, since its window token
        // is needed.
        if (getActivity() != null) {
            // check if no view has focus:
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private View findViewWithFocus(ViewGroup root) {
        // Depth-first search returning the first focused EditText found under the root, or null.
        for (int childIdx = 0; childIdx < root.getChildCount(); childIdx++) {
            Class<EditText> editTextClass = EditText.class;
            View child = root.getChildAt(childIdx);
            if (editTextClass.isAssignableFrom(child.getClass())) {
                if (child.hasFocus()) {
                    return child;
                }
            } else if (ViewGroup.class.isAssignableFrom(child.getClass())) {
                View childFocus = findViewWithFocus((ViewGroup) child);
                if (childFocus != null) {
                    return childFocus;
                }
            }
        }

        return null;
    }

    private void handleCreateAccountCheckedChanged(boolean checked) {
        // Expands or collapses only when the visibility does not already match the switch.
        if (checked && mCreateAccountPasswordLayout.getVisibility() != View.VISIBLE) {
            expandPasswordLayout(mCreateAccountPasswordLayout);
        } else if (!checked && mCreateAccountPasswordLayout.getVisibility() == View.VISIBLE) {
            collapsePasswordLayout(mCreateAccountPasswordLayout);
        }
    }

    public void addPayment() {
        if (areAllFieldsValid()) {
            // When the state text is hidden for US entry, the chosen spinner abbreviation is
            // copied into it so the DTO receives it; the placeholder leaves the text unchanged.
            if (mState.getVisibility() != View.VISIBLE) {
                int nPosition = mStateSpinner.getSelectedItemPosition();
                String fullState = Arrays.asList(mStateAbbrevs).get(nPosition);
                if (fullState.length() != 0) {
                    mState.setText(fullState);
                }
            }
            CreditCardDto dto = null;
            // One of four presenter builders is chosen by screen and by new versus existing card.
            // Each gets the trimmed fields and a save flag that is true only when both switches
            // exist and either one is on.
            if (mIsOnBookingScreen) {
                if (mIsExistingPayment) {
                    dto = mPaymentInfoPresenter.buildBookingExistingCreditCardDTO(mFirstName.getText().toString().trim(),
                            mLastName.getText().toString().trim(),
                            mAddressOne.getText().toString().trim(),
                            mAddressTwo.getText().toString().trim(),
                            mCountryCodes.get(mCountry.getSelectedItemPosition()),
                            mCity.getText().toString().trim(),
                            mZipCode.getText().toString().trim(),
                            mState.getText().toString().trim(),
                            mCreditCardExp != null ? mCreditCardExp.getText().toString().trim() : null,
                            mSavePaymentInfoSwitch != null && mSavePaymentInfoCreateAccountSwitch != null && (mSavePaymentInfoSwitch.isChecked() || mSavePaymentInfoCreateAccountSwitch.isChecked()));
                } else {
                    dto = mPaymentInfoPresenter.buildBookingNewCreditCardDTO(mCreditCardModule.isComplete(),
                            mFirstName.getText().toString().trim(),
                            mLastName.getText().toString().trim(),
                            mAddressOne.getText().toString().trim(),
                            mAddressTwo.getText().toString().trim(),
                            mCountryCodes.get(mCountry.getSelectedItemPosition()),
                            mCity.getText().toString().trim(),
                            mZipCode.getText().toString().trim(),
                            mState.getText().toString().trim(),
                            mCreditCardExp != null ? mCreditCardExp.getText().toString().trim() : null,
                            mSavePaymentInfoSwitch != null && mSavePaymentInfoCreateAccountSwitch != null && (mSavePaymentInfoSwitch.isChecked() || mSavePaymentInfoCreateAccountSwitch.isChecked()));
                }
            } else {
                if (mIsExistingPayment) {
                    dto = mPaymentInfoPresenter.buildMyAccountExistingCreditCardDTO(mFirstName.getText().toString().trim(),
                            mLastName.getText().toString().trim(),
                            mAddressOne.getText().toString().trim(),
                            mAddressTwo.getText().toString().trim(),
                            mCountryCodes.get(mCountry.getSelectedItemPosition()),
                            mCity.getText().toString().trim(),
                            mZipCode.getText().toString().trim(),
                            mState.getText().toString().trim(),
                                    mCreditCardExp != null ? mCreditCardExp.getText().toString().trim() : null,
                            mSavePaymentInfoSwitch != null && mSavePaymentInfoCreateAccountSwitch != null && (mSavePaymentInfoSwitch.isChecked() || mSavePaymentInfoCreateAccountSwitch.isChecked()));
                } else {
                        dto = mPaymentInfoPresenter.buildMyAccountNewCreditCardDTO(mCreditCardModule.isComplete(),
                                mFirstName.getText().toString().trim(),
                                mLastName.getText().toString().trim(),
                                mAddressOne.getText().toString().trim(),
                                mAddressTwo.getText().toString().trim(),
                                mCountryCodes.get(mCountry.getSelectedItemPosition()),
                                mCity.getText().toString().trim(),
                                mZipCode.getText().toString().trim(),
                                mState.getText().toString().trim(),
                                mCreditCardExp != null ? mCreditCardExp.getText().toString().trim() : null,
                                mSavePaymentInfoSwitch != null && mSavePaymentInfoCreateAccountSwitch != null && (mSavePaymentInfoSwitch.isChecked() || mSavePaymentInfoCreateAccountSwitch.isChecked()));
                }
            }

            // A null DTO means nothing can be sent, so Continue is released.
            if (dto == null) {
                mContinueHasBeenPressed = false; // a problem has prevented the call to addCard - so not waiting for any potential callback - so allow next press of the button
                return;
            }

            // China UnionPay cards are rejected with insurance, CAD currency or retail cars that are prepaid or require a payment method
            if (mIsOnBookingScreen &&
                    !TextUtils.isEmpty(dto.getAccountNumber()) &&
                    dto.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY &&
                    (mPaymentInfoPresenter.isInsuranceAdded() ||
                    mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad") ||
                    mPaymentInfoPresenter.isCarVertical() &&
                    !mPaymentInfoPresenter.isOpaque() &&
                    (mPaymentInfoPresenter.isPrepaid() || mPaymentInfoPresenter.vendorRequiresPaymentMethod()))) {
                // In the condition above, && binds tighter than ||, so the car terms form one
                // alternative: a retail car that is prepaid or whose vendor needs a payment
                // method. On a match the form scrolls to the top and nothing is sent.
                if (mScrollView != null) {
                    mScrollView.scrollTo(0, 0);
                }
                mContinueHasBeenPressed = false; // a problem has prevented the call to addCard or updateCardInfo - so not waiting for any potential callback - so allow next press of the button
                return;
            }

            if (!mIsExistingPayment && mSavePaymentInfoCreateAccountSwitch != null && mSavePaymentInfoCreateAccountSwitch.isChecked()) {
                // Passwords are passed only when both fields exist, and the newsletter visibility
                // and checked state are passed along.
                boolean isPasswordEdited = mPassword != null && mPasswordConfirm != null;
                mPaymentInfoPresenter.createCustomerAccountModel(mZipCode.getText().toString(),
                        mCountryCodes.get(mCountry.getSelectedItemPosition()),
                        isPasswordEdited ? mPassword.getText().toString() : null,
                        isPasswordEdited ? mPasswordConfirm.getText().toString() : null,
                        mSubscribeForNewsCheckBox != null && mSubscribeForNewsCheckBox.getVisibility() == View.VISIBLE,
                        mSubscribeForNewsCheckBox.isChecked());
            }

            if (mIsOnBookingScreen || mIsExistingPayment) {
                // The booking screen or an existing card goes through updateExistingPaymentMethod.
                // The save flag is true on the booking screen only when the save switch is visible
                // and on, and always true elsewhere. New cards from the account screen are created
                // through createCreditCard.
                mPaymentInfoPresenter.updateExistingPaymentMethod(dto,
                        mCreateAccountLayout != null && mCreateAccountLayout.getVisibility() == View.VISIBLE,
                        mSavePaymentInfoCreateAccountSwitch != null ? mSavePaymentInfoCreateAccountSwitch.isChecked() : false,
                        mIsOnBookingScreen && (mSavePaymentInfoLayout != null && mSavePaymentInfoLayout.getVisibility() == View.VISIBLE && mSavePaymentInfoSwitch.isChecked()) || !mIsOnBookingScreen,
                        mZipCode.getText().toString(),
                        mCountryCodes.get(mCountry.getSelectedItemPosition()));
            } else {
                CreateCreditCardModel createCreditCardModel = new CreateCreditCardModel(mDeviceInfo);
                createCreditCardModel.setPayment(dto);
                mPaymentInfoPresenter.createCreditCard(createCreditCardModel);
            }
        } else {
            mContinueHasBeenPressed = false; // an invalid value in the forms somewhere
        }
    }

    public void onScanPress(View button) {
        // Without camera permission it is requested first; onRequestPermissionsResult launches the
        // scanner once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        } else {
            launchCardIoActivity();
        }
    }

    private void launchCardIoActivity() {
        if (getActivity() != null) {
            // The scanner is started from the activity, and the tracking screen is recorded just
            // before.
            Intent scanIntent = mHwCardIO.getCardIoLaunchIntent(getActivity());
            omnitureOnCardIOScreenRender();
            getActivity().startActivityForResult(scanIntent, CARDIO_SCAN_REQUEST_CODE);
        }
    }

    private void omnitureOnCardIOScreenRender() {
        mTrackingHelper.setAppState(getActivity(),
                mVertical == Vertical.HOTEL ? "hotel.billing.payment-scan" : "car.billing.payment-scan");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getActivity() != null && requestCode == PERMISSION_REQUEST_CAMERA) {
            // An empty result array means the request was interrupted and is treated as denied;
            // denial shows a snackbar whose action opens the app settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCardIoActivity();
            } else {
                HwViewUtils.showSnackBar(getActivity(), getView(), getResources().getString(R.string.need_permission_camera_text), getResources().getString(R.string.payment_settings_text), ((HwFragmentActivity) getActivity()).getOnclickListenerToLaunchSettingsApp());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Card-field typing hides the error banner and re-enables Continue, but only once the
        // banner is marked removable.
        if (mPaymentErrorBanner != null && mPaymentErrorBanner.getVisibility() == View.VISIBLE) {
            if (mCanRemoveErrorMessage) {
                mPaymentErrorBanner.setVisibility(View.GONE);
                mContinue.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
        // no op
    }

    @Override
    public void editTextChangedEvent(EditText editText, Editable text) {
        // unless we are initializing, we do not handle any field changes when changingField is true. Changed-event
        // processing runs to completion before a further change-event is activated and so changingField is enough to provide
        // us with the recursion chain-breaking we need.
        if (mInitializing) {
            return;
        }
        if (mChangingField) {
            return;
        }
        // Zip edits go to ZIP_CHANGED handling; every other field goes to OTHER_DATA_CHANGED.
        if (editText.equals(mZipCode.getEditText())) {
            updateEntryState(EntryEvent.ZIP_CHANGED, editText);
        } else {
            updateEntryState(EntryEvent.OTHER_DATA_CHANGED, editText);
        }
        // The existing-card expiry field is reformatted as the user types and then validated.
        if (mCreditCardExp != null && editText.equals(mCreditCardExp.getEditText())) {
            ResultError errors = new ResultError();
            String nowText = mCreditCardExp.getEditText().getText().toString();
            // Skips the event caused by the fragment's own setText below, whose text equals
            // mLastCCExpText.
            if (!nowText.equals(mLastCCExpText)) {
                int pos = editText.getSelectionEnd();
                if (pos < 0) {
                    pos = nowText.length();
                }
                String justDigits = "";
                // Example: typing "122" with the cursor at 3 gives digits "122", text "12/2" and
                // cursor 4; a cursor before position 2 stays where it is.
                justDigits = nowText.replace("/", "");
                if (justDigits.length() > 2) {
                    justDigits = justDigits.substring(0, 2) + "/" + justDigits.substring(2);
                    if (pos >= 2) {
                        ++pos;
                    }

                }
                mLastCCExpText = justDigits;
                mCreditCardExp.setText(justDigits);
                // The cursor is clamped to the new text length.
                editText.setSelection(pos <= justDigits.length() ? pos : justDigits.length());

                // When date changes, check the date and set error msg if expired and clear error otherwise
                if (checkField(mCreditCardExp, errors, "20032", "20033") || errors.getErrors() == null || errors.getErrors().size() <= 0) {
                    mCreditCardExp.setError(null);
                } else {
                    mCreditCardExp.setError(errors.getErrors().get(0).getErrorMessage());
                }
            }
        }

        if (mPaymentErrorBanner != null && mPaymentErrorBanner.getVisibility() == View.VISIBLE) {
            if (mCanRemoveErrorMessage) {
                mPaymentErrorBanner.setVisibility(View.GONE);
                mContinue.setEnabled(true);
            }
        }
    }

    @Override
    public void editTextChangedFocus(EditText editText, boolean hasFocus) {
        // When the zip gets focus and account options are shown below it, the form scrolls to the
        // bottom to reveal them.
        if (editText.getId() == R.id.zipcode) {
            if (hasFocus) {
                if ((mCreateAccountLayout != null && mCreateAccountLayout.getVisibility() == View.VISIBLE && !mSavePaymentInfoCreateAccountSwitch.isChecked())
                    || (mSavePaymentInfoLayout != null && mSavePaymentInfoLayout.getVisibility() == View.VISIBLE)) {
                    // scroll to the bottom so the account options below the zip code are visible
                    mScrollView.smoothScrollTo(0, mScrollView.getChildAt(0).getMeasuredHeight());
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////
    /////////////////  IHwAlertDialogListener  ///////////////////
    //////////////////////////////////////////////////////////////

    @Override
    public void onPositiveButtonClicked() {
        // Confirming the delete dialog is tracked outside the booking screen and then passed to
        // the presenter.
        if (getActivity() != null && !mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12, "my-account-edit-payment-info-are-you-sure-delete:yes");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        mPaymentInfoPresenter.onDeletePaymentButtonClicked();
    }

    @Override
    public void onNegativeButtonClicked() {
        if (getActivity() != null && !mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12, "my-account-edit-payment-info-are-you-sure-delete:no");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    @Override
    public void onDialogCanceled() {
        // Cancelling the dialog counts as declining it.
        onNegativeButtonClicked();
    }

    ////////////////////////////////////////////////////////////////
    //////////////////  Set Vertical and Builder /////////////////
    //////////////////////////////////////////////////////////////

    public void setVertical(Vertical vertical) {
        mVertical = vertical;
    }

    /**
     * Creates the fragment with its vertical already set; creating the fragment directly leaves
     * mVertical null until setVertical is called.
     */
    public static class PaymentInfoFragmentBuilder {
        private Vertical vertical;

        public PaymentInfoFragmentBuilder(Vertical vertical) {
            this.vertical = vertical;
        }

        public PaymentInfoFragmentMVP create() {
            PaymentInfoFragmentMVP dialogFragment = new PaymentInfoFragmentMVP();
            dialogFragment.setVertical(vertical);
            return dialogFragment;
        }
    }

    /**
     * Opens the delete confirmation dialog and passes the given listener to it to receive the OK
     * and CANCEL results.
     */
    private class DeletePaymentClickListener implements View.OnClickListener {
        private IHwAlertDialogListener dialogListener;

        public DeletePaymentClickListener(IHwAlertDialogListener dialogListener) {
            this.dialogListener = dialogListener;
        }

        @Override
        public void onClick(View v) {
            if (getActivity() == null) {
                return;
            }
            // Outside the booking screen the delete tap and the confirmation screen are tracked as
            // two separate events.
            if (!mIsOnBookingScreen) {
                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":delete");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
                mTrackingHelper.setAppState(getActivity(), "my-account-edit-payment-info-are-you-sure-delete");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }

            HwAlertDialogFragment errorDialog = HwAlertDialogFragment.newInstance(getActivity(),
                    R.string.delete,
                    getString(R.string.delete_payment_dialog_message),
                    "OK",
                    "CANCEL",
                    dialogListener);
            errorDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }
}
