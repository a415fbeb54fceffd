/*
 * Fills the injectable fields of a PaymentInfoListFragmentMVP from ten Providers held since
 * construction. Each injectMembers call asks every provider for a value once, then writes the
 * values in a fixed order. The eight base-fragment fields go first, through
 * HwFragment_MembersInjector's static helpers. The presenter and the credit card validator follow,
 * through this class's own static helpers. create is a static factory that forwards to the
 * constructor, and the two static inject methods can also be called on their own to set a single
 * field.
 */
package com.fenlario.common.payment.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentInfoListFragmentMVP_MembersInjector implements MembersInjector<PaymentInfoListFragmentMVP> {
  /**
   * Set once in the constructor and never reassigned; every provider is queried again on each
   * injectMembers call, so what each fragment receives depends on what the provider returns at
   * that moment.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Boxed Boolean because Provider is generic; the value is passed unchanged to the base-fragment
   * helper.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IPaymentInfoListPresenter> mPaymentInfoListPresenterProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs; there are no null checks, so a null provider fails only when injectMembers dereferences
   * it.
   */
  public PaymentInfoListFragmentMVP_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IPaymentInfoListPresenter> mPaymentInfoListPresenterProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPaymentInfoListPresenterProvider = mPaymentInfoListPresenterProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
  }

  @Override
  public void injectMembers(PaymentInfoListFragmentMVP instance) {
    // These eight calls delegate to the base fragment's injector, so the fields declared there are
    // written by its helpers rather than duplicated here.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The fragment's own fields are set after all base fields, the presenter before the validator.
    injectMPaymentInfoListPresenter(instance, mPaymentInfoListPresenterProvider.get());
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
  }

  /**
   * Takes the ten providers in the same order as the constructor and returns the result typed only
   * as the MembersInjector interface.
   */
  public static MembersInjector<PaymentInfoListFragmentMVP> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IPaymentInfoListPresenter> mPaymentInfoListPresenterProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider) {
    return new PaymentInfoListFragmentMVP_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPaymentInfoListPresenterProvider, mCreditCardValidatorProvider);
  }

  /**
   * Writes the fragment field directly, so that field must be visible from this package; this sets
   * the validator alone without touching any provider.
   */
  public static void injectMCreditCardValidator(PaymentInfoListFragmentMVP instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  /**
   * Direct field write for the presenter; the value, null included, is stored as given.
   */
  public static void injectMPaymentInfoListPresenter(PaymentInfoListFragmentMVP instance,
      IPaymentInfoListPresenter mPaymentInfoListPresenter) {
    instance.mPaymentInfoListPresenter = mPaymentInfoListPresenter;
  }
}
