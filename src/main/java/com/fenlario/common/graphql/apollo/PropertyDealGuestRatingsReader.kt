/*
 * Reads one GuestRatings object from a ResponseReader by delegating to GuestRatings.invoke, as a
 * one-argument function object that can be passed as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealGuestRatingsReader : Lambda<PropertyDealsQuery.GuestRatings>(1), (ResponseReader) -> PropertyDealsQuery.GuestRatings {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.GuestRatings = PropertyDealsQuery.GuestRatings.invoke(reader)
}
