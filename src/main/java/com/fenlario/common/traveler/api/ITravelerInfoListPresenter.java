/*
 * Contract for the presenter behind a traveler list screen. init binds it to a list view and a
 * navigation controller. The lifecycle callbacks follow the host screen. The click handlers
 * receive a row position (boxed for edit) or a view id.
 */
package com.fenlario.common.traveler.api;

import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.model.user.ICustomerProfile;

public interface ITravelerInfoListPresenter {

    void init(ITravelerInfoListView modelView, ITravelerPaymentNavController navigationController);

    void initViews();

    void updateCustomerProfile(ICustomerProfile mCustomerProfile);

    void onEditButtonClicked(Integer position);

    void onTravelerClicked(int viewId);

    void onEnterGuestInfoClicked();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void destroy();
}
