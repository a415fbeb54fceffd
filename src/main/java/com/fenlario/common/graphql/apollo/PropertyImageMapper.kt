/*
 * Gives Apollo a ResponseFieldMapper for a property image, building it by handing the response
 * reader to PropertyImage.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertyImageMapper : ResponseFieldMapper<PropertyDealsQuery.PropertyImage> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.PropertyImage {
        return PropertyDealsQuery.PropertyImage(responseReader)
    }
}
