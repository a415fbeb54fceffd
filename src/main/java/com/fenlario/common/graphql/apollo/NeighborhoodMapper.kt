/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.Neighborhood: map forwards the reader to
 * Neighborhood.invoke and returns the object it builds unchanged.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NeighborhoodMapper : ResponseFieldMapper<PropertyDealsQuery.Neighborhood> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.Neighborhood {
        return PropertyDealsQuery.Neighborhood.invoke(responseReader)
    }
}
