/*
 * Lists the five search type values a hotel search can carry.
 */
package com.fenlario.hotel.api.model.search;

public enum HotelSearchType {
    OPAQUE,
    RETAIL,
    SPLIT,
    ALL,
    HTML
}
