package com.fenlario.hotel.results.presenter

import com.fenlario.common.api.response.details.Amenity
import com.fenlario.hotel.api.response.details.HotelSolution

interface IHotelExposedFilterPresenter {
    /**
     * retrieves a filtered mixed list of solutions
     */
    fun getFilteredMixedList(): List<HotelSolution>

    /**
     * retrieves a raw mixed list of solutions
     */
    fun getMixedList(): List<HotelSolution>

    /**
     * a filter flag changed
     */
    fun onFilterChanged(isUpdate: Boolean = false, callback: () -> Unit)

    /**
     * when the user clicks on the More Options button
     */
    fun onMoreFilters()

    /**
     * when the user clicks on the popup star rating
     */
    fun onPopupStarRating()

    fun updateFilters(): Boolean
    /**
     * Returns a nullable Amenity, so callers must handle a name with no match.
     */
    fun getAmenity(name: String) : Amenity?
}
