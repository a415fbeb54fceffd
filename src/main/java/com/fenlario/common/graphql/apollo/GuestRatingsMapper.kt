/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.GuestRatings: map forwards the reader to
 * GuestRatings.invoke and returns the object that call builds.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuestRatingsMapper : ResponseFieldMapper<PropertyDealsQuery.GuestRatings> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.GuestRatings {
        return PropertyDealsQuery.GuestRatings.invoke(responseReader)
    }
}
