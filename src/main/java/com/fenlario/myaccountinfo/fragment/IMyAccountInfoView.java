/*
 * Operations the account info screen exposes: showing errors, wiring and enabling the edit button,
 * setting up and filling the profile views, and starting a profile fetch.
 */
package com.fenlario.myaccountinfo.fragment;

import com.fenlario.errors.ResultError;

public interface IMyAccountInfoView {

    void showErrorDialog(ResultError e);

    void initEditProfileButtonListener();

    void initView();

    void updateViewCached();

    void updateView(String firstName, String lastName, String city, String state, String country,
                    String phoneNumber, String postalCode, String email, boolean forceUpdate);

    void getCustomerProfile();

    void enableEditProfileButton(boolean isEnable);
}
