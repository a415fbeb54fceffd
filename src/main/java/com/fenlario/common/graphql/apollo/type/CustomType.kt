/*
 * Maps the GraphQL ID scalar to a Kotlin String for Apollo's scalar type handling.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
    override fun typeName() = "ID"

    override fun className() = "kotlin.String"
  };

  abstract override fun typeName(): String

  abstract override fun className(): String
}
