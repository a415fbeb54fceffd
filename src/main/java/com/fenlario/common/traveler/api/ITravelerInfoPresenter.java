/*
 * Contract for the presenter of a form for a single traveler. The view passes raw field values
 * into onPause and onContinueButtonClicked, so the presenter receives the typed contact details at
 * those two points instead of reading the form.
 */
package com.fenlario.common.traveler.api;

import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.dataObjects.user.CountryCode;

public interface ITravelerInfoPresenter {
    void init(ITravelerInfoView modelView, ITravelerPaymentNavController navigationController);

    void initViews();

    void onCreateView();

    void onCreate();

    void onStart();

    void onResume();

    void onPause(String firstName, String lastName, String email, String phone, CountryCode countryCode);

    void onStop();

    void destroy();

    /**
     * One call carries the contact fields, the account-creation inputs (flag, password,
     * confirmation) and a wallet flag together.
     */
    void onContinueButtonClicked(String firstName, String lastName, String email, String phone, CountryCode countryCode,
                                 boolean shouldCreateAccount, String password, String confirmPassword,
                                 boolean updateWallet);

    boolean onDeleteButtonClicked();
}
