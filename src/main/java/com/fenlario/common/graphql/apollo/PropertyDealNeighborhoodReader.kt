/*
 * Reads one Neighborhood object from a ResponseReader by delegating to Neighborhood.invoke, as a
 * one-argument function object that can be passed as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealNeighborhoodReader : Lambda<PropertyDealsQuery.Neighborhood>(1), (ResponseReader) -> PropertyDealsQuery.Neighborhood {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.Neighborhood = PropertyDealsQuery.Neighborhood.invoke(reader)
}
