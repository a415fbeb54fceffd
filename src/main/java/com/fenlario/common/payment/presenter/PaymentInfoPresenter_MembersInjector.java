/*
 * Assigns the presenter's package-visible mDataLayer field from a provider, either through
 * injectMembers or through the static injectMDataLayer that the factory calls directly.
 */
package com.fenlario.common.payment.presenter;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentInfoPresenter_MembersInjector
    implements MembersInjector<PaymentInfoPresenter> {
  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public PaymentInfoPresenter_MembersInjector(
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {  
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public void injectMembers(PaymentInfoPresenter instance) {  
    // Each call asks the provider again, so whether presenters share one data layer depends on the
    // provider's scope.
    injectMDataLayer(instance, mDataLayerProvider.get());
  }

  public static MembersInjector<PaymentInfoPresenter> create(
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {  
    return new PaymentInfoPresenter_MembersInjector(mDataLayerProvider);
  }

  public static void injectMDataLayer(
      PaymentInfoPresenter instance, ITravelerPaymentDataAccessLayer mDataLayer) {
    // A direct field write, which works because the field is package-private and this class is in
    // the same package.
    instance.mDataLayer = mDataLayer;
  }
}
