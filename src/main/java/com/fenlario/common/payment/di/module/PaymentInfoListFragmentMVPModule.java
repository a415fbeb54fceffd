/*
 * Maps requests for IPaymentInfoListPresenter to PaymentInfoListPresenter under FragmentScope,
 * without writing any construction code.
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.payment.presenter.PaymentInfoListPresenter;
import com.fenlario.di.scopes.FragmentScope;

public abstract class PaymentInfoListFragmentMVPModule {
    /**
     * Being abstract, it has no body, so PaymentInfoListPresenter must be constructible by the
     * graph itself.
     */
    @FragmentScope
    public abstract IPaymentInfoListPresenter bindPaymentInfoListPresenter(
            PaymentInfoListPresenter presenter);
}
