/*
 * Reads one CityImage from a ResponseReader via CityImage.invoke; PropertyDealCityImagesReader
 * supplies this object to readObject when walking a list of images.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealCityImageReader : Lambda<PropertyDealsQuery.CityImage>(1), (ResponseReader) -> PropertyDealsQuery.CityImage {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.CityImage  = PropertyDealsQuery.CityImage.invoke(reader)
}
