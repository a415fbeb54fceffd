/*
 * Builds a GraphQL location input from two optional strings and an optional nested LatLongInput.
 * Each field is written only when it is defined.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LocationInput(
  val destinationLocation: Input<String> = Input.absent(),
  val analyticsLocation: Input<String> = Input.absent(),
  val destinationGeoPoint: Input<LatLongInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (destinationLocation.defined) {
      writer.writeString("destinationLocation", destinationLocation.value)
    }
    if (analyticsLocation.defined) {
      writer.writeString("analyticsLocation", analyticsLocation.value)
    }
    if (destinationGeoPoint.defined) {
      // The nested point is written through its own marshaller. If it was defined as null,
      // writeObject receives null instead of a marshaller.
      writer.writeObject("destinationGeoPoint", destinationGeoPoint.value?.marshaller())
    }
  }
}
