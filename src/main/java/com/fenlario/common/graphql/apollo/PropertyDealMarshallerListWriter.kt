/*
 * Writes each property image of a list as one object through that image's own marshaller, in list
 * order.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object PropertyDealMarshallerListWriter : Lambda<Unit>(2), (List<PropertyDealsQuery.PropertyImage?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<PropertyDealsQuery.PropertyImage?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items; a null image still reaches writeObject as null.
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
