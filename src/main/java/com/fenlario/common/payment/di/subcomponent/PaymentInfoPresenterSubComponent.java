/*
 * Declares a fragment-scoped component that injects a PaymentInfoPresenter; its Builder takes no
 * inputs before build().
 */
package com.fenlario.common.payment.di.subcomponent;

import com.fenlario.common.payment.presenter.PaymentInfoPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface PaymentInfoPresenterSubComponent {
    void inject(PaymentInfoPresenter paymentInfoPresenter);

    interface Builder{
        PaymentInfoPresenterSubComponent build();
    }

}
