package com.fenlario.errors;

import java.io.Serializable;

/**
 * One rejected value of a ResultError: an error code and its message. Serializable, because a
 * ResultError parcels its errors that way.
 */
public class HwError implements Serializable {

    private String mErrorCode;
    private String mErrorMessage;

    public HwError() {
    }

    public HwError(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return mErrorCode + ": " + mErrorMessage;
    }
}
