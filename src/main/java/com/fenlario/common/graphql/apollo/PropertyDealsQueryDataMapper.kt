/*
 * Gives Apollo a ResponseFieldMapper that builds the query's Data result by handing the response
 * reader to PropertyDealsQuery.Data.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertyDealsQueryDataMapper : ResponseFieldMapper<PropertyDealsQuery.Data> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.Data {
        return PropertyDealsQuery.Data(responseReader)
    }
}
