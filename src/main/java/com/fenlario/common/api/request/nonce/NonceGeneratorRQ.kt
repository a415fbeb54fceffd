/*
 * Request body with a mutable customer id, null by default, under the key customerId; unknown keys
 * are skipped when reading.
 */
package com.fenlario.common.api.request.nonce

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.database.query.IQuery
import com.fenlario.model.IModel

@JsonIgnoreProperties(ignoreUnknown = true)
public data class NonceGeneratorRQ constructor(@JsonProperty("customerId") var customerId: String? = null) : IModel {

    /**
     * Keeps the always-null query out of the JSON.
     */
    @JsonIgnore
    override fun getQuery(): IQuery? {
        return null
    }

    override fun setQuery(query: IQuery?) {

    }
}
