/*
 * Function object that refreshes the pet-friendly filter by passing mPetFriendly to
 * updateDynamicFilters.
 */
package com.fenlario.hotel.results.view

internal class UpdatePetFriendlyAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mPetFriendly)
    }

}
