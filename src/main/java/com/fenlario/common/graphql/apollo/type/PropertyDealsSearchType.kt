package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class PropertyDealsSearchType(
    override val rawValue: String
) : EnumValue {
    /**
     * Deals search type for single location
     */
    SINGLE("SINGLE"),
    /**
     * Deals search type for near by location
     */
    NEAR_BY("NEAR_BY"),
    /**
     * Deals search type for multi location
     */
    MULTI("MULTI"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
      /**
       * Matching is exact and case-sensitive; any unmatched raw value maps to UNKNOWN__ instead of
       * throwing like valueOf.
       */
      fun safeValueOf(rawValue: String): PropertyDealsSearchType = values().find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
