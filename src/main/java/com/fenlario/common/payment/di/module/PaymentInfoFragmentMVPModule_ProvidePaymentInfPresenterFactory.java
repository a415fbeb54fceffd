/*
 * Supplies IPaymentInfoPresenter by delegating to PaymentInfoFragmentMVPModule. Each get() first
 * resolves a PaymentInfoPresenter from the stored provider, then passes it to the module's
 * providePaymentInfPresenter through the static helper below. That helper rejects a null result,
 * so the method either returns a non-null presenter or throws. create and the constructor only
 * store the module and provider, and nothing is resolved until get() is called.
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory implements Factory<IPaymentInfoPresenter> {
  private final PaymentInfoFragmentMVPModule module;

  private final Provider<PaymentInfoPresenter> presenterProvider;

  public PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory(
      PaymentInfoFragmentMVPModule module, 
      Provider<PaymentInfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPaymentInfoPresenter get() {
    // Resolves the concrete presenter first, so a failure while building it surfaces here, before
    // the module method runs.
    return providePaymentInfPresenter(module, presenterProvider.get());
  }

  public static PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory create(
      PaymentInfoFragmentMVPModule module, Provider<PaymentInfoPresenter> presenterProvider) {
    return new PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory(module, presenterProvider);
  }

  public static IPaymentInfoPresenter providePaymentInfPresenter(PaymentInfoFragmentMVPModule instance,
      PaymentInfoPresenter paymentInfoPresenter) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(instance.providePaymentInfPresenter(paymentInfoPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
