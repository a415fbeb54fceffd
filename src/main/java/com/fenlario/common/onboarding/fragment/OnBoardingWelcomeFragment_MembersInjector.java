/*
 * Supplies an OnBoardingWelcomeFragment with its nine injected dependencies through Dagger's
 * MembersInjector interface. Providers are captured once, by the constructor or by create, and
 * read on every injectMembers call. The eight fields declared on the base fragment are written
 * through HwFragment_MembersInjector, and the welcome presenter is then assigned directly.
 * injectMPresenter covers the case where only the presenter needs setting.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.presenter.IOnboardingWelcomePresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingWelcomeFragment_MembersInjector implements MembersInjector<OnBoardingWelcomeFragment> {
  private final Provider<IOnboardingWelcomePresenter> mPresenterProvider;
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
  private final Provider<ICustomerProfile> mCustomerProfileProvider;
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<MarketingParameters> mMarketingParametersProvider;
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
  private final Provider<IHwLeanplum> mHwLeanplumProvider;
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Takes the presenter provider last even though its field is declared first; every other
   * argument matches a base-fragment field.
   */
  public OnBoardingWelcomeFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingWelcomePresenter> mPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OnBoardingWelcomeFragment instance) {
    // Order matters when a provider fails: a get() that throws leaves the later fields, the
    // presenter included, unassigned.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // Unboxing the provided Boolean throws on null before the device info and the remaining fields
    // are injected.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The presenter has to be set here because onViewCreated, onDestroy and the click handlers all
    // call it without a null check.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns a new injector on each call; the providers are not read until injectMembers runs.
   */
  public static MembersInjector<OnBoardingWelcomeFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingWelcomePresenter> mPresenterProvider) {  
    return new OnBoardingWelcomeFragment_MembersInjector(
        mTrackingHelperProvider, 
        mCustomerProfileProvider, 
        mIsGooglePlayServicesAvailableProvider, 
        mDeviceInfoProvider, 
        mMarketingParametersProvider, 
        mHwCrashlyticsProvider, 
        mHwLeanplumProvider, 
        mActivityHelperProvider,
        mPresenterProvider);
  }

  /**
   * Writes the given presenter into the package-visible field and touches nothing else.
   */
  public static void injectMPresenter(
      OnBoardingWelcomeFragment instance, IOnboardingWelcomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
