/*
 * Implements Dagger's Factory for the presenter. The constructor injection runs first, through the
 * builder provider, and the four fields are then assigned again from this factory's own providers.
 * The values a caller gets are therefore the ones these providers return. Each get call builds a
 * new presenter and calls get on every provider once.
 */
package com.fenlario.common.payment.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoListPresenterSubComponent;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.validation.creditcard.CreditCardValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInfoListPresenter_Factory implements Factory<PaymentInfoListPresenter> {
  private final Provider<PaymentInfoListPresenterSubComponent.Builder> componentBuilderProvider;
  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;
  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<Context> mContextProvider;

  public PaymentInfoListPresenter_Factory(
      Provider<PaymentInfoListPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<Context> mContextProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PaymentInfoListPresenter get() {
    // The constructor already fills the fields through the subcomponent. The assignments that
    // follow replace those values.
    PaymentInfoListPresenter instance = new PaymentInfoListPresenter(componentBuilderProvider);
    PaymentInfoListPresenter_MembersInjector.injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    PaymentInfoListPresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
    PaymentInfoListPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    PaymentInfoListPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is created until get is called.
   */
  public static PaymentInfoListPresenter_Factory create(
      Provider<PaymentInfoListPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<Context> mContextProvider) {
    return new PaymentInfoListPresenter_Factory(componentBuilderProvider, mCreditCardValidatorProvider, mDataLayerProvider, mDeviceInfoProvider, mContextProvider);
  }

  /**
   * Runs the constructor alone, so the fields hold only what the subcomponent injected.
   */
  public static PaymentInfoListPresenter newInstance(Provider<PaymentInfoListPresenterSubComponent.Builder> componentBuilderProvider) {
    return new PaymentInfoListPresenter(componentBuilderProvider);
  }
}
