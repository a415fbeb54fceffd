/*
 * Builds and holds the app-wide object graph with the Dagger library. ApplicationBuilder takes the
 * Application, and build() runs initialize(), which creates one provider per service. Nearly all
 * of these providers are wrapped in DoubleCheck, so the first get() creates the object and every
 * later get() returns that same one. inject(FenlarioApp) then fills the app's fields from these
 * providers and gives it a DispatchingAndroidInjector whose map sends five receiver and service
 * classes to their own small subcomponents. Those subcomponents, and the activity and feature
 * subcomponents, read the same provider fields of this component, so consumers share one instance
 * of each such service. The expected order is builder(), application(app), build(), then inject;
 * calling build() without application() fails.
 */
package com.fenlario.hotels.di.component;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.common.collect.ImmutableMap;
import com.fenlario.api.UserAgent;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.broadcastreceiver.AlarmBroadcastReceiver;
import com.fenlario.common.broadcastreceiver.AlarmBroadcastReceiver_MembersInjector;
import com.fenlario.common.broadcastreceiver.di.subcomponent.AlarmBroadcastReceiverSubComponent;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.cardio.di.module.HwCardIOModule_ProvideHwCardIOFactory;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.crashlytics.di.module.HwCrashlyticsModule_ProvideHwCrashlyticsFactory;
import com.fenlario.common.custom.view.networkimage.di.module.HwImageLoaderModule_ProvideImageLoaderFactory;
import com.fenlario.common.custom.view.networkimage.di.module.HwImageLoaderModule_ProvideRequestQueueFactory;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.deviceprint.di.module.HwDevicePrintModule_ProvideHwDevicePrintFactory;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.di.subcomponent.FeatureSubcomponent;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.di.module.HwFacebookLoginAPIModule_ProvideHwFacebookFactory;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.gms.di.module.HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory;
import com.fenlario.common.gms.di.module.HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.leanplum.integration.di.module.HwLeanplumModule_ProvideLeanplumFactory;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.location.di.module.HwLocationManagerModule_ProvideHwLocationManagerFactory;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.integration.di.module.HwMapHelperModule_ProvideHwLocationManagerFactory;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.radius.di.module.HwRadiusModule_ProvideRadiusHelperFactory;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.recaptcha.di.module.HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.smartlock.di.module.HwSmartLockModule;
import com.fenlario.common.smartlock.di.module.HwSmartLockModule_ProvideGoogleAuthWrapperFactory;
import com.fenlario.common.splashscreen.di.subcomponent.HwLaunchServiceSubcomponent;
import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.common.splashscreen.utils.HwLaunchService_MembersInjector;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer_MembersInjector;
import com.fenlario.common.traveler.di.module.TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory;
import com.fenlario.common.traveler.di.subcomponent.TravelerPaymentDataAccessLayerSubComponent;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.tune.integration.di.module.HwTuneTrackingModule_ProvideHwTuneTrackingFactory;
import com.fenlario.common.tune.integration.di.module.HwTuneTrackingModule_ProvideTuneTrackingFactory;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.FenlarioApp_MembersInjector;
import com.fenlario.hotels.HwFirebaseMessagingService;
import com.fenlario.hotels.HwFirebaseMessagingService_MembersInjector;
import com.fenlario.hotels.di.module.HwAppModule_ProvideContextFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideDataAccessLayerFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideEgTokenizationLoggerFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideHwActivityHelperFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideHwSplunkLoggerFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideHwTrackingHelperFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideImageLoaderFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideEvdeDexHelperFactory;
import com.fenlario.hotels.di.module.HwAppModule_ProvideRepositoryAccessFactory;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideAmazonWebServiceManagerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideBaseActivityHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideBranchHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideButtonHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideCarSearchModelValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideCouponValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideCreditCardValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideCustomerCredentialFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideCustomerProfileFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideDeviceInfoFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideFlightSearchModelValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideHomePageInMemoryStorageFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideHotelSearchModelValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideHwDeepLinkingHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideHwFloatingNoticationManagerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideLocaleUtilsFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideLoggerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideMarketingParametersFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideMemoryLruImageCacheFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideOnboardingInMemoryStorageFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvidePropertyManagerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideRecentSearchManagerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideRequestMetadataFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideResultTimeoutListenerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideResultTimeoutSchedulerFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideRunTimeConfigFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideSecurityCodeValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideTealiumHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideTravelerValidatorFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideUserAgentFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvideUsherHelperFactory;
import com.fenlario.hotels.di.module.HwCommonModule_ProvidesNotificationUtilsFactory;
import com.fenlario.hotels.di.subcomponent.HwFirebaseMessagingServiceSubComponent;
import com.fenlario.hotels.tripdetails.di.subcomponent.HotelTripDetailIntentReceiverSubComponent;
import com.fenlario.hotels.tripdetails.receiver.HotelTripDetailIntentReceiver;
import com.fenlario.hotels.tripdetails.receiver.HotelTripDetailIntentReceiver_MembersInjector;
import com.fenlario.common.installreferrer.di.subcomponent.InstallReferralReceiverSubComponent;
import com.fenlario.common.installreferrer.integration.InstallReferralReceiver;
import com.fenlario.common.installreferrer.integration.InstallReferralReceiver_MembersInjector;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.repository.IRepositoryHotelDeals;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Its provider fields are assigned once in initialize() and never reassigned afterwards, so the
 * nested classes may read them at any time after construction.
 */
public final class DaggerHwAppComponent implements HwAppComponent {
  /**
   * Like the other subcomponent builder providers, this one is not wrapped in DoubleCheck: each
   * get() returns a fresh builder, so one receiver's seed instance never carries over into the
   * next injection.
   */
  private Provider<AlarmBroadcastReceiverSubComponent.Builder> alarmBroadcastReceiverSubComponentBuilderProvider;

  /**
   * Wraps the Application passed to the builder; most module factories in initialize() take it as
   * their first argument.
   */
  private Provider<Application> applicationProvider;

  private Provider<IHwBaseActivityHelper> provideBaseActivityHelperProvider;

  private Provider<IHwBranchHelper> provideBranchHelperProvider;

  private Provider<IHwButtonHelper> provideButtonHelperProvider;

  private Provider<CarsSearchModelValidator> provideCarSearchModelValidatorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Validator<BookingModel>> provideCouponValidatorProvider;

  private Provider<CreditCardValidator> provideCreditCardValidatorProvider;

  private Provider<CustomerCredential> provideCustomerCredentialProvider;

  private Provider<ICustomerProfile> provideCustomerProfileProvider;

  private Provider<IDataAccessLayer> provideDataAccessLayerProvider;

  private Provider<IDeviceInfo> provideDeviceInfoProvider;

  private Provider<IEGTokenizationLogger> provideEgTokenizationLoggerProvider;

  private Provider<FlightSearchModelValidator> provideFlightSearchModelValidatorProvider;

  private Provider<IHwGoogleAuthWrapper> provideGoogleAuthWrapperProvider;

  /**
   * Holds a boxed Boolean computed once from the Application; isGooglePlayServiceAvailability() in
   * both subcomponents unboxes this shared value.
   */
  private Provider<Boolean> provideGooglePlayServiceAvailabilityProvider;

  private Provider<IHomePageInMemoryStorage> provideHomePageInMemoryStorageProvider;

  private Provider<HotelSearchModelValidator> provideHotelSearchModelValidatorProvider;

  private Provider<IHwActivityHelper> provideHwActivityHelperProvider;

  private Provider<IHwCardIO> provideHwCardIOProvider;

  private Provider<IHwCrashlytics> provideHwCrashlyticsProvider;

  private Provider<IHwDeepLinkingHelper> provideHwDeepLinkingHelperProvider;

  private Provider<IHwDevicePrint> provideHwDevicePrintProvider;

  private Provider<IHwFacebook> provideHwFacebookProvider;

  private Provider<IHwFloatingNotificationManager> provideHwFloatingNoticationManagerProvider;

  private Provider<IHwGoogleApiClient> provideHwGoogleApiClientProvider;

  /**
   * Despite its name this holds the IHwMapHelper from the map helper module; the
   * IHwLocationManager lives in provideHwLocationManagerProvider2, so the two must not be swapped
   * when wiring new consumers.
   */
  private Provider<com.fenlario.common.map.IHwMapHelper> provideHwLocationManagerProvider;

  private Provider<IHwLocationManager> provideHwLocationManagerProvider2;

  private Provider<IHwRecaptchaHelper> provideHwRecaptchaHelperProvider;

  private Provider<ISplunkLogger> provideHwSplunkLoggerProvider;

  private Provider<IHwOmnitureHelper> provideHwTrackingHelperProvider;

  private Provider<IHwTuneTracking> provideHwTuneTrackingProvider;

  private Provider<IHwCoilImageLoader> provideImageLoaderProvider;

  /**
   * The IHwImageLoader, built from the Application and the shared Volley RequestQueue; it is
   * distinct from the coil-typed loader in provideImageLoaderProvider, though getters with similar
   * names serve both.
   */
  private Provider<IHwImageLoader> provideImageLoaderProvider2;

  private Provider<IHwLeanplum> provideLeanplumProvider;

  private Provider<IHwEvdeDexHelper> provideEvdeDexHelperProvider;

  private Provider<LocaleUtils> provideLocaleUtilsProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<MarketingParameters> provideMarketingParametersProvider;

  private Provider<MemoryLruImageCache> provideMemoryLruImageCacheProvider;

  private Provider<IOnboardingInMemoryStorage> provideOnboardingInMemoryStorageProvider;

  private Provider<PropertyManager> providePropertyManagerProvider;

  private Provider<IHwRadiusHelper> provideRadiusHelperProvider;

  private Provider<IRecentSearchManager> provideRecentSearchManagerProvider;

  private Provider<IRepositoryHotelDeals> provideRepositoryAccessProvider;

  private Provider<RequestMetadata> provideRequestMetadataProvider;

  private Provider<RequestQueue> provideRequestQueueProvider;

  private Provider<IResultTimeoutListener> provideResultTimeoutListenerProvider;

  private Provider<IResultTimeoutScheduler> provideResultTimeoutSchedulerProvider;

  private Provider<RunTimeConfig> provideRunTimeConfigProvider;

  private Provider<SecurityCodeValidator> provideSecurityCodeValidatorProvider;

  private Provider<ITealiumHelper> provideTealiumHelperProvider;

  private Provider<ITravelerPaymentDataAccessLayer> provideTravelerPaymentDataAccessLayerProvider;

  private Provider<TravelerValidator> provideTravelerValidatorProvider;

  private Provider<ITuneTracking> provideTuneTrackingProvider;

  private Provider<UserAgent> provideUserAgentProvider;

  private Provider<IUsherHelper> provideUsherHelperProvider;

  private Provider<HwLaunchServiceSubcomponent.Builder> hwLaunchServiceSubcomponentBuilderProvider;

  private Provider<HwFirebaseMessagingServiceSubComponent.Builder> hwFirebaseMessagingServiceSubComponentBuilderProvider;

  private Provider<HotelTripDetailIntentReceiverSubComponent.Builder> hotelTripDetailIntentReceiverSubComponentBuilderProvider;
  private Provider<InstallReferralReceiverSubComponent.Builder> installReferralReceiverSubComponentBuilderProvider;

  private Provider<INotificationHelper> providesNotificationUtilsProvider;

  private Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> travelerPaymentDataAccessLayerSubComponentBuilderProvider;

  /**
   * Private, so ApplicationBuilder.build() is the only way in; by then the Application has been
   * checked and a HwSmartLockModule created.
   */
  private DaggerHwAppComponent(HwSmartLockModule hwSmartLockModuleParam, Application applicationParam) {
    initialize(hwSmartLockModuleParam, applicationParam);
  }

  // Creates the scoped providers in dependency order.
  private void initialize(final HwSmartLockModule hwSmartLockModuleParam,
      final Application applicationParam) {
    // The builder providers for the five Android classes in the injector map come first; they
    // depend on no other provider, so they can be created before applicationProvider.
    this.alarmBroadcastReceiverSubComponentBuilderProvider = new Provider<AlarmBroadcastReceiverSubComponent.Builder>() {
      @Override
      public AlarmBroadcastReceiverSubComponent.Builder get() {
        return new AlarmBroadcastReceiverSubComponentBuilder();
      }
    };
    this.hwLaunchServiceSubcomponentBuilderProvider = new Provider<HwLaunchServiceSubcomponent.Builder>() {
      @Override
      public HwLaunchServiceSubcomponent.Builder get() {
        return new HwLaunchServiceSubcomponentBuilder();
      }
    };
    this.hwFirebaseMessagingServiceSubComponentBuilderProvider = new Provider<HwFirebaseMessagingServiceSubComponent.Builder>() {
      @Override
      public HwFirebaseMessagingServiceSubComponent.Builder get() {
        return new HwFirebaseMessagingServiceSubComponentBuilder();
      }
    };
    this.hotelTripDetailIntentReceiverSubComponentBuilderProvider = new Provider<HotelTripDetailIntentReceiverSubComponent.Builder>() {
      @Override
      public HotelTripDetailIntentReceiverSubComponent.Builder get() {
        return new HotelTripDetailIntentReceiverSubComponentBuilder();
      }
    };
    this.installReferralReceiverSubComponentBuilderProvider = new Provider<InstallReferralReceiverSubComponent.Builder>() {
      @Override
      public InstallReferralReceiverSubComponent.Builder get() {
        return new InstallReferralReceiverSubComponentBuilder();
      }
    };
    // InstanceFactory returns the same Application on every get(); every factory that needs the
    // Application is given this provider, so it must be assigned before the first factory below
    // that names it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Each factory's create() stores the provider references it is given at that moment, so a
    // provider must be assigned above any line that passes it; a field that is still null here
    // would be captured as null. DoubleCheck then defers the real module call to the first get().
    this.provideHwCrashlyticsProvider = DoubleCheck.provider(HwCrashlyticsModule_ProvideHwCrashlyticsFactory.create(applicationProvider));
    this.provideGooglePlayServiceAvailabilityProvider = DoubleCheck.provider(HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory.create(applicationProvider));
    this.provideLeanplumProvider = DoubleCheck.provider(HwLeanplumModule_ProvideLeanplumFactory.create());
    // The Context is its own singleton derived from the Application; LocaleUtils depends on it,
    // and DeviceInfo depends on both, which is why these three lines run in this order.
    this.provideContextProvider = DoubleCheck.provider(HwAppModule_ProvideContextFactory.create(applicationProvider));
    this.provideLocaleUtilsProvider = DoubleCheck.provider(HwCommonModule_ProvideLocaleUtilsFactory.create(provideContextProvider));
    this.provideDeviceInfoProvider = DoubleCheck.provider(HwCommonModule_ProvideDeviceInfoFactory.create(provideContextProvider, provideLocaleUtilsProvider));
    this.provideHwSplunkLoggerProvider = DoubleCheck.provider(HwAppModule_ProvideHwSplunkLoggerFactory.create(applicationProvider, provideDeviceInfoProvider));
    // Factories with no inputs, such as the customer profile, Leanplum, Facebook, Branch and
    // PropertyManager, could sit anywhere; only those that take providers are bound by the order.
    this.provideCustomerProfileProvider = DoubleCheck.provider(HwCommonModule_ProvideCustomerProfileFactory.create());
    this.provideHwTrackingHelperProvider = DoubleCheck.provider(HwAppModule_ProvideHwTrackingHelperFactory.create(applicationProvider, provideCustomerProfileProvider, provideLeanplumProvider, provideDeviceInfoProvider));
    this.provideHwTuneTrackingProvider = DoubleCheck.provider(HwTuneTrackingModule_ProvideHwTuneTrackingFactory.create(applicationProvider, provideDeviceInfoProvider, provideCustomerProfileProvider, provideHwTrackingHelperProvider));
    this.provideHwFacebookProvider = DoubleCheck.provider(HwFacebookLoginAPIModule_ProvideHwFacebookFactory.create());
    this.provideHwGoogleApiClientProvider = DoubleCheck.provider(HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory.create(applicationProvider, provideGooglePlayServiceAvailabilityProvider));
    this.provideHwLocationManagerProvider = DoubleCheck.provider(HwMapHelperModule_ProvideHwLocationManagerFactory.create(applicationProvider, provideGooglePlayServiceAvailabilityProvider));
    this.provideBranchHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideBranchHelperFactory.create());
    this.providePropertyManagerProvider = DoubleCheck.provider(HwCommonModule_ProvidePropertyManagerFactory.create());
    this.provideLoggerProvider = DoubleCheck.provider(HwCommonModule_ProvideLoggerFactory.create(providePropertyManagerProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(HwCommonModule_ProvideUserAgentFactory.create(provideContextProvider, provideLoggerProvider));
    this.provideRequestMetadataProvider = DoubleCheck.provider(HwCommonModule_ProvideRequestMetadataFactory.create(provideUserAgentProvider, provideDeviceInfoProvider));
    // Worked chain: PropertyManager feeds Logger, Logger and Context feed UserAgent, UserAgent and
    // DeviceInfo feed RequestMetadata, and RequestMetadata, Crashlytics and the Splunk logger feed
    // the data access layer. The first get() on the data access layer therefore builds every one
    // of these that does not yet exist.
    this.provideDataAccessLayerProvider = DoubleCheck.provider(HwAppModule_ProvideDataAccessLayerFactory.create(applicationProvider, provideRequestMetadataProvider, provideHwCrashlyticsProvider, provideHwSplunkLoggerProvider));
    // Tealium takes six providers, including both the Google API client and the raw availability
    // flag, and is itself an input to the radius helper further down.
    this.provideTealiumHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideTealiumHelperFactory.create(applicationProvider, provideDataAccessLayerProvider, provideDeviceInfoProvider, provideHwGoogleApiClientProvider, provideGooglePlayServiceAvailabilityProvider, provideHwCrashlyticsProvider));
    this.provideButtonHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideButtonHelperFactory.create(provideContextProvider));
    this.provideRecentSearchManagerProvider = DoubleCheck.provider(HwCommonModule_ProvideRecentSearchManagerFactory.create(applicationProvider, provideDataAccessLayerProvider, provideCustomerProfileProvider));
    this.provideHomePageInMemoryStorageProvider = DoubleCheck.provider(HwCommonModule_ProvideHomePageInMemoryStorageFactory.create());
    // The activity helper is a hub: notifications, the result timeout listener, the EvdeDex
    // helper, the base activity helper, the deep linking helper and the trip detail receiver all
    // draw on it, so it is set up before any of them.
    this.provideHwActivityHelperProvider = DoubleCheck.provider(HwAppModule_ProvideHwActivityHelperFactory.create(applicationProvider, provideRecentSearchManagerProvider, provideHomePageInMemoryStorageProvider, provideHwSplunkLoggerProvider));
    this.provideRunTimeConfigProvider = DoubleCheck.provider(HwCommonModule_ProvideRunTimeConfigFactory.create());
    this.provideHwFloatingNoticationManagerProvider = DoubleCheck.provider(HwCommonModule_ProvideHwFloatingNoticationManagerFactory.create(applicationProvider));
    // Builds the IHwLocationManager, the second location field, from seven providers, among them
    // the floating notification manager assigned just above; the notification helper on the next
    // line needs this object.
    this.provideHwLocationManagerProvider2 = DoubleCheck.provider(HwLocationManagerModule_ProvideHwLocationManagerFactory.create(provideContextProvider, provideHwGoogleApiClientProvider, provideCustomerProfileProvider, provideDataAccessLayerProvider, provideRunTimeConfigProvider, provideGooglePlayServiceAvailabilityProvider, provideHwFloatingNoticationManagerProvider));
    this.providesNotificationUtilsProvider = DoubleCheck.provider(HwCommonModule_ProvidesNotificationUtilsFactory.create(applicationProvider, provideLocaleUtilsProvider, provideHwLocationManagerProvider2, provideHwActivityHelperProvider));
    this.provideOnboardingInMemoryStorageProvider = DoubleCheck.provider(HwCommonModule_ProvideOnboardingInMemoryStorageFactory.create());
    this.provideUsherHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideUsherHelperFactory.create(applicationProvider, provideDeviceInfoProvider, provideDataAccessLayerProvider, provideRunTimeConfigProvider));
    this.provideMarketingParametersProvider = DoubleCheck.provider(HwCommonModule_ProvideMarketingParametersFactory.create());
    // The radius helper draws on seven providers, among them Tealium and Facebook, so it is
    // assigned after both.
    this.provideRadiusHelperProvider = DoubleCheck.provider(HwRadiusModule_ProvideRadiusHelperFactory.create(provideContextProvider, provideDataAccessLayerProvider, provideHwGoogleApiClientProvider, provideDeviceInfoProvider, provideUserAgentProvider, provideHwFacebookProvider, provideTealiumHelperProvider));
    this.provideMemoryLruImageCacheProvider = DoubleCheck.provider(HwCommonModule_ProvideMemoryLruImageCacheFactory.create(applicationProvider));
    this.provideResultTimeoutListenerProvider = DoubleCheck.provider(HwCommonModule_ProvideResultTimeoutListenerFactory.create(applicationProvider, provideHwActivityHelperProvider, provideHwFloatingNoticationManagerProvider));
    this.provideCustomerCredentialProvider = DoubleCheck.provider(HwCommonModule_ProvideCustomerCredentialFactory.create());
    this.provideEvdeDexHelperProvider = DoubleCheck.provider(HwAppModule_ProvideEvdeDexHelperFactory.create(provideHwActivityHelperProvider, providesNotificationUtilsProvider));
    // This is the only factory that receives a module instance: the HwSmartLockModule created in
    // ApplicationBuilder.build() is held by the factory, and its method runs on the first get().
    this.provideGoogleAuthWrapperProvider = DoubleCheck.provider(HwSmartLockModule_ProvideGoogleAuthWrapperFactory.create(hwSmartLockModuleParam, provideCustomerCredentialProvider));
    this.provideHwRecaptchaHelperProvider = DoubleCheck.provider(HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory.create(provideGooglePlayServiceAvailabilityProvider));
    this.provideHwDevicePrintProvider = DoubleCheck.provider(HwDevicePrintModule_ProvideHwDevicePrintFactory.create(applicationProvider));
    this.provideRepositoryAccessProvider = DoubleCheck.provider(HwAppModule_ProvideRepositoryAccessFactory.create(provideRequestMetadataProvider, provideContextProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(HwAppModule_ProvideImageLoaderFactory.create(provideContextProvider));
    this.provideHwCardIOProvider = DoubleCheck.provider(HwCardIOModule_ProvideHwCardIOFactory.create());
    // The Volley RequestQueue singleton exists to feed the IHwImageLoader on the next line; no
    // getter exposes the queue itself.
    this.provideRequestQueueProvider = DoubleCheck.provider(HwImageLoaderModule_ProvideRequestQueueFactory.create(applicationProvider));
    this.provideImageLoaderProvider2 = DoubleCheck.provider(HwImageLoaderModule_ProvideImageLoaderFactory.create(applicationProvider, provideRequestQueueProvider));
    // ITuneTracking is derived from the app-level IHwTuneTracking singleton, so the first get()
    // here also creates that tracker together with the tracking helper and its other inputs.
    this.provideTuneTrackingProvider = DoubleCheck.provider(HwTuneTrackingModule_ProvideTuneTrackingFactory.create(provideHwTuneTrackingProvider));
    this.provideBaseActivityHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideBaseActivityHelperFactory.create(provideHwActivityHelperProvider));
    this.provideHotelSearchModelValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideHotelSearchModelValidatorFactory.create());
    this.provideCarSearchModelValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideCarSearchModelValidatorFactory.create());
    // The deep linking helper has the widest set of inputs, nine providers: context, marketing
    // parameters, two search validators, tracking, usher, radius, activity helper and location
    // manager. All of them are assigned above.
    this.provideHwDeepLinkingHelperProvider = DoubleCheck.provider(HwCommonModule_ProvideHwDeepLinkingHelperFactory.create(provideContextProvider, provideMarketingParametersProvider, provideHotelSearchModelValidatorProvider, provideCarSearchModelValidatorProvider, provideHwTrackingHelperProvider, provideUsherHelperProvider, provideRadiusHelperProvider, provideHwActivityHelperProvider, provideHwLocationManagerProvider2));
    this.provideCouponValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideCouponValidatorFactory.create());
    this.provideFlightSearchModelValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideFlightSearchModelValidatorFactory.create());
    this.provideCreditCardValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideCreditCardValidatorFactory.create());
    this.provideTravelerValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideTravelerValidatorFactory.create());
    this.provideSecurityCodeValidatorProvider = DoubleCheck.provider(HwCommonModule_ProvideSecurityCodeValidatorFactory.create());
    this.provideResultTimeoutSchedulerProvider = DoubleCheck.provider(HwCommonModule_ProvideResultTimeoutSchedulerFactory.create());
    // This builder provider is assigned here rather than with the others at the top because it is
    // only needed as an input to the next line; like them, it returns a new builder on each get().
    this.travelerPaymentDataAccessLayerSubComponentBuilderProvider = new Provider<TravelerPaymentDataAccessLayerSubComponent.Builder>() {
      @Override
      public TravelerPaymentDataAccessLayerSubComponent.Builder get() {
        return new TravelerPaymentDataAccessLayerSubComponentBuilder();
      }
    };
    // The payment data layer singleton receives the Context and the builder provider above, which
    // yields the subcomponent whose inject() fills a TravelerPaymentDataAccessLayer's fields.
    this.provideTravelerPaymentDataAccessLayerProvider = DoubleCheck.provider(TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory.create(provideContextProvider, travelerPaymentDataAccessLayerSubComponentBuilderProvider));
    // The subcomponent implementations read this field only when inject() runs, after initialize()
    // has finished, so assigning it last does not leave them a null.
    this.provideEgTokenizationLoggerProvider = DoubleCheck.provider(HwAppModule_ProvideEgTokenizationLoggerFactory.create());
  }

  /**
   * Returns a new builder on each call; the ActivitySubcomponentImpl it builds carries no state,
   * so separate calls still hand out the same shared services.
   */
  @Override
  public ActivitySubcomponent.Builder getAppSubcomponentBuilder() {
    return new ActivitySubcomponentBuilder();
  }

  @Override
  public void inject(FenlarioApp application) {
      injectFenlarioApp(application);
  }

  /**
   * Calls get() on each provider in turn, so every listed singleton, and each singleton it depends
   * on, is created here if it does not exist yet; injecting Tealium, for example, first builds the
   * whole data access layer chain. The dispatching injector is built first and is a new object on
   * every call.
   */
  private FenlarioApp injectFenlarioApp(FenlarioApp instance) {
    FenlarioApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    FenlarioApp_MembersInjector.injectMHwCrashlytics(instance, provideHwCrashlyticsProvider.get());
    FenlarioApp_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, provideGooglePlayServiceAvailabilityProvider.get());
    FenlarioApp_MembersInjector.injectMHwLeanplum(instance, provideLeanplumProvider.get());
    FenlarioApp_MembersInjector.injectMSplunkLogger(instance, provideHwSplunkLoggerProvider.get());
    FenlarioApp_MembersInjector.injectMTuneTracking(instance, provideHwTuneTrackingProvider.get());
    FenlarioApp_MembersInjector.injectMHwFacebook(instance, provideHwFacebookProvider.get());
    FenlarioApp_MembersInjector.injectMHwGoogleApiClient(instance, provideHwGoogleApiClientProvider.get());
    // The map helper field receives the IHwMapHelper held in provideHwLocationManagerProvider, not
    // the location manager.
    FenlarioApp_MembersInjector.injectMMapHelper(instance, provideHwLocationManagerProvider.get());
    FenlarioApp_MembersInjector.injectMBranchHelper(instance, provideBranchHelperProvider.get());
    FenlarioApp_MembersInjector.injectMTealiumHelper(instance, provideTealiumHelperProvider.get());
    FenlarioApp_MembersInjector.injectMButtonHelper(instance, provideButtonHelperProvider.get());
    FenlarioApp_MembersInjector.injectMActivityHelper(instance, provideHwActivityHelperProvider.get());
    FenlarioApp_MembersInjector.injectMNotificationHelper(instance, providesNotificationUtilsProvider.get());
    FenlarioApp_MembersInjector.injectMHomePageInMemoryStorage(instance, provideHomePageInMemoryStorageProvider.get());
    FenlarioApp_MembersInjector.injectMOnboardingInMemoryStorage(instance, provideOnboardingInMemoryStorageProvider.get());
    FenlarioApp_MembersInjector.injectMUsherHelper(instance, provideUsherHelperProvider.get());
    FenlarioApp_MembersInjector.injectMDeviceInfo(instance, provideDeviceInfoProvider.get());
    FenlarioApp_MembersInjector.injectMCustomerProfile(instance, provideCustomerProfileProvider.get());
    FenlarioApp_MembersInjector.injectMPropertyManager(instance, providePropertyManagerProvider.get());
    FenlarioApp_MembersInjector.injectMMarketingParameters(instance, provideMarketingParametersProvider.get());
    FenlarioApp_MembersInjector.injectMTrackingHelper(instance, provideHwTrackingHelperProvider.get());
    FenlarioApp_MembersInjector.injectMRadiusHelper(instance, provideRadiusHelperProvider.get());
    // The returned object is the one passed in, and inject(FenlarioApp) discards it.
    return instance;
  }

  /**
   * Entry point for callers outside this class; each builder starts with no Application set.
   */
  public static HwAppComponent.Builder builder() {
    return new ApplicationBuilder();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // Builds a new DispatchingAndroidInjector on each call from the class-keyed builder map and an
    // empty second map, so only the classes listed in the next method have a builder to dispatch
    // to.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Maps each injectable Android type to the builder of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw Provider casts are needed because Java generics are invariant: a Provider of one
    // specific subcomponent builder is not a Provider<AndroidInjector.Factory<?>>. ImmutableMap.of
    // throws IllegalArgumentException on a repeated key, so each class may appear only once.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(AlarmBroadcastReceiver.class, (Provider) alarmBroadcastReceiverSubComponentBuilderProvider, HwLaunchService.class, (Provider) hwLaunchServiceSubcomponentBuilderProvider, HwFirebaseMessagingService.class, (Provider) hwFirebaseMessagingServiceSubComponentBuilderProvider, HotelTripDetailIntentReceiver.class, (Provider) hotelTripDetailIntentReceiverSubComponentBuilderProvider, InstallReferralReceiver.class, (Provider) installReferralReceiverSubComponentBuilderProvider);
  }

  /**
   * Receives the receiver through seedInstance before build(); build() throws
   * IllegalStateException if no receiver was ever seeded.
   */
  private final class AlarmBroadcastReceiverSubComponentBuilder extends AlarmBroadcastReceiverSubComponent.Builder {
    private AlarmBroadcastReceiver seedInstance;

    @Override
    public AlarmBroadcastReceiverSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AlarmBroadcastReceiver.class);
      return new AlarmBroadcastReceiverSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AlarmBroadcastReceiver instance) {
      // A null receiver is rejected at once with NullPointerException, so build() finds a missing
      // seed only when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Takes the seed but keeps nothing; injection reads the shared providers of the enclosing
   * component directly.
   */
  private final class AlarmBroadcastReceiverSubComponentImpl implements AlarmBroadcastReceiverSubComponent {
    private AlarmBroadcastReceiverSubComponentImpl(AlarmBroadcastReceiver seedInstance) {}

    @Override
    public void inject(AlarmBroadcastReceiver receiver) {
        injectAlarmBroadcastReceiver(receiver);
    }

    private AlarmBroadcastReceiver injectAlarmBroadcastReceiver(AlarmBroadcastReceiver instance) {
      // The receiver gets the notification helper, data access layer and device info singletons,
      // the same objects the app and its activities receive.
      AlarmBroadcastReceiver_MembersInjector.injectMNotificationHelper(instance, providesNotificationUtilsProvider.get());
      AlarmBroadcastReceiver_MembersInjector.injectMDataAccessLayer(instance, provideDataAccessLayerProvider.get());
      AlarmBroadcastReceiver_MembersInjector.injectMDeviceInfo(instance, provideDeviceInfoProvider.get());
      return instance;
    }
  }

  /**
   * There is nothing to seed, so build() cannot fail; it returns a fresh implementation that holds
   * no state.
   */
  private final class ActivitySubcomponentBuilder implements ActivitySubcomponent.Builder {
    @Override
    public ActivitySubcomponent build() {
      return new ActivitySubcomponentImpl();
    }
  }

  /**
   * Every getter forwards to a provider of the enclosing component, so two activities that call
   * getDataAccessLayer() receive the same object; being an inner class is what gives it access to
   * those private fields.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    @Override
    public ISplunkLogger getHwSplunkLogger() {
      return provideHwSplunkLoggerProvider.get();
    }

    @Override
    public Logger getLogger() {
      return provideLoggerProvider.get();
    }

    @Override
    public IUsherHelper getUsherHelper() {
      return provideUsherHelperProvider.get();
    }

    @Override
    public IHomePageInMemoryStorage getHomePageInMemoryStorage() {
      return provideHomePageInMemoryStorageProvider.get();
    }

    @Override
    public IRecentSearchManager getRecentSearchManager() {
      return provideRecentSearchManagerProvider.get();
    }

    @Override
    public IAmazonWebServiceManager getAmazonWebServiceManager() {
      // Unlike its neighbours, this getter is not backed by a DoubleCheck field: each call passes
      // the shared Context straight to the module method, so whether callers share one manager
      // depends on that method.
      return HwCommonModule_ProvideAmazonWebServiceManagerFactory.proxyProvideAmazonWebServiceManager(provideContextProvider.get());
    }

    @Override
    public INotificationHelper getNotificationHelper() {
      return providesNotificationUtilsProvider.get();
    }

    @Override
    public LocaleUtils getLocaleUtils() {
      return provideLocaleUtilsProvider.get();
    }

    @Override
    public UserAgent getUserAgent() {
      return provideUserAgentProvider.get();
    }

    /**
     * Returns a new builder on each call; the feature subcomponent it builds also reads the
     * top-level providers, so features share instances with activities.
     */
    @Override
    public FeatureSubcomponent.Builder getFeatureSubcomponentBuilder() {
      return new FeatureSubcomponentBuilder();
    }

    @Override
    public IDataAccessLayer getDataAccessLayer() {
      return provideDataAccessLayerProvider.get();
    }

    @Override
    public MemoryLruImageCache getMemoryLruImageCache() {
      return provideMemoryLruImageCacheProvider.get();
    }

    @Override
    public RequestMetadata getRequestMetadata() {
      return provideRequestMetadataProvider.get();
    }

    @Override
    public IOnboardingInMemoryStorage getOnboardingInMemoryStorage() {
      return provideOnboardingInMemoryStorageProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideContextProvider.get();
    }

    @Override
    public ICustomerProfile sdkCustomerProfile() {
      return provideCustomerProfileProvider.get();
    }

    @Override
    public IResultTimeoutListener getResultTimeoutListenerImpl() {
      return provideResultTimeoutListenerProvider.get();
    }

    @Override
    public IRepositoryHotelDeals getRepositoryAccess() {
      return provideRepositoryAccessProvider.get();
    }

    @Override
    public boolean isGooglePlayServiceAvailability() {
      // Unboxes the shared Boolean; this getter and its feature counterpart both return the value
      // computed on the first get().
      return provideGooglePlayServiceAvailabilityProvider.get();
    }

    @Override
    public IDeviceInfo getDeviceInfo() {
      return provideDeviceInfoProvider.get();
    }

    @Override
    public IHwMapHelper getHwMapWrapper() {
      // Reads provideHwLocationManagerProvider, the field that holds the map helper;
      // getHwLocationManager() further down reads the second location field.
      return provideHwLocationManagerProvider.get();
    }

    @Override
    public IHwBranchHelper getHwBranchHelper() {
      return provideBranchHelperProvider.get();
    }

    @Override
    public ITealiumHelper getTealiumHelper() {
      return provideTealiumHelperProvider.get();
    }

    @Override
    public IHwImageLoader getHwImageLoader() {
      // Returns the IHwImageLoader built on the shared RequestQueue, while getImageLoader()
      // returns the separate coil-typed loader.
      return provideImageLoaderProvider2.get();
    }

    @Override
    public IHwCrashlytics getHwCrashlytics() {
      return provideHwCrashlyticsProvider.get();
    }

    @Override
    public IEGTokenizationLogger getEGTokenizationLogger() {
      return provideEgTokenizationLoggerProvider.get();
    }

    @Override
    public IHwOmnitureHelper getHwOmnitureHelper() {
      return provideHwTrackingHelperProvider.get();
    }

    @Override
    public IHwButtonHelper getHwButtonHelper() {
      return provideButtonHelperProvider.get();
    }

    @Override
    public IHwRadiusHelper getHwRadiusHelper() {
      return provideRadiusHelperProvider.get();
    }

    @Override
    public IHwDevicePrint getHwDevicePrint() {
      return provideHwDevicePrintProvider.get();
    }

    @Override
    public IHwLeanplum getHwLeanplum() {
      return provideLeanplumProvider.get();
    }

    @Override
    public IHwGoogleAuthWrapper getGoogleAuthWrapper() {
      return provideGoogleAuthWrapperProvider.get();
    }

    @Override
    public IHwCoilImageLoader getImageLoader() {
      return provideImageLoaderProvider.get();
    }

    @Override
    public CustomerCredential getCustomerCredential() {
      return provideCustomerCredentialProvider.get();
    }

    @Override
    public IHwTuneTracking appHwTuneTracking() {
      return provideHwTuneTrackingProvider.get();
    }

    /**
     * Returns the ITuneTracking singleton derived from the same tracker that appHwTuneTracking()
     * returns, so both reflect one underlying tracker instance.
     */
    @Override
    public ITuneTracking sdkTuneTracking() {
      return provideTuneTrackingProvider.get();
    }

    @Override
    public IHwDeepLinkingHelper getHwDeepLinkingHelper() {
      return provideHwDeepLinkingHelperProvider.get();
    }

    @Override
    public IHwEvdeDexHelper getHwEvdeDexHelper() {
      return provideEvdeDexHelperProvider.get();
    }

    @Override
    public Validator<BookingModel> getCouponValidator() {
      return provideCouponValidatorProvider.get();
    }

    @Override
    public FlightSearchModelValidator getFlightSearchModelValidator() {
      return provideFlightSearchModelValidatorProvider.get();
    }

    @Override
    public HotelSearchModelValidator getHotelSearchModelValidator() {
      return provideHotelSearchModelValidatorProvider.get();
    }

    @Override
    public CarsSearchModelValidator getCarsSearchModelValidator() {
      return provideCarSearchModelValidatorProvider.get();
    }

    @Override
    public ITravelerPaymentDataAccessLayer getTravelerPaymentDataAccessLayer() {
      return provideTravelerPaymentDataAccessLayerProvider.get();
    }

    @Override
    public CreditCardValidator getCreditCardValidator() {
      return provideCreditCardValidatorProvider.get();
    }

    @Override
    public TravelerValidator getTravelerValidator() {
      return provideTravelerValidatorProvider.get();
    }

    @Override
    public IHwBaseActivityHelper sdkHwBaseActivityHelper() {
      // This helper is a singleton built from the app activity helper that appHwActivityHelper()
      // returns just below.
      return provideBaseActivityHelperProvider.get();
    }

    @Override
    public IHwActivityHelper appHwActivityHelper() {
      return provideHwActivityHelperProvider.get();
    }

    @Override
    public IHwFacebook getHwFacebook() {
      return provideHwFacebookProvider.get();
    }

    @Override
    public IHwCardIO getHwCardIO() {
      return provideHwCardIOProvider.get();
    }

    @Override
    public IHwFloatingNotificationManager getHwFloatingNotificationManager() {
      return provideHwFloatingNoticationManagerProvider.get();
    }

    @Override
    public IResultTimeoutScheduler getResultTimeoutScheduler() {
      return provideResultTimeoutSchedulerProvider.get();
    }

    @Override
    public IHwGoogleApiClient getHwGoogleApiClient() {
      return provideHwGoogleApiClientProvider.get();
    }

    @Override
    public SecurityCodeValidator getSecurityCodeValidator() {
      return provideSecurityCodeValidatorProvider.get();
    }

    @Override
    public IHwRecaptchaHelper getRecaptchaHelper() {
      return provideHwRecaptchaHelperProvider.get();
    }

    @Override
    public IHwLocationManager getHwLocationManager() {
      return provideHwLocationManagerProvider2.get();
    }

    @Override
    public MarketingParameters getMarketingParameters() {
      return provideMarketingParametersProvider.get();
    }

    /**
     * Declared inside ActivitySubcomponentImpl, so in this code a FeatureSubcomponent is reached
     * only through an activity subcomponent's getFeatureSubcomponentBuilder().
     */
    private final class FeatureSubcomponentBuilder implements FeatureSubcomponent.Builder {
      @Override
      public FeatureSubcomponent build() {
        return new FeatureSubcomponentImpl();
      }
    }

    /**
     * Exposes a subset of the activity getters, all backed by the same top-level providers. Its
     * getCustomerProfile(), getTuneTracking() and getHwBaseActivityHelper() return the same
     * objects as sdkCustomerProfile(), sdkTuneTracking() and sdkHwBaseActivityHelper() there.
     */
    private final class FeatureSubcomponentImpl implements FeatureSubcomponent {
      @Override
      public Logger getLogger() {
        return provideLoggerProvider.get();
      }

      @Override
      public LocaleUtils getLocaleUtils() {
        return provideLocaleUtilsProvider.get();
      }

      @Override
      public UserAgent getUserAgent() {
        return provideUserAgentProvider.get();
      }

      @Override
      public IDataAccessLayer getDataAccessLayer() {
        return provideDataAccessLayerProvider.get();
      }

      @Override
      public MemoryLruImageCache getMemoryLruImageCache() {
        return provideMemoryLruImageCacheProvider.get();
      }

      @Override
      public Context getApplicationContext() {
        return provideContextProvider.get();
      }

      @Override
      public IResultTimeoutListener getResultTimeoutListenerImpl() {
        return provideResultTimeoutListenerProvider.get();
      }

      @Override
      public boolean isGooglePlayServiceAvailability() {
        return provideGooglePlayServiceAvailabilityProvider.get();
      }

      @Override
      public IDeviceInfo getDeviceInfo() {
        return provideDeviceInfoProvider.get();
      }

      @Override
      public IHwBranchHelper getHwBranchHelper() {
        return provideBranchHelperProvider.get();
      }

      @Override
      public IHwImageLoader getHwImageLoader() {
        return provideImageLoaderProvider2.get();
      }

      @Override
      public IHwCrashlytics getHwCrashlytics() {
        return provideHwCrashlyticsProvider.get();
      }

      @Override
      public IHwOmnitureHelper getHwOmnitureHelper() {
        return provideHwTrackingHelperProvider.get();
      }

      @Override
      public IHwButtonHelper getHwButtonHelper() {
        return provideButtonHelperProvider.get();
      }

      @Override
      public IHwDevicePrint getHwDevicePrint() {
        return provideHwDevicePrintProvider.get();
      }

      @Override
      public IHwLeanplum getHwLeanplum() {
        return provideLeanplumProvider.get();
      }

      @Override
      public IHwGoogleAuthWrapper getGoogleAuthWrapper() {
        return provideGoogleAuthWrapperProvider.get();
      }

      @Override
      public CustomerCredential getCustomerCredential() {
        return provideCustomerCredentialProvider.get();
      }

      @Override
      public ICustomerProfile getCustomerProfile() {
        return provideCustomerProfileProvider.get();
      }

      @Override
      public ITuneTracking getTuneTracking() {
        return provideTuneTrackingProvider.get();
      }

      @Override
      public IHwBaseActivityHelper getHwBaseActivityHelper() {
        return provideBaseActivityHelperProvider.get();
      }

      @Override
      public IHwFacebook getHwFacebook() {
        return provideHwFacebookProvider.get();
      }

      @Override
      public IHwCardIO getHwCardIO() {
        return provideHwCardIOProvider.get();
      }

      @Override
      public IUsherHelper getUsherHelper() {
        return provideUsherHelperProvider.get();
      }

      @Override
      public IHwFloatingNotificationManager getHwFloatingNotificationManager() {
        return provideHwFloatingNoticationManagerProvider.get();
      }

      @Override
      public IHwGoogleApiClient getHwGoogleApiClient() {
        return provideHwGoogleApiClientProvider.get();
      }

      @Override
      public MarketingParameters getMarketingParameters() {
        return provideMarketingParametersProvider.get();
      }

      @Override
      public IHwRecaptchaHelper getRecaptchaHelper() {
        return provideHwRecaptchaHelperProvider.get();
      }

      /**
       * Reads the second location field, the IHwLocationManager; the feature subcomponent has no
       * map helper getter.
       */
      @Override
      public IHwLocationManager getHwLocationManager() {
        return provideHwLocationManagerProvider2.get();
      }

      @Override
      public INotificationHelper getNotificationHelper() {
        return providesNotificationUtilsProvider.get();
      }
    }
  }

  /**
   * Holds the Application until build(). It is static because it needs no enclosing component,
   * unlike the subcomponent builders, which are inner classes that read its providers.
   */
  private static final class ApplicationBuilder implements HwAppComponent.Builder {
    private Application application;

    @Override
    public HwAppComponent build() {
      // Throws IllegalStateException if application() was never called, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() makes a new HwSmartLockModule and a new component, so two builds give two
      // separate sets of singletons.
      return new DaggerHwAppComponent(new HwSmartLockModule(), application);
    }

    @Override
    public ApplicationBuilder application(Application application) {
      // A null Application is refused here with NullPointerException; returning this lets the
      // calls chain as builder().application(app).build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Follows the same seed-then-build rule as the alarm receiver builder: seedInstance rejects
   * null, and build() throws IllegalStateException when no receiver was seeded.
   */
  private final class HotelTripDetailIntentReceiverSubComponentBuilder extends HotelTripDetailIntentReceiverSubComponent.Builder {
    private HotelTripDetailIntentReceiver seedInstance;

    @Override
    public HotelTripDetailIntentReceiverSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HotelTripDetailIntentReceiver.class);
      return new HotelTripDetailIntentReceiverSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HotelTripDetailIntentReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HotelTripDetailIntentReceiverSubComponentImpl implements HotelTripDetailIntentReceiverSubComponent {
    private HotelTripDetailIntentReceiverSubComponentImpl(HotelTripDetailIntentReceiver seedInstance) {}

    @Override
    public void inject(HotelTripDetailIntentReceiver receiver) {
        injectHotelTripDetailIntentReceiver(receiver);
    }

    private HotelTripDetailIntentReceiver injectHotelTripDetailIntentReceiver(HotelTripDetailIntentReceiver instance) {
      // This receiver needs only the shared activity helper.
      HotelTripDetailIntentReceiver_MembersInjector.injectMActivityHelper(instance, provideHwActivityHelperProvider.get());
      return instance;
    }
  }

  /**
   * Requires a seeded receiver before build(); the implementation takes no constructor argument
   * and injects the receiver passed to inject().
   */
  private final class InstallReferralReceiverSubComponentBuilder extends InstallReferralReceiverSubComponent.Builder {
    private InstallReferralReceiver seedInstance;

    @Override
    public InstallReferralReceiverSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InstallReferralReceiver.class);
      return new InstallReferralReceiverSubComponentImpl();
    }

    @Override
    public void seedInstance(InstallReferralReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the branch helper, button helper and tune tracker directly in inject(), without a
   * separate helper method.
   */
  private final class InstallReferralReceiverSubComponentImpl implements InstallReferralReceiverSubComponent {
    @Override
    public void inject(InstallReferralReceiver receiver) {
      InstallReferralReceiver_MembersInjector.injectMHwBranchHelper(receiver, provideBranchHelperProvider.get());
      InstallReferralReceiver_MembersInjector.injectMHwButtonHelper(receiver, provideButtonHelperProvider.get());
      InstallReferralReceiver_MembersInjector.injectMHwTuneTracking(receiver, provideHwTuneTrackingProvider.get());
    }
  }

  private final class HwFirebaseMessagingServiceSubComponentBuilder extends HwFirebaseMessagingServiceSubComponent.Builder {
    private HwFirebaseMessagingService seedInstance;

    @Override
    public HwFirebaseMessagingServiceSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwFirebaseMessagingService.class);
      return new HwFirebaseMessagingServiceSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwFirebaseMessagingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwFirebaseMessagingServiceSubComponentImpl implements HwFirebaseMessagingServiceSubComponent {
    private HwFirebaseMessagingServiceSubComponentImpl(HwFirebaseMessagingService seedInstance) {}

    @Override
    public void inject(HwFirebaseMessagingService service) {
        injectHwFirebaseMessagingService(service);
    }

    private HwFirebaseMessagingService injectHwFirebaseMessagingService(HwFirebaseMessagingService instance) {
      // The messaging service receives only the EvdeDex helper, which was itself built from the
      // activity helper and the notification helper.
      HwFirebaseMessagingService_MembersInjector.injectMHwEvdeDexHelper(instance, provideEvdeDexHelperProvider.get());
      return instance;
    }
  }

  private final class HwLaunchServiceSubcomponentBuilder extends HwLaunchServiceSubcomponent.Builder {
    private HwLaunchService seedInstance;

    @Override
    public HwLaunchServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwLaunchService.class);
      return new HwLaunchServiceSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwLaunchService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwLaunchServiceSubcomponentImpl implements HwLaunchServiceSubcomponent {
    private HwLaunchServiceSubcomponentImpl(HwLaunchService seedInstance) {}

    @Override
    public void inject(HwLaunchService service) {
      injectHwLaunchService(service);
    }

    private HwLaunchService injectHwLaunchService(HwLaunchService instance) {
      // The launch service gets the Leanplum wrapper, the Splunk logger and device info; the
      // Splunk logger's first get() also creates device info, locale utils and the context if they
      // were not made yet.
      HwLaunchService_MembersInjector.injectMHwLeanplum(instance, provideLeanplumProvider.get());
      HwLaunchService_MembersInjector.injectMSplunkLogger(instance, provideHwSplunkLoggerProvider.get());
      HwLaunchService_MembersInjector.injectMDeviceInfo(instance, provideDeviceInfoProvider.get());
      return instance;
    }
  }

  /**
   * Implements the builder interface with nothing to seed; each instance comes from
   * travelerPaymentDataAccessLayerSubComponentBuilderProvider, one per get().
   */
  private final class TravelerPaymentDataAccessLayerSubComponentBuilder implements TravelerPaymentDataAccessLayerSubComponent.Builder {
    @Override
    public TravelerPaymentDataAccessLayerSubComponent build() {
      return new TravelerPaymentDataAccessLayerSubComponentImpl();
    }
  }

  /**
   * Fills an existing TravelerPaymentDataAccessLayer with five shared services, including the
   * credit card validator and tokenization logger singletons.
   */
  private final class TravelerPaymentDataAccessLayerSubComponentImpl implements TravelerPaymentDataAccessLayerSubComponent {
    @Override
    public void inject(TravelerPaymentDataAccessLayer layer) {
        injectTravelerPaymentDataAccessLayer(layer);
    }

    private TravelerPaymentDataAccessLayer injectTravelerPaymentDataAccessLayer(TravelerPaymentDataAccessLayer instance) {
      // Each of these five values is the same object that the activity subcomponent hands out
      // through its matching getter.
      TravelerPaymentDataAccessLayer_MembersInjector.injectMDataAccessLayer(instance, provideDataAccessLayerProvider.get());
      TravelerPaymentDataAccessLayer_MembersInjector.injectMDeviceInfo(instance, provideDeviceInfoProvider.get());
      TravelerPaymentDataAccessLayer_MembersInjector.injectMCustomerProfile(instance, provideCustomerProfileProvider.get());
      TravelerPaymentDataAccessLayer_MembersInjector.injectMCreditCardValidator(instance, provideCreditCardValidatorProvider.get());
      TravelerPaymentDataAccessLayer_MembersInjector.injectMEGTokenizationLogger(instance, provideEgTokenizationLoggerProvider.get());
      return instance;
    }
  }
}
