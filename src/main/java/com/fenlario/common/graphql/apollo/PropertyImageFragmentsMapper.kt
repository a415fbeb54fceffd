/*
 * Gives Apollo a ResponseFieldMapper for the property image fragments, building them by handing
 * the response reader to the Fragments type.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertyImageFragmentsMapper : ResponseFieldMapper<PropertyDealsQuery.PropertyImage.Fragments> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.PropertyImage.Fragments {
        return PropertyDealsQuery.PropertyImage.Fragments(responseReader)
    }
}
