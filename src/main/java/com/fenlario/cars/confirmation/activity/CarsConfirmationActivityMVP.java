/*
 * Shows the confirmation screen for a finished car booking and handles what the user does on it.
 * onCreate first checks that the in-memory home-page storage still holds trip details, and
 * otherwise goes straight to the home screen. If the data is there, it attaches handlers to the
 * tap events the view fires, hands the stored booking, search and trip data to the presenter, and
 * sends a Tealium confirmation event. Leanplum tracking runs whenever the model raises its update
 * event, and a particle firework runs after the first layout pass. Each lifecycle callback fires a
 * matching static event on ICarsConfirmationActivityMVP, and onDestroy removes the handlers of
 * those six events. The full-screen map and the booking information are switched through the view
 * state together with the fragment back stack.
 */
package com.fenlario.cars.confirmation.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.cars.common.map.api.ICarsMapFragmentListener;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.confirmation.api.ICarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationPresenter;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.di.component.DaggerCarsConfirmationActivityMVPComponent;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.util.CarDisplayUtilsKt;
import com.fenlario.cars.trip.ICarsTripSummaryView;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwCancellationSheet;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.rateapp.RateAppDialog;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.AppUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.plattysoft.leonids.ParticleSystem;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

public class CarsConfirmationActivityMVP extends HwFragmentActivity implements ICarsConfirmationActivityMVP,
        ICarsMapFragmentListener, MarketingCampaignDialogFragment.MarketingCampaignDialogDelegate,
        SocialShareDialogFragment.SocialShareDialogDelegate, ICarsTripSummaryView, UserUtils.IAutoCancellationCallback {
    @Inject
    ICarsConfirmationModel mCarsConfirmationModel;
    @Inject
    ICarsConfirmationView mCarsConfirmationView;

    @Inject
    ICarsConfirmationPresenter mCarsConfirmationPresenter;
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject
    protected ITealiumHelper mTealiumHelper;
    @Inject
    IHwMapHelper mMapHelper;
    @Inject
    IHwActivityHelper mHwActivityHelper;
    @Inject
    IHwCrashlytics mHwCrashlytics;
    /**
     * Decides whether the agency-address handler is attached at all, and whether doneClicked may
     * show the rate-app prompt.
     */
    @Inject
    @Named("GooglePlayService")
    boolean mIsGooglePlayServicesAvailable;
    @Inject
    IHwRadiusHelper mRadiusHelper;

    /**
     * Created only after onCreate's data check passes, so it stays null on the bail-out path.
     * onBackPressed, onCreateOptionsMenu, onDestroy and onFenlarioBackClicked check it for null.
     * checkCancelProcessingUI and showCancelSheet use it directly and depend on onCreate having
     * finished.
     */
    private HwCancellationSheet mHwCancellationSheet;

    /**
     * These four tap events belong to this instance and are returned by the getters near the end
     * of the class so that the view can fire them. onCreate attaches their handlers, and the
     * address and phone handlers are attached only under conditions, so firing those two events
     * can do nothing.
     */
    private IHwEvent<HwEventArgs> agencyAddressTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> agencyPhoneNumberTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addToCalendarTapped = new HwEvent<>();
    private IHwEvent<HwEventArgs> addInsuranceTapped = new HwEvent<>();

    /**
     * These are the two survey answers stored in the model. They are compared with
     * constant.equals(value), so a null answer in the model just means nothing has been chosen
     * yet.
     */
    private static final String POST_BOOKING_SURVEY_YES = "yes";
    private static final String POST_BOOKING_SURVEY_NO = "no";

    /**
     * Uses a static nested Handler with a WeakReference, so the delayed messages waiting in the
     * queue do not keep a destroyed activity in memory. In each message, what picks one of four
     * burst presets. arg1 and arg2 give the emitter position in units of 1/8192 of the container's
     * width and height.
     */
    static class FireworksHandler extends Handler {
        WeakReference activityRef;

        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive up to 600 ms after they were queued. By then the activity may
            // have been collected, or may be finishing or destroyed, so the burst is dropped
            // rather than touching dead views.
            Activity activity = (Activity) activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            ViewGroup container = (FrameLayout) activity.findViewById(R.id.car_confirmation_page_container);
            // Turns the fixed-point arguments into pixels. For example, arg1 = 3432 gives 3432 /
            // 8192 ≈ 0.419 of the width, which is about 453 px in a 1080 px wide container.
            float positionX = (float) msg.arg1 / 8192.0f * container.getWidth();
            float positionY = (float) msg.arg2 / 8192.0f * container.getHeight();

            // Adds a 1×1 view at the computed point to act as the anchor the particle system emits
            // from. This method never removes it from the container, so each burst leaves one tiny
            // view behind.
            View emitter = new View(activity);
            emitter.setMinimumWidth(1);
            emitter.setMinimumHeight(1);
            emitter.setX(positionX);
            emitter.setY(positionY);
            container.addView(emitter);

            ParticleSystem ps = null;
            // Each preset sets its own drawable, particle count, lifetime, scale, speed, rotation
            // and fade-out. A what value outside 1 to 4 matches no case, so only the emitter view
            // is added and no particles are drawn.
            switch (msg.what) {
                case 1: {
                    ps = new ParticleSystem(activity, 150, R.drawable.spark_blue, 13000);
                    ps.setScaleRange(0.44f, 1.12f);
                    ps.setSpeedRange(0.12f, 0.27f);
                    ps.setRotationSpeedRange(90, 180);
                    ps.setFadeOut(300, new AccelerateInterpolator());
                    // The start offset is the same delay doParticleAnimation uses when it posts
                    // the message for this preset: 600 ms here, then 50, 200 and 350 ms for
                    // presets 2, 3 and 4.
                    ps.setStartTime(System.currentTimeMillis() + 600);
                    ps.oneShot(emitter, 150);
                    break;
                }
                case 2: {
                    ps = new ParticleSystem(activity, 110, R.drawable.spark_purple, 10000);
                    ps.setScaleRange(0.32f, 0.76f);
                    ps.setSpeedRange(0.16f, 0.6f);
                    ps.setRotationSpeedRange(90, 180);
                    ps.setFadeOut(250, new AccelerateInterpolator());
                    ps.setStartTime(System.currentTimeMillis() + 50);
                    ps.oneShot(emitter, 240);
                    break;
                }
                case 3: {
                    ps = new ParticleSystem(activity, 200, R.drawable.spark_orange, 20000);
                    ps.setScaleRange(0.36f, 1.28f);
                    ps.setSpeedRange(0.11f, 0.2f);
                    ps.setRotationSpeedRange(136, 216);
                    ps.setFadeOut(200, new AccelerateInterpolator());
                    ps.setStartTime(System.currentTimeMillis() + 200);
                    ps.oneShot(emitter, 80);
                    break;
                }
                case 4: {
                    ps = new ParticleSystem(activity, 200, R.drawable.spark_red, 90000);
                    ps.setScaleRange(0.32f, 1.0f);
                    ps.setSpeedRange(0.1f, 0.3f);
                    ps.setRotationSpeedRange(90, 180);
                    ps.setFadeOut(400, new AccelerateInterpolator());
                    ps.setStartTime(System.currentTimeMillis() + 350);
                    ps.oneShot(emitter, 200);
                    break;
                }
            }
        }

        /**
         * Must be called before any message is handled, because handleMessage dereferences
         * activityRef without a null check.
         */
        public void setActivity(WeakReference<CarsConfirmationActivityMVP> activity) {
            activityRef = activity;
        }
    }

    /**
     * Posts four bursts to one handler. Ordered by delay they run purple at 50 ms, orange at 200
     * ms, red at 350 ms and blue at 600 ms. The Handler is built with no Looper argument, so it
     * binds to the thread that calls this method; here that is the main thread, inside
     * onGlobalLayout.
     */
    private void doParticleAnimation() {
        FireworksHandler myHandler = new FireworksHandler();
        myHandler.setActivity(new WeakReference<CarsConfirmationActivityMVP>(this));
        Message msg = myHandler.obtainMessage(1, 3432, 2523);
        myHandler.sendMessageDelayed(msg, 600);
        Message msg2 = myHandler.obtainMessage(2, 6103, 3661);
        myHandler.sendMessageDelayed(msg2, 50);
        Message msg3 = myHandler.obtainMessage(3, 4866, 5890);
        myHandler.sendMessageDelayed(msg3, 200);
        Message msg4 = myHandler.obtainMessage(4, 2121, 4382);
        myHandler.sendMessageDelayed(msg4, 350);
    }

    /**
     * The lifecycle events live as statics on the interface, so handlers attached to them would
     * otherwise stay reachable after this activity is gone. Called from onDestroy through
     * disconnectActivity.
     */
    private void removeAllHandlers() {
        ICarsConfirmationActivityMVP.activityStart.removeHandlers();
        ICarsConfirmationActivityMVP.activityResume.removeHandlers();
        ICarsConfirmationActivityMVP.activityPause.removeHandlers();
        ICarsConfirmationActivityMVP.activityStop.removeHandlers();
        ICarsConfirmationActivityMVP.activitySaveInstanceState.removeHandlers();
        ICarsConfirmationActivityMVP.activityDestroy.removeHandlers();
    }

    /**
     * Builds the Leanplum booking-complete event from the first reservation only. It returns early
     * if there is no selected solution or no reservations. The trip details and their reservation
     * list must be non-null, because they are dereferenced before that check.
     */
    private void leanplumConfirmTracking() {
        CarSolution carSolution = mCarsConfirmationModel.getCarBookingDataObject().getSelectedSolution();
        CarTripDetails tripDetails = mCarsConfirmationModel.getCarTripDetails();
        List<CarReservation> reservations = tripDetails.getReservations();
        if (carSolution == null || reservations.size() <= 0) {
            return;
        }
        CarReservation reservation = reservations.get(0);
        CarReservationDetails reservationDetails = reservation.getReservationDetails();
        // The reservation duration's start and end dates take priority over the reservation
        // details. The details' pickup and drop-off times are used only when the duration value is
        // null or empty.
        String pickupTime = reservation.getDuration().getStartDate();
        if (TextUtils.isEmpty(pickupTime)) {
            pickupTime = reservationDetails.getPickupTime();
        }
        String dropoffTime = reservation.getDuration().getEndDate();
        if (TextUtils.isEmpty(dropoffTime)) {
            dropoffTime = reservationDetails.getDropoffTime();
        }
        Reservation.Location currentLocation = reservation.getLocation();
        Address originAddress = null;
        if (currentLocation != null && currentLocation.getOriginLocation() != null) {
            originAddress = currentLocation.getOriginLocation().getAddress();
        }
        // The origin address comes from the location's origin first. It falls back to the service
        // pickup address when that is missing or has no city. The destination follows the same
        // pattern with the detailed destination and the service drop-off address.
        if (originAddress == null || originAddress.getCity() == null) {
            originAddress = reservationDetails.getServiceAddress().getPickupAddress();
        }
        Address destinationAddress = (currentLocation == null || currentLocation.getDetailedDestination() == null) ? null :
                currentLocation.getDetailedDestination().getAddress();
        if (destinationAddress == null || destinationAddress.getCity() == null) {
            destinationAddress = reservationDetails.getServiceAddress().getDropoffAddress();
        }
        if (destinationAddress == null && mCarsConfirmationModel.getCarSearchModel().isOneWay()) {
            destinationAddress = originAddress;
        }
        // If any of the times, or the city or state of either address, is still null, nothing is
        // sent to Leanplum.
        if (dropoffTime != null && pickupTime != null && originAddress != null
                && originAddress.getCity() != null && originAddress.getState() != null
                && destinationAddress != null && destinationAddress.getCity() != null
                && destinationAddress.getState() != null) {
            StringBuilder pickupLocation = new StringBuilder();
            // Country is added only when it is present. For example, city Denver and state CO with
            // no country give "Denver, CO", and with country US they give "Denver, CO, US".
            if (TextUtils.isEmpty(originAddress.getCountry())) {
                pickupLocation.append(originAddress.getCity());
                pickupLocation.append(", ");
                pickupLocation.append(originAddress.getState());
            } else {
                pickupLocation.append(originAddress.getCity());
                pickupLocation.append(", ");
                pickupLocation.append(originAddress.getState());
                pickupLocation.append(", ");
                pickupLocation.append(originAddress.getCountry());
            }
            StringBuilder dropoffLocation = new StringBuilder();
            if (TextUtils.isEmpty(destinationAddress.getCountry())) {
                dropoffLocation.append(destinationAddress.getCity());
                dropoffLocation.append(", ");
                dropoffLocation.append(destinationAddress.getState());
            } else {
                dropoffLocation.append(destinationAddress.getCity());
                dropoffLocation.append(", ");
                dropoffLocation.append(destinationAddress.getState());
                dropoffLocation.append(", ");
                dropoffLocation.append(destinationAddress.getCountry());
            }
            Date pickupDate = HwViewUtils.getDateFromString(pickupTime, getString(R.string.api_date_format));
            Date dropoffDate = HwViewUtils.getDateFromString(dropoffTime, getString(R.string.api_date_format));
            CarSummaryOfCharges summaryOfCharges = reservationDetails.getSummaryOfCharges();
            String totalPaidNow = LocaleUtils.getFormattedCurrency(summaryOfCharges.getTotal());
            String valueApplied;
            // The discount shown is the first positive value in this order: the summary's applied
            // discount, then the trip's coupon amount, then the trip's applied discount. If none
            // is positive, the formatted value is zero.
            if (summaryOfCharges.getDiscountAmountApplied() > 0f) {
                valueApplied = LocaleUtils.getFormattedCurrency(summaryOfCharges.getDiscountAmountApplied());
            } else if (tripDetails.getCouponAmountApplied() > 0) {
                valueApplied = LocaleUtils.getFormattedCurrency(tripDetails.getCouponAmountApplied());
            } else if (tripDetails.getDiscountAmountApplied() > 0) {
                valueApplied = LocaleUtils.getFormattedCurrency(tripDetails.getDiscountAmountApplied());
            } else {
                valueApplied = LocaleUtils.getFormattedCurrency(0f);
            }
            String tripTotal;
            // The trip total adds rental-car protection to the charged total when there is some.
            // For example, a total of 200 with 30 of protection is reported as 230, while "Car
            // Total Paid Now" stays at 200.
            if (summaryOfCharges.getAdditionalFeatures() != null && summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount() > 0f) {
                tripTotal = LocaleUtils.getFormattedCurrency(summaryOfCharges.getTotal() + summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount());
            } else {
                tripTotal = LocaleUtils.getFormattedCurrency(summaryOfCharges.getTotal());
            }

            Map<String, String> trackingValues = new HashMap<>();
            trackingValues.put("Car Days", String.valueOf(DateTimeFormatUtils.getDaysDuration(pickupDate, dropoffDate)));
            trackingValues.put("Car Total Paid Now", totalPaidNow);
            trackingValues.put("CAR Trip Total", tripTotal);
            trackingValues.put("Car Discount Value Applied", valueApplied);

            // The opaque and retail branches differ only in state name, key prefixes and the Type
            // value. When Leanplum is already in the matching confirmation state, neither the
            // state advance nor the purchase event is sent again, so repeated model updates track
            // only once.
            if (mCarsConfirmationModel.isItOpaque()) {
                if (!"Confirmation_OpaqueCar".equals(mHwLeanplum.getState())) {
                    Map<String, String> leanplumValues = new HashMap<>();
                    leanplumValues.put("Confirmation Opaque Car Pickup Destination", pickupLocation.toString());
                    leanplumValues.put("Confirmation Opaque Car Drop off Destination", dropoffLocation.toString());
                    mHwLeanplum.advanceState("Confirmation_OpaqueCar", leanplumValues);
                    trackingValues.put("Type", "OPAQUE");
                    mHwLeanplum.trackEvent("CarPurchase_Booking_Complete", trackingValues);
                }
            } else {
                if (!"Confirmation_RetailCar".equals(mHwLeanplum.getState())) {
                    Map<String, String> leanplumValues = new HashMap<>();
                    leanplumValues.put("Confirmation Retail Car Pickup Destination", pickupLocation.toString());
                    leanplumValues.put("Confirmation Retail Car Drop off Destination", dropoffLocation.toString());
                    mHwLeanplum.advanceState("Confirmation_RetailCar", leanplumValues);
                    trackingValues.put("Type", "RETAIL");
                    mHwLeanplum.trackEvent("CarPurchase_Booking_Complete", trackingValues);
                }
            }
        }
    }

    /**
     * Builds and sends the Tealium confirmation event from the first reservation, and returns
     * early when there is none. Called once at the end of a successful onCreate.
     */
    private void sendTealiumEvent() {
        String customerId = mDeviceInfo.getCustomerId();
        // A customer id that is null or shorter than 3 characters (for example "12") is replaced
        // with the logged-off customer id. user_loginStatus below still receives the raw
        // getCustomerId value.
        if (customerId == null || customerId.length() < 3) {
            customerId = mDeviceInfo.getLoggedOffCustomerId();
        }

        CarTripDetails tripDetails = mCarsConfirmationModel.getCarTripDetails();
        List<CarReservation> reservations = tripDetails.getReservations();

        if (reservations.size() <= 0) {
            return;
        }

        CarReservation reservation = reservations.get(0);
        CarReservationDetails reservationDetails = reservation.getReservationDetails();
        String pickupTime = reservation.getDuration().getStartDate();
        if (TextUtils.isEmpty(pickupTime)) {
            pickupTime = reservationDetails.getPickupTime();
        }
        String dropoffTime = reservation.getDuration().getEndDate();
        if (TextUtils.isEmpty(dropoffTime)) {
            dropoffTime = reservationDetails.getDropoffTime();
        }

        // DTA is computed from the pickup time after parsing it with the API date format. Pickup
        // and drop-off use the same empty-value fallback as leanplumConfirmTracking.
        int dta = DateTimeFormatUtils.getDTA(
                HwViewUtils.getDateFromString(pickupTime, getString(R.string.api_date_format)));
        BillingInfo billingInfo = tripDetails.getBillingInfo();
        SummaryOfCharges summaryOfCharges = reservationDetails.getSummaryOfCharges();

        CarBookingDataObject carBookingDataObject = mCarsConfirmationModel.getCarBookingDataObject();
        // A coupon code takes priority, and the discount code is used only when the coupon code is
        // null or empty.
        String promoCode = carBookingDataObject.getCouponCode();
        if (TextUtils.isEmpty(promoCode)) {
            promoCode = carBookingDataObject.getDiscountCode();
        }

        // Each time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. The first pair reformats it
        // to month-day-year with time, and the second pair to year-month-day with no time.
        String tealiumPickupTime = DateTimeFormatUtils.getFormattedDate(pickupTime, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy HH:mm:ss");
        String tealiumDropOffTime = DateTimeFormatUtils.getFormattedDate(dropoffTime, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy HH:mm:ss");
        String tealiumPickupTimeYYYYMMDD = DateTimeFormatUtils.getFormattedDate(pickupTime, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        String tealiumDropOffTimeYYYYMMDD = DateTimeFormatUtils.getFormattedDate(dropoffTime, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");

        String radiusClickId = mRadiusHelper.getRadiusClickId();

        TealiumDataBuilder tealiumDataBuilder = new TealiumDataBuilder();
        // Trip-level fields are chained here and in the second chain below. The event sent at the
        // end is built from tealiumDataBuilder, and the address fields are added to that same
        // variable.
        TealiumDataBuilder tripDataBuilder = tealiumDataBuilder
                .clientid(mDeviceInfo.getDeviceId())
                .customerid(customerId)
                .carType(reservationDetails.getCarType().getCarTypeName())
                .reservation_sippcode(reservationDetails.getCarType().getCode())
                .dailyPrice(summaryOfCharges.getDailyRate())
                .dropoffAirport(reservationDetails.getDropOffLocation().getAirportCode())
                .dropoffTime(tealiumDropOffTime)
                .dropoffTimeyyyymmdd(tealiumDropOffTimeYYYYMMDD)
                .dta(dta)
                .itinerary(tripDetails.getItineraryNumber())
                .pickupAirport(reservationDetails.getPickupLocation().getAirportCode())
                .pickupTime(tealiumPickupTime)
                .pickupTimeyyyymmdd(tealiumPickupTimeYYYYMMDD);

        // Produces the vertical name, a hyphen, and the localized one-way or round-trip label. The
        // same label is also sent as tripType.
        StringBuilder tealiumCcat = new StringBuilder();
        if (mCarsConfirmationModel.getCarSearchModel().isOneWay()) {
            tealiumCcat.append(Vertical.CAR.getName());
            tealiumCcat.append("-");
            tealiumCcat.append(getString(R.string.one_way));
        } else {
            tealiumCcat.append(Vertical.CAR.getName());
            tealiumCcat.append("-");
            tealiumCcat.append(getString(R.string.round_trip));
        }

        // getRentalDays is parsed with Integer.parseInt for both tripduration and cquan, so it
        // must hold a plain integer string; anything else throws NumberFormatException. The
        // contact email is passed unchanged to all three email fields.
        tripDataBuilder
                .ccat(tealiumCcat.toString())
                .ccat2(reservationDetails.getCarType().getCarTypeName())
                .ccurrency(tripDetails.getLocalCurrencyCode())
                .corder(tripDetails.getItineraryNumber())
                .cprice(summaryOfCharges.getDailyRate())
                .cpromo(promoCode)
                .tripduration(Integer.parseInt(reservationDetails.getRentalDays()))
                .tripType(mCarsConfirmationModel.getCarSearchModel().isOneWay() ? getString(R.string.one_way) : getString(R.string.round_trip))
                .cquan(Integer.parseInt(reservationDetails.getRentalDays()))
                .csubtotal(summaryOfCharges.getSubTotal())
                .ccusid(customerId)
                .ctax(summaryOfCharges.getTaxesAndFees())
                .ctotal(summaryOfCharges.getTotal())
                .email(billingInfo.getContactEmail())
                .email_google_sha256(billingInfo.getContactEmail())
                .email_sha256(billingInfo.getContactEmail())
                .search_verticaltypequoted("Car")
                .search_productdisplaytype(CarSolution.isOpaqueSolution(mCarsConfirmationModel.getCarBookingDataObject().getSelectedSolution()) ? "Opaque" : "Retail")
                .user_loginStatus(mDeviceInfo.getCustomerId())
                .vendor(reservationDetails.getRentalAgency().getAgencyName())
                .addImpactRadiusClickId(radiusClickId);

        // Uses the same pickup-address fallback as leanplumConfirmTracking. Here a missing city
        // simply leaves out the pickup location fields instead of cancelling the whole event.
        Reservation.Location currentLocation = reservation.getLocation();
        Address address = null;
        if (currentLocation != null && currentLocation.getOriginLocation() != null) {
            address = currentLocation.getOriginLocation().getAddress();
        }

        if (address == null || address.getCity() == null) {
            address = reservationDetails.getServiceAddress().getPickupAddress();
        }

        // The city is title-cased once and reused for both the city and the pickup fields. The
        // city-state value is city, comma and state, even when the state is null.
        if (address != null && address.getCity() != null) {
            String city = CarViewUtils.toTitleCase(address.getCity());
            tealiumDataBuilder
                    .city(city)
                    .ccity(city)
                    .ccountry(address.getCountry())
                    .country(address.getCountry())
                    .pickupCityState(city + ", " + address.getState())
                    .pickupCity(city)
                    .pickupCountry(address.getCountry())
                    .pickupState(address.getState());
        }

        Address dropoffAddress = null;
        if (currentLocation != null && currentLocation.getDetailedDestination() != null) {
            dropoffAddress = currentLocation.getDetailedDestination().getAddress();
        }

        if (dropoffAddress == null || dropoffAddress.getCity() == null) {
            dropoffAddress = reservationDetails.getServiceAddress().getDropoffAddress();
        }

        // A one-way trip without a drop-off address falls back to the pick-up address.
        if (dropoffAddress == null && mCarsConfirmationModel.getCarSearchModel().isOneWay()) {
            dropoffAddress = address;
        }

        // Drop-off location fields are added only when a drop-off address with a city was found,
        // including the one-way case where it reuses the pickup address.
        if (dropoffAddress != null && dropoffAddress.getCity() != null) {
            String city = CarViewUtils.toTitleCase(dropoffAddress.getCity());
            tealiumDataBuilder
                    .dropoffCityState(city + ", " + dropoffAddress.getState())
                    .dropoffCity(city)
                    .dropoffCountry(dropoffAddress.getCountry())
                    .dropoffState(dropoffAddress.getState());
        }

        mTealiumHelper.trackEvent(mTealiumHelper.getCar_Confirm_EVENT(), tealiumDataBuilder.build());
    }

    /**
     * Calls requestTransparentRegion on the page container, which is also the container the
     * full-screen map fragment is put into.
     */
    private void setTopLayerTransparent() {
        FrameLayout frameLayout = findViewById(R.id.car_confirmation_page_container);
        frameLayout.requestTransparentRegion(frameLayout);
    }

    @Override
    public void createComponent() {
        DaggerCarsConfirmationActivityMVPComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * For opaque or prepaid-retail bookings, when Play Services are available, this may show the
     * rate-app dialog. In that case it returns without clearing the stored confirmation and
     * without leaving the screen. In all other cases it clears the stored confirmation data and
     * goes to the home screen.
     */
    public void doneClicked() {
        if (mIsGooglePlayServicesAvailable && mCarsConfirmationModel.getCarBookingDataObject() != null) {
            final CarSolution selectedSolution = mCarsConfirmationModel.getCarBookingDataObject().getSelectedSolution();

            if (CarSolution.isOpaqueSolution(selectedSolution) || selectedSolution.isPrepaidRetailRateSolution()) {
                boolean currentSessionTimeout = RateAppDialog.rateAppTimeOutExpired(this);
                // The guard is given in hours and converted to milliseconds. For example, a
                // 24-hour guard becomes 24 × 3,600,000 = 86,400,000 ms. Either this check or the
                // session timeout is enough to show the dialog.
                boolean appTimeout = AppUtils.rateAppWasNotSeenRecently(this, LeanPlumVariables.RATE_APP_GUARD_HOURS * 3600000);
                if (currentSessionTimeout || appTimeout) {
                    new RateAppDialog().show(getSupportFragmentManager(), "Rate App Dialog");
                    return;
                }
            }
        }
        mHomePageInMemoryStorage.clearCarConfirmationData();
        goToHomePage();
    }

    /**
     * setFlags replaces any flags already on the helper's intent with FLAG_ACTIVITY_CLEAR_TOP. If
     * the home activity is already in the task, that flag closes the activities above it, this one
     * included.
     */
    public void goToHomePage() {
        Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows the opaque-booking survey and restores any earlier answer from the model. The booking
     * date is parsed once here, and its millisecond time is sent with each report. Called from
     * onCreate only when the model reports an opaque booking.
     */
    public void initPostBookingSurveyModule() {
        BillingInfo billingInfo;
        billingInfo = getCarTripDetails().getBillingInfo();

        Date bookingDate = DateTimeFormatUtils.getDateFromString(billingInfo.getDateBooked(), getString(R.string.api_date_format));
        final View postBookingSurveyLayout = findViewById(R.id.post_booking_survey_module_container);
        final ImageView negativeSmiley = (ImageView) postBookingSurveyLayout.findViewById(R.id.negative_smiley);
        final ImageView positiveSmiley = (ImageView) postBookingSurveyLayout.findViewById(R.id.positive_smiley);
        HwTextView postBookingSurveyTitle = (HwTextView) postBookingSurveyLayout.findViewById(R.id.feedback_title);
        postBookingSurveyTitle.setText(getString(R.string.are_you_happy_with_your_car_deal));
        final TextView postBookingSurveyMessage = (TextView) postBookingSurveyLayout.findViewById(R.id.feedback_message);
        postBookingSurveyLayout.setVisibility(View.VISIBLE);

        // On restore, only the chosen smiley is switched to its selected image. The other smiley
        // keeps whatever the layout gives it.
        if (POST_BOOKING_SURVEY_YES.equals(mCarsConfirmationModel.getPostBookingSurveySelectedValue())) {
            positiveSmiley.setImageResource(R.drawable.ic_happy);
            postBookingSurveyMessage.setText(getString(R.string.post_survey_booking_feedback_yes));
            postBookingSurveyMessage.setVisibility(View.VISIBLE);
        } else if (POST_BOOKING_SURVEY_NO.equals(mCarsConfirmationModel.getPostBookingSurveySelectedValue())) {
            negativeSmiley.setImageResource(R.drawable.ic_sad);
            postBookingSurveyMessage.setText(getString(R.string.post_survey_booking_feedback_no));
            postBookingSurveyMessage.setVisibility(View.VISIBLE);
        }

        // The bounce animation runs on every allowed tap. Tracking, the model update and the PBS
        // report happen only when the answer changes from none or from "no". Tapping happy twice
        // therefore reports once.
        positiveSmiley.setOnClickListener(v -> {
            final HwFragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // shouldAllowClickEvent comes from the base activity and decides whether this tap is
            // handled at all.
            if (shouldAllowClickEvent()) {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pbs_zoom_out_in));
                if (TextUtils.isEmpty(mCarsConfirmationModel.getPostBookingSurveySelectedValue())
                        || mCarsConfirmationModel.getPostBookingSurveySelectedValue().equals(POST_BOOKING_SURVEY_NO)) {
                    negativeSmiley.setImageResource(R.drawable.ic_sad_unselected);
                    positiveSmiley.setImageResource(R.drawable.ic_happy);
                    postBookingSurveyMessage.setText(getString(R.string.post_survey_booking_feedback_yes));
                    postBookingSurveyMessage.setVisibility(View.VISIBLE);
                    mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() + ":post-booking-survey:yes");
                    mTrackingHelper.trackLink(activity);
                    mTrackingHelper.clearVars(activity);
                    mCarsConfirmationModel.setPostBookingSurveySelectedValue(POST_BOOKING_SURVEY_YES);
                    mCarsConfirmationPresenter.sendPBSReport(true, bookingDate.getTime());
                }
            }
        });

        // Mirrors the positive handler. It reports false only when the answer changes from none or
        // from "yes", and it shows the happy smiley as unselected.
        negativeSmiley.setOnClickListener(v -> {
            final HwFragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (shouldAllowClickEvent()) {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pbs_zoom_out_in));
                if (TextUtils.isEmpty(mCarsConfirmationModel.getPostBookingSurveySelectedValue())
                        || mCarsConfirmationModel.getPostBookingSurveySelectedValue().equals(POST_BOOKING_SURVEY_YES)) {
                    positiveSmiley.setImageResource(R.drawable.ic_happy_unselected);
                    negativeSmiley.setImageResource(R.drawable.ic_sad);
                    postBookingSurveyMessage.setText(getString(R.string.post_survey_booking_feedback_no));
                    postBookingSurveyMessage.setVisibility(View.VISIBLE);
                    mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() + ":post-booking-survey:no");
                    mTrackingHelper.trackLink(activity);
                    mTrackingHelper.clearVars(activity);
                    mCarsConfirmationModel.setPostBookingSurveySelectedValue(POST_BOOKING_SURVEY_NO);
                    mCarsConfirmationPresenter.sendPBSReport(false, bookingDate.getTime());
                }
            }
        });
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen by default. With the
     * map on the back stack, it closes the map. Otherwise the cancellation sheet gets the key, and
     * if the sheet is null the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            stopMapFragment();
        } else if (mHwCancellationSheet != null) {
            mHwCancellationSheet.handleBackKey();
        }
    }

    /**
     * The view decides whether the retrieved status counts as a completed cancellation. Only then
     * is the cached upcoming-trips data cleared and a trips refresh flagged.
     */
    @Override
    public void onCancellationStatusRetrieved(boolean success) {
        if (mCarsConfirmationView.onCancellationStatusRetrieved(success)) {
            mHomePageInMemoryStorage.clearUpcomingTripsData();
            mActivityHelper.setTripsUpdateNeeded();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState to the base class, and the check below sends
        // any recreated instance home.
        super.onCreate(null);

        // Set the content view.
        setContentView(R.layout.cars_confirmation_activity_layout);
        setTopLayerTransparent();

        //  Validate data from the previous screen.
        if (savedInstanceState != null || getIntent() == null || mHomePageInMemoryStorage.getCarTripDetails() == null) {
            // The booking data is read from in-memory storage, not from the saved bundle. A
            // recreated activity, a missing intent or missing trip details therefore leave nothing
            // to show, and the user is sent home.
            this.goToHomePage();
            return;
        }
        // The sheet is created only on this successful path, which is why the other methods check
        // mHwCancellationSheet for null.
        mHwCancellationSheet = HwCancellationSheet.getInstance(this, mTrackingHelper, mLocaleUtils, mNotificationManager, mDeviceInfo, mCustomerProfile, mDataAccessLayer, false);

        // Set appropriate Callbacks to the view
        if (mIsGooglePlayServicesAvailable) {
            // The view must send exactly five objects, in the order startMapFragment takes its
            // parameters: overlay type, overlay count, flat coordinate array, titles and texts.
            // Any other count is logged to Crashlytics and then thrown.
            agencyAddressTapped.addHandler((sender, e) -> {
                if (e.getObjects().size() != 5) {
                    mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() agencyAddressTapped: Invalid number of arguments. Number of arguments should be 5");
                    throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() agencyAddressTapped: Invalid number of arguments. Number of arguments should be 5");
                }

                String omnitureState = getOmnitureAppState() + ":bookinginfo:address";
                mTrackingHelper.setEvar(this, 12, omnitureState);
                mTrackingHelper.trackLink(this);
                mTrackingHelper.clearVars(this);

                startMapFragment((Integer) e.getObjects().get(0), (Integer) e.getObjects().get(1),
                        (float[]) e.getObjects().get(2), (String[]) e.getObjects().get(3),
                        (String[]) e.getObjects().get(4));
            });
        }

        if (LocaleUtils.getMcc() != 0) {
            // Attached only when LocaleUtils.getMcc() is non-zero, so without it a phone tap does
            // nothing here. The handler builds an ACTION_DIAL intent and gives it to a
            // confirmation dialog, and ACTION_DIAL opens the dialer with the number filled in
            // rather than placing the call.
            agencyPhoneNumberTapped.addHandler((sender, e) -> {
                if (e.getObjects().size() != 1) {
                    mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() agencyPhoneNumberTapped: Invalid number of arguments. Number of arguments should be 1");
                    throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() agencyPhoneNumberTapped: Invalid number of arguments. Number of arguments should be 1");
                }
                String phoneNumber = (String) e.getObjects().get(0);
                String omnitureState = getOmnitureAppState() + ":bookinginfo:phone";
                String formattedPhoneNumber = PhoneNumberUtil.formatPhoneNumber(phoneNumber);
                String uri = "tel:" + formattedPhoneNumber;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));

                HwDialogFragment dialog = HwDialogFragment.newInstanceWithOmnitureValue(
                        R.string.car_confirmation_contact_rental_agency,
                        String.format(
                                LocaleUtils.getCurrentLocale(),
                                getResources().getString(R.string.contact_rental_agency_dialog_message_format),
                                PhoneNumberUtil.formatPhoneNumber(phoneNumber)),
                        R.string.contact_hotel_dialog_positive,
                        R.string.contact_hotel_dialog_negative,
                        intent, omnitureState);
                dialog.show(getSupportFragmentManager(), "rental_agency_contact");
            });
        }

        // Only tracks the tap. The argument must be HwEventArgs.Empty itself, as checked with
        // equals, and anything else is logged and thrown.
        addToCalendarTapped.addHandler((sender, e) -> {
            if (!e.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() addToCalendarTapped: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() addToCalendarTapped: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
            }

            String omnitureState = getOmnitureAppState() + ":bookinginfo:summary";
            mTrackingHelper.setAppState(this, omnitureState);
            mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bookinginfo:add-to-calendar");
            mTrackingHelper.track(this);
            mTrackingHelper.clearVars(this);
        });

        // Unlike the other handlers, this one accepts any argument. It tracks the tap, then asks
        // the presenter to add insurance.
        addInsuranceTapped.addHandler((sender, e) -> {
            mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":confirmation:insurance");
            mTrackingHelper.track(this);
            mTrackingHelper.clearVars(this);
            mCarsConfirmationPresenter.addInsurance();
        });

        // Starts a hotel search for the same trip. A one-way rental with a drop-off location uses
        // that location as the hotel destination, and every other case uses the pickup location.
        ICarsConfirmationView.crossSellTapped.addHandler((sender, e) -> {
            if (!e.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() crossSellTapped: Invalid number of arguments. Number of arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() crossSellTapped: Invalid number of arguments. Number of arguments should be HwEventArgs.Empty");
            }

            CarSearchModel carSearchModel = mCarsConfirmationModel.getCarSearchModel();
            mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":cross-sell:hotel");

            HotelSearchModelDataObject hotelSearch = new HotelSearchModelDataObject();
            if (carSearchModel.isOneWay() && carSearchModel.getOriginalDropOffLocation() != null) {
                hotelSearch.setDestination(carSearchModel.getOriginalDropOffLocation());
            } else {
                hotelSearch.setDestination(carSearchModel.getOriginalPickUpLocation());
            }

            // If pickup and drop-off fall on the same calendar day (for example 09:00 and 18:00 on
            // one day, whose cleared dates are equal), check-out is replaced by the default end
            // date after check-in. Both dates are then sent with their time fields cleared.
            Date checkInDate = carSearchModel.getPickUpDate();
            Date checkOutDate = carSearchModel.getDropOffDate();
            if (DateTimeFormatUtils.clearTimeFields(checkOutDate).getTime()
                    == DateTimeFormatUtils.clearTimeFields(checkInDate).getTime()) {
                checkOutDate = DateTimeFormatUtils.getDefaultEndDateFromStartDate(checkInDate);
            }
            hotelSearch.setCheckInDate(DateTimeFormatUtils.clearTimeFields(checkInDate));
            hotelSearch.setCheckOutDate(DateTimeFormatUtils.clearTimeFields(checkOutDate));

            startActivity(mActivityHelper.getHotelResultsActivityIntent(this, Parcels.wrap(hotelSearch)));
        });

        // Expects exactly two objects: the cars information data object and the ccat string. Any
        // other count is logged and thrown.
        ICarsConfirmationView.totalTapped.addHandler((sender, e) -> {
            if (e.getObjects().size() != 2) {
                mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() totalTapped: Invalid number of arguments. Number of arguments should be 3");
                throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() totalTapped: Invalid number of arguments. Number of arguments should be 3");
            }

            CarsInformationDataObject carsInformationDO = (CarsInformationDataObject) e.getObjects().get(0);
            String ccat = (String) e.getObjects().get(1);

            // Format the daily car rate.
            String dailyCarBaseRate = LocaleUtils.getFormattedCurrency(carsInformationDO.getDailyRate());
            // Both the current daily rate and the second daily rate are formatted and passed to
            // the dialog.
            String dailyCarBaseRateBeforeDiscount = LocaleUtils.getFormattedCurrency(carsInformationDO.getDailyRate2());
            boolean caCarPriceDisplayEnabled = carsInformationDO.isCaCarPriceDisplayEnabled();

            // Format the taxes and fees.
            String taxesAndFees = LocaleUtils.getFormattedCurrency(carsInformationDO.getTaxesAndFees());
            // Format the subtotal.
            String subtotalPrice = LocaleUtils.getFormattedCurrency(carsInformationDO.getSubtotalPrice());

            // The strike-through price, coupon amount and insurance price are each formatted only
            // when positive. A value of 0 or less is passed to the dialog as null.
            String strikeThruPrice = null;
            if(carsInformationDO.getStrikeThruPrice() > 0){
                strikeThruPrice = LocaleUtils.getFormattedCurrency(carsInformationDO.getStrikeThruPrice());
            }
            // Format the total price of the rent a car.
            String totalPrice = LocaleUtils.getFormattedCurrency(carsInformationDO.getTotalPrice());
            String couponAmount = null;
            if (carsInformationDO.getCouponAmount() > 0) {
                couponAmount = LocaleUtils.getFormattedCurrency(carsInformationDO.getCouponAmount());
            }
            String insurancePrice = null;
            if (carsInformationDO.getInsurancePrice() > 0) {
                insurancePrice = LocaleUtils.getFormattedCurrency(carsInformationDO.getInsurancePrice());
            }

            HwDialogFragment dialogFragment = CarsTotalDialogFragment.newInstance(
                    dailyCarBaseRate,
                    dailyCarBaseRateBeforeDiscount,
                    carsInformationDO.getRentalDays(),
                    taxesAndFees,
                    subtotalPrice,
                    couponAmount,
                    carsInformationDO.getDiscountAmount(),
                    totalPrice,
                    ccat,
                    getOmnitureAppState(),
                    insurancePrice,
                    CarDisplayUtilsKt.getCarDisplayType(carsInformationDO.getAgencyCode(), carsInformationDO.isOpaqueCar(), carsInformationDO.isPrepaid()),
                    strikeThruPrice, carsInformationDO.getSavedPercentage(), caCarPriceDisplayEnabled
            );

            String omnitureState = getOmnitureAppState() + ":bookinginfo:summary";
            mTrackingHelper.setEvar(this, 12, omnitureState);
            mTrackingHelper.trackLink(this);
            mTrackingHelper.clearVars(this);

            dialogFragment.show(getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
        });

        // Always check for a cached discount code.
        mCarsConfirmationPresenter.checkCachedDiscountCode();

        // Track the booking in Leanplum once the model is updated.
        ICarsConfirmationModel.modelUpdateLeanplum.addHandler((sender, e) -> {
            // Fires leanplumConfirmTracking each time the model raises the update with one object,
            // and the object itself is not read. The handler is attached before setInitialData
            // below, so updates raised from that point on reach it.
            if (e.getObjects().size() != 1) {
                mHwCrashlytics.log("CarsConfirmationActivityMVP.onCreate() modelUpdateLeanplum: Invalid number of arguments. Number of arguments should be 1");
                throw new IllegalArgumentException("CarsConfirmationActivityMVP.onCreate() modelUpdateLeanplum: Invalid number of arguments. Number of arguments should be 1");
            }

            leanplumConfirmTracking();
        });

        // Every piece of booking state, including the account-creation result, comes from
        // in-memory storage. The presenter then gets it together with this activity, the model and
        // the view.
        CarBookingDataObject carsBookingDO = mHomePageInMemoryStorage.getCarBookingDataObject();
        CarsInformationDataObject carsInformationDO = mHomePageInMemoryStorage.getCarsInformationDataObject();
        CarSearchModel carSearchModel = mHomePageInMemoryStorage.getCarSearchModel();
        CarTripDetails carTripDetails = mHomePageInMemoryStorage.getCarTripDetails();
        boolean createAccountSuccessful = mHomePageInMemoryStorage.isCarConfirmationCreateAccountSuccessful();
        ResultError createAccountError = mHomePageInMemoryStorage.getCarConfirmationCreateAccountResultError();

        // From this call on, the model must hold the trip details that getCarTripDetails,
        // leanplumConfirmTracking and sendTealiumEvent read.
        mCarsConfirmationPresenter.setInitialData(this, mCarsConfirmationModel, mCarsConfirmationView, carsBookingDO,
                carsInformationDO, carSearchModel, carTripDetails, createAccountSuccessful, createAccountError);
        // Clear persisted form data, it is no longer needed.
        PersistPartialFormData.clearSavedFormInfo();

        // Launch fireworks after the first layout pass.
        final View contentView = findViewById(android.R.id.content);
        // The listener runs on the main thread after the content has been laid out. This means the
        // container has a real width and height when FireworksHandler scales the burst positions
        // by them.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Must remove the global layout listener, otherwise it will keep getting called.

                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (LeanPlumVariables.SHOW_CONFIRMATION_FIREWORKS) {
                    playFireworks(CarsConfirmationActivityMVP.this);
                }
            }
        });

        // The post-booking survey is shown only for opaque bookings, and the Tealium event follows
        // in every case.
        if (mCarsConfirmationModel.isItOpaque())
            initPostBookingSurveyModule();
        sendTealiumEvent();
    }

    /**
     * A static entry point used from the anonymous layout listener.
     */
    static void playFireworks(CarsConfirmationActivityMVP activity) {
        activity.doParticleAnimation();
    }

    /**
     * While the cancellation sheet blocks the overflow menu, the menu is cleared. Otherwise only
     * the Done item is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (mHwCancellationSheet != null && mHwCancellationSheet.blockOverflowMenu()) {
            menu.clear();
        } else {
            getMenuInflater().inflate(R.menu.menu_done, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The destroy event fires before the handlers are removed, so its listeners still receive it.
     * After that the cancellation sheet is destroyed, and any open map fragment is closed through
     * the map helper.
     */
    @Override
    protected void onDestroy() {
        ICarsConfirmationActivityMVP.activityDestroy.fire(this, HwEventArgs.Empty);

        // Remove all of the handlers.
        disconnectActivity();

        if (mHwCancellationSheet != null) {
            mHwCancellationSheet.destroy(this);
        }

        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(FullScreenMapFragment.TAG);
        if (mapFragment != null) {
            mMapHelper.closeMap(this, (IHwMapListener) mapFragment);
        }
        super.onDestroy();
    }

    /**
     * Reports the back press as handled when there is no cancellation sheet. Otherwise it returns
     * whatever the sheet's handleBackKey returns.
     */
    @Override
    public boolean onFenlarioBackClicked() {
        boolean isConsumed = true;
        if (mHwCancellationSheet != null) {
            isConsumed = mHwCancellationSheet.handleBackKey();
        }
        return isConsumed;
    }

    /**
     * Done always reports the item as handled. In the information state it tracks the tap and runs
     * doneClicked, and in the map state it closes the map instead.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_done) {

            if (mCarsConfirmationView.getConfirmationViewState() ==
                    ICarsConfirmationView.CarConfirmationViewState.CONFIRMATION_INFORMATION) {
                mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:save");
                doneClicked();
            } else {
                stopMapFragment();
            }

            return true;
        }

        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    /**
     * Pause fires before super.onPause, and any presenter notification is dismissed. Stop and
     * save-instance-state also fire before their super calls, while start and resume fire after
     * theirs.
     */
    @Override
    protected void onPause() {
        ICarsConfirmationActivityMVP.activityPause.fire(this, HwEventArgs.Empty);
        mCarsConfirmationPresenter.dismissNotification();
        super.onPause();
    }

    /**
     * Returning false when shouldBlockOptionMenu is true stops the menu from being shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        if (shouldBlockOptionMenu() == true) {
            return false;
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ICarsConfirmationActivityMVP.activityResume.fire(this, HwEventArgs.Empty);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ICarsConfirmationActivityMVP.activitySaveInstanceState.fire(this, HwEventArgs.Empty);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ICarsConfirmationActivityMVP.activityStart.fire(this, HwEventArgs.Empty);
    }

    @Override
    protected void onStop() {
        ICarsConfirmationActivityMVP.activityStop.fire(this, HwEventArgs.Empty);
        super.onStop();
    }

    /**
     * Hides the home-as-up indicator so this screen has no up navigation. stopMapFragment hides it
     * again after closing the map.
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getFixedToolbar(getClass().getSimpleName()).hideHomeAsUp(getSupportActionBar());
    }

    /**
     * Each overlay needs one title, one text and two coordinates. For example, overlayQty = 2
     * requires title and text arrays of length 2 and a latLng array of length 4. Any mismatch or
     * null array returns without showing anything.
     */
    @Override
    public void startMapFragment(int overlayType, int overlayQty, float[] latLng, String[] title, String[] text) {
        if (text == null || text.length != overlayQty
                || title == null || title.length != overlayQty
                || latLng == null || latLng.length != overlayQty * 2) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the tagged fragment when it exists. Arguments and the transaction are applied
        // only when that fragment is neither added nor being removed, so a repeated tap does not
        // add it twice.
        Fragment mapFragment = fragmentManager.findFragmentByTag(FullScreenMapFragment.TAG);
        if (mapFragment == null) {
            mapFragment = new FullScreenMapFragment();
        }

        if (!mapFragment.isRemoving() && !mapFragment.isAdded()) {
            Bundle mapArgs = new Bundle();

            mapArgs.putInt(FullScreenMapFragment.OVERLAY_TYPE_KEY, overlayType);
            mapArgs.putInt(FullScreenMapFragment.OVERLAY_QUANTITY_KEY, overlayQty);
            // Splits the flat array into pairs, so overlay i gets latLng[2i] and latLng[2i+1]. Key
            // templates are formatted with Locale.US so the index always appears as ASCII digits.
            for (int i = 0; i < overlayQty; ++i) {
                float[] iLatLng = new float[2];

                iLatLng[0] = latLng[2 * i];
                iLatLng[1] = latLng[2 * i + 1];

                mapArgs.putFloatArray(String.format(Locale.US, FullScreenMapFragment.LAT_LNG_KEY, i), iLatLng);
                mapArgs.putString(String.format(Locale.US, FullScreenMapFragment.TITLE_KEY, i), title[i]);
                mapArgs.putString(String.format(Locale.US, FullScreenMapFragment.TEXT_KEY, i), text[i]);
            }

            mCarsConfirmationView.setConfirmationViewState(ICarsConfirmationView.CarConfirmationViewState.CONFIRMATION_MAP);
            mapFragment.setArguments(mapArgs);
            // Show the map.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The map replaces the page content and goes onto the back stack under its tag.
            // stopMapFragment and the back key pop it again with popBackStack.
            fragmentTransaction.replace(R.id.car_confirmation_page_container, mapFragment, FullScreenMapFragment.TAG)
                    .addToBackStack(FullScreenMapFragment.TAG).commit();
        }
    }

    /**
     * Switches the view back to the information state, then pops the top back-stack entry.
     * popBackStack is asynchronous, so the map is removed after this method returns.
     */
    @Override
    public void stopMapFragment() {
        mCarsConfirmationView.setConfirmationViewState(ICarsConfirmationView.CarConfirmationViewState.CONFIRMATION_INFORMATION);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        getFixedToolbar(getClass().getSimpleName()).hideHomeAsUp(getSupportActionBar());
    }

    /**
     * Called only from onDestroy, after the destroy event has fired.
     */
    private void disconnectActivity() {
        // Remove all of the handlers.
        removeAllHandlers();
    }

    /**
     * Needs the cancellation sheet created in onCreate, since it is used here without a null
     * check.
     */
    @Override
    public boolean checkCancelProcessingUI() {
        return mHwCancellationSheet.checkProcessingUI(getWindow().getDecorView(), R.id.confirm_cancellation_stub);
    }

    /**
     * Gives views and listeners this activity as their HwFragmentActivity.
     */
    @Override
    public HwFragmentActivity getActivity() {
        return this;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddInsuranceTapped() {
        return addInsuranceTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAddToCalendarTapped() {
        return addToCalendarTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAgencyAddressTapped() {
        return agencyAddressTapped;
    }

    @Override
    public IHwEvent<HwEventArgs> getAgencyPhoneNumberTapped() {
        return agencyPhoneNumberTapped;
    }

    /**
     * Reads the model's trip details, which setInitialData supplies. initPostBookingSurveyModule
     * gets the billing info from here.
     */
    public CarTripDetails getCarTripDetails() {
        return mCarsConfirmationModel.getCarTripDetails();
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public boolean restoreActionBar() {
        return false;
    }

    /**
     * Shows the sheet in the confirm-cancellation stub inside the window's decor view. The sheet
     * call takes bookingId through currencyCode plus itinNbr, and its last argument is fixed to
     * false.
     */
    @Override
    public void showCancelSheet(long bookingId, String userId, Date checkinDate, Date checkoutDate, float amount,
                                String currencyCode, boolean isErrorRetry, String itinNbr, boolean isMobileCheckin) {
        mHwCancellationSheet.showCancelSheet(getWindow().getDecorView(), R.id.confirm_cancellation_stub,
                bookingId, userId, checkinDate, checkoutDate, amount, currencyCode, itinNbr, false);
    }

    /**
     * Social-share delegate callback. The helper it calls decides whether the share dialog
     * appears.
     */
    @Override
    public void onActionButtonClicked() {
        // Show social sharing if applicable
        SocialShareDialogFragment.launchSocialShareDialogFragment(mActivityHelper, CarsConfirmationActivityMVP.this);
    }

    /**
     * When the share dialog is cancelled, this gives the marketing-campaign dialog its chance to
     * show.
     */
    @Override
    public void onCancel() {
        // Show marketing campaign if applicable
        MarketingCampaignDialogFragment.showMarketingCampaignDialogFragment(mActivityHelper, CarsConfirmationActivityMVP.this);
    }

    @Override
    public void onCloseButtonClicked() {
    }

    /**
     * finish() below is overridden to do nothing, so this is the one place in the class that
     * actually finishes the activity.
     */
    public void superFinish() {
        super.finish();
    }

    // Intentionally does nothing; use superFinish() to actually finish the activity.
    @Override
    public void finish() {
    }
}
