package com.fenlario.hotels.details.api;

import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;

/**
 * This is the observer for data fetching updates
 */
public interface IHotelDetailsDataObserver {
    /**
     * Kind of data that was updated.
     */
    enum RESULT_TYPE {DETAILS_UPDATE, GUARANTEED_HOTELS_UPDATE, CONTENT_UPDATE};
    /**
     * Called with the kind of update. The error type codes for dataRetrievalError below are the
     * DETAIL_* values in IHotelDetailsMixedModeActivity.
     */
    void dataUpdate(RESULT_TYPE result);

    /**
     * TYPE ERROR
     *  0x1 - request error
     *  0x2 - price changed
     *  0x3 - bed type choice not available
     *  0x4 - no error
     *  0x5 - discount code expired
     */
    void dataRetrievalError(int type, ResultError error, HotelDetailSolution solution);
    void priceChangedError(int error, HotelDetailSolution solution);
    void requestCanceled();
}
