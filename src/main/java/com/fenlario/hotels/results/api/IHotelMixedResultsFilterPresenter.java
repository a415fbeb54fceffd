/*
 * Presenter contract for the hotel results filter screen. initPresenter binds a view and a
 * navigation controller. The lifecycle calls resume, onPause, destroy and onBackPressed follow the
 * host. The other methods take user input for sort, star and guest rating, price bounds,
 * amenities, neighborhoods, rate type and hotel name.
 */
package com.fenlario.hotels.results.api;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotels.comparator.HotelSolutionComparator;

public interface IHotelMixedResultsFilterPresenter {

	void initPresenter(IHotelMixedResultsFilterView view, IHotelMixedResultsNavController navController);

	void destroy();

	void resume(boolean checkNetwork);

	void onPause();

	void onBackPressed();

    void onSanitationAmenityToggleChanged(boolean isChecked);

	void starRatingClicked(float rating);

	void sortOptionClicked(HotelSolutionComparator.HotelViewSortOptions sortOptions);

	void priceFilterMinChanged(int minCeil);

	void priceFilterMaxChanged(int maxCeil);

	void amenitySelected(Amenity amenity, boolean isSelected);

	void onNeighborhoodFilterItemClicked(int groupPosition, int childPosition, long id, boolean isChecked);

	void expediaGuestRatingClicked(float rating);

	void resetFilterText();

	/**
	 * Receives one of ALL, HOT_RATE or RETAIL.
	 */
	void rateTypeFilterClicked(HotelRateType rateType);

	void hotelNameFilterClicked();

	void saveButtonClicked();

	float getMinExpediaGuestRating();

	boolean showSanitationAmenity();

	void presetPriceFilter();
}
