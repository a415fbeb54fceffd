/*
 * Lists the car search kinds, each paired with an identical string.
 */
package com.fenlario.cars.model.search

enum class AllCarSearchTypes(val searchType: String) {
    CITY("CITY"),
    AIRPORT("AIRPORT"),
    ONE_WAY("ONE_WAY"),
    CURRENT_LOCATION("CURRENT_LOCATION")
}
