/*
 * Sets up the app's process-wide objects and tracks whether the user has left the app and come
 * back. onCreate builds the Dagger graph, injects this class's fields, then starts the
 * environment, logging, analytics, marketing and push services in a fixed order. It registers
 * itself for activity lifecycle callbacks last. Those callbacks, a screen-off receiver and
 * onTrimMemory share a backgrounded flag held by mActivityHelper and a count of started
 * activities. Together these decide when a resume counts as a return from the background and
 * should send organic marketing parameters to mUsherHelper.
 */
package com.fenlario.hotels;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.fenlario.car.api.request.mktg.coupon.CarCoupon;
import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.details.CarDetailSolution;
import com.fenlario.car.api.response.details.CarExperiences;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.details.DropoffLocation;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.car.api.response.details.Review;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.CarSearchCriteria;
import com.fenlario.car.api.response.search.CarSearchRSLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarTripSummaryDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.PhotoURL;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.Warning;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.booking.ReservationDetails;
import com.fenlario.common.api.response.booking.Supplier;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.CarType;
import com.fenlario.common.api.response.details.Charges;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.info.TravelerAdvisory;
import com.fenlario.common.api.response.insurance.Insurance;
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation;
import com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator;
import com.fenlario.common.api.response.search.SearchCriteria;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.installreferrer.integration.HwInstallReferrerClient;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTravelerAdvisory;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.AssociatedSolution;
import com.fenlario.hotel.api.response.details.Badge;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.ExpediaCustomerRatings;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.FenlarioCustomerRatings;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;
import com.fenlario.hotel.api.response.search.HotelSearchMetadata;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotel.api.response.search.HotelSearchResults;
import com.fenlario.hotels.di.component.DaggerHwAppComponent;
import com.fenlario.hotels.di.component.HwAppComponent;
import com.fenlario.hotels.filter.FilterModelImpl;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.model.search.HotelSearchResultDataObject;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;
import com.fenlario.transfer.DiscountCodeDTO;
import com.leanplum.LeanplumPushNotificationCustomizer;
import com.leanplum.LeanplumPushService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;

import androidx.core.content.res.ResourcesCompat;
/**
 * Application subclass that sets up the global objects used throughout the
 * entire lifecycle of the application.
 */
@ParcelClasses({
        // Each listed class is registered with Parceler, which generates a Parcelable wrapper for
        // it so it can go into Intents and Bundles without being annotated itself; a model type
        // left out of this list gets no generated wrapper.
        @ParcelClass(HotelSolution.class),
        @ParcelClass(ComparableHotel.class),
        @ParcelClass(PhotoURL.class),
        @ParcelClass(SummaryOfCharges.class),
        @ParcelClass(AmenityCode.class),
        @ParcelClass(Amenity.class),
        @ParcelClass(Neighborhood.class),
        @ParcelClass(Neighborhood.Bounds.class),
        @ParcelClass(Charges.class),
        @ParcelClass(HotelSearchModelDataObject.class),
        @ParcelClass(HotelSearchResultDataObject.class),
        @ParcelClass(Reservation.TripSummaryReservationDetails.class),
        @ParcelClass(Reservation.Information.class),
        @ParcelClass(Reservation.Duration.class),
        @ParcelClass(Reservation.Location.class),
        @ParcelClass(Supplier.class),
        @ParcelClass(HotelBookingDataObject.class),
        @ParcelClass(DiscountCodeDTO.class),
        @ParcelClass(HotelDetailSolution.class),
        @ParcelClass(FenlarioCustomerRatings.class),
        @ParcelClass(ExpediaCustomerRatings.class),
        @ParcelClass(ReviewSentimentData.class),
        @ParcelClass(ReviewSentimentData.ReviewSnippet.class),
        @ParcelClass(ReviewSentimentData.ReviewTag.class),
        @ParcelClass(RoomInfo.class),
        @ParcelClass(HotelDetailSolution.RoomInfos.class),
        @ParcelClass(HotelDetailSolution.CustomerReviews.class),
        @ParcelClass(HotelAdditionalInfo.class),
        @ParcelClass(HotelDetailSolution.StarRatingHotels.class),
        @ParcelClass(HotelDetailSolution.StarRatingHotels.HotelChainItem.class),
        @ParcelClass(BedType.class),
        @ParcelClass(CarSolution.class),
        @ParcelClass(PickupLocation.class),
        @ParcelClass(RentalAgencies.class),
        @ParcelClass(DropoffLocation.class),
        @ParcelClass(LatLong.class),
        @ParcelClass(CarSummaryOfCharges.class),
        @ParcelClass(CarSummaryOfCharges.AdditionalFeatures.class),
        @ParcelClass(CountryCode.class),
        @ParcelClass(Traveler.class),
        @ParcelClass(CouponValidationRS.class),
        @ParcelClass(CouponValidationRS.TripCharges.class),
        @ParcelClass(CouponValidationRS.CouponDetails.class),
        @ParcelClass(CouponValidationRS.CouponType.class),
        @ParcelClass(API_RSAdapter.Errors.class),
        @ParcelClass(API_RSAdapter.Warnings.class),
        @ParcelClass(com.fenlario.common.api.response.Error.class),
        @ParcelClass(Warning.class),
        @ParcelClass(CreditCardDto.class),
        @ParcelClass(CarBookingDataObject.class),
        @ParcelClass(ResultError.class),
        @ParcelClass(BookingErrorDataObject.class),
        @ParcelClass(CarType.class),
        @ParcelClass(CarType.CarTypeImageUrls.class),
        @ParcelClass(CarInfo.class),
        @ParcelClass(CarInfo.Seating.class),
        @ParcelClass(CarInfo.Cargo.class),
        @ParcelClass(CarInfo.CarTypeImageUrls.class),
        @ParcelClass(CarDetailSolution.class),
        @ParcelClass(Insurance.class),
        @ParcelClass(CarTravelerAdvisory.class),
        @ParcelClass(CarTravelerAdvisory.BookingPolicy.class),
        @ParcelClass(CarTravelerAdvisory.PolicySection.class),
        @ParcelClass(HotelTravelerAdvisory.class),
        @ParcelClass(LegalLink.class),
        @ParcelClass(Address.class),
        @ParcelClass(CarsInformationDataObject.class),
        @ParcelClass(CarTripSummaryDataObject.class),
        @ParcelClass(BillingInfo.class),
        @ParcelClass(HotelTripDetails.class),
        @ParcelClass(HotelReservation.class),
        @ParcelClass(HotelReservationDetails.class),
        @ParcelClass(HotelDetails.class),
        @ParcelClass(MyTripsSummaryDataObject.class),
        @ParcelClass(PostPurchaseDataObject.class),
        @ParcelClass(CarCoupon.class),
        @ParcelClass(CarSearchModelImpl.class),
        @ParcelClass(CarTripSummaryDataObject.TripSummaryEntry.class),
        @ParcelClass(Photo.class),
        @ParcelClass(TravelerAdvisory.class),
        @ParcelClass(ReservationDetails.Guest.class),
        @ParcelClass(Reservation.class),
        @ParcelClass(CustomerAccountModel.class),
        @ParcelClass(HotelDetailSolution.Amenities.class),
        @ParcelClass(HotelDetailSolution.HotelImageUrls.class),
        @ParcelClass(HotelDetailSolution.LastHotelBookedInfo.class),
        @ParcelClass(HotelSolution.AssociatedDealSolutionInfo.class),
        @ParcelClass(Badge.class),
        @ParcelClass(AssociatedSolution.class),
        @ParcelClass(HotelSearchMetadata.class),
        @ParcelClass(HotelSearchResults.class),
        @ParcelClass(Reservation.DetailedLocation.class),
        @ParcelClass(SearchCriteria.class),
        @ParcelClass(HotelSearchRSLocation.class),
        @ParcelClass(HotelSearchCriteria.StartAndEndDate.class),
        @ParcelClass(HotelSearchCriteria.OriginDestination.class),
        @ParcelClass(CarSearchRSLocation.class),
        @ParcelClass(CarSearchRSLocation.Analytics.class),
        @ParcelClass(CarSearchRSLocation.OriginDestination.class),
        @ParcelClass(CarSearchCriteria.StartAndEndDate.class),
        @ParcelClass(HotelSearchRS.class),
        @ParcelClass(TagInfo.class),
        @ParcelClass(FilterModelImpl.class),
        @ParcelClass(OrderSummary.class),
        @ParcelClass(Link.class),
        @ParcelClass(OrderLineSummary.class),
        @ParcelClass(HotelReservationSummary.class),
        @ParcelClass(CarReservationSummary.class),
        @ParcelClass(AirReservationSummary.class),
        @ParcelClass(Location.class),
        @ParcelClass(Location.Address.class),
        @ParcelClass(HotelReservationSummary.HotelConfirmation.class),
        @ParcelClass(SupplyRecordLocator.class),
        @ParcelClass(HotelReservationSummary.HotelIdentifier.class),
        @ParcelClass(PickUpDropOffLocation.class),
        @ParcelClass(CarReservationSummary.CarConfirmation.class),
        @ParcelClass(AirReservationSummary.AirRecordSummary.class),
        @ParcelClass(AirReservationSummary.AirRecordSummary.AirSimpleSegments.class),
        @ParcelClass(Review.class),
        @ParcelClass(CarExperiences.class)
})

public class FenlarioApp extends Application implements HasAndroidInjector, Application.ActivityLifecycleCallbacks {

    // These fields are filled by appComponent.inject(this) in createComponent and stay null until
    // onCreate has called it, so no field may be used before that first line of onCreate.
    @Inject IHwTuneTracking mTuneTracking;
    @Inject IHwLeanplum mHwLeanplum;
    @Inject IHwGoogleApiClient mHwGoogleApiClient;
    @Inject IHwRadiusHelper mRadiusHelper;
    @Inject IHwOmnitureHelper mTrackingHelper;
    @Inject IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject IOnboardingInMemoryStorage mOnboardingInMemoryStorage;
    @Inject IDeviceInfo mDeviceInfo;
    @Inject IHwButtonHelper mButtonHelper;
    @Inject IHwMapHelper mMapHelper;
    @Inject ISplunkLogger mSplunkLogger;
    @Inject IHwCrashlytics mHwCrashlytics;
    @Inject IHwBranchHelper mBranchHelper;
    @Inject IHwFacebook mHwFacebook;
    @Inject IUsherHelper mUsherHelper;
    @Inject DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject PropertyManager mPropertyManager;
    @Inject IHwActivityHelper mActivityHelper;
    @Inject ICustomerProfile mCustomerProfile;
    @Inject MarketingParameters mMarketingParameters;
    @Inject ITealiumHelper mTealiumHelper;
    @Inject INotificationHelper mNotificationHelper;
    // Bound in the graph under the name "GooglePlayService" and used only to tell initLeanPlum
    // whether Google Play services can be relied on.
    @Inject
    @Named("GooglePlayService")
    protected boolean mIsGooglePlayServicesAvailable;

    // Static, so the graph built in onCreate is shared for the whole process; getAppComponent
    // returns null if called before onCreate has run.
    private static HwAppComponent mAppComponent;
    // The app's activities started and not yet stopped: one that resumes while another is still
    // started was reached from inside the app.
    private int mStartedActivities;
    private static final String SPOOFER = EnvironmentEnum.SPOOFER.name();

    // Protected, so a subclass can supply a different graph. The activity subcomponent is set on
    // HwFragmentActivity before this app's fields are injected, and the built component is
    // returned for onCreate to store.
    protected HwAppComponent createComponent() {
        HwAppComponent appComponent = DaggerHwAppComponent.builder()
                .application(this)
                .build();
        // A static setter, so it must run before any HwFragmentActivity is created; doing it
        // during application creation guarantees that order.
        HwFragmentActivity.setActivitySubcomponent(appComponent.getAppSubcomponentBuilder().build());
        // Fills every @Inject field above; every later step in onCreate dereferences these fields.
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate and before every other step, because each following line
        // relies on injected fields.
        mAppComponent = createComponent();
        super.onCreate();

        // Done before anything else touches map data, so a map screen never reads the zoom tables
        // this step deletes.
        fixGoogleMapBug();

        // Tracking is configured before any activity can resume, since onActivityResumed and
        // onActivityPaused call into mTrackingHelper.
        mTrackingHelper.configureAppMeasurement(this);

        // get a handle to our global preferences
        SharedPreferences preferences = SharedPrefsUtils.getHwSharedPreferences(this, MODE_PRIVATE);

        // initialize proper environment
        initializeEnvironment(preferences);

        // Null when no customer ID has ever been saved; that null is passed on unchanged to
        // mDeviceInfo.
        String customerId = preferences.getString("customerID", null);
        mDeviceInfo.setCustomerId(customerId);
        // Prepared at startup so booking screens can read or store partially filled form data from
        // their first use.
        PersistPartialFormData.init();

        // Enable Logger if the property manager allows logging
        Logger.init(mPropertyManager.isLoggingEnabled());

        //Initialize Tealium
        mTealiumHelper.initTealium(false);

        // A missing key defaults to true, so only the first launch after install (or after the
        // data is cleared) enters here. For example, on a fresh install the key is absent, so the
        // flag is written as false and the referrer client starts; on the next launch it reads
        // false and this is skipped. commit() writes synchronously, so the flag is stored before
        // the client starts.
        if (preferences.getBoolean("isFirstTimeLaunch", true)) {
            preferences.edit().putBoolean("isFirstTimeLaunch", false).commit();
            // Starts reading the install referrer once, with mRadiusHelper handed in to receive
            // what it reports.
            new HwInstallReferrerClient(this, mRadiusHelper).start();
        }

        // Create notification channels
        mNotificationHelper.createNotificationChannels();

        // Initialize Branch
        mBranchHelper.initBranch(this, Boolean.FALSE);

        // Initialize Button
        mButtonHelper.initButton(Boolean.FALSE);
        // Initialize Crashlytics
        mHwCrashlytics.init(mDeviceInfo.getDeviceId());
        // ccpa dns flag
        mHwFacebook.setCCPAOptOut(this, "ccpaDNSflag", "ccpaDNSTimestamp", mHwCrashlytics);
        // Initialize Tune/attribution tool
        mTuneTracking.init(this);

        // Initialize Leanplum
        mHwLeanplum.initLeanPlum(this, mIsGooglePlayServicesAvailable, mDeviceInfo, mCustomerProfile,
                mTealiumHelper, mSplunkLogger, new IHwLeanplumFileConfigurationCallback() {
                    // Each callback below lets the Leanplum wrapper act on app-owned storage and
                    // screens without depending on them directly.
                    @Override
                    public boolean createHomeInstanceFromString(String configurationJson) {
                        // Returns true only when the home page storage accepts this JSON and
                        // builds its instance from it; on false the existing home configuration is
                        // left untouched.
                        if (mHomePageInMemoryStorage.shouldUseConfiguration(FenlarioApp.this, configurationJson)) {
                            mHomePageInMemoryStorage.createInstanceFromString(FenlarioApp.this,
                                    configurationJson);
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void createHomeInstanceFromCache() {
                        // Used when no fresh configuration is applied, so the home page is rebuilt
                        // from the last cached configuration.
                        mHomePageInMemoryStorage.createInstanceFromCache(FenlarioApp.this);
                    }

                    @Override
                    public void createOnboardingConfigFromJsonString(String configurationJson) {
                        // Onboarding configuration is always taken from the JSON as given, with no
                        // accept or reject check like the home page one above.
                        mOnboardingInMemoryStorage.createOnboardingConfigFromJsonString(configurationJson);
                    }

                    @Override
                    public boolean isHomePageConfigurationLocked() {
                        // Lets the Leanplum side ask whether the home configuration may currently
                        // be replaced.
                        return mHomePageInMemoryStorage.isLocked();
                    }

                    @Override
                    public void showForceUpdateDialog(int code) {
                        // Static call, so the dialog is shown through HwBaseActivity rather than
                        // through any particular activity held here.
                        HwBaseActivity.showForceUpdateDialog(code);
                    }

                    @Override
                    public void rawVariablesChanged() {
                        // Re-runs environment setup with the same preferences captured at the
                        // start of onCreate, so changed remote variables can switch the active
                        // environment while the app is running.
                        reinitializeEnvironment(FenlarioApp.this, preferences);
                    }
                });

        // use the app's notification icon for Leanplum push notifications
        LeanplumPushService.setCustomizer(new LeanplumPushNotificationCustomizer() {

            // No change is made to the platform Notification.Builder; only the NotificationCompat
            // variant below sets the app icon.
            @Override
            public void customize(Notification.Builder builder, Bundle notificationPayload, Notification.Style notificationStylePayload) {
            }

            @Override
            public void customize(NotificationCompat.Builder builder, Bundle notificationPayload) {
                // Only the small icon is set; everything else in the push notification keeps what
                // Leanplum put on the builder.
                builder.setSmallIcon(R.drawable.ic_notification);
            }
        });

        //Splunk Init
        initSplunk();

        // Logged under the same tag that onActivityStopped uses, so launch and task-root events
        // appear together in the log.
        Logger.i("HwLaunchService", "Launching service from FenlarioApp.onCreate()");
        // The service is started after initLeanPlum has been called, and initializingLeanplum then
        // marks that Leanplum setup is under way.
        HwLaunchService.startService(this);
        HwLaunchService.initializingLeanplum();
        //Building Google API Client right away here.
        mHwGoogleApiClient.buildGoogleApiClient();

        // Typefaces are loaded eagerly here and cached in FontUtils under string keys, so later
        // lookups get them without touching resources.
        loadFonts();

        // ACTION_SCREEN_OFF is only delivered to receivers registered in code, which is why this
        // is done at runtime rather than in the manifest.
        listenForScreenTurningOff();

        // Registered near the end of onCreate, so the lifecycle callbacks only run once the
        // helpers they use are fully set up.
        registerActivityLifecycleCallbacks(this);

        // Called last, after Splunk was set up for production in initSplunk.
        mSplunkLogger.startApp();
    }

    /**
     * Deletes the cached Google Maps zoom tables once to work around a Google Maps bug.
     */
    private void fixGoogleMapBug() {

        // A separate preferences file holds the marker; only the presence of the "fixed" key is
        // checked, so its stored value never matters.
        SharedPreferences googleBug = getSharedPreferences(
                "google_bug_154855417", Context.MODE_PRIVATE);
        if (!googleBug.contains("fixed")) {
            File file = new File(getFilesDir(),
                    "ZoomTables.data");
            // The result of delete() is not checked, so the flag below is written even when no
            // such file existed; either way the deletion is attempted only once.
            file.delete();
            googleBug.edit().putBoolean("fixed", true).apply();
        }

    }

    // The receiver is registered on the application context and never unregistered, so it lives as
    // long as the process.
    private void listenForScreenTurningOff() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Turning the screen off marks the app as backgrounded, so the next resume is
                // treated as a return and may send marketing parameters.
                mActivityHelper.setActivityBackgrounded(true);
            }
        };
        registerReceiver(screenOffReceiver, intentFilter);
    }

    // Every pause sets the flag, including a move between two of the app's own activities; that is
    // why onActivityResumed also checks mStartedActivities.
    @Override
    public void onActivityPaused(Activity activity) {
        mActivityHelper.setActivityBackgrounded(true);
        mTrackingHelper.pauseCollectingLifecycleData();
    }

    // Decides whether this resume is a return from outside the app, then clears the backgrounded
    // flag and runs the session-timeout and lifecycle-data steps on every resume.
    @Override
    public void onActivityResumed(Activity activity) {

        // send marketing parameters when coming back from the background, unless this is
        // a deep link launch or the spoofer environment is in use; while another of the app's
        // activities is still started, this resume is a move inside the app
        if (mActivityHelper.isActivityBackgrounded()
                && mStartedActivities == 1
                && !mActivityHelper.isDeepLinkLaunch()
                && !(Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.SPOOFER)) {
            // For A opening B, the order is A paused (flag true), B started (count 2), B resumed:
            // count is 2, so nothing is sent. After pressing home, A paused and stopped (count 0);
            // on return, A started (count 1) and resumed with the flag true, so parameters are
            // sent.
            sendOrganicIdMarketingParametersToUsher();
        }

        // Cleared only after the test above has read it, so a later resume counts as a return only
        // if pause, screen-off or UI-hidden trimming sets the flag again.
        mActivityHelper.setActivityBackgrounded(false);

        // check session timeout
        mActivityHelper.checkSessionTimeout();

        // collect lifecycle data
        mTrackingHelper.collectLifecycleData(activity);
    }

    // Protected, so a subclass can change what is sent. The organic ID is set first, and
    // submission happens only if the marketing parameters then hold something, so an empty set is
    // never sent.
    protected void sendOrganicIdMarketingParametersToUsher() {
        // get the organic ID if it's available
        mMarketingParameters.setOrganicId();
        if (mMarketingParameters.hasParameters()) {
            mUsherHelper.submit(mMarketingParameters);
        }
    }

    // Required by ActivityLifecycleCallbacks; nothing is tracked at creation.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    // Required by the interface; destruction does not affect the started count, which is adjusted
    // in the start and stop callbacks.
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment in onActivityStarted; the count returns to 0 once every
        // started activity has stopped.
        mStartedActivities--;
        // once the app is in the background, clear the deep link launch flag
        if (mActivityHelper.isActivityBackgrounded()) {
            // When A opens B, B's resume clears the flag before A stops, so the deep link flag
            // survives moves inside the app. When the app goes to the background, the flag stays
            // set from the pause, so the deep link flag is cleared and the next return can send
            // parameters.
            mActivityHelper.setIsDeepLinkLaunch(false);
        }

        // Only the root activity of its task is logged, which records which screen the task ends
        // on as it stops.
        if (activity.isTaskRoot()) {
            Logger.i("HwLaunchService", activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities++;
    }

    // Nothing is saved; state used by these callbacks lives in mActivityHelper and this instance.
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * This method is called when the system is running low on memory. As a good
     * practice, we are releasing memory when this method is called.
     */
    @Override
    public void onLowMemory() {
        // The platform handler runs first, then the map helper releases its buffers.
        super.onLowMemory();
        // release map buffers from memory.
        mMapHelper.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // The launch service is unbound before the platform handler runs; Android calls
        // onTerminate only in emulated processes, not on production devices.
        HwLaunchService.unBind(this);
        super.onTerminate();
    }

    /**
     * Marks the app as backgrounded once its UI is hidden, so that the organic ID parameters
     * are sent when the application is reopened.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the exact TRIM_MEMORY_UI_HIDDEN level marks the app as backgrounded; other levels
        // pass through to the platform alone.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            mActivityHelper.setActivityBackgrounded(true);
        }
    }

    // Static and package-private, so the Leanplum callback can re-run environment setup on this
    // app instance.
    static void reinitializeEnvironment(FenlarioApp app, SharedPreferences preferences) {
        app.initializeEnvironment(preferences);
    }

    // Logging is always set up for production here, whatever environment HwConfiguration selects.
    private void initSplunk() {
        // init splunk logging
        mSplunkLogger.initForProduction();
    }

    // The active environment comes from mPropertyManager; this runs once in onCreate and again
    // whenever rawVariablesChanged fires.
    private void initializeEnvironment(SharedPreferences preferences) {
        HwConfiguration.init(mPropertyManager.getEnvironment());
    }

    // Returns the process-wide static component, so any FenlarioApp instance hands back the same
    // graph.
    public HwAppComponent getAppComponent() {
        return mAppComponent;
    }

    // Dagger's HasAndroidInjector hook: the framework asks for this injector when activities and
    // fragments inject themselves, and it returns the dispatcher injected in createComponent.
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    private void loadFonts() {
        //lato
        FontUtils.loadFonts("lato_regular", ResourcesCompat.getFont(this, R.font.lato_regular));
        FontUtils.loadFonts("lato_bold", ResourcesCompat.getFont(this, R.font.lato_bold));
        //mission gothic
        FontUtils.loadFonts("missiongothic_bolditalic.otf", ResourcesCompat.getFont(this, R.font.missiongothic_bolditalic));
        FontUtils.loadFonts("missiongothic_regular.otf", ResourcesCompat.getFont(this, R.font.missiongothic_regular));
        FontUtils.loadFonts("missiongothic_italic.otf", ResourcesCompat.getFont(this, R.font.missiongothic_italic));
    }
}
