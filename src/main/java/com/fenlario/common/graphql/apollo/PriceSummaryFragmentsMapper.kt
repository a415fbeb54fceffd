/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.PriceSummary.Fragments: map hands its
 * reader unchanged to the Fragments invoke function and returns the resulting fragments object.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceSummaryFragmentsMapper : ResponseFieldMapper<PropertyDealsQuery.PriceSummary.Fragments> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.PriceSummary.Fragments {
        return PropertyDealsQuery.PriceSummary.Fragments.invoke(responseReader)
    }
}
