/*
 * Fills a HotelMixedResultsFilterFragment's fields from eleven providers. The constructor or
 * create() stores one provider per field. injectMembers then calls get() on each provider in turn.
 * It passes the first eight values to HwFragment_MembersInjector's static setters for the
 * inherited fields, and the last three to this class's own setters, which assign mLocalUtils,
 * mController and mPresenter directly. Each static setter can also be called alone to set a single
 * field.
 */
package com.fenlario.hotels.results.filter.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelMixedResultsFilterFragment_MembersInjector implements MembersInjector<HotelMixedResultsFilterFragment> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again;
   * whether that gives a fresh or shared object depends on the provider.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocalUtilsProvider;

  private final Provider<IHotelMixedResultsNavController> mControllerProvider;

  private final Provider<IHotelMixedResultsFilterPresenter> mPresenterProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in the wrong order fails to
   * compile instead of misassigning fields.
   */
  public HotelMixedResultsFilterFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocalUtilsProvider,
      Provider<IHotelMixedResultsNavController> mControllerProvider,
      Provider<IHotelMixedResultsFilterPresenter> mPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mLocalUtilsProvider = mLocalUtilsProvider;
    this.mControllerProvider = mControllerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Inherited fields are set first, then this fragment's own. If a provider's get() throws,
   * injection stops partway and every later field stays unset.
   */
  public void injectMembers(HotelMixedResultsFilterFragment instance) {
    // Each get() runs only when its line runs, so the tracking helper is resolved before the
    // customer profile, and so on down the list.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // These three setters write non-private fields of the fragment, which this class can reach
    // because it shares the fragment's package.
    injectMLocalUtils(instance, mLocalUtilsProvider.get());
    injectMController(instance, mControllerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static factory equivalent to the constructor; it returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<HotelMixedResultsFilterFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocalUtilsProvider,
      Provider<IHotelMixedResultsNavController> mControllerProvider,
      Provider<IHotelMixedResultsFilterPresenter> mPresenterProvider) {
    return new HotelMixedResultsFilterFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocalUtilsProvider, mControllerProvider, mPresenterProvider);
  }

  /**
   * The value is assigned without a null check, so a null controller is stored as given.
   */
  public static void injectMController(HotelMixedResultsFilterFragment instance,
      IHotelMixedResultsNavController mController) {
    instance.mController = mController;
  }

  /**
   * This can be called on its own to set just the locale field, leaving the other ten untouched.
   */
  public static void injectMLocalUtils(HotelMixedResultsFilterFragment instance,
      LocaleUtils mLocalUtils) {
    instance.mLocalUtils = mLocalUtils;
  }

  /**
   * The same pattern applies to the presenter. It is called last in injectMembers, so the
   * presenter is resolved after every other field has been set.
   */
  public static void injectMPresenter(HotelMixedResultsFilterFragment instance,
      IHotelMixedResultsFilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
