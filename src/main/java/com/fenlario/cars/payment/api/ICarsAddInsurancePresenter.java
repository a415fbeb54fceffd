package com.fenlario.cars.payment.api;

import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;

/**
 *  Presenter for the "Add rental car insurance" fragment.
 */
public interface ICarsAddInsurancePresenter {

    /**
     * First %s is the price per calendar day, second is the total.
     */
    String ADD_RENTAL_CAR_PROTECTION_COPY = "Add Rental Car Protection for only %s/calendar day or %s total";

    /**
     * DecimalFormat pattern with exactly two decimals and no forced leading zero: 12.5 gives
     * "12.50", 0.5 gives ".50".
     */
    public static final String CAR_INSURANCE_FORMAT_STRING = "#.00";

    void init(ICarsAddInsuranceView carsAddInsuranceView, ITravelerPaymentNavController mNavController);

    // When user clicks continue button.
    void onContinueButtonClicked(boolean insuranceSwitchIsOn);

    // On click of the 'html learn more link'.
    void onLearnMoreLinkClicked();

    // On click of the Insurance Info Learn More Link".
    void onInsuranceBannerInfoMessageLinkClicked();

    void destroy();
}
