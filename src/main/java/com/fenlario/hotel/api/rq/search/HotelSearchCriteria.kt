/*
 * Search criteria: guest count and location are required, and the dates, deal, source, rating,
 * price and neighbourhood values are optional, with nulls left out of the JSON.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class HotelSearchCriteria (
        var guestCount : GuestCount,
        var location: HotelSearchLocation,
        var startAndEndDate: StartEndDate?,
        var dealHash : String?,
        val sourceId: String?,
        var starRating: Float?,
        var displayPrice: Float?,
        val hoodId: Int?
)
