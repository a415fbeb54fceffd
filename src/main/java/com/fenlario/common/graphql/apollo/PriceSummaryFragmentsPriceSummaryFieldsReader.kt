/*
 * Reads a PriceSummaryFields fragment from a ResponseReader by calling PriceSummaryFields.invoke,
 * packaged as a one-argument function object that can be handed on as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import com.fenlario.common.graphql.apollo.fragment.PriceSummaryFields
import kotlin.jvm.internal.Lambda

internal object PriceSummaryFragmentsPriceSummaryFieldsReader : Lambda<PriceSummaryFields>(1), (ResponseReader) -> PriceSummaryFields {
    override fun invoke(reader: ResponseReader): PriceSummaryFields = PriceSummaryFields.invoke(reader)
}
