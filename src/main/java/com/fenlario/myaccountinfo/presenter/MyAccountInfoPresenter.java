package com.fenlario.myaccountinfo.presenter;

import android.content.Context;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.myaccountinfo.di.subcomponent.MyAccountInfoPresenterSubComponent;
import com.fenlario.myaccountinfo.fragment.IMyAccountInfoView;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment;
import com.fenlario.user.CustomerProfileModel;
import com.fenlario.user.util.PhoneNumberUtil;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the account info screen. It works through the view and the navigator, and keeps
 * the shared customer profile in step with each profile response.
 */
public class MyAccountInfoPresenter implements IMyAccountInfoPresenter {
    /**
     * The private reference to your view.
     */
    private IMyAccountInfoView mView;

    /**
     * The private reference to the data access layer object for this presenter.
     */
    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * The customer profile that is updated with the retrieved data.
     */
    @Inject
    ICustomerProfile mCustomerProfile;

    /**
     * The class to use for navigating to other activities
     * in the correct context, for example to launch the
     * Edit profile activity
     */
    @Inject
    IMyAccountNavigator mMyAccountNavigator;

    /**
     * This is the constructor.
     * @param viewCallbackProvider The provider of the subcomponent builder used to inject this presenter.
     * @param view The view that is being represented
     */
    @Inject
    public MyAccountInfoPresenter(final Provider<MyAccountInfoPresenterSubComponent.Builder> viewCallbackProvider, final IMyAccountInfoView view) {
        // The subcomponent fills the injected fields before the view is stored, so they are set
        // before any method can run.
        final MyAccountInfoPresenterSubComponent presenterComponent = viewCallbackProvider.get().build();
        presenterComponent.inject(this);
        mView = view;
    }

    /**
     * Asks the view to get the customer profile.
     */
    @Override
    public void getCustomerProfile() {
        mView.getCustomerProfile();
    }

    /**
     * Initialize the presenter.
     * Any logic that should be preformed to load the view would go here.
     */
    @Override
    public void init() {
        // The view is set up before the profile request starts, so the response always lands in a
        // view that has been initialised.
        mView.initView();
        getCustomerProfile();
    }

    /**
     * {@inheritDoc}
     *
     * @param model the model which contains customer service data
     * @param subscriptions The composite subscription instance to attach the request to.
     */
    @Override
    public void getCustomerProfile(final CustomerProfileModel model, final CompositeSubscription subscriptions) {
        // Each request gets its own subscriber. Adding the subscription to the caller's composite
        // lets the caller cancel it along with its other subscriptions.
        final CustomerProfileSubscriber customerProfileSubscriber = new CustomerProfileSubscriber();
        DataLayerRequest<CustomerProfileModel, CustomerProfileRS> request = new DataLayerRequest<>(model, CustomerProfileRS.class);
        subscriptions.add(mDataAccessLayer.read(request).subscribe(customerProfileSubscriber));
    }

    /**
     * This is the subscriber that handles the result of the getCustomerProfile, and all error handling that may be
     * required.
     *
     * Errors are shown to the user with the regular error dialog.
     */
    protected class CustomerProfileSubscriber extends HwSubscriber<CustomerProfileRS> {
        @Override
        public void onHwError(final DataLayerError dataLayerError) {
            final ResultError error = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, null);
            if (mView != null) {
                mView.showErrorDialog(error);
            }
        }

        @Override
        public void onHwNext(final CustomerProfileRS customerProfileRS) {
            if (mView != null) {
                // This cast requires the view to be a MyAccountInfoFragment. Any other
                // IMyAccountInfoView implementation throws ClassCastException here.
                updateView(customerProfileRS, ((MyAccountInfoFragment) mView).getContext());
                // The edit button and the pager are enabled even when updateView returned early
                // because the account list was empty.
                mView.enableEditProfileButton(true);
                mMyAccountNavigator.enableViewPager(true);
                mView.initEditProfileButtonListener();
            }
        }

        @Override
        public void onHwCompleted() {           
        }
    }

    private void updateView(CustomerProfileRS customerProfileRS, Context ctx) {
        // The shared profile is updated before any check. It changes even when the response has no
        // account data and the view keeps its old values.
        mCustomerProfile.updateCustomerProfile(customerProfileRS, ctx);
        
        // grabbing original first name, last name, city, state, country, phone number, email
        String firstName = null;
        String lastName = null;
        String city = null;
        String country = null;
        String state = null;
        String phone = null;
        String email = null;
        String postalCode = null;
        CustomerProfileRS.AccountData accountData = null;
        
        // the account data list may be empty
        if (customerProfileRS.getAccountDataList().size() >= 1) {
            // Only the first account entry is shown, and any further entries are ignored.
            accountData = customerProfileRS.getAccountDataList().get(0);
        }        
        
        // With no account data, neither this view nor the other views are updated.
        if(accountData == null) {
            return;
        }

        if(accountData.getName() != null) {
            firstName = accountData.getName().getFirstName();
            lastName = accountData.getName().getLastName();
        }
        
        if(accountData.getAddress() != null) {
            city = accountData.getAddress().getCity();
            country = accountData.getAddress().getCountry();
            state = accountData.getAddress().getState();
            postalCode = accountData.getAddress().getPostalCode();
        }
        
        // Country is null when the response has no address, and the phone number is then formatted
        // with a null country.
        phone = PhoneNumberUtil.formatPhoneNumberForCountry(country, accountData.getPrimaryPhoneNumber());                    
        email = accountData.getEmailAddress();
        
        // Any field the response lacked is passed as null.
        mView.updateView(firstName, lastName, city, state, country, phone, postalCode, email, false);
        
        // The other views are refreshed only after this view has the new data.
        mMyAccountNavigator.updateOtherViews();
    }

    @Override
    public void editProfileClicked() {
        mMyAccountNavigator.launchEditProfileActivity();
    }

    @Override
    public void getCustomerProfileCached() {
        mView.updateViewCached();
    }

}
