/*
 * Function object that refreshes the free-breakfast filter by passing mFreeBreakfast to
 * updateDynamicFilters.
 */
package com.fenlario.hotel.results.view

internal class UpdateFreeBreakfastAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.updateDynamicFilters(exposedFiltersView.mFreeBreakfast)
    }

}
