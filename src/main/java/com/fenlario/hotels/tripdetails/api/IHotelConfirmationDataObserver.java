/*
 * Callbacks through which a trip details data layer reports errors, updates and canceled requests.
 */
package com.fenlario.hotels.tripdetails.api;

import com.fenlario.errors.ResultError;

public interface IHotelConfirmationDataObserver {

    void dataRetrievalError(ResultError error);

    void dataUpdate(ResultError error);

    void requestCanceled();
}
