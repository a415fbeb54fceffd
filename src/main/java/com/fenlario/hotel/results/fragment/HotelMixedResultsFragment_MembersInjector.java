/*
 * Dagger members injector that fills the injected fields of a HotelMixedResultsFragment from
 * seventeen javax.inject providers. The constructor and create only store the providers, and no
 * value is fetched until injectMembers runs. Each run of injectMembers calls get() on every
 * provider. Eight of the values belong to the HwFragment base class and are set through
 * HwFragment_MembersInjector. The other nine are set through this class's static inject methods,
 * which write straight into the fragment's fields. Injection follows the constructor's parameter
 * order, with the base-class fields first.
 */
package com.fenlario.hotel.results.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.results.api.IHotelMixedResultsPresenter;
import com.fenlario.hotel.results.api.IHotelPriceAlertPresenter;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelMixedResultsFragment_MembersInjector
  implements MembersInjector<HotelMixedResultsFragment>
{
  /**
   * The fields are declared in name order, unlike the constructor parameters. Each one is read
   * only inside injectMembers.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
  private final Provider<ICustomerProfile> mCustomerProfileProvider;
  private final Provider<IHotelMixedResultsDataLayer> mDataLayerProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
  private final Provider<IHwLeanplum> mHwLeanplumProvider;
  private final Provider<IHwImageLoader> mImageLoaderProvider;
  /**
   * Supplies a boxed Boolean that injectMembers unboxes, so a null value from this provider throws
   * NullPointerException at injection time.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
  private final Provider<LocaleUtils> mLocaleUtilsProvider;
  private final Provider<MarketingParameters> mMarketingParametersProvider;
  private final Provider<IHotelMixedMapPresenter> mMapPresenterProvider;
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;
  private final Provider<IHotelMixedResultsPresenter> mPresenterProvider;
  private final Provider<IHotelPriceAlertPresenter> mPriceAlertPresenterProvider;
  private final Provider<RequestMetadata> mRequestMetadataProvider;
  private final Provider<ISplunkLogger> mSplunkLoggerProvider;
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
  
  /**
   * Parameters come in injection order, with the base-class dependencies first and then the
   * fragment's own. Every parameter has a different Provider type argument, so a call with two
   * positions swapped does not compile.
   */
  public HotelMixedResultsFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwImageLoader> mImageLoaderProvider, Provider<RequestMetadata> mRequestMetadataProvider, Provider<IHotelMixedResultsDataLayer> mDataLayerProvider, Provider<IHotelMixedResultsPresenter> mPresenterProvider, Provider<IHotelPriceAlertPresenter> mPriceAlertPresenterProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IHotelMixedMapPresenter> mMapPresenterProvider)
  {
    // The providers are only stored and never called here, so building the injector obtains no
    // dependency.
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
    this.mRequestMetadataProvider = mRequestMetadataProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPriceAlertPresenterProvider = mPriceAlertPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
  }
  
  /**
   * Static factory that forwards to the constructor in the same order. It adds no checks, so a
   * null provider is accepted here and fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<HotelMixedResultsFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwImageLoader> mImageLoaderProvider, Provider<RequestMetadata> mRequestMetadataProvider, Provider<IHotelMixedResultsDataLayer> mDataLayerProvider, Provider<IHotelMixedResultsPresenter> mPresenterProvider, Provider<IHotelPriceAlertPresenter> mPriceAlertPresenterProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IHotelMixedMapPresenter> mMapPresenterProvider)
  {
    return new HotelMixedResultsFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mImageLoaderProvider, mRequestMetadataProvider, mDataLayerProvider, mPresenterProvider, mPriceAlertPresenterProvider, mNotificationManagerProvider, mSplunkLoggerProvider, mMapPresenterProvider);
  }
  
  /**
   * Public and static, so a single field can be set without an injector instance. Like the other
   * setters below, it assigns the value exactly as given, null included, and replaces any earlier
   * value.
   */
  public static void injectMDataLayer(HotelMixedResultsFragment fragment, IHotelMixedResultsDataLayer dataLayer)
  {
    fragment.mDataLayer = dataLayer;
  }
  
  public static void injectMImageLoader(HotelMixedResultsFragment fragment, IHwImageLoader imageLoader)
  {
    fragment.mImageLoader = imageLoader;
  }
  
  public static void injectMLocaleUtils(HotelMixedResultsFragment fragment, LocaleUtils localeUtils)
  {
    fragment.mLocaleUtils = localeUtils;
  }
  
  public static void injectMMapPresenter(HotelMixedResultsFragment fragment, IHotelMixedMapPresenter mapPresenter)
  {
    fragment.mMapPresenter = mapPresenter;
  }
  
  public static void injectMNotificationManager(HotelMixedResultsFragment fragment, IHwFloatingNotificationManager notificationManager)
  {
    fragment.mNotificationManager = notificationManager;
  }
  
  public static void injectMPresenter(HotelMixedResultsFragment fragment, IHotelMixedResultsPresenter presenter)
  {
    fragment.mPresenter = presenter;
  }
  
  public static void injectMPriceAlertPresenter(HotelMixedResultsFragment fragment, IHotelPriceAlertPresenter priceAlertPresenter)
  {
    fragment.mPriceAlertPresenter = priceAlertPresenter;
  }
  
  public static void injectMRequestMetadata(HotelMixedResultsFragment fragment, RequestMetadata requestMetadata)
  {
    fragment.mRequestMetadata = requestMetadata;
  }
  
  public static void injectMSplunkLogger(HotelMixedResultsFragment fragment, ISplunkLogger splunkLogger)
  {
    fragment.mSplunkLogger = splunkLogger;
  }
  
  /**
   * Every value is fetched at call time. Calling this again on the same fragment overwrites all
   * seventeen injected fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(HotelMixedResultsFragment fragment)
  {
    // The eight HwFragment fields are set first, through the static setters of
    // HwFragment_MembersInjector.
    HwFragment_MembersInjector.injectMTrackingHelper(fragment, this.mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(fragment, this.mCustomerProfileProvider.get());
    // get() yields a Boolean, which is unboxed with booleanValue() before it is passed on.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(fragment, this.mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(fragment, this.mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(fragment, this.mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(fragment, this.mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(fragment, this.mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(fragment, this.mActivityHelperProvider.get());
    // From here on, the nine fields declared for HotelMixedResultsFragment are set through this
    // class's own static setters.
    injectMLocaleUtils(fragment, this.mLocaleUtilsProvider.get());
    injectMImageLoader(fragment, this.mImageLoaderProvider.get());
    injectMRequestMetadata(fragment, this.mRequestMetadataProvider.get());
    injectMDataLayer(fragment, this.mDataLayerProvider.get());
    // Whether two fragments share one presenter depends on the provider: one that returns a new
    // object per get() gives each fragment its own, while one that returns the same object shares
    // it.
    injectMPresenter(fragment, this.mPresenterProvider.get());
    injectMPriceAlertPresenter(fragment, this.mPriceAlertPresenterProvider.get());
    injectMNotificationManager(fragment, this.mNotificationManagerProvider.get());
    injectMSplunkLogger(fragment, this.mSplunkLoggerProvider.get());
    injectMMapPresenter(fragment, this.mMapPresenterProvider.get());
  }
}
