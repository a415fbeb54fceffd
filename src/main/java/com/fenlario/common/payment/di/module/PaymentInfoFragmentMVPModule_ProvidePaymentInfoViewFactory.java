/*
 * Supplies IPaymentInfoView by delegating to PaymentInfoFragmentMVPModule. get() fetches the
 * PaymentInfoFragmentMVP from the stored provider and passes it to the module's
 * providePaymentInfoView through the static helper. That helper refuses a null return, so callers
 * always receive a non-null view or an exception. Construction only stores the module and provider
 * and defers all work to get().
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.api.IPaymentInfoView;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoFragmentMVPModule_ProvidePaymentInfoViewFactory implements Factory<IPaymentInfoView> {
  private final PaymentInfoFragmentMVPModule module;

  private final Provider<PaymentInfoFragmentMVP> fragmentProvider;

  public PaymentInfoFragmentMVPModule_ProvidePaymentInfoViewFactory(
      PaymentInfoFragmentMVPModule module, Provider<PaymentInfoFragmentMVP> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IPaymentInfoView get() {
    // The view handed out is whatever fragment the provider yields, returned as the view
    // interface.
    return providePaymentInfoView(module, fragmentProvider.get());
  }

  public static PaymentInfoFragmentMVPModule_ProvidePaymentInfoViewFactory create(
      PaymentInfoFragmentMVPModule module, Provider<PaymentInfoFragmentMVP> fragmentProvider) {
    return new PaymentInfoFragmentMVPModule_ProvidePaymentInfoViewFactory(module, fragmentProvider);
  }

  public static IPaymentInfoView providePaymentInfoView(PaymentInfoFragmentMVPModule instance,
      PaymentInfoFragmentMVP paymentInfoFragmentMVP) {
    // A null from the module method raises a NullPointerException with this message instead of
    // passing null on to callers.
    return Preconditions.checkNotNull(instance.providePaymentInfoView(paymentInfoFragmentMVP), "Cannot return null from a non-@Nullable @Provides method");
  }
}
