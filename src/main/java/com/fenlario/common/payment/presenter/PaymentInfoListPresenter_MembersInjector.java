/*
 * Implements Dagger's MembersInjector for the presenter by writing its four injected fields
 * directly. This works because the fields have package access and both classes share a package.
 * The static setters are also called by the factory after it constructs the presenter.
 * injectMembers draws a fresh value from each provider on every call and assigns them in a fixed
 * order.
 */
package com.fenlario.common.payment.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.validation.creditcard.CreditCardValidator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentInfoListPresenter_MembersInjector implements MembersInjector<PaymentInfoListPresenter> {
  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;
  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<Context> mContextProvider;

  public PaymentInfoListPresenter_MembersInjector(
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<Context> mContextProvider) {
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(PaymentInfoListPresenter instance) {
    // Calling this on a presenter that is already built overwrites the values its subcomponent
    // injected.
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    injectMDataLayer(instance, mDataLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static MembersInjector<PaymentInfoListPresenter> create(
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<Context> mContextProvider) {
    return new PaymentInfoListPresenter_MembersInjector(mCreditCardValidatorProvider, mDataLayerProvider, mDeviceInfoProvider, mContextProvider);
  }

  /**
   * Each static setter assigns one field with no checks, so a null argument is stored as null.
   */
  public static void injectMCreditCardValidator(PaymentInfoListPresenter instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  public static void injectMDataLayer(PaymentInfoListPresenter instance,
      ITravelerPaymentDataAccessLayer mDataLayer) {
    instance.mDataLayer = mDataLayer;
  }

  public static void injectMDeviceInfo(PaymentInfoListPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMContext(PaymentInfoListPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
