/*
 * Screen side of the payment list: it shows the methods, reports tracking events and errors, and
 * adapts its layout to a customer profile.
 */
package com.fenlario.common.payment.api;

import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.model.user.ICustomerProfile;

import java.util.List;

public interface IPaymentInfoListView {

    /**
     * The selected payment is passed separately from the list, and the flag decides whether an
     * add-new-payment button appears.
     */
    void setPaymentList(List<PaymentMethod> paymentMethod, PaymentMethod selectedPayment, boolean isShowAddNewPaymentButton);

    void onPaymentEditClick(Integer position);

    /**
     * Takes a numeric page id plus an action string for the tracking call.
     */
    void reportOmniture(int trackingPageId, String action);

    void showPaymentErrorMessage(String message);

    void updateLayoutForProfile(ICustomerProfile customerProfile);

}
