package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class SortFields(
    override val rawValue: String
) : EnumValue {
    /**
     * Average price per night
     */
    AVERAGE_PRICE_PER_NIGHT("AVERAGE_PRICE_PER_NIGHT"),
    /**
     * Percentage savings
     */
    PERCENTAGE_SAVINGS("PERCENTAGE_SAVINGS"),
    /**
     * Raw purchase likelihood
     */
    RAW_PURCHASE_LIKELIHOOD("RAW_PURCHASE_LIKELIHOOD"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
      /**
       * Exact, case-sensitive match on rawValue, so "average_price_per_night" returns UNKNOWN__;
       * never returns null.
       */
      fun safeValueOf(rawValue: String): SortFields = values().find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
