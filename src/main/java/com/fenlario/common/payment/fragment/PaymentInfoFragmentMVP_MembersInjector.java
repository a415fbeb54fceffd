/*
 * Fills the injected fields of a PaymentInfoFragmentMVP from ten providers given at construction.
 * The providers are only stored, not resolved, until injectMembers runs. injectMembers then calls
 * get() on each provider in a fixed order. It writes eight fields through
 * HwFragment_MembersInjector's static setters, and it writes the IHwCardIO and
 * IPaymentInfoPresenter fields through this class's own static setters.
 */
package com.fenlario.common.payment.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentInfoFragmentMVP_MembersInjector implements MembersInjector<PaymentInfoFragmentMVP> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Supplies a Boolean injected as the fragment's Google Play Services availability flag.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwCardIO> mHwCardIOProvider;

  private final Provider<IPaymentInfoPresenter> mPaymentInfoPresenterProvider;

  /**
   * Keeps the providers as given; no value is fetched here, so each injectMembers call pulls
   * whatever the providers return at that time.
   */
  public PaymentInfoFragmentMVP_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<IHwCardIO> mHwCardIOProvider, Provider<IPaymentInfoPresenter> mPaymentInfoPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHwCardIOProvider = mHwCardIOProvider;
    this.mPaymentInfoPresenterProvider = mPaymentInfoPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentInfoFragmentMVP instance) {
    // The eight setters from HwFragment_MembersInjector run first, then the two fields declared
    // for PaymentInfoFragmentMVP, each with a fresh get() from its provider.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMHwCardIO(instance, mHwCardIOProvider.get());
    injectMPaymentInfoPresenter(instance, mPaymentInfoPresenterProvider.get());
  }

  /**
   * Is a static factory equal to calling the constructor with the same ten providers in the same
   * order.
   */
  public static MembersInjector<PaymentInfoFragmentMVP> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwCardIO> mHwCardIOProvider,
      Provider<IPaymentInfoPresenter> mPaymentInfoPresenterProvider) {
    return new PaymentInfoFragmentMVP_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mHwCardIOProvider, mPaymentInfoPresenterProvider);
  }

  /**
   * Writes the field directly, which needs the field to be visible from this package. Being public
   * static, it can be called without an injector instance, the way injectMembers calls
   * HwFragment_MembersInjector's setters.
   */
  public static void injectMHwCardIO(PaymentInfoFragmentMVP instance, IHwCardIO mHwCardIO) {
    instance.mHwCardIO = mHwCardIO;
  }

  /**
   * Writes the presenter field directly; a null argument is stored as is.
   */
  public static void injectMPaymentInfoPresenter(PaymentInfoFragmentMVP instance,
      IPaymentInfoPresenter mPaymentInfoPresenter) {
    instance.mPaymentInfoPresenter = mPaymentInfoPresenter;
  }
}
