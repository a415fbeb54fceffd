/*
 * Exposes CityImage parsing as a ResponseFieldMapper, where map hands the reader to
 * PropertyDealsQuery.CityImage.invoke and returns the object it produces unchanged.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CityImageMapper : ResponseFieldMapper<PropertyDealsQuery.CityImage> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.CityImage {
        return PropertyDealsQuery.CityImage.invoke(responseReader)
    }
}
