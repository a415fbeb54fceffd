/*
 * Fills the injectable fields of a CarsFullResultsFragment from twelve providers held since
 * construction. Each injectMembers call asks every provider for a value once, in a fixed order.
 * The eight fields of the fragment's base type are set first, through HwFragment_MembersInjector.
 * Then the fragment's own locale, image loader, presenter and notification manager fields are set
 * through the static helpers at the end. Those helpers only assign a field, so they can also be
 * called on their own to set a single value.
 */
package com.fenlario.cars.results.fragment;

import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * One instance can inject any number of fragments, since it holds only providers and keeps no
 * per-fragment state.
 */
public final class CarsFullResultsFragment_MembersInjector
    implements MembersInjector<CarsFullResultsFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Supplies a boxed Boolean rather than a primitive, because Provider needs an object type.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<ICarsResultsFragmentPresenter> mPresenterProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Only stores the providers. None is asked for a value until injectMembers runs, so building the
   * injector creates no dependencies.
   */
  public CarsFullResultsFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<ICarsResultsFragmentPresenter> mPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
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
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<CarsFullResultsFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<ICarsResultsFragmentPresenter> mPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new CarsFullResultsFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mImageLoaderProvider, mPresenterProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(CarsFullResultsFragment instance) {
	// Base-type fields are set before the fragment's own ones. Each get() may hand back a fresh or
	// a shared object, depending on how the provider was bound, so two fragments injected in turn
	// may or may not share these values.
	HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
	HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
	HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
	HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
	HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
	HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
	HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
	HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
	// The last four fields are declared on the fragment itself and are assigned directly, since
	// they are visible from this package.
	injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
	injectMImageLoader(instance, mImageLoaderProvider.get());
	injectMPresenter(instance, mPresenterProvider.get());
	injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check: whatever is passed, null included, is stored and
   * replaces any earlier value.
   */
  public static void injectMLocaleUtils(CarsFullResultsFragment instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMImageLoader(CarsFullResultsFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Sets the presenter the fragment works with. Calling this after injectMembers overwrites the
   * one injectMembers stored.
   */
  public static void injectMPresenter(CarsFullResultsFragment instance, ICarsResultsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNotificationManager(CarsFullResultsFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
