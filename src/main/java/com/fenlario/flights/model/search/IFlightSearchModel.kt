package com.fenlario.flights.model.search

import java.util.Date

/**
 * Defines the default model used when performing a flight search. On initialization, it should already be populated
 * with default values for things such as the start date of the search (at least for one way).
 */
interface IFlightSearchModel {
    companion object {
        /**
         * A new Date of the current instant on each read, so each model starts on the day it is
         * made and holds its own Date.
         */
        val DEFAULT_DATE: Date
            get() = Date()
        const val DEFAULT_NUM_ADULTS = 1
    }

    var numAdults: Int
    var isOneWay: Boolean
    var startDate: Date
    var endDate: Date?
    var originLocation: String?
    var originAirportCode: String?
    var originCountryCode: String?
    var destinationLocation: String?
    var destinationAirportCode: String?
    var destinationCountryCode: String?
}
