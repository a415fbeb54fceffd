/*
 * Produces PaymentInfoPresenter instances for the dependency graph. get constructs the presenter
 * with the subcomponent builder provider and then assigns its data layer from a second provider.
 */
package com.fenlario.common.payment.presenter;

import com.fenlario.common.payment.di.subcomponent.PaymentInfoPresenterSubComponent;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInfoPresenter_Factory implements Factory<PaymentInfoPresenter> {
  /**
   * Passed unchanged to each new presenter, whose constructor builds a subcomponent from it.
   */
  private final Provider<PaymentInfoPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public PaymentInfoPresenter_Factory(
      Provider<PaymentInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {  
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public PaymentInfoPresenter get() {    
    PaymentInfoPresenter instance = new PaymentInfoPresenter(componentBuilderProvider);
    // This assignment runs after the constructor's own injection, so the presenter keeps the data
    // layer that mDataLayerProvider supplies.
    PaymentInfoPresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
    return instance;
  }

  public static PaymentInfoPresenter_Factory create(
      Provider<PaymentInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {  
    return new PaymentInfoPresenter_Factory(componentBuilderProvider, mDataLayerProvider);
  }

  /**
   * Builds a presenter without the assignment that get performs, so mDataLayer holds only what the
   * constructor's subcomponent injected.
   */
  public static PaymentInfoPresenter newInstance(
      Provider<PaymentInfoPresenterSubComponent.Builder> componentBuilderProvider) {  
    return new PaymentInfoPresenter(componentBuilderProvider);
  }
}
