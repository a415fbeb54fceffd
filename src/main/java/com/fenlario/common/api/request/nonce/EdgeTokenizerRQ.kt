/*
 * Request body wrapping an optional card under the key bank_issued_card; unknown keys are skipped
 * when reading.
 */
package com.fenlario.common.api.request.nonce

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.database.query.IQuery
import com.fenlario.model.IModel

@JsonIgnoreProperties(ignoreUnknown = true)
public data class EdgeTokenizerRQ constructor(@JsonProperty("bank_issued_card") val creditCardInfo: CreditCard?) : IModel {

    /**
     * Keeps the query out of the JSON; it is always null, and setQuery ignores input.
     */
    @JsonIgnore
    override fun getQuery(): IQuery? {
        return null
    }

    override fun setQuery(query: IQuery?) {

    }
}
