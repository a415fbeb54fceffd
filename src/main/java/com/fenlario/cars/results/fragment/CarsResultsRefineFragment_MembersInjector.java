/*
 * Fills the injectable fields of a CarsResultsRefineFragment from ten providers held since
 * construction. Each injectMembers call reads every provider once, in a fixed order. The eight
 * base-type fields go through HwFragment_MembersInjector first. Then the fragment's own presenter
 * and notification manager are set by the two static helpers at the end. Those helpers only assign
 * a field and can be called on their own.
 */
package com.fenlario.cars.results.fragment;

import com.fenlario.cars.search.api.ICarResultsRefinePresenter;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds only providers, so one injector can serve many fragments without carrying state between
 * calls.
 */
public final class CarsResultsRefineFragment_MembersInjector implements MembersInjector<CarsResultsRefineFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Uses the refine presenter type, which differs from the results presenter given to the full
   * results fragment.
   */
  private final Provider<ICarResultsRefinePresenter> mPresenterProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Only stores the providers. Nothing is created until injectMembers asks them for values.
   */
  public CarsResultsRefineFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICarResultsRefinePresenter> mPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Static factory with the constructor's parameter order, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<CarsResultsRefineFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICarResultsRefinePresenter> mPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new CarsResultsRefineFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPresenterProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(CarsResultsRefineFragment instance) {
	// Base-type fields come first. If any provider throws, injection stops at that point: fields
	// set earlier keep their values and later fields stay unset.
	HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
	HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
	HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
	HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
	HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
	HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
	HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
	HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
	// Only these two fields are declared on the fragment itself. They are assigned directly
	// because they are visible from this package.
	injectMPresenter(instance, mPresenterProvider.get());
	injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. A later call overwrites the presenter stored by
   * injectMembers.
   */
  public static void injectMPresenter(CarsResultsRefineFragment instance, ICarResultsRefinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same plain assignment for the notification manager, with null stored as given.
   */
  public static void injectMNotificationManager(CarsResultsRefineFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
