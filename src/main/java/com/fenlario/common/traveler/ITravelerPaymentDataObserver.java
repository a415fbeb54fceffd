package com.fenlario.common.traveler;

import com.fenlario.errors.ResultError;

/**
 * Observer for traveler and payment data requests
 */
public interface ITravelerPaymentDataObserver {
    /**
     * Passed back with every dataUpdate and dataError, so one observer can serve several requests.
     */
    enum RESULT_TYPE {
        DELETE,
        MODIFY,
        CREATE,
        UNKNOWN
    }

    /**
     * called when data requested has loaded
     * @param type return what request type it is
     */
    void dataUpdate(RESULT_TYPE type);

    /**
     * called when an error occurred while trying to load data
     */
    void dataError(ResultError error, RESULT_TYPE type);

    /**
     * called when a request is canceled
     */
    void requestCanceled();
}
