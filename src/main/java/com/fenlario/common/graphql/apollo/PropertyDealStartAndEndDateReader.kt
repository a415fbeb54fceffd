/*
 * Reads one StartAndEndDate object from a ResponseReader by delegating to StartAndEndDate.invoke,
 * as a one-argument function object that can be passed as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealStartAndEndDateReader : Lambda<PropertyDealsQuery.StartAndEndDate>(1), (ResponseReader) -> PropertyDealsQuery.StartAndEndDate {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.StartAndEndDate = PropertyDealsQuery.StartAndEndDate.invoke(reader)
}
