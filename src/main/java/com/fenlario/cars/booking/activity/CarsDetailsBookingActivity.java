/*
 * Runs the screen where a user reviews a chosen rental car and books it. On creation it unwraps
 * the selected solution, the booking model and the search model from the intent. For opaque cars
 * it first reads a stored discount code, then requests car details; the response becomes a
 * CarsInformationDataObject and four fragments. The bottom button and slider lead the user through
 * driver info, payment, CVV and age confirmation, starting traveler and payment screens for a
 * result and adopting the booking model they return. Details, coupon and profile results all
 * update the one shared CarBookingDataObject, and results that arrive while the activity is
 * stopped are parked in fields and replayed in onStart.
 */
package com.fenlario.cars.booking.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlario.api.response.IResponse;
import com.fenlario.car.api.request.CarVendorUtil;
import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.details.CarDetailSolution;
import com.fenlario.car.api.response.details.CarSearchDetailsRS;
import com.fenlario.car.api.response.details.CarSearchResultDetails;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.CarSearchCriteria;
import com.fenlario.car.api.response.search.CarSearchMetadata;
import com.fenlario.car.api.response.search.CarSearchRSLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.car.api.response.search.VendorGroup;
import com.fenlario.cars.booking.ICarsDetailsBookingActivity;
import com.fenlario.cars.booking.di.component.DaggerCarDetailsBookingActivityComponent;
import com.fenlario.cars.booking.fragment.CarsBookingInfoFragment;
import com.fenlario.cars.booking.fragment.CarsDetailsBookingDiscountDialog;
import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchDetailsModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.trip.ICarsTripSummaryView;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.insurance.Insurance;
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
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.util.FontUtils;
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
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CarsDetailsBookingActivity extends HwFragmentActivity implements IHwAlertDialogListener,
        CarsTermsAndConditionsFragment.AgeRequirementListener,
        TextWatcher, ScrollViewEventListener, CarsBookingInfoFragment.OnPromoCodeClickedListener,
        CarsDetailsBookingDiscountDialog.DiscountDialogListener, ICarsTripSummaryView, ICarsDetailsBookingActivity {

    public static final String TAG = CarsDetailsBookingActivity.class.getName();
    private static final String PARENT_HW_REF_NUMBER = "";
    /**
     * Request codes for the screens started for a result; onActivityResult compares them with the
     * masked request code to decide which returned extras to read.
     */
    private final static int REQUEST_PAYMENT_ACTIVITY = 30002;
    private final static int REQUEST_CHECKOUT_ACTIVITY = 30001;
    private final static int REQUEST_PRE_CONFIRMATION_ACTIVITY = 30003;

    private AnnouncingScrollView mScrollView;
    /**
     * Filled by the Dagger component built in createComponent, like the other injected fields;
     * onDialogPositiveClicked uses it to check the entered coupon locally so that only a coupon
     * that passes reaches the API.
     */
    @Inject
    @Named("couponValidator")
    Validator<BookingModel> mCouponModelValidator;
    @Inject
    CreditCardValidator mCreditCardValidator;
    @Inject
    SecurityCodeValidator mSecurityCodeValidator;
    @Inject
    TravelerValidator mTravelerValidator;
    @Inject
    ITealiumHelper mTealiumHelper;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;

    /**
     * Built in onDetailsResultReceived and null until then; shouldCheckCreditCardField treats a
     * null value as a vendor that needs no payment, and the outgoing traveler and payment intents
     * carry whatever value it holds at that moment.
     */
    private CarsInformationDataObject mCarsInformationDO;
    /**
     * The booking model shared across the flow: unwrapped from the intent, replaced whole by the
     * model the traveler, payment or insurance screens return, and wrapped into every outgoing
     * intent and into the discount dialog's arguments. It is nulled in onDestroy.
     */
    private CarBookingDataObject mCarBookingDataObject;
    /**
     * Holds a booking error that pre-confirmation returned until onPostResume shows it; the
     * inventory-error branch of onDetailsError reuses it to carry the error and selected result id
     * back to the results screen.
     */
    private BookingErrorDataObject mCarBookingErrorDO;
    private CarDetailSolution mCarDetailSolution;
    /**
     * A details response or error that arrived while the activity was stopped; onStart delivers
     * whichever is set and then clears it, and the error is checked first.
     */
    private CarSearchDetailsRS mCarSearchDetailsRS;
    private ResultError mCarSearchDetailsError;
    /**
     * A coupon response or error parked while stopped; onStart applies or reports it, then clears
     * it, so each is handled once.
     */
    private CouponValidationRS mCouponValidationRS;
    private ResultError mCouponValidationError;
    private CarSearchResultDetails mSearchResultDetails;
    private CarSearchModel mCarSearchModel;
    /**
     * Stored discount code, kept only when its status category is success; requestCarDetailsData
     * clears it when it is not sent with the request, and removeDiscountCodeFromDatabase clears it
     * when it expires or is deleted.
     */
    private DiscountCodeDTO mDiscountCodeDTO;
    private ShimmerFrameLayout mBookNowButton;
    private TextView mBookNowText;
    private LinearLayout mDiscountBanner;
    private View mDiscountCodeBannerBottomLine;
    private NoSkipSeekBar mSeekBar;
    private ViewGroup mViewContainer;
    private CompositeSubscription mCompositeSubscription;
    private TextView mBookingRules;
    private Object mDriverInfoClickedIntent;

    /**
     * Set by onActivityResult when pre-confirmation reports a booking error; onPostResume shows
     * the error and resets the flag, but only when the error object was also unwrapped.
     */
    private boolean mBookingError;
    /**
     * Set when the scroll handler plays the slide-in animation and cleared when the wrapper is
     * pushed back below the content, so the animation plays once for each time the slider comes
     * into view.
     */
    private boolean mIsSlideToBookShown;
    /**
     * Cached login state; onActivityResult compares it with the live profile to detect that
     * another screen signed the user in or out.
     */
    private boolean mIsLoggedIn;
    /**
     * Read from the extras the payment screen returns; onBookingButtonClicked uses it to choose
     * "credit-scan" or "credit" in the card-type tracking value.
     */
    private boolean mCardIOScanResult;
    /**
     * Last CVV text, kept by afterTextChanged; onBookingButtonClicked writes it onto the card
     * before validating, and leaving for the payment screen clears it.
     */
    private String mCvvValue;
    private CarSolution mCarSolution;
    private String mSelectedCarSolutionId;
    /**
     * Position of the chosen car in the results list, read from the intent and sent back with a
     * price-change result.
     */
    private int mSelectedCarIndex;
    /**
     * True for opaque solutions and also for prepaid retail ones, as set in
     * onDetailsResultReceived; it decides CVV checks, which agency data is shown and which
     * tracking labels are used.
     */
    private boolean mIsOpaque;
    /**
     * Set when a discount that had already been applied expires; the slider then opens
     * showConfirmBookingDialog instead of booking straight away.
     */
    private boolean mShouldShowConfirmBookingDialog;
    /**
     * Width and height of the content view, measured in the global layout listener; the slider
     * placement in that listener and in onScrollChangedEvent uses its height as the bottom limit.
     */
    private Point mContentViewDimens;
    private View mSlideToBookWrapper;
    /**
     * Gap kept between the pinned slider wrapper and the bottom of the content view.
     */
    private int mSlideToBookWrapperBottomMargin;
    /**
     * The save-payment choice remembered when booking with an existing card, so onActivityResult
     * can restore it if pre-confirmation returns a booking error.
     */
    private boolean mPreviousStateShouldSavePaymentInfo;
    /**
     * Set by onActivityResult; startFragmentsForDetailsBooking then refreshes the booking info
     * fragment from the model returned by another screen.
     */
    private boolean mWasOnActivityResultCalled;
    /**
     * True while hideButtonTemporarily's delay is running with the slider hidden;
     * updateBookingButton does not re-show the slider during that time.
     */
    private boolean mHideButtonTemporarily;
    /**
     * Whether the last profile error was an access-token error; passed to the booking info
     * fragment when the fragments are built.
     */
    private boolean mIsTokenError;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private Typeface mBoldItalicTypeface;
    private Typeface mItalicTypeface;

    /**
     * Event objects created once per activity; the getters below hand out these same instances
     * each time.
     */
    private IHwEvent<HwEventArgs> agencyAddressTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> agencyPhoneNumberTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addToCalendarTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addInsuranceTapped = new HwEvent<>();

    /**
     * The order of steps matters: views and the seek bar are bound before anything can touch them,
     * the intent is unpacked before any request is sent, and the method returns early on bad
     * extras so nothing below runs on a half-built activity. Since null reaches the superclass,
     * saved fragments are not restored by the framework; startFragmentsForDetailsBooking rebuilds
     * them after the details arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not handed to the superclass.
        super.onCreate(null);
        setContentView(R.layout.cars_details_booking_activity);

        mBoldItalicTypeface = FontUtils.getTypeface(this, "missiongothic_bolditalic.otf");
        mItalicTypeface = FontUtils.getTypeface(this, "missiongothic_italic.otf");
        PersistPartialFormData.setHasSignedOut(false);
        mDiscountBanner = findViewById(R.id.discount_banner);
        mDiscountCodeBannerBottomLine = findViewById(R.id.details_discount_code_banner_bottom_line);
        mSlideToBookWrapperBottomMargin = (int) getResources().getDimension(R.dimen.spacing_4_default);
        mSlideToBookWrapper = findViewById(R.id.book_now_wrapper);
        mBookNowButton = findViewById(R.id.book_now_slider);
        mBookNowText = findViewById(R.id.book_now_text);
        seekBarInitialization();
        mWasOnActivityResultCalled = false;

        mCompositeSubscription = new CompositeSubscription();
        boolean intentExtrasFlag = false;
        // An empty solution stands in until onDetailsResultReceived replaces it, so
        // updateBookingButton's null check passes before the details load.
        if (mCarDetailSolution == null) {
            mCarDetailSolution = new CarDetailSolution();
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            try {
                // Any NullPointerException in this block, such as one from a missing
                // selectCarSolution extra that leaves mCarSolution null at the next step, is
                // caught below, and intentExtrasFlag stays false.
                mCarBookingDataObject = Parcels.unwrap(getIntent().getExtras().getParcelable("Cars_Detail_Booking_Object_Key"));
                mCarSolution = Parcels.unwrap(getIntent().getExtras().getParcelable("selectCarSolution"));
                if (mCarSearchModel == null) {
                    // The search model is only unwrapped once.
                    mCarSearchModel = Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchModel"));
                }
                mSelectedCarSolutionId = mCarSolution.getResultID();
                mSelectedCarIndex = getIntent().getExtras().getInt("selectCarIndex", 0);
                // Opaque cars read the stored discount code first, because requestCarDetailsData
                // attaches it to the request only when mDiscountCodeDTO is already set; other cars
                // go straight to the details request.
                if (CarSolution.isOpaqueSolution(mCarSolution)) {
                    // for opaque car, we need to check the discount code before requesting car details
                    requestDiscountCodeObjectAndCarDetails();
                } else {
                    requestCarDetailsData();
                }
                // Canceling this progress dialog leaves the screen. onDetailsResultReceived and
                // onDetailsError both dismiss it.
                showProgressDialog(getString(R.string.car_progress_dialog_details_cars), mCompositeSubscription, dialog -> {
                    if (!isFinishing()) {
                        navigateToResultsScreen();
                    }
                });
                // Marked busy for UI tests until onDetailsResultReceived marks it idle again.
                setIdlingResourceIdleState(false);
                intentExtrasFlag = true;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Reached when the extras were missing or unpacking threw. The results screen gets
        // RESULT_DETAIL_ERROR with no data, and the return stops the rest of setup.
        if (!intentExtrasFlag) {
            setResult(ICarResultsNavController.RESULT_DETAIL_ERROR, null);
            finish();
            return;
        }

        // The nonce request runs alongside the details request; NonceSubscriber stores its JWT on
        // the booking model when one comes back.
        if (LeanPlumVariables.isEgTokenizationEnabled()) {
            fetchNonceToken();
        }

        // Traveler and payment data persisted from an earlier car checkout replace what came in
        // the intent, but only when the persisted data was flagged as good.
        if (PersistPartialFormData.getTravelerInfoGoodFlag(Vertical.CAR)) {
            mCarBookingDataObject.setTraveler(PersistPartialFormData.getTravelerInfo(Vertical.CAR));
        }
        if (PersistPartialFormData.getPaymentInfoGood(Vertical.CAR)) {
            mCarBookingDataObject.setPaymentMethod(PersistPartialFormData.getCreditCarDto(Vertical.CAR));
        }

        mViewContainer = findViewById(R.id.cars_details_booking_container);
        mBookingRules = findViewById(R.id.booking_rules_text);
        mScrollView = findViewById(R.id.cars_details_scroll_view);
        mScrollView.addScrollViewEventListener(this);
        // Registers the layout listener that places the slider wrapper relative to the booking
        // rules text.
        updateContentView();
        mIsLoggedIn = false;
        // A user who is already signed in gets the profile fetch now; later sign-in changes are
        // caught in onActivityResult.
        if (mCustomerProfile.isUserLoggedIn(this)) {
            mIsLoggedIn = true;
            onCarBookingSignIn();
        }
        // Default result for the results screen; a price change or a details error replaces it
        // later with its own code and data.
        setResult(Activity.RESULT_OK, new Intent());
    }

    /**
     * Replays results parked while the activity was stopped. A details error takes precedence over
     * a details response, and the coupon pair is handled on its own, so one of each can be
     * delivered here, and each field is cleared so it is not handled twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mCarSearchDetailsError != null) {
            onDetailsError(mCarSearchDetailsError, this, this);
            mCarSearchDetailsError = null;
        } else if (mCarSearchDetailsRS != null) {
            onDetailsResultReceived(mCarSearchDetailsRS);
            mCarSearchDetailsRS = null;
        }
        if (mCouponValidationError != null) {
            dismissProgressDialog();
            couponError(mCouponValidationError);
            mCouponValidationError = null;
        } else if (mCouponValidationRS != null) {
            mCarBookingDataObject.setCoupon(mCouponValidationRS);
            dismissProgressDialog();
            updateReviewFragment();
            mCouponValidationRS = null;
        }

    }

    /**
     * Refreshes the payment view on each resume for signed-in users; populatePaymentInfo does
     * nothing before the booking info fragment exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mCustomerProfile.isUserLoggedIn(this)){
            populatePaymentInfo();
        }
    }

    /**
     * A booking error from pre-confirmation is unwrapped in onActivityResult, which Android calls
     * before onResume, and shown here once resuming has finished. With no listener, the notifier's
     * buttons do not leave the screen.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mBookingError) {
            if (mCarBookingErrorDO != null) {
                ResultError error = mCarBookingErrorDO.getResultError();
                onDetailsError(error, this);
                mBookingError = false;
            }
        }
    }

    /**
     * Reads the discount code stored in the local database. The details request goes out on both
     * success and error, so a missing or failed read only means the car is priced without a
     * discount.
     */
    private void requestDiscountCodeObjectAndCarDetails() {
        DataLayerRequest getDiscountCodeDOReq = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        mCompositeSubscription.add(mDataAccessLayer.read(getDiscountCodeDOReq)
                .subscribe(new HwSimpleSubscriber<DiscountCodeDTO>() {

                    @Override
                    public void onHwNext(DiscountCodeDTO discountCodeDTO) {
                        // The status category is compared without case and after trimming, so "
                        // success " also counts; any other status leaves mDiscountCodeDTO unset.
                        if (discountCodeDTO != null) {
                            String discountCodeStatusCategory = discountCodeDTO.getStatusCodeCategory();
                            if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(discountCodeStatusCategory.trim())) {
                                mDiscountCodeDTO = discountCodeDTO;
                            }
                        }
                        requestCarDetailsData();
                    }

                    @Override
                    public void onHwError(DataLayerError dataLayerError) {
                        Logger.e(TAG, "error getting discount code");
                        requestCarDetailsData();
                    }
                }));
    }

    /**
     * Builds the details request for the selected result id with the user's OAuth token and
     * customer id; the result is not cached, so each call fetches fresh prices.
     */
    private void requestCarDetailsData() {
        CarSearchDetailsModel carsDetailsRQ = new CarSearchDetailsModel(mDeviceInfo.setVertical(Vertical.CAR));
        carsDetailsRQ.setAPIVersion("vnd.fenlario-v3");
        carsDetailsRQ.setOAuthToken(UserUtils.getOAuthTokenForUser(this));
        carsDetailsRQ.setCustomerId(UserUtils.getCustomerIDForUserDL(this));
        carsDetailsRQ.setResultId(mSelectedCarSolutionId);
        // The discount code is sent only for opaque cars with an eligible code. Otherwise the
        // field is cleared, which also stops onDetailsResultReceived from building a discount
        // banner. Checking eligibility can itself delete an expired stored code.
        if (isEligibleToApplyDiscountCode() && CarSolution.isOpaqueSolution(mCarSolution)) {
            carsDetailsRQ.setDiscountCode(mDiscountCodeDTO.getDiscountCode());
        } else {
            mDiscountCodeDTO = null;
        }
        DataLayerRequest getCarsDetailsRQ = new DataLayerRequest<>(carsDetailsRQ, CarSearchDetailsRS.class,
                DataStoreRequestType.API);
        getCarsDetailsRQ.setShouldCacheResult(false);
        Observable carsDetailResponseObservable = mDataAccessLayer.read(getCarsDetailsRQ);
        mCompositeSubscription.add(carsDetailResponseObservable.subscribe(new HwSubscriber<CarSearchDetailsRS>() {

            @Override
            public void onHwNext(CarSearchDetailsRS carSearchDetailsRS) {
                if (carSearchDetailsRS != null) {
                    // Uses the first detail solution only. When the selected solution is exactly a
                    // CarSolution, not a subclass, its daily rate becomes the previous price,
                    // which populatePriceChangeMessaging compares with the new daily rate.
                    Solution solution = carSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0);
                    if (mCarSolution.getClass().equals(CarSolution.class)) {
                        solution.setPreviousPrice(mCarSolution.getCarSummaryOfCharges().getDailyRate());
                    }
                }

                // While stopped, the response is parked for onStart instead of touching views or
                // fragments.
                if (mStopped) {
                    mCarSearchDetailsRS = carSearchDetailsRS;
                } else {
                    onDetailsResultReceived(carSearchDetailsRS);
                }
            }

            @Override
            public void onHwError(DataLayerError error) {
                ResultError carError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.CAR);
                // Passing this activity as the listener means a generic error dialog's positive
                // button calls onPositiveButtonClicked, which leaves the screen.
                if (mStopped) {
                    mCarSearchDetailsError = carError;
                } else {
                    onDetailsError(carError, CarsDetailsBookingActivity.this, CarsDetailsBookingActivity.this);
                }
            }

            @Override
            public void onHwCompleted() {
                //No op
            }
        }));
    }

    /**
     * Receives the nonce response. A failure is only logged through the tokenization logger with
     * its code, message and HTTP code; it is not retried, and booking continues without a token.
     */
    private final class NonceSubscriber extends HwSubscriber<NonceGeneratorRS> {

        @Override
        public void onHwCompleted() {
            // No-op
        }

        @Override
        public final void onHwError(DataLayerError dataLayerError) {
            Logger.d(TAG, "Nonce generator error = " + String.valueOf(dataLayerError.getErrorCode()));
            IEGTokenizationLogger.EGTokenizationError egTokenizationError = new IEGTokenizationLogger.EGTokenizationError(
                    IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                    dataLayerError.getErrorCode(),
                    dataLayerError.getErrorMessage(),
                    dataLayerError.getHttpCode(),
                    null);
            mEGTokenizationLogger.logTokenizationEvent(
                    IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE.getEventName(), egTokenizationError);
        }

        @Override
        public final void onHwNext(NonceGeneratorRS nonceGeneratorRS) {
            Logger.d(TAG, "Nonce generator jwt received = " + (nonceGeneratorRS.getJwt() != null));
            // A response with no JWT leaves any token already on the booking model unchanged.
            if (nonceGeneratorRS.getJwt() != null) {
                mCarBookingDataObject.setNonceToken(nonceGeneratorRS.getJwt());
            }
        }
    }

    private void fetchNonceToken() {
        DataLayerRequest<?, NonceGeneratorRS> request =
                new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);
        mCompositeSubscription.add(mDataAccessLayer.read(request)
                .subscribe(new NonceSubscriber()));
    }

    /**
     * Overload with no listener, used by onPostResume for booking errors, so the generic error
     * dialog does not leave the screen.
     */
    private void onDetailsError(ResultError error, HwFragmentActivity activity) {
        onDetailsError(error, activity, null);
    }

    /**
     * Picks how an error is shown by testing the APIUtils categories in order; the first match
     * wins, and errors that match none use the generic notifier with the given listener. The
     * progress dialog is dismissed first so no branch leaves it showing.
     */
    private void onDetailsError(final ResultError error, HwFragmentActivity activity, final IHwAlertDialogListener listener) {
        dismissProgressDialog();
        // A payment-method error is shown as a validation error and needs no button handling.
        if (APIUtils.isCarPaymentMethodError(error)) {
            error.setErrorType(ErrorType.VALIDATION);
            new Notifier(activity, mTrackingHelper).show(error);
        } else if (APIUtils.isCarPaymentMethodNotExceptedError(error)) {
            // For a payment method that is not accepted, the positive button opens the payment
            // screen in entry mode with this error attached, as getPaymentActivityIntent selects
            // for an error that has entries.
            new Notifier(activity, mTrackingHelper).show(error, new IHwAlertDialogListener() {
                @Override
                public void onPositiveButtonClicked() {
                    startPaymentAcivity(error);
                }

                @Override
                public void onNegativeButtonClicked() {
                }

                @Override
                public void onDialogCanceled() {
                }
            });
        } else if (APIUtils.isPaymentTokenError(error)) {
            // A token error is replaced by a new validation error whose code reflects whether the
            // signed-in user has saved cards; handlePaymentTokenError turns code 50007 into list
            // mode and 50006 into entry mode.
            final ResultError savedCardFormErrorResultError = new ResultError();
            savedCardFormErrorResultError.setErrorType(ErrorType.VALIDATION);
            if (mCustomerProfile.isUserLoggedIn(this) && mCustomerProfile.hasPaymentCards()) {
                savedCardFormErrorResultError.rejectError("50007");
            } else {
                savedCardFormErrorResultError.rejectError("50006");
            }
            new Notifier(activity, mTrackingHelper).show(savedCardFormErrorResultError,
                    new IHwAlertDialogListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            handlePaymentTokenError(savedCardFormErrorResultError);
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            // no-op
                        }

                        @Override
                        public void onDialogCanceled() {
                            // no-op
                        }
                    }
            );
        } else if (APIUtils.isCarInventoryError(error)) {
            // Inventory errors are sent back to the results screen instead of being shown here:
            // the error, the selected result id and, when present, the selected solution go into
            // the result intent with RESULT_DETAIL_ERROR.
            error.setNoTitle();
            if (mCarBookingErrorDO == null) {
                mCarBookingErrorDO = new BookingErrorDataObject();
            }
            mCarBookingErrorDO.setResultError(error);
            mCarBookingErrorDO.setSelectedResultId(mSelectedCarSolutionId);

            Intent data = new Intent();
            data.putExtra(BookingErrorDataObject.KEY, Parcels.wrap(mCarBookingErrorDO));
            if (mCarBookingDataObject != null && mCarBookingDataObject.getSelectedSolution() != null) {
                data.putExtra("selectCarSolution",
                        Parcels.wrap(mCarBookingDataObject.getSelectedSolution()));
            }
            setResult(ICarResultsNavController.RESULT_DETAIL_ERROR, data);
            finish();
        } else {
            new Notifier(activity, mTrackingHelper).show(error, listener);
        }
    }

    /**
     * Pushes the current booking model into the fragment and redraws its traveler, payment and
     * cost fields; the insurance text is refreshed only when that section is displayed.
     */
    private void updateCarsBookingInfoFragment(CarsBookingInfoFragment fragment) {
        if (fragment == null) {
            return;
        }
        fragment.updateBookingDataObject(mCarBookingDataObject);
        fragment.setTravelerInfoView();
        fragment.setPaymentInfoView();
        fragment.updateCostFields();
        if (fragment.isInsuranceInfoDisplayed()) {
            fragment.setAddInsuranceInfoFieldText();
        }
    }

    /**
     * Installs a listener that runs on every layout pass of the content view. It re-measures the
     * content and places the slider wrapper: pinned near the bottom when the booking rules text
     * ends above the wrapper, otherwise just below the visible area.
     */
    private void updateContentView() {
        final View contentView = findViewById(android.R.id.content);
        mGlobalLayoutListener = () -> {
            mContentViewDimens = new Point(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            if (mBookingRules != null) {
                int[] rulesLocation = new int[2];
                mBookingRules.getLocationOnScreen(rulesLocation);
                // Screen coordinates include the status bar and action bar, so both heights are
                // subtracted to compare the rules text with the wrapper's Y, which is measured
                // within the content.
                int actionBarHeight = HwViewUtils.getActionBarHeight(this) + HwViewUtils.getStatusBarHeight(this);
                rulesLocation[1] -= actionBarHeight;
                int rulesBottom = rulesLocation[1] + mBookingRules.getMeasuredHeight();
                // Taking the larger Y only moves the wrapper down to the pinned spot. With a
                // content height of 1000, a wrapper height of 120 and a margin of 16, the pinned Y
                // is 864; a wrapper at 900 stays at 900, and one at 800 drops to 864.
                if (rulesBottom <= mSlideToBookWrapper.getY()) {
                    mSlideToBookWrapper.setY(Math.max((int) mSlideToBookWrapper.getY(), mContentViewDimens.y - mSlideToBookWrapper.getMeasuredHeight() - mSlideToBookWrapperBottomMargin));
                } else if (rulesBottom > mSlideToBookWrapper.getY()) {
                    // When the rules text reaches below the wrapper, or is missing, the wrapper is
                    // placed at the content height, just off the bottom of the view.
                    mSlideToBookWrapper.setY(mContentViewDimens.y);
                }
            } else {
                mSlideToBookWrapper.setY(mContentViewDimens.y);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Takes results from the traveler, payment, insurance and pre-confirmation screens, then
     * re-checks the login state and redraws the button. Nothing runs while the activity is
     * finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isFinishing()) {
            return;
        }

        mWasOnActivityResultCalled = true;
        // Called before updateBookingButton so mHideButtonTemporarily is already set and the
        // slider stays hidden during the reveal delay.
        hideButtonTemporarily();
        // Only the low 16 bits are compared, so a request code with extra upper bits still matches
        // these constants; the masked code is also what the superclass receives.
        int maskedCode = requestCode & 0xffff;
        if (maskedCode == REQUEST_CHECKOUT_ACTIVITY || maskedCode == REQUEST_PAYMENT_ACTIVITY
                || maskedCode == IHwActivityHelper.CAR_INSURANCE_REQUEST) {
            // Canceled results are handled like OK ones, so whatever booking model the returning
            // screen puts in its extras is adopted either way.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey(BookingModel.KEY)) {
                    mCarBookingDataObject = Parcels.unwrap(data.getExtras()
                            .getParcelable(BookingModel.KEY));
                    mCardIOScanResult = data.getExtras().getBoolean("cardIoScanResult", false);
                    CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
                    // Returning here skips the sign-in check and updateBookingButton below; that
                    // is the case when the details have not loaded and the fragments do not exist
                    // yet.
                    if (carsBookingInfoFragment == null) {
                        return;
                    }
                    updateCarsBookingInfoFragment(carsBookingInfoFragment);
                    // Carries back whether the insurance page was shown, so the next traveler or
                    // payment intent reports the same state.
                    if (data.getExtras().containsKey("carInsurancePageDisplayedKey")) {
                        carsBookingInfoFragment.setIsInsurancePageDisplayed(data.getExtras().getBoolean("carInsurancePageDisplayedKey"));
                    }
                }
            }
        } else if (maskedCode == REQUEST_PRE_CONFIRMATION_ACTIVITY && resultCode == IHwActivityHelper.RESULT_BOOKING_ERROR) {
            if (mCarBookingDataObject != null) {
                // Undoes the save-payment change onBookingButtonClicked made for an existing card,
                // so the next booking attempt starts from the user's original choice.
                mCarBookingDataObject.setShouldSavePaymentInfo(mPreviousStateShouldSavePaymentInfo);
            }

            // booking errors are shown once the activity resumes
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Only stored here; onPostResume shows the error once the activity has
                    // resumed.
                    mCarBookingErrorDO = Parcels.unwrap(extras.getParcelable(BookingErrorDataObject.KEY));
                    mBookingError = true;
                }
            }
        }

        // Sign in or Sign Out
        if (!mIsLoggedIn && mCustomerProfile.isUserLoggedIn(this)) {
            // The user signed in on another screen: the profile is loaded and account creation is
            // turned off. The next branch handles signing out the same way.
            mIsLoggedIn = true;
            onCarBookingSignIn();
        } else if (mIsLoggedIn && !mCustomerProfile.isUserLoggedIn(this)) {
            mIsLoggedIn = false;
            onCarBookingSignOut();
        }
        // Recomputes the button for the new model, and PersistPartialFormData's signed-out flag is
        // reset as it is in onCreate.
        updateBookingButton();
        PersistPartialFormData.setHasSignedOut(false);
        super.onActivityResult(maskedCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Removes both listeners and drops references to views and models. Unsubscribing the composite
     * stops pending details, coupon, nonce and discount responses from reaching a destroyed
     * activity, and the delayed BookNowRevealTask returns early once mBookNowButton is null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeOnGlobalLayoutListener();
        if (mScrollView != null) {
            mScrollView.removeScrollViewEventListener(this);
            mScrollView = null;
        }
        mCarDetailSolution = null;
        mCarsInformationDO = null;
        mCarBookingDataObject = null;
        mSearchResultDetails = null;
        mCarBookingErrorDO = null;
        mBookNowButton = null;
        mBookNowText = null;
        mSeekBar = null;
        mCarSolution = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Looks up the content view again and removes the listener kept in mGlobalLayoutListener, the
     * one most recently installed by updateContentView.
     */
    public void removeOnGlobalLayoutListener() {
        findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Marks the age confirmation in error, then posts the scroll so it runs on a later pass of the
     * main looper, after the current click has been handled.
     */
    private void scrollToAgeButton(CarsTermsAndConditionsFragment carsTermsAndConditionsFragment) {
        if (carsTermsAndConditionsFragment != null) {
            carsTermsAndConditionsFragment.setAgeConfirmedError();
            Handler handler = new Handler();
            handler.post(new ScrollToViewTask(R.id.age_confirm_header));
        } else {
            Logger.e(TAG, "Error: scrollToAgeButton: carsTermsAndConditionsFragment is null");
        }
    }

    private void scrollToCvvField() {
        Handler handler = new Handler();
        handler.post(new ScrollToViewTask(R.id.cars_booking_review_cvv));
    }

    /**
     * Scrolls the details scroll view upward until a view, looked up by id when the task runs,
     * sits far enough below the action bar; it does nothing if the view is absent.
     */
    private class ScrollToViewTask implements Runnable {
        private int viewId;

        public ScrollToViewTask(int id) {
            viewId = id;
        }

        @Override
        public void run() {
            ScrollView scrollView = findViewById(R.id.cars_details_scroll_view);
            View view = findViewById(viewId);
            if (view == null) {
                return;
            }
            // Each pass asks for a 10-pixel upward smooth scroll and re-reads the view's window
            // position. The loop ends once the view's top is at least the action bar height plus
            // the view's own height, or the scroll view cannot scroll further up.
            int[] location = new int[2];
            final int OFFSET_CVV = HwViewUtils.getActionBarHeight(CarsDetailsBookingActivity.this);
            int height = view.getMeasuredHeight();
            view.getLocationInWindow(location);
            // scroll up until the view is below the action bar
            while (location[1] < OFFSET_CVV + height && scrollView.canScrollVertically(-1)) {
                scrollView.smoothScrollBy(0, -10);
                view.getLocationInWindow(location);
            }
        }
    }

    /**
     * Binds the slider; the callback it fires books the car unless shouldAllowClickEvent refuses
     * it. An expired, already applied discount sends the user through the confirmation dialog
     * first.
     */
    private void seekBarInitialization() {
        mSeekBar = findViewById(R.id.slider_to_book);
        mSeekBar.setCallback(() -> {
            if (shouldAllowClickEvent()) {
                if (mShouldShowConfirmBookingDialog) {
                    showConfirmBookingDialog();
                } else {
                    onBookingButtonClicked();
                }
            }
        });
    }

    /**
     * Hides the button for 500 ms after returning from another screen, then BookNowRevealTask
     * shows it again. The slider and the hide flag change only when the button already reads
     * slide-to-book, and nothing happens if the button is not visible.
     */
    private void hideButtonTemporarily() {
        if (mBookNowButton.getVisibility() == View.VISIBLE) {
            mBookNowButton.setVisibility(View.INVISIBLE);
            if (getBookNowText().equals(getResources().getString(R.string.car_slide_to_book))) {
                mHideButtonTemporarily = true;
                mSeekBar.setVisibility(View.INVISIBLE);
            }
            Handler handler = new Handler();
            handler.postDelayed(new BookNowRevealTask(), 500);
        }
    }

    /**
     * Shows the button again after the delay; it returns early if the activity is finishing or
     * onDestroy has nulled the button.
     */
    private class BookNowRevealTask implements Runnable {

        @Override
        public void run() {
            if (isFinishing()) return;
            if (mBookNowButton == null) return;
            mBookNowButton.setVisibility(View.VISIBLE);
            mHideButtonTemporarily = false;
            // Shimmer and the slider's slide-in run only when the text still reads slide-to-book,
            // since updateBookingButton may have changed it in the meantime, and never under
            // Espresso tests.
            if (getBookNowText().equals(getResources().getString(R.string.car_slide_to_book))
                    && !((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
                mBookNowButton.startShimmer();
                mSeekBar.setVisibility(View.VISIBLE);
                // The slider moves in from 50 pixels to the left while fading from invisible to
                // opaque, both over 700 ms; AnimationSet(false) lets each animation keep its own
                // interpolator.
                Animation translate = new TranslateAnimation(-50.0f, 0.0f, 0.0f, 0.0f);
                translate.setDuration(700);
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(700);
                AnimationSet slideAndFade = new AnimationSet(false);
                slideAndFade.addAnimation(translate);
                slideAndFade.addAnimation(animation);
                mSeekBar.startAnimation(slideAndFade);
            }
        }
    }

    /**
     * Finishes without setting a new result, so the results screen receives whatever setResult
     * last stored.
     */
    private void navigateToResultsScreen() {
        finish();
    }

    private String getBookNowText() {
        return mBookNowText.getText().toString();
    }

    private void setBookNowText(int resId) {
        mBookNowText.setText(resId);
    }

    private void resetSeekBarPosition() {
        mSeekBar.setProgress(0);
    }

    /**
     * Public so other code can stop the shimmer; it is safe to call after onDestroy has nulled the
     * button.
     */
    public void stopShimmerForBookNowText() {
        if (mBookNowButton != null) {
            mBookNowButton.stopShimmer();
        }
    }

    /**
     * Sets the button text and click action from the first unmet step, in this order: driver info,
     * payment, CVV, age confirmation, and finally slide-to-book. Every call first stops the
     * shimmer and hides and resets the slider, so only the final state shows it again.
     */
    private void updateBookingButton() {
        if(mCarDetailSolution == null){
            return;
        }
        boolean fullCreditCardData;
        boolean fullTravelerData = true;
        boolean cvvEntered;

        if (shouldCheckCreditCardField()) {
            // The card counts as incomplete when it is China UnionPay and the currency is CAD, the
            // car is a prepaid retail or payment-requiring retail rental, or insurance is
            // selected; an expiration-date error marks any card incomplete. In both cases the CVV
            // is treated as missing too.
            CreditCardDto creditCardDto = mCarBookingDataObject.getPaymentMethod();
            // China UnionPay is not accepted for CAD, prepaid retail, vendors requiring payment or insurance
            if (creditCardDto != null && creditCardDto.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY
                    && (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")
                    || !CarSolution.isOpaqueSolution(mCarSolution) && mCarSolution.isPrepaidRetailRateSolution()
                    || !CarSolution.isOpaqueSolution(mCarSolution)
                    && CarVendorUtil.vendorRequiresPaymentMethod(mCarSolution.getRentalAgencyCode())
                    || mCarBookingDataObject.isInsuranceSelected())
                    || new CreditCardExpirationDateValidator().validate(creditCardDto).hasErrors()) {
                fullCreditCardData = false;
                cvvEntered = false;
            } else {
                // A null card counts as incomplete. With insurance selected the card's address
                // must also pass validation.
                fullCreditCardData = (creditCardDto != null);
                if (mCarBookingDataObject.isInsuranceSelected()) {
                    ResultError creditCardAddressValidator = mCreditCardValidator.validateAddress(creditCardDto, null);
                    if (creditCardAddressValidator.hasErrors()) {
                        fullCreditCardData = false;
                    }
                }
                // The CVV counts only on a complete card with a non-empty code that the security
                // code validator accepts, so a 2-digit code the validator rejects still shows the
                // CVV prompt.
                ResultError securityCodeError = mSecurityCodeValidator.validate(creditCardDto);
                cvvEntered = fullCreditCardData && creditCardDto.getSecurityCode() != null
                        && !creditCardDto.getSecurityCode().isEmpty() && !securityCodeError.hasErrors();
            }
        } else {
            // When no card is needed, both payment checks pass, and the user moves on to the age
            // check.
            fullCreditCardData = true;
            cvvEntered = true;
        }

        mBookNowButton.stopShimmer();
        mSeekBar.setProgress(0);
        mSeekBar.setVisibility(View.GONE);
        final boolean fullCreditCardFields = fullCreditCardData;
        final boolean enteredCVV = cvvEntered;
        // Only a null traveler counts as missing; this method runs no validator on the traveler.
        if(mCarBookingDataObject.getTraveler() == null) {
            fullTravelerData = false;
        }
        final boolean fullTravelerFields = fullTravelerData;

        // May be null before the fragments are built; the age step is then skipped and the
        // slide-to-book state is reached.
        CarsTermsAndConditionsFragment carsTermsAndConditionsFragment = (CarsTermsAndConditionsFragment)
                getSupportFragmentManager().findFragmentByTag(CarsTermsAndConditionsFragment.TAG);
        // Each state's click handler captures the flags computed above, so the driver and payment
        // screens are told whether the other section is already filled.
        if (!fullTravelerFields) {
            setBookNowText(R.string.car_enter_driver_info);
            mBookNowButton.setOnClickListener(v -> {
                if(shouldAllowClickEvent()) {
                    onDriverInfoClicked(fullCreditCardFields);
                }
            });
        } else if (!fullCreditCardFields) {
            setBookNowText(R.string.enter_payment_info);
            mBookNowButton.setOnClickListener(v -> {
                if(shouldAllowClickEvent()) {
                    onPaymentInfoClicked(fullTravelerFields);
                }
            });
        } else if (!enteredCVV) {
            // Tapping shows the CVV error on the field, focuses it, scrolls it into view and opens
            // the keyboard.
            setBookNowText(R.string.enter_cvv_code);
            mBookNowButton.setOnClickListener(v -> {
                if(shouldAllowClickEvent()) {
                    TextView cvvForm = findViewById(R.id.cars_booking_review_cvv);
                    if (cvvForm != null) {
                        cvvForm.setError(ErrorUtils.getErrorStringForErrorCode(CarsDetailsBookingActivity.this, "20030"));
                        cvvForm.requestFocus();
                        scrollToCvvField();
                        showKeyboard(cvvForm);
                    }
                }
            });
        } else if (carsTermsAndConditionsFragment != null && !carsTermsAndConditionsFragment.isAgeConfirmed()) {
            setBookNowText(R.string.car_confirm_your_age);
            mBookNowButton.setOnClickListener(v -> {
                if(shouldAllowClickEvent()) {
                    scrollToAgeButton(carsTermsAndConditionsFragment);
                }
            });
        } else {
            // The button itself has no click action here; booking happens only through the slider
            // callback.
            setBookNowText(R.string.car_slide_to_book);
            mBookNowButton.setOnClickListener(null);
            // While a temporary hide is running, BookNowRevealTask shows the slider when its delay
            // ends, so it is not shown twice.
            if (!mHideButtonTemporarily) {
                if (!((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
                    mBookNowButton.startShimmer();
                    mSeekBar.setVisibility(View.VISIBLE);
                    Animation translate = new TranslateAnimation(-50.0f, 0.0f, 0.0f, 0.0f);
                    translate.setDuration(700);
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(700);
                    AnimationSet slideAndFade = new AnimationSet(false);
                    slideAndFade.addAnimation(translate);
                    slideAndFade.addAnimation(animation);
                    mSeekBar.startAnimation(slideAndFade);
                }
            }
        }
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Card fields are skipped only for a non-opaque car without insurance whose vendor does not
     * require payment, or whose information object is not built yet.
     */
    private boolean shouldCheckCreditCardField() {
        if (!mIsOpaque && !mCarBookingDataObject.isInsuranceSelected()) {
            if (mCarsInformationDO == null || !CarVendorUtil.vendorRequiresPaymentMethod(mCarsInformationDO.getAgencyCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tracks the bottom-nav tap, then opens the traveler screen; its result comes back to
     * onActivityResult under REQUEST_CHECKOUT_ACTIVITY.
     */
    private void onDriverInfoClicked(boolean fullPymtData){
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":bottomnav:traveler");
        Intent intent = getDriverInfoClickedIntent(fullPymtData);
        startActivityForResult(intent, REQUEST_CHECKOUT_ACTIVITY);
    }

    /**
     * Opens the payment screen with a flag telling it whether traveler info is complete.
     */
    private void onPaymentInfoClicked(boolean fullTripData){
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":bottomnav:payment");
        startActivityForResult(getPaymentInfoClickedIntent(fullTripData), REQUEST_PAYMENT_ACTIVITY);
        //Clear text field when user goes to "enter payment" screen
        TextView cvvForm = findViewById(R.id.cars_booking_review_cvv);
        // The CVV is cleared on leaving, because the payment screen may bring back a different
        // card.
        cvvForm.setText("");
        mCvvValue = "";
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // this is called after the cvv text is changed
        mCvvValue = editable.toString();
        // The CVV is also written onto the card when there is one, so updateBookingButton can
        // validate it and switch the button from the CVV prompt to slide-to-book while the user
        // types.
        if(mCarBookingDataObject.getPaymentMethod() != null) {
            mCarBookingDataObject.getPaymentMethod().setSecurityCode(mCvvValue);
        }
        updateBookingButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // no op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // no op
    }

    /**
     * Tracks the promo link and opens the discount dialog with no error and no previous code.
     */
    @Override
    public void onPromoCodeClicked() {
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":bookinginfo:promo");
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
        invokeDiscountDialog(null, null);
    }

    /**
     * Sets the entered code on the booking and validates it locally first; only a passing coupon is
     * sent to the API. A response or error arriving while stopped is parked and handled in onStart.
     */
    @Override
    public void onDialogPositiveClicked(String couponCode) {
        // The code is set on the model before validating, because the validator reads it from
        // there.
        mCarBookingDataObject.setCouponCode(couponCode);
        ResultError couponError = mCouponModelValidator.validate(mCarBookingDataObject);
        if (couponError.hasErrors()) {
            couponError(couponError);
        } else {
            // The coupon request names the selected result through a search result reference and
            // includes driver details taken from the current traveler.
            String selectedResultId = mCarBookingDataObject.getSelectedResultID();
            SearchResultReference ref = DataProcessor.extractSearchResultReference(selectedResultId,
                    Vertical.CAR, PARENT_HW_REF_NUMBER);
            DriverInfo driverInfo = CarDataProcessor.extractDriverInfo(mCarBookingDataObject.getTraveler());

            CouponValidationModel couponRQ = new CouponValidationModel(mDeviceInfo.setVertical(Vertical.CAR));
            couponRQ.setVertical(Vertical.CAR);
            couponRQ.setOAuthToken(UserUtils.getOAuthTokenForUser(this));
            couponRQ.setCustomerId(UserUtils.getCustomerIDForUserDL(this));
            couponRQ.setCoupon(mCarBookingDataObject.getCouponCode());
            couponRQ.setSearchResultReference(ref);
            couponRQ.setDriverInfo(driverInfo);

            DataLayerRequest dataLayerCouponRequest = new DataLayerRequest<>(couponRQ, CouponValidationRS.class,
                    DataStoreRequestType.API);
            dataLayerCouponRequest.setShouldCacheResult(false);
            Observable couponObservable = mDataAccessLayer.read(dataLayerCouponRequest);
            mCompositeSubscription.add(couponObservable.subscribe(new HwSubscriber<CouponValidationRS>() {

                @Override
                public void onHwNext(CouponValidationRS couponValidationRS) {
                    // Applied right away when visible; otherwise parked for onStart, which applies
                    // it the same way.
                    if (!isStopped()) {
                        mCarBookingDataObject.setCoupon(couponValidationRS);
                        dismissProgressDialog();
                        updateReviewFragment();
                    } else {
                        mCouponValidationRS = couponValidationRS;
                    }
                    // The Leanplum event fires for any non-null response, even one parked while
                    // stopped; LOB is "OPAQUE CAR" or "RETAIL CAR" depending on mIsOpaque.
                    if (couponValidationRS != null) {
                        Map<String, String> eventMap = new HashMap<>();
                        if (mIsOpaque) {
                            eventMap.put("LOB", "OPAQUE CAR");
                        } else {
                            eventMap.put("LOB", "RETAIL CAR");
                        }
                        eventMap.put("Discount Code", mCarBookingDataObject.getCouponCode());
                        mHwLeanplum.trackEvent("Promo_Code_Applied", eventMap);
                    }
                }

                @Override
                public void onHwError(DataLayerError couponError) {
                    // A failure reopens the discount dialog through couponError, with the error
                    // and the rejected code.
                    ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(couponError,
                            Vertical.CAR);
                    if (!isStopped()) {
                        dismissProgressDialog();
                        couponError(resultError);
                    } else {
                        mCouponValidationError = resultError;
                    }
                }

                @Override
                public void onHwCompleted() {
                    //No op
                }
            }));
            // The progress dialog is shown after subscribing; both callbacks dismiss it, directly
            // or through onStart.
            showProgressDialog(getString(R.string.car_progress_dialog_applying_coupon), false, null, null);
        }
    }

    /**
     * Removing the code only refreshes the cost fields from the booking model.
     */
    @Override
    public void onRemoveCodeClicked() {
        updateReviewFragment();
    }

    /**
     * Adds the car-specific sign-out, clearing the profile and payment, to the sign-out the
     * superclass performs.
     */
    @Override
    protected void onOptionMenuSignOutAction(String oAuthToken, String customerId) {
        super.onOptionMenuSignOutAction(oAuthToken, customerId);
        onCarBookingSignOut();
    }

    /**
     * Starts the profile fetch; the result reaches onGetCustomerProfile or
     * onGetCustomerProfileError. A signed-in user is never offered account creation.
     */
    public void onCarBookingSignIn() {
        getCustomerProfile(UserUtils.getOAuthTokenForUser(this), UserUtils.getCustomerId(this));
        if (mCarBookingDataObject != null) {
            mCarBookingDataObject.setShouldCreateAccount(false);
        }
    }

    /**
     * Asks for the customer profile, saved travelers and payment cards in one request.
     */
    @Override
    public void getCustomerProfile(String oAuthToken, String customerId) {
        List<ProfileType> profileTypes = new ArrayList<>();
        profileTypes.add(ProfileType.CustomerProfile);
        profileTypes.add(ProfileType.TravelerInfo);
        profileTypes.add(ProfileType.PaymentCard);
        if (!profileTypes.isEmpty()) {
            getCustomerProfile(profileTypes.toArray(new ProfileType[profileTypes.size()]), oAuthToken, customerId);
        } else {
            updateCarBookingReviewAndProfile();
        }
    }

    /**
     * After signing in, the create-account flags are cleared and any pending customer account
     * model is dropped, since the user already has an account.
     */
    @Override
    protected void onSignIn(IResponse result) {
        super.onSignIn(result);
        mCarBookingDataObject.setIsCreateAccountFilledInPaymentFragment(false);
        mCarBookingDataObject.setIsCreateAccountFilledInTravelerFragment(false);

        if (mCarBookingDataObject != null && mCarBookingDataObject.getCustomerAccountModel() != null){
            mCarBookingDataObject.setCustomerAccountModel(null);
            mCarBookingDataObject.setShouldCreateAccount(false);
        }
    }

    @Override
    protected void onGetCustomerProfile(IResponse result) {
        super.onGetCustomerProfile(result);
        updateCarBookingReviewAndProfile();
    }

    /**
     * A failed profile fetch signs the user out locally; an access-token error is remembered for
     * the booking info fragment.
     */
    @Override
    protected void onGetCustomerProfileError(ResultError error) {
        super.onGetCustomerProfileError(error);
        onCarBookingSignOut();
        mIsTokenError = APIUtils.isAccessTokenError(error);
    }

    /**
     * Chooses a traveler and card from the freshly loaded profile, pushes them into the fragment
     * and redraws the button.
     */
    private void updateCarBookingReviewAndProfile() {
        setViewsInSignedInState();
        Traveler traveler;

        // Traveler choice: keep the current one while it is still in the profile; otherwise the
        // first primary traveler, or the first traveler when none is primary.
        if (mCustomerProfile.hasTravelers()) {
            if(mCarBookingDataObject.getTraveler() == null || !mCustomerProfile.containsTraveler(mCarBookingDataObject.getTraveler())) {
                // No traveler selected, or traveler that was selected has been removed - grab primary traveler
                traveler = null;
                List<Traveler> travelerList = mCustomerProfile.getTravelers();
                for (int index = 0; index < travelerList.size(); index++) {
                    if (travelerList.get(index).isPrimary()) {
                        traveler = travelerList.get(index);
                        break;
                    }
                }
                if (traveler == null) {
                    traveler = mCustomerProfile.getTravelers().get(0);
                }
            } else {
                // The selected traveler is still in the profile
                traveler = mCarBookingDataObject.getTraveler();
            }

            // A traveler that fails validation is cleared, which returns the button to the
            // driver-info state. A valid one is marked as not under 25.
            if (!mTravelerValidator.validate(traveler).hasErrors()) {
                traveler.setAgeUnder25(false);
                mCarBookingDataObject.setTraveler(traveler);
                populateDriverInfo();
            } else {
                mCarBookingDataObject.setTraveler(null);
                populateDriverInfo();
            }
        } else {
            mCarBookingDataObject.setTraveler(null);
            populateDriverInfo();
        }

        if (mCustomerProfile.hasPaymentCards()) {
            PaymentMethod paymentMethod;
            // Card choice: keep the current card while the profile still contains it; otherwise
            // the first saved card.
            if ((mCarBookingDataObject.getPaymentMethod() != null && mCustomerProfile.containsPayment(mCarBookingDataObject.getPaymentMethod()))){
                paymentMethod = mCarBookingDataObject.getPaymentMethod();
            } else {
                // Current method no longer in profile or no previous selection - grab the first payment found
                paymentMethod = mCustomerProfile.getPaymentCards().get(0);
            }
            // Some card fields may be left out of validation only when that feature flag is on and
            // insurance is not selected, since insurance needs the full card and address.
            ResultError paymentError = mCreditCardValidator.validate(paymentMethod, LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT && !mCarBookingDataObject.isInsuranceSelected());
            // A card that fails validation is not copied, so the model keeps its previous payment
            // method unchanged.
            if (!paymentError.hasErrors()) {
                mCarBookingDataObject.copyPaymentMethod(paymentMethod);
                populatePaymentInfo();
            }
        } else {
            mCarBookingDataObject.setPaymentMethod(null);
            populatePaymentInfo();
        }
        updateBookingButton();
    }

    /**
     * Clears the profile and the payment method but keeps the traveler, then redraws the traveler
     * and payment views and the button.
     */
    public void onCarBookingSignOut() {
        mCustomerProfile.clearProfile();
        mCarBookingDataObject.setPaymentMethod(null);
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            carsBookingInfoFragment.onCarBookingSignOut();
        }
        populateDriverInfo();
        populatePaymentInfo();
        updateBookingButton();
    }

    /**
     * The traveler screen opens in list mode only for a signed-in user with saved travelers,
     * otherwise in entry mode. It gets the booking model, the payment-complete flag, the
     * information object and, when the fragment exists, both insurance display flags.
     */
    public Intent getDriverInfoClickedIntent(boolean fullPymtData){
        Intent intent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (null != mCustomerProfile && mCustomerProfile.isUserLoggedIn(this)
                && mCustomerProfile.hasTravelers()) {
            intent.putExtra("bookingActivityModeKey", "travelerInfoListMode");
        } else {
            intent.putExtra("bookingActivityModeKey", "travelerInfoEntryMode");
        }
        intent.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        intent.putExtra("paymentInfoIsFilledKey", fullPymtData);

        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            intent.putExtra("carInsuranceInfoIsDisplayedKey", carsBookingInfoFragment.isInsuranceInfoDisplayed());
            intent.putExtra("carInsurancePageDisplayedKey", carsBookingInfoFragment.isInsurancePageDisplayed());
        }
        intent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mCarsInformationDO));
        return intent;
    }

    /**
     * Mirrors the traveler intent for payment: list mode only for a signed-in user with saved
     * cards, plus a flag telling whether traveler info is filled.
     */
    private Intent getPaymentInfoClickedIntent(boolean fullTripData) {
        Intent intent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (mCustomerProfile != null && mCustomerProfile.isUserLoggedIn(this) && mCustomerProfile.hasPaymentCards()) {
            intent.putExtra("bookingActivityModeKey", "paymentListMode");
        } else {
            intent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }
        intent.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        intent.putExtra("travelerInfoIsFilledKey", fullTripData);
        intent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mCarsInformationDO));
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            intent.putExtra("carInsuranceInfoIsDisplayedKey", carsBookingInfoFragment.isInsuranceInfoDisplayed());
            intent.putExtra("carInsurancePageDisplayedKey", carsBookingInfoFragment.isInsurancePageDisplayed());
        }
        return intent;
    }

    /**
     * Opens the payment screen after a token error: code 50007 selects the saved-card list, any
     * other code selects entry mode. The error goes along whenever it has entries.
     */
    private void handlePaymentTokenError(ResultError resultError) {
        Intent intent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (resultError != null && resultError.hasError("50007")) {
            intent.putExtra("bookingActivityModeKey", "paymentListMode");
        } else {
            intent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }
        if (resultError != null && resultError.hasErrors()) {
            intent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, resultError));
        }
        intent.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        boolean travelerInfoFilled = (mCarBookingDataObject.getTraveler() != null);
        intent.putExtra("travelerInfoIsFilledKey", travelerInfoFilled);
        intent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mCarsInformationDO));
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            intent.putExtra("carInsuranceInfoIsDisplayedKey", carsBookingInfoFragment.isInsuranceInfoDisplayed());
            intent.putExtra("carInsurancePageDisplayedKey", carsBookingInfoFragment.isInsurancePageDisplayed());
        }
        startActivityForResult(intent, REQUEST_PAYMENT_ACTIVITY);
    }

    private void startPaymentAcivity(ResultError resultError) {
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":bottomnav:payment");
        Intent intent;
        intent = getPaymentActivityIntent(resultError);
        startActivityForResult(intent, REQUEST_PAYMENT_ACTIVITY);
    }

    /**
     * List mode needs saved cards and no error with entries. The not-accepted path in
     * onDetailsError always passes an error, so it opens in entry mode with the error attached.
     */
    private Intent getPaymentActivityIntent(ResultError resultError) {
        Intent paymentIntent = mActivityHelper.getTravelerPaymentActivityIntent(this);
        if (mCustomerProfile != null &&
                mCustomerProfile.getPaymentCards() != null &&
                mCustomerProfile.getPaymentCards().size() != 0 &&
                ((resultError == null) || (!resultError.hasErrors()))) {
            paymentIntent.putExtra("bookingActivityModeKey", "paymentListMode");
        } else {
            paymentIntent.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }
        if (resultError != null && resultError.hasErrors()) {
            paymentIntent.putExtra("paymentErrorKey", Parcels.wrap(ResultError.class, resultError));
        }
        paymentIntent.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        boolean travelerInfoFilled = (mCarBookingDataObject.getTraveler() != null);
        paymentIntent.putExtra("travelerInfoIsFilledKey", travelerInfoFilled);
        paymentIntent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mCarsInformationDO));
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            paymentIntent.putExtra("carInsuranceInfoIsDisplayedKey", carsBookingInfoFragment.isInsuranceInfoDisplayed());
            paymentIntent.putExtra("carInsurancePageDisplayedKey", carsBookingInfoFragment.isInsurancePageDisplayed());
        }
        return paymentIntent;
    }

    /**
     * Runs when the slider completes. It checks the terms and the opaque-card CVV and expiry, then
     * starts pre-confirmation with the booking model, the information object and the search model;
     * a failed check resets the slider instead.
     */
    private void onBookingButtonClicked() {
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":swipenav:booknow");

        CreditCardDto creditCardDto = mCarBookingDataObject.getPaymentMethod();
        // Saving is turned off for a card that already exists, and the user's choice is kept so
        // onActivityResult can restore it after a booking error.
        if (creditCardDto != null && creditCardDto.isExisting()) {
            mPreviousStateShouldSavePaymentInfo = mCarBookingDataObject.getShouldSavePaymentInfo();
            mCarBookingDataObject.setShouldSavePaymentInfo(false);
        }

        // The payment type is tracked as "credit" or "credit-scan", then "|", then the lower-cased
        // card type name.
        if (creditCardDto != null && creditCardDto.getCardType() != null) {
            mTrackingHelper.setEvar(this
                    , 2
                    , (mCardIOScanResult ? "credit-scan" :
                    "credit") + "|" + creditCardDto.getCardType().name().toLowerCase(Locale.getDefault()));
        }

        // Without the terms fragment, or with age unconfirmed, nothing else happens; the
        // unconfirmed case also marks the age field in error.
        CarsTermsAndConditionsFragment carsTermsAndConditionsFragment = (CarsTermsAndConditionsFragment)
                getSupportFragmentManager().findFragmentByTag(CarsTermsAndConditionsFragment.TAG);
        if (carsTermsAndConditionsFragment == null) {
            return;
        }

        if (!carsTermsAndConditionsFragment.isAgeConfirmed()) {
            carsTermsAndConditionsFragment.setAgeConfirmedError();
            return;
        }

        if (mCarBookingDataObject == null) {
            return;
        }

        boolean paymentMethodValid = true;
        // CVV and expiry are checked here only for opaque bookings that have a card. The CVV typed
        // on this screen is copied onto the card before validating.
        if (mIsOpaque && mCarBookingDataObject.getPaymentMethod() != null) {
            final TextView cvvForm = findViewById(R.id.cars_booking_review_cvv);
            if (creditCardDto == null) {
                cvvForm.setText("");
                mCvvValue = "";
            } else {
                creditCardDto.setSecurityCode(mCvvValue);
            }
            ResultError securityCodeErrors = mSecurityCodeValidator.validate(creditCardDto);
            if (securityCodeErrors.hasErrors()) {
                paymentMethodValid = false;
                // Only the two codes handled here put text on the CVV field; the field is scrolled
                // into view and focused whenever the code has errors.
                for (HwError error : securityCodeErrors.getErrors()) {
                    String code = error.getErrorCode();
                    if (code.equalsIgnoreCase("20030")) {
                        cvvForm.setError(ErrorUtils.getErrorStringForErrorCode(this, code));
                    } else if (code.equalsIgnoreCase("20031")) {
                        cvvForm.setError(ErrorUtils.getErrorStringForErrorCode(this, code));
                    }
                }
                scrollToCvvField();
                cvvForm.requestFocus();
            } else {
                // The expiry is checked only after the CVV passes, so at most one of the two
                // problems is reported per attempt.
                ResultError expResultError = new CreditCardExpirationDateValidator().validate(mCarBookingDataObject.getPaymentMethod());
                if (expResultError.hasErrors()) {
                    paymentMethodValid = false;
                    HwAlertDialogFragment.newInstance(this, R.string.error, getString(R.string.check_expiration_date),
                            getString(R.string.dialog_close), null, null)
                            .show(getSupportFragmentManager(), "dialog");
                }
            }
        }

        // Stopping the shimmer and resetting progress snaps the slider back, so the user can slide
        // again after fixing the card.
        if (!paymentMethodValid) {
            mBookNowButton.stopShimmer();
            mSeekBar.setProgress(0);
        } else {
            // Continuing to pre-confirmation records that the deposit terms were accepted.
            mCarBookingDataObject.setAcceptedDepositTerms(true);
            // remove payment method that would otherwise be set but for the feature that allows us to book without payment
            if (!mIsOpaque) {
                if (!mCarBookingDataObject.isInsuranceSelected()) {
                    if (mCarBookingDataObject.getPaymentMethod() != null) {
                        // A retail booking without insurance at a vendor that needs no payment
                        // drops its card, so it is booked without payment.
                        if(!CarVendorUtil.vendorRequiresPaymentMethod(mCarsInformationDO.getAgencyCode())) {
                            mCarBookingDataObject.setPaymentMethod(null);
                        }
                    }
                }
            }

            Intent carsDetailsIntent = mActivityHelper.getCarsPreConfirmationActivityIntent(this);

            Bundle bundle = new Bundle();
            bundle.putParcelable("Cars_Detail_Booking_Object_Key", Parcels.wrap(mCarBookingDataObject));
            bundle.putParcelable("Cars_Confirmation_Information_Key", Parcels.wrap(mCarsInformationDO));
            // The search model is unwrapped from the launch intent again instead of reusing
            // mCarSearchModel.
            CarSearchModel carSearchModel = Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchModel"));
            bundle.putParcelable("carSearchModel", Parcels.wrap(carSearchModel));
            carsDetailsIntent.putExtras(bundle);

            // A booking error from this screen comes back through onActivityResult and is shown in
            // onPostResume.
            startActivityForResult(carsDetailsIntent, REQUEST_PRE_CONFIRMATION_ACTIVITY);
        }
    }


    /**
     * Recomputes the cost fields from the model the fragment already holds; this assumes the
     * booking info fragment exists.
     */
    private void updateReviewFragment(String code, ResultError error) {
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        carsBookingInfoFragment.updateCostFields();
    }

    private void updateReviewFragment() {
        updateReviewFragment(null, null);
    }

    /**
     * Reopens the discount dialog with the error and the rejected code before the coupon is
     * invalidated; the dialog's arguments take the model in its state at that moment.
     */
    public void couponError(ResultError error) {
        invokeDiscountDialog(error, mCarBookingDataObject.getCouponCode());
        String previousCode = mCarBookingDataObject.getCouponCode();
        mCarBookingDataObject.invalidateCoupon();
        updateReviewFragment(previousCode, error);
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
    }

    /**
     * Both back paths finish without a new result; the tracking label tells the toolbar arrow from
     * the system back key.
     */
    @Override
    public boolean onFenlarioBackClicked() {
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":topnav:back");
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        mTrackingHelper.setEvar(this
                , 12
                , getOmnitureAppState() + ":androidnav:back");
        navigateToResultsScreen();
    }

    /**
     * Toggling the age confirmation can move the button between the age prompt and slide-to-book.
     */
    @Override
    public void onAgeToggleEvent() {
        updateBookingButton();
    }

    /**
     * Shows the coupon dialog with the current booking model. The error and previous code are
     * added only when reopening after a failure.
     */
    private void invokeDiscountDialog(ResultError error, String previousCode) {
        CarsDetailsBookingDiscountDialog carsDetailsBookingDiscountDialog = new CarsDetailsBookingDiscountDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        if (error != null) {
            bundle.putSerializable("ResultError", error);
            bundle.putString("PreviousCode", previousCode);
        }
        carsDetailsBookingDiscountDialog.setArguments(bundle);
        carsDetailsBookingDiscountDialog.show(getSupportFragmentManager(), "CarsBookingDiscountDialog");
    }

    /**
     * Positive button of dialogs that use this activity as listener, such as the generic details
     * error; it leaves the screen.
     */
    @Override
    public void onPositiveButtonClicked() {
        navigateToResultsScreen();
    }

    @Override
    public void onNegativeButtonClicked() {
        // no op

    }

    @Override
    public void onDialogCanceled() {
        // no op
    }

    /**
     * Reports a price change against the selected result's earlier daily rate, both to the results
     * screen and as a snackbar.
     */
    protected void populatePriceChangeMessaging() {
        CarDetailSolution carDetailSolution = mCarDetailSolution;
        SummaryOfCharges summary = carDetailSolution.getCarSummaryOfCharges();
        // A previous price of zero means none was recorded, see requestCarDetailsData, so nothing
        // is reported. The rates are compared as exact floats.
        if(carDetailSolution.getPreviousPrice() > 0 && summary.getDailyRate() != carDetailSolution.getPreviousPrice()){
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The selected solution is updated from the detail solution and keeps its result id;
            // together with the list index, this lets the results screen update the matching
            // entry.
            bundle.putInt("selectCarIndex", mSelectedCarIndex);
            mCarSolution.updatePrice(carDetailSolution);
            mCarSolution.setResultID(mSelectedCarSolutionId);
            bundle.putParcelable("selectCarSolution", Parcels.wrap(mCarSolution));
            data.putExtras(bundle);
            setResult(ICarResultsNavController.RESULT_DETAIL_PRICE_CHANGED, data);
            float previousPrice = carDetailSolution.getPreviousPrice();
            float currentPrice = summary.getDailyRate();
            String description;
            IHWDefaultSnackBar.AlertType mAlertType = IHWDefaultSnackBar.AlertType.INFORMATION;
            // Price up shows both formatted amounts as information, for example 42.00 then 45.50;
            // price down shows a fixed message with the success style.
            if(currentPrice > previousPrice){
                description = String.format(getString(R.string.car_details_price_up_message),
                        LocaleUtils.getFormattedCurrency(previousPrice), LocaleUtils.getFormattedCurrency(currentPrice));
            } else {
                description = getString(R.string.car_details_price_down_message);
                mAlertType = IHWDefaultSnackBar.AlertType.SUCCESS;
            }
            final IHWDefaultSnackBar.AlertType alertType = mAlertType;
            final String finalDescription = description;
            // The snackbar waits for the container's next layout pass and removes its listener
            // inside the callback, so it shows once.
            mViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getActivity() == null) {
                            return;
                        }
                        IHWDefaultSnackBar snackBarNotification = mNotificationManager
                                .createSnackBarNotification(mViewContainer.getContext(),
                                        IHWDefaultSnackBar.SnackBarType.DEFAULT, alertType);
                        snackBarNotification.setContainer(mViewContainer);
                        snackBarNotification.setDescription(finalDescription);
                        mNotificationManager.showNotification(snackBarNotification);
                        mViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        }
    }

    @Override
    public void showCancelSheet(final long hotelItineraryId,
                                final String fenlarioReference,
                                final Date checkInDate,
                                final Date checkoutDate,
                                final float amountPaid,
                                final String currencyCode,
                                final boolean cancelable,
                                final String cancellationUnavailableMessage,
                                final boolean isLuxuryTaxRefundCandidate) {
        // no op
    }

    @Override
    public void createComponent() {
        DaggerCarDetailsBookingActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public IHwEvent<HwEventArgs> getAgencyPhoneNumberTapped() {
        return agencyPhoneNumberTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAgencyAddressTapped() {
        return agencyAddressTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddToCalendarTapped() {
        return addToCalendarTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddInsuranceTapped() {
        return addInsuranceTapped;
    }

    /**
     * These ICarsDetailsBookingActivity methods return fixed values here.
     */
    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    @Override
    public boolean checkCancelProcessingUI() {
        return false;
    }

    @Override
    public void omnitureOnScreenRender() {
        // no op
    }

    /**
     * These package-level accessors return the live field references, so changes made through them
     * affect the activity's state.
     */
    CarBookingDataObject getCarBookingDataObject() {
        return mCarBookingDataObject;
    }

    CarsInformationDataObject getCarsInformationDO() {
        return mCarsInformationDO;
    }

    BookingErrorDataObject getCarBookingErrorDO() {
        return mCarBookingErrorDO;
    }

    void setTravelerInfo(Traveler traveler) {
        mCarBookingDataObject.setTraveler(traveler);
    }

    CarDetailSolution getCarDetailSolution() {
        return mCarDetailSolution;
    }

    public CarSearchResultDetails getSearchResultDetails() {
        return mSearchResultDetails;
    }

    private CarsInformationFragment getCarsInformationFragment() {
        return (CarsInformationFragment) getSupportFragmentManager().findFragmentByTag(CarsInformationFragment.TAG);
    }

    /**
     * Null until startFragmentsForDetailsBooking has run; most callers check for that.
     */
    private CarsBookingInfoFragment getCarsBookingInfoFragment() {
        return (CarsBookingInfoFragment) getSupportFragmentManager().findFragmentByTag(CarsBookingInfoFragment.TAG);
    }

    /**
     * Replaces the information, trip summary, booking info and terms fragments in one transaction,
     * each tagged so later lookups by tag can find it.
     */
    @SuppressLint("CommitTransaction")
    protected void startFragmentsForDetailsBooking(CarsInformationDataObject carsInformationDO) {
        // add car information fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CarsInformationFragment carsInformationFragment = new CarsInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_information_data_object_key", Parcels.wrap(carsInformationDO));
        bundle.putInt("car_detail_state_key", 1);
        carsInformationFragment.setArguments(bundle);
        // Replacing by container keeps one fragment per slot if this method runs again.
        transaction.replace(R.id.cars_information_container, carsInformationFragment, CarsInformationFragment.TAG);

        // add car trip summary fragment
        CarsTripSummaryFragment tripSummaryFragment = initializeCarsTripSummaryFragment(carsInformationDO);
        transaction.replace(R.id.cars_trip_summary_container, tripSummaryFragment, CarsTripSummaryFragment.TAG);

        // add car booking info fragment
        CarsBookingInfoFragment carsBookingInfoFragment = new CarsBookingInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("CarInformationDataObject", Parcels.wrap(carsInformationDO));
        args.putParcelable(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mCarBookingDataObject));
        carsBookingInfoFragment.setArguments(args);
        transaction.replace(R.id.cars_booking_info_container, carsBookingInfoFragment, CarsBookingInfoFragment.TAG);

        // add car terms and conditions fragment
        CarsTermsAndConditionsFragment carsTermsAndConditionFragment = new CarsTermsAndConditionsFragment();
        Bundle termsAndConditionsBundle = new Bundle();
        termsAndConditionsBundle.putParcelable("car_travel_advisory_key",
                Parcels.wrap(CarTravelerAdvisory.class, carsInformationDO.getCarTravelerAdvisory()));
        // The terms fragment gets the opaque flag that onDetailsResultReceived worked out,
        // including prepaid retail.
        termsAndConditionsBundle.putBoolean("car_is_opaque_key", mIsOpaque);
        carsTermsAndConditionFragment.setArguments(termsAndConditionsBundle);
        transaction.replace(R.id.cars_terms_and_conditions_container, carsTermsAndConditionFragment, CarsTermsAndConditionsFragment.TAG);
        transaction.commit();
        // Running the pending transaction now makes the fragments findable by tag at once, which
        // the refresh below and the updateBookingButton call that follows depend on.
        getSupportFragmentManager().executePendingTransactions();

        // Applies a booking model that another screen returned before the fragments existed.
        if (mWasOnActivityResultCalled) {
            updateCarsBookingInfoFragment(getCarsBookingInfoFragment());
        }
        // Passes on the access-token state from the last profile error.
        carsBookingInfoFragment.setIsTokenError(tokenError(mIsTokenError));
    }

    /**
     * The trip summary gets the information object and a false value for the highlighted-location
     * key.
     */
    private CarsTripSummaryFragment initializeCarsTripSummaryFragment(CarsInformationDataObject carExtraDataObject) {
        CarsTripSummaryFragment tripSummaryFragment = new CarsTripSummaryFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("car_information_data_object_key", Parcels.wrap(carExtraDataObject));
        bundle.putBoolean("car_information_highlighted_location_key", false);
        tripSummaryFragment.setArguments(bundle);
        return tripSummaryFragment;
    }

    /**
     * Both populate methods push the current model into the fragment before redrawing their
     * section, and do nothing without the fragment.
     */
    private void populateDriverInfo() {
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            carsBookingInfoFragment.updateBookingDataObject(mCarBookingDataObject);
            carsBookingInfoFragment.setTravelerInfoView();
        }
    }

    private void populatePaymentInfo() {
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (carsBookingInfoFragment != null) {
            carsBookingInfoFragment.updateBookingDataObject(mCarBookingDataObject);
            carsBookingInfoFragment.setPaymentInfoView();
        }
    }

    /**
     * Forwards the signed-in layout to the booking info fragment when it exists.
     */
    private void setViewsInSignedInState() {
        CarsBookingInfoFragment carsBookingInfoFragment = getCarsBookingInfoFragment();
        if (null != carsBookingInfoFragment) {
            carsBookingInfoFragment.setViewsInSignedInState();
        }
    }

    /**
     * Turns the details response into the screen state: insurance text and cost, the opaque flag,
     * the information object, tracking, price-change and discount UI, and finally the fragments
     * and the button. Only the first detail solution, first car info and first rental agency are
     * used.
     */
    protected void onDetailsResultReceived(CarSearchDetailsRS carSearchDetailsRS) {
        boolean isPrepaidRetail = false;

        // Counts calendar days inclusively; every detail solution's insurance total is this count
        // times the per-day cost.
        int dateDiff = getInsuranceCalendarDays(mCarSearchModel.getPickUpDate(), mCarSearchModel.getDropOffDate());
        for (CarDetailSolution carDetailSolution : carSearchDetailsRS.getSearchResultDetails().getDetailSolutionList()) {
            Insurance mInsurance = carDetailSolution.getInsurance();
            if (mInsurance != null) {
                TypedValue cost = new TypedValue();
                // The per-day cost comes from a float dimension resource; for example a value of
                // 10 over 4 days gives a total of 40.
                getResources().getValue(R.dimen.insurance_cost_per_day, cost, true);
                mInsurance.setCostPerDay(cost.getFloat());
                mInsurance.setOptionsCopy(getString(R.string.insurance_options_copy));
                mInsurance.setTotalCost(dateDiff * mInsurance.getCostPerDay());
                mInsurance.setDescriptionCopy(getString(R.string.insurance_description_copy));
                mInsurance.setPolicyDetailsLink(getString(R.string.insurance_policy_details_link));
                mInsurance.setInfoMessageLinkCopy(getString(R.string.insurance_info_message_link_copy));
                mInsurance.setInfoMessageLink(getString(R.string.insurance_info_message_link));
                mInsurance.setPolicyDetailsCopy(getString(R.string.insurance_policy_details_copy));
                mInsurance.setPolicyLinkCopy(getString(R.string.insurance_policy_link_copy));
            }
        }

        // The progress dialog shown in onCreate is dismissed first.
        dismissProgressDialog();
        mSearchResultDetails = carSearchDetailsRS.getSearchResultDetails();
        CarInfo carInfo = carSearchDetailsRS.getMetadata().getCarInfoMetaData().getCarInfoList().get(0);
        mCarDetailSolution = mSearchResultDetails.getDetailSolutionList().get(0);
        isPrepaidRetail = mCarDetailSolution.isPrepaidRetailRateSolution();
        // Prepaid retail counts as opaque for this screen even when the solution itself is not
        // opaque.
        mIsOpaque = isPrepaidRetail ? true : CarSolution.isOpaqueSolution(mCarDetailSolution);
        CarSearchCriteria carSearchCriteria = mSearchResultDetails.getCarSearchCriteria();
        CarsInformationDataObject.Builder carsInformationDOBuilder = new CarsInformationDataObject.Builder();

        RentalAgencies rentalAgency = null;
        // Agency logo, name and code are used for retail and prepaid retail; pure opaque rentals
        // keep rentalAgency null, so the tracking below gets an empty pickup location.
        if (!mIsOpaque) {
            rentalAgency = carSearchDetailsRS.getMetadata().getRentalAgencyMetaData().getRentalAgencies().get(0);
            carsInformationDOBuilder.withAgencyLogoUrl(rentalAgency.getAgencyLogoURL());
            carsInformationDOBuilder.withAgencyName(rentalAgency.getName().toLowerCase(Locale.getDefault()));
            carsInformationDOBuilder.withAgencyCode(rentalAgency.getCode());
            setOmnitureAppMode("retail");
        } else {
            setOmnitureAppMode("opaque");
            if (isPrepaidRetail) {
                rentalAgency = carSearchDetailsRS.getMetadata().getRentalAgencyMetaData().getRentalAgencies().get(0);
                carsInformationDOBuilder.withAgencyLogoUrl(rentalAgency.getAgencyLogoURL());
                carsInformationDOBuilder.withAgencyName(rentalAgency.getName().toLowerCase(Locale.getDefault()));
                carsInformationDOBuilder.withAgencyCode(rentalAgency.getCode());
            }
        }

        String vendorCategory = mCarDetailSolution.getVendorCategory();
        List<VendorGroup> vendorGroups = carSearchDetailsRS.getMetadata().getVendorGroups();
        // Vendor codes from the resource array; only vendors on this list are passed to the
        // information object.
        HashSet<String> hotrateCarVendorCodes = new HashSet<>(Arrays.asList(getResources().getStringArray(R.array.hotrate_car_vendor_codes)));
        // LinkedHashSet drops repeated codes and keeps the order in which they appear in the
        // group.
        LinkedHashSet<String> hotrateCarVendors = new LinkedHashSet<>();
        // this ensures if for some reason if there is no vendor category,
        // no hotrate vendors will also be passed
        if (vendorCategory != null && vendorGroups != null && !vendorGroups.isEmpty()) {
            // PREMIUM always maps to its category; VALUE needs more than one group and NONE more
            // than two. Otherwise the id stays 0 and a group with category 0 is matched.
            int categoryID = 0;
            if (vendorCategory.equalsIgnoreCase(CarSolution.CarVendorCategoryType.PREMIUM.toString())) {
                categoryID = CarSolution.CarVendorCategoryType.PREMIUM.value;
            } else if (vendorCategory.equalsIgnoreCase(CarSolution.CarVendorCategoryType.VALUE.toString()) && vendorGroups.size() > 1) {
                categoryID = CarSolution.CarVendorCategoryType.VALUE.value;
            } else if (vendorCategory.equalsIgnoreCase(CarSolution.CarVendorCategoryType.NONE.toString()) && vendorGroups.size() > 2) {
                categoryID = CarSolution.CarVendorCategoryType.NONE.value;
            }
            for (VendorGroup vendorGroup : vendorGroups) {
                if (vendorGroup.getCategory() == categoryID) {
                    for (String vendorCode : vendorGroup.getVendors()) {
                        if (hotrateCarVendorCodes.contains(vendorCode)) {
                            hotrateCarVendors.add(vendorCode);
                        }
                    }
                    // Only the first group with the matching category is used.
                    break;
                }
            }
        }


        // Counts are summed and shown as text; for example 4 adults plus 1 child gives "5".
        int totalPersons = carInfo.getSeating().getNumberOfAdults() + carInfo.getSeating().getNumberOfChildren();
        int totalCargo = carInfo.getCargo().getLargeSuitcaseCount() + carInfo.getCargo().getSmallSuitcaseCount();
        carsInformationDOBuilder.withCarTypeName(carInfo.getCarTypeName(this))
                .withCarTypeCode(carInfo.getCarTypeCode())
                .withCarModels(carInfo.getModels())
                .withCarTypeImageUrl(carInfo.getCarTypeImageUrls().getSmallImageUrl())
                .withPassengerCount(String.valueOf(totalPersons))
                .withCargoCount(String.valueOf(totalCargo))
                .withDailyRate(mCarDetailSolution.getCarSummaryOfCharges().getDailyRate())
                .withDailyRate2(mCarDetailSolution.getCarSummaryOfCharges().getDailyRate2())
                .withCaCarPriceDisplayEnabled(mCarDetailSolution.getCarSummaryOfCharges().isCaCarPriceDisplayEnabled())
                .withStrikeThruPrice(mCarDetailSolution.getCarSummaryOfCharges().getStrikeThruPrice())
                .withMileageDescription(mCarDetailSolution.getMileageDescription())
                .withPickupDescription(mCarDetailSolution.getPickupLocation().getDescription())
                .withOpacityCode(mCarDetailSolution.getOpacityCode())
                .withCarTravelerAdvisory(mCarDetailSolution.getCarTravelAdvisory())
                .withInsurance(mCarDetailSolution.getInsurance())
                .withSubtotalPrice(mCarDetailSolution.getCarSummaryOfCharges().getSubTotal())
                .withTaxesAndFees(mCarDetailSolution.getCarSummaryOfCharges().getTaxesAndFees())
                .withRentalDays(mCarDetailSolution.getRentalDays())
                .withCarSolutionType(mCarSolution.getSolutionType())
                .withPickupDistance(mCarSolution.getPickupLocation().getDistanceFromAddress())
                .withDropoffDistance(mCarSolution.getDropoffLocation().getDistanceFromAddress())
                .withOriginSearchLocationType(carSearchCriteria.getOriginSearchLocationType())
                .withDestinationSearchLocationType(carSearchCriteria.getDestinationSearchLocationType())
                .withOneWay(mCarSearchModel.isOneWay())
                .withVendorCategory(mCarDetailSolution.getVendorCategory())
                .withHotrateVendorCategoryList(hotrateCarVendors);
        // When a discount was applied, the information object shows the total after the discount
        // along with the discount amount; otherwise the plain total.
        float discountAmountApplied = mCarDetailSolution.getCarSummaryOfCharges().getDiscountAmountApplied();
        if (discountAmountApplied > 0.0f) {
            carsInformationDOBuilder.withTotalPrice(mCarDetailSolution.getCarSummaryOfCharges().getTotalAfterDiscount());
            carsInformationDOBuilder.withDiscountAmount(discountAmountApplied);
        } else {
            carsInformationDOBuilder.withTotalPrice(mCarDetailSolution.getCarSummaryOfCharges().getTotal());
        }
        // Adds the pickup and drop-off summary lines before the object is built.
        buildTripSummaryList(carsInformationDOBuilder, carSearchCriteria);

        // The detail solution is set on the booking model and the object is built here, because
        // sendTealiumEvent and the fragments read both.
        mCarBookingDataObject.setSelectedSolution(mCarDetailSolution);
        mCarsInformationDO = carsInformationDOBuilder.build();
        String pickupLocation = rentalAgency != null ? rentalAgency.getName() : "";
        mTuneTracking.checkoutInitiatedEvent(pickupLocation, carInfo.getCarTypeCode(),
                mCarSearchModel.getPickUpDate(), mCarSearchModel.getDropOffDate(), Vertical.CAR, mCarDetailSolution);
        leanplumDetailsTracking(carSearchDetailsRS.getMetadata(), mIsOpaque);
        sendTealiumEvent();
        // The price check runs before the fragments are added; its snackbar waits for the next
        // layout pass anyway.
        populatePriceChangeMessaging();

        // Set only when requestCarDetailsData kept an eligible opaque code.
        if (mDiscountCodeDTO != null) {
            createDiscountUI(mDiscountCodeDTO);
        }

        // Fragment work and the button update go to the main thread.
        this.runOnUiThread(() -> {
            startFragmentsForDetailsBooking(mCarsInformationDO);
            updateBookingButton();
        });
        // Pairs with the busy state set in onCreate.
        setIdlingResourceIdleState(true);
    }

    /**
     * Advances the Leanplum state to the opaque or retail billing step.
     */
    private void leanplumDetailsTracking(CarSearchMetadata metadata, boolean isOpaque) {
        if (isOpaque) {
            mHwLeanplum.advanceState("Billing_OpaqueCar");
        } else {
            mHwLeanplum.advanceState("Billing_RetailCar");
        }
    }

    /**
     * Sends the billing event to Tealium with car, price, trip, customer and location data.
     */
    private void sendTealiumEvent() {
        int dta = DateTimeFormatUtils.getDTA(mCarSearchModel.getPickUpDate());
        String couponCode = mCarBookingDataObject.getCouponCode();
        // The coupon code is used when set; otherwise the stored discount code.
        if (TextUtils.isEmpty(couponCode)) {
            couponCode = mCarBookingDataObject.getDiscountCode();
        }
        String customerId = mDeviceInfo.getCustomerId();
        // A customer id under 3 characters falls back to the logged-off customer id.
        if (customerId == null || customerId.length() < 3) {
            customerId = mDeviceInfo.getLoggedOffCustomerId();
        }
        // fall back to the search location when the agency addresses are unknown
        Address pickupAddress = mCarsInformationDO.getAgencyPickupAddress();
        // Addresses missing from the information object are rebuilt from the search location's
        // analytics city, state and country, when the search location has them.
        CarSearchRSLocation location = mSearchResultDetails.getCarSearchCriteria().getLocation();
        if (pickupAddress == null && location != null && location.getOrigin() != null
                && location.getOrigin().getAnalytics() != null) {
            CarSearchRSLocation.Analytics analytics = location.getOrigin().getAnalytics();
            pickupAddress = new Address();
            pickupAddress.setCity(analytics.getCityName());
            pickupAddress.setState(analytics.getStateCode());
            pickupAddress.setCountry(analytics.getCountryCode());
        }
        Address dropoffAddress = mCarsInformationDO.getAgencyDropoffAddress();
        if (dropoffAddress == null && location != null && location.getDestination() != null
                && location.getDestination().getAnalytics() != null) {
            CarSearchRSLocation.Analytics analytics = location.getDestination().getAnalytics();
            dropoffAddress = new Address();
            dropoffAddress.setCity(analytics.getCityName());
            dropoffAddress.setState(analytics.getStateCode());
            dropoffAddress.setCountry(analytics.getCountryCode());
        }
        String startDate = mSearchResultDetails.getCarSearchCriteria().getStartAndEndDate().getStartDate();
        String endDate = mSearchResultDetails.getCarSearchCriteria().getStartAndEndDate().getEndDate();
        CarSummaryOfCharges summaryOfCharges = mCarDetailSolution.getCarSummaryOfCharges();
        String email = UserUtils.getEmail(this, mCustomerProfile);
        // Start and end times are reduced to their date part in yyyy-MM-dd form.
        String pickupDay = DateTimeFormatUtils.getFormattedDate(startDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        String dropoffDay = DateTimeFormatUtils.getFormattedDate(endDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        TealiumDataBuilder tealiumDataBuilder = new TealiumDataBuilder();
        TealiumDataBuilder dataBuilder = tealiumDataBuilder.clientid(mDeviceInfo.getDeviceId()).customerid(customerId)
                .carType(mCarsInformationDO.getCarTypeName()).reservation_sippcode(mCarsInformationDO.getCarTypeCode())
                .pickupAirport(mCarDetailSolution.getPickupLocation().getAirportCode())
                .dropoffAirport(mCarDetailSolution.getDropoffLocation().getAirportCode())
                .dailyPrice(mCarsInformationDO.getDailyRate()).dropoffTime(endDate).dta(dta).pickupTime(startDate)
                .pickupTimeyyyymmdd(pickupDay).dropoffTimeyyyymmdd(dropoffDay);
        // The category joins the vertical name, "-" and the one-way or round-trip string.
        String category = Vertical.CAR.getName() + "-"
                + getString(mCarSearchModel.isOneWay() ? R.string.one_way : R.string.round_trip);
        dataBuilder.ccat(category).ccat2(mCarsInformationDO.getCarTypeName())
                .cprice(mCarsInformationDO.getDailyRate()).cpromo(couponCode).cquan(mCarsInformationDO.getRentalDays())
                .tripType(getString(mCarSearchModel.isOneWay() ? R.string.one_way : R.string.round_trip))
                .tripduration(mCarsInformationDO.getRentalDays()).email(email).email_google_sha256(email)
                .email_sha256(email).search_verticaltypequoted("Car")
                .search_productdisplaytype(CarSolution.isOpaqueSolution(mCarDetailSolution) ? "Opaque" : "Retail")
                .user_loginStatus(mDeviceInfo.getCustomerId()).vendor(mCarsInformationDO.getAgencyName())
                .ccurrency(summaryOfCharges.getLocalCurrencyCode()).csubtotal(summaryOfCharges.getSubTotal())
                .ctax(summaryOfCharges.getTaxesAndFees()).ctotal(summaryOfCharges.getTotal());
        // Location fields are added only when the address has a city; pickup city and state are
        // joined with ", ".
        if (pickupAddress != null && pickupAddress.getCity() != null) {
            tealiumDataBuilder.city(pickupAddress.getCity()).ccity(pickupAddress.getCity())
                    .ccountry(pickupAddress.getCountry()).country(pickupAddress.getCountry())
                    .pickupCityState(pickupAddress.getCity() + ", " + pickupAddress.getState())
                    .pickupCity(pickupAddress.getCity()).pickupCountry(pickupAddress.getCountry())
                    .pickupState(pickupAddress.getState());
        }
        if (dropoffAddress != null && dropoffAddress.getCity() != null) {
            tealiumDataBuilder.dropoffCityState(dropoffAddress.getCity() + ", " + dropoffAddress.getState())
                    .dropoffCity(dropoffAddress.getCity()).dropoffCountry(dropoffAddress.getCountry())
                    .dropoffState(dropoffAddress.getState());
        }
        mTealiumHelper.trackEvent(mTealiumHelper.getCar_Billing_EVENT(), tealiumDataBuilder.build());
    }

    /**
     * Counts the calendar days from pickup to drop-off, both ends included.
     */
    public int getInsuranceCalendarDays(Date pickUpDate, Date dropOffDate) {
        // setHours changes the Date objects it is given, and sets the hour in the default time
        // zone while keeping the minutes.
        dropOffDate.setHours(0);
        pickUpDate.setHours(0);
        // Rounding absorbs leftover minutes and any shift from daylight saving. Pickup at 10:30
        // becomes 00:30 and drop-off three days later at 14:00 becomes 00:00; the gap is three
        // days minus 30 minutes, about 2.98 days, which rounds to 3, and adding 1 gives 4.
        return (int) Math.round((dropOffDate.getTime() - pickUpDate.getTime()) / (double) (1000 * 60 * 60 * 24)) + 1;
    }

    /**
     * Adds pickup and drop-off summary items, each an address line followed by the date
     * reformatted from the API format to the print format.
     */
    private void buildTripSummaryList(CarsInformationDataObject.Builder builder, CarSearchCriteria carSearchCriteria) {

        DateFormat apiDateFormat = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
        DateFormat printDateFormat = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);
        try {
            // Pick-Up
            String[] addresses = CarViewUtils.getAddressesForCarSolution(mCarDetailSolution, mCarBookingDataObject.getAirportInfoMetadataMap(), true);
            builder.withTripSummaryItem(getString(R.string.car_trip_summary_section_pickup_text), addresses[0] + "\n" + printDateFormat.format(apiDateFormat.parse(carSearchCriteria.getStartAndEndDate().getStartDate())));
            // Drop-Off
            builder.withTripSummaryItem(getString(R.string.car_trip_summary_section_dropoff_text), addresses[1] + "\n" + printDateFormat.format(apiDateFormat.parse(carSearchCriteria.getStartAndEndDate().getEndDate())));
        } catch (ParseException e) {
            // A parse failure only prints the stack trace; if the pickup date parsed but the
            // drop-off date failed, only the pickup item is added.
            e.printStackTrace();
        }
    }

    /**
     * Chooses the discount banner: applied, a spend-more warning, or none, and wires up what
     * happens when the deal expires.
     */
    private void createDiscountUI(DiscountCodeDTO discountCodeDTO) {
        HwDiscountBannerView discountBannerView = null;
        SummaryOfCharges summaryOfCharges = mCarDetailSolution.getCarSummaryOfCharges();
        double amountNeeded;

        // Uses the same checks as isEligibleToApplyDiscountCode, apart from expiry: a code, a
        // positive amount, a supported currency, and a valid-for value that is empty or matches
        // the car type.
        if (discountCodeDTO != null && discountCodeDTO.getDiscountCode() != null && discountCodeDTO.getAmount()
                > 0.0 && discountCodeDTO.isCurrencyCodeSupported(mDeviceInfo) && (discountCodeDTO.getValidFor()
                == null || discountCodeDTO.getValidFor().isEmpty() || discountCodeDTO.getValidFor().trim().equalsIgnoreCase(
                HwDiscountBannerView.ValidDiscountCodeType.HOTRATE_CAR.toString()))) {
            // An applied discount shows the amount cut to an integer, so 15.9 shows as 15, and
            // records the code on the booking model.
            if (summaryOfCharges.getDiscountAmountApplied() > 0.0f) {
                discountBannerView = new HwDiscountBannerView(this, DiscountCodeHelper.BannerState.COUPON_APPLIED,
                        null, String.format(getString(R.string.discount_code_applied_sub_title),
                        (int) (discountCodeDTO.getAmount())),
                        new Date(discountCodeDTO.getEndDateTime()));
                mCarBookingDataObject.setDiscountCode(discountCodeDTO.getDiscountCode());

            } else {
                // Without an applied discount, a warning shows how much more must be spent; if the
                // total already reaches the minimum spend, no banner is shown.
                amountNeeded = (discountCodeDTO.getMinSpend() - summaryOfCharges.getTotal());
                if (amountNeeded > 0.0) {
                    String spendMore;
                    NumberFormat formatter = new DecimalFormat("0.00");
                    // Fractional amounts get two decimals, whole ones none: a minimum of 100
                    // against a total of 87.5 shows "12.50", and against 80 shows "20".
                    if ((int) amountNeeded < amountNeeded) {
                        spendMore = String.format(getString(R.string.discount_code_banner_spend_more_text), formatter.format(amountNeeded));
                    } else {
                        spendMore = String.format(getString(R.string.discount_code_banner_spend_more_text), String.valueOf((int) amountNeeded));
                    }
                    String percentOffText = String.format(getString(R.string.discount_code_car_warning_banner_title), discountCodeDTO.getAmount());
                    SpannableString subtitle = new SpannableString(spendMore + percentOffText);
                    subtitle.setSpan(new CustomTypefaceSpan(mBoldItalicTypeface), 0, spendMore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subtitle.setSpan(new CustomTypefaceSpan(mItalicTypeface), spendMore.length(), subtitle.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discountBannerView = new HwDiscountBannerView(this, DiscountCodeHelper.BannerState.WARNING,
                            subtitle, new Date(discountCodeDTO.getEndDateTime()));
                }
            }
        }

        // With no banner, both the banner area and its bottom line are hidden.
        if (discountBannerView != null && summaryOfCharges != null) {
            mDiscountBanner.addView(discountBannerView);
            mDiscountBanner.setVisibility(View.VISIBLE);
            mDiscountCodeBannerBottomLine.setVisibility(View.VISIBLE);
            // An expired applied discount makes the next slide ask for confirmation. When not
            // stopped, the stored code is deleted, the full total is restored on the information
            // object and both fragments, and the expiry is tracked.
            discountBannerView.setExpiredListener(() -> {
                if (summaryOfCharges.getDiscountAmountApplied() > 0.0f) {
                    mShouldShowConfirmBookingDialog = true;
                }
                // While stopped, only the confirmation flag is set; price and fragments are left
                // unchanged.
                if (!isStopped()) {
                    removeDiscountCodeFromDatabase();
                    mCarsInformationDO.setTotalPrice(mCarDetailSolution.getCarSummaryOfCharges().getTotal());
                    mCarsInformationDO.setDiscountAmount(0.f);
                    getCarsBookingInfoFragment().updateCostSummaryAndShowPromoCodeViews(mCarDetailSolution.getCarSummaryOfCharges().getTotal());
                    getCarsInformationFragment().updateCarTotalPrice();
                    IHwOmnitureHelper trackingHelper = mTrackingHelper;
                    if (trackingHelper != null) {
                        trackingHelper.setEvar(this,
                                7,
                                "EXPIRED");
                        trackingHelper.setEvar(this,
                                4,
                                "BUSINESS_ERROR");
                        trackingHelper.setEvar(this,
                                18,
                                "This deal has expired");
                        trackingHelper.track(this);
                        trackingHelper.clearVars(this);
                    }
                }
            });
        } else {
            mDiscountBanner.setVisibility(View.GONE);
            mDiscountCodeBannerBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Yes clears the flag and books at the full price; No closes the screen; canceling resets the
     * slider so the user can slide again.
     */
    private void showConfirmBookingDialog() {
        HwAlertDialogFragment.newInstance(this,
                R.string.discount_code_deal_has_expired_confirm_booking_title,
                getResources().getString(R.string.discount_code_deal_has_expired_confirm_booking),
                getString(R.string.yes), getString(R.string.no_thanks), new IHwAlertDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        mShouldShowConfirmBookingDialog = false;
                        onBookingButtonClicked();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        CarsDetailsBookingActivity.this.finish();
                    }

                    @Override
                    public void onDialogCanceled() {
                        resetSeekBarPosition();
                    }
                }).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * An expired code is deleted from the database and is not eligible. Otherwise it must have a
     * code, a positive amount and a supported currency, and its valid-for value must be empty or
     * match the car type.
     */
    public boolean isEligibleToApplyDiscountCode() {
        if (mDiscountCodeDTO == null) {
            return false;
        } else if (mDiscountCodeDTO.isExpired()) {
            removeDiscountCodeFromDatabase();
            return false;
        }
        return mDiscountCodeDTO != null && mDiscountCodeDTO.getDiscountCode() != null
                && mDiscountCodeDTO.getAmount() > 0.0 && mDiscountCodeDTO.isCurrencyCodeSupported(mDeviceInfo)
                && (mDiscountCodeDTO.getValidFor() == null || mDiscountCodeDTO.getValidFor().isEmpty() ||
                mDiscountCodeDTO.getValidFor().trim().equalsIgnoreCase(HwDiscountBannerView.ValidDiscountCodeType.HOTRATE_CAR.toString()));
    }

    /**
     * Clears the field and deletes the stored code.
     */
    public void removeDiscountCodeFromDatabase() {
        Logger.d(TAG, "discount -- details delete discount code initiated");
        mDiscountCodeDTO = null;
        DataLayerRequest request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        // This delete is not added to mCompositeSubscription, so onDestroy does not cancel it.
        mDataAccessLayer.delete(request).subscribe(new HwSimpleSubscriber<>());
    }

    /**
     * Moves the slider wrapper with the scroll and keeps it between the pinned bottom spot and the
     * end of the booking rules text; the rules view is looked up again on every scroll.
     */
    @Override
    public void onScrollChangedEvent(int x, int y, int oldx, int oldy) {
        int[] rulesLocation = new int[2];
        mBookingRules = findViewById(R.id.booking_rules_text);
        if (mBookingRules != null) {
            mBookingRules.getLocationOnScreen(rulesLocation);
            int actionBarHeight = HwViewUtils.getActionBarHeight(this) + HwViewUtils.getStatusBarHeight(this);
            rulesLocation[1] -= actionBarHeight;

            // A positive delta moves the wrapper up by that amount and a negative one moves it
            // down.
            float scrollDelta = y - oldy;
            int newWrapperY = (int) (mSlideToBookWrapper.getY() - scrollDelta);
            int rulesBottom = rulesLocation[1] + mBookingRules.getMeasuredHeight();
            if (scrollDelta >= 0 && rulesBottom <= mSlideToBookWrapper.getY()) {
                // The wrapper never rises above the pinned spot: with a content height of 1000, a
                // wrapper height of 120 and a margin of 16 the limit is 864, so a wrapper at 1000
                // scrolled by 50 goes to 950, and by 200 stops at 864.
                int minWrapperY = mContentViewDimens.y - mSlideToBookWrapper.getMeasuredHeight() - mSlideToBookWrapperBottomMargin;
                mSlideToBookWrapper.setY(Math.max(newWrapperY, minWrapperY));
                // The slide-in animation plays the first time the wrapper rises into view while
                // the button reads slide-to-book.
                if (mContentViewDimens.y > mSlideToBookWrapper.getY() && !mIsSlideToBookShown) {
                    if (getBookNowText().equals(getResources().getString(R.string.car_slide_to_book))) {
                        mIsSlideToBookShown = true;
                        Animation translate = new TranslateAnimation(-50.0f, 0.0f, 0.0f, 0.0f);
                        translate.setDuration(700);
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(700);
                        AnimationSet slideAndFade = new AnimationSet(false);
                        slideAndFade.addAnimation(translate);
                        slideAndFade.addAnimation(animation);
                        mSeekBar.startAnimation(slideAndFade);
                    }
                }
            } else if (scrollDelta < 0 && rulesBottom >= mSlideToBookWrapper.getY()) {
                // Scrolling up lets the wrapper fall no lower than the bottom of the rules text,
                // so it stays attached below it.
                int maxWrapperY = rulesLocation[1] + mBookingRules.getMeasuredHeight();
                mSlideToBookWrapper.setY(Math.min(newWrapperY, maxWrapperY));
                // Once the wrapper is below the content area again, the next rise plays the
                // animation.
                if (mContentViewDimens.y < mSlideToBookWrapper.getY() && mIsSlideToBookShown) {
                    mIsSlideToBookShown = false;
                }
            }
        }
    }

    /**
     * Installs a new layout listener so the slider is placed again for the new content size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentView();
    }

    /**
     * Uses the back-arrow drawable for the toolbar's home button.
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        this.getFixedToolbar(getClass().getSimpleName()).displayHomeAsUp(this.getSupportActionBar(), R.drawable.ic_back_arrow);
    }
}
