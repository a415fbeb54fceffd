/*
 * Enum for the GraphQL sort direction; any raw value not listed maps to UNKNOWN__.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class SortOrder(
    override val rawValue: String
) : EnumValue {
    /**
     * Ascending
     */
    ASCENDING("ASCENDING"),
    /**
     * Descending
     */
    DESCENDING("DESCENDING"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
      /**
       * Matching is exact and case-sensitive, so "ascending" yields UNKNOWN__.
       */
      fun safeValueOf(rawValue: String): SortOrder = values().find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
