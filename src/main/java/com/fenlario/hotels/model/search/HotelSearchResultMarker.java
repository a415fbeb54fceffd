/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenlario.hotels.model.search;

public final class HotelSearchResultMarker {
}
