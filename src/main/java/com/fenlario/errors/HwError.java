package com.fenlario.errors;

import java.io.Serializable;

/**
 * One error of a ResultError: a code and an optional message.
 */
public class HwError implements Serializable {

    protected String mErrorCode;
    protected String mErrorMessage;

    public HwError(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
