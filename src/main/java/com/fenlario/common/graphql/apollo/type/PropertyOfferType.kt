package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class PropertyOfferType(
    override val rawValue: String
) : EnumValue {
    /**
     * Property deal offer
     */
    PROPERTYDEALOFFER("PropertyDealOffer"),
    /**
     * Property shopping offer
     */
    PROPERTYSHOPPINGOFFER("PropertyShoppingOffer"),
    /**
     * Property details offer
     */
    PROPERTYDETAILSOFFER("PropertyDetailsOffer"),
    /**
     * Inventory watch offer
     */
    INVENTORYWATCHOFFER("InventoryWatchOffer"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
      /**
       * Matches rawValue, not the constant name: "PropertyDealOffer" gives PROPERTYDEALOFFER,
       * while "PROPERTYDEALOFFER" falls through to UNKNOWN__.
       */
      fun safeValueOf(rawValue: String): PropertyOfferType = values().find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
