/*
 * Holds one API error's code and message, read from the JSON keys "code" and "message" while other
 * keys are skipped. The m-prefixed fields are protected so that Error$$Parcelable, in the same
 * package, can read and set them directly.
 */
package com.fenlario.common.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One API error: its code and message, as listed under "errors"/"error" of an API_RSAdapter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Error {

    @JsonProperty("code")
    protected String mErrorCode;

    @JsonProperty("message")
    protected String mErrorMessage;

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
}
