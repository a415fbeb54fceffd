package com.fenlario.myaccountinfo.presenter;

import com.fenlario.user.CustomerProfileModel;

import rx.subscriptions.CompositeSubscription;

/**
 * This presenter interface supports the presenter for your MyAccountInfoFragment
 * UI components and background processes.
 */
public interface IMyAccountInfoPresenter {

    /**
     * initialize presenter
     * Update the local view and get the customer profile
     */
    public void init();

    /**
     * Requests the customer profile through the view.
     * 
     * Use getCustomerProfileCached to get a cached response.
     */
    public void getCustomerProfile();

    /**
     * Retrieve the CustomerProfile.
     * 
     * @param model the model which contains customer service data
     * @param subscriptions The composite subscription instance to attach the request to.
     */
    public void getCustomerProfile(CustomerProfileModel model, CompositeSubscription subscriptions);

    /**
     * This method is called when the Edit Profile button is clicked.
     */
    public void editProfileClicked();

    /**
     * Retrieve the CustomerProfile from cache.
     */
    public void getCustomerProfileCached();
}
