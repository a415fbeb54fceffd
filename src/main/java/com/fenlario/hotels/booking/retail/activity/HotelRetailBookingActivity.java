/*
 * Runs the retail hotel checkout screen. It hosts the booking review fragment and owns the
 * HotelBookingDataObject that every step reads and replaces, and it turns one bottom button into
 * whichever action is still needed. The models come from the saved state or the launching intent
 * in onCreate. They travel to the traveler, payment and pre-confirmation activities as parcel
 * extras and come back through onActivityResult, where the returned model replaces the local one
 * and updateBookingButton runs its ordered checks again. Coupon and nonce reads run asynchronously
 * under one CompositeSubscription; results or booking errors that arrive while the screen is not
 * in front are parked in fields and delivered in onStart or onPostResume.
 */
package com.fenlario.hotels.booking.retail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Amenity;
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
import com.fenlario.hotels.booking.discount.fragment.HotelBookingDiscountDialog;
import com.fenlario.hotels.booking.opaque.activity.R;
import com.fenlario.hotels.booking.retail.di.component.DaggerHotelRetailBookingActivityComponent;
import com.fenlario.hotels.booking.retail.fragment.HotelRetailBookingFragment;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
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
 * Acts as the listener for the review fragment's actions, scroll and size events, and the discount
 * dialog. Of the TextWatcher methods, only afterTextChanged has behaviour, and it treats the
 * watched text as the CVV.
 */
public class HotelRetailBookingActivity extends HwFragmentActivity
    implements HotelRetailBookingFragment.OnActionListener,
               ScrollViewEventListener,
               AnnouncingScrollView.SizeChangedListener,
               HotelBookingDiscountDialog.DiscountDialogListener,
               TextWatcher

{
    public final static String TAG = HotelRetailBookingActivity.class.getCanonicalName();
    /**
     * Passed as the parent reference argument when DataProcessor builds the search result
     * reference for a coupon request.
     */
    private final static String PARENT_HW_REF_NUMBER = "";
    /**
     * Checks the whole booking model before a coupon request goes out; if it reports errors,
     * onDialogPositiveClicked stops there and makes no network call.
     */
    @Inject
    @Named("couponValidator")
    Validator<BookingModel> mCouponModelValidator;
    /**
     * Used only in updateBookingReviewAndProfile, to vet the card picked from the customer profile
     * before it becomes the booking's payment method.
     */
    @Inject
    CreditCardValidator mCreditCardValidator;
    /**
     * Used in two places: updateBookingButton uses it to choose the CVV prompt, and
     * onBookingButtonClicked uses it to put field errors on the CVV view.
     */
    @Inject
    SecurityCodeValidator mSecurityCodeValidator;
    /**
     * Vets the traveler picked from the profile; a traveler that fails is not kept, so the button
     * falls back to the add-guest prompt.
     */
    @Inject
    TravelerValidator mTravelerValidator;
    /**
     * Builds and shows the expiry snack bar raised by expirationCheck.
     */
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    /**
     * Receives the nonce failure events that NonceSubscriber reports.
     */
    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;
    @Inject
    protected ITealiumHelper mTealiumHelper;
    private HotelDetailSolution mHotelDetailSolution;
    /**
     * Shared booking state, replaced as a whole by restored state, child activity results and
     * discount dialog callbacks. After a swap, updateFragmentInfo or updateReviewFragment hands
     * the new instance to the review fragment.
     */
    public HotelBookingDataObject mBookingDataObject;
    private ShimmerFrameLayout mBookNowButton;
    private View mBookingNowWrapper;
    private TextView mBookNowText;
    private NoSkipSeekBar mSeekBar;
    /**
     * Latest CVV text from afterTextChanged. onBookingButtonClicked writes it onto the card before
     * validating, so it wins over any security code the card already carries.
     */
    private String mCvvValue;
    /**
     * Re-entry guard around the fragment refresh calls made from the button logic, so a nested
     * pass does not refresh the fragment a second time while the first refresh is still running.
     */
    private boolean mIsUpdatingBookingButton = false;
    /**
     * True only while the last updateBookingButton pass ended in the slide-to-book branch.
     * ButtonRevealTask uses it to decide whether to replay the seek bar animation.
     */
    private boolean mIsSlideToBookShown;
    /**
     * Set by hideButtonTemporarily and cleared by ButtonRevealTask about 500 ms later. While it is
     * set, updateBookingButton still picks slide-to-book but leaves the shimmer and the seek bar
     * reveal to ButtonRevealTask.
     */
    private boolean mHideButtonTemporarily;
    /**
     * Holds the coupon and nonce subscriptions so onDestroy can cancel both with one unsubscribe.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Coupon failure that arrived while the activity was stopped; onStart shows it and clears it.
     */
    private ResultError mCouponValidationError;
    /**
     * Coupon success that arrived while the activity was stopped; onStart applies it and clears
     * it. If both this and the error are set, onStart delivers the error first.
     */
    private CouponValidationRS mCouponValidationRS;
    /**
     * Read from the payment activity's result; it changes the card-type analytics value from the
     * credit prefix to credit-scan.
     */
    private boolean mCardIOScanResult;
    /**
     * Only ever set to true in this class, either by scrolling the terms into view or by tapping
     * the review-terms button. Once it is true, updateBookingButton skips the terms step.
     */
    private boolean mHasAcknowledgedTermsAndConditions;
    /**
     * Booking failure returned by the pre-confirmation screen; together with mBookingError, it is
     * replayed once in onPostResume.
     */
    private BookingErrorDataObject mBookingErrorDO;
    private boolean mBookingError;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutExpirationDateListener;
    /**
     * Tracks the container's bottom edge to infer whether the soft keyboard is open.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener;
    /**
     * Largest container bottom seen so far, in screen pixels, used as the keyboard-closed
     * reference.
     */
    private int mViewBottom = 0;
    private boolean mSoftKeyboardIsOpen = false;
    /**
     * True only for the span of a finish or startActivityForResult call that sets it. During that
     * span the four transition getters return the base class animations instead of the push
     * animations.
     */
    private boolean mOverrideTransition;
    protected HotelSearchModelDataObject mHotelSearchModel;
    /**
     * Runs the one-shot expiry check that onResume posts.
     */
    public Handler mExpirationCheckHandler = new Handler();
    /**
     * One flag per accessibility amenity, read from the booking model. It is handed to the
     * accessibility fragment as a clone, so edits there have no effect until Apply copies the
     * fragment's selection back.
     */
    private boolean[] mSelectedAdaAmenities;
    private ViewGroup mViewContainer;
    /**
     * Save-payment choice recorded before onBookingButtonClicked forces it off for an existing
     * card; it is restored when the booking comes back with an error.
     */
    private boolean mPreviousStateShouldSavePaymentInfo;
    private Runnable mExpirationCheckRunnable = () -> expirationCheck();

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState the saved instance state, if the activity is being recreated.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.booking_retail_activity);
        // the booking fragment sets its title and back arrow on the action bar as it opens
        setupActionBarNow();

        // Created before any read is subscribed (the nonce fetch at the end of onCreate), because
        // onDestroy unsubscribes it unconditionally.
        mCompositeSubscription = new CompositeSubscription();

        // get views
        mBookingNowWrapper = findViewById(R.id.book_now_wrapper);
        mBookingNowWrapper.setVisibility(View.VISIBLE);
        mBookNowButton = (ShimmerFrameLayout) findViewById(R.id.hotel_book_now_slider);
        mBookNowText = (TextView) findViewById(R.id.hotel_book_now_text);

        // Must run before updateBookingButton, because resetSlideToBook and the slide branch both
        // use mSeekBar.
        seekBarInitialization();

        // retrieve booking data object and show booking review fragment
        // if data object does not exist, create an empty data object
        if (savedInstanceState != null) {
            // Saved state is tried first. The intent is read only when either model is still
            // missing after that.
            if (savedInstanceState.containsKey(BookingModel.KEY)) {
                mBookingDataObject =
                    Parcels.unwrap(savedInstanceState.getParcelable(BookingModel.KEY));
            }
            if (savedInstanceState.containsKey(HotelSearchModelDataObject.KEY)) {
                mHotelSearchModel =
                    Parcels.unwrap(savedInstanceState.getParcelable(HotelSearchModelDataObject.KEY));
            }
        }
        // get intent if data object don't exist
        if (mBookingDataObject == null || mHotelSearchModel == null) {
            // Once this branch is entered, both keys present in the intent are unwrapped. So if
            // saved state restored the booking model but not the search model, the intent's
            // booking model replaces the restored one as well.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                if (bundle.containsKey(BookingModel.KEY)) {
                    mBookingDataObject =
                        Parcels.unwrap(bundle.getParcelable(BookingModel.KEY));
                }
                if (bundle.containsKey(HotelSearchModelDataObject.KEY)) {
                    mHotelSearchModel =
                        Parcels.unwrap(bundle.getParcelable(HotelSearchModelDataObject.KEY));
                }
            }
        }

        // Falls back to an empty booking model so the setters below and the fragment arguments
        // always have an instance to work with.
        if (mBookingDataObject == null) {
            mBookingDataObject = new HotelBookingDataObject();
        }

        // retrieve leftover traveler and payment if they exist
        if (PersistPartialFormData.getTravelerInfoGoodFlag(Vertical.HOTEL)) {
            mBookingDataObject.setTraveler(PersistPartialFormData.getTravelerInfo(Vertical.HOTEL));
        }

        if (PersistPartialFormData.getPaymentInfoGood(Vertical.HOTEL)) {
            mBookingDataObject.setPaymentMethod(PersistPartialFormData.getCreditCarDto(Vertical.HOTEL));
        }

        // Read once here. If it is null, updateBookingButton returns at once on every call, so the
        // bottom button never changes.
        mHotelDetailSolution = mBookingDataObject.getSelectedSolution();

        if (mCustomerProfile.isUserLoggedIn(this)) {
            // Starts the profile fetch for a signed-in user. The answer arrives through
            // onGetCustomerProfile, which selects a traveler and card and refreshes the button.
            onHotelBookingSignIn();
        }

        // create new fragment
        // and set the data object as argument
        // add fragment to the top of the fragment stack
        // commit the fragment transaction to show the fragment on UI

        Fragment bookingReviewUIFragment = getHotelBookingReviewFragment();
        Bundle bookingReviewFragmentBundle = new Bundle();
        // The fragment gets its own parcel copies of both models; later changes reach it through
        // updateBookingDataObject, not through these arguments.
        bookingReviewFragmentBundle.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        bookingReviewFragmentBundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        bookingReviewUIFragment.setArguments(bookingReviewFragmentBundle);
        // The tag given here is the one getRetailBookingReviewFragment and setViewsInSignedInState
        // search for, so all three must stay identical. replace also swaps out a fragment the
        // manager restored after recreation.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.hotel_details_container, bookingReviewUIFragment, "HotelBookingReviewMixedModeFragment")
            .commit();

        // Current-location searches report the analytics location; all other searches report the
        // region id or destination.
        String location = mHotelSearchModel.isCurrentLocationSearch()
            ? mHotelSearchModel.getAnalyticsLocation() : mHotelSearchModel.getGaiaOrDestination();
        mTuneTracking.checkoutInitiatedEvent(location,
            mBookingDataObject.getSolutionType(),
            mHotelSearchModel.getCheckInDate(),
            mHotelSearchModel.getCheckOutDate(),
            Vertical.HOTEL,
            mHotelSearchModel.getGuestCount(),
            mHotelSearchModel.getRooms(),
            mHotelDetailSolution);

        // Sent on every onCreate, including recreation after a configuration change.
        sendTealiumEvent();

        // Initialize ADA
        mSelectedAdaAmenities = mBookingDataObject.getSelectedAdaAmenitiesMap("AMENITY_ACCESSIBLITY");
        // The fragment transaction above commits asynchronously, so the fragment lookups inside
        // this first pass can come back null and skip their refresh.
        updateBookingButton();

        // default result when back navigation happens
        setResult(Activity.RESULT_OK);
        mViewContainer = (ViewGroup) findViewById(R.id.details_booking_mixedmode_container);

        // Infers the soft keyboard from the container's bottom edge. For example, if the bottom is
        // first seen at 1800, that becomes mViewBottom. A later bottom of 1100 marks the keyboard
        // open, and a return to 1800 or more marks it closed and updates the reference.
        mLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Make sure activity is still available before executing code.
            if (isFinishing()) {
                return;
            }

            int containerLocation[] = new int[2];
            // Location on screen plus height gives the container's bottom in the same screen
            // coordinates as mViewBottom.
            mViewContainer.getLocationOnScreen(containerLocation);
            int bottomY = containerLocation[1] + mViewContainer.getHeight();

            if (bottomY >= mViewBottom) {
                mViewBottom = bottomY;
                mSoftKeyboardIsOpen = false;
            } else {
                mSoftKeyboardIsOpen = true;
            }
        };

        mViewContainer.addOnLayoutChangeListener(mLayoutChangeListener);
        // The nonce is fetched only while the tokenization flag is on; a successful fetch stores
        // it on the booking model.
        if (LeanPlumVariables.isEgTokenizationEnabled()) {
            fetchNonceToken();
        }
    }

    @Override
    public void createComponent() {
        // Builds the activity component from the app subcomponent and this activity, then injects
        // the fields marked @Inject; they stay null until inject(this) runs.
        DaggerHotelRetailBookingActivityComponent.builder()
            .appSubcomponent(getActivitySubcomponent())
            .activity(this)
            .build()
            .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References are dropped after super.onDestroy.
        mBookingDataObject = null;
        mCvvValue = null;
        mHotelDetailSolution = null;
        mBookNowButton = null;
        mBookNowText = null;
        mSeekBar = null;
        mSelectedAdaAmenities = null;


        // Cancels pending coupon and nonce callbacks so they do not run against the references
        // cleared above.
        mCompositeSubscription.unsubscribe();

        // The null checks cover an activity that is destroyed before onCreate assigned the
        // container or the listener.
        if (mViewContainer != null && mLayoutChangeListener != null) {
            mViewContainer.removeOnLayoutChangeListener(mLayoutChangeListener);
        }

        mLayoutChangeListener = null;
        mViewContainer = null;

        System.gc();
    }

    /**
     * {@inheritDoc}
     *
     */

    @Override
    public void onBackPressed() {

        // Records the hardware back press as the navigation source in analytics slot 12.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");

        // if users are using the back hardware key to navigate back there might be fragments
        // on the stack in this case the activity shouldn't be finished but instead onBackPressed
        // called normally
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // A non-empty back stack means an added fragment is showing, such as the accessibility
        // fragment, so that fragment is popped instead of leaving the screen.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            // The flag brackets finish() so only transitions resolved inside that call use the
            // base class animations.
            mOverrideTransition = true;
            finish();
            mOverrideTransition = false;
        }
    }

    @Override
    public int getFinishOldPageInAnim() {
        // Each of these four getters returns the base class animation while mOverrideTransition is
        // set and a fixed push animation otherwise.
        if (mOverrideTransition) {
            return super.getFinishOldPageInAnim();
        }
        return R.anim.push_down_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        if (mOverrideTransition) {
            return super.getFinishThisPageOutAnim();
        }
        return R.anim.push_down_out;
    }

    @Override
    public int getStartNewPageInAnim() {
        if (mOverrideTransition) {
            return super.getStartNewPageInAnim();
        }
        return R.anim.push_up_in;
    }

    @Override
    public int getStartThisPageOutAnim() {
        if (mOverrideTransition) {
            return super.getStartThisPageOutAnim();
        }
        return R.anim.push_up_out;
    }

    /**
     * Method is called after {@link #onCreate(android.os.Bundle)} and before {@link #onPostResume()}.
     */

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the current model to the fragment, which matters after a child activity has
        // returned an edited copy.
        updateFragmentInfo();
        setLeanplumHotelStartBooking();
        // Schedules one expiry check a second after each resume; it does not repeat on its own.
        mExpirationCheckHandler.postDelayed(mExpirationCheckRunnable, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // deliver a coupon validation result that arrived while the activity was stopped
        if (mCouponValidationError != null) {
            dismissProgressDialog();
            couponError(mCouponValidationError);
            mCouponValidationError = null;
        } else if (mCouponValidationRS != null) {
            mBookingDataObject.setCoupon(mCouponValidationRS);
            dismissProgressDialog();
            updateReviewFragment();
            mCouponValidationRS = null;
        }
    }

    /**
     * Saves the booking and search models so they can be restored in onCreate.
     * <p/>
     * {@inheritDoc}
     *
     * @param outState state to be restored
     */

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Both models are saved under the same keys that onCreate looks for in savedInstanceState.
        if (outState != null) {
            outState.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            outState.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Marks the terms as seen once the user has scrolled far enough, then refreshes the button so
     * it can move on to slide-to-book.
     */
    @Override
    public void onScrollChangedEvent(int l, int t, int old_l, int old_t) {
        // check to see if terms and conditions is visible and act accordingly
        int[] parentTocLoc = new int[2];
        int[] headerTocLoc = new int[2];


        // Both views are looked up on every scroll event; they can be absent, for example while
        // the accessibility fragment has replaced the review fragment.
        TextView bookingTermsParent = (TextView) findViewById(R.id.booking_terms_and_conditions_header);
        TextView bookingTocHeader = (TextView) findViewById(R.id.booking_terms_prefix);

        // if any of the views is gone then exit
        if (bookingTermsParent == null || bookingTocHeader == null) {
            return;
        }

        // get on screen locations
        bookingTermsParent.getLocationOnScreen(parentTocLoc);
        bookingTocHeader.getLocationOnScreen(headerTocLoc);
        // Screen y positions at or above this offset lie behind the action bar and status bar.
        int offset = HwViewUtils.getActionBarHeight(this) + HwViewUtils.getStatusBarHeight(this);
        // Returns early while the terms parent is still below the bars and the header's bottom,
        // less the offset, is below the button wrapper's top. With offset 200 and wrapper top
        // 1600, a header at 1900 with height 60 gives 1760 and returns early; at 1700 it gives
        // 1560 and the terms count as seen.
        if (((parentTocLoc[1] > offset) && (headerTocLoc[1]
            + bookingTocHeader.getHeight() - offset) > mBookingNowWrapper.getTop())
            || mHasAcknowledgedTermsAndConditions) {
            return;
        }
        mHasAcknowledgedTermsAndConditions = true;
        updateBookingButton();
    }


    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public void onTravelerInfoClicked(boolean isPaymentInfoFilled) {
        // The edited model comes back in onActivityResult under HOTEL_TRAVELER_INFO_REQUEST.
        startActivityForResult(getTravelerInfoClickedIntent(isPaymentInfoFilled), IHwActivityHelper.HOTEL_TRAVELER_INFO_REQUEST);
    }

    @Override
    public void onPaymentClicked(boolean isTravelerInfoFilled) {
        // The edited model comes back in onActivityResult under HOTEL_PAYMENT_REQUEST.
        startActivityForResult(getPaymentActivityIntent(isTravelerInfoFilled), IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Don't try to update UI if we are finishing the activity.
        if (isFinishing()) {
            return;
        }

        // Hides the button and seek bar briefly; ButtonRevealTask shows them again 500 ms later.
        // While the flag is set, the updateBookingButton call at the end of this method skips the
        // slide reveal.
        hideButtonTemporarily();
        // Keeps only the low 16 bits before comparing, so a code with its upper bits set still
        // matches; for example 0x10005 becomes 0x0005.
        int masked_requestCode = requestCode & 0xffff;

        if (IHwActivityHelper.HOTEL_PAYMENT_REQUEST == masked_requestCode ||
            IHwActivityHelper.HOTEL_TRAVELER_INFO_REQUEST == masked_requestCode) {
            // Both OK and CANCELED results adopt the model the child returns. A cancel therefore
            // still keeps the child's edits if the child packed them.
            if (Activity.RESULT_OK == resultCode
                || Activity.RESULT_CANCELED == resultCode) {
                // Take over the updated info from the child activity.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey(BookingModel.KEY)) {
                        mBookingDataObject = Parcels.unwrap(bundle.getParcelable(BookingModel.KEY));
                        // A missing scan flag counts as false.
                        mCardIOScanResult = bundle.getBoolean("cardIoScanResult", false);
                        updateFragmentInfo();
                    }
                }
            } else if (IHwActivityHelper.RESULT_SIGN_IN_HAPPENED == resultCode) {
                onHotelBookingSignIn();
            }
        } else if (IHwActivityHelper.HOTEL_BOOKING_REQUEST == masked_requestCode) {
            if (IHwActivityHelper.RESULT_BOOKING_ERROR == resultCode) {
                if (mBookingDataObject != null) {
                    // Restores the save-payment choice that onBookingButtonClicked turned off for
                    // an existing card, so the next attempt starts from the user's setting.
                    mBookingDataObject.setShouldSavePaymentInfo(mPreviousStateShouldSavePaymentInfo);
                }

                // Refresh the profile if a signed-in customer is present.
                if (UserUtils.getOAuthTokenForUser(this) != null) {
                    String customerId = UserUtils.getCustomerId(this);
                    if (customerId != null && !customerId.equals("-1")) {
                        onHotelBookingSignIn();
                    }
                }

                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The error is stored rather than shown here; onPostResume presents it
                        // once the activity has resumed. The object can still be null if the
                        // bundle lacks the key, and onPostResume checks for that.
                        mBookingErrorDO =
                            Parcels.unwrap(bundle.getParcelable(BookingErrorDataObject.KEY));
                        mBookingError = true;

                    }
                }
            }
        } else if (IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE == masked_requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                onHotelBookingSignIn();
            }
        }

        // update state of booking button
        updateBookingButton();
    }

    @Override
    public void getCustomerProfile(String oAuthToken, String customerId) {
        // Asks for the customer record, the travelers and the payment cards together; the answer
        // comes to onGetCustomerProfile or onGetCustomerProfileError.
        List<ProfileType> profileTypes = new ArrayList<>();
        profileTypes.add(ProfileType.CustomerProfile);
        profileTypes.add(ProfileType.TravelerInfo);
        profileTypes.add(ProfileType.PaymentCard);
        if (!profileTypes.isEmpty()) {
            getCustomerProfile(profileTypes.toArray(new ProfileType[profileTypes.size()]), oAuthToken, customerId);
        } else {
            updateBookingReviewAndProfile();
        }
    }

    @Override
    protected void onGetCustomerProfile(IResponse rs) {
        super.onGetCustomerProfile(rs);

        // Runs only after the base class has handled the response, so the profile queries in
        // updateBookingReviewAndProfile see the fresh data.
        updateBookingReviewAndProfile();
    }

    @Override
    protected void onGetCustomerProfileError(ResultError result) {
        super.onGetCustomerProfileError(result);
        // Any profile failure leads to a local sign-out, which clears the profile and the chosen
        // payment method.
        handleCustomerProfileError(result);
        boolean isTokenError = APIUtils.isAccessTokenError(result);

        // let the booking review fragment know whether the error was a token error
        HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();
        if (fragment == null) {
            return;
        }
        // Returns early when the review fragment is not attached, so the token-error state is lost
        // in that case.
        fragment.setIsTokenError(tokenError(isTokenError));
    }

    public void onBookingSignOut() {
        // Clears the stored profile and the payment method; the traveler stays on the model.
        mCustomerProfile.clearProfile();
        mBookingDataObject.setPaymentMethod(null);

        HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();
        if (fragment != null) {
            fragment.onBookingSignOut();
        }
        updateBookingButton();
    }

    public void onHotelBookingSignIn() {
        // Reads the token and customer id stored for the current user and starts the three-part
        // profile request.
        getCustomerProfile(UserUtils.getOAuthTokenForUser(this), UserUtils.getCustomerId(this));
    }

    /**
     * Handles the top navigation back action.
     * <p/>
     * {@inheritDoc}
     */

    @Override
    public boolean onFenlarioBackClicked() {
        // Unlike the hardware back button, top-navigation back always finishes, even when a
        // fragment is on the back stack, and it reports that it handled the click.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        mOverrideTransition = true;
        finish();
        mOverrideTransition = false;
        return true;
    }

    @Override
    protected void onOptionMenuSignOutAction(String oAuthToken, String customerId) {
        super.onOptionMenuSignOutAction(oAuthToken, customerId);
        onBookingSignOut();
        // After sign-out, returns to hotel results with the same search model; CLEAR_TOP removes
        // activities above an existing results screen.
        Intent hotelResultsIntent = mActivityHelper.getHotelResultsActivityIntent(this, Parcels.wrap(mHotelSearchModel));
        hotelResultsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(hotelResultsIntent, IHwBaseActivityHelper.SIGN_OUT_REQUEST_CODE);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Delivers a booking error stored by onActivityResult exactly once, then clears the flag.
        if (mBookingError && null != mBookingErrorDO) {
            onBookingError(mBookingErrorDO.getResultError(), this);
            mBookingError = false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onSignIn(IResponse response) {
        super.onSignIn(response);
        // After a sign-in, neither form still needs to create an account, so the pending account
        // model and its create flag are dropped.
        mBookingDataObject.setIsCreateAccountFilledInPaymentFragment(false);
        mBookingDataObject.setIsCreateAccountFilledInTravelerFragment(false);

        if (mBookingDataObject != null && mBookingDataObject.getCustomerAccountModel() != null) {
            mBookingDataObject.setCustomerAccountModel(null);
            mBookingDataObject.setShouldCreateAccount(false);
        }
    }

    /**
     * Event triggered when the discount dialog box's positive button is pressed.
     * <p/>
     * {@inheritDoc}
     *
     * @param bookingModel booking model obj passed by the dialog upon code edit
     */
    @Override
    public void onDialogPositiveClicked(HotelBookingModel bookingModel) {
        // The dialog's edited model becomes the activity's model before validation, so the coupon
        // code typed in the dialog is what gets checked.
        mBookingDataObject = (HotelBookingDataObject) bookingModel;
        ResultError validationError = mCouponModelValidator.validate(mBookingDataObject);
        if (validationError.hasErrors()) {
            couponError(validationError);
            return;
        }

        // The selected result id is used as the rate plan code for the coupon request.
        String ratePlanCode = mBookingDataObject.getSelectedResultID();
        SearchResultReference solutionRef = DataProcessor.extractSearchResultReference(ratePlanCode, Vertical.HOTEL, PARENT_HW_REF_NUMBER);
        // Guest details come from the current traveler on the model.
        List<GuestInfo> hotelGuests = DataProcessor.extractGuestInfo(mBookingDataObject.getTraveler());

        // Create model for coupon service request
        CouponValidationModel model = new CouponValidationModel(mDeviceInfo.setVertical(Vertical.HOTEL));
        model.setVertical(Vertical.HOTEL);
        model.setOAuthToken(UserUtils.getOAuthTokenForUser(this));
        model.setCustomerId(UserUtils.getCustomerIDForUserDL(this));
        model.setCoupon(mBookingDataObject.getCouponCode());
        model.setSearchResultReference(solutionRef);
        model.setHotelGuests(hotelGuests);
        DataLayerRequest<CouponValidationModel, CouponValidationRS> request =
            new DataLayerRequest<CouponValidationModel, CouponValidationRS>(model,
            CouponValidationRS.class, DataStoreRequestType.API);
        // Caching is turned off, so every apply sends a fresh coupon request.
        request.setShouldCacheResult(false);
        Observable couponValidationObservable = mDataAccessLayer.read(request);
        // The subscription is added to the composite so onDestroy cancels it if the screen goes
        // away first.
        mCompositeSubscription.add(couponValidationObservable.subscribe(new HwSubscriber<CouponValidationRS>() {

                @Override
                public void onHwCompleted() {
                    // No-op
                }

                @Override
                public void onHwNext(CouponValidationRS response) {
                    // If the activity is stopped, keep the result until onStart.
                    if (HotelRetailBookingActivity.this.isStopped()) {
                        mCouponValidationRS = response;
                    } else {
                        mBookingDataObject.setCoupon(response);
                        dismissProgressDialog();
                        updateReviewFragment();
                    }
                    // The promo analytics event fires for any non-null response, whether the
                    // activity was stopped or not.
                    if (response != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("LOB", "RETAIL HOTEL");
                        params.put("Discount Code", mBookingDataObject.getCouponCode());
                        mHwLeanplum.trackEvent("Promo_Code_Applied", params);
                    }
                }

                @Override
                public void onHwError(DataLayerError t) {
                    // The data-layer failure is converted to a ResultError so couponError can show
                    // it in the discount dialog.
                    ResultError couponError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(t, Vertical.HOTEL);
                    if (HotelRetailBookingActivity.this.isStopped()) {
                        mCouponValidationError = couponError;
                    } else {
                        dismissProgressDialog();
                        couponError(couponError);
                    }

                }
            }
        ));
        // The progress dialog opens after subscribing; it is dismissed in either callback or, for
        // a stopped activity, in onStart.
        String message = getString(R.string.retail_progress_dialog_applying_coupon);
        showProgressDialog(message, false, null, null);
    }

    @Override
    public void onRemoveCodeClicked(HotelBookingModel bookingModel) {
        // Adopts the dialog's model with the code removed and refreshes the cost fields; no
        // request is made.
        mBookingDataObject = (HotelBookingDataObject) bookingModel;
        updateReviewFragment();
    }

    /**
     * Overridable factory. onCreate registers whatever it returns under the tag that
     * getRetailBookingReviewFragment later casts back to this type.
     */
    protected HotelRetailBookingFragment getHotelBookingReviewFragment() {
        return new HotelRetailBookingFragment();
    }

    public void couponError(ResultError result) {
        // Reopens the discount dialog with the error and the failed code so the user can correct
        // it.
        invokeDiscountDialog(result, mBookingDataObject.getCouponCode());
        // The code is read before invalidateCoupon so the failed value can still be sent to
        // analytics.
        String couponCode = mBookingDataObject.getCouponCode();
        mBookingDataObject.invalidateCoupon();
        updateReviewFragment(couponCode, result);
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void onDiscountCodeClicked() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bookinginfo:promo");
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
        // Opens the dialog with no error and no previous code.
        invokeDiscountDialog(null, null);
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void onAccessibilityNeedsClicked() {
        // The amenity list and the flag array are built from the same type key, so index i in one
        // matches index i in the other.
        final List<Amenity> accessibilityAmenitiesList = mBookingDataObject.getAmenitiesByType("AMENITY_ACCESSIBLITY");
        Fragment accessibilityFragment = new HotelBookingAccessibilityFragment();
        Bundle accessibilityFragmentArguments = new Bundle();
        // A clone is passed so the fragment cannot change mSelectedAdaAmenities until Apply copies
        // its result back.
        accessibilityFragmentArguments.putBooleanArray("amenity_list_key", mSelectedAdaAmenities.clone());
        accessibilityFragmentArguments.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment.RESOURCE_ID_VALUE_HOTEL_BOOKING_ACCESSIBILITY);
        accessibilityFragmentArguments.putParcelable(HwFragment.ACCESSIBILITY_LIST_KEY, Parcels.wrap(accessibilityAmenitiesList));
        accessibilityFragment.setArguments(accessibilityFragmentArguments);

        FragmentTransaction transaction =
            getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0);
        // Replaces the review fragment and adds the change to the back stack, so hardware back
        // pops this fragment instead of leaving the screen.
        transaction.replace(R.id.hotel_details_container,
            accessibilityFragment,
            "BookingAccessibilityFragment")
            .addToBackStack("BookingAccessibilityFragment")
            .commit();

        // Turns the bottom button into Apply for the accessibility fragment; the seek bar is
        // hidden by resetSlideToBook.
        mBookNowButton.setVisibility(View.VISIBLE);
        setBookNowText(R.string.apply);
        resetSlideToBook();
        mBookNowButton.setOnClickListener(view -> {
            if (!shouldAllowClickEvent()) {
                return;
            }

            HotelBookingAccessibilityFragment fragment = (HotelBookingAccessibilityFragment) getSupportFragmentManager().findFragmentByTag("BookingAccessibilityFragment");
            if (fragment != null) {
                // Save selected amenities
                mSelectedAdaAmenities = fragment.getSelectedAccessibilities();
                mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bookinginfo:amenities");

                // update selected ada amenities in HotelBookingDataObject
                mBookingDataObject.updateSelectedAdAAmenities(mSelectedAdaAmenities, "AMENITY_ACCESSIBLITY");
                // The pop runs immediately rather than being queued, so the updateBookingButton
                // call below no longer finds the accessibility tag and does not return early.
                getSupportFragmentManager().popBackStackImmediate();

                // Refresh button
                updateBookingButton();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit is copied onto the current card if one exists, and the button is
        // re-evaluated, so it can switch between the CVV prompt and the next step as the user
        // types.
        mCvvValue = s.toString();
        if (mBookingDataObject.getPaymentMethod() != null) {
            mBookingDataObject.getPaymentMethod().setSecurityCode(mCvvValue);
        }
        updateBookingButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a shrinking height counts, for example when the keyboard opens; growth is ignored.
        if (h < oldh) {
            EditText cvvView = (EditText) findViewById(R.id.booking_review_cvv);

            if (cvvView != null && cvvView.hasFocus()) {
                // Scrolls only when the CVV field has focus, so it ends up above the bottom
                // button.
                scrollToCvvFieldDelayed();
            }
        }
    }

    /**
     *
     * @param resultError resulterror obj containing the booking error codes
     */
    private void handlePaymentError(ResultError resultError) {
        // Turns booking payment errors into validation codes for the payment screen. Each error
        // adds one or three codes; for example, one card error plus one address-check error gives
        // four codes.
        ResultError validationError = new ResultError();
        validationError.setErrorType(ErrorType.VALIDATION);
        for (HwError error : resultError.getErrors()) {
            if (APIUtils.isCreditCardError(error.getErrorCode())) {
                validationError.rejectError("20024");
            } else if (APIUtils.isAVS_Error(error.getErrorCode())) {
                validationError.rejectError("20016");
                validationError.rejectError("20020");
                validationError.rejectError("20023");
            } else if (APIUtils.isPaymentTokenError(error.getErrorCode())) {
                validationError.rejectError("20034");
            } else {
                validationError.rejectError("10001");
            }
        }
        // Always opens the payment activity in entry mode with the built error attached, because
        // the error object has at least one code whenever the input had an error.
        startPaymentAcivity(validationError);
    }

    /**
     *
     * @param resultError resulterror obj containing the payment token error codes
     */
    private void handlePaymentTokenError(ResultError resultError) {
        Intent paymentInfoEditIntent = mActivityHelper.getTravelerPaymentActivityIntent(HotelRetailBookingActivity.this);

        // "50007" is the code onBookingError sets for a signed-in user with saved cards; that case
        // opens the card list, and any other case opens card entry.
        if (resultError != null && resultError.hasError("50007")) {
            paymentInfoEditIntent.putExtra("bookingActivityModeKey", "paymentListMode");
        } else {
            paymentInfoEditIntent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }

        // pass payment error if it exist
        if (resultError != null && resultError.hasErrors()) {
            paymentInfoEditIntent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, resultError));
        }

        paymentInfoEditIntent.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));
        // The traveler flag is worked out from the model at this point, not passed in.
        paymentInfoEditIntent.putExtra("travelerInfoIsFilledKey", mBookingDataObject.getTraveler() != null);

        startActivityForResult(paymentInfoEditIntent, IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }

    /**
     *
     * @param resultError resulterror obj containing the payment error codes
     */
    private void startPaymentAcivity(ResultError resultError) {
        boolean isTravelerInfoFilled = mBookingDataObject.getTraveler() != null;
        // start payment activity
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bottomnav:payment");
        Intent paymentIntent = getPaymentActivityIntent(isTravelerInfoFilled);
        // With an error, entry mode overrides the list mode that getPaymentActivityIntent may have
        // set for saved cards.
        if (resultError != null && resultError.hasErrors()) {
            // An error is shown on card entry, even when saved cards would open the list.
            paymentIntent.putExtra("bookingActivityModeKey", "paymentEntryMode");
            paymentIntent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, resultError));
        }
        startActivityForResult(paymentIntent, IHwActivityHelper.HOTEL_PAYMENT_REQUEST);
    }

    /**
     * Shows the discount code dialog, passing the previous coupon error if there is one.
     *
     */
    private void invokeDiscountDialog(ResultError result, String couponCode) {
        HotelBookingDiscountDialog dialog = new HotelBookingDiscountDialog();
        Bundle resultparams = new Bundle();
        // The current model is always sent; the error and the previous code are added only when
        // there is an error.
        resultparams.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        if (result != null) {
            resultparams.putSerializable("ResultError", result);
            resultparams.putString("PreviousCode", couponCode);
        }

        resultparams.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        dialog.setArguments(resultparams);
        dialog.show(getSupportFragmentManager(), "HotelBookingDiscountDialog");
    }

    private void handleCustomerProfileError(ResultError result) {
        onBookingSignOut();
    }

    /**
     * Check to see which version of the booking button is to show.
     * <ul>
     * <li>Traveler Incomplete - start the traveler activity
     * <li>Payment Incomplete - start the payment activity
     * <li>CVV Invalid - show the CVV error and scroll to the field
     * <li>Terms and Conditions Incomplete - scroll down to the terms
     * <li>Book Now - show the slide to book seekBar
     * </ul>
     */
    private void updateBookingButton() {
        // Without a selected solution the button is left untouched.
        if (mHotelDetailSolution == null){
            return;
        }

        //Don't show book now button if the accessibility flyout is currently showing
        if (getSupportFragmentManager().findFragmentByTag("BookingAccessibilityFragment") != null) {
            return;
        }
        // Every pass starts with the seek bar hidden and reset; only the final branch shows it
        // again.
        resetSlideToBook();
        if (mBookNowButton.getVisibility() == View.GONE) {
            mBookNowButton.setVisibility(View.VISIBLE);
        }
        CreditCardDto creditCardDto = mBookingDataObject.getPaymentMethod();
        boolean checkCreditCardIsValid = true;
        boolean ispaymentFilled = false;
        // The checks are skipped only for a China UnionPay card when the device currency is CAD.
        // In that case ispaymentFilled stays false, so the payment prompt is chosen.
        if (creditCardDto == null || creditCardDto.getCardType() != CreditCardDto.DtoCardType.CHINAUNIONPAY
            || !mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
            ispaymentFilled = creditCardDto != null;
            // An expired card clears both flags, so the user is sent to payment rather than to the
            // CVV prompt.
            ResultError result = new CreditCardExpirationDateValidator().validate(creditCardDto);
            if (!result.hasErrors()) {
                result = mSecurityCodeValidator.validate(creditCardDto);
                // The card is valid only when it exists, has a non-empty security code and passes
                // the security code validator.
                checkCreditCardIsValid = ispaymentFilled && creditCardDto.getSecurityCode() != null && !creditCardDto.getSecurityCode().isEmpty()
                    && !result.hasErrors();
            } else {
                checkCreditCardIsValid = false;
                ispaymentFilled = false;
            }

        }
        // The prompts are checked in order: traveler, then payment, then CVV, then terms, then
        // slide-to-book. For example, a traveler and an unexpired card with an empty CVV lead to
        // the CVV prompt.
        if (mBookingDataObject.getTraveler() == null) {
            // update traveler info view and prompt user to add a guest
            final HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();

            if (fragment != null && !mIsUpdatingBookingButton) {
                mIsUpdatingBookingButton = true;
                fragment.updateTravelerInfoView();
                mIsUpdatingBookingButton = false;
            }

            setBookNowText(R.string.retail_booking_review_add_guest);
            // The payment flag is captured at the time of this pass; the payment branch, by
            // contrast, reads the traveler when the button is tapped.
            final boolean travelerFlagFilled = ispaymentFilled;
            mBookNowButton.setOnClickListener(view -> {
                if (!shouldAllowClickEvent()) {
                    return;
                }
                mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bottomnav:traveler");

                onTravelerInfoClicked(travelerFlagFilled);
            });
        } else if (!ispaymentFilled) {
            // update UI to prompt for payment info
            updatePaymentInfo();
        } else if(!checkCreditCardIsValid){
            setBookNowText(R.string.enter_cvv_code);
            mBookNowButton.setOnClickListener(view -> {
                if (!shouldAllowClickEvent()) {
                    return;
                }
                TextView cvvText = (TextView) findViewById(R.id.booking_review_cvv);
                if (cvvText != null) {
                    // Shows the error for code "20030" on the field, focuses it and scrolls it
                    // into view.
                    cvvText.setError(ErrorUtils.getErrorStringForErrorCode(this, "20030"));
                    cvvText.requestFocus();
                    scrollToCvvField();
                }
            });
        } else if (!mHasAcknowledgedTermsAndConditions) {
            // scroll user down to terms and conditions on click
            setBookNowText(R.string.review_terms_and_conditions);
            mBookNowButton.setOnClickListener(view -> {
                if (!shouldAllowClickEvent()) {
                    return;
                }
                // A tap counts as seeing the terms, so the update below moves on to slide-to-book.
                mHasAcknowledgedTermsAndConditions = true;
                hideKeyboard();

                scrollToTermsAndConditions();
                updateBookingButton();
            });
        } else {
            // update UI to show slide to book and remove click behavior
            setBookNowText(R.string.retail_slide_to_book);
            // No click action here; booking starts only when the seek bar callback set in
            // seekBarInitialization fires.
            mBookNowButton.setOnClickListener(null);

            //Start Slider Animation
            mIsSlideToBookShown = true;
            // The reveal animation is skipped while the button is temporarily hidden, and also
            // when isEspressoTest reports true.
            if (!mHideButtonTemporarily && !((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
                mBookNowButton.startShimmer();
                mSeekBar.setVisibility(View.VISIBLE);
                // Create an animation instance
                Animation an = new TranslateAnimation(-50.0f, 0.0f, 0.0f, 0.0f);

                // Set the animation's parameters
                an.setDuration(700);               // duration in ms

                Animation an2 = new AlphaAnimation(0.0f, 1.0f);
                an2.setDuration(700);

                AnimationSet setAnimation = new AnimationSet(false); //If true it will use the first animation information like offsets and durations for the other animations.

                setAnimation.addAnimation(an);
                setAnimation.addAnimation(an2);

                // Apply the animation to the View
                mSeekBar.startAnimation(setAnimation);

            }
        }
    }

    private void seekBarInitialization() {
        mSeekBar = findViewById(R.id.slider_to_book);
        // The callback fires when the slide completes, and onBookingButtonClicked runs only if
        // shouldAllowClickEvent allows it.
        mSeekBar.setCallback(() -> {
            if(shouldAllowClickEvent()) {
                onBookingButtonClicked();
            }
        });
    }

    private void updateReviewFragment() {
        updateReviewFragment(null,null);
    }

    /**
     * When both a code and an error are given, the failed code and the error are sent to
     * analytics; the fragment then gets the current model and refreshes its cost fields.
     */
    private void updateReviewFragment(String couponCode, ResultError error){
        final HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();
        if (couponCode != null && error != null) {
            mTrackingHelper.setEvar(this, 15, couponCode);
            // Reads the fragment's app state before the null check below, so it relies on the
            // review fragment being attached whenever a coupon error is reported.
            mTrackingHelper.trackActivityError(this, error, fragment.getOmnitureAppState());
        }
        if (fragment != null) {
            fragment.updateBookingDataObject(mBookingDataObject);
            fragment.updateCostFields();
        }
    }

    /**
     * Hands the fragment the current model and redraws its traveler and payment sections; cost
     * fields are not refreshed here.
     */
    private void updateFragmentInfo() {
        final HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();
        if (fragment != null) {
            fragment.updateBookingDataObject(mBookingDataObject);
            fragment.updateTravelerInfoView();
            fragment.updatePaymentInfoView();
        }
    }

    private void updatePaymentInfo(){
        final HotelRetailBookingFragment fragment = getRetailBookingReviewFragment();
        // update payment info view
        if (fragment != null && !mIsUpdatingBookingButton) {
            mIsUpdatingBookingButton = true;
            fragment.updatePaymentInfoView();
            mIsUpdatingBookingButton = false;
        }

        setBookNowText(R.string.enter_payment_info);

        mBookNowButton.setOnClickListener(view -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bottomnav:payment");

            // The traveler flag is read when the button is tapped, so it reflects the model at
            // that moment.
            onPaymentClicked(mBookingDataObject.getTraveler() != null);
        });
    }

    private void scrollToCvvField() {
        Handler scrollHandler = new Handler();
        // Posted rather than run inline, so the scroll runs after the current click handling has
        // finished.
        scrollHandler.post(new ScrollToViewTask(R.id.booking_review_cvv));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the button's window token, so this works whichever view currently has focus.
        imm.hideSoftInputFromWindow(mBookNowButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void scrollToTermsAndConditions() {
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bottomnav:terms");
        mTrackingHelper.track(this);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
        // The scroll view takes focus before the delayed fullScroll; a false result from
        // fullScroll is only logged.
        scrollView.requestFocus();
        Handler scrollHandler = new Handler();
        scrollHandler.postDelayed(() -> {
            if (!scrollView.fullScroll(View.FOCUS_DOWN)) {
                Logger.e(TAG, "scrollToTermsAndConditions failed");
            }
        }, 200);
    }

    public void scrollToCvvFieldDelayed() {
        Handler scrollHandler = new Handler();
        // The 500 ms delay lets the resize settle. The bottom button wrapper is passed as the
        // lower bound, so the field ends up above it.
        scrollHandler.postDelayed(new ScrollToViewTask(R.id.booking_review_cvv, R.id.book_now_wrapper), 500);
    }

    private void onBookingButtonClicked() {
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":swipenav:booknow");
        // The coupon code goes to analytics only when a coupon object is present and its code is
        // not empty.
        if (mBookingDataObject.getCoupon() != null && !mBookingDataObject.getCouponCode().isEmpty()) {
            mTrackingHelper.setEvar(this, 15, mBookingDataObject.getCouponCode());
        }
        CreditCardDto creditCardDto = mBookingDataObject.getPaymentMethod();

        // Disable save payment option with existing card selected.
        if (creditCardDto != null && creditCardDto.isExisting()) {
            mPreviousStateShouldSavePaymentInfo =  mBookingDataObject.getShouldSavePaymentInfo();
            mBookingDataObject.setShouldSavePaymentInfo(false);
        }
        // Track cc type for analytics.
        if (creditCardDto != null && creditCardDto.getCardType() != null) {
            // Records the card type name in lower case with a credit or credit-scan prefix,
            // depending on whether the card was scanned.
            String credit = mCardIOScanResult ? "credit-scan" : "credit";
            mTrackingHelper.setEvar(this, 2, credit + "|" + creditCardDto.getCardType().name().toLowerCase(Locale.getDefault()));
        }

        ResultError ccError = null;
        if (creditCardDto != null) {
            final TextView cvvTextView = (TextView) findViewById(R.id.booking_review_cvv);
            // The CVV typed on this screen overrides the card's security code before validation.
            creditCardDto.setSecurityCode(mCvvValue);
            ccError =  mSecurityCodeValidator.validate(creditCardDto);

            // Only codes "20030" and "20031" put text on the field; every security code error
            // still focuses the field and scrolls to it.
            if (ccError.hasErrors()) {
                for (final HwError hwError : ccError.getErrors()) {
                    String errorCode = hwError.getErrorCode();
                    if (errorCode.equalsIgnoreCase("20030")) {
                        cvvTextView.setError(ErrorUtils.getErrorStringForErrorCode(this, errorCode));
                    } else if (errorCode.equalsIgnoreCase("20031")) {
                        cvvTextView.setError(ErrorUtils.getErrorStringForErrorCode(this, errorCode));
                    }
                }
                cvvTextView.requestFocus();
                scrollToCvvField();
            } else {
                // If the credit card has an expired date then display an error
                ccError =  new CreditCardExpirationDateValidator().validate(creditCardDto);

                if (ccError.hasErrors()) {
                    HwAlertDialogFragment dialogFragment =
                        HwAlertDialogFragment.newInstance(this,
                            R.string.error,
                            this.getString(R.string.check_expiration_date),
                            this.getString(R.string.dialog_close),
                            null,
                            null);

                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    cvvTextView.requestFocus();
                    scrollToCvvField();
                }
            }
        }

        // Booking does not proceed when there is no card, when the card is China UnionPay with CAD
        // currency, or when either check failed. The slider is reset and the button switches to
        // the payment prompt.
        if (creditCardDto == null || (creditCardDto.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY
            && mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) || (ccError != null
            && ccError.hasErrors())) {
            mBookNowButton.stopShimmer();
            mSeekBar.setProgress(0);
            updatePaymentInfo();
        } else {

            Intent selectedHotelPreConfirmationIntent = mActivityHelper.getHotelPreConfirmationActivityIntent(HotelRetailBookingActivity.this);
            Bundle bundle = new Bundle();
            // Sends both models to the pre-confirmation screen; its outcome returns under
            // HOTEL_BOOKING_REQUEST.
            bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
            selectedHotelPreConfirmationIntent.putExtras(bundle);
            // The base class animations are used for this launch only.
            mOverrideTransition = true;
            startActivityForResult(selectedHotelPreConfirmationIntent, IHwActivityHelper.HOTEL_BOOKING_REQUEST);
            mOverrideTransition = false;
        }
    }

    private void onBookingError(ResultError result, HwFragmentActivity activity) {
        onBookingError(result, activity, null);
    }


    private void onBookingError(final ResultError error, HwFragmentActivity activity, IHwAlertDialogListener listener) {
        // The error kinds are tested in order, and only the first match is handled.
        if (APIUtils.isInventoryError(error)) {

            // With more than one room option the button reads select another room and the result
            // asks the caller to show room types; otherwise the button reads OK.
            String buttonmessage =
                (mBookingDataObject.getRoomInfoList().size() > 1) ? getResources().getString(R.string.select_another_room) : "OK";

            // Display error message, and finish activity
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error, new IHwAlertDialogListener() {

                @Override
                public void onPositiveButtonClicked() {
                    Intent selectedHotelErrorIntent =
                        new Intent();
                    selectedHotelErrorIntent.putExtra("selectedHotelErrorKey", error);
                    selectedHotelErrorIntent.putExtra("errorMessageDisplayedKey", true);
                    if (mBookingDataObject.getRoomInfoList().size() > 1) {
                        selectedHotelErrorIntent.putExtra("navigateToRoomTypePageKey", true);
                    }
                    // Returns result code 1 with the error and flags, then closes checkout.
                    setResult(1, selectedHotelErrorIntent);
                    finish();
                }

                @Override
                public void onNegativeButtonClicked() {
                }

                @Override
                public void onDialogCanceled() {
                }
            }, buttonmessage, null);

        } else if (APIUtils.isDuplicateBookingError(error)) {
            HwError mDuplicateBookingError = APIUtils.getDuplicateBookingError(error);
            // If the error cannot be extracted, no dialog is shown.
            if (null == mDuplicateBookingError) {
                return;
            }
            // Display error message, and book again if the user allows the duplicate booking
            HwAlertDialogFragment.newInstance(this, R.string.error, mDuplicateBookingError.getErrorMessage(),
                getString(R.string.yes),
                getString(R.string.no),
                new IHwAlertDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // Yes marks the duplicate as allowed and runs the whole book action again,
                        // including the CVV and expiry checks.
                        mBookingDataObject.setIsAllowedDuplicateBooking(true);

                        onBookingButtonClicked();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        // Do nothing.
                    }

                    @Override
                    public void onDialogCanceled() {
                        // Do Nothing.
                    }
                }).show(getSupportFragmentManager(), "dialog");
        } else if (APIUtils.isPaymentError(error)) {
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error, new IHwAlertDialogListener() {
                @Override
                public void onPositiveButtonClicked() {
                    // The positive button maps the payment errors to validation codes and opens
                    // the payment screen.
                    handlePaymentError(error);
                }

                @Override
                public void onNegativeButtonClicked() {
                }

                @Override
                public void onDialogCanceled() {
                }
            });
        } else if (APIUtils.isPaymentTokenError(error)) {
            // Replaces the original error with a single code. "50007" is used for a signed-in user
            // with saved cards and "50006" otherwise, and handlePaymentTokenError chooses list or
            // entry mode from that code.
            ResultError mpaymentError = new ResultError();
            mpaymentError.setErrorType(ErrorType.VALIDATION);

            // payment token expired - need to verify if traveler already logged in AND has saved cards
            if (mCustomerProfile.isUserLoggedIn(this)
                && mCustomerProfile.hasPaymentCards()) {
                mpaymentError.rejectError("50007");
            } else {
                // traveler is not logged in or has no saved cards
                mpaymentError.rejectError("50006");
            }

            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(mpaymentError, new IHwAlertDialogListener() {
                @Override
                public void onPositiveButtonClicked() {
                    handlePaymentTokenError(mpaymentError);
                }

                @Override
                public void onNegativeButtonClicked() {
                }

                @Override
                public void onDialogCanceled() {
                }
            });
        } else if (APIUtils.isBookingProcessingError(error) || APIUtils.isCreateAccountError(error)) {
            Notifier notifier = new Notifier(activity, mTrackingHelper);
            notifier.show(error);
        } else {
            // If there are no errors to show them, then it's an unknown/unhandled internal error.
            if (error == null || error.getErrorType() == ErrorType.DATA_LAYER_API_ERROR) {
                // Create a validation error to display internal error message.
                ResultError validationError = new ResultError();
                validationError.setErrorType(ErrorType.VALIDATION);
                validationError.rejectError("10001");
                Notifier notifier = new Notifier(activity, mTrackingHelper);
                notifier.show(validationError);
            } else {
                // display the validation errors
                Notifier notifier = new Notifier(activity, mTrackingHelper);
                notifier.show(error);
            }
        }
    }

    /**
     * Returns the retail booking review fragment, if it is attached.
     *
     * @return the fragment or null
     */
    private HotelRetailBookingFragment getRetailBookingReviewFragment() {
        // The cast assumes the fragment under this tag is a HotelRetailBookingFragment, which
        // onCreate ensures through getHotelBookingReviewFragment.
        HotelRetailBookingFragment fragment = (HotelRetailBookingFragment) getSupportFragmentManager()
            .findFragmentByTag("HotelBookingReviewMixedModeFragment");
        return fragment;
    }


    private void updateBookingReviewAndProfile() {

        // Switches the fragment to its signed-in layout before the selections are made.
        setViewsInSignedInState();

        // make sure a traveler is selected
        if (mCustomerProfile.hasTravelers()) {
            Traveler selectedTraveler = null;

            // don't select primary traveler automatically if a traveler was already selected
            if (mBookingDataObject.getTraveler() == null || !mCustomerProfile.containsTraveler(mBookingDataObject.getTraveler())) {
                for (int i = 0; i < mCustomerProfile.getTravelers().size(); i++) {
                    if (mCustomerProfile.getTravelers().get(i).isPrimary()) {
                        selectedTraveler = mCustomerProfile.getTravelers().get(i);
                        break;
                    }
                }
                if (selectedTraveler == null) {
                    selectedTraveler = mCustomerProfile.getTravelers().get(0);
                }
            } else {
                // keep user's selected traveler
                selectedTraveler = mBookingDataObject.getTraveler();
            }

            // A traveler that fails validation is cleared, so the button prompts the user to add a
            // guest.
            ResultError travelerError = mTravelerValidator.validate(selectedTraveler);

            if (!travelerError.hasErrors()) {
                mBookingDataObject.setTraveler(selectedTraveler);
            } else {

                mBookingDataObject.setTraveler(null);
            }
        } else {
            mBookingDataObject.setTraveler(null);
        }


        // make sure a payment card is selected
        if (mCustomerProfile.hasPaymentCards()) {

            // like the Traveler, don't select payment card automatically if one was already selected
            PaymentMethod selectedPaymentCard = null;
            // A card is kept the same way: the current one if the profile holds it, otherwise the
            // profile's first card.
            if (mBookingDataObject.getPaymentMethod() == null ||
                !mCustomerProfile.containsPayment(mBookingDataObject.getPaymentMethod())) {
                selectedPaymentCard = mCustomerProfile.getPaymentCards().get(0);

            } else {
                // keep user's selected card
                selectedPaymentCard = mBookingDataObject.getPaymentMethod();
            }

            // If the chosen card fails validation, the model's existing payment method is left
            // unchanged.
            ResultError paymentError = mCreditCardValidator.validate(selectedPaymentCard, LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT);

            if (!paymentError.hasErrors()) {
                mBookingDataObject.setPaymentMethod(selectedPaymentCard);
            }
        } else {

            mBookingDataObject.setPaymentMethod(null);
        }

        // The fragment is refreshed first, then the button is rebuilt from the new selections.
        updateFragmentInfo();
        updateBookingButton();
    }

    private Intent getPaymentActivityIntent(boolean isTravelerInfoFilled) {
        Intent paymentInfoEditIntent = mActivityHelper.getTravelerPaymentActivityIntent(HotelRetailBookingActivity.this);

        // List mode is used when the profile has at least one card; a null profile or a missing or
        // empty card list gives entry mode.
        if (mCustomerProfile != null && mCustomerProfile.getPaymentCards() != null
            && mCustomerProfile.getPaymentCards().size() != 0) {
            paymentInfoEditIntent.putExtra("bookingActivityModeKey", "paymentListMode");
        } else {
            paymentInfoEditIntent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }
        paymentInfoEditIntent.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));
        paymentInfoEditIntent.putExtra("travelerInfoIsFilledKey", isTravelerInfoFilled);
        return paymentInfoEditIntent;
    }

    private Intent getTravelerInfoClickedIntent(boolean isPaymentInfoFilled) {
        Intent bookingEditTravelerInfoActivityIntent = mActivityHelper.getTravelerPaymentActivityIntent(HotelRetailBookingActivity.this);
        // List mode needs a profile, a signed-in user and at least one saved traveler; anything
        // else opens traveler entry.
        if (mCustomerProfile != null && mCustomerProfile.isUserLoggedIn(this) &&
            mCustomerProfile.hasTravelers()) {
            bookingEditTravelerInfoActivityIntent.putExtra("bookingActivityModeKey",
                "travelerInfoListMode");
        } else {
            bookingEditTravelerInfoActivityIntent.putExtra("bookingActivityModeKey",
                "travelerInfoEntryMode");
        }
        bookingEditTravelerInfoActivityIntent.putExtra(BookingModel.KEY, Parcels.wrap(HotelBookingDataObject.class, mBookingDataObject));
        bookingEditTravelerInfoActivityIntent.putExtra("paymentInfoIsFilledKey", isPaymentInfoFilled);
        return bookingEditTravelerInfoActivityIntent;
    }

    private void setViewsInSignedInState() {
        HotelRetailBookingFragment fragment =
            (HotelRetailBookingFragment) getSupportFragmentManager().findFragmentByTag("HotelBookingReviewMixedModeFragment");

        if (fragment != null) {
            fragment.setViewsInSignedInState(true);
        }
    }

    private void setBookNowText(int resourceId) {
        // Every button label goes through here with the same font.
        HwViewUtils.setTextViewContent(getActivity(), mBookNowText, getString(resourceId), "lato_regular", false);
    }

    @Override
    public View getCVVView() {
        // Looks the field up on each call; it returns null while the review layout is not
        // attached.
        return findViewById(R.id.booking_review_cvv);
    }

    private void setLeanplumHotelStartBooking() {
        // Advances the booking state on every resume.
        mHwLeanplum.advanceState("Billing_RetailHotel");
    }

    private void resetSlideToBook() {
        // Stops the shimmer, rewinds the slider to 0 and hides it, and clears the slide-shown
        // flag.
        mBookNowButton.stopShimmer();
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(View.GONE);
        mIsSlideToBookShown = false;
    }

    /**
     * Ends the short hide started by hideButtonTemporarily, and replays the slide-in when the last
     * button pass chose slide-to-book.
     */
    private class ButtonRevealTask implements Runnable {
        @Override
        public void run() {
            // Make sure activity is still available before executing code.
            if (isFinishing()) {
                // Skips the work once the activity is finishing, or after onDestroy has cleared
                // the button reference.
                return;
            }

            if (mBookNowButton == null) {
                return;
            }

            // A button hidden as INVISIBLE is shown again; one set to GONE elsewhere stays gone.
            if (mBookNowButton.getVisibility() != View.GONE) {
                mBookNowButton.setVisibility(View.VISIBLE);
                mHideButtonTemporarily = false;
                if (mIsSlideToBookShown && !((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
                    mBookNowButton.startShimmer();
                    mSeekBar.setVisibility(View.VISIBLE);
                    // Create an animation instance
                    Animation an = new TranslateAnimation(-50.0f, 0.0f, 0.0f, 0.0f);

                    // Set the animation's parameters
                    an.setDuration(700);               // duration in ms

                    Animation an2 = new AlphaAnimation(0.0f, 1.0f);
                    an2.setDuration(700);

                    AnimationSet setAnimation = new AnimationSet(false); //If true it will use the first animation information like offsets and durations for the other animations.

                    setAnimation.addAnimation(an);
                    setAnimation.addAnimation(an2);

                    // Apply the animation to the View
                    mSeekBar.startAnimation(setAnimation);

                }

            }

        }
    }

    /**
     * Scrolls the details scroll view in 30-pixel steps until the target view clears the action
     * bar or sits above an optional lower view.
     */
    private class ScrollToViewTask implements Runnable {
        private int viewId;
        private int lowerViewId;

        public ScrollToViewTask(int viewId) {
            this.viewId = viewId;
            // An id of 0 means there is no lower bound, so only the upward correction can apply.
            lowerViewId = 0;
        }

        public ScrollToViewTask(int viewId, int lowerViewId) {
            this.viewId = viewId;
            this.lowerViewId = lowerViewId;
        }

        @Override
        public void run() {
            final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_details_scroll_view);
            View view = findViewById(viewId);
            View lowerView = findViewById(lowerViewId);

            if (view == null) {
                return;
            }

            int[] viewLocation = new int[2];
            int[] lowerViewLocation = new int[2];
            // Only the action bar height is used here; the scroll-event check also adds the status
            // bar.
            int offset = HwViewUtils.getActionBarHeight(HotelRetailBookingActivity.this);
            int viewHeight = view.getMeasuredHeight();
            view.getLocationInWindow(viewLocation);
            int slideRate = -30;
            if (lowerView != null) {
                lowerView.getLocationInWindow(lowerViewLocation);
            }
            // A view closer to the window top than its own height plus the offset scrolls up. With
            // offset 150 and height 100, a view at 200 is below 250 and moves until it reaches 250
            // or the view cannot scroll further.
            if (viewLocation[1] < (viewHeight + offset)) {
                while (viewLocation[1] < (viewHeight + offset) && scrollView.canScrollVertically(slideRate)) {
                    scrollView.smoothScrollBy(0, slideRate);
                    view.getLocationInWindow(viewLocation);
                }
                // if the view is below the lower view, slide it up so that it sits above it
            } else if (lowerViewId != 0 && (viewLocation[1] > (lowerViewLocation[1] - viewHeight))) {
                slideRate = 30;
                while (viewLocation[1] > (lowerViewLocation[1] - viewHeight) && scrollView.canScrollVertically(slideRate)) {
                    scrollView.smoothScrollBy(0, slideRate);
                    view.getLocationInWindow(viewLocation);
                }
            }
        }
    }
    private void expirationCheck() {
        // Shows the expiry snack bar only when a card is present and the expiry validator reports
        // errors.
        if (mBookingDataObject != null) {
            boolean ispaymentFilled = mBookingDataObject.getPaymentMethod() != null;
            ResultError result = new CreditCardExpirationDateValidator().validate(mBookingDataObject.getPaymentMethod());
            if (result.hasErrors() && ispaymentFilled) {
                // The container is null after onDestroy, and then no snack bar is built.
                if (mViewContainer != null) {
                    IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(HotelRetailBookingActivity.this, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
                    snackBar.setDelay(3000);
                    snackBar.setContainer(mViewContainer);
                    snackBar.setDescription(getString(R.string.check_expiration_date));
                    mNotificationManager.showNotification(snackBar);
                }
            }
        }
    }

    private void hideButtonTemporarily() {
        // Acts only when the button is VISIBLE, so repeated results within the 500 ms window do
        // not post extra reveal tasks.
        if (mBookNowButton.getVisibility() == View.VISIBLE) {
            mBookNowButton.setVisibility(View.INVISIBLE);
            mHideButtonTemporarily = true;
            mSeekBar.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new ButtonRevealTask(), 500);
        }
    }

    private void fetchNonceToken() {
        // The request carries no model; only the response type and the API source are given.
        DataLayerRequest dlRequest =
            new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);
        mCompositeSubscription.add(mDataAccessLayer.read(dlRequest).subscribe(new NonceSubscriber()));
    }

    /**
     * Stores a returned nonce on the booking model and reports failures to the tokenization
     * logger.
     */
    private final class NonceSubscriber extends HwSubscriber<NonceGeneratorRS> {

        @Override
        public void onHwCompleted() {}

        @Override
        public void onHwNext(NonceGeneratorRS response) {
            // A response without a JWT leaves the model's nonce as it was.
            if (null != response.getJwt()) {
                mBookingDataObject.setNonceToken(response.getJwt());
            }
        }

        @Override
        public void onHwError(DataLayerError t) {
            // Builds the failure record from the data-layer error code, message and HTTP code,
            // with the nonce error type key.
            IEGTokenizationLogger.EGTokenizationError error =
                new IEGTokenizationLogger.EGTokenizationError(IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                    t.getErrorCode(),
                    t.getErrorMessage(),
                    t.getHttpCode(),null);
            mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE.getEventName(), error);
        }
    }
    /**
     * Builds and sends the checkout analytics event from the search model, the selected solution
     * and the device and user details.
     */
    private void sendTealiumEvent(){
        int DTA = DateTimeFormatUtils.getDTA(mHotelSearchModel.getCheckInDate());
        int seletedNights = DateTimeFormatUtils.getDaysDuration(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate());
        String promoCode = mBookingDataObject.getCouponCode();
        String affiliateCode = mBookingDataObject.getDiscountCode();
        // An empty promo code falls back to the discount code.
        if(TextUtils.isEmpty(promoCode)) {
            promoCode = affiliateCode;
        }
        String customerId = mDeviceInfo.getCustomerId();
        // A null customer id, or one shorter than three characters, is replaced by the logged-off
        // id.
        if(null == customerId || customerId.length() < 3) {
            customerId = mDeviceInfo.getLoggedOffCustomerId();
        }
        String hoodCityName= null;
        String hoodState= null;
        String hoodCountry= null;
        Neighborhood hood = mHotelDetailSolution.getNeighborhood();
        if(hood != null){
            hoodCityName = hood.getCity();
            hoodState = hood.getState();
            hoodCountry = hood.getCountry();
        }
        // The address fills in only when the neighbourhood gave no city. Its city is always used
        // then, but a non-empty neighbourhood state or country is kept; for a neighbourhood with
        // no city and state "X", the address city is paired with state "X".
        if(hoodCityName == null && mHotelDetailSolution.getHotelAddress() != null){
            Address address = mHotelDetailSolution.getHotelAddress();
            hoodCityName = address.getCity();
            hoodState = !TextUtils.isEmpty(hoodState) ? hoodState :address.getState();
            hoodCountry =!TextUtils.isEmpty(hoodCountry) ? hoodCountry :address.getCountry();
        }
        long hoodID = mHotelDetailSolution.getNeighborhoodId();

        String email = UserUtils.getEmail(this, mCustomerProfile);
        // Uses the solution's local currency when charges are present, otherwise the display
        // currency.
        String currencyCode = mHotelDetailSolution.getCharges() != null ?mHotelDetailSolution.getCharges().getLocalCurrencyCode() : LocaleUtils.getDisplayCurrencyCode();

        TealiumDataBuilder eventBuilder = new TealiumDataBuilder();
        eventBuilder.city(hoodCityName)
            .state(hoodState)
            .country(hoodCountry)
            .dailyPrice(mHotelDetailSolution.getSummaryOfCharges().getDailyRate())
            .dta(DTA)
            .startDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(),
                "yyyy-MM-dd"))
            .endDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(),"yyyy-MM-dd"))
            .hoodID(hoodID)
            .starRating(mHotelDetailSolution.getStarRating())
            .tripduration(seletedNights)
            .ccat("hotel")
            .ccat2(String.format(Locale.US,"%.1f star", mHotelDetailSolution.getStarRating()))
            .ccity(hoodCityName)
            .ccountry(hoodCountry)
            .ccurrency(currencyCode)
            .cprice(mHotelDetailSolution.getSummaryOfCharges().getDailyRate())
            .cpromo(promoCode)
            .cquan(seletedNights)
            .csubtotal(mHotelDetailSolution.getSummaryOfCharges().getSubTotal())
            .ctax(mHotelDetailSolution.getSummaryOfCharges().getTaxesAndFees())
            .ctotal(mHotelDetailSolution.getSummaryOfCharges().getTotal())
            .clientid(mDeviceInfo.getDeviceId())
            .customerid(customerId)
            .email(email)
            .email_google_sha256(email)
            .email_sha256(email)
            .checkin(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(),"MM-dd-yyyy"))
            .checkin_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(),"yyyy-MM-dd"))
            .checkout(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(),"MM-dd-yyyy"))
            .checkout_yyyymmdd(DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(),"yyyy-MM-dd"))
            .hotelname(mHotelDetailSolution.getSolutionName())
            .search_numrooms(mHotelSearchModel.getRooms())
            .search_numadults(mHotelSearchModel.getAdults())
            .search_numchildren(mHotelSearchModel.getChildren())
            .search_verticaltypequoted("Hotel")
            .user_loginStatus(mDeviceInfo.getCustomerId())
            .search_productdisplaytype("Retail");
        // Sent as the hotel booking event named by the helper.
        mTealiumHelper.trackEvent(mTealiumHelper.getHotel_Booking_EVENT(), eventBuilder.build());

    }
}
