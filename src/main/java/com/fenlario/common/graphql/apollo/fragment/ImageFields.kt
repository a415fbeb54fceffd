/*
 * Holds the image fragment's fields and converts them to and from Apollo responses. The invoke
 * operator reads each field from a ResponseReader, and marshaller writes them back. Both use the
 * same RESPONSE_FIELDS entries by index, so the fields stay in the same order in both directions.
 */
package com.fenlario.common.graphql.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ImageFields(
    val __typename: String = "Image",
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val width: String?,
    val height: String?,
    val name: String?
) {
    /**
     * Writes in the order of RESPONSE_FIELDS; adding a field means adding it to the array and at
     * the same index here and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], thumbnailUrl)
        writer.writeString(RESPONSE_FIELDS[2], imageUrl)
        writer.writeString(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], height)
        writer.writeString(RESPONSE_FIELDS[5], name)
    }

    companion object {
        /**
         * The fourth argument marks a field as optional: only __typename is declared required, and
         * all the image fields may be null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
            ResponseField.forString("imageUrl", "imageUrl", null, true, null),
            ResponseField.forString("width", "width", null, true, null),
            ResponseField.forString("height", "height", null, true, null),
            ResponseField.forString("name", "name", null, true, null)
        )

        /**
         * The query text for this fragment; its field list matches RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = """
        fragment imageFields on Image {
          __typename
          thumbnailUrl
          imageUrl
          width
          height
          name
        }
      """.trimIndent()

        /**
         * Wraps invoke as a ResponseFieldMapper for Apollo's parsing API.
         */
        fun Mapper(): ResponseFieldMapper<ImageFields> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        /**
         * The !! on __typename throws if the response leaves it null, so the default of "Image" is
         * never used here and the value always comes from the reader.
         */
        operator fun invoke(
            reader: ResponseReader
        ): ImageFields = ImageFields(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            thumbnailUrl = reader.readString(RESPONSE_FIELDS[1]),
            imageUrl = reader.readString(RESPONSE_FIELDS[2]),
            width = reader.readString(RESPONSE_FIELDS[3]),
            height = reader.readString(RESPONSE_FIELDS[4]),
            name = reader.readString(RESPONSE_FIELDS[5])
        )
    }
}
