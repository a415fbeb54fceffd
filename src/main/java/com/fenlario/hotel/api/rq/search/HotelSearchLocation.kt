/*
 * Names a search location either by text and partner hotel id or by a coordinate list; each
 * constructor sets the other fields to null, which NON_NULL omits from the JSON.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class HotelSearchLocation(
        var destinationLocation: String?,
        val destinationCoordinates: List<LatLong>?,
        var partnerHotelId: Int?
) {

    constructor(destinationLocation: String?, partnerHotelId: Int? = null): this(destinationLocation, null, partnerHotelId)
    constructor(destinationCoordinates: List<LatLong>) : this(null, destinationCoordinates, null)


}
