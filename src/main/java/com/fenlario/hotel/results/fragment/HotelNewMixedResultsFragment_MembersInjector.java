/*
 * Fills the fields of a HotelNewMixedResultsFragment with values taken from thirteen javax.inject
 * Providers supplied at construction. injectMembers calls get() on each provider once per call. It
 * hands the first eight values to HwFragment_MembersInjector's static setters for the base
 * fragment fields, then assigns the last five through this class's own static setters. Those
 * setters write straight to the fragment's fields and can also be called alone to set a single
 * field. Whether get() returns a fresh or a shared value is up to each provider.
 */
package com.fenlario.hotel.results.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModelFactory;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HotelNewMixedResultsFragment_MembersInjector implements MembersInjector<HotelNewMixedResultsFragment> {
  // Each field keeps a Provider rather than a value. Values are fetched only inside injectMembers,
  // so one injector can fill several fragments.
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwCoilImageLoader> mImageLoaderProvider;

  // The providers from here down serve fields declared on HotelNewMixedResultsFragment itself
  // rather than on the base fragment.
  private final Provider<IHotelMixedResultsDataLayer> mDataLayerProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<IHotelMixedMapPresenter> mMapPresenterProvider;

  private final Provider<HotelMixedResultsViewModelFactory> mHotelMixedResultsViewModelFactoryProvider;

  // Only stores the providers in the given order; nothing is fetched until injectMembers runs.
  public HotelNewMixedResultsFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwCoilImageLoader> mImageLoaderProvider,
      Provider<IHotelMixedResultsDataLayer> mDataLayerProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IHotelMixedMapPresenter> mMapPresenterProvider,
      Provider<HotelMixedResultsViewModelFactory> mHotelMixedResultsViewModelFactoryProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mHotelMixedResultsViewModelFactoryProvider = mHotelMixedResultsViewModelFactoryProvider;
  }

  // Takes the same parameters in the same order as the constructor and simply forwards them to it.
  public static MembersInjector<HotelNewMixedResultsFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwCoilImageLoader> mImageLoaderProvider,
      Provider<IHotelMixedResultsDataLayer> mDataLayerProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IHotelMixedMapPresenter> mMapPresenterProvider,
      Provider<HotelMixedResultsViewModelFactory> mHotelMixedResultsViewModelFactoryProvider) {
    return new HotelNewMixedResultsFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mImageLoaderProvider, mDataLayerProvider, mNotificationManagerProvider, mMapPresenterProvider, mHotelMixedResultsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HotelNewMixedResultsFragment instance) {
    // The base fields are set first. These eight values go through HwFragment_MembersInjector, so
    // their setter code lives with the base fragment's injector.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The remaining five values go to fields of the fragment itself, using the static setters
    // below.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMDataLayer(instance, mDataLayerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMMapPresenter(instance, mMapPresenterProvider.get());
    injectMHotelMixedResultsViewModelFactory(instance, mHotelMixedResultsViewModelFactoryProvider.get());
  }

  // Assigns the field directly, so that field must be accessible from this package; the value is
  // stored as given, including null.
  public static void injectMDataLayer(HotelNewMixedResultsFragment instance,
      IHotelMixedResultsDataLayer mDataLayer) {
    instance.mDataLayer = mDataLayer;
  }

  // Stores the factory the fragment holds in mHotelMixedResultsViewModelFactory, by direct field
  // assignment.
  public static void injectMHotelMixedResultsViewModelFactory(HotelNewMixedResultsFragment instance,
      HotelMixedResultsViewModelFactory mHotelMixedResultsViewModelFactory) {
    instance.mHotelMixedResultsViewModelFactory = mHotelMixedResultsViewModelFactory;
  }

  // Direct assignment of the image loader, called from injectMembers or on its own.
  public static void injectMImageLoader(HotelNewMixedResultsFragment instance,
      IHwCoilImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  // Direct assignment of the map presenter field.
  public static void injectMMapPresenter(HotelNewMixedResultsFragment instance,
      IHotelMixedMapPresenter mMapPresenter) {
    instance.mMapPresenter = mMapPresenter;
  }

  // Direct assignment of the floating notification manager field, the last of the five own-field
  // setters.
  public static void injectMNotificationManager(HotelNewMixedResultsFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
