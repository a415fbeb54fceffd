/*
 * Function object that refreshes the health-and-safety filter by passing mHealthSafety to
 * updateDynamicFilters.
 */
package com.fenlario.hotel.results.view

internal class UpdateHealthSafetyAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mHealthSafety)
    }

}
