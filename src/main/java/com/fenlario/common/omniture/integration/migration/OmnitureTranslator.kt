/*
 * Maps legacy numeric eVar and prop slots and event strings to dotted context-variable names. Each
 * function is a standalone lookup with no shared state. When no mapping exists, each returns its
 * own UNKNOWN_ constant, so a caller can spot an unmapped input by comparing the result against
 * the constant for that kind.
 */
package com.fenlario.common.omniture.integration.migration

/**
 * Returned for any unlisted eVar number. Each kind has its own sentinel, so a caller can tell
 * which table had no entry.
 */
const val UNKNOWN_EVAR = "unknown.evar.mapping"

const val UNKNOWN_PROP = "unknown.prop.mapping"

const val UNKNOWN_EVENT = "unknown.event.mapping"

/**
 * Only the listed slots translate. Gaps such as 3 or 6, and anything outside 1..172, fall through
 * to UNKNOWN_EVAR; for example, 62 gives "variablecontent.details" but 87 gives the sentinel.
 */
fun translateEvarToContextVariable(evar: Int): String {
    return when(evar) {
        1 -> "versiontest.hwvt"
        2 -> "reservation.paymenttype"
        4 -> "error.errorcodes"
        5 -> "search.carfiltersortstate"
        7 -> "error.errortype"
        9 -> "page.ommodule"
        12 -> "linktracking"
        15 -> "marketing.discountcode"
        18 -> "error.errordescription"
        19 -> "search.numhotelresultssummary"
        22 -> "user.clientid"
        // Prop 12 maps to this same name, so an eVar and a prop can feed one context variable.
        24 -> "user.logintype"
        27 -> "search.daystoarrival"
        30 -> "search.searchdestinationtyped"
        34 -> "search.searchinputmethod"
        39 -> "page.currencycode"
        40 -> "search.hotelfiltersortstate"
        41 -> "result.hotelresultrank"
        45 -> "search.numroomsadultchildren"
        47 -> "search.carsearchdestinationtype"
        48 -> "user.customerid"
        50 -> "search.searchdestinationresolved"
        52 -> "search.tripduration"
        56 -> "page.carresultrank"
        58 -> "page.cartypeselected"
        59 -> "rentalagency.agencyname"
        60 -> "variablecontent.home"
        61 -> "variablecontent.results"
        62 -> "variablecontent.details"
        63 -> "variablecontent.billing"
        64 -> "result.hotelcompset"
        65 -> "result.hoteldetails"
        69 -> "result.hotelamenities"
        70 -> "result.swipetorevealshown"
        71 -> "product.resultrank"
        72 -> "product.displayprice"
        73 -> "product.displaysavings"
        74 -> "product.hotelcompset"
        75 -> "product.bedchoice"
        76 -> "product.topdeal"
        77 -> "product.numberofreviews"
        78 -> "product.egrRating"
        79 -> "product.amenitiesonResult"
        80 -> "search.timerExists"
        81 -> "product.dealtime"
        82 -> "product.productdisplaytype"
        83 -> "product.verticaltype"
        84 -> "cancel.success"
        85 -> "error.info.code"
        86 -> "error.info.desc"
        167-> "search.mapstatus"
        168-> "search.hoodid"
        169-> "map.tracking"
        170-> "search.neighborhoodunselected"
        171-> "search.zoomlevel"
        172-> "search.hoodname"
        else -> UNKNOWN_EVAR
    }
}

/**
 * Only props 6, 10 and 12 are mapped; every other number yields UNKNOWN_PROP.
 */
fun translatePropToContextVariable(prop: Int): String {
    return when(prop) {
        6-> "polygondraw.hoodnumber"
        10 -> "user.loggedinstatus"
        12 -> "user.logintype"
        else -> UNKNOWN_PROP
    }
}

/**
 * Matching is exact and case-sensitive on the whole string, so "hotelSearch,Quote" matches only as
 * that full text and not part by part. "event5" is renamed to "error", and the other known events
 * come back unchanged.
 */
fun translateEventToContextVariable(event: String): String {
    return when(event) {
        "event5" -> "error"
        "hotelSearch,Quote" -> "hotelSearch,Quote"
        "swipetorevealshown" -> "swipetorevealshown"
        "swipetoreveal" -> "swipetoreveal"
        "ProdView,HotelResultView" -> "ProdView,HotelResultView"
        else -> UNKNOWN_EVENT
    }
}
