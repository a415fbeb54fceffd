/*
 * Reads one list item as a CityImage: readObject opens the item's nested object and parses it with
 * PropertyDealCityImageReader, returning a nullable result.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealCityImagesReader : Lambda<PropertyDealsQuery.CityImage?>(1), (ResponseReader.ListItemReader) -> PropertyDealsQuery.CityImage? {
    override fun invoke(reader: ResponseReader.ListItemReader): PropertyDealsQuery.CityImage? = reader.readObject(PropertyDealCityImageReader)
}
