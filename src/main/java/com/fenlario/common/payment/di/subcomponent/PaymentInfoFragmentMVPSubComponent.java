/*
 * Declares a fragment-scoped Dagger Android injector for PaymentInfoFragmentMVP; its nested
 * Builder produces it through AndroidInjector.Builder.
 */
package com.fenlario.common.payment.di.subcomponent;

import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface PaymentInfoFragmentMVPSubComponent extends AndroidInjector<PaymentInfoFragmentMVP> {

    abstract class Builder extends AndroidInjector.Builder<PaymentInfoFragmentMVP>{}
}
