/*
 * Gives Apollo a ResponseFieldMapper for the start and end date object, building it by handing the
 * response reader to StartAndEndDate.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StartAndEndDateMapper : ResponseFieldMapper<PropertyDealsQuery.StartAndEndDate> {
    override fun map(responseReader: ResponseReader): PropertyDealsQuery.StartAndEndDate {
        return PropertyDealsQuery.StartAndEndDate(responseReader)
    }
}
