/*
 * Fills an OnBoardingVerticalSelectionFragment's injected fields from nine Dagger providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers,
 * which calls get() on every provider each time it runs. The eight base-fragment fields go through
 * HwFragment_MembersInjector's static setters. The presenter is written straight into the
 * fragment's package-visible field, which works only because this class shares the fragment's
 * package.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.presenter.IOnboardingVerticalSelectionPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingVerticalSelectionFragment_MembersInjector implements MembersInjector<OnBoardingVerticalSelectionFragment> {
  private final Provider<IOnboardingVerticalSelectionPresenter> mPresenterProvider;
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
  private final Provider<ICustomerProfile> mCustomerProfileProvider;
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<MarketingParameters> mMarketingParametersProvider;
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
  private final Provider<IHwLeanplum> mHwLeanplumProvider;
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * The parameter order puts the presenter last, after the eight base-fragment providers, which
   * differs from the field order above; create uses the same parameter order.
   */
  public OnBoardingVerticalSelectionFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingVerticalSelectionPresenter> mPresenterProvider) {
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
  public void injectMembers(OnBoardingVerticalSelectionFragment instance) {
    // Base-class fields are set first and the presenter last; each call fetches values again, so
    // injecting the same fragment twice asks every provider a second time.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // The Boolean is unboxed here, so a provider that returns null throws NullPointerException,
    // and the remaining fields, presenter included, stay unset.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // Direct field write: the presenter field has no access modifier, so only code in this package
    // can assign it.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that forwards its nine providers unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<OnBoardingVerticalSelectionFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IOnboardingVerticalSelectionPresenter> mPresenterProvider) {  
    return new OnBoardingVerticalSelectionFragment_MembersInjector(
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
   * Sets only the presenter and leaves the base-class fields untouched; the caller passes the
   * instance itself rather than a provider.
   */
  public static void injectMPresenter(
      OnBoardingVerticalSelectionFragment instance, IOnboardingVerticalSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
