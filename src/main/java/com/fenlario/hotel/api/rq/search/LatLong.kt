/*
 * Immutable pair of latitude and longitude, both held as Float.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class LatLong(
        val latitude: Float,
        val longitude: Float
)
