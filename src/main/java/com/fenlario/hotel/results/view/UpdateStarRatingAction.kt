/*
 * Function object that refreshes the star-rating filter by passing mStarRating to
 * updateDynamicFilters.
 */
package com.fenlario.hotel.results.view

internal class UpdateStarRatingAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mStarRating)
    }

}
