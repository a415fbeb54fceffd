/*
 * Holds one abstract bind method that exposes the payment-info subcomponent builder as an
 * AndroidInjector.Factory.
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.di.subcomponent.PaymentInfoFragmentMVPSubComponent;

import dagger.android.AndroidInjector;

public abstract class PaymentInfoFragmentMVPBuilderModule {
    abstract AndroidInjector.Factory<?> bind(PaymentInfoFragmentMVPSubComponent.Builder builder);
}
