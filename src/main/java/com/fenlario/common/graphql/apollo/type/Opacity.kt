/*
 * Lists the GraphQL Opacity enum values, with UNKNOWN__ as a fallback.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class Opacity(override val rawValue: String) : EnumValue {
  OPAQUE("OPAQUE"),

  RETAIL("RETAIL"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A linear scan over rawValue. Any unmatched string returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Opacity {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
