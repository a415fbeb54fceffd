package com.fenlario.hotels.results.api;

import androidx.annotation.NonNull;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.filter.HotelCheckedFilterItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * This is a view specific interface for hotel filter view that contains methods to support all
 * views that are utilized
 */
public interface IHotelMixedResultsFilterView {

    /**
     * On saved.
     *
     * @param originalValue the original value
     */
    void onSaved(float originalValue);

    /**
     * Update view.
     *
     * @param order the order
     * @param id    the id
     */
    void updateView(int order, int id);

    /**
     * Sets the star rating view.
     *
     * @param originalValue the original value
     * @param updateValue   the update value
     */
    void setStarRatingView(int originalValue, int updateValue);

    /**
     * Initialize amenities.
     *
     * @param unAvaliableAmenites   the un avaliable amenites
     * @param selectedUnAvaliableAmenites the unavailable amenities to be selected in the view
     */
    void initializeAmenities(Set<Amenity> unAvaliableAmenites, Set<Amenity> selectedUnAvaliableAmenites);

    /**
     * Update selected amenities.
     *
     * @param selected the selected
     */
    void updateSelectedAmenities(List<Amenity> selected, List<HotelSolution> list, List<HotelSolution> filterList);

    /**
     * Update amenities.
     *
     * @param selected the selected
     */
    void updateSelectedAmenitiesMixed(List<Amenity> selected, List<HotelSolution> list);

    /**
     * Update filter views.
     *
     * @param filteredHotels the filtered hotels
     * @param updatedHotels  the updated hotels
     */
    void updateFilterViews(List<HotelSolution> filteredHotels, List<HotelSolution> updatedHotels);

    /**
     * Update filter views.
     *
     * @param updatedHotels the updated hotels
     */
    void updateFilterViewsMixed(List<HotelSolution> updatedHotels);

    /**
     * Update price filter.
     *
     * @param priceArray the price array
     */
    void updatePriceFilter(int priceArray[]);

    /**
     * Update price filter.
     *
     * @param priceArray the price array
     * @param min        the min flag
     * @param max        the max flag
     */
    void updatePriceFilter(int priceArray[], boolean min, boolean max);

    /**
     * Set the user's guest ratings on the view.
     *
     * @param guestRating    the guest rating
     * @param minGuestRating the minimum guest rating
     */
    void setExpediaGuestRatingView(float guestRating, float minGuestRating);

    /**
     * Sets the hotel rate types displayed to the user.
     *
     * @param allRateTypes the all rate types support
     * @param selectedRateType the selected rate type
     */
    void setHotelRateTypeView(HotelRateType[] allRateTypes, HotelRateType selectedRateType);

    /**
     * Sets the name of the hotel to the view if there was a filter by name that is being cached between navigation.
     */
    void setHotelNameFilterText(String hotelNameFilter);


    /**
     * Sets the sort view selected fragment based on the defaultSortFragmentIndex passed in
     *
     * @param defaultSortFragmentIndex The index of the default sort fragment to be loaded in the view
     */
    void setSortView(int defaultSortFragmentIndex, boolean isFiltered);

    /**
     * Initialize the price filter
     *
     * @param priceArray The list of prices
     * @param selectedMinimumBar The minimum price when this fragment is normally initialized
     * @param selectedMaximumBar The max price when this fragment is normally initialized
     * @param minimumBar The min price to set the seekbar to (usually the previous search model)
     * @param maximumBar The max price to set the seekbar to (usually the previous search model)
     */
    void initPriceFilter(int[] priceArray,
        int selectedMinimumBar,
        int selectedMaximumBar,
        int minimumBar,
        int maximumBar);

    /**
     * Sets the checked state of the sanitation amenity filter toggle
     * @param caseToShow whether the toggle is checked
     */
    void setSanitationAmenityFiterToggleChecked(boolean caseToShow);

    /**
     * Sets up the neighborhood filter.
     *
     * @param neighborhoods the neighborhoods
     * @param currentFilter the current filter items
     */
    void setupNeighborhoodFilter(
            @NonNull List<Pair<String, String>> neighborhoods,
            @NonNull final HashMap<String, List<HotelCheckedFilterItemViewModel>> currentFilter);

    /**
     * Updates the neighborhood filter header for the given number of selected neighborhoods. The
     * count is passed on its own, apart from the selection map given to setupNeighborhoodFilter,
     * so callers must keep the two in step. A count of zero is a valid call, for example after
     * every neighborhood is cleared.
     */
    void updateNeighborhoodFilterHeaderText(int selectedCount);

    /**
     * Resets the neighborhood filter that setupNeighborhoodFilter built. Header text is updated
     * through a separate method, so a caller that resets may also need to call
     * updateNeighborhoodFilterHeaderText with the new count.
     */
    void resetNeighborhoodFilter();
}
