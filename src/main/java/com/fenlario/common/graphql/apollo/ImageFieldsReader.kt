/*
 * Wraps the ImageFields reader factory as a plain ResponseReader-to-ImageFields function, so it
 * can be passed wherever such a lambda is expected.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import com.fenlario.common.graphql.apollo.fragment.ImageFields

object ImageFieldsReader: (ResponseReader) -> ImageFields {
    override fun invoke(
      reader: ResponseReader
    ): ImageFields {
        return ImageFields(reader)
    }
}
