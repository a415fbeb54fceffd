/*
 * Reads one PropertyImage from a ResponseReader via PropertyImage.invoke;
 * PropertyDealPropertyImagesReader supplies this object to readObject for each image in a list.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PropertyDealPropertyImageReader : Lambda<PropertyDealsQuery.PropertyImage>(1), (ResponseReader) -> PropertyDealsQuery.PropertyImage {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.PropertyImage {
        return PropertyDealsQuery.PropertyImage.invoke(reader)
    }
}
