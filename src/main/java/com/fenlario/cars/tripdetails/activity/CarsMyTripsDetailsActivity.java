/*
 * Shows the details of one booked car rental. onCreate reads the launch extras or saved state,
 * init turns them into a TripDetailsModel, and requestData reads a CarRetrieveTripDetailsRS from
 * the data access layer. onCarTripDetailsReceived picks the car reservation, flattens it into a
 * CarsInformationDataObject and hands it to four fragments and a hotel cross-sell banner in one
 * fragment transaction. A flag read at start chooses between two display modes: a shared-element
 * entry with a sliding parallax toolbar image and a shimmer placeholder, or a fixed toolbar with a
 * progress dialog. Responses or errors that arrive while the activity is stopped are parked in
 * fields and replayed from onStart. Tap events and cancellation callbacks from the fragments open
 * the map, a dial dialog or the cancellation sheet, and update the result code and cached trip
 * lists.
 */
package com.fenlario.cars.tripdetails.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.car.api.request.CarVendorUtil;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.cars.common.map.api.ICarsMapFragmentListener;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.trip.ICarsTripSummaryView;
import com.fenlario.cars.tripdetails.di.component.DaggerCarsMyTripsDetailsActivityComponent;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsPaymentTotalFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.ISlidingToolbar;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.CarType;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.custom.view.networkimage.HwImageListener;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.customview.MixedModeParallaxImageView;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.fragment.HwCancellationSheet;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.mytrips.model.details.TripDetailsModel;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the map-listener, trip-summary-view, scroll and auto-cancellation callback
 * interfaces, so the overridden methods below are the entry points those collaborators call back
 * into.
 */
public class CarsMyTripsDetailsActivity extends HwFragmentActivity implements ICarsMapFragmentListener,
        ICarsTripSummaryView,
        ScrollViewEventListener,
        UserUtils.IAutoCancellationCallback
{
    /**
     * The fully qualified class name, used as the subscriber tag when the trip details request is
     * subscribed in requestData.
     */
    public static final String TAG = CarsMyTripsDetailsActivity.class.getName();

    private AnnouncingScrollView mScrollView;
    private ISlidingToolbar mSlidingToolbar;
    private IFixedToolbar mFixedToolbar;
    private MixedModeParallaxImageView mToolbarImage;
    private ToolbarImageListener mToolbarImageListener;
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject
    IHwImageLoader mImageLoader;
    @Inject
    IHwMapHelper mMapHelper;
    @Inject
    @Named("GooglePlayService")
    boolean mIsGooglePlayServicesAvailable;

    /**
     * Holds the trip-details subscription. init creates it before anything can fail, so onDestroy
     * can always unsubscribe it.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * An error that arrived while the activity was stopped. onStart shows it and clears it, and it
     * takes priority over a parked response.
     */
    private ResultError mTripDetailError;
    /**
     * A response that arrived while the activity was stopped. onStart hands it to
     * onCarTripDetailsReceived once and then clears it.
     */
    private CarRetrieveTripDetailsRS mCarRetrieveTripDetailsRS;

    private View mFragmentContainer;
    private View mShimmerView;
    private View mTripContainer;
    /**
     * Toggled by the enter shared-element callback on each start and end, so that only an end
     * which follows a start refreshes the shimmer layout.
     */
    private boolean mSharedTransitionStarted;

    private HwCancellationSheet mHwCancellationSheet;

    /**
     * True once the order line is known to be canceled, whether from saved state, the order
     * summary status or onCancellationStatusRetrieved. It is copied into the data object and
     * suppresses the cross-sell banner.
     */
    private boolean mOrderLineStatusCanceled;

    private View mCrossSellBannerContainer;

    /**
     * Events raised by the trip summary views. setHandler attaches the handlers, and the getters
     * near the end hand the same instances to callers.
     */
    private IHwEvent<HwEventArgs> agencyAddressTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> agencyPhoneNumberTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addToCalendarTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addInsuranceTapped = new HwEvent<>();

    /**
     * Remembers whether the shimmer was last shown or hidden, so updateShimmerLayout can reapply
     * that state when the shared-element transition ends.
     */
    private boolean mHideShimmer;
    /**
     * Read from the launch extras or saved state. It selects the shared-element mode with the
     * sliding toolbar when true, and the fixed toolbar with a progress dialog when false.
     */
    private boolean mActivityTransition;
    /**
     * Set once a finish path has started. A later finish() call then goes straight to super.finish
     * instead of scheduling another delayed transition.
     */
    private boolean mOverrideTransition;
    /**
     * True after recreation or once a toolbar bitmap has been applied. It skips window transition
     * setup in onCreate and blocks the car-type image fallback.
     */
    private boolean mTransitionDone;
    /**
     * Tracks a postponed enter transition, so startPostponedEnterTransition calls super only once
     * and onPause can abandon a transition that never started.
     */
    private boolean mIsEnterPostponed;
    /**
     * Whether the cancel-reservation sheet should open. It is read from the extras or the order
     * summary, copied into the first data object built, and then reset.
     */
    private boolean mShouldOpenCancelReservationSheet;

    // The SlidingToolbar can be revealed or hidden by scrolling, so we need to restore its state
    // to what it was when we were paused. This holds the scroll for the toolbar when we pause,
    // so we can use it to restore the toolbar when we come back.
    private int mRestoreToolbarScroll;
    /**
     * The toolbar photo height in pixels. It is also the height of the bitmap built for the
     * toolbar image.
     */
    private int mMaxToolbarHeight;
    /**
     * The photo height minus the action bar height, used as the upper bound for saved scroll
     * positions. For example, 250 px minus 56 px gives 194.
     */
    private int mMaxScroll;
    /**
     * The screen width and the top padding from resources, used as the frame width and inset when
     * getBitmapFitCenter fits the toolbar bitmap.
     */
    private int mScreenWidth;
    private int mToolbarImagePadding;
    /**
     * The number of milliseconds prepareTransitionBeforeFinish waits before running the
     * transitioned finish.
     */
    private int mPerceivedAnimationDelay;
    /**
     * The toolbar image URL from the extras. It is written back in onSaveInstanceState so a
     * recreated activity loads the same image.
     */
    private String mImageUrl;

    /**
     * Created in initializeTripSummaryFragment. When it is non-null, this activity is also
     * registered as a scroll listener, which onDestroy undoes.
     */
    private CarsTripSummaryFragment mCarsTripSummaryFragment;
    /**
     * Set from isOneWayCar for each response. It also decides whether the cross-sell destination
     * uses the drop-off or the pickup address.
     */
    private boolean mIsOneWay;

    /**
     * Non-null once a delayed finish has been posted, so repeated back presses do not post a
     * second runnable.
     */
    private Runnable mDelayedFinishRunnable;

    @Override
    public void createComponent()
    {
        DaggerCarsMyTripsDetailsActivityComponent.builder().appSubcomponent(getActivitySubcomponent())
                .activity(this).build().inject(this);
    }

    @Override
    public boolean isActivityInitialized()
    {
        return true;
    }

    /**
     * In shared-element mode the first call only schedules a delayed transitioned finish and
     * returns. finishWithTransition sets mOverrideTransition beforehand, so when the framework's
     * finish-after-transition calls back into finish(), control falls through to super.finish.
     */
    @Override
    public void finish()
    {
        // Only execute if we didn't already execute it from onBackPressed
        if (!mOverrideTransition && mActivityTransition && prepareTransitionBeforeFinish())
        {
            mOverrideTransition = true;
        } else
        {
            super.finish();
        }
    }

    /**
     * Ignored once the activity is already finishing. The override flag is set first so that the
     * finish() reached from either branch does not re-enter the delayed path.
     */
    public void finishWithTransition(boolean withTransition)
    {
        if (!isFinishing())
        {
            mOverrideTransition = true;

            if (withTransition)
            {
                ActivityCompat.finishAfterTransition(this);
            } else
            {
                super.finish();
            }
        }
    }

    /**
     * Decides from the pickup and drop-off locations whether the rental ends somewhere else. With
     * both locations present, it compares coordinates rather than addresses: pickup and drop-off
     * at the same latitude and longitude give false, while a drop-off latitude that differs by any
     * amount gives true.
     */
    protected boolean isOneWayCar(CarReservationDetails details)
    {
        if (details == null)
        {
            return false;
        }

        Location pickupLocation = details.getPickupLocation();
        Location dropOffLocation = details.getDropOffLocation();

        // With no location on either side there is nothing to compare, so the trip is treated as a
        // round trip.
        if (pickupLocation == null && dropOffLocation == null)
        {
            return false;
        }

        // Exactly one missing location counts as one-way.
        if ((pickupLocation != null && dropOffLocation == null)
                || (pickupLocation == null && dropOffLocation != null))
        {
            return true;
        }

        Address agencyPickupAddress = pickupLocation.getAddress();
        Address agencyDropOffAddress = dropOffLocation.getAddress();

        LatLong agencyPickupLatLong = pickupLocation.getLatLong();
        LatLong agencyDropOffLatLong = dropOffLocation.getLatLong();

        // we need to compare the lat/long value
        if (agencyPickupLatLong == null || agencyDropOffLatLong == null)
        {
            // When both coordinate sets are missing, this yields false. It yields true only when
            // exactly one side has coordinates.
            return (agencyPickupLatLong == null && agencyDropOffLatLong != null)
                    || (agencyPickupLatLong != null && agencyDropOffLatLong == null);
        } else
        {
            // Compared with exact equality, so the two coordinate sets must match exactly to count
            // as a round trip.
            return agencyPickupLatLong.getLatitude() != agencyDropOffLatLong.getLatitude() ||
                    agencyPickupLatLong.getLongitude() != agencyDropOffLatLong.getLongitude();
        }
    }

    /**
     * Sets the app state and sends the page view, then clears the tracking variables so they are
     * not carried into the next tracked event.
     */
    @Override
    public void omnitureOnScreenRender()
    {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    /**
     * Back is handled in a fixed order: an open map fragment on the back stack is popped first,
     * then the cancellation sheet may consume the key, and only then does the activity leave.
     */
    @Override
    public void onBackPressed()
    {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            stopMapFragment();
        } else if (mHwCancellationSheet != null && mHwCancellationSheet.handleBackKey())
        {
            // the cancellation sheet consumed the back key
        } else
        {
            if (mActivityTransition)
            {
                // Shared-element mode does not call super here. The posted runnable later finishes
                // the activity with the reverse transition.
                prepareTransitionBeforeFinish();
            } else
            {
                super.onBackPressed();
                // This back-navigation tracking variable is set only on the plain path.
                mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
            }
        }
    }

    /**
     * Acts only once the trip summary fragment exists. A confirmed cancellation hides the banner,
     * marks the fragment, drops the cached upcoming trips and reports the cancellation result
     * code. Otherwise, the fragment's own checkCancellationStatus may still trigger the same
     * refresh.
     */
    @Override
    public void onCancellationStatusRetrieved(boolean isCanceled)
    {
        if (mCarsTripSummaryFragment != null)
        {
            if (isCanceled)
            {
                // Kept in a field so onSaveInstanceState can persist the canceled state across
                // recreation.
                mOrderLineStatusCanceled = true;

                if (mCrossSellBannerContainer != null)
                {
                    // Hide the banner if the trip is canceled
                    mCrossSellBannerContainer.setVisibility(View.GONE);
                }

                // Set and update our rs as canceled
                mCarsTripSummaryFragment.postpaidRetailCarCanceled();
                mHomePageInMemoryStorage.clearUpcomingTripsData();

                // Take action to update the trips list
                mActivityHelper.setTripsUpdateNeeded();
                // Overrides the RESULT_OK set in onCreate, so the caller learns that a
                // cancellation happened.
                setResult(IHwActivityHelper.TRIP_DETAILS_CANCELLATION_REQUESTED_RESULT_CODE, null);
            } else
            {
                // A status that is not canceled still refreshes the trip lists when the fragment
                // reports a cancellation, but the banner stays as it is.
                if (mCarsTripSummaryFragment.checkCancellationStatus())
                {
                    mActivityHelper.setTripsUpdateNeeded();
                    mHomePageInMemoryStorage.clearUpcomingTripsData();
                    setResult(IHwActivityHelper.TRIP_DETAILS_CANCELLATION_REQUESTED_RESULT_CODE, null);
                }
            }
        }
    }

    /**
     * Turns the response into a CarsInformationDataObject and starts the fragments. A null
     * response, missing trip details or reservations, or no car reservation all end the activity
     * through finish().
     */
    public void onCarTripDetailsReceived(CarRetrieveTripDetailsRS carRetrieveTripDetailsRS)
    {
        if (carRetrieveTripDetailsRS == null)
        {
            finish();
            return;
        }

        CarTripDetails carTripDetails = carRetrieveTripDetailsRS.getTripDetails();

        if (carTripDetails == null || carTripDetails.getReservations() == null)
        {
            finish();
            return;
        }

        CarReservation carReservation = null;

        // Takes the first reservation whose product vertical matches the car vertical, ignoring
        // case. Every entry must be a Reservation with a non-null product vertical.
        for (Object reservationsObj : carTripDetails.getReservations())
        {
            Reservation reservation = (Reservation)reservationsObj;
            String productVertical = reservation.getProductVertical();
            if (productVertical.equalsIgnoreCase(Vertical.CAR.getName()))
            {
                carReservation = (CarReservation)reservation;
                break;
            }
        }

        if (carReservation == null)
        {
            finish();
            return;
        }

        CarReservationDetails carReservationDetails = carReservation.getReservationDetails();
        Reservation.Duration carDuration = carReservation.getDuration();
        Reservation.Information reservationInformation = carReservation.getInformation();

        CarReservationDetails carReservationDetails2 = carReservation.getReservationDetails();

        // Past this point the builder chain reads the rental agency, car type, image URLs, both
        // locations, the car details and the summary of charges without null checks, so the
        // response must carry them.
        CarTravelerAdvisory carTravelerAdvisory = carReservationDetails2.getTravelerAdvisory();

        // check for location lat/long to determine if this is a one way transaction or a return
        //  trip
        mIsOneWay = isOneWayCar(carReservationDetails2);

        CarReservationDetails.RentalAgency carRentalAgency = carReservationDetails2.getRentalAgency();
        String logoUrl = carReservationDetails2.getLogoURL();

        CarSummaryOfCharges carSummaryOfCharges = carReservationDetails2.getSummaryOfCharges();
        CarDetails carDetail = carReservationDetails.getPGoodDetails();
        String carTypeImageUrl =
                carReservationDetails2.getCarType().getCarTypeImageUrls().getLargeImageUrl();
        CarType carType = carReservationDetails2.getCarType();
        BillingInfo billingInfo = carTripDetails.getBillingInfo();
        // The rental-days value goes through Integer.parseInt, so it must be a plain decimal
        // string such as "3".
        CarsInformationDataObject.Builder carsInformationDataObject =
                new CarsInformationDataObject.Builder().withAgencyLogoUrl(logoUrl)
                        .withAgencyName(carRentalAgency.getAgencyName())
                        .withAgencyPhoneNumber(carRentalAgency.getAgencyContact())
                        .withCarTypeName(carType.getCarTypeName())
                        .withCarModels(carDetail.getModel())
                        .withCarTypeImageUrl(carTypeImageUrl)
                        .withPassengerCount(carDetail.getSeatings())
                        .withMileageDescription(carReservationDetails2.getMileageDescription())
                        .withItinenaryNumber(carTripDetails.getItineraryNumber())
                        .withSavedPercentage(carReservationDetails2.getSavedPercentage())
                        .withAgencyPickupAddress(getAgencyPickupAddress(carReservationDetails2))
                        .withAgencyDropoffAddress(getAgencyDropoffAddress(carReservationDetails2))
                        .withAgencyPickupLatLong(carReservationDetails2.getPickupLocation().getLatLong())
                        .withAgencyDropoffLatLong(carReservationDetails2.getDropOffLocation().getLatLong())
                        .withAgencyCode(CarVendorUtil.getCarVendorFromName(carRentalAgency.getAgencyName()))
                        .withOneWay(mIsOneWay)
                        .withOpacityCode(carReservationDetails2.getOpacityCode())
                        .withRentalDays(Integer.parseInt(carReservationDetails2.getRentalDays()))
                        .withDailyRate(carSummaryOfCharges.getDailyRate())
                        .withDailyRate2(carSummaryOfCharges.getDailyRate2())
                        .withStrikeThruPrice(carSummaryOfCharges.getStrikeThruPrice())
                        .withSubtotalPrice(carSummaryOfCharges.getSubTotal())
                        .withTaxesAndFees(carSummaryOfCharges.getTaxesAndFees())
                        .withTotalPrice(carSummaryOfCharges.getTotal())
                        .withCaCarPriceDisplayEnabled(carSummaryOfCharges.isCaCarPriceDisplayEnabled())
                        .withCarTravelerAdvisory(carTravelerAdvisory)
                        .withCouponAmount(carTripDetails.getCouponAmountApplied())
                        .withDiscountAmount(carTripDetails.getDiscountAmountApplied())
                        .withDuration(carDuration)
                        .withCurrencyCode(carTripDetails.getLocalCurrencyCode())
                        .withBookingStatus(reservationInformation.getBookingStatus())
                        .withRateType(carReservationDetails2.getRateType())
                        .withPrepaidRetail(carReservationDetails2.isPrepaidRetail())
                        .withShouldOpenCancelReservationSheet(mShouldOpenCancelReservationSheet)
                        .withOrderLineStatusCanceled(mOrderLineStatusCanceled);

        // reset flag
        mShouldOpenCancelReservationSheet = false;

        // The cargo count is the sum of large and small suitcases, formatted as text. For example,
        // 2 large and 1 small give "3".
        if (null != carDetail.getCargo())
        {
            carsInformationDataObject.withCargoCount(
                    String.format("%d", carDetail.getCargo().getLargeSuitcaseCount() + carDetail
                            .getCargo().getSmallSuitcaseCount()));
        }

        // All three patterns come from string resources and use Locale.US, so parsing API dates
        // does not depend on the device locale.
        SimpleDateFormat readFormat = new SimpleDateFormat(this.getString(R.string.api_date_format), Locale.US);
        SimpleDateFormat printFormat = new SimpleDateFormat(this.getString(R.string.print_date_format), Locale.US);
        SimpleDateFormat billingFormat = new SimpleDateFormat(getString(R.string.billing_date_format), Locale.US);

        carsInformationDataObject.withTripSummaryItem(getString(R.string
                .car_trip_summary_section_pickup_text), mIsOneWay ? "" : "");
        carsInformationDataObject.withTripSummaryItem(getString(R.string
                .car_trip_summary_section_dropoff_text), mIsOneWay ? "" : "");

        // Each trip summary row is added as a label string resource followed by its value.
        carsInformationDataObject.withTripSummaryItem(getString(R.string
                .car_tripdetails_confirmation_title), reservationInformation.getConfirmationCode());

        carsInformationDataObject.withTripSummaryItem(getString(R.string
                .car_tripdetails_itinerary_title), carTripDetails.getItineraryNumber());

        // The driver row joins the name, phone and email. Each present part except the email gets
        // a trailing newline, and missing parts disappear. For example, name "NAME", no phone and
        // email "E" give "NAME\nE".
        carsInformationDataObject.withTripSummaryItem(getString(R.string
                .car_confirmation_trip_summary_driver_name_title), getNotNullString(carReservationDetails2.getDriverName())
                + getNotNullString(billingInfo.getContactPhone()) + getNotNullString(billingInfo.getContactEmail(), false));

        // The booked date is parsed with the API pattern and re-printed with the billing pattern.
        // If parsing fails, only this row is skipped, and the build continues.
        try
        {
            carsInformationDataObject
                    .withTripSummaryItem(getString(R.string.car_tripdetails_booking_info_title),
                            getNotNullString(getString(R.string.car_tripdetails_booked_phrase)
                                    + billingFormat.format(readFormat.parse(billingInfo.getDateBooked())), false));
        } catch (ParseException pex)
        {
            pex.printStackTrace();
        }

        // The insurance price and row are added only when the protection amount is above zero. An
        // amount of 0.0 adds neither.
        if (carSummaryOfCharges.getAdditionalFeatures() != null &&
                carSummaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount() > 0.0f)
        {
            carsInformationDataObject
                    .withInsurancePrice(
                            carSummaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount())
                    .withTripSummaryItem(getString(R.string
                                    .car_tripdetails_insurance_confirmation_title),
                            getString(R.string.car_tripdetails_insurance_confirmation_copy)
                    );
        }

        // In shared-element mode, the car-type image may replace an unloaded toolbar image, and
        // the shimmer gives way to the fragments. The plain mode instead closes the progress
        // dialog opened in onCreate.
        if (mActivityTransition)
        {
            updateSharedImageWithCarType(carTypeImageUrl);
            hideShimmerLayout();
        } else
        {
            // dismiss the dialog
            dismissProgressDialog();
        }

        // The built object is wrapped into each fragment's arguments by the initialize methods.
        startFragmentsForTripInformation(carsInformationDataObject.build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Passing null to super means no fragments are restored from the saved state. The
        // fragments are always rebuilt from fresh data, while the saved bundle is still read below
        // for this activity's own keys.
        super.onCreate(null);
        // The default result. The cancellation paths overwrite it with the cancellation result
        // code.
        setResult(Activity.RESULT_OK, null);

        mMaxToolbarHeight = (int)getResources().getDimension(R.dimen.car_tripdetails_photo_height);

        String title = getString(R.string.car_tripdetails_progress_dialog_loading_trips_summaries);

        int actionBarHeight = HwViewUtils.getActionBarHeight(getActivity());
        mMaxScroll = mMaxToolbarHeight - actionBarHeight;

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mToolbarImagePadding = (int)getResources().getDimension(R.dimen.car_tripdetails_photo_top_padding);
        mPerceivedAnimationDelay = getResources().getInteger(R.integer.perceived_detail_speed_duration);

        TripDetailsModel tripDetailsModel = null;

        // On recreation the saved state replaces the intent extras. init reads the same keys from
        // either source, which is why onSaveInstanceState copies the itinerary entries from the
        // intent.
        Bundle bundle = savedInstanceState;

        if (savedInstanceState != null)
        {
            mActivityTransition = savedInstanceState.getBoolean("fenlario_activity_transition");
            mImageUrl = savedInstanceState.getString("com.fenlario.common.trips.activity.image.url",
                    null);
            // A recreated activity skips the window transition setup and later shows the shimmer
            // instead of postponing the enter transition.
            mTransitionDone = true;
        } else
        {
            bundle = getIntent().getExtras();
            // The launch intent must carry extras. The transition flag, image URL and open-sheet
            // flag all come from them.
            mActivityTransition = bundle.getBoolean("fenlario_activity_transition");
            mImageUrl = bundle.getString("com.fenlario.common.trips.activity.image.url", null);
            mShouldOpenCancelReservationSheet = bundle.getBoolean("open_cancellation_reservation_sheet", false);
        }

        if (mActivityTransition)
        {
            if (!mTransitionDone)
            {
                // Window features must be requested before content is set, which is why this runs
                // ahead of setContentView.
                getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
                Transition shared = TransitionInflater.from(this).inflateTransition(R.transition.default_transform);
                getWindow().setSharedElementEnterTransition(shared);
                getWindow().setSharedElementExitTransition(shared);
                // The start and end callbacks toggle mSharedTransitionStarted. A start moves it
                // from false to true, and the matching end resets it and reapplies the shimmer
                // state. An end without a start only sets the flag.
                setEnterSharedElementCallback(new SharedElementCallback()
                {
                    @Override
                    public void onSharedElementEnd(List<String> names, List<View> list, List<View> list2)
                    {
                        super.onSharedElementEnd(names, list, list2);

                        if (mSharedTransitionStarted)
                        {
                            mSharedTransitionStarted = false;
                            updateShimmerLayout();
                        } else
                        {
                            mSharedTransitionStarted = true;
                        }
                    }

                    @Override
                    public void onSharedElementStart(List<String> names, List<View> list, List<View> list2)
                    {
                        super.onSharedElementStart(names, list, list2);

                        if (!mSharedTransitionStarted)
                        {
                            mSharedTransitionStarted = true;
                        } else
                        {
                            mSharedTransitionStarted = false;
                        }
                    }
                });
            }
            setContentView(R.layout.cars_my_trips_activity_relative);
        } else
        {
            setContentView(R.layout.cars_my_trips_activity_relative);
        }

        // The page container must exist before its layout parameters are adjusted, so this runs
        // after setContentView.
        setTopLayerTransparent(mActivityTransition);
        // onStart, which comes before onPostCreate, reads the sliding toolbar
        setupActionBarNow();

        mScrollView = (AnnouncingScrollView)findViewById(R.id.mytrips_scrollview);

        mTripContainer = findViewById(R.id.car_trip_container);
        mFragmentContainer = findViewById(R.id.car_trip_fragment_container);
        mShimmerView = findViewById(R.id.car_trip_shimmer_container);

        // initialize the cancel reservation sheet view
        mHwCancellationSheet = HwCancellationSheet.getInstance(this, mTrackingHelper, mLocaleUtils,
                mNotificationManager,
                mDeviceInfo, mCustomerProfile, this.mDataAccessLayer, false);

        // initialize the activity
        tripDetailsModel = init(bundle);

        // init returns null when the bundle holds neither a selected trip nor an itinerary key.
        // The subscription container already exists, so onDestroy still runs cleanly.
        if (tripDetailsModel == null)
        {
            finish();
            return;
        }

        if (mActivityTransition)
        {
            // The fragment container stays invisible until hideShimmerLayout reveals it with a
            // fade.
            mFragmentContainer.setVisibility(View.INVISIBLE);

            if (!mTransitionDone)
            {
                // On first entry the window transition waits. Either the toolbar image error path
                // or updateSharedImageWithCarType releases it, and onPause abandons it if it is
                // still waiting.
                postponeEnterTransition();
            } else
            {
                showShimmerLayout();
            }
        } else
        {
            // progress dialog is not used in the transition
            showProgressDialog(title, mCompositeSubscription);
        }

        // Handlers are attached before the request so they are in place before any fragment can
        // raise an event.
        setHandler();

        // request the data
        requestData(tripDetailsModel);
    }


    /**
     * Clears the menu while the cancellation sheet blocks overflow. It still returns true, so an
     * empty menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        if (mHwCancellationSheet != null && mHwCancellationSheet.blockOverflowMenu())
        {
            menu.clear();
        }

        return true;
    }

    @Override
    public void onDestroy()
    {
        // The scroll listener was added together with the summary fragment, so it is removed only
        // when that fragment exists.
        if (mCarsTripSummaryFragment != null)
        {
            mScrollView.removeScrollViewEventListener(this);
            mCarsTripSummaryFragment = null;
        }

        mScrollView = null;

        // Dropping the subscription stops a pending response from reaching this destroyed
        // activity.
        mCompositeSubscription.unsubscribe();

        if (mHwCancellationSheet != null)
        {
            mHwCancellationSheet.destroy(this);
        }

        // An open map fragment is also closed through the map helper before the activity goes
        // away.
        Fragment fullScreenMapFragment = getSupportFragmentManager().findFragmentByTag(FullScreenMapFragment.TAG);
        if (fullScreenMapFragment != null)
        {
            mMapHelper.closeMap(this, (IHwMapListener)fullScreenMapFragment);
        }
        super.onDestroy();
    }

    /**
     * Handles the toolbar back arrow. The cancellation sheet gets the first chance to consume it.
     * Otherwise the tap is tracked and finish runs, which in shared-element mode schedules the
     * delayed transitioned finish.
     */
    @Override
    public boolean onFenlarioBackClicked()
    {
        // first check if we need to hide the cancellation sheet
        if (mHwCancellationSheet != null && mHwCancellationSheet.handleBackKey())
        {
            return true;
        }

        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");

        finish();
        return true;
    }

    @Override
    public void onPause()
    {
        // The scroll is clamped to the toolbar's range and kept for onStart. With mMaxScroll at
        // 194, a scrollY of 500 is stored as 194 and a negative overscroll as 0.
        mRestoreToolbarScroll = clamp(mScrollView.getScrollY(), 0, mMaxScroll);

        // If we're in a shared element transition and the enter is still postponed, finish the
        // activity without a transition
        if (mActivityTransition && mIsEnterPostponed)
        {
            finishWithTransition(false);
        }

        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Besides the mode flag and image URL, the canceled flag and the intent's itinerary data
        // are saved so that init can rebuild the same request after recreation.
        super.onSaveInstanceState(outState);

        outState.putBoolean("fenlario_activity_transition", mActivityTransition);
        outState.putString("com.fenlario.common.trips.activity.image.url", mImageUrl);

        // We need to save canceled state and update the itinerary so we can reload context on
        // activity recreation.
        outState.putBoolean("trip_summary_orderline_status_canceled", mOrderLineStatusCanceled);
        // The intent extras must be non-null here, as they are in onCreate.
        Bundle activityBundle = getIntent().getExtras();

        if (activityBundle.containsKey("FenlarioItineraryKey"))
        {
            outState.putLong("FenlarioItineraryKey",
                    activityBundle.getLong("FenlarioItineraryKey"));
        }

        if (activityBundle.containsKey("com.fenlario.common.trips.activity.selectedTrip"))
        {
            // The order summary is unwrapped, changed and wrapped again, so the saved copy differs
            // from the one in the intent.
            OrderSummary orderSummary = Parcels.unwrap(
                    activityBundle.getParcelable("com.fenlario.common.trips.activity.selectedTrip"));

            List<OrderLineSummary> orderLineSummaries = orderSummary.getOrderLineSummaryList();
            // Synthetically set status to canceled
            if (orderLineSummaries.size() > 0)
            {
                OrderLineSummary orderLineSummary = orderLineSummaries.get(0);
                orderLineSummary.setOrderLineStatus("Canceled");
            }

            outState.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(orderSummary));
        }
    }

    /**
     * Scroll moves drive the sliding toolbar only in shared-element mode, because the fixed mode
     * has no sliding toolbar. Every move is also forwarded to the trip summary fragment when it
     * exists.
     */
    @Override
    public void onScrollChangedEvent(int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        if (mActivityTransition)
        {
            mSlidingToolbar.onScroll(scrollY, oldScrollY);
        }

        if (null != mCarsTripSummaryFragment)
        {
            mCarsTripSummaryFragment.onScrollChangedEvent(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    @Override
    protected void onStart()
    {
        // Parked results are replayed once, with the error first. They are then cleared so a later
        // start does not replay them.
        super.onStart();

        // deliver a result or error that arrived while the activity was stopped
        if (mTripDetailError != null)
        {
            dataRetrievalError(mTripDetailError);
            mTripDetailError = null;
        } else if (mCarRetrieveTripDetailsRS != null)
        {
            onCarTripDetailsReceived(mCarRetrieveTripDetailsRS);
            mCarRetrieveTripDetailsRS = null;
        }

        Fragment fullScreenMapFragment = getSupportFragmentManager().findFragmentByTag(FullScreenMapFragment.TAG);
        // An open map overlay restores its own action bar. Otherwise, the sliding toolbar returns
        // to the height saved in onPause or startMapFragment.
        if (fullScreenMapFragment != null)
        {
            ((FullScreenMapFragment)fullScreenMapFragment).restoreActionBar();
        } else if (mActivityTransition)
        {
            mSlidingToolbar.restoreCurrentHeight(mRestoreToolbarScroll);
        }
    }

    /**
     * Limits val to the range from min to max. For example, clamp(250, 0, 194) is 194 and
     * clamp(-5, 0, 194) is 0.
     */
    private int clamp(int val, int min, int max)
    {
        return Math.max(Math.min(val, max), min);
    }

    /**
     * Records the postponement so startPostponedEnterTransition and onPause know a transition is
     * waiting.
     */
    @Override
    public void postponeEnterTransition()
    {
        mIsEnterPostponed = true;
        super.postponeEnterTransition();
    }

    /**
     * Returns false in the plain mode so callers finish normally. In shared-element mode the first
     * call resets the toolbar image color and posts a finish after mPerceivedAnimationDelay
     * milliseconds. Later calls post nothing but still return true, so callers treat the finish as
     * handled.
     */
    public boolean prepareTransitionBeforeFinish()
    {
        if (mActivityTransition)
        {
            if (mDelayedFinishRunnable == null)
            {
                // Reset the image color before the exit transition runs
                mSlidingToolbar.resetImageViewColor();

                // The runnable finishes with the reverse transition only when getActivity still
                // returns an activity.
                mDelayedFinishRunnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (getActivity() != null)
                        {
                            finishWithTransition(true);
                        }
                    }
                };

                // Finish after the perceived animation delay
                mToolbarImage.postDelayed(
                        mDelayedFinishRunnable,
                        mPerceivedAnimationDelay);
            }

            return true;
        }

        return false;
    }

    /**
     * Receives toolbar image loads while holding the activity weakly, so a pending load does not
     * keep a finished activity reachable. Callbacks are dropped when the reporting listener is not
     * this one, when the activity is gone or finishing, or when the bitmap is null. Exceptions are
     * printed and swallowed.
     */
    private static class ToolbarImageListener extends HwImageListener
    {
        private WeakReference<CarsMyTripsDetailsActivity> mActivity;

        public ToolbarImageListener(CarsMyTripsDetailsActivity activity)
        {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onBitmapResponse(Bitmap bitmap, HwImageListener listener)
        {
            // Make sure we're the listener we think we are. This is important if we're
            // concurrently canceling and trying to load the image.
            if (bitmap != null && listener == this)
            {
                try
                {
                    CarsMyTripsDetailsActivity activity = mActivity.get();
                    if (activity != null && !activity.isFinishing())
                    {
                        // Make sure we're the listener we think we are. This is important if we're
                        // concurrently canceling and trying to load the image.
                        if (listener == this)
                        {
                            activity.updateSharedImage(bitmap);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        /**
         * A failed load passes null to updateSharedImage, which releases the postponed enter
         * transition so the screen does not wait for an image that will never come.
         */
        @Override
        public void onError(String message, HwImageListener listener)
        {
            // Make sure we haven't been cancelled
            if (listener == this)
            {
                try
                {
                    CarsMyTripsDetailsActivity activity = mActivity.get();
                    if (activity != null && !activity.isFinishing())
                    {
                        // Make sure we're the listener we think we are. This is important if we're
                        // concurrently canceling and trying to load the image.
                        if (listener == this)
                        {
                            activity.updateSharedImage(null);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, to fit inside a maxWidth by maxHeight frame
     * inset by padding, and centers it on the other axis over a transparent background. For a 1080
     * by 250 frame with padding 10, a 400 by 300 bitmap becomes 306 by 230 at (387, 10), and a
     * 1000 by 100 bitmap becomes 1060 by 106 at (10, 72).
     */
    private Bitmap getBitmapFitCenter(final Bitmap bitmap, final int maxWidth, final int maxHeight, int padding)
    {
        int dstWidth;
        int dstHeight;
        int xCoord;
        int yCoord;

        final float bmpAspectRatio = (float)bitmap.getHeight() / (float)bitmap.getWidth();
        final float frameAspectRatio = (float)maxHeight / (float)maxWidth;

        // If the image is relatively taller than the frame, fit it to the height; otherwise fit it to the width.
        if (bmpAspectRatio > frameAspectRatio)
        {
            dstHeight = maxHeight - (padding * 2);
            dstWidth = (int)(dstHeight / bmpAspectRatio);
            xCoord = (maxWidth - dstWidth) / 2;
            yCoord = padding;
        } else
        {
            dstWidth = maxWidth - (padding * 2);
            dstHeight = (int)(dstWidth * bmpAspectRatio);
            xCoord = padding;
            yCoord = (maxHeight - dstHeight) / 2;

        }

        Bitmap source;

        source = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);

        // The output always has the full frame size, so the toolbar image view receives the same
        // bitmap size whatever the source shape.
        Bitmap imageBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(imageBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(source, xCoord, yCoord, null);

        return imageBitmap;
    }

    /**
     * In shared-element mode this wires the parallax image, starts loading mImageUrl when one was
     * passed, and shows the sliding toolbar at the saved scroll height. Otherwise it hides the
     * image and uses a fixed toolbar.
     */
    @Override
    protected void setupActionBar()
    {
        super.setupActionBar();

        if (mActivityTransition)
        {
            float maxScale = getResources().getInteger(R.integer.toolbar_fade_scale_factor);

            mToolbarImage = (MixedModeParallaxImageView)findViewById(R.id.trip_title_image);
            mToolbarImage.setScaleFactor((ImageView)mToolbarImage.findViewById(R.id.background_image), maxScale);

            if (mImageUrl != null)
            {
                mToolbarImageListener = new ToolbarImageListener(this);
                mToolbarImageListener.getImage((HwImageLoader)mImageLoader, mImageUrl);
            }

            // The sliding toolbar receives the photo height as its maximum height, which matches
            // the mMaxScroll bound used when saving scroll positions.
            mSlidingToolbar = getSlidingToolbar(getClass().getSimpleName(), mMaxToolbarHeight);

            mSlidingToolbar.setScaleFactor(maxScale);
            mSlidingToolbar.setToolBarParallaxMode(mToolbarImage, false);

            mSlidingToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
            mSlidingToolbar.setToolbarTitle(getString(R.string.action_bar_title_car_trip_details));
            mSlidingToolbar.showSlidingToolBar(mRestoreToolbarScroll);
        } else
        {
            // If we're not doing a transition, we don't need a sliding toolbar - just use a
            // regular one and hide the image view because it isn't used

            mToolbarImage = (MixedModeParallaxImageView)findViewById(R.id.trip_title_image);
            mToolbarImage.setVisibility(View.GONE);

            mFixedToolbar = getFixedToolbar(getClass().getSimpleName());
            mFixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        }
    }

    /**
     * Opens a full-screen map over the trip page. The points array holds latitude-longitude pairs,
     * so 2 locations need [lat0, lng0, lat1, lng1], with one description and one subtext per
     * location. Any length mismatch returns without doing anything.
     */
    @Override
    public void startMapFragment(int overlayType, int locationsCount, float[] points, String[] description,
            String[] subtext)
    {
        if (subtext == null || subtext.length != locationsCount ||
                description == null || description.length != locationsCount ||
                points == null || points.length != (locationsCount * 2))
        {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(FullScreenMapFragment.TAG);
        if (fragment == null)
        {
            fragment = new FullScreenMapFragment();
        }

        // A map fragment that is already shown or being removed is left alone, which stops
        // repeated taps from stacking maps.
        if (fragment.isRemoving() || fragment.isAdded())
        {
            return;
        }

        // Saved so that stopMapFragment and onStart can restore the sliding toolbar height when
        // the map closes.
        mRestoreToolbarScroll = clamp(mScrollView.getScrollY(), 0, mMaxScroll);

        // The map fragment is overlaid on top of the trip page and added to the back stack
        Bundle args = new Bundle();

        args.putInt(FullScreenMapFragment.OVERLAY_TYPE_KEY, overlayType);
        args.putInt(FullScreenMapFragment.OVERLAY_QUANTITY_KEY, locationsCount);

        for (int iii = 0; iii < locationsCount; iii++)
        {
            float[] latLng = new float[2];
            latLng[0] = points[iii * 2];
            latLng[1] = points[(iii * 2) + 1];
            // Each key is formatted with the location index in Locale.US, so the digits in the key
            // are ASCII on any device.
            args.putFloatArray(String.format(Locale.US, FullScreenMapFragment.LAT_LNG_KEY, iii), latLng);

            args.putString(String.format(Locale.US, FullScreenMapFragment.TITLE_KEY, iii), description[iii]);
            args.putString(String.format(Locale.US, FullScreenMapFragment.TEXT_KEY, iii), subtext[iii]);
        }

        fragment.setArguments(args);

        // Added to the back stack so that onBackPressed sees a non-zero count and closes the map
        // instead of the activity.
        fm.beginTransaction().replace(R.id.car_my_trips_page_container, fragment, FullScreenMapFragment.TAG)
                .addToBackStack(FullScreenMapFragment.TAG)
                .commit();
    }

    /**
     * Calls super only while a postponement is pending and clears the flag first, so the error
     * path and the data path can both call this safely.
     */
    @Override
    public void startPostponedEnterTransition()
    {
        if (mIsEnterPostponed)
        {
            mIsEnterPostponed = false;
            super.startPostponedEnterTransition();
        }
    }

    /**
     * Pops the map entry and puts back the trip details title and back arrow on whichever toolbar
     * this mode uses. The sliding toolbar also returns to its saved height.
     */
    @Override
    public void stopMapFragment()
    {
        getSupportFragmentManager().popBackStack();
        if (mActivityTransition)
        {
            mSlidingToolbar.setToolbarTitle(getString(R.string.action_bar_title_car_trip_details));
            mSlidingToolbar.restoreCurrentHeight(mRestoreToolbarScroll);
            mSlidingToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        } else
        {
            mFixedToolbar.setToolbarTitle(getString(R.string.action_bar_title_car_trip_details));
            mFixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        }
    }

    /**
     * Marks the shimmer as wanted, shows the placeholder and slides the trip container in from the
     * bottom.
     */
    private void showShimmerLayout()
    {
        mHideShimmer = false;
        mShimmerView.setVisibility(View.VISIBLE);
        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_bottom_linear);
        mTripContainer.startAnimation(a);
    }

    /**
     * Marks the shimmer as hidden, fades it out, then makes the fragment container visible and
     * fades it in.
     */
    private void hideShimmerLayout()
    {
        mHideShimmer = true;
        mTripContainer.clearAnimation();
        mShimmerView.setVisibility(View.GONE);
        Animation a = AnimationUtils.loadAnimation(this, R.anim.perceived_fade_out);
        mShimmerView.startAnimation(a);
        mFragmentContainer.setVisibility(View.VISIBLE);
        a = AnimationUtils.loadAnimation(this, R.anim.perceived_fade_in);
        mFragmentContainer.startAnimation(a);
    }

    /**
     * Reapplies whichever state was last requested. It is called when the shared-element
     * transition ends, so a change made during the transition is replayed.
     */
    private void updateShimmerLayout()
    {
        if (mHideShimmer)
        {
            hideShimmerLayout();
        } else
        {
            showShimmerLayout();
        }
    }

    /**
     * Delegates to the cancellation sheet, which is given the decor view and the stub that hosts
     * its confirmation UI.
     */
    @Override
    public boolean checkCancelProcessingUI()
    {
        return mHwCancellationSheet.checkProcessingUI(getWindow().getDecorView(),
                R.id.confirm_cancellation_stub);
    }

    /**
     * Forwards the reservation values to the cancellation sheet, which inflates into the
     * confirmation stub within the decor view.
     */
    @Override
    public void showCancelSheet(long itinNum, String confirmationNum, Date pickupDate,
            Date dropoffDate, float totalPrice, String currencyCode, boolean prepaid, String rateType,
                                boolean isCanceled)
    {
        mHwCancellationSheet.showCancelSheet(getWindow().getDecorView(),
                R.id.confirm_cancellation_stub,
                itinNum, confirmationNum, pickupDate, dropoffDate,
                totalPrice, currencyCode, rateType, isCanceled);
    }

    /**
     * Null becomes an empty string. Otherwise a newline is appended unless appendNewLine is false.
     * For example, "abc" gives "abc\n", ("abc", false) gives "abc", and null gives "".
     */
    protected static String getNotNullString(String input)
    {
        return getNotNullString(input, true);
    }

    protected static String getNotNullString(String input, boolean appendNewLine)
    {
        if (input == null)
        {
            return "";
        }

        return appendNewLine ? (input + "\n") : input;
    }

    @SuppressLint("CommitTransaction")
    protected void startFragmentsForTripInformation(CarsInformationDataObject carsInformationDataObject)
    {
        // The screen view is tracked when the data is rendered, not when the activity is created.
        omnitureOnScreenRender();

        // Start the car information fragment
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        // initialize individual content containers
        initializeCarInfoFragment(ft, carsInformationDataObject);

        // The banner must be set up before the trip summary fragment, because that fragment
        // receives mCrossSellBannerContainer through setBannerResource.
        initializeCrossSellBanner(carsInformationDataObject);

        initializeTripSummaryFragment(ft, carsInformationDataObject);

        initializeTermsAndConditionFragment(ft, carsInformationDataObject);

        initializePaymentTotalFragment(ft, carsInformationDataObject);

        // finally commit the transaction...
        ft.commit();
        // Runs the committed transaction right away, so the fragments exist as soon as this method
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Replaces the car information container with a new fragment built from the data object.
     * Shared-element mode passes detail state 2 with no custom animation, and the plain mode
     * passes 3 with the fade animations.
     */
    private void initializeCarInfoFragment(FragmentTransaction ft, CarsInformationDataObject carsInformationDataObject)
    {
        // Replace whatever is currently in the fragment container view with this fragment
        Fragment fragment = new CarsInformationFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("car_information_data_object_key",
                Parcels.wrap(carsInformationDataObject));

        if (mActivityTransition)
        {
            bundle.putInt("car_detail_state_key", 2);

            fragment.setArguments(bundle);

            ft.replace(R.id.cars_information_container, fragment,
                            CarsInformationFragment.TAG);
        } else
        {
            bundle.putInt("car_detail_state_key", 3);

            fragment.setArguments(bundle);

            ft.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                    .replace(R.id.cars_information_container, fragment,
                            CarsInformationFragment.TAG);
        }
    }

    /**
     * Shows a hotel cross-sell banner for the rental's destination and dates. Times are cleared
     * from the dates so the check compares whole days. The banner appears only when the trip is
     * not canceled and pickup is today or later; a pickup that was yesterday hides it.
     */
    private void initializeCrossSellBanner(CarsInformationDataObject car)
    {
        Date startDate = HwViewUtils.getDateFromString(car.getDuration().getStartDate(),
                getString(R.string.api_date_format));
        Date endDate = HwViewUtils.getDateFromString(car.getDuration().getEndDate(),
                getString(R.string.api_date_format));

        startDate = DateTimeFormatUtils.clearTimeFields(startDate);
        endDate = DateTimeFormatUtils.clearTimeFields(endDate);

        String city = getCrossSellBannerDestination(car);

        Calendar today = DateTimeFormatUtils.clearTimeFields(Calendar.getInstance());
        Calendar startAsCal = Calendar.getInstance();
        startAsCal.setTime(startDate);

        mCrossSellBannerContainer = findViewById(R.id.cross_sell_container);

        if (!mOrderLineStatusCanceled && (startAsCal.after(today) || startAsCal.equals(today)))
        {
            mCrossSellBannerContainer.setVisibility(View.VISIBLE);

            // The banner layout is inflated into the container, which setBannerResource and
            // onCancellationStatusRetrieved later show or hide as a whole.
            getLayoutInflater().inflate(R.layout.car_cross_sell_banner_layout,
                    (ViewGroup)mCrossSellBannerContainer, true);

            RelativeLayout oldBanner = (RelativeLayout)findViewById(R.id.old_style_cross_sell);
            oldBanner.setVisibility(View.VISIBLE);
            findViewById(R.id.cross_sell_bottom_padding_for_scroll_view).setVisibility(View.VISIBLE);
            ((TextView)oldBanner.findViewById(R.id.cross_sell_heading))
                    .setText(getString(R.string.car_tripdetails_cross_sell_hotel_heading));
            ((TextView)oldBanner.findViewById(R.id.cross_sell_location)).setText(city);
            ((TextView)oldBanner.findViewById(R.id.cross_sell_dates)).setText(
                    DateTimeFormatUtils.getFormattedDate(startDate, getString(R.string.month_day_format))
                            + " - " + DateTimeFormatUtils.getFormattedDate(endDate, getString(R.string.month_day_format))
            );

            // Final copies are needed because startDate and endDate are reassigned above and the
            // click lambda can only capture effectively final values.
            final Date finalStartDate = startDate;
            final Date finalEndDate = endDate;
            final String finalCity = city;
            oldBanner.setOnClickListener((v ->
            {
                // A tap opens hotel results for the same city and dates only when
                // shouldAllowClickEvent permits it.
                if (HwViewUtils.shouldAllowClickEvent())
                {
                    mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":cross-sell:hotel");
                    Intent intent = mActivityHelper
                            .getHotelResultsActivityIntent(this, finalCity, finalStartDate, finalEndDate);
                    startActivity(intent);
                }
            }));
        } else
        {
            mCrossSellBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The terms fragment receives only the traveler advisory, wrapped explicitly as a
     * CarTravelerAdvisory for Parceler.
     */
    private void initializeTermsAndConditionFragment(FragmentTransaction ft,
            CarsInformationDataObject carsInformationDataObject)
    {
        // Replace whatever is in the current fragment container view with this fragment
        Fragment crs = new CarsTermsAndConditionsFragment(false, false);
        Bundle crsBundle = new Bundle();
        crsBundle.putParcelable("car_travel_advisory_key", Parcels.wrap(CarTravelerAdvisory.class, carsInformationDataObject.getCarTravelerAdvisory()));
        crs.setArguments(crsBundle);
        ft.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_terms_and_conditions_container, crs,
                        CarsTermsAndConditionsFragment.TAG);
    }

    /**
     * Besides the data object, the summary fragment gets its flags for this screen, the transition
     * mode and the banner view. The activity registers for scroll events here, and
     * onScrollChangedEvent forwards them to this fragment.
     */
    private void initializeTripSummaryFragment(FragmentTransaction ft, CarsInformationDataObject carsInformationDataObject)
    {
        // Replace whatever is in the current fragment container view with this fragment
        mCarsTripSummaryFragment = new CarsTripSummaryFragment();
        Bundle tripSummaryBundle = new Bundle();
        tripSummaryBundle.putParcelable("car_information_data_object_key",
                Parcels.wrap(carsInformationDataObject));
        tripSummaryBundle.putBoolean("car_information_highlighted_location_key", true);
        tripSummaryBundle.putBoolean("car_information_refuel_key", true);
        tripSummaryBundle.putBoolean("car_trip_details_key", true);
        tripSummaryBundle.putBoolean("car_trip_details_transition_key",
                mActivityTransition);
        mCarsTripSummaryFragment.setArguments(tripSummaryBundle);
        mCarsTripSummaryFragment.setBannerResource(mCrossSellBannerContainer);
        // add a scrollview listener
        mScrollView.addScrollViewEventListener(this);
        ft.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_summary_container, mCarsTripSummaryFragment,
                        CarsTripSummaryFragment.TAG);
    }

    /**
     * The payment total fragment uses its own argument key, which differs from the other
     * fragments.
     */
    private void initializePaymentTotalFragment(FragmentTransaction ft, CarsInformationDataObject carsInformationDataObject)
    {
        Fragment ptf = new CarsPaymentTotalFragment();
        Bundle ptBundle = new Bundle();
        ptBundle.putParcelable("cars_information_data_object",
                Parcels.wrap(carsInformationDataObject));
        ptf.setArguments(ptBundle);
        ft.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_payment_total_container, ptf,
                        CarsPaymentTotalFragment.TAG);
    }

    /**
     * Closes any progress dialog and shows the error through Notifier. Canceling the dialog or
     * pressing its positive button finishes the activity.
     */
    private void dataRetrievalError(final ResultError error)
    {
        dismissProgressDialog();
        Notifier notifier = new Notifier(this, mTrackingHelper);
        notifier.show(error, new IHwAlertDialogListener()
        {
            private void finishActivity()
            {
                CarsMyTripsDetailsActivity.this.finish();
            }

            @Override
            public void onDialogCanceled()
            {
                finishActivity();
            }

            @Override
            public void onNegativeButtonClicked()
            {
            }

            @Override
            public void onPositiveButtonClicked()
            {
                finishActivity();
            }
        });
    }

    private Address getAgencyDropoffAddress(CarReservationDetails carReservationDetails)
    {
        Address address = null;

        // retrieve the agency address from the service address object first
        if (null != carReservationDetails.getServiceAddress().getDropoffAddress())
        {
            address = carReservationDetails.getServiceAddress().getDropoffAddress();
        }

        if (address != null)
        {
            return address;
        }

        // otherwise check the location object
        if (null != carReservationDetails.getDropOffLocation()
                .getAddress())
        {
            address = carReservationDetails.getDropOffLocation().getAddress();
        }

        if (address != null)
        {
            return address;
        }

        // if the address is still null, then try checking the location description next
        String strAddress = carReservationDetails.getDropOffLocation().getDescription();

        if (strAddress == null)
        {
            // as a last resort, let's check the location description from the reservation
            // details level
            strAddress = carReservationDetails.getLocationDescription();
        }

        if (strAddress != null)
        {
            address = new Address();
            address.setAddressLine1(strAddress);
        }

        return address;
    }

    /**
     * Resolves the pickup address with the same fallback order as the drop-off version, and
     * likewise needs getServiceAddress and getPickupLocation to be non-null.
     */
    private Address getAgencyPickupAddress(CarReservationDetails details)
    {
        Address address = null;

        if (null != details.getServiceAddress().getPickupAddress())
        {
            address = details.getServiceAddress().getPickupAddress();
        }

        if (address != null)
        {
            return address;
        }

        // otherwise check the location object
        if (null != details.getPickupLocation()
                .getAddress())
        {
            address = details.getPickupLocation().getAddress();
        }

        if (address != null)
        {
            return address;
        }

        // if the address is still null, then try checking the location description next
        String strAddress = details.getPickupLocation().getDescription();

        if (strAddress == null)
        {
            // as a last resort, let's check the location description from the reservation
            // details level
            strAddress = details.getLocationDescription();
        }

        if (strAddress != null)
        {
            address = new Address();
            address.setAddressLine1(strAddress);
        }

        return address;
    }

    /**
     * Builds the cross-sell destination from the drop-off address for one-way trips and the pickup
     * address otherwise. The city is title-cased word by word, so "SAN JOSE" with state "CA" gives
     * "San Jose, CA".
     */
    private String getCrossSellBannerDestination(CarsInformationDataObject carsInfo)
    {
        String crossellAddr1;
        String state = "";
        Address addr =
                mIsOneWay ? carsInfo.getAgencyDropoffAddress() : carsInfo.getAgencyPickupAddress();
        StringBuilder cityBuilder = new StringBuilder();

        if (addr == null)
        {
            cityBuilder.append("");
        } else
        {
            state = addr.getState() != null ? addr.getState() : "";
            String city = addr.getCity();

            if (city != null && !city.isEmpty())
            {
                // Lowercases with the default locale, splits on single spaces and uppercases the
                // first character of each word.
                String[] words = city.toLowerCase(Locale.getDefault()).split(" ");
                for (int iii = 0; iii < words.length; iii++)
                {
                    char[] word = words[iii].toCharArray();
                    word[0] = Character.toUpperCase(word[0]);

                    if (iii != 0)
                    {
                        cityBuilder.append(" ");
                    }

                    cityBuilder.append(String.copyValueOf(word));
                }
            } else
            {
                cityBuilder.append("");
            }
        }

        String city = cityBuilder.toString();

        crossellAddr1 = addr != null ? addr.getAddressLine1() : null;

        if (city.isEmpty() || state.isEmpty())
        {
            if (crossellAddr1 == null || crossellAddr1.isEmpty())
            {
                city = "";
            } else
            {
                city = crossellAddr1;
            }
        } else
        {
            city = city + ", " + state;
        }

        return city;
    }

    /**
     * Builds the request model from the extras or saved state, or returns null when neither a
     * selected trip nor an itinerary key is present. The subscription container and canceled flag
     * are set first, whatever the outcome.
     */
    private TripDetailsModel init(Bundle inState)
    {
        TripDetailsModel tripDetailsModel = null;
        mCompositeSubscription = new CompositeSubscription();

        mOrderLineStatusCanceled = inState.getBoolean("trip_summary_orderline_status_canceled", false);

        if (inState.containsKey("com.fenlario.common.trips.activity.selectedTrip") ||
                inState.containsKey("FenlarioItineraryKey"))
        {
            // The model is tied to the car vertical and carries the user's OAuth token.
            tripDetailsModel = new TripDetailsModel(mDeviceInfo.setVertical(Vertical.CAR));
            final String authToken = UserUtils.getOAuthTokenForUser(getApplicationContext());
            tripDetailsModel.setOAuthToken(authToken);

            // retrieve the itinerary number
            if (inState.containsKey("FenlarioItineraryKey"))
            {
                long itineraryNum = inState.getLong("FenlarioItineraryKey");
                tripDetailsModel.setFenlarioItineraryNumber(itineraryNum);
            } else if (inState.containsKey("com.fenlario.common.trips.activity.selectedTrip"))
            {
                OrderSummary orderSummary = Parcels.unwrap(
                        inState.getParcelable("com.fenlario.common.trips.activity.selectedTrip"));
                mShouldOpenCancelReservationSheet = orderSummary.shouldOpenCancelSheet();
                // The status is compared with "Canceled" ignoring case, so "CANCELED" also counts.
                mOrderLineStatusCanceled = orderSummary.getStatus().equalsIgnoreCase("Canceled");
                long itineraryNumber = 0L;
                // The Fenlario itinerary number is used when it is non-zero; otherwise the plain
                // itinerary number is used.
                if (orderSummary.getFenlarioItinerary() != 0)
                {
                    itineraryNumber = orderSummary.getFenlarioItinerary();
                } else
                {
                    itineraryNumber = orderSummary.getItineraryNumber();
                }
                tripDetailsModel.setFenlarioItineraryNumber(itineraryNumber);
            }
        }

        return tripDetailsModel;
    }

    /**
     * Reads the trip details through the data access layer as a cached DATABASE_API request. The
     * subscription is added to mCompositeSubscription so onDestroy can drop it.
     */
    private void requestData(TripDetailsModel tripDetailsModel)
    {
        DataLayerRequest<TripDetailsModel, CarRetrieveTripDetailsRS> dalRequest = new
                DataLayerRequest<>
                (tripDetailsModel, CarRetrieveTripDetailsRS.class, DataStoreRequestType.DATABASE_API);

        dalRequest.setShouldCacheResult(true);
        Observable<CarRetrieveTripDetailsRS> tripDetailsObservable = mDataAccessLayer.read
                (dalRequest);

        Subscription tripDetailsSubscription = tripDetailsObservable.subscribe(new HwSubscriber<CarRetrieveTripDetailsRS>(TAG)
        {
            @Override
            public void onHwError(DataLayerError error)
            {
                // Converted into a car-vertical ResultError either way. It is shown now if the
                // activity is running, or parked for onStart if it is stopped.
                final ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.CAR);
                if (!CarsMyTripsDetailsActivity.this.isStopped())
                {
                    // if there is an error here, show it and finish
                    dataRetrievalError(resultError);
                } else
                {
                    mTripDetailError = resultError;
                }
            }

            @Override
            public void onHwNext(CarRetrieveTripDetailsRS pojo)
            {
                // Stopped activities only store the response, so the fragment transaction in
                // onCarTripDetailsReceived runs after onStart.
                if (!CarsMyTripsDetailsActivity.this.isStopped())
                {
                    onCarTripDetailsReceived(pojo);
                } else
                {
                    mCarRetrieveTripDetailsRS = pojo;
                }
            }

            @Override
            public void onHwCompleted()
            {
                // no-op
            }
        });

        mCompositeSubscription.add(tripDetailsSubscription);
    }

    /**
     * Applies a loaded toolbar image in shared-element mode. A bitmap is fitted to the screen
     * width and photo height and marks the transition as done, which blocks the car-type fallback.
     * A null bitmap from a failed load releases the postponed enter transition instead.
     */
    private void updateSharedImage(Bitmap b)
    {
        if (mActivityTransition)
        {
            if (b != null)
            {
                ImageView image = (ImageView)mToolbarImage.findViewById(R.id.background_image);
                Bitmap resized = getBitmapFitCenter(b, mScreenWidth, mMaxToolbarHeight, mToolbarImagePadding);
                image.setImageDrawable(new BitmapDrawable(getResources(), resized));

                mTransitionDone = true;
            } else
            {
                startPostponedEnterTransition();
            }
        }
    }

    /**
     * Once data arrives, the car-type image replaces the toolbar load only if a load was started,
     * no bitmap has been applied and the image view is still empty. The pending request is
     * canceled first so the listener's identity check discards its late result.
     */
    private void updateSharedImageWithCarType(String carTypeImageUrl)
    {
        if (mActivityTransition)
        {
            // fall back to the car type image if no image has been loaded yet
            if (mToolbarImageListener != null)
            {
                ImageView image =
                        (ImageView)mToolbarImage.findViewById(R.id.background_image);
                if (!mTransitionDone)
                {
                    if (image.getDrawable() == null)
                    {
                        mToolbarImageListener.cancelRequest();
                        mToolbarImageListener.getImage((HwImageLoader)mImageLoader, carTypeImageUrl);
                    }
                }
            }
            // The enter transition is released whether or not the fallback image was requested, so
            // the screen never waits past the data arriving.
            startPostponedEnterTransition();
        }
    }

    /**
     * Requests a transparent region for the page container that also hosts the map fragment. In
     * the plain mode the container is moved down by the toolbar height.
     */
    private void setTopLayerTransparent(boolean activityTransition)
    {
        FrameLayout guestFrameLayout = (FrameLayout)this.findViewById(R.id.car_my_trips_page_container);
        guestFrameLayout.requestTransparentRegion(guestFrameLayout);

        if (!activityTransition)
        {
            RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams)guestFrameLayout.getLayoutParams();

            // Push the frameLayout down below the Toolbar to prevent overlapping
            frameLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.app_toolbar_height);
        }
    }

    /**
     * Attaches the tap handlers. The address handler is added only when Google Play services are
     * available, and the phone handler only when LocaleUtils reports a non-zero MCC. Arguments
     * that do not match the expected shape are logged instead of acted on.
     */
    private void setHandler()
    {
        if (mIsGooglePlayServicesAvailable)
        {
            agencyAddressTapped.addHandler(((sender, eventArgs) -> {
                // The address event must carry five objects in this order: overlay type, location
                // count, points, descriptions and subtexts, matching startMapFragment's
                // parameters.
                if (eventArgs != null && eventArgs.getObjects().size() == 5)
                {
                    String omnitureState = getOmnitureAppState() + ":bookinginfo:address";
                    mTrackingHelper.setEvar(this, 12, omnitureState);
                    mTrackingHelper.trackLink(this);
                    mTrackingHelper.clearVars(this);

                    startMapFragment((Integer)eventArgs.getObjects().get(0), (Integer)eventArgs.getObjects().get(1),
                            (float[])eventArgs.getObjects().get(2), (String[])eventArgs.getObjects().get(3),
                            (String[])eventArgs.getObjects().get(4));
                } else
                {
                    mHwCrashlytics.log("agencyAddressTapped event did not have exactly 5 arguments");
                }
            }));
        }

        if (LocaleUtils.getMcc() != 0) // device has phone support
        {
            agencyPhoneNumberTapped.addHandler(((sender, eventArgs) -> {

                if (eventArgs != null && eventArgs.getObjects().size() == 1)
                {
                    // The single argument is the agency number. It is formatted, prefixed with
                    // "tel:" and placed in an ACTION_DIAL intent that the confirmation dialog
                    // launches from its positive button.
                    final String contactNumber = (String)eventArgs.getObjects().get(0);
                    String omnitureState = getOmnitureAppState() + ":bookinginfo:phone";
                    final String phoneNumber = "tel:" + PhoneNumberUtil.formatPhoneNumber(contactNumber);
                    final Intent contactIntent = new Intent(Intent.ACTION_DIAL);
                    contactIntent.setData(Uri.parse(phoneNumber));
                    String formattedMessage = String.format(LocaleUtils.getCurrentLocale(), getResources()
                                    .getString(R.string.car_tripdetails_contact_rental_agency_dialog_message_format),
                            PhoneNumberUtil.formatPhoneNumber(contactNumber));

                    // Show alert dialog to user
                    HwDialogFragment fragment = HwDialogFragment.newInstanceWithOmnitureValue
                            (R.string.car_tripdetails_rental_agency, formattedMessage,
                                    R.string.car_tripdetails_contact_hotel_dialog_positive,
                                    R.string.car_tripdetails_contact_hotel_dialog_negative,
                                    contactIntent, omnitureState);
                    fragment.show(getSupportFragmentManager(), "rental_agency_contact");
                } else
                {
                    mHwCrashlytics.log("agencyPhoneNumberTapped event did not have exactly 1 argument");
                }
            }));
        }

        addToCalendarTapped.addHandler(((sender, eventArgs) -> {
            // The calendar event must carry HwEventArgs.Empty. The summary app state is set before
            // the add-to-calendar variable is tracked.
            if (eventArgs != null && eventArgs.equals(HwEventArgs.Empty))
            {
                String omnitureState = getOmnitureAppState() + ":bookinginfo:summary";
                mTrackingHelper.setAppState(this, omnitureState);

                omnitureState = getOmnitureAppState() + ":bookinginfo:add-to-calendar";
                mTrackingHelper.setEvar(this, 12, omnitureState);
                mTrackingHelper.track(this);
                mTrackingHelper.clearVars(this);
            } else
            {
                mHwCrashlytics.log("agencyAddressTapped event did not have exactly 0 arguments");
            }
        }));
    }

    /**
     * Callers that raise these events get the same instances setHandler attached its handlers to.
     */
    @Override
    public IHwEvent<HwEventArgs> getAgencyAddressTapped()
    {
        return agencyAddressTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAgencyPhoneNumberTapped()
    {
        return agencyPhoneNumberTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddToCalendarTapped()
    {
        return addToCalendarTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddInsuranceTapped()
    {
        return addInsuranceTapped;
    }

    @Override
    public boolean restoreActionBar()
    {
        return true;
    }

    /**
     * Returning false keeps the options menu from showing while the base activity reports it
     * should be blocked.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return !shouldBlockOptionMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }
}
