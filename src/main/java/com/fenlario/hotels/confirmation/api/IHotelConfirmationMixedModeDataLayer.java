/*
 * Extends the confirmation-and-trips data layer with four string keys and an accessor for the
 * account-creation error. The two success checks are redeclared from the parent without change.
 */
package com.fenlario.hotels.confirmation.api;

import com.fenlario.errors.ResultError;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;

public interface IHotelConfirmationMixedModeDataLayer extends IHotelConfirmationAndTripsDataLayer {
    /**
     * These keys are interface constants, so they are implicitly public, static and final.
     */
    String HOTEL_CONFIRMATION_MODE_KEY = "hotel_confirmation_mode_key";
    String HOTEL_CONFIRMATION_CREATE_ACCOUNT_KEY = "hotel_confirmation_create_account_key";
    String HOTEL_CONFIRMATION_CREATE_ACCOUNT_ERROR_KEY = "hotel_confirmation_create_account_err_key";

    String HOTEL_CONFIRMATION_SAVE_PAYMENT_KEY = "hotel_confirmation_save_payment_key";

    @Override
    boolean isCreateAccountSuccessful();
    @Override
    boolean isSavePaymentInfoSuccessful();
    ResultError getCreateAccountError();
}
