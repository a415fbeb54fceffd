/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.PropertyDeal: map forwards the reader to
 * PropertyDeal.invoke and returns the object it builds unchanged.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertyDealMapper : ResponseFieldMapper<PropertyDealsQuery.PropertyDeal> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.PropertyDeal {
        return PropertyDealsQuery.PropertyDeal.invoke(responseReader)
    }
}
