package com.fenlario.flights.model.search

import java.util.Date

/**
 * Defines the default model used when performing a flight search. On initialization, it should already be populated
 * with default values for things such as the start date of the search (at least for one way).
 */
class FlightSearchModel : IFlightSearchModel {
    override var numAdults: Int = IFlightSearchModel.DEFAULT_NUM_ADULTS
    override var isOneWay: Boolean = false
    override var startDate: Date = IFlightSearchModel.DEFAULT_DATE
    override var endDate: Date? = null
    override var originLocation: String? = null
    override var originAirportCode: String? = null
    override var originCountryCode: String? = null
    override var destinationLocation: String? = null
    override var destinationAirportCode: String? = null
    override var destinationCountryCode: String? = null
}
