/*
 * Fills an OnBoardingHomeTownFragment's injected fields from ten providers held since
 * construction. injectMembers calls get once on each provider in a fixed order: the first eight
 * values go through HwFragment_MembersInjector's static setters for base-fragment fields such as
 * mTrackingHelper and mHwCrashlytics, and the last two set this fragment's presenter and location
 * manager through the static helpers here. Those helpers write the package-visible fields
 * directly, so this class must share the fragment's package. Constructor and create take the
 * providers in the same positional order.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.presenter.IOnboardingHomeTownPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingHomeTownFragment_MembersInjector implements MembersInjector<OnBoardingHomeTownFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IOnboardingHomeTownPresenter> mPresenterProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public OnBoardingHomeTownFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingHomeTownPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; arguments are matched by position, so the order
   * must follow the field list above.
   */
  public static MembersInjector<OnBoardingHomeTownFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingHomeTownPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new OnBoardingHomeTownFragment_MembersInjector(
        mTrackingHelperProvider, 
        mCustomerProfileProvider, 
        mIsGooglePlayServicesAvailableProvider, 
        mDeviceInfoProvider, 
        mMarketingParametersProvider, 
        mHwCrashlyticsProvider, 
        mHwLeanplumProvider, 
        mActivityHelperProvider, 
        mPresenterProvider, 
        mHwLocationManagerProvider);
  }

  /**
   * Every call resolves each provider anew, so whether two fragments share an instance depends on
   * each provider's own scoping.
   */
  @Override
  public void injectMembers(OnBoardingHomeTownFragment instance) {
    // Base-fragment fields are set first; the fragment's click handler and tracking use
    // mHwCrashlytics and mTrackingHelper from this group.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // Set last; the fragment's lifecycle methods and click handler call mPresenter and
    // mHwLocationManager without null checks, so both must be set here before use.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
  }

  /**
   * Static so it needs no injector instance; it writes the package-visible field with no null
   * check.
   */
  public static void injectMPresenter(OnBoardingHomeTownFragment instance,
      IOnboardingHomeTownPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same pattern as injectMPresenter, for the location manager used by the tap and
   * permission-result paths.
   */
  public static void injectMHwLocationManager(OnBoardingHomeTownFragment instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }
}
