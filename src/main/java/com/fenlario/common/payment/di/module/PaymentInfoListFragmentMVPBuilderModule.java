/*
 * Holds one abstract bind method that exposes the payment-list subcomponent builder as an
 * AndroidInjector.Factory.
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.di.subcomponent.PaymentInfoListFragmentMVPSubComponent;

import dagger.android.AndroidInjector;

public abstract class PaymentInfoListFragmentMVPBuilderModule {
    abstract AndroidInjector.Factory<?> bind(PaymentInfoListFragmentMVPSubComponent.Builder paymentInfoListView);
}
