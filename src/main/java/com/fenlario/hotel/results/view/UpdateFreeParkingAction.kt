/*
 * Function object that refreshes the free-parking filter by passing mFreeParking to
 * updateDynamicFilters.
 */
package com.fenlario.hotel.results.view

internal class UpdateFreeParkingAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mFreeParking)
    }

}
