/*
 * Builds a GraphQL input object with optional start and end strings.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DatesInput(
  val start: Input<String> = Input.absent(),
  val end: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (start.defined) {
      writer.writeString("start", start.value)
    }
    if (end.defined) {
      writer.writeString("end", end.value)
    }
  }
}
