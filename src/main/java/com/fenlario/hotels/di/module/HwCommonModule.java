/*
 * Supplies the shared objects that the car, hotel and flight code draws on: input validators,
 * customer and search state, device and locale data, deep-link, notification and tracking helpers.
 * Each static method builds one object, either from nothing or from objects that other bindings
 * supply, and a matching factory class calls it and rejects a null result. Several bindings chain:
 * PropertyManager feeds Logger, Logger and Context feed UserAgent, and UserAgent with IDeviceInfo
 * feeds RequestMetadata. Every method carries the AppScope annotation, so a component using that
 * scope reuses one instance per binding instead of calling the method again.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;
import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.amazonaws.integration.AmazonWebServiceManager;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.branch.HwBranchHelper;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.HwButtonHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.coupon.CouponValidator;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.HwFloatingNotificationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.NotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.onboarding.model.OnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchManager;
import com.fenlario.common.tealium.TealiumHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.timeout.ResultTimeoutListenerImpl;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.usher.UsherHelper;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.debug.api.DebugMessagesQueue;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator;
import com.fenlario.home.model.HomePageInMemoryStorage;
import com.fenlario.hotels.HwDeepLinkingHelper;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Named;

/**
 * Dagger2 module for objects that are common for cars and hotels modules
 */
public class HwCommonModule {

    /**
     * Builds the device description from the context plus a region code and a currency code, both
     * taken from static LocaleUtils lookups called with a null argument. RequestMetadata,
     * TealiumHelper and UsherHelper all take this one IDeviceInfo, so their device data stays
     * consistent.
     */
    @AppScope
    static IDeviceInfo provideDeviceInfo(final Context context, final LocaleUtils localeUtils) {
        String currencyCode = LocaleUtils.getCurrencyCodeFromLocale(null);
        String regionCode = LocaleUtils.getCountryCodeFromLocale(null);
        // DeviceInfo takes region before currency, the reverse of the order the codes are computed
        // in; both are strings, so swapping the arguments would compile and silently mix them up.
        return new DeviceInfo(context, regionCode, currencyCode);
    }

    @AppScope
    static MemoryLruImageCache provideMemoryLruImageCache(final Application application) {
        // The image LRU cache size is 1/16 of the maximum heap, but no less than 2MB
        int max = (int) Runtime.getRuntime().maxMemory();
        // The divider and the floor are local values, and the floor is in bytes, the same unit as
        // maxMemory, so the comparison below needs no conversion.
        int CACHE_SIZE_DVIDER = 16;
        int MINIMUM_CACHE_SIZE = 2097152;
        // With a 256 MiB heap, max is 268435456 and max / 16 is 16777216, above the 2097152 floor,
        // so the cache gets 16 MiB; with a 24 MiB heap, 25165824 / 16 is 1572864, below the floor,
        // so 2097152 is used instead.
        int cacheSize = (max / CACHE_SIZE_DVIDER > MINIMUM_CACHE_SIZE) ? max / CACHE_SIZE_DVIDER : MINIMUM_CACHE_SIZE;
        return new MemoryLruImageCache(application, cacheSize);
    }

    /**
     * Besides building the config, this sets the process-wide static DebugMessagesQueue.isDebug
     * flag, so code reading that flag sees false once this binding has been requested. UsherHelper
     * depends on RunTimeConfig, so building it triggers this reset first.
     */
    @AppScope
    static RunTimeConfig provideRunTimeConfig() {
        // initialize the run time configuration with debugging turned off
        DebugMessagesQueue.isDebug = false;
        RunTimeConfig runTimeConfig = new RunTimeConfig();
        runTimeConfig.bDebug = false;
        return runTimeConfig;
    }

    @AppScope
    static IAmazonWebServiceManager provideAmazonWebServiceManager(final Context context) {
        return new AmazonWebServiceManager(context);
    }

    /**
     * Returns the injected activity helper unchanged, exposing it under its base interface, so
     * both types resolve to whatever instance the graph gives for IHwActivityHelper rather than a
     * second object.
     */
    @AppScope
    static IHwBaseActivityHelper provideBaseActivityHelper(final IHwActivityHelper helper) {
        return helper;
    }

    @AppScope
    static IHwBranchHelper provideBranchHelper() {
        return new HwBranchHelper();
    }

    @AppScope
    static IHwButtonHelper provideButtonHelper(final Context context) {
        return new HwButtonHelper(context);
    }

    @AppScope
    static CarsSearchModelValidator provideCarSearchModelValidator() {
        return new CarsSearchModelValidator();
    }

    @AppScope
    @Named("couponValidator")
    static Validator<BookingModel> provideCouponValidator() {
        return new CouponValidator();
    }

    @AppScope
    static CreditCardValidator provideCreditCardValidator() {
        return new CreditCardValidator();
    }

    /**
     * Built with a no-argument constructor; under the scope, every class that injects
     * CustomerCredential receives the same object, so state written by one is seen by all.
     */
    @AppScope
    static CustomerCredential provideCustomerCredential() {
        return new CustomerCredential();
    }

    /**
     * The same scoped profile is also handed to RecentSearchManager below, so search history and
     * other profile consumers share one object.
     */
    @AppScope
    static ICustomerProfile provideCustomerProfile() {
        return new CustomerProfile();
    }

    @AppScope
    static FlightSearchModelValidator provideFlightSearchModelValidator() {
        return new FlightSearchModelValidator();
    }

    @AppScope
    static IHomePageInMemoryStorage provideHomePageInMemoryStorage() {
        return new HomePageInMemoryStorage();
    }

    @AppScope
    static HotelSearchModelValidator provideHotelSearchModelValidator() {
        return new HotelSearchModelValidator();
    }

    /**
     * Gathers the hotel and car search validators, the Omniture, Usher and radius helpers, the
     * activity helper and the location manager into one deep-link handler. The arguments are
     * passed by position, so their order here must follow HwDeepLinkingHelper's constructor.
     */
    @AppScope
    static IHwDeepLinkingHelper provideHwDeepLinkingHelper(final Context context,
                                                           final MarketingParameters marketingParameters,
                                                           final HotelSearchModelValidator hotelSearchModelValidator,
                                                           final CarsSearchModelValidator carsSearchModelValidator,
                                                           final IHwOmnitureHelper omnitureHelper,
                                                           final IUsherHelper usherHelper,
                                                           final IHwRadiusHelper radiusHelper,
                                                           final IHwActivityHelper activityHelper,
                                                           final IHwLocationManager locationManager) {
        return new HwDeepLinkingHelper(context,
                marketingParameters,
                hotelSearchModelValidator,
                carsSearchModelValidator,
                omnitureHelper,
                usherHelper,
                radiusHelper,
                activityHelper,
                locationManager);
    }

    @AppScope
    static IHwFloatingNotificationManager provideHwFloatingNoticationManager(final Application application) {
        return new HwFloatingNotificationManager(application);
    }

    @AppScope
    static LocaleUtils provideLocaleUtils(final Context context) {
        return new LocaleUtils(context);
    }

    /**
     * The logging switch is read from PropertyManager once, when this method runs, and passed as a
     * plain boolean, so the value given to the logger is fixed at that moment.
     */
    @AppScope
    static Logger provideLogger(final PropertyManager propertyManager) {
        return new Logger(propertyManager.isLoggingEnabled());
    }

    @AppScope
    static MarketingParameters provideMarketingParameters() {
        return new MarketingParameters();
    }

    @AppScope
    static IOnboardingInMemoryStorage provideOnboardingInMemoryStorage() {
        return new OnboardingInMemoryStorage();
    }

    @AppScope
    static PropertyManager providePropertyManager() {
        return new PropertyManager();
    }

    /**
     * The shown and stored limits are read from LeanPlumVariables static fields at the moment this
     * method runs; values assigned to those fields afterwards do not reach this call.
     */
    @AppScope
    static IRecentSearchManager provideRecentSearchManager(final Application application,
                                                           final IDataAccessLayer dataAccessHelper,
                                                           final ICustomerProfile customerProfile) {
        return new RecentSearchManager(application,
                dataAccessHelper,
                customerProfile,
                LeanPlumVariables.MAX_RECENT_SEARCHES_SHOWN,
                LeanPlumVariables.MAX_RECENT_SEARCHES_STORED
        );
    }

    /**
     * Requesting RequestMetadata the first time builds the whole chain beneath it: UserAgent needs
     * Logger, which needs PropertyManager, and IDeviceInfo needs Context and LocaleUtils.
     */
    @AppScope
    static RequestMetadata provideRequestMetadata(final UserAgent userAgent,
                                                  final IDeviceInfo deviceInfo) {
        return new RequestMetadata(userAgent, deviceInfo);
    }

    /**
     * Shares the floating notification manager and activity helper bound in this module, so
     * timeout results go through the same instances the rest of the app uses.
     */
    @AppScope
    static IResultTimeoutListener provideResultTimeoutListener(final Application application,
                                                               final IHwActivityHelper activityHelper,
                                                               final IHwFloatingNotificationManager notificationManager) {
        return new ResultTimeoutListenerImpl(application, activityHelper, notificationManager);
    }

    @AppScope
    static IResultTimeoutScheduler provideResultTimeoutScheduler() {
        return new ResultTimeoutScheduler(2);
    }

    @AppScope
    static SecurityCodeValidator provideSecurityCodeValidator() {
        return new SecurityCodeValidator();
    }

    /**
     * The Google Play flag is a plain boolean that must be bound elsewhere under exactly the name
     * "GooglePlayService"; any other name leaves this binding unresolved and the graph fails to
     * build.
     */
    @AppScope
    static ITealiumHelper provideTealiumHelper(final Application application,
                                               final IDataAccessLayer dataAccessLayer,
                                               final IDeviceInfo deviceInfo,
                                               final IHwGoogleApiClient googleApiClient,
                                               @Named("GooglePlayService") final boolean GPSEnabled,
                                               final IHwCrashlytics crashlytics) {
        return new TealiumHelper(application, dataAccessLayer, deviceInfo, googleApiClient, GPSEnabled, crashlytics);
    }

    @AppScope
    static TravelerValidator provideTravelerValidator() {
        return new TravelerValidator();
    }

    @AppScope
    static UserAgent provideUserAgent(final Context context,
                                      final Logger logger) {
        return new UserAgent(context, logger);
    }

    /**
     * Taking RunTimeConfig here means the debug flag reset in provideRunTimeConfig has already run
     * before the Usher helper exists.
     */
    @AppScope
    static IUsherHelper provideUsherHelper(final Application application,
                                           final IDeviceInfo deviceInfo,
                                           final IDataAccessLayer dataAccessLayer,
                                           final RunTimeConfig runTimeConfig) {
        return new UsherHelper(application, deviceInfo, dataAccessLayer, runTimeConfig);
    }

    /**
     * Reuses the scoped LocaleUtils, location manager and activity helper, the same instances the
     * deep-link helper and other bindings receive.
     */
    @AppScope
    static INotificationHelper providesNotificationUtils(final Application application,
                                                         final LocaleUtils localeUtils,
                                                         final IHwLocationManager locationManager,
                                                         final IHwActivityHelper activityHelper) {
        return new NotificationHelper(application, localeUtils, locationManager, activityHelper);
    }
}
