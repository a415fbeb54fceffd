/*
 * Writes the query's variables into the request: input is written as a nested object and count as
 * an int every time, then each optional destination flag.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PropertyDealsQueryVariablesMarshaller(
  private val query: PropertyDealsQuery
) : InputFieldMarshaller {
    override fun marshal(
      writer: InputFieldWriter
    ) {
        writer.writeObject("input", query.input.marshaller())
        writer.writeInt("count", query.count)
        // A flag is written only when it is marked defined, so an undefined flag is left out of
        // the variables, while a defined flag holding null is written as an explicit null.
        if (query.multiDestination.defined) {
            writer.writeBoolean("multiDestination", query.multiDestination.value as Boolean?)
        }
        if (query.singleDestination.defined) {
            writer.writeBoolean("singleDestination", query.singleDestination.value as Boolean?)
        }
        if (query.nearbyDestination.defined) {
            writer.writeBoolean("nearbyDestination", query.nearbyDestination.value as Boolean?)
        }
    }
}
