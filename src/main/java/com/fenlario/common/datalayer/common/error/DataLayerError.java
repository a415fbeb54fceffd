package com.fenlario.common.datalayer.common.error;

import com.fenlario.errors.ErrorType;

/**
 * Throwable used to notify upper layer of an error occurred in the data access layer.
 */
public class DataLayerError extends Throwable {

    // Type of error. By default it is set to DATA_LAYER_ERROR.
    private ErrorType mErrorType;
    // Error code
    private String mErrorCode;
    // Error message
    private String mErrorMessage;
    // HTTP code
    private String mHttpCode;

    /**
     * The type defaults to DATA_LAYER_ERROR. Code, message and HTTP code stay null until set.
     */
    public DataLayerError() {
        mErrorType = ErrorType.DATA_LAYER_ERROR;
    }

    /**
     * Each null part is left out together with its separator, and the HTTP code is never included.
     * For example, code "70000" and message "timeout" give "DATA_LAYER_ERROR|70000|timeout". With
     * a null type and the same code, the result is "|70000".
     */
    @Override
    public String toString() {
        // format is ErrorType|ErrorCode|ErrorMessage
        StringBuilder strBuf = new StringBuilder();
        if (mErrorType != null) {
            strBuf.append(mErrorType.name());
        }
        if (mErrorCode != null) {
            strBuf.append("|");
            strBuf.append(mErrorCode);
        }
        if (mErrorMessage != null) {
            strBuf.append("|");
            strBuf.append(mErrorMessage);
        }
        return strBuf.toString();
    }

    /**
     * Get the Fenlario error code.
     *
     * @return Error code.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Get the error message.
     *
     * @return Error message.
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Get the error type
     *
     * @return Error type.
     */
    public ErrorType getErrorType() {
        return mErrorType;
    }

    /**
     * Get the corresponding HTTP code.
     *
     * @return HTTP code.
     */
    public String getHttpCode() {
        return mHttpCode;
    }

    /**
     * Set the corresponding HTTP code.
     *
     * @param httpCode HTTP code.
     */
    public void seHttpCode(String httpCode) {
        mHttpCode = httpCode;
    }

    /**
     * Set the Fenlario error code.
     *
     * @param errorCode Error code.
     */
    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Set the error message.
     *
     * @param errorMessage Error message.
     */
    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    /**
     * Set the error type.
     *
     * @param errorType Error type.
     */
    public void setErrorType(ErrorType errorType) {
        mErrorType = errorType;
    }

}
