/*
 * Function object that calls showPriceSort on the filters view when invoked.
 */
package com.fenlario.hotel.results.view

internal class ShowPriceSortAction(private val exposedFiltersView: ExposedFiltersView) : () -> Unit {

    override fun invoke() {
        exposedFiltersView.showPriceSort()
    }

}
