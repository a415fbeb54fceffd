/*
 * Reads a LocationFields fragment from a ResponseReader by calling LocationFields.invoke, packaged
 * as a one-argument function object that can be handed on as a reader.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import com.fenlario.common.graphql.apollo.fragment.LocationFields
import kotlin.jvm.internal.Lambda

internal object NeighborhoodFragmentsLocationFieldsReader : Lambda<LocationFields>(1), (ResponseReader) -> LocationFields {
    override fun invoke(reader: ResponseReader): LocationFields = LocationFields.invoke(reader)
}
