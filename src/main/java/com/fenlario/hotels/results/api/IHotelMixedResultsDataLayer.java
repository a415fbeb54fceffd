package com.fenlario.hotels.results.api;

import android.os.Bundle;

import com.fenlario.api.ILatLong;
import com.fenlario.common.api.IGuaranteedHotelUpdateListener;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.transfer.DiscountCodeDTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the mixed results search state and filter model. It notifies four observer kinds: API,
 * solution, filter and POI. Each kind has its own add and remove pair, and listeners of one kind
 * get no notifications meant for another.
 */
public interface IHotelMixedResultsDataLayer
{
	/**
	 * The modes match the isDefaultSearch, isDeeplinkSearch, isDynamicMapSearch and isUggMapSearch
	 * queries declared below.
	 */
	enum SearchMode {
		DEFAULT_SEARCH, DEEPLINK_SEARCH, DYNAMIC_SEARCH, UGG_SEARCH
	}

	/**
	 * Both deal indexes must stay below ANL_DEAL_COUNT. Index 2 is within range but has no named
	 * constant here.
	 */
	static final int ANL_DEAL_COUNT = 3;
	static final int ANL_FREEBIE_DEAL_INDEX = 0;
	static final int ANL_NIGHTFALL_DEAL_INDEX = 1;

	// Required to provide information about the current state of the object in order to know what needs to be saved.
	void save(Bundle saveBundle);

	// Required to reset data object
	void resetDataStatus();

	// Required to provide application specific resources for this component to perform its assigned tasks.
	boolean initData(Bundle initBundle);

	// Required to modify search model
	boolean modifySearchModel(Bundle initBundle);

	// Required to restore the data set
	void restoreResultsData();

	// Provides access to the generic API timeout/error handler.
	ResultError getGenericError(Exception e);

	// Provides access to the not found error handler.
	ResultError getSearchNotFoundError();

	// Provides access to the sold out error handler.
	ResultError getSoldOutError();

	// Provides access to the deal status.
	SearchResultModel.DealStatus getDealStatus();

	// Provides an error handler
	ResultError handleError(final ResultError result, final HotelSolution hotelSolution);

	// Requests the discount code
	void requestDiscountCode(IDiscountCodeObserver observer);

	/**
	 * Takes only a center point. requestUggV2Search is the variant that also takes a boundary.
	 */
	void requestDynamicSearch(final ILatLong searchCenter);

	/**
	 * Unlike requestDynamicSearch, the caller passes the observer to notify directly.
	 */
	void requestModifySearch(final IHotelMixedResultsApiObserver observer);

    void requestGuaranteedHotels(HotelSolution hotelSolution, IGuaranteedHotelUpdateListener callback);

	/**
	 * Takes two callbacks of different types, one for guaranteed hotel updates and one for one tap
	 * booking.
	 */
	void requestHotelDetails(HotelSolution hotelSolution, IGuaranteedHotelUpdateListener guaranteedHotelCallback, IResultsOneTapBookListener oneTapBookCallback);

	void requestCurrentSearchData(final IHotelMixedResultsApiObserver observer);

    // Kick off the UGG search
    void requestUggV2Search(ILatLong mapCenter, List<ILatLong> searchBoundary);

    // Returns whether the data object exists
	boolean hasData();

	// Checks if the app is busy with an API call
	boolean isBusy();

	// Apply filter on mixed results list
	void updateMixedFilter(final List<HotelSolution> solutions, final FilterModel filterModel);

	// This is called when an external object wants to register to be observed for API call updates (search results, api error, request started, error).
	void addApiObserver(IHotelMixedResultsApiObserver apiObserver);

	// This is called when an external object wants to unregister from being observed for API call updates
	void removeApiObserver(IHotelMixedResultsApiObserver apiObserver);

	// Returns whether or not this search was a current location search
	boolean isCurrentLocationSearch();

	// Returns whether or not this search was a default search
	boolean isDefaultSearch();

	// Returns whether or not this search was a deeplink search
	boolean isDeeplinkSearch();

	// Returns whether or not this search was a dynamic map search
	boolean isDynamicMapSearch();

    // Returns whether or not this search was a UGG map search
    boolean isUggMapSearch();

	// Returns the list of sorted mixed solutions to be displayed on the SRP.
	List<HotelSolution> getMixedList();

	// Returns the list of sorted retail solutions to be displayed on the SRP.
	List<HotelSolution> getMixedRetailList();

	// Returns the current filter model being applied in the results view.
	FilterModel getMixedFilterModel();

	/**
	 * Takes the model to copy explicitly, so any filter model can be copied, not just the current
	 * one.
	 */
	FilterModel copyMixedFilterModel(FilterModel filterModel);

	// Returns the filtered mixed list based on the current filter model.
	List<HotelSolution> getFilteredMixedList();

	// Returns the filtered mixed list without filter on neighborhood.
    List<HotelSolution> getFilteredMixedListIgnoredHoodId();

	// Returns the neighborhood list based on the current filter model.
	LinkedHashSet<Object> getFilteredNeighborhoodList();

    // Returns the set of the current selected neighborhood ids.
    Set<Long> getSelectedNeighborHoods();

	// Returns the array of solution type counts
	int[] getSolutionTypeCounts();

    // Returns the array of booleans to determine types of deals found in search results
    boolean[] hasTypesOfDeals();

	// Updates the filter model hood Id list
	void updateFilterModelHoodIdList(Long hoodId, Long parentId);

	// Clear filter model hood Id list
	void resetFilterModelHoodIdList();

	// Returns the amenity map
	Map<String, Amenity> getAmenityMap();

	// Returns the current amenity set of the total mixed results.
	Set<Amenity> getAmenityList();

	// Returns the current ADA amenity set of the total mixed results.
	Set<Amenity> getAdaAmenityList();

	boolean hasAtleastOneAmAzSafety();

	Set<HotelSolution.SolutionType> getMixedSolutionSet();

	Set<HotelSolution.SolutionType> getRetailSolutionSet();

	Set<HotelSolution.SolutionType> getOpaqueSolutionSet();

	float[] getPricingInfoForSolutions();

	void activityResultDisambiguation();

	// Determines whether there are any solutions with valid bed types to include in the Bed Selection filter options.
	int getBedTypesCount();

    // Resets the filter model
    void resetFilterModel();

    /**
     * Holds a second filter model apart from the one returned by getMixedFilterModel.
     * clearCachedFilterModels is declared for clearing cached models.
     */
    void cacheTempMixedFilterModel(FilterModel tempMixedFilterModel);

    FilterModel getCachedTempMixedFilterModel();

    void clearCachedFilterModels();

	// Returns the cached copy of search model data object
	HotelSearchModelDataObject getHotelSearchModelDataObject();

	// Returns the current sort option selected
	HotelSolutionComparator.HotelViewSortOptions getSortOption();

    // Returns the sort order
    SearchResultModel.SortOrder getSortOrder();

	// Returns the cache of neighborhood
	Map<Long, Neighborhood> getNeighborhoodMap();

    // Returns the map of neighborhood tags
    Map<Long, TagInfo> getNeighborhoodTagMap();

    // Returns whether or not the search is using Post Midnight Booking logic for Buy Window restrictions
    boolean isPostMidnightBooking();

    // Returns the discount code
    String getDiscountCode();

    // Removes the discount code
    void deleteDiscountCode();

	// Requests the customer profile
	void getCustomerProfileData();

	/**
	 * Takes a primitive long, unlike the Long ids used by updateFilterModelHoodIdList, so a null
	 * id cannot be passed.
	 */
	Bundle getRetailHotelThumbnailsForNeighborhood(long neighborHoodId);

	// Sets the current sort option
	void setSortOptions(HotelSolutionComparator.HotelViewSortOptions sortOption);

	// Notify observers that API call has failed, UI not updated
	void broadcastApiError(ResultError result);

	// Notify observers that API call processing ended
	void broadcastApiCallProcessingEnded();

	/**
	 * The parameter type matches rawMixedData in dataUpdateMixed on IHotelMixedResultsApiObserver.
	 */
	void broadcastApiUpdateMixedResults(HotelSearchModelDataObject hotelSearchModel);

	void broadcastRequestStarted();

	void broadcastApiCancelled();

	/**
	 * Same parameters as receivedDisambiguationResults on IHotelMixedResultsApiObserver.
	 */
	void broadcastDisambiguationResults(List<String> disambiguationNames, HotelSearchModelDataObject currentRawSearchModel);

    // This is called when an external object wants to register to be observed for solution ui updates
	void addSolutionObserver(IHotelMixedResultsSolutionObserver solutionObserver);

    // This is called when an external object wants to unregister from being observed for solution ui updates
	void removeSolutionObserver(IHotelMixedResultsSolutionObserver solutionObserver);

    // This is called to notify different views when the hotel solution has been updated.
	void broadcastSolutionUpdate(HotelSolution hotelSolution, boolean forceHotelSolutionUpdate, int updateType);

	// This is called when an external object wants to register to be observed for filter model updates
	void addFilterObserver(IHotelMixedResultsFilterObserver filterObserver);

    // This is called when an external object wants to unregister from being observed for filter model updates
	void removeFilterObserver(IHotelMixedResultsFilterObserver filterObserver);

	// Notify subscribed objects that the filter has changed
	void broadcastFilterUpdate();

	// Called when the chosen bed type is no longer available
	void bedChoiceGone(HotelSolution hotelSolution);

	void priceChanged(HotelSolution hotelSolution);

    /**
     * The guaranteed hotel list arrives as a Serializable. Callers must cast it to the type they
     * expect.
     */
    void onGuaranteedHotelListReceived(HotelSolution hotelSolution, Serializable guaranteedHotels);

    void removeDealOfDayFromSolutionsList(HotelSolution hotelSolution);

	// Called when hotel chain logos are received
	void onHotelChainLogosReceived(HotelSolution hotelSolution, final List<String> chainCodesList);

	// Check if user has a valid credit card and traveler for one tap book
	boolean userHasValidSavedCardAndTravelerForOneTapBook();

	boolean isUserLoggedIn();

	/**
	 * Declared with the concrete HashMap type, so implementations and callers cannot use another
	 * Map type.
	 */
	HashMap<String, GaiaFeature> getPoiTagsMap();

	void setPoiTagsMap(HashMap<String, GaiaFeature> poiTagsMap);

	void setSelectedPoiTagList(List<GaiaFeature> tagList);

	List<GaiaFeature> getSelectedPoiTagList();

	void clearAllPoiTagList();

	void clearAllSelectedPoiTagList();

	/**
	 * Despite the parameter name, this registers a POI observer, not an API observer.
	 */
	void addPoiObserver(IHotelMixedResultsPoiObserver apiObserver);

	void removePoiObserver(IHotelMixedResultsPoiObserver apiObserver);

	// Called when a loading dialog is cancelled.
	void onLoadingDialogCancelled();

	void onDestroy();

	void dismissDiscountCode(DiscountCodeDTO dto);
}
