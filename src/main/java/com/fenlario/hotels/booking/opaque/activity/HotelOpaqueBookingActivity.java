/*
 * Drives a hotel checkout screen around one HotelBookingDataObject: it passes that object by
 * Parcels to the review fragment, the traveler and payment screens, the discount dialog and the
 * pre-confirmation screen, and adopts the copy each hands back. A single bottom bar is rebuilt by
 * updateBookingButton after changes to traveler, payment, CVV or screen state. It steps the user
 * through guest details, payment, CVV and the terms before turning into a slide-to-book seek bar.
 * Signing in loads a customer profile whose result picks a valid saved traveler and card. Coupon
 * validation and nonce fetching run as Rx subscriptions held in one CompositeSubscription that
 * onDestroy releases, and booking errors return through onActivityResult and are shown from
 * onPostResume by type.
 */
package com.fenlario.hotels.booking.opaque.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.model.IModel;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.coupon.CouponValidationModel;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardExpirationDateValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.NoSkipSeekBar;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotels.accessibility.fragment.HotelBookingAccessibilityFragment;
import com.fenlario.hotels.booking.api.IHotelDetailsBookingActivity;
import com.fenlario.hotels.booking.discount.fragment.HotelBookingDiscountDialog;
import com.fenlario.hotels.booking.opaque.di.component.DaggerHotelOpaqueBookingActivityComponent;
import com.fenlario.hotels.booking.opaque.fragment.HotelOpaqueBookingFragment;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Besides the review fragment's callbacks, the activity is the TextWatcher for the CVV text, the
 * scroll listener that detects the terms being seen, the size listener that keeps the CVV field in
 * view, and the discount dialog's listener.
 */
public class HotelOpaqueBookingActivity extends HwFragmentActivity implements IHotelDetailsBookingActivity,
                                                                              HotelOpaqueBookingFragment.OnActionListener,
                                                                              ScrollViewEventListener,
                                                                              AnnouncingScrollView.SizeChangedListener,
                                                                              HotelBookingDiscountDialog.DiscountDialogListener,
                                                                              TextWatcher
{
    public static final String TAG = HotelOpaqueBookingActivity.class.getName();

    private static final String PARENT_HW_REF_NUMBER = "";

    /**
     * Set to true only around a finish() or startActivityForResult call, so the four animation
     * getters below return the base class's transitions for that one navigation instead of the
     * push up/down ones.
     */
    private boolean mOverrideTransition;
    /**
     * Set by the review fragment through onDiscountCodeExpired. While true, back returns result
     * code 5 and finishes, and the slider opens a confirmation dialog instead of booking.
     */
    private boolean mShouldShowConfirmBookingDialog;
    /**
     * Holds a coupon response that arrived while the activity was stopped. onStart applies it to
     * the booking model and clears it.
     */
    private CouponValidationRS mCouponValidationRS;
    /**
     * Holds a coupon validation error that arrived while the activity was stopped. onStart shows
     * it through couponError and clears it.
     */
    private ResultError mCouponValidationError;
    /**
     * Current accessibility selections, read from the booking model in onCreate and replaced by
     * the accessibility fragment's selection when the user taps Apply.
     */
    private boolean[] mSelectedAdaAmenities;

    /**
     * The single booking model for this screen. Child screens return a new copy through
     * onActivityResult or the dialog callbacks, and that copy replaces this reference rather than
     * being merged into it.
     */
    public HotelBookingDataObject mBookingDataObject;
    private View mBookingNowWrapper;
    private ShimmerFrameLayout mBookNowButton;
    private NoSkipSeekBar mSeekBar;
    private TextView mBookNowText;

    /**
     * Latest CVV text from afterTextChanged. onBookingButtonClicked copies it into the payment
     * method again before validating, so the value that is checked is the field's current content.
     */
    private String mCvvValue;
    private HotelDetailSolution mHotelDetailSolution;
    /**
     * The error returned by the booking screen, paired with mBookingError. Both are set in
     * onActivityResult and consumed in onPostResume.
     */
    private BookingErrorDataObject mBookingErrorDO;

    private boolean mBookingError;
    /**
     * Read from the payment screen's result extras and used only to add "-scan" to the card
     * tracking value in onBookingButtonClicked.
     */
    private boolean mCardIOScanResult;

    /**
     * Collects the coupon and nonce subscriptions so onDestroy can unsubscribe them in one call.
     */
    private CompositeSubscription mCompositeSubscription;

    protected HotelSearchModelDataObject mHotelSearchModel;

    private View mOpaqueEducationalLayout;
    private TextView mOpaqueEducationalButton;
    /**
     * The save-payment flag as it was before a booking with an existing card forced it off. It is
     * restored when the booking screen reports RESULT_BOOKING_ERROR.
     */
    private boolean mPreviousStateShouldSavePaymentInfo;
    /**
     * True when the last updateBookingButton pass ended in the slide-to-book state.
     * mRevealButtonTask reads it to decide whether to replay the seek bar animation after a
     * temporary hide.
     */
    private boolean mIsSlideToBookShown;
    /**
     * True during the 500 ms window opened by hideButtonTemporarily. While set,
     * updateBookingButton picks the slide state but does not show or animate the seek bar, leaving
     * that to mRevealButtonTask.
     */
    private boolean mHideButtonTemporarily;

    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;

    @Inject
    CreditCardValidator mCreditCardValidator;

    @Inject
    @Named("couponValidator")
    Validator<BookingModel> mCouponModelValidator;

    @Inject
    SecurityCodeValidator mSecurityCodeValidator;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Inject
    TravelerValidator mTravelerValidator;

    @Inject
    protected ITealiumHelper mTealiumHelper;

    // Largest bottom position of the view container seen so far.
    @SuppressWarnings ( "PMD.ImmutableField")
    private int mViewBottom = 0;

    private View.OnLayoutChangeListener mLayoutChangeListener;

    // This is the view that has the final bottom value once all views are added.
    private ViewGroup mViewContainer;

    /**
     * Posts the one-second delayed expiration check scheduled on each onResume.
     */
    public Handler mExpirationCheckHandler = new Handler();

    // guards against re-entrant fragment updates while the booking button is being updated
    private boolean mIsUpdatingBookingButton = false;
    /**
     * Becomes true either when onScrollChangedEvent finds the terms scrolled into place or when
     * the "review terms" button is pressed. Nothing in this class resets it, and it is not written
     * to the saved state, so a recreated activity starts again at false.
     */
    private boolean mHasAcknowledgedTermsAndConditions;

    @Override
    public void omnitureOnScreenRender()
    { }

    /**
     * Each of the four transition getters returns the base class's animation while
     * mOverrideTransition is set, and the push up/down animation otherwise. Ordinary opening and
     * closing therefore slide vertically, while back navigation and the booking hand-off use the
     * default transition.
     */
    @SuppressWarnings ( "PMD.UselessOverridingMethod")
    @Override
    public int getStartNewPageInAnim()
    {
        if(mOverrideTransition)
        {
            return super.getStartNewPageInAnim();
        }
        return R.anim.push_up_in;
    }

    @SuppressWarnings ( "PMD.UselessOverridingMethod")
    @Override
    public int getStartThisPageOutAnim()
    {
        if(mOverrideTransition)
        {
            return super.getStartThisPageOutAnim();
        }
        return R.anim.push_up_out;
    }

    /**
     * Paired with getFinishThisPageOutAnim: the old page slides down into view while this one
     * slides down and out, unless mOverrideTransition is set.
     */
    @SuppressWarnings ( "PMD.UselessOverridingMethod")
    @Override
    public int getFinishOldPageInAnim()
    {
        if(mOverrideTransition)
        {
            return super.getFinishOldPageInAnim();
        }
        return R.anim.push_down_in;
    }

    @SuppressWarnings ( "PMD.UselessOverridingMethod")
    @Override
    public int getFinishThisPageOutAnim()
    {
        if(mOverrideTransition)
        {
            return super.getFinishThisPageOutAnim();
        }
        return R.anim.push_down_out;
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public void createComponent()
    {
        // Builds the Dagger component from the activity subcomponent and injects the @Inject
        // fields above. The validators, the notification manager and the tracking helpers are
        // therefore only available after this runs.
        DaggerHotelOpaqueBookingActivityComponent.builder().appSubcomponent(getActivitySubcomponent())
                .activity(this).build().inject(this);
    }

    @Override
    public void getCustomerProfile(String oAuthToken, String customerId)
    {
        // Always asks for the customer profile, saved travelers and saved payment cards in one
        // request. The profile callbacks, onGetCustomerProfile and onGetCustomerProfileError, then
        // update the booking model or fall back to the signed-out state.
        List<ProfileType> profileTypes = new ArrayList<>();
        profileTypes.add(ProfileType.CustomerProfile);
        profileTypes.add(ProfileType.TravelerInfo);
        profileTypes.add(ProfileType.PaymentCard);
        if (!profileTypes.isEmpty())
        {
            getCustomerProfile(profileTypes.toArray(new ProfileType[profileTypes.size()]), oAuthToken, customerId);
        }
        else
        {
            updateBookingReviewAndProfile();
        }
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void onAccessibilityNeedsClicked()
    {
        // Opens the accessibility picker over the review fragment and turns the bottom bar into an
        // Apply button. The picker's selection reaches the booking model only when Apply is
        // tapped.
        List<Amenity> adaAmenitiesList = mBookingDataObject.getAmenitiesByType("AMENITY_ACCESSIBLITY");
        Fragment fragment = new HotelBookingAccessibilityFragment();
        Bundle bundle = new Bundle();
        // A clone is passed so the picker works on its own array, and the activity's selection
        // stays unchanged if the user leaves without tapping Apply.
        bundle.putBooleanArray("amenity_list_key", mSelectedAdaAmenities.clone());
        bundle.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment.RESOURCE_ID_VALUE_HOTEL_BOOKING_ACCESSIBILITY);
        bundle.putParcelable(HwFragment.ACCESSIBILITY_LIST_KEY, Parcels.wrap(adaAmenitiesList));
        fragment.setArguments(bundle);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Passing 0 for both animations makes the replacement appear and disappear without a
        // transition.
        trans.setCustomAnimations(0,0);
        trans.replace(R.id.hotel_details_container,
                      fragment , "BookingAccessibilityFragment")
                .addToBackStack("BookingAccessibilityFragment")
                .commit();

        // Shows the bar even if an earlier state hid it. resetSlideToBook hides the seek bar so
        // only the Apply text remains tappable.
        mBookNowButton.setVisibility(View.VISIBLE);
        mBookingNowWrapper.setVisibility(View.VISIBLE);
        setBookNowText(R.string.apply);
        resetSlideToBook();
        mBookNowButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (shouldAllowClickEvent())
                {
                    HotelBookingAccessibilityFragment fragmentAda = (HotelBookingAccessibilityFragment) getSupportFragmentManager()
                            .findFragmentByTag("BookingAccessibilityFragment");
                    if (fragmentAda != null)
                    {
                        // Takes the picker's current choices, stores them in the booking model
                        // under the accessibility amenity type, and then removes the picker.
                        mSelectedAdaAmenities = fragmentAda.getSelectedAccessibilities();
                        mTrackingHelper.setEvar(HotelOpaqueBookingActivity.this,
                                                12,
                                                getOmnitureAppState() + ":bookinginfo:amenities");

                        mBookingDataObject.updateSelectedAdAAmenities(mSelectedAdaAmenities, "AMENITY_ACCESSIBLITY");
                        // The pop has to complete immediately. updateBookingButton returns early
                        // while it can still find the accessibility fragment by tag, so a deferred
                        // pop would leave the bar showing Apply.
                        getSupportFragmentManager().popBackStackImmediate();

                        updateBookingButton();
                    }
                }
            }
        });
    }

    @Override
    public void onDiscountCodeClicked()
    {
        // Records the promo tap for tracking, then opens the discount dialog with no error and no
        // previous code, so it starts empty.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":bookinginfo:promo");

        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
        invokeDiscountDialog(null, null);
    }

    @Override
    public void onPaymentClicked(boolean travelerInfoExists)
    {
        // The payment screen returns through onActivityResult under HOTEL_PAYMENT_REQUEST, where
        // its booking model replaces the current one.
        startActivityForResult(getPaymentActivityIntent(travelerInfoExists), IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }

    @Override
    public void onTravelerInfoClicked(boolean paymentInfoIsFilled)
    {
        startActivityForResult(getTravelerInfoClickedIntent(paymentInfoIsFilled), IHwActivityHelper.HOTEL_TRAVELER_INFO_REQUEST);
    }

    @Override
    public void onRemoveCodeClicked(HotelBookingModel bookingModel)
    {
        // The dialog hands back an updated model after the code is removed. It replaces the
        // current one and the cost fields are refreshed.
        this.mBookingDataObject = (HotelBookingDataObject) bookingModel;
        updateReviewFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results that arrive while the activity is finishing are dropped, because the fragment
        // and views may already be going away.
        if (isFinishing())
        {
            return;
        }

        // Hides the bar for 500 ms so the rebuild at the end of this method does not flash while
        // the returning screen's transition plays.
        hideButtonTemporarily();
        // Keeps only the low 16 bits, so a request code carrying extra bits in its upper half, as
        // codes started from support fragments do, still matches the constants below.
        int requestId = requestCode & 0xFFFF;

        switch (requestId)
        {
            case IHwActivityHelper.HOTEL_PAYMENT_REQUEST:
            case IHwActivityHelper.HOTEL_TRAVELER_INFO_REQUEST:
                // A cancelled payment or traveler screen is treated like a success. If it returned
                // a booking model, that model is adopted anyway, so partial edits made there are
                // kept.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                {
                    if (data != null)
                    {
                        Bundle extras = data.getExtras();
                        if (extras != null && extras.containsKey(BookingModel.KEY))
                        {
                            mBookingDataObject = Parcels.unwrap(extras.getParcelable(BookingModel.KEY));
                            mCardIOScanResult = extras.getBoolean("cardIoScanResult", false);
                            // Pushes the new model into the review fragment and redraws its
                            // traveler and payment sections before the bar is rebuilt below.
                            updateFragmentInfo();
                        }
                    }
                }
                else if (resultCode == IHwActivityHelper.RESULT_SIGN_IN_HAPPENED)
                {
                    // The user signed in from the traveler or payment screen, so the profile is
                    // reloaded to fill saved travelers and cards.
                    onHotelBookingSignIn();
                }
                break;
            case IHwActivityHelper.HOTEL_BOOKING_REQUEST:
                if (resultCode == IHwActivityHelper.RESULT_BOOKING_ERROR)
                {
                    if(mBookingDataObject != null)
                    {
                        // Undoes the save-payment override that onBookingButtonClicked applied for
                        // an existing card, so a retry starts from the user's original choice.
                        mBookingDataObject.setShouldSavePaymentInfo(mPreviousStateShouldSavePaymentInfo);
                    }
                    // A stored customer id of "-1" counts as signed out. Only a real token and id
                    // trigger a profile reload after a failed booking.
                    if ((UserUtils.getOAuthTokenForUser(this) != null) && (UserUtils.getCustomerId(this) != null) && (!UserUtils.getCustomerId(this).equals("-1")))
                    {
                        onHotelBookingSignIn();
                    }

                    if (data != null)
                    {
                        Bundle data1 = data.getExtras();
                        if (data1 != null)
                        {
                            // The error is only stored here. onPostResume shows it, so its dialog
                            // fragments are shown once the activity has resumed.
                            mBookingErrorDO = Parcels.unwrap(data1.getParcelable(BookingErrorDataObject.KEY));
                            mBookingError = true;
                        }
                    }
                }
                break;

            case IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                {
                    onHotelBookingSignIn();
                }
                break;
            default:
                break;
        }
        // Runs for every request code, including unknown ones, so the bar always reflects the
        // model after any returning screen.
        updateBookingButton();
    }

    @Override
    public void onBedTypeClicked()
    {
        // Shows the room-type explanation overlay and hides the action bar and the booking bar
        // behind it. The overlay's done button undoes each of these steps.
        hideKeyboard();
        blockOptionMenuByDialog(true);

        hideActionBar();

        mTrackingHelper.setAppState(getActivity(), "hotel.education.room-type");
        mTrackingHelper.setEvar(getActivity(),
                                12,
                                getOmnitureAppState() + ":infonav:room-type");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());

        // While this overlay is visible, onBackPressed closes it instead of leaving the screen.
        mOpaqueEducationalLayout.setVisibility(View.VISIBLE);
        mBookNowButton.setVisibility(View.GONE);
        mBookingNowWrapper.setVisibility(View.GONE);

        mOpaqueEducationalButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mTrackingHelper.setEvar(getActivity(),
                                        12,
                                        "hotel.education.room-type:bottomnav:done");

                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());

                // Closing restores the app state for tracking, re-enables the options menu and the
                // action bar, and rebuilds the bar, which makes it visible again because it is
                // GONE.
                mOpaqueEducationalLayout.setVisibility(View.GONE);
                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());

                blockOptionMenuByDialog(false);
                showActionBar();

                updateBookingButton();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        // this method is not needed, but must be implemented for TextWatcher
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // this method is not needed, but must be implemented for TextWatcher
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Each edit stores the text and copies it into the payment method, then re-evaluates the
        // bar. Typing a complete code can move the bar from "enter CVV" to the terms or slide
        // state without any other action.
        mCvvValue = editable.toString();
        if (mBookingDataObject.getPaymentMethod() != null)
        {
            mBookingDataObject.getPaymentMethod().setSecurityCode(mCvvValue);
        }

        updateBookingButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Order matters here. Views and the seek bar are bound before the model is restored,
        // because updateBookingButton and the sign-in path use them.
        setContentView(R.layout.booking_opaque_activity);
        // the booking fragment sets its title and back arrow on the action bar as it opens
        setupActionBarNow();
        setupOpaqueRoomTypeEducation();
        mCompositeSubscription = new CompositeSubscription();

        mBookingNowWrapper = findViewById(R.id.book_now_wrapper);
        mBookingNowWrapper.setVisibility(View.VISIBLE);

        mBookNowButton = (ShimmerFrameLayout) findViewById(R.id.hotel_book_now_slider);
        mBookNowText = (TextView) findViewById(R.id.hotel_book_now_text);

        seekBarInitialization();

        // Saved state takes priority over the launch intent. Intent extras are read only when the
        // saved state lacks either the booking model or the search model.
        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey(BookingModel.KEY))
            {
                mBookingDataObject = Parcels.unwrap(savedInstanceState.getParcelable(BookingModel.KEY));
            }

            if (savedInstanceState.containsKey(HotelSearchModelDataObject.KEY))
            {
                mHotelSearchModel = Parcels.unwrap(savedInstanceState.getParcelable(HotelSearchModelDataObject.KEY));
            }
        }

        if (mBookingDataObject == null || mHotelSearchModel == null)
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                if (extras.containsKey(BookingModel.KEY))
                {
                    mBookingDataObject = ( HotelBookingDataObject) Parcels.unwrap(extras.getParcelable(BookingModel.KEY));
                }

                if (extras.containsKey(HotelSearchModelDataObject.KEY))
                {
                    mHotelSearchModel = (HotelSearchModelDataObject) Parcels.unwrap(extras.getParcelable(HotelSearchModelDataObject.KEY));
                }
            }
        }

        // An empty model is created so that the calls below never meet a null booking model, even
        // when the activity was launched without extras.
        if (mBookingDataObject == null)
        {
            mBookingDataObject = new HotelBookingDataObject();
        }

        // recover persisted traveler info if it was flagged as good
        if (PersistPartialFormData.getTravelerInfoGoodFlag(Vertical.HOTEL))
        {
            mBookingDataObject.setTraveler(PersistPartialFormData.getTravelerInfo(Vertical.HOTEL));
        }

        // recover persisted payment info if it was flagged as good
        if (PersistPartialFormData.getPaymentInfoGood(Vertical.HOTEL))
        {
            mBookingDataObject.setPaymentMethod(PersistPartialFormData.getCreditCarDto(Vertical.HOTEL));
        }

        // updateBookingButton does nothing until this solution is set. A model with no selected
        // solution therefore leaves the bar unchanged.
        mHotelDetailSolution = mBookingDataObject.getSelectedSolution();

        // this will populate info related to signed in user, if user happens to be signed in
        // at this point
        if (mCustomerProfile.isUserLoggedIn(HotelOpaqueBookingActivity.this))
        {
            // If a user is already signed in, their profile is requested now so saved travelers
            // and cards can be applied to the model.
            onHotelBookingSignIn();
        }

        // The review fragment receives copies of both models as arguments. Later changes are
        // pushed to it by updateBookingDataObject, because the wrapped copies do not follow the
        // activity's fields.
        HotelOpaqueBookingFragment fragment = getHotelBookingReviewFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        arguments.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        fragment.setArguments(arguments);

        // The fragment is found later only by the "HotelBookingReviewFragment" tag, so every
        // lookup in this class must use that exact string.
        getSupportFragmentManager().beginTransaction().replace(R.id.hotel_details_container, fragment, "HotelBookingReviewFragment").commit();

        // Checkout analytics are sent only when both the search model and the selected solution
        // are present. sendTealiumEvent reads both without checking for null.
        if (mHotelSearchModel != null && mHotelDetailSolution != null)
        {
            String category;
            // A current-location search reports its analytics location as the category, and any
            // other search reports the destination.
            if (mHotelSearchModel.isCurrentLocationSearch())
            {
                category = mHotelSearchModel.getAnalyticsLocation();
            }
            else
            {
                category = mHotelSearchModel.getGaiaOrDestination();
            }
            mTuneTracking.checkoutInitiatedEvent(category, mBookingDataObject.getSolutionType(), mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate(),
                                                 Vertical.HOTEL, mHotelSearchModel.getGuestCount(), mHotelSearchModel.getRooms(), mHotelDetailSolution);
            sendTealiumEvent();
        }

        mSelectedAdaAmenities = mBookingDataObject.getSelectedAdaAmenitiesMap("AMENITY_ACCESSIBLITY");

        updateBookingButton();
        // RESULT_OK is the default result. Paths such as the expired-discount exit and the
        // inventory error later replace it with codes 5 and 1.
        setResult(Activity.RESULT_OK);

        mViewContainer = (ViewGroup) findViewById(R.id.details_booking_mixedmode_container);
        mLayoutChangeListener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // Layout passes that arrive while finishing are ignored, so the listener does not
                // measure a container that is being torn down.
                if ( isFinishing() )
                {
                    return;
                }

                int[] newLocation = new int[2];
                mViewContainer.getLocationOnScreen(newLocation);
                // The screen bottom is the container's top on screen plus its height. For example,
                // top 200 and height 1500 give 1700, and a later smaller value such as 1600 leaves
                // the recorded 1700 in place.
                int newBottom = newLocation[1] + mViewContainer.getHeight();
                // keep the largest bottom seen
                if (newBottom >= mViewBottom)
                {
                    mViewBottom = newBottom;
                }
            }
        };
        mViewContainer.addOnLayoutChangeListener(mLayoutChangeListener);

        // The nonce token is fetched only when the remote flag enables tokenization. Otherwise the
        // model keeps whatever token it already carried.
        if (LeanPlumVariables.isEgTokenizationEnabled())
        {
          fetchNonceToken();
        }
    }

    @Override
    protected void onDestroy()
    {
        // References are cleared after the base class's teardown. Delayed tasks such as
        // mRevealButtonTask check for a null button so that they can still run after this point.
        super.onDestroy();
        mBookingDataObject = null;
        mCvvValue = null;
        mHotelDetailSolution = null;
        mBookNowButton = null;
        mBookNowText = null;
        mSeekBar = null;
        mSelectedAdaAmenities = null;

        // Unsubscribing stops pending coupon and nonce callbacks from touching the model, which
        // has just been cleared.
        mCompositeSubscription.unsubscribe();

        // The layout listener is removed from the container so the container no longer holds a
        // reference back to this activity.
        if ( mViewContainer != null && mLayoutChangeListener != null )
        {
            mViewContainer.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        mLayoutChangeListener = null;
        mViewContainer = null;
        System.gc();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Both models are saved so that onCreate can restore them without falling back to the
        // launch intent.
        if (outState != null)
        {
            outState.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            outState.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Reacts only when the view gets shorter and the CVV field has focus. It waits 500 ms and
        // then scrolls so the field sits above the booking bar.
        if (height < oldHeight) {
            EditText cvvEditText = (EditText)findViewById(R.id.booking_review_cvv);
            if (cvvEditText!=null && cvvEditText.hasFocus())
            {
                scrollToCvvFieldDelayed();
            }
        }
    }

    @Override
    public View getCVVView()
    {
        return findViewById(R.id.booking_review_cvv);
    }

    @Override
    public void onScrollChangedEvent(int x, int y, int oldX, int oldY)
    {
        // Marks the terms as seen once either the terms header has scrolled up under the status
        // bar and action bar, or the bottom of the prefix text, measured below those bars, is
        // above the bar's top. The check runs on every scroll event until the flag is set.
        int[] headerCoordinates = new int[2];
        int[] prefixCoordinates = new int[2];
        TextView termAndCondition = (TextView) findViewById(R.id.booking_terms_and_conditions_header);
        TextView prefixTermAndCondition = (TextView) findViewById(R.id.booking_terms_prefix);

        if (termAndCondition == null || prefixTermAndCondition == null)
        {
            return;
        }
        termAndCondition.getLocationOnScreen(headerCoordinates);
        prefixTermAndCondition.getLocationOnScreen(prefixCoordinates);
        // For example, a 56 px action bar and a 24 px status bar give 80, so a header whose top is
        // at y = 75 counts as hidden.
        int statusAndActionBarHeight = HwViewUtils.getActionBarHeight(this) + HwViewUtils.getStatusBarHeight(this);

        // The prefix bottom is shifted by the bar height so it can be compared with the bar's top,
        // which is measured inside the content area. For example, a prefix at y = 900 with height
        // 40 gives 900 + 40 - 80 = 860.
        int prefixBottom = prefixCoordinates[1] + prefixTermAndCondition.getHeight() - statusAndActionBarHeight;
        boolean headerHidden = headerCoordinates[1] <= statusAndActionBarHeight;
        boolean prefixAboveButton = prefixBottom <= mBookingNowWrapper.getTop();

        if (!mHasAcknowledgedTermsAndConditions && (headerHidden || prefixAboveButton))
        {
            // flag for only calling it once
            mHasAcknowledgedTermsAndConditions = true;
            updateBookingButton();
        }
    }

    @Override
    public void onDialogPositiveClicked(HotelBookingModel bookingModel)
    {
        // Validates the entered code locally first. Only a code that passes goes to the coupon
        // API, and a local failure goes straight back to the dialog through couponError.
        this.mBookingDataObject = (HotelBookingDataObject) bookingModel;
        ResultError error = mCouponModelValidator.validate(mBookingDataObject);
        if (error.hasErrors())
        {
            couponError(error);
            return;
        }

        // The search result reference is built from the selected result id and the guest list from
        // the current traveler, so the server validates the code against this exact offer.
        SearchResultReference searchResultReference = DataProcessor.extractSearchResultReference(mBookingDataObject.getSelectedResultID(), Vertical.HOTEL, PARENT_HW_REF_NUMBER);
        List<GuestInfo> guestInfoList = DataProcessor.extractGuestInfo(mBookingDataObject.getTraveler());
        CouponValidationModel couponValidationModel = new CouponValidationModel(mDeviceInfo.setVertical(Vertical.HOTEL));

        couponValidationModel.setVertical(Vertical.HOTEL);
        couponValidationModel.setOAuthToken(UserUtils.getOAuthTokenForUser(this));
        couponValidationModel.setCustomerId(UserUtils.getCustomerIDForUserDL(this));
        couponValidationModel.setCoupon(mBookingDataObject.getCouponCode());
        couponValidationModel.setSearchResultReference(searchResultReference);
        couponValidationModel.setHotelGuests(guestInfoList);
        DataLayerRequest<CouponValidationModel, CouponValidationRS> couponValidationRSDataLayerRequest
                = new DataLayerRequest<>(couponValidationModel, CouponValidationRS.class, DataStoreRequestType.API);

        // Caching is turned off, so every apply sends a fresh validation request.
        couponValidationRSDataLayerRequest.setShouldCacheResult(false);
        Observable<CouponValidationRS> observable = mDataAccessLayer.read(couponValidationRSDataLayerRequest);
        mCompositeSubscription.add(
                observable.subscribe(new HwSubscriber<CouponValidationRS>()
                {
                    @Override
                    public void onHwNext(CouponValidationRS couponValidationRS)
                    {
                        //make sure activity was not stopped before setting coupon data
                        if (!isStopped())
                        {
                            // When the activity is started, the response is applied immediately.
                            // When it is stopped, the response is kept for onStart, so the review
                            // fragment is not updated while hidden.
                            mBookingDataObject.setCoupon(couponValidationRS);
                            dismissProgressDialog();
                            updateReviewFragment();
                        }
                        else //store obj to use when the activity starts again
                        {
                            mCouponValidationRS = couponValidationRS;
                        }

                        // The promo event is sent whether or not the response could be applied
                        // yet. It records the code currently held in the model.
                        if (couponValidationRS != null)
                        {
                            Map<String, String> leanplumParamsMap = new HashMap<>();
                            leanplumParamsMap.put("LOB", "OPAQUE HOTEL");
                            leanplumParamsMap.put("Discount Code", mBookingDataObject.getCouponCode());
                            mHwLeanplum.trackEvent("Promo_Code_Applied", leanplumParamsMap);
                        }
                    }

                    @Override
                    public void onHwError(DataLayerError dataLayerError)
                    {
                        // The data layer error is converted to a ResultError for the hotel
                        // vertical, so couponError and the dialog receive the same type as a local
                        // validation failure.
                        ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, Vertical.HOTEL);
                        //make sure activity was not stopped before setting coupon data error
                        if (!isStopped())
                        {
                            dismissProgressDialog();
                            couponError(resultError);
                        }
                        else //store obj to use when the activity starts again
                        {
                            mCouponValidationError = resultError;
                        }

                    }

                    @Override
                    public void onHwCompleted()
                    {

                    }
                })
        );
        // The progress dialog opens after the subscription is made. Each callback path dismisses
        // it, either at once or in onStart.
        showProgressDialog(getString(R.string.opaque_progress_dialog_applying_coupon), false, null, null);
    }

    public void stopShimmerForBookNowText()
    {
        // The button reference is cleared in onDestroy, so calls made after teardown do nothing.
        if (mBookNowButton != null)
        {
            mBookNowButton.stopShimmer();
        }
    }


    @Override
    protected void onStart()
    {
        super.onStart();

        // if there was a coupon validation response or error before activity stopped,
        // apply the coupon validation result now
        if (mCouponValidationError != null)
        {
            dismissProgressDialog();
            couponError(mCouponValidationError);
            mCouponValidationError = null;
        }
        else if (mCouponValidationRS != null)
        {
            mBookingDataObject.setCoupon(mCouponValidationRS);
            dismissProgressDialog();
            updateReviewFragment();
            mCouponValidationRS = null;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        // Refreshes the fragment's traveler and payment sections each time the screen returns, and
        // schedules one expiration check a second later.
        super.onResume();
        updateFragmentInfo();
        setLeanplumHotelStartBooking();
        mExpirationCheckHandler.postDelayed(mExpirationCheckRunnable, 1000);
    }

    private void setLeanplumHotelStartBooking()
    {
        mHwLeanplum.advanceState("Billing_OpaqueHotel");
    }

    private void expirationCheck()
    {
        if(mBookingDataObject != null)
        {
            // Warns with a three-second error snackbar only when a payment method exists and the
            // expiration validator rejects it. A missing card produces no warning.
            boolean isUserEnteredPayment = false;
            if(mBookingDataObject.getPaymentMethod() != null)
            {
                isUserEnteredPayment = true;
            }
            CreditCardExpirationDateValidator creditCardExDateValidator = new CreditCardExpirationDateValidator();
            if (creditCardExDateValidator.validate(mBookingDataObject.getPaymentMethod()).hasErrors() && isUserEnteredPayment)
            {
                IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(this,
                                                                                              IHWDefaultSnackBar.SnackBarType.DEFAULT,
                                                                                              IHWDefaultSnackBar.AlertType.ERROR);
                snackBar.setDelay(3000);
                snackBar.setDescription(getString(R.string.check_expiration_date));
                mNotificationManager.showNotification(snackBar);
            }
        }
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Shows the error stored by onActivityResult once, then clears the flag so returning to
        // the screen again does not show it twice.
        if(mBookingError && mBookingErrorDO != null)
        {
            onBookingError(mBookingErrorDO.getResultError(), this);
            mBookingError = false;
        }
    }


    @Override
    protected void onGetCustomerProfile(IResponse response)
    {
        // The base class handles the profile data first, then the booking model is filled from it
        // and the views are refreshed.
        super.onGetCustomerProfile(response);
        updateBookingReviewAndProfile();
    }


    @Override
    protected void onGetCustomerProfileError(ResultError error)
    {
        // A failed profile load puts the screen in the signed-out state. The fragment is told
        // whether the failure was an access token error, so it can react to that case.
        super.onGetCustomerProfileError(error);
        onBookingSignOut();
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager()
                .findFragmentByTag("HotelBookingReviewFragment");
        if (fragment == null)
        {
            return;
        }
        fragment.setIsTokenError(tokenError(APIUtils.isAccessTokenError(error)));
    }

    @Override
    protected void onSignIn(IResponse response)
    {
        super.onSignIn(response);

        // After signing in, account-creation fields entered on the traveler or payment screens no
        // longer apply, so they are cleared along with any pending account model.
        this.mBookingDataObject.setIsCreateAccountFilledInPaymentFragment(false);
        this.mBookingDataObject.setIsCreateAccountFilledInTravelerFragment(false);

        // set account model null after sign in
        if ((mBookingDataObject!= null) && (mBookingDataObject.getCustomerAccountModel() != null))
        {
            this.mBookingDataObject.setCustomerAccountModel(null);
            this.mBookingDataObject.setShouldCreateAccount(false);
        }
    }

    @Override
    public boolean onFenlarioBackClicked()
    {
        // The top back arrow always leaves the screen, even when a fragment is on the back stack,
        // and uses the default transition.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        mOverrideTransition = true;
        finish();
        mOverrideTransition = false;
        return true;
    }

    @Override
    protected void onOptionMenuSignOutAction(String oAuth, String oAuthConsumerKey)
    {
        super.onOptionMenuSignOutAction(oAuth, oAuthConsumerKey);
        // Signing out also clears the saved card from the model. The user is then sent home when
        // the search carries an extension type, or back to the results for the same search
        // otherwise.
        onBookingSignOut();

        if (mHotelSearchModel.getExtensionType() != null)
        {
            finish();
            Intent homeScreenIntent = mActivityHelper.getHomeScreenActivityIntent(this);
            homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeScreenIntent);
        }
        else
        {
            // CLEAR_TOP brings back an existing results screen and removes the activities above
            // it, this one included, rather than stacking a new copy.
            Intent resultsIntent = mActivityHelper.getHotelResultsActivityIntent(this, Parcels.wrap(mHotelSearchModel));
            resultsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(resultsIntent, IHwBaseActivityHelper.SIGN_OUT_REQUEST_CODE);
        }
    }

    @Override
    public void onDiscountCodeExpired(boolean shouldShowConfirmDialog)
    {
        mShouldShowConfirmBookingDialog = shouldShowConfirmDialog;
    }

    @Override
    public void onBackPressed()
    {
        // Back presses are handled in priority order: the expired-discount exit first, then the
        // education overlay, then the fragment back stack, and finally leaving the screen.
        if (mShouldShowConfirmBookingDialog)
        {
            setResult(5);
            finish();
            return;
        }

        // The overlay is closed on any visibility other than GONE, with the same steps its done
        // button performs.
        if (mOpaqueEducationalLayout.getVisibility()!= View.GONE)
        {
            mTrackingHelper.setEvar(getActivity(),
                                    12,
                                    "hotel.opaque.room-type:androidnav:back");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());

            mOpaqueEducationalLayout.setVisibility(View.GONE);
            blockOptionMenuByDialog(false);
            showActionBar();
            updateBookingButton();
            return;
        }

        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":androidnav:back");
        FragmentManager fm = getSupportFragmentManager();

        // A fragment on the back stack, such as the accessibility picker, is popped instead of
        // finishing the activity.
        if (fm.getBackStackEntryCount() > 0)
        {
            fm.popBackStack();
        }
        else
        {
            mOverrideTransition = true;
            finish();
            mOverrideTransition = false;
        }
    }

    public void onBookingSignOut()
    {
        // Clears the stored profile and the card. A saved card must not stay selected once signed
        // out, while the traveler is left in place.
        mCustomerProfile.clearProfile();
        mBookingDataObject.setPaymentMethod(null);
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager()
                .findFragmentByTag("HotelBookingReviewFragment");
        if (fragment != null)
        {
            fragment.onBookingSignOut();
        }

        updateBookingButton();
    }

    protected HotelOpaqueBookingFragment getHotelBookingReviewFragment()
    {
        // Protected factory for the review fragment, so a subclass can supply a different fragment
        // that is still added under the same tag.
        return new HotelOpaqueBookingFragment();
    }

    private void resetSlideToBook()
    {
        // Returns the slider to its start and hides it. Every rebuild of the bar begins from this
        // state, so only the final branch of updateBookingButton shows the slider again.
        mBookNowButton.stopShimmer();
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(View.GONE);
        mIsSlideToBookShown = false;
    }

    private void hideButtonTemporarily()
    {
        // Acts only when the button is visible. mRevealButtonTask brings it back after 500 ms, and
        // while it is hidden mHideButtonTemporarily stops updateBookingButton from starting the
        // slide animation.
        if( mBookNowButton.getVisibility() == View.VISIBLE )
        {
            mBookNowButton.setVisibility(View.INVISIBLE);
            mHideButtonTemporarily = true;
            mSeekBar.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(mRevealButtonTask, 500L);
        }
    }

    /**
     * Chooses one prompt for the bar, in this order: add a guest, add payment, enter the CVV,
     * review the terms, and finally slide to book. Each prompt replaces the click listener, so
     * only the last one set is active.
     */
    private void updateBookingButton()
    {
        //doesn't update booking button until the hotel detail solution has been set
        if (mHotelDetailSolution == null)
        {
            return;
        }

        // While the accessibility picker is open, the bar belongs to its Apply button, so it is
        // left untouched.
        HotelBookingAccessibilityFragment bookingAccessibilityFragment = (HotelBookingAccessibilityFragment) getSupportFragmentManager().findFragmentByTag("BookingAccessibilityFragment");
        if (bookingAccessibilityFragment != null)
        {
            return;
        }

        resetSlideToBook();

        // Brings the bar back after the education overlay hid it.
        if (mBookNowButton.getVisibility() == View.GONE && bookingAccessibilityFragment == null)
        {
            mBookNowButton.setVisibility(View.VISIBLE);
            mBookingNowWrapper.setVisibility(View.VISIBLE);
        }

        boolean isPaymentInfoGood = false;
        boolean isCvvCodeGood = false;
        // isPaymentInfoGood needs a card whose expiration date passes validation. isCvvCodeGood
        // also needs a non-empty security code that passes the security code validator.
        final CreditCardDto creditCardPayment = mBookingDataObject.getPaymentMethod();

        // A China UnionPay card while the device currency is CAD skips the whole check. Both flags
        // stay false, so such a card always ends in the payment prompt. For example, UnionPay with
        // currency "cad" leads to updatePaymentInfo.
        if(creditCardPayment == null || creditCardPayment.getCardType() != CreditCardDto.DtoCardType.CHINAUNIONPAY || !mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad"))
        {
            if (creditCardPayment != null)
            {
                isPaymentInfoGood = true;
            }

            CreditCardExpirationDateValidator creditCardExDateValidator = new CreditCardExpirationDateValidator();

            if (creditCardExDateValidator.validate(creditCardPayment).hasErrors())
            {
                isPaymentInfoGood = false;
            }
            else
            {
                ResultError secErrors = mSecurityCodeValidator.validate(creditCardPayment);
                // isPaymentInfoGood is tested first, so a null card never reaches getSecurityCode.
                if ( isPaymentInfoGood && creditCardPayment.getSecurityCode()!= null && !creditCardPayment.getSecurityCode().isEmpty() && !secErrors.hasErrors())
                {
                    isCvvCodeGood = true;
                }
            }
        }

        // A missing traveler comes first, so the guest prompt shows even when payment is already
        // complete.
        if (mBookingDataObject.getTraveler() == null)
        {
            HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager()
                    .findFragmentByTag("HotelBookingReviewFragment");
            // The flag stops a second refresh if the fragment's update leads back into this
            // method. The nested call skips the fragment refresh and only resets the bar.
            if (fragment != null && !mIsUpdatingBookingButton)
            {
                mIsUpdatingBookingButton = true;
                fragment.updateTravelerInfoView();
                mIsUpdatingBookingButton = false;
            }

            setBookNowText(R.string.opaque_booking_review_add_guest);
            // Copied into a final local so the click listener can tell the traveler screen whether
            // payment is already filled.
            final boolean finalIsPaymentInfoGood = isPaymentInfoGood;
            mBookNowButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (shouldAllowClickEvent())
                    {
                        mTrackingHelper.setEvar(HotelOpaqueBookingActivity.this,
                                                12,
                                                getOmnitureAppState() + ":bottomnav:traveler");
                        onTravelerInfoClicked(finalIsPaymentInfoGood);
                    }
                }
            });
        }
        else if (!isPaymentInfoGood)
        {
            updatePaymentInfo();
        }
        //check for CVV code
        else if (!isCvvCodeGood)
        {
            setBookNowText(R.string.enter_cvv_code);
            mBookNowButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (shouldAllowClickEvent())
                    {
                        final TextView cvvEt = (TextView) findViewById(R.id.booking_review_cvv);

                        if (cvvEt != null)
                        {
                            // Tapping the prompt puts error code 20030 on the CVV field, focuses
                            // it, scrolls it into view and opens the keyboard.
                            cvvEt.setError(ErrorUtils.getErrorStringForErrorCode(HotelOpaqueBookingActivity.this, "20030"));
                            cvvEt.requestFocus();
                            // scroll so the CVV field is visible
                            scrollToCvvField();
                            final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
                            // The first touch on the scroll view after this clears the field error
                            // and consumes that touch. Later touches scroll normally.
                            scrollView.setOnTouchListener(new View.OnTouchListener()
                            {
                                @Override
                                public boolean onTouch(View v, MotionEvent event)
                                {
                                    if (cvvEt.getError() != null)
                                    {
                                        cvvEt.setError(null);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            showKeyboard(cvvEt);
                        }
                    }
                }
            });
        }
        else if (!mHasAcknowledgedTermsAndConditions)
        {
            setBookNowText(R.string.review_terms_and_conditions);
            mBookNowButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (shouldAllowClickEvent())
                    {
                        // Tapping counts as reading the terms. The view then scrolls to the
                        // bottom, and the rebuild moves on to the slide state.
                        mHasAcknowledgedTermsAndConditions = true;
                        hideKeyboard();
                        scrollToTermsAndConditions();
                        updateBookingButton();
                    }
                }
            });
        }
        else
        {
            setBookNowText(R.string.opaque_slide_to_book);
            // Removing the listener leaves the seek bar as the only way to book from this state.
            mBookNowButton.setOnClickListener(null);

            mIsSlideToBookShown = true;
            // The slider is shown and animated only when the button is not in its temporary hide
            // and the run is not an Espresso test. Otherwise mRevealButtonTask shows it later, or
            // it stays hidden for the test.
            if (!mHideButtonTemporarily && !((IHwActivityHelper) mActivityHelper).isEspressoTest())
            {
                mBookNowButton.startShimmer();
                mSeekBar.setVisibility(View.VISIBLE);
                // Slides the seek bar in from 50 px to the left while fading it from transparent
                // to opaque, both over 700 ms. With AnimationSet(false), each animation keeps its
                // own interpolator.
                TranslateAnimation translateAnimation = new TranslateAnimation(-50.0F, 0.0F, 0.0F, 0.0F);
                translateAnimation.setDuration(700L);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                alphaAnimation.setDuration(700L);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                mSeekBar.startAnimation(animationSet);
            }
        }
    }

    private void scrollToCvvField()
    {
        // Posting the scroll lets pending layout from the focus change and error message finish
        // before positions are measured.
        Handler handler = new Handler();
        handler.post(new ScrollToViewRunnable(R.id.booking_review_cvv));
    }

    public void scrollToCvvFieldDelayed()
    {
        // Waits 500 ms and scrolls the CVV field up to the booking bar, giving the layout time to
        // settle after a size change.
        Handler handler = new Handler();
        ScrollToViewRunnable runnable = new ScrollToViewRunnable(R.id.booking_review_cvv, R.id.book_now_wrapper);
        handler.postDelayed(runnable, 500L);
    }

    private void scrollToTermsAndConditions()
    {
        // Focus moves to the scroll view first, then the full scroll runs 200 ms later. If
        // fullScroll reports that it did not move, an error is logged.
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":bottomnav:terms");
        mTrackingHelper.track(this);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
        scrollView.requestFocus();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(!scrollView.fullScroll(View.FOCUS_DOWN))
                {
                    Logger.e(TAG, "scrollToTermsAndConditions failed");
                }
            }
        }, 200L);
    }

    private void hideKeyboard()
    {
        // Uses the booking button's window token, so this works whichever view holds focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBookNowButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void onBookingButtonClicked()
    {
        // Runs when the slider completes. It records tracking values, checks the CVV and the
        // expiration date again, and starts the pre-confirmation screen only when neither check
        // fails.
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":swipenav:booknow");

        // The coupon code is recorded for tracking only when a validated coupon is attached and
        // the code is not empty.
        if (mBookingDataObject.getCoupon() != null && !mBookingDataObject.getCouponCode().isEmpty())
        {
            mTrackingHelper.setEvar(this, 15, mBookingDataObject.getCouponCode());
        }

        CreditCardDto paymentMethod = mBookingDataObject.getPaymentMethod();

        // Saved cards are never saved again with this booking. The user's flag is remembered so a
        // failed booking can restore it.
        if (paymentMethod != null && paymentMethod.isExisting())
        {
            mPreviousStateShouldSavePaymentInfo = mBookingDataObject.getShouldSavePaymentInfo();
            mBookingDataObject.setShouldSavePaymentInfo(false);
        }

        if (paymentMethod != null && paymentMethod.getCardType() != null)
        {
            StringBuilder scanTypeCardType = new StringBuilder();
            String creditCardScanBaseString = "credit";

            if(mCardIOScanResult)
            {
                scanTypeCardType.append(creditCardScanBaseString).append("-scan");
            }
            else
            {
                scanTypeCardType.append(creditCardScanBaseString);
            }

            // Produces values such as "credit-scan|chinaunionpay" for a scanned China UnionPay
            // card, or "credit|…" when the card was typed. The card type is lower-cased with the
            // default locale.
            scanTypeCardType.append("|").append(paymentMethod.getCardType().name().toLowerCase(Locale.getDefault()));
            mTrackingHelper.setEvar(this, 2, scanTypeCardType.toString());
        }
        // secErrors ends up holding the result of the last validator that ran: the security code
        // check, or the expiration check when the security code passed. The final condition below
        // uses it.
        ResultError secErrors = null;
        if(paymentMethod != null )
        {
            final TextView cvvEt = (TextView) findViewById(R.id.booking_review_cvv);
            // The CVV field's latest text is copied into the card, so the validators see the same
            // value that is on screen.
            paymentMethod.setSecurityCode(mCvvValue);
            secErrors = mSecurityCodeValidator.validate(paymentMethod);
            // Error codes 20030 and 20031 both put their message on the CVV field. If both are
            // present, the later one in the list is the message that stays.
            if(secErrors.hasErrors())
            {
                for (HwError error : secErrors.getErrors())
                {
                    String errorCode = error.getErrorCode();

                    if (errorCode.equalsIgnoreCase("20030"))
                    {
                        cvvEt.setError(ErrorUtils.getErrorStringForErrorCode(this, errorCode));
                    }
                    else if (errorCode.equalsIgnoreCase("20031"))
                    {
                        cvvEt.setError(ErrorUtils.getErrorStringForErrorCode(this, errorCode));
                    }
                }
                // Same recovery as the CVV prompt: focus, scroll into view, and clear the error on
                // the next touch of the scroll view.
                cvvEt.requestFocus();
                // scroll so the CVV field is visible
                scrollToCvvField();
                final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
                scrollView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if (cvvEt.getError() != null)
                        {
                            cvvEt.setError(null);
                            return true;
                        }
                        return false;
                    }
                });
            }
            else
            {
                // The expiration date is checked only after the CVV passes. A failure opens an
                // error dialog and moves focus back to the CVV field.
                CreditCardExpirationDateValidator creditCardExDateValidator = new CreditCardExpirationDateValidator();
                secErrors = creditCardExDateValidator.validate(paymentMethod);
                if (secErrors.hasErrors())
                {
                    HwAlertDialogFragment alertDialogFragment = HwAlertDialogFragment.newInstance(this, R.string.error, getString(R.string.check_expiration_date), getString(R.string.dialog_close), null, null);
                    alertDialogFragment.show(getSupportFragmentManager(), "dialog");
                    cvvEt.requestFocus();
                    scrollToCvvField();
                }
            }
        }

        // Needs a card, the same UnionPay-with-CAD exclusion used in updateBookingButton, and no
        // errors from the last validator. Anything else resets the slider and shows the payment
        // prompt instead.
        if (paymentMethod != null
            && (paymentMethod.getCardType() != CreditCardDto.DtoCardType.CHINAUNIONPAY || !mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad"))
            && (secErrors == null || !secErrors.hasErrors()))
        {
            final Intent intent = mActivityHelper.getHotelPreConfirmationActivityIntent(this);
            final Bundle extras = new Bundle();
            extras.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            extras.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
            intent.putExtras(extras);
            // Uses the default transition into the pre-confirmation screen. Its result comes back
            // as HOTEL_BOOKING_REQUEST.
            mOverrideTransition = true;
            startActivityForResult(intent, IHwActivityHelper.HOTEL_BOOKING_REQUEST);
            mOverrideTransition = false;
        }
        else
        {
            // The slider is put back to its start and the shimmer stopped, so the user can slide
            // again after correcting payment.
            mBookNowButton.stopShimmer();
            mSeekBar.setProgress(0);
            updatePaymentInfo();
        }
    }

    private void sendTealiumEvent()
    {
        // Builds the checkout analytics event from the search and the selected solution. dta comes
        // from the check-in date, and the trip duration is the day count between check-in and
        // check-out.
        int dta = DateTimeFormatUtils.getDTA(mHotelSearchModel.getCheckInDate());
        int tripDuration = DateTimeFormatUtils.getDaysDuration(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate());
        String coupon = mBookingDataObject.getCouponCode();
        // An empty coupon code falls back to the discount code for the promo field.
        if ( TextUtils.isEmpty(coupon) )
        {
            coupon = mBookingDataObject.getDiscountCode();
        }

        String customerId = mDeviceInfo.getCustomerId();

        // A customer id shorter than three characters is replaced by the logged-off id. For
        // example, "-1" has length 2 and falls back.
        if (customerId == null || customerId.length() < 3)
        {
            customerId = mDeviceInfo.getLoggedOffCustomerId();
        }

        String email = UserUtils.getEmail(this, mCustomerProfile);
        String hotelCity = null;
        String hotelState = null;
        String hotelCountry = null;
        // City, state and country come from the neighborhood first. The hotel address is used only
        // when no city was found, and then it fills state and country only where they are still
        // empty.
        Neighborhood neighborhood = mHotelDetailSolution.getNeighborhood();
        if (neighborhood != null)
        {
            hotelCity = neighborhood.getCity();
            hotelState = neighborhood.getState();
            hotelCountry = neighborhood.getCountry();
        }
        if (hotelCity == null && mHotelDetailSolution.getHotelAddress() != null)
        {
            Address hotelAddress = mHotelDetailSolution.getHotelAddress();
            hotelCity = hotelAddress.getCity();
            if (TextUtils.isEmpty(hotelState))
            {
                hotelState = hotelAddress.getState();
            }
            if (TextUtils.isEmpty(hotelCountry))
            {
                hotelCountry = hotelAddress.getCountry();
            }
        }
        // Currency is the solution's local currency when charges are present, otherwise the
        // display currency from LocaleUtils.
        long neighborhoodId = mHotelDetailSolution.getNeighborhoodId();
        String currencyCode;
        if (mHotelDetailSolution.getCharges() != null)
        {
            currencyCode = mHotelDetailSolution.getCharges().getLocalCurrencyCode();
        }
        else
        {
            currencyCode = LocaleUtils.getDisplayCurrencyCode();
        }

        String neighborhoodName = "";
        if (mHotelDetailSolution.getNeighborhood() != null)
        {
            neighborhoodName = mHotelDetailSolution.getNeighborhood().getName();
        }

        TealiumDataBuilder dataBuilder = new TealiumDataBuilder();

        // ccat2 formats the star rating with one decimal in the US locale, so 4.5 becomes "4.5
        // star". Dates are sent as both MM-dd-yyyy and yyyy-MM-dd.
        dataBuilder.city(hotelCity)
                .country(hotelCountry)
                .dailyPrice(mHotelDetailSolution.getSummaryOfCharges().getDailyRate())
                .dta(dta)
                .startDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(), "yyyy-MM-dd"))
                .endDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(), "yyyy-MM-dd"))
                .hoodID(neighborhoodId)
                .starRating(mHotelDetailSolution.getStarRating())
                .state(hotelState)
                .tripduration(tripDuration)
                .ccat("hotel")
                .ccat2(String.format(Locale.US, "%.1f star", mHotelDetailSolution.getStarRating()))
                .ccity(hotelCity)
                .ccountry(hotelCountry)
                .ccurrency(currencyCode)
                .cprice(mHotelDetailSolution.getSummaryOfCharges().getDailyRate())
                .cpromo(coupon)
                .cquan(tripDuration)
                .csubtotal(mHotelDetailSolution.getSummaryOfCharges().getSubTotal())
                .ctax(mHotelDetailSolution.getSummaryOfCharges().getTaxesAndFees())
                .ctotal(mHotelDetailSolution.getSummaryOfCharges().getTotal())
                .clientid(mDeviceInfo.getDeviceId())
                .customerid(customerId)
                .email(email)
                .email_google_sha256(email)
                .email_sha256(email)
                .checkin(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(), "MM-dd-yyyy"))
                .checkin_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(), "yyyy-MM-dd"))
                .checkout(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(), "MM-dd-yyyy"))
                .checkout_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(), "yyyy-MM-dd"))
                .hoodName(neighborhoodName)
                .hotelname(mHotelDetailSolution.getSolutionName())
                .search_numrooms(mHotelSearchModel.getRooms())
                .search_numadults(mHotelSearchModel.getAdults())
                .search_numchildren(mHotelSearchModel.getChildren())
                .search_verticaltypequoted("Hotel")
                .user_loginStatus(mDeviceInfo.getCustomerId())
                .search_productdisplaytype("Opaque")
        ;

        mTealiumHelper.trackEvent(mTealiumHelper.getHotel_Booking_EVENT(), dataBuilder.build());
    }


    @Override
    public void checkCachedDiscountCode()
    {
        // Reads the stored discount code from the local database. Only a status category equal to
        // SUCCESS, compared without regard to case, makes the review fragment build the discount
        // UI, and read errors are just logged.
        DataLayerRequest<IModel, DiscountCodeDTO> discountCodeDTODataLayerRequest = new DataLayerRequest<>(null, DiscountCodeDTO. class, DataStoreRequestType.DATABASE);
        Observable<DiscountCodeDTO> observable = mDataAccessLayer.read(discountCodeDTODataLayerRequest);

        observable.subscribe(new HwSimpleSubscriber<DiscountCodeDTO>()
        {
            @Override
            public void onHwNext(DiscountCodeDTO discountCode)
            {
                String discountStatus = discountCode.getStatusCodeCategory();
                if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(discountStatus))
                {

                    HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
                    fragment.createDiscountUI(discountCode);
                }
            }

            @Override
            public void onHwError(DataLayerError dataLayerError)
            {
                Logger.e(TAG, "error getting discount code from DB");
            }
        });
    }

    private void handleCustomerProfileError(ResultError error)
    {
        onBookingSignOut();
    }

    /**
     * Shorthand for the three-argument form with no listener.
     */
    private void onBookingError(ResultError error, HwFragmentActivity activity)
    {
        onBookingError(error, activity, null);
    }

    /**
     * Picks the dialog by error kind, in this order: inventory, duplicate booking, payment,
     * payment token, processing or create-account, a data layer 403, any non-data-layer error, and
     * finally a generic error. The order matters when an error matches several checks.
     */
    private void onBookingError(ResultError error, final HwFragmentActivity activity, IHwAlertDialogListener listener)
    {
        final boolean inventoryError = APIUtils.isInventoryError(error);

        if (inventoryError)
        {
            boolean isSoldOutError = false;
            String buttonText = "";

            // The selected bed type is assumed sold out, so it is taken off the count when the
            // index lies within the list. For example, three bed types with index 1 leave two, and
            // the dialog offers another bed type.
            int selectedBedTypeIndex = mBookingDataObject.getSelectedBedTypeIndex();
            int totalNumBedTypes = mBookingDataObject.getBedTypeList().size();

            // A negative index means no bed type was chosen, and the "choose bed" option is marked
            // sold out instead.
            if (selectedBedTypeIndex >= 0)
            {

                if (totalNumBedTypes > selectedBedTypeIndex)
                {
                    totalNumBedTypes--;
                }
            }
            else
            {
                mBookingDataObject.setHotelChooseBedSoldOut();
            }

            // The error counts as fully sold out only when no other bed type remains and the
            // choose-bed option is also sold out. For example, one bed type at index 0 leaves
            // zero, and it is sold out only if that flag is set.
            if (totalNumBedTypes < 1 && mBookingDataObject.isHotelChooseBedSoldOut())
            {
                isSoldOutError = true;
            }

            if (isSoldOutError)
            {
                buttonText = getResources().getString(R.string.dialog_positive);
            }
            else
            {
                buttonText = getResources().getString(R.string.select_another_bed_type);

            }
            // unless every bed type is sold out, let the user pick another bed type
            final boolean shouldNavigateToBedType = !isSoldOutError;
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            // Confirming returns result code 1 with the error and a flag saying the message was
            // already shown. When another bed type exists, a navigation flag is added too, and the
            // activity finishes.
            notifier.show(error, new IHwAlertDialogListener()
            {
                @Override
                public void onPositiveButtonClicked()
                {
                    Intent intent = new Intent();
                    intent.putExtra("selectedHotelErrorKey", error);
                    intent.putExtra("errorMessageDisplayedKey", true);
                    if (shouldNavigateToBedType)
                    {
                        intent.putExtra("navigateToBedTypePageKey", true);
                    }
                    setResult(1, intent);
                    finish();
                }

                @Override
                public void onDialogCanceled()
                {
                }

                @Override
                public void onNegativeButtonClicked()
                {
                }
            }, buttonText,
                    null);
        }
        else if (APIUtils.isDuplicateBookingError(error))
        {
            // A duplicate-booking error with no matching entry shows nothing.
            HwError duplicateBookingError = APIUtils.getDuplicateBookingError(error);
            if (duplicateBookingError == null)
            {
                return;
            }

            HwAlertDialogFragment dialogFragment =
                    HwAlertDialogFragment.newInstance(this,
                                                      R.string.error,
                                                      duplicateBookingError.getErrorMessage(),
                                                      getString(R.string.yes),
                                                      getString(R.string.no),
                                                      new IHwAlertDialogListener()
                                                      {
                                                          @Override
                                                          public void onPositiveButtonClicked()
                                                          {
                                                              // Answering Yes marks the duplicate as allowed and
                                                              // runs the whole booking path again, with the same
                                                              // checks as a slide.
                                                              mBookingDataObject.setIsAllowedDuplicateBooking(true);
                                                              onBookingButtonClicked();
                                                          }

                                                          @Override
                                                          public void onDialogCanceled()
                                                          {
                                                          }

                                                          @Override
                                                          public void onNegativeButtonClicked()
                                                          {
                                                          }
                                                      });
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        }
        else if (APIUtils.isPaymentError(error))
        {
            // Confirming the payment error maps its codes to field errors and reopens the payment
            // screen through handlePaymentError.
            final ResultError finalError = error;
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error, new IHwAlertDialogListener()
            {
                @Override
                public void onPositiveButtonClicked()
                {
                    handlePaymentError(finalError);
                }

                @Override
                public void onDialogCanceled()
                {

                }

                @Override
                public void onNegativeButtonClicked()
                {

                }
            });
        }
        else if (APIUtils.isPaymentTokenError(error))
        {
            // The original error is replaced by a validation error: code 50007 when the user is
            // signed in with saved cards, otherwise 50006. handlePaymentTokenError uses that code
            // to choose the payment screen's mode.
            final ResultError finalError = new ResultError();
            finalError.setErrorType(ErrorType.VALIDATION);
            if(mCustomerProfile.isUserLoggedIn(this) && mCustomerProfile.hasPaymentCards())
            {
                finalError.rejectError("50007");
            }
            else
            {
                finalError.rejectError("50006");
            }

            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(finalError, new IHwAlertDialogListener()
            {
                @Override
                public void onDialogCanceled()
                {

                }

                @Override
                public void onNegativeButtonClicked()
                {

                }

                @Override
                public void onPositiveButtonClicked()
                {
                    handlePaymentTokenError(finalError);
                }
            });
        }
        else if (APIUtils.isBookingProcessingError(error) || APIUtils.isCreateAccountError(error))
        {
            // Processing and create-account errors are only shown, with no follow-up action.
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error);
        }
        else if (error != null && error.getErrors().size() > 0 && String.valueOf(403).equals(error.getErrors().get(0).getErrorCode()) &&
                error.getErrorType() == ErrorType.DATA_LAYER_API_ERROR )
        {
            // A data layer error whose first code is "403" is shown as is. Other data layer errors
            // fall through to the generic error below.
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error);
        }
        else if (error != null && error.getErrorType() != ErrorType.DATA_LAYER_API_ERROR)
        {
            // Any error that is not a data layer error is shown with its own messages.
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error);
        }
        // for all other errors, still show a generic system alert
        else
        {
            // Null errors and data layer errors other than 403 are replaced by a validation error
            // with code 10001.
            ResultError newError = new ResultError();
            newError.setErrorType(ErrorType.VALIDATION);
            newError.rejectError("10001");
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(newError);
        }

    }

    private void handlePaymentTokenError(ResultError error)
    {
        // Opens the payment screen in list mode when the error carries 50007 and in entry mode
        // otherwise. The error, the model and whether a traveler exists go with it as extras.
        Intent intent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (error != null && error.hasError("50007"))
        {
            intent.putExtra("bookingActivityModeKey", "paymentListMode");
        }
        else
        {
            intent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }

        if (error != null && error.hasErrors())
        {
            intent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, error));
        }
        intent.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));

        boolean travelerInfoIsFilled = false;
        if (mBookingDataObject.getTraveler() != null)
        {
            travelerInfoIsFilled = true;
        }
        intent.putExtra("travelerInfoIsFilledKey", travelerInfoIsFilled);
        startActivityForResult(intent, IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }

    private Intent getPaymentActivityIntent(boolean travelerInfoIsFilled, ResultError error)
    {
        // List mode is used only when the profile has saved cards and there is no error to show.
        // Any error forces entry mode, so the fields can display it.
        Intent intent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (mCustomerProfile != null && mCustomerProfile.getPaymentCards() != null && mCustomerProfile.getPaymentCards().size() != 0 && (error == null || !error.hasErrors()))
        {
            intent.putExtra("bookingActivityModeKey", "paymentListMode");
        }
        else
        {
            intent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }

        if (error != null && error.hasErrors())
        {
            intent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, error));
        }
        intent.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));
        intent.putExtra("travelerInfoIsFilledKey", travelerInfoIsFilled);

        return intent;
    }

    private void handlePaymentError(ResultError error)
    {
        // Each returned error becomes payment field errors. A card error adds 20024, an AVS error
        // adds 20016, 20020 and 20023, and anything else adds 10001. For example, one AVS error
        // yields three codes, and the screen opens in entry mode.
        ResultError paymentError = new ResultError();
        paymentError.setErrorType(ErrorType.VALIDATION);
        for (HwError hwError : error.getErrors())
        {
            String code = hwError.getErrorCode();
            if (APIUtils.isCreditCardError(hwError.getErrorCode()))
            {
                paymentError.rejectError("20024");
            }
            else if (APIUtils.isAVS_Error(code))
            {
                paymentError.rejectError("20016");
                paymentError.rejectError("20020");
                paymentError.rejectError("20023");
            }
            else
            {
                paymentError.rejectError("10001");
            }
        }
        startPaymentAcivity(paymentError);
    }

    private void startPaymentAcivity(ResultError error)
    {
        // The payment screen is told whether a traveler is already set, which
        // travelerInfoIsFilledKey carries.
        boolean isTravlerInfoEntered = mBookingDataObject.getTraveler() != null;
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":bottomnav:payment");
        startActivityForResult(getPaymentActivityIntent(isTravlerInfoEntered, error), IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }

    private Intent getTravelerInfoClickedIntent(boolean paymentInfoIsFilled)
    {
        // Opens the traveler screen in list mode only for a signed-in user with saved travelers,
        // otherwise in entry mode, along with whether payment is already filled.
        Intent intentTraveler = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (mCustomerProfile != null && mCustomerProfile.isUserLoggedIn(this) && mCustomerProfile.hasTravelers())
        {
            intentTraveler.putExtra("bookingActivityModeKey", "travelerInfoListMode");
        }
        else
        {
            intentTraveler.putExtra("bookingActivityModeKey", "travelerInfoEntryMode");
        }
        // put the booking data object into the intent as well
        intentTraveler.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));
        intentTraveler.putExtra("paymentInfoIsFilledKey", paymentInfoIsFilled);

        return intentTraveler;
    }

    public void onHotelBookingSignIn()
    {
        // Starts the profile request for the signed-in user. A signed-in user is no longer offered
        // account creation, so that flag is cleared at once.
        getCustomerProfile(UserUtils.getOAuthTokenForUser(this), UserUtils.getCustomerId(this));
        if (mBookingDataObject != null)
        {
            mBookingDataObject.setShouldCreateAccount(false);
        }

    }

    private void updateBookingReviewAndProfile()
    {
        // Fills the model from the loaded profile. The current traveler is kept if the profile
        // contains it, otherwise the primary one is used, otherwise the first. A traveler that
        // fails validation is dropped.
        setViewsInSignedInState();
        if (this.mCustomerProfile.hasTravelers())
        {
            Traveler travelerToDisplay = null;
            // For example, a guest-entered traveler that is not in the profile is replaced by the
            // primary saved traveler, or by the first saved traveler when none is primary.
            if (mBookingDataObject.getTraveler() == null || !this.mCustomerProfile.containsTraveler(mBookingDataObject.getTraveler()))
            {
                List<Traveler> travelers = this.mCustomerProfile.getTravelers();
                for (int i = 0; i < travelers.size(); i++)
                {
                    if (travelers.get(i).isPrimary())
                    {
                        travelerToDisplay = travelers.get(i);
                        break;
                    }
                }

                if (travelerToDisplay == null)
                {
                    travelerToDisplay = this.mCustomerProfile.getTravelers().get(0);
                }
            }
            else
            {
                travelerToDisplay = mBookingDataObject.getTraveler();
            }

            ResultError travelerError = mTravelerValidator.validate(travelerToDisplay);
            if (travelerError.hasErrors())
            {
                travelerToDisplay = null;
            }
            mBookingDataObject.setTraveler(travelerToDisplay);
        }
        else
        {
            // A profile with no saved travelers clears the traveler, including one typed in before
            // signing in.
            mBookingDataObject.setTraveler(null);
        }

        if (this.mCustomerProfile.hasPaymentCards())
        {
            PaymentMethod card = null;
            // The current card is kept if the profile contains it, otherwise the first saved card
            // is chosen. The choice is applied only if the card validator accepts it; if not, the
            // existing payment method is left unchanged.
            if (mBookingDataObject.getPaymentMethod() == null || !mCustomerProfile.containsPayment(mBookingDataObject.getPaymentMethod()))
            {
                card = mCustomerProfile.getPaymentCards().get(0);
            }
            else
            {
                card = mBookingDataObject.getPaymentMethod();
            }
            if (!mCreditCardValidator.validate(card, LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT).hasErrors())
            {
                mBookingDataObject.setPaymentMethod(card);
            }
        }
        else
        {
            // A profile with no saved cards clears the payment method.
            mBookingDataObject.setPaymentMethod(null);
        }

        // The fragment is refreshed before the bar, so the bar's prompt matches the sections the
        // user sees.
        updateFragmentInfo();
        updateBookingButton();
    }

    private void setViewsInSignedInState()
    {
        // Switches the review fragment to its signed-in layout, if the fragment has been added.
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
        if (fragment != null)
        {
            fragment.setViewsInSignedInState(true);
        }
    }

    private void updateFragmentInfo()
    {
        // Gives the fragment the current model and redraws both its traveler and payment sections.
        // If the fragment is not found, nothing happens.
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
        if (fragment != null)
        {
            fragment.updateBookingDataObject(mBookingDataObject);
            fragment.updateTravelerInfoView();
            fragment.updatePaymentInfoView();
        }
    }

    private void updatePaymentInfo()
    {
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
        // Same re-entrancy guard as the traveler branch of updateBookingButton. Then the bar is
        // set to the payment prompt, whose tap opens the payment screen.
        if (fragment != null && !mIsUpdatingBookingButton)
        {
            mIsUpdatingBookingButton = true;
            fragment.updatePaymentInfoView();
            mIsUpdatingBookingButton = false;
        }

        setBookNowText(R.string.enter_payment_info);
        mBookNowButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (shouldAllowClickEvent())
                {
                    mTrackingHelper.setEvar(HotelOpaqueBookingActivity.this,
                                            12,
                                            getOmnitureAppState() + ":bottomnav:payment");
                    onPaymentClicked(mBookingDataObject.getTraveler() != null);
                }
            }
        });
    }

    private void setBookNowText(final int messageId)
    {
        // Every bar label goes through HwViewUtils with the lato_regular font.
        HwViewUtils.setTextViewContent(getActivity(), mBookNowText, getString(messageId), "lato_regular", false);
    }

    private void updateReviewFragment()
    {
        // Pushes the model to the fragment and refreshes only its cost fields, with no coupon
        // error to track.
        updateReviewFragment(null, null);
    }

    private void updateReviewFragment(final String coupon, final ResultError error)
    {
        HotelOpaqueBookingFragment fragment = (HotelOpaqueBookingFragment) getSupportFragmentManager()
                .findFragmentByTag("HotelBookingReviewFragment");

        // add to omniture if applicable
        if (coupon != null && error != null)
        {
            mTrackingHelper.setEvar(this, 15, coupon);
            mTrackingHelper.trackActivityError(this, error, fragment.getOmnitureAppState());
        }

        // Only the model and the cost fields are refreshed; the traveler and payment sections are
        // left as they are.
        if (fragment != null)
        {
            fragment.updateBookingDataObject(mBookingDataObject);
            fragment.updateCostFields();
        }
    }

    public void couponError(ResultError error)
    {
        // The dialog reopens with the error and the rejected code before the coupon is
        // invalidated. The code is read before invalidation so that tracking still records it.
        invokeDiscountDialog(error, mBookingDataObject.getCouponCode());
        String coupon = mBookingDataObject.getCouponCode();

        // invalidate the coupon
        mBookingDataObject.invalidateCoupon();
        updateReviewFragment(coupon, error);
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void removeDiscountCodeFromCache(DiscountCodeDTO discountCodeDTO)
    {
        // Deletes the given discount code record from the local database. The subscriber ignores
        // the result.
        DataLayerRequest<IModel, DiscountCodeDTO> discountCodeDeleteRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class,
                                                                                                   DataStoreRequestType.DATABASE);
        discountCodeDeleteRequest.setData(discountCodeDTO);

        mDataAccessLayer.delete(discountCodeDeleteRequest).subscribe(new HwSimpleSubscriber<>());
    }

    private void invokeDiscountDialog(ResultError error, String discountCode)
    {
        // Without an error, the dialog receives only the booking model. With one, it also receives
        // the error and the previous code to show.
        HotelBookingDiscountDialog dialog = new HotelBookingDiscountDialog();
        Bundle args = new Bundle();
        args.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        if (error != null)
        {
            args.putSerializable("ResultError", error);
            args.putString("PreviousCode", discountCode);
        }
        args.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "HotelBookingDiscountDialog");
    }

    private void resetSeekBarPosition()
    {
        // Sends the slider back to its start, for example after the confirmation dialog is
        // cancelled.
        mSeekBar.setProgress(0);
    }

    private void seekBarInitialization()
    {
        // When the seek bar fires its callback, a pending expired-discount confirmation is shown
        // first. Otherwise the booking path runs.
        mSeekBar = (NoSkipSeekBar) findViewById(R.id.slider_to_book);
        mSeekBar.setCallback(() ->
        {
            if ( shouldAllowClickEvent())
            {
                if (mShouldShowConfirmBookingDialog)
                {
                    showConfirmBookingDialog();
                }
                else
                {
                    onBookingButtonClicked();
                }
            }
        });
    }

    private void fetchNonceToken()
    {
      // The nonce request goes to the API with no model. Its subscription is added to the
      // composite set so onDestroy cancels it.
      DataLayerRequest<IModel, NonceGeneratorRS> nonceTokenRequest = new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);
      mCompositeSubscription.add(
                mDataAccessLayer.read(nonceTokenRequest)
                        .subscribe(new NonceTokenSubscriber())
        );
    }

    /**
     * A JWT in the response is stored on the booking model. A failure is logged to the
     * tokenization logger as a nonce error, with the data layer's code, message and HTTP status.
     */
    private final class NonceTokenSubscriber extends HwSubscriber<NonceGeneratorRS>
    {
        @Override
        public void onHwNext(NonceGeneratorRS nonceGeneratorRS)
        {
          // A response without a JWT leaves any existing token on the model unchanged.
          if (nonceGeneratorRS.getJwt() != null)
          {
            mBookingDataObject.setNonceToken(nonceGeneratorRS.getJwt());
          }

        }

        @Override
        public void onHwError(DataLayerError dataLayerError)
        {
            IEGTokenizationLogger.EGTokenizationError egTokenizationError = new IEGTokenizationLogger.EGTokenizationError(
                    IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                    dataLayerError.getErrorCode(),
                    dataLayerError.getErrorMessage(),
                    dataLayerError.getHttpCode(),
                    null);
            String eventName = IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE.getEventName();

            mEGTokenizationLogger.logTokenizationEvent(eventName, egTokenizationError);
        }

        @Override
        public void onHwCompleted() { /* nothing to do here */ }
    }

    private Intent getPaymentActivityIntent(boolean travelerInfoIsFilled)
    {
        // Shorthand for the two-argument form with no error, so the mode depends only on whether
        // the profile has saved cards.
        return getPaymentActivityIntent(travelerInfoIsFilled, null);
    }

    private void showConfirmBookingDialog()
    {

        // Asks whether to book even though the discount deal has expired.
        HwAlertDialogFragment dialogFragment = HwAlertDialogFragment.newInstance(this,
                                                                                 R.string.discount_code_deal_has_expired_confirm_booking_title,
                                                                                 getResources().getString(R.string.discount_code_deal_has_expired_confirm_booking),
                                                                                 getString(R.string.yes),
                                                                                 getString(R.string.no_thanks),
                                                                                 new IHwAlertDialogListener()
                                                                                 {
                                                                                     @Override
                                                                                     public void onNegativeButtonClicked()
                                                                                     {
                                                                                         // Declining returns result code 5 to the caller and
                                                                                         // closes the screen.
                                                                                         setResult(5);
                                                                                         finish();
                                                                                     }

                                                                                     @Override
                                                                                     public void onPositiveButtonClicked()
                                                                                     {
                                                                                         // Accepting clears the flag so the booking is not
                                                                                         // asked about again, then books.
                                                                                         mShouldShowConfirmBookingDialog = false;
                                                                                         onBookingButtonClicked();
                                                                                     }

                                                                                     @Override
                                                                                     public void onDialogCanceled()
                                                                                     {
                                                                                         // Cancelling the dialog leaves the user on the
                                                                                         // screen with the slider back at its start.
                                                                                         resetSeekBarPosition();
                                                                                     }
                                                                                 });
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void setupOpaqueRoomTypeEducation()
    {
        // Binds the room-type overlay once in onCreate and fills its image and texts.
        // onBedTypeClicked and onBackPressed later use mOpaqueEducationalLayout and
        // mOpaqueEducationalButton.
        mOpaqueEducationalLayout = findViewById(R.id.educational_container);
        ImageView educationalImage = (ImageView) mOpaqueEducationalLayout.findViewById(R.id.img_educational);
        TextView educationalTitle = (TextView) mOpaqueEducationalLayout.findViewById(R.id.hotel_results_educational_title);
        TextView educationalText = (TextView) mOpaqueEducationalLayout.findViewById(R.id.hotel_results_educational_text);
        mOpaqueEducationalButton = (TextView) mOpaqueEducationalLayout.findViewById(R.id.hotel_results_educational_action_text);

        educationalImage.setImageResource(R.drawable.hotel_room_type);

        HwViewUtils.setTextViewContent(getActivity(), educationalTitle, getString(R.string.opaque_bed_selection_educational_title), "lato_regular", false);
        HwViewUtils.setTextViewContent(getActivity(), educationalText, getString(R.string.opaque_bed_selection_educational_description), "lato_regular", false);
        HwViewUtils.setTextViewContent(getActivity(), mOpaqueEducationalButton, getString(R.string.opaque_booking_molo_education_button_text), "lato_regular", false);
    }

    /**
     * Ends the 500 ms hide started by hideButtonTemporarily. If the slide state was showing, it
     * replays the slider's slide-in and fade animation, which updateBookingButton skipped while
     * the hide was active.
     */
    private Runnable mRevealButtonTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (isFinishing()) {
                return;
            }

            // The task can run after onDestroy has cleared the button, so a null button ends it.
            if (mBookNowButton == null)
            {
                return;
            }

            // A button set to GONE in the meantime, for example by the education overlay, is left
            // hidden.
            if ( mBookNowButton.getVisibility() != View.GONE )
            {
                mBookNowButton.setVisibility(View.VISIBLE);
                mBookingNowWrapper.setVisibility(View.VISIBLE);
                mHideButtonTemporarily = false;
                if ( mIsSlideToBookShown && !((IHwActivityHelper) mActivityHelper).isEspressoTest() )
                {
                    mBookNowButton.startShimmer();
                    mSeekBar.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new  TranslateAnimation(-50.0F, 0.0F, 0.0F, 0.0F);
                    translateAnimation.setDuration(700L);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                    alphaAnimation.setDuration(700L);
                    AnimationSet animationSet = new AnimationSet(false);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    mSeekBar.startAnimation(animationSet);
                }
            }
        }
    };

    /**
     * Wraps expirationCheck so onResume can post it through mExpirationCheckHandler.
     */
    private Runnable mExpirationCheckRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            expirationCheck();
        }
    };

    /**
     * Scrolls the details scroll view until a target view is visible. An anchor view, when given,
     * marks the lower limit of the visible area.
     */
    private class ScrollToViewRunnable implements Runnable
    {
        private int targetViewId;
        private int anchorViewId;

        public ScrollToViewRunnable(int targetViewId)
        {
            this.targetViewId = targetViewId;
            // Zero means no anchor. run() then only handles a target that sits too high on the
            // screen.
            this.anchorViewId = 0;
        }

        public ScrollToViewRunnable(int targetViewId, int anchorViewId)
        {
            this.targetViewId = targetViewId;
            this.anchorViewId = anchorViewId;
        }

        @Override
        public void run()
        {
            final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
            View targetView = findViewById(targetViewId);
            View anchorView = findViewById(anchorViewId);

            if (targetView == null)
            {
                return;
            }

            int[] targetViewLocation = new int[2];
            int[] anchorViewLocation = new int[2];
            int actionBarHeight = HwViewUtils.getActionBarHeight(HotelOpaqueBookingActivity.this);
            // The target's own height is used as a margin. The target's top must be at least that
            // far below the action bar, or that far above the anchor's top.
            int bottomPadding = targetView.getMeasuredHeight();

            targetView.getLocationInWindow(targetViewLocation);
            if (anchorView != null)
            {
                anchorView.getLocationInWindow(anchorViewLocation);
            }

            int targetViewTop = targetViewLocation[1];
            // For example, a 56 px action bar and a 48 px CVV field give 104, so a field top at y
            // = 60 makes the view scroll up.
            int visibilityBoundsAnchor = actionBarHeight + bottomPadding;

            if ( targetViewTop < visibilityBoundsAnchor )
            {
                // Scrolls 30 px at a time and measures again after each step. The loop stops when
                // the target is clear or the view cannot scroll further in that direction.
                while (targetViewLocation[1] < visibilityBoundsAnchor && scrollView.canScrollVertically(-1))
                {
                    scrollView.smoothScrollBy(0, -30);
                    targetView.getLocationInWindow(targetViewLocation);
                }
            }
            else if (anchorViewId != 0 && targetViewTop > anchorViewLocation[1] - bottomPadding)
            {
                // Moving down needs an anchor. The view scrolls until the target's top is at least
                // its own height above the anchor's top, so the field stays clear of the booking
                // bar.
                while (targetViewLocation[1] > anchorViewLocation[1] - bottomPadding && scrollView.canScrollVertically(1))
                {
                    scrollView.smoothScrollBy(0, 30);
                    targetView.getLocationInWindow(targetViewLocation);
                }
            }
        }
    }
}
