/*
 * Writes a nullable list of city images into an Apollo response list, one object per element.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseWriter

object CityImagesWriter: (List<PropertyDealsQuery.CityImage?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
      value: List<PropertyDealsQuery.CityImage?>?,
      listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items at all, and a null element passes a null marshaller through
        // for that slot.
        value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
