/*
 * Reads an ImageFields fragment from a ResponseReader by passing the reader straight to
 * ImageFields.invoke, as a one-argument function object usable wherever a reader function is
 * expected.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import com.fenlario.common.graphql.apollo.fragment.ImageFields
import kotlin.jvm.internal.Lambda

internal object CityImageFragmentsImageFieldsReader : Lambda<ImageFields>(1), (ResponseReader) -> ImageFields {
    override fun invoke(reader: ResponseReader): ImageFields = ImageFields.invoke(reader)
}
