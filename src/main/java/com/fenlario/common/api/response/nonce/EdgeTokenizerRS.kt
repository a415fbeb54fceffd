/*
 * Reads a JSON response that may carry an "id" token or a "code" and "message" error pair,
 * ignoring unknown fields; convertApiError copies that pair into a one-entry error list on the
 * adapter.
 */
package com.fenlario.common.api.response.nonce

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.common.api.response.API_RSAdapter
import com.fenlario.common.api.response.Error

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeTokenizerRS(
    @JsonProperty("id") val edgeToken: String?,
    @JsonProperty("code") val errorCode: String?,
    @JsonProperty("message") val errorMessage: String?
) : API_RSAdapter() {

    // Create API errors from the returned error code and message
    fun convertApiError() {
        // Both values must be non-null; if either is missing, setErrors is not called and any
        // errors already held stay as they were.
        if (errorCode != null && errorMessage != null) {
            val apiErrors = API_RSAdapter.Errors()
            val errorList: MutableList<Error> = mutableListOf()
            val error = Error()
            error.setErrorCode(errorCode)
            error.setErrorMessage(errorMessage)
            errorList.add(error)
            apiErrors.setErrorList(errorList)
            setErrors(apiErrors)
        }
    }
}
