/*
 * Presenter contract for a list of payment methods. init hands it the view it drives and a
 * navigation controller. Lifecycle methods mirror the host's, and the boolean queries report
 * booking conditions.
 */
package com.fenlario.common.payment.api;

import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.model.user.ICustomerProfile;

public interface IPaymentInfoListPresenter {

    void init(IPaymentInfoListView paymentInfoListView, ITravelerPaymentNavController travelerPaymentNavController);

    void initViews();

    /**
     * Takes a boxed Integer, unlike onPaymentClicked, which takes a primitive int.
     */
    void onEditButtonClicked(Integer position);

    void onPaymentClicked(int position);

    void onEnterPaymentInfoClicked();

    void onCreate();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void destroy();

    boolean isOpaque();

    boolean isPrepaid();

    boolean isInsuranceAdded();

    boolean vendorRequiresPaymentMethod();

    boolean isCarVertical();

    /**
     * Receives a replacement profile after the presenter has been set up.
     */
    void updateCustomerProfile(ICustomerProfile customerProfile);
}
