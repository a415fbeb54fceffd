/*
 * Function object that refreshes the guest-rating filter by passing mExpediaGuestRating to
 * updateDynamicFilters; it serves as an onFilterChanged callback.
 */
package com.fenlario.hotel.results.view

internal class UpdateExpediaGuestRatingAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mExpediaGuestRating)
    }

}
