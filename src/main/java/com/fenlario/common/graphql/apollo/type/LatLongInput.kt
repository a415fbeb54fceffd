/*
 * Builds a GraphQL input object with optional latitude and longitude doubles.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LatLongInput(
  val latitude: Input<Double> = Input.absent(),
  val longitude: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (latitude.defined) {
      writer.writeDouble("latitude", latitude.value)
    }
    if (longitude.defined) {
      writer.writeDouble("longitude", longitude.value)
    }
  }
}
