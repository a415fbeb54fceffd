/*
 * Defines a logging contract that receives a string tag and an optional error record. The nested
 * enums pair each constant with the string sent for an event name or a data key. The data class
 * carries the error details, which are filled in by callers.
 */
package com.fenlario.common.egtokenlogging.api

interface IEGTokenizationLogger {

    fun logTokenizationEvent(tag: String, data: EGTokenizationError?)

    enum class EGTokenizationLogEvent(val eventName: String) {

        NONCE_FAILURE("nonce-failure"),
        EG_TOKEN_SUCCESS("etz-success"),
        EG_TOKEN_FAILURE("etz-failure"),
        EG_TOKEN_BOOKING_SUCCESS("etz-booking-success"),
        EG_TOKEN_BOOKING_FAILURE("etz-booking-failure"),
        EG_TOKEN_NULL_MESSAGE("Edge token is null");
    }

    enum class EGTokenizationLogData(val keyName: String) {
        ERROR_TYPE("errorType"),
        ERROR_CODE("errorCode"),
        ERROR_MESSAGE("errorMessage"),
        HTTP_CODE("httpCode"),
        ERROR_TYPE_NONCE("nonceError"),
        ERROR_TYPE_EG_TOKEN("edgeTokenError"),
        CARD_TYPE("cardType"),
        TOKEN_NULL("token.null");
    }

    /**
     * Every field except errorMessage is nullable. errorMessage falls back to an empty string when
     * it is omitted, so it is never null.
     */
    data class EGTokenizationError(
        val errorType: String?,
        val errorCode: String?,
        val errorMessage: String = String(),
        val httpCode: String?,
        val cardType: String?
    )
}
