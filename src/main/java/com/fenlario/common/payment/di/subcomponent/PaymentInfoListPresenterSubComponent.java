/*
 * Declares a fragment-scoped component that injects a PaymentInfoListPresenter; its Builder takes
 * no inputs before build().
 */
package com.fenlario.common.payment.di.subcomponent;

import com.fenlario.common.payment.presenter.PaymentInfoListPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface PaymentInfoListPresenterSubComponent {

    void inject(PaymentInfoListPresenter paymentInfoListPresenter);

    interface Builder {
        PaymentInfoListPresenterSubComponent build();
    }
}
