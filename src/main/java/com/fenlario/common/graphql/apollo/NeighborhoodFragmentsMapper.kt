/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.Neighborhood.Fragments: map hands its
 * reader unchanged to the Fragments invoke function and returns the resulting fragments object.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NeighborhoodFragmentsMapper : ResponseFieldMapper<PropertyDealsQuery.Neighborhood.Fragments> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.Neighborhood.Fragments {
        return PropertyDealsQuery.Neighborhood.Fragments.invoke(responseReader)
    }
}
