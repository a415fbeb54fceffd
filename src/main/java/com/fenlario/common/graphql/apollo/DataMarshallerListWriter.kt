/*
 * Writes a list of property deals into a ResponseWriter list, emitting each deal as one object
 * through that deal's own marshaller, in list order.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object DataMarshallerListWriter : Lambda<Unit>(2), (List<PropertyDealsQuery.PropertyDeal?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(list: List<PropertyDealsQuery.PropertyDeal?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            // A null list writes no items; a null element still reaches writeObject as null.
            if (list != null) {
                list.forEach { listItem ->
                    listItemWriter.writeObject(listItem?.marshaller())
                }
            }
        }
    }
