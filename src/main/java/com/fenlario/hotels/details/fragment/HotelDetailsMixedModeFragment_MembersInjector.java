/*
 * Fills the injectable fields of HotelDetailsMixedModeFragment from fifteen providers stored at
 * construction. Each injectMembers call asks every provider for one value, in the order the fields
 * are declared. The first eight values go through static helpers on HwFragment_MembersInjector.
 * The last seven are assigned by this class's own static inject methods, which can also be called
 * alone to set a single field. create() is a static factory that forwards its arguments to the
 * constructor in the same order.
 */
package com.fenlario.hotels.details.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds providers rather than values, so values are requested at injection time and not when the
 * injector is built. Whether repeated calls return the same instance depends on each provider.
 */
public final class HotelDetailsMixedModeFragment_MembersInjector implements MembersInjector<HotelDetailsMixedModeFragment> {
  /**
   * Each provider feeds exactly one field of the fragment, and its name matches the field it
   * feeds.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Boxed because Provider needs an object type; injectMembers unboxes it.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwCoilImageLoader> mImageLoaderProvider;

  private final Provider<IHotelDetailsMixedModePresenter> mPresenterProvider;

  private final Provider<IHotelDetailsMapPresenter> mMapPresenterProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<IHotelDetailsMixedModeDataLayer> mHotelDetailsMixedModeDataLayerProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public HotelDetailsMixedModeFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwCoilImageLoader> mImageLoaderProvider,
      Provider<IHotelDetailsMixedModePresenter> mPresenterProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IHotelDetailsMixedModeDataLayer> mHotelDetailsMixedModeDataLayerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mHotelDetailsMixedModeDataLayerProvider = mHotelDetailsMixedModeDataLayerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public void injectMembers(HotelDetailsMixedModeFragment instance) {
    // Each value is fetched just before it is assigned. If a provider throws, fields earlier in
    // this sequence are already set and later ones stay unassigned.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // booleanValue() unboxes the result. A provider returning null throws NullPointerException
    // here, before any of the remaining fields are set.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance,
        mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // From here on, fields are assigned directly on the fragment. This requires those fields to be
    // accessible from this package, so they cannot be private.
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    // The presenter comes from its own provider, so it is assigned whatever that provider returns
    // at this moment, under its FragmentScope binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMapPresenter(instance, mMapPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMHotelDetailsMixedModeDataLayer(instance, mHotelDetailsMixedModeDataLayerProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
  }

  /**
   * Every parameter has a distinct Provider type, so passing the arguments to the constructor in
   * the wrong order would fail to compile rather than wire the wrong value.
   */
  public static MembersInjector<HotelDetailsMixedModeFragment> create(
      Provider<IHwOmnitureHelper> trackingHelperProvider,
      Provider<ICustomerProfile> customerProfileProvider,
      Provider<Boolean> isGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<MarketingParameters> marketingParametersProvider,
      Provider<IHwCrashlytics> hwCrashlyticsProvider, Provider<IHwLeanplum> hwLeanplumProvider,
      Provider<IHwBaseActivityHelper> activityHelperProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<IHwCoilImageLoader> imageLoaderProvider,
      Provider<IHotelDetailsMixedModePresenter> presenterProvider,
      Provider<IHotelDetailsMapPresenter> mapPresenterProvider,
      Provider<IHwFloatingNotificationManager> notificationManagerProvider,
      Provider<IHotelDetailsMixedModeDataLayer> hotelDetailsMixedModeDataLayerProvider,
      Provider<IDataAccessLayer> dataAccessLayerProvider) {
    return new HotelDetailsMixedModeFragment_MembersInjector(trackingHelperProvider, customerProfileProvider, isGooglePlayServicesAvailableProvider, deviceInfoProvider, marketingParametersProvider, hwCrashlyticsProvider, hwLeanplumProvider, activityHelperProvider, localeUtilsProvider, imageLoaderProvider, presenterProvider, mapPresenterProvider, notificationManagerProvider, hotelDetailsMixedModeDataLayerProvider, dataAccessLayerProvider);
  }

  /**
   * Each static setter is a plain assignment with no null check, so passing null leaves the field
   * null. Calling one again overwrites the earlier value.
   */
  public static void injectMLocaleUtils(HotelDetailsMixedModeFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMImageLoader(HotelDetailsMixedModeFragment instance,
      IHwCoilImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMPresenter(HotelDetailsMixedModeFragment instance,
      IHotelDetailsMixedModePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMapPresenter(HotelDetailsMixedModeFragment instance,
      IHotelDetailsMapPresenter mMapPresenter) {
    instance.mMapPresenter = mMapPresenter;
  }

  public static void injectMNotificationManager(HotelDetailsMixedModeFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * Sets the data layer field independently of the presenter. Both are taken as given, with no
   * link between them checked here.
   */
  public static void injectMHotelDetailsMixedModeDataLayer(
      HotelDetailsMixedModeFragment instance,
      IHotelDetailsMixedModeDataLayer mHotelDetailsMixedModeDataLayer) {
    instance.mHotelDetailsMixedModeDataLayer = mHotelDetailsMixedModeDataLayer;
  }

  /**
   * The last field written by injectMembers. Once it is assigned, all fifteen provider values have
   * been handed to the fragment.
   */
  public static void injectMDataAccessLayer(HotelDetailsMixedModeFragment instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }
}
