/*
 * Supplies the two MVP roles for the payment-info screen. The fragment itself serves as the
 * IPaymentInfoView, and PaymentInfoPresenter serves as the IPaymentInfoPresenter. Both methods are
 * marked FragmentScope and return their argument unchanged.
 */
package com.fenlario.common.payment.di.module;

import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.api.IPaymentInfoView;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter;
import com.fenlario.di.scopes.FragmentScope;

public class PaymentInfoFragmentMVPModule {

    @FragmentScope
    IPaymentInfoView providePaymentInfoView(PaymentInfoFragmentMVP paymentInfoFragmentMVP) {
        return paymentInfoFragmentMVP;
    }

    @FragmentScope
    IPaymentInfoPresenter providePaymentInfPresenter(PaymentInfoPresenter paymentInfoPresenter) {
        return paymentInfoPresenter;
    }
}
