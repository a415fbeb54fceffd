/*
 * Handles the exposed hotel filters by sorting and filtering the data layer's mixed hotel list,
 * then handing the filtered result back to the data layer. onFilterChanged keeps the caller's
 * callback in mFilterAction only while it runs. An updateFilters call made in that window invokes
 * the callback. At any other time, updateFilters shows the filter view with the current filter
 * model.
 */
package com.fenlario.hotel.results.presenter

import com.fenlario.common.api.response.details.Amenity
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.view.IExposedFiltersView
import com.fenlario.hotels.comparator.HotelSolutionComparator
import com.fenlario.hotels.dataengine.HotelDataProcessor
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import java.util.Collections

class HotelExposedFilterPresenter(
        private val controller: IHotelMixedResultsNavController,
        private val view: IExposedFiltersView,
        private val resultsView: IHotelMixedResultsView,
        private val dataLayer: IHotelMixedResultsDataLayer) : IHotelExposedFilterPresenter {

    /**
     * Non-null only during onFilterChanged; read by updateFilters.
     */
    private var mFilterAction: (() -> Unit)? = null

    override fun onPopupStarRating() {
    }

    /**
     * Matches the amenity name ignoring case and returns the first match, or null when the list is
     * null or has no match.
     */
    override fun getAmenity(name: String): Amenity? {
        return dataLayer.amenityList?.firstOrNull {
            it.name.equals(name, true)
        }
    }

    override fun onFilterChanged(sort: Boolean, filterAction: () -> Unit) {
        mFilterAction = filterAction
        if (sort) {
            try {
                // Sorts mixedList in place by the current sort option; if the comparator raises
                // IllegalArgumentException it is logged and filtering still runs on the list as it
                // stands.
                Collections.sort(dataLayer.mixedList,
                        HotelSolutionComparator(dataLayer.mixedFilterModel.sortOption, LeanPlumVariables.ENABLE_EXACT_DISTANCE_TO_HOTEL))
            } catch (e: IllegalArgumentException) {
                Logger.e(HotelExposedFilterPresenter::class.java.simpleName, "HotelSolutionComparator Comparison method violates its general contract!" + e.message)
            }
        }
        dataLayer.updateMixedFilter(HotelDataProcessor.filterHotelSolutions(dataLayer.mixedList,
                dataLayer.mixedFilterModel), dataLayer.mixedFilterModel)
        // Cleared so later updateFilters calls fall back to showing the view.
        mFilterAction = null
    }

    override fun updateFilters(): Boolean {
        val action = mFilterAction
        if (action != null) {
            action()
        }
        else {
            view.show(this, dataLayer.mixedFilterModel)
        }
        return view.hasSelectedFilter()
    }

    override fun getFilteredMixedList(): List<HotelSolution> {
        return dataLayer.filteredMixedList
    }

    override fun getMixedList(): List<HotelSolution> {
        return dataLayer.mixedList
    }

    override fun onMoreFilters() {
        controller.launchFilterFragment()
    }
}
