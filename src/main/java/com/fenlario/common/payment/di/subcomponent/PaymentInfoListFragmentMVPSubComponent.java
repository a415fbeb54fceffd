/*
 * Declares a fragment-scoped Dagger Android injector for PaymentInfoListFragmentMVP; its nested
 * Builder produces it through AndroidInjector.Builder.
 */
package com.fenlario.common.payment.di.subcomponent;

import com.fenlario.common.payment.fragment.PaymentInfoListFragmentMVP;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface PaymentInfoListFragmentMVPSubComponent extends AndroidInjector<PaymentInfoListFragmentMVP> {

    abstract class Builder extends AndroidInjector.Builder<PaymentInfoListFragmentMVP>{}
}
