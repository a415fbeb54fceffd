package com.fenlario.common.trips.view

/**
 * Two trip list pages, each carrying a display label string.
 */
enum class TripTab(val tab: String) {
    UPCOMING("Upcoming trips"),
    PAST("Past trips")
}
