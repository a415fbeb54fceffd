/*
 * Holds one error entry of an auto-cancellation response, read from the JSON keys "code" and
 * "message", with unknown keys skipped. The code is stored as an int but is read and set as a
 * decimal string.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoCancellationError {
    @JsonProperty("code")
    protected int mErrorCode;

    @JsonProperty("message")
    protected String mErrorMessage;

    public AutoCancellationError() {
    }

    public String getErrorCode() {
        return Integer.toString(mErrorCode);
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Parses with Integer.valueOf, so "42" stores 42, and null or non-numeric text throws
     * NumberFormatException.
     */
    public void setErrorCode(String errorCode) {
        mErrorCode = Integer.valueOf(errorCode);
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }
}
