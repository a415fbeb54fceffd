/*
 * Converts errors between the data layer's DataLayerError and the app's ResultError in both
 * directions, and checks a ResultError for a given error code. Every method is static and keeps no
 * state, so calls can run in any order. Inputs the converters do not accept, or that lack a code
 * or message, become a generic error with code "10001" rather than failing.
 */
package com.fenlario.common.datalayer.util;

import com.fenlario.common.Vertical;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;

import java.util.List;

public class HWDataLayerErrorUtils {
    public static ResultError convertDataLayerErrorToResultError(DataLayerError de, Vertical vertical) {
        ResultError resultError = new ResultError();
        resultError.setVertical(vertical);
        // Only these four types keep their own code and message; any other type is rewritten below
        // as EXCEPTION with code "10001", for example the DATA_LAYER_ERROR built by
        // getDefaultDataLayerError.
        if (de.getErrorType() == ErrorType.EXCEPTION || de.getErrorType() == ErrorType.DATA_LAYER_API_ERROR ||
                de.getErrorType() == ErrorType.VALIDATION || de.getErrorType() == ErrorType.DEEPLINK_EXCEPTION) {
            resultError.setErrorType(de.getErrorType());
            resultError.rejectError(de.getErrorCode(), de.getErrorMessage());
        } else {
            resultError.setErrorType(ErrorType.EXCEPTION);
            // The incoming code and message are dropped here; only the fixed code is recorded.
            resultError.rejectError("10001");
        }

        return resultError;
    }

    public static ResultError convertDataLayerErrorToResultError(DataLayerError de)
    {
        // The resulting ResultError has a null vertical.
        return convertDataLayerErrorToResultError(de, null);

    }

    public static DataLayerError convertResultErrorToDataLayerError(String errorCode, String errorMessage) {
        DataLayerError dle = new DataLayerError();
        // Both values are required: a code with a null message still falls back, and that code is
        // discarded.
        if (errorCode == null || errorMessage == null) {
            dle.setErrorType(ErrorType.EXCEPTION);
            dle.setErrorCode("10001");
        } else {
            dle.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            dle.setErrorCode(errorCode);
            dle.setErrorMessage(errorMessage);
        }

        return dle;
    }

    public static DataLayerError getDefaultDataLayerError()
    {
        DataLayerError dle = new DataLayerError();
        dle.setErrorType(ErrorType.DATA_LAYER_ERROR);
        dle.setErrorCode("10001");

        return dle;
    }

    public static boolean isEmptyResultCacheError(ResultError eResultError) {
        return isKnownError(eResultError, "70003");
    }


    private static boolean isKnownError(ResultError error, List<String> codesToCheck) {
        boolean checkValue = false;
        if (null != error && null != error.getErrors()) {
            for (HwError hwError : error.getErrors()) {
                if (codesToCheck.contains(hwError.getErrorCode())) {
                    checkValue = true;
                    break;
                }
            }
        }

        return checkValue;
    }

    /**
     * Because equals is called on codeToCheck, an HwError with a null code simply does not match;
     * a null error or null error list yields false.
     */
    private static boolean isKnownError(ResultError error, String codeToCheck) {
        boolean checkValue = false;
        if (null != error && null != error.getErrors()) {
            for (HwError hwError : error.getErrors()) {
                if (codeToCheck.equals(hwError.getErrorCode())) {
                    checkValue = true;
                    break;
                }
            }
        }

        return checkValue;
    }
}
