/*
 * Implements ResponseFieldMapper for PropertyDealsQuery.Data: map delegates the reader to
 * Data.invoke and returns the parsed object without further changes.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<PropertyDealsQuery.Data> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.Data {
        return PropertyDealsQuery.Data.invoke(responseReader)
    }
}
