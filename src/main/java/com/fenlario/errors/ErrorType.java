package com.fenlario.errors;

/**
 * Stored in ResultError and written to a Parcel by name(). A renamed or removed constant makes
 * Enum.valueOf throw when it is read back.
 */
public enum ErrorType {
    /**
     * A server-side form validation that might benefit from a return from the server to the original
     * page with a new form.
     */
    VALIDATION,
    /**
     * When an error is detected for the whole request, not on a per-field basis.
     */
    EXCEPTION,
    /**
     * When any exception gets thrown due to deeplink call being made.
     */
    DEEPLINK_EXCEPTION,
    /**
     * When local error happens in data layer - on DAO methods. 
     */
    DATA_LAYER_DB_ERROR,
    /**
     * When error gets sent from API after making call from data layer. 
     */
    DATA_LAYER_API_ERROR,
    /**
     * General data layer error 
     */
    DATA_LAYER_ERROR
}
