/*
 * Adapts PropertyDealsQuery.CityImage.Fragments parsing to the ResponseFieldMapper interface: map
 * passes its reader unchanged to the Fragments invoke function and returns what that builds.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CityImageFragmentsMapper : ResponseFieldMapper<PropertyDealsQuery.CityImage.Fragments> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.CityImage.Fragments {
        return PropertyDealsQuery.CityImage.Fragments.invoke(responseReader)
    }
}
