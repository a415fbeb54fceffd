/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.PriceSummary: map forwards the reader to
 * PriceSummary.invoke and returns the object it builds unchanged.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceSummaryMapper : ResponseFieldMapper<PropertyDealsQuery.PriceSummary> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.PriceSummary {
        return PropertyDealsQuery.PriceSummary.invoke(responseReader)
    }
}
