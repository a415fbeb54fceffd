/*
 * Fills the injectable fields of a HotelConfirmationMixedModeFragmentMVP through Dagger's
 * MembersInjector contract. It holds one Provider per dependency, set once through the constructor
 * or the static create factory. injectMembers pulls a value from each provider and passes it to a
 * field setter. Fields from the fragment's base types go through HwFragment_MembersInjector and
 * HwMapFragment_MembersInjector, and the fragment's own seven fields go through the static inject
 * methods here. The provider fields are final and only read, so one injector can serve many
 * fragment instances.
 */
package com.fenlario.hotels.confirmation.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelConfirmationMixedModeFragmentMVP_MembersInjector implements MembersInjector<HotelConfirmationMixedModeFragmentMVP> {
  /**
   * Providers for the eight fields set through HwFragment_MembersInjector; each is read once per
   * injectMembers call.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Declared as Provider<Boolean> because a type argument can't be primitive.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Provider for the map helper, which is set through HwMapFragment_MembersInjector rather than a
   * setter in this class.
   */
  private final Provider<IHwMapHelper> mMapHelperProvider;

  /**
   * Providers for the seven fields declared on the fragment itself; each maps one-to-one to a
   * static inject method below.
   */
  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationAndTripsDataLayerProvider;

  private final Provider<IHotelConfirmationNavigator> mHotelConfirmationNavigatorProvider;

  private final Provider<IHotelConfirmationMixedModePresenter> mPresenterProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  /**
   * Only stores the providers and never calls get, so no dependency is obtained until
   * injectMembers runs; the argument order must match create.
   */
  public HotelConfirmationMixedModeFragmentMVP_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationAndTripsDataLayerProvider,
      Provider<IHotelConfirmationNavigator> mHotelConfirmationNavigatorProvider,
      Provider<IHotelConfirmationMixedModePresenter> mPresenterProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mHotelConfirmationAndTripsDataLayerProvider = mHotelConfirmationAndTripsDataLayerProvider;
    this.mHotelConfirmationNavigatorProvider = mHotelConfirmationNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
  }

  /**
   * Setters run from base to derived: HwFragment fields first, then the HwMapFragment map helper,
   * then this fragment's own fields. Each get call happens at injection time, so whether a
   * fragment receives a shared or a fresh instance depends on how that provider is bound. If a
   * provider throws, injection stops partway and every later field stays unset.
   */
  @Override
  public void injectMembers(HotelConfirmationMixedModeFragmentMVP instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The map helper field belongs to the map fragment layer, so that layer's injector setter is
    // used.
    HwMapFragment_MembersInjector.injectMMapHelper(instance, mMapHelperProvider.get());
    // From here on, the setters write fields declared on HotelConfirmationMixedModeFragmentMVP
    // itself.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMHotelConfirmationAndTripsDataLayer(instance, mHotelConfirmationAndTripsDataLayerProvider.get());
    injectMHotelConfirmationNavigator(instance, mHotelConfirmationNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface, with the parameters passed through in the same order.
   */
  public static MembersInjector<HotelConfirmationMixedModeFragmentMVP> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationAndTripsDataLayerProvider,
      Provider<IHotelConfirmationNavigator> mHotelConfirmationNavigatorProvider,
      Provider<IHotelConfirmationMixedModePresenter> mPresenterProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    return new HotelConfirmationMixedModeFragmentMVP_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mMapHelperProvider, mImageLoaderProvider, mNotificationManagerProvider, mDataAccessLayerProvider, mHotelConfirmationAndTripsDataLayerProvider, mHotelConfirmationNavigatorProvider, mPresenterProvider, mLocaleUtilsProvider); 
  }

  /**
   * These static setters write straight to the fragment's fields, so those fields must be visible
   * from this package. Being public static, they can be called without an instance of this
   * injector. No null check is made, so a null from a provider is stored as is.
   */
  public static void injectMDataAccessLayer(HotelConfirmationMixedModeFragmentMVP instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMHotelConfirmationAndTripsDataLayer(
      HotelConfirmationMixedModeFragmentMVP instance,
      IHotelConfirmationAndTripsDataLayer mHotelConfirmationAndTripsDataLayer) {
    instance.mHotelConfirmationAndTripsDataLayer = mHotelConfirmationAndTripsDataLayer;
  }

  public static void injectMHotelConfirmationNavigator(
      HotelConfirmationMixedModeFragmentMVP instance,
      IHotelConfirmationNavigator mHotelConfirmationNavigator) {
    instance.mHotelConfirmationNavigator = mHotelConfirmationNavigator;
  }

  public static void injectMImageLoader(HotelConfirmationMixedModeFragmentMVP instance,
      IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMLocaleUtils(HotelConfirmationMixedModeFragmentMVP instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMNotificationManager(HotelConfirmationMixedModeFragmentMVP instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMPresenter(HotelConfirmationMixedModeFragmentMVP instance,
      IHotelConfirmationMixedModePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
