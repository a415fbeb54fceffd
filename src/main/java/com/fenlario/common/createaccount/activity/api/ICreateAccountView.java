/*
 * Screen contract for account creation. It exposes click events for the presenter to subscribe to,
 * getters for the entered email and password, and methods that show error dialogs or persist login
 * details.
 */
package com.fenlario.common.createaccount.activity.api;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.errors.ResultError;

public interface ICreateAccountView {

    void initEvents();

    IHwEvent<HwEventArgs> getSignInClickedEvent();
    IHwEvent<HwEventArgs> getFacebookButtonClickedEvent();
    IHwEvent<HwEventArgs> getGoogleButtonClickedEvent();
    IHwEvent<HwEventArgs> getCreateAccountClickedEvent();
    IHwEvent<HwEventArgs> getPrivacyLinkClickedEvent();
    IHwEvent<HwEventArgs> getVerifyEmailDialogClickedEvent();
    void initEmailPassword(String mEmail, String mPassword);
    void initEmailFullName(String mEmail, String mFirstName, String mLastName);
    String getEmail();
    String getPassword();

    void hideGoogleButton();
    void onStop();
    /**
     * Parameter order matches the five objects CreateAccountDataLayer places in a
     * modelPersistLoginInfo event: token, customer ID, first name, last name, email.
     */
    void persistLoginInfo(String oAuthToken, String customerId, String firstName, String lastName, String email);

    void showErrorDialog(ResultError error);
    void showVerifyEmailDialog(ResultError error);
    void showGoogleCreateAcoountErrorMessage(boolean bError, boolean bDisplayDialogErrorMessage);
    void showFacebookErrorMessage(boolean bError, boolean bDisplayDialogErrorMessage);

}
