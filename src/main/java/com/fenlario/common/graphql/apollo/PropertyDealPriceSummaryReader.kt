/*
 * Reads one PriceSummary object from a ResponseReader by delegating to PriceSummary.invoke, as a
 * one-argument function object that can be passed as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealPriceSummaryReader : Lambda<PropertyDealsQuery.PriceSummary>(1), (ResponseReader) -> PropertyDealsQuery.PriceSummary {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.PriceSummary = PropertyDealsQuery.PriceSummary.invoke(reader)
}
