/*
 * Reads one list item as a PropertyImage: readObject opens the item's nested object and parses it
 * with PropertyDealPropertyImageReader, so the returned image is nullable.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealPropertyImagesReader : Lambda<PropertyDealsQuery.PropertyImage?>(1), (ResponseReader.ListItemReader) -> PropertyDealsQuery.PropertyImage? {
    override fun invoke(reader: ResponseReader.ListItemReader): PropertyDealsQuery.PropertyImage? {
        return reader.readObject(PropertyDealPropertyImageReader)
    }
}
