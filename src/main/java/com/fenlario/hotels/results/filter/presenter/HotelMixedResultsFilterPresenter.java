package com.fenlario.hotels.results.filter.presenter;

import com.google.common.collect.Lists;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.dataengine.HotelDataProcessor;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.filter.HotelCheckedFilterItemViewModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.api.HotelRateType;
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterView;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.filter.di.subcomponent.HotelMixedResultsFilterPresenterSubComponent;
import com.fenlario.hotels.results.filter.fragment.HotelMixedResultsFilterFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;

/**
 * Presenter for the hotel filter screen. It edits a temporary filter model and a filtered hotel
 * list. Changes reach the data layer's list only on save, while onPause and hotelNameFilterClicked
 * only cache the temporary model.
 */
public class HotelMixedResultsFilterPresenter
        implements IHotelMixedResultsApiObserver, IHotelMixedResultsFilterPresenter
{
    public static final String TAG = "HotelFilterPresenter";

    public static final String NEIGHBORHOODS_FILTER_HEADER_KEY = "neighborhoods";
    public static final String NEIGHBORHOODS_FILTER_HEADER_TEXT = "Neighborhoods";
    public static final String ALL_NEIGHBORHOODS_FILTER_ITEM_TEXT = "All neighborhoods";
    /**
     * Produces, for example, "Neighborhoods (2)".
     */
    private static final String NEIGHBORHOOD_HEADER_TITLE_FORMAT = "%s (%d)";

    IHotelMixedResultsDataLayer mDataLayer;
    private IHotelMixedResultsFilterView mIView;
    private IHotelMixedResultsNavController mNavigator;
    /**
     * The working filter model edited by this screen; it is null before resume or a data update
     * and after destroy.
     */
    private FilterModel mTempMixedFilterModel;

    /**
     * The mixed hotel list filtered by the temporary model; it is null before the first filter
     * pass and after destroy.
     */
    private List<HotelSolution> mTempMixedHotelList;
    private HotelSolutionComparator.HotelViewSortOptions mChangedSort;

    /**
     * Creates the presenter instance. All injection should be done via eager injection
     * in the constructor.
     */
    @Inject
    public HotelMixedResultsFilterPresenter(Provider<HotelMixedResultsFilterPresenterSubComponent.Builder> builderProvider,
                                            IHotelMixedResultsDataLayer dataLayer)
    {
        HotelMixedResultsFilterPresenterSubComponent component = builderProvider.get().build();
        component.inject(this);

        mDataLayer = dataLayer;
    }

    /**
     * Called when the screen is accessed and there is a need to populate the model, data, and view objects with
     * the current existing data and view state.
     *
     * @param updateData when true nothing is refreshed; when false the temporary model is cloned from the
     *                   data layer and all filter views are preset.
     */
    @Override
    public void dataUpdateMixed(HotelSearchModelDataObject d, boolean updateData)
    {
        if (updateData)
        {
            return;
        }

        //get the filter model necessary to make the filter screen choices
        initTempMixedFilterModel();

        //Now get only those hotels that pass the filter.  That is our starting point for the view of the hotels.
        mTempMixedHotelList = Lists.newArrayList(mDataLayer.getFilteredMixedList());
        presetRateTypeFilter();
        presetMixedPriceFilter();
        presetAmenityFilters();
        presetNeighborhoodFilter();
        setFilterText();
        presetExpediaGuestRatingFilter();
        presetSortView();
        presetStarFilters();
        presetSanitationAmenityFitlerToggle();

        updateViewCount();
    }

    /**
     * This method is called when an error occurs in the process of fetching data.
     */
    @Override
    public void dataError(ResultError error)
    {
        // Do nothing
    }

    public void guaranteedHotelApiCallError()
    {
        // Do Nothing
    }

    /**
     * Method called when an api call has started.
     */
    @Override
    public void apiCallStarted()
    {
    }

    public void guaranteedHotelApiCallStarted() {
        // Do nothing
    }

    public void guaranteedHotelApiCallResult() {
        // Do nothing
    }

    /**
     * Method called when an api call has stopped indicating the data is finished being fetched and
     * processed.
     */
    @Override
    public void apiCallProcessingEnded()
    {
    }

    /**
     * Method called when an api call has been cancelled.
     */
    @Override
    public void apiCallCancelled()
    {
    }


    /**
     * Method called when disambiguation (aka autocomplete) data is fetched and post processed.
     *
     * @param conditions                 the disambiguation results.
     * @param hotelSearchModelDataObject the DataObject containing technical data and state
     *                                   of the search.
     */
    @Override
    public void receivedDisambiguationResults(final List<String> conditions,
                                              final HotelSearchModelDataObject hotelSearchModelDataObject)
    {
        // No-op
    }

    /**
     * Exits the view without saving any changes.
     */
    @Override
    public void onBackPressed()
    {
        // Navigate away from here with no changes.
        mNavigator.popBackStack();
    }

    /**
     * Saves the updated filter model to data layer.
     */
    @Override
    public void onPause()
    {
        // Save state.
        mDataLayer.cacheTempMixedFilterModel(mTempMixedFilterModel);
    }

    /**
     * Applies the temporary filter model and any changed sort option to the data layer
     * and informs the view that the data has been saved, passing the minimum star rating.
     */
    @Override
    public void saveButtonClicked()
    {
        updateMixedFilter();
    }

    /**
     * Initializes the amenity views and marks the amenities selected on the filter model.
     */
    protected void presetAmenityFilters()
    {
        mIView.initializeAmenities(mDataLayer.getAmenityList(), mDataLayer.getAdaAmenityList());

        if (mTempMixedFilterModel != null)
        {
            mIView.updateSelectedAmenitiesMixed(new ArrayList<>(mTempMixedFilterModel.getAmenityList()),
                    mTempMixedHotelList);
        }
    }

    /**
     * Initializes the neighborhood filter with the header and the neighborhood items,
     * mapped by the header key.
     */
    private void presetNeighborhoodFilter()
    {
        // get header text and list of filter items
        List<Pair<String, String>> sectionHeaderList = getHotelNeighborhoodFilterHeaderList();
        List<HotelCheckedFilterItemViewModel> filterViewModelList = getNeighborhoodFilterItemModelList();

        // the map uses a String (section header key) -> list of filter items
        HashMap<String, List<HotelCheckedFilterItemViewModel>> filterViewModelMap = new HashMap<>();

        // The header list always holds exactly one pair, so index 0 is its only section key.
        filterViewModelMap.put(sectionHeaderList.get(0).getFirst(), filterViewModelList);

        mIView.setupNeighborhoodFilter(sectionHeaderList, filterViewModelMap);
    }

    /**
     * When the price filter is available set up the max and min filter values and
     * sets the price histogram values.
     */
    public void presetMixedPriceFilter()
    {
        int[] hotelPrices = getInitialHotelPrices();

        // No prices means no range to show, so the view and the model are left unchanged.
        if(hotelPrices == null || hotelPrices.length <= 0) {
            return;
        }

        //get the min and max prices
        int min = hotelPrices[0];
        // Max starts at the first price, so the else-if never misses a new maximum. For the prices
        // {120, 89, 240}, min is 89 and max is 240.
        int max = min;
        for (final int hotelPrice : hotelPrices)
        {
            int price = hotelPrice;
            if (price < min)
            {
                min = price;
            }
            else if (price > max)
            {
                max = price;
            }
        }

        if (mTempMixedFilterModel != null)
        {
            int filterModel_min = mTempMixedFilterModel.getMinPrice();
            int filterModel_initmin = mTempMixedFilterModel.getInitMinPrice();
            int filterModel_max = mTempMixedFilterModel.getMaxPrice();
            int filterModel_initmax = mTempMixedFilterModel.getInitMaxPrice();
        }
        //set the initial max and min of the filter model to the lowest and highest hotel prices
        if (mTempMixedFilterModel != null)
        {
            // The initial bounds are reset to the current price extremes on every call. The
            // model's selected min and max are left alone unless they are equal.
            mTempMixedFilterModel.setInitMinPrice(min);
            mTempMixedFilterModel.setInitMaxPrice(max);
        }

        int filterModelMinPrice = mTempMixedFilterModel.getMinPrice();
        int filterModelMaxPrice = mTempMixedFilterModel.getMaxPrice();

        //the filter view max and min should be equal unless the previous filters have been set to something different
        if (filterModelMinPrice == filterModelMaxPrice)
        {
            mTempMixedFilterModel.setMinPrice(min);
            mTempMixedFilterModel.setMaxPrice(max);

            filterModelMinPrice = min;
            filterModelMaxPrice = max;
        }

        List<HotelSolution> filteredMixedList = null;
        // The histogram uses hotels filtered by everything except price, so bars outside the
        // selected range still show. With no model, data layer or mixed list, a null list is
        // passed and the histogram is empty.
        if (mTempMixedFilterModel != null && mDataLayer != null && mDataLayer.getMixedList() != null)
        {
            filteredMixedList = HotelDataProcessor.filterHotelSolutionsWithoutPriceFilter(mDataLayer.getMixedList(),
                    mTempMixedFilterModel);
        }

        int hotelHistogramPrices[] = getMixedFilterHotelPrices(filteredMixedList);

        // The view gets the full price range and the selected handle positions separately, so it
        // can show a narrower selection inside the full range.
        mIView.initPriceFilter(hotelHistogramPrices, min, max, filterModelMinPrice, filterModelMaxPrice);

        updatePriceFilter();
    }

    /**
     * When the price filter is available set up the max and min filter values and
     * sets the price histogram values.
     */
    @Override
    public void presetPriceFilter()
    {
        //for prices always use ceil(price)
        int hotelPrices[] = getInitialHotelPrices();

        if(hotelPrices == null || hotelPrices.length <= 0) {
            return;
        }

        //get the min and max prices
        int min = hotelPrices[0];
        int max = min;
        for (final int hotelPrice : hotelPrices)
        {
            int price = hotelPrice;
            if (price < min)
            {
                min = price;
            }
            else if (price > max)
            {
                max = price;
            }
        }

        // With both lists null, this returns a zero-length array, so the view gets no histogram
        // bars. The handles are set to the full range.
        int hotelHistogramPrices[] = getFilterHotelPrices(null, null);

        mIView.initPriceFilter(hotelHistogramPrices, min, max, min, max);
    }

    /**
     * Tells the view which sort option is selected on the data layer and whether it is ascending.
     */
    private void presetSortView()
    {
        // The flag stays true only for the two ascending options. Every other option, including an
        // unknown one, reports descending, and an unknown option falls back to value sort.
        boolean filter = true;
        int sort;
        switch (mDataLayer.getSortOption())
        {

            case PRICE_ASCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_PRICE;
                break;
            case PRICE_DESCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_PRICE;
                filter = false;
                break;

            case STAR_RATING_ASCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_STARS;
                break;
            case STAR_RATING_DESCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_STARS;
                filter = false;
                break;
            case BEST_VALUE_DESCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_VALUE;
                filter = false;
                break;
            case SAVINGS_DESCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_SAVINGS;
                filter = false;
                break;
            case DISTANCE_ASCENDING:
                sort = HotelMixedResultsFilterFragment.SORT_BY_DISTANCE;
                filter = false;
                break;
            default:
                sort = HotelMixedResultsFilterFragment.SORT_BY_VALUE;
                filter = false;
                break;
        }

        mIView.setSortView(sort, filter);
    }

    /**
     * Sets the Expedia guest rating view from the current hotels and the filter model.
     */
    private void presetExpediaGuestRatingFilter()
    {
        float maxGuestRatingAmount = getMaxExpediaGuestRating();
        float filterModelMin = getMinExpediaGuestRating();
        mIView.setExpediaGuestRatingView(maxGuestRatingAmount, filterModelMin);
    }

    /**
     * Returns the min guest rating that filter model supports.  Needed to set the default.
     * If there is no current model, return 0.
     *
     * @return float
     */
    @Override
    public float getMinExpediaGuestRating()
    {
        if (mTempMixedFilterModel == null)
        {
            //the model has not yet been created so the min is 0.
            return 0;
        }

        return mTempMixedFilterModel.getMinExpediaGuestRating();
    }

    /**
     * @return the maximum Expedia Guest star rating based on the current queried hotels.
     * or the default value of the system.
     */
    private float getMaxExpediaGuestRating()
    {
        List<HotelSolution> hotels;
        float maxRating = 0;

        if (mDataLayer == null)
        {
            return maxRating;
        }

        // The filtered list is preferred. The full mixed list is used only before the first filter
        // pass. An empty list gives a rating of 0.
        if (mTempMixedHotelList != null)
        {
            hotels = mTempMixedHotelList;
        }
        else
        {
            hotels = mDataLayer.getMixedList();
        }

        if (hotels.size() > 0)
        {
            maxRating = HotelDataProcessor.getMaxExpediaGuestRating(hotels);
        }

        return maxRating;
    }

    /**
     * Sets the star rating view from the current hotels and the filter model.
     */
    protected void presetStarFilters()
    {
        float maxRating = getMaxStarRating();
        float minRating = getMinStarRating();

        // The casts drop the fraction, so a rating of 3.5 is sent as 3.
        mIView.setStarRatingView((int) maxRating, (int) minRating);
    }

    /**
     * @return the maximum star rating based on the current queried hotels, or the default value of the system.
     */
    private float getMaxStarRating()
    {
        List<HotelSolution> hotels;

        // The filtered list is preferred, with the full mixed list as the fallback before the
        // first filter pass. An empty list gives 0.
        if (mTempMixedHotelList != null)
        {
            hotels = mTempMixedHotelList;
        }
        else
        {
            hotels = mDataLayer.getMixedList();
        }

        if (hotels.size() > 0)
        {
            return HotelDataProcessor.getMaxStarRating(hotels);
        }

        return 0;
    }

    /**
     * Returns the min star rating that filter model supports.  Needed to set the default.
     * If there is no current model, return 0.
     */
    private float getMinStarRating()
    {
        if (mTempMixedFilterModel == null)
        {
            //the model has not yet been created so the min is 0.
            return 0;
        }

        return mTempMixedFilterModel.getMinStarRating();
    }

    /**
     * Tell the view to set the filter text with whatever text is currently on the filter model.
     */
    private void setFilterText()
    {
        String filterText = null;
        if (mTempMixedFilterModel != null)
        {
            filterText = mTempMixedFilterModel.getFilterText();
        }
        // Null and empty text both reach the view as "", so the view never receives null.
        if (filterText == null || filterText.isEmpty())
        {
            mIView.setHotelNameFilterText("");
        }
        else
        {
            mIView.setHotelNameFilterText(filterText);
        }
    }

    /**
     * @return the ceiled display prices of both lists, the first list's prices followed by the second's.
     */
    public int[] getFilterHotelPrices(List<HotelSolution> hotelSolutionsMixed, List<HotelSolution> hotelSolutionsRetail)
    {
        // A null list counts as size 0. For 2 mixed and 3 retail hotels, the result has length 5:
        // indices 0 and 1 hold mixed prices and indices 2 to 4 hold retail prices. Prices are
        // rounded up, so 89.01 becomes 90.
        int firstArraySize = 0;
        int secondArraySize = 0;

        if (hotelSolutionsMixed != null)
        {
            firstArraySize = hotelSolutionsMixed.size();
        }

        if (hotelSolutionsRetail != null)
        {
            secondArraySize = hotelSolutionsRetail.size();
        }

        int priceLength = firstArraySize + secondArraySize;
        int priceArray[] = new int[priceLength];

        for (int hotelCount = 0; hotelCount < firstArraySize; hotelCount++)
        {
            priceArray[hotelCount] = (int) Math.ceil(hotelSolutionsMixed.get(hotelCount).getCharges().getDisplayPrice());
        }

        // hotelCount indexes the result array, and hotelCounter indexes the second list.
        for (int hotelCount = firstArraySize, hotelCounter = 0; hotelCount < priceLength; hotelCount++, hotelCounter++)
        {
            priceArray[hotelCount] = (int) Math.ceil(hotelSolutionsRetail.get(hotelCounter).getCharges().getDisplayPrice());
        }

        return priceArray;
    }

    /**
     * @return the hotel prices for maximum and minimum in order to set the ends
     * of the price range.
     */
    public int[] getMixedFilterHotelPrices(List<HotelSolution> hotelSolutionsMixed)
    {
        // A null list gives a zero-length array. Prices are rounded up to whole units.
        int firstArraySize = 0;

        if (hotelSolutionsMixed != null)
        {
            firstArraySize = hotelSolutionsMixed.size();
        }

        int priceLength = firstArraySize;
        int priceArray[] = new int[priceLength];

        for (int hotelCount = 0; hotelCount < firstArraySize; hotelCount++)
        {
            priceArray[hotelCount] = (int) Math.ceil(hotelSolutionsMixed.get(hotelCount).getCharges().getDisplayPrice());
        }

        return priceArray;
    }

    /**
     * Sets the new maximum price on the filter model and refilters the hotels.
     */
    @Override
    public void priceFilterMaxChanged(int max)
    {
        // When there is no model, the hotel list is not refiltered, but the counts and filter
        // views are still refreshed from the current list.
        if (mTempMixedFilterModel != null)
        {
            mTempMixedFilterModel.setMaxPrice(max);
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }
        updateViewCount();

        // Update the histogram with the current set of hotels
        updatePriceFilter();

        // Update other filters with current set of hotels
        updateAllFilters(true);
    }

    /**
     * Sets the new minimum price on the filter model and refilters the hotels.
     */
    @Override
    public void priceFilterMinChanged(int min)
    {
        if (mTempMixedFilterModel != null)
        {
            mTempMixedFilterModel.setMinPrice(min);
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }
        updateViewCount();

        // Update the histogram with the current set of hotels
        updatePriceFilter();

        // Update other filters with current set of hotels
        updateAllFilters(true);
    }

    /**
     * Get new price histogram based on current available hotels and update the view.
     */
    private void updatePriceFilter()
    {
        // Get the list of filtered hotels without the price filters but with other selected filters
        List<HotelSolution> hotels = Collections.emptyList();
        // Starts empty, so a missing model, data layer or mixed list sends an empty histogram.
        if (mTempMixedFilterModel != null && mDataLayer != null && mDataLayer.getMixedList() != null)
        {
            hotels = HotelDataProcessor.filterHotelSolutionsWithoutPriceFilter(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }

        // Get price histogram values
        int[] hotelHistogramPrices = getMixedFilterHotelPrices(hotels);
        mIView.updatePriceFilter(hotelHistogramPrices, false, true);
    }

    /**
     * Get view counts.
     * Let view know view counts for currently filtered hotels.
     */
    private void updateViewCount()
    {
        // The first count goes to the opaque tab and the second to the retail tab.
        int[] viewCounts = getOpaqueAndRetailSizesFromMixed(mTempMixedHotelList);
        // Update the sheet view's tabs with view counts
        mIView.updateView(viewCounts[0], viewCounts[1]);
    }

    /**
     * @param hotelSolutionsMixed the query-updated list of hotels that is post-filtering
     * @return the integer array containing the sum of the Opaque solutions and Retail (including expedia and
     * memberonly solutions)
     */
    private int[] getOpaqueAndRetailSizesFromMixed(List<HotelSolution> hotelSolutionsMixed)
    {
        // Index 0 counts opaque solutions and index 1 counts retail ones. A solution that is
        // neither is not counted.
        int[] countHotelViewType = new int[2];
        countHotelViewType[0] = 0;
        countHotelViewType[1] = 0;

        if (hotelSolutionsMixed != null)
        {
            for (HotelSolution sol : mTempMixedHotelList)
            {
                if (sol.isOpaqueSolution())
                {
                    ++countHotelViewType[0];
                }
                else if (sol.isRetailHotelSolution())
                {
                    ++countHotelViewType[1];
                }
            }
        }
        return countHotelViewType;
    }

    /**
     * The neighborhood header is the header associated with the neighborhoods on this screen.
     * <p>
     * When neighborhoods are selected, the header text shows their count.
     *
     * @return List the list of filter item sections
     */
    private List<Pair<String, String>> getHotelNeighborhoodFilterHeaderList()
    {
        List<Pair<String, String>> headerList = new ArrayList<>();
        String neighborhoodHeader = NEIGHBORHOODS_FILTER_HEADER_TEXT;

        // With three neighborhoods chosen, the header reads "Neighborhoods (3)". The default
        // locale formats the count.
        if (mTempMixedFilterModel.getHoodIdList().size() > 0)
        {
            neighborhoodHeader = String.format(Locale.getDefault(), NEIGHBORHOOD_HEADER_TITLE_FORMAT,
                    NEIGHBORHOODS_FILTER_HEADER_TEXT,
                    mTempMixedFilterModel.getHoodIdList().size());
        }

        headerList.add(new Pair<>(NEIGHBORHOODS_FILTER_HEADER_KEY, neighborhoodHeader));
        return headerList;
    }

    /**
     * Builds the 'all neighborhoods' item followed by one item per neighborhood of the search,
     * with the checkmarks based on the existing filter model settings.
     */
    private List<HotelCheckedFilterItemViewModel> getNeighborhoodFilterItemModelList()
    {
        // Get the set of hoods currently in the list and save in set
        Set<Long> curHoodSet = new LinkedHashSet<>();
        List<HotelSolution> hotelSolutions;
        // If some hoods have been chosen, show all hoods; otherwise just
        // show the hoods from the current list
        int size = mTempMixedFilterModel.getHoodIdList().size();
        // Once a neighborhood is chosen, the filtered list holds only hotels in the chosen
        // neighborhoods. The full mixed list is used instead, so unchosen neighborhoods keep their
        // hotels and stay selectable.
        if (size > 0)
        {
            hotelSolutions = mDataLayer.getMixedList();
        }
        else
        {
            hotelSolutions = mTempMixedHotelList;
        }
        for (HotelSolution sol : hotelSolutions)
        {
            curHoodSet.add(sol.getNeighborhoodId());
        }

        List<HotelCheckedFilterItemViewModel> result = new ArrayList<>();
        // Add 'All Neighborhoods' always as first list item
        result.add(new HotelCheckedFilterItemViewModel(ALL_NEIGHBORHOODS_FILTER_ITEM_TEXT,
                mTempMixedFilterModel.getHoodIdList().isEmpty(), FilterModel.ALL_NEIGHBORHOODS_ID, !curHoodSet.isEmpty()));

        // Add other neighborhoods in
        List<Neighborhood> neighborhoods = mDataLayer.getHotelSearchModelDataObject().getNeighborhoodList();
        for (Neighborhood hood : neighborhoods)
        {
            result.add(new HotelCheckedFilterItemViewModel(hood.getName(),
                    mTempMixedFilterModel.getHoodIdList().contains(hood.getId()), hood.getId(), curHoodSet.contains(hood.getId())));
        }
        return result;
    }

    /**
     * Adds or removes the clicked neighborhood on the filter model, refilters the hotels
     * and updates the header text, view counts and other filters.
     *
     * @param hoodId item id to be saved and sent back in click callback
     */
    @Override
    public void onNeighborhoodFilterItemClicked(int sectionIndex, int itemIndex, long hoodId, boolean isChecked)
    {
        if (mTempMixedFilterModel != null)
        {
            // Only section 0 changes the model. Unchecking 'All neighborhoods' changes nothing,
            // while checking it clears every chosen neighborhood. Clicks in any other section
            // still refilter and refresh the views.
            if (sectionIndex == 0)
            {
                if (isChecked)
                {
                    if (hoodId == FilterModel.ALL_NEIGHBORHOODS_ID)
                    {
                        mTempMixedFilterModel.clearNeighborhoodList();
                    }
                    else
                    {
                        mTempMixedFilterModel.addHood(hoodId);
                    }
                }
                else
                {
                    if (hoodId != FilterModel.ALL_NEIGHBORHOODS_ID)
                    {
                        mTempMixedFilterModel.removeHood(hoodId);
                    }
                }
            }

            // Update with filtered set
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
            // The header count is the number of neighborhoods chosen on the model.
            mIView.updateNeighborhoodFilterHeaderText(mTempMixedFilterModel.getHoodIdList().size());
            updateViewCount();

            // Update the histogram with the current set of hotels
            updatePriceFilter();

            // Update other filters with current set of hotels
            updateAllFilters(false);
        }
    }

    private int[] getInitialHotelPrices()
    {
        return getMixedFilterHotelPrices(mDataLayer.getMixedList());
    }

    /**
     * Caches the filter model and opens the autocomplete filter with the names of the filtered retail hotels.
     */
    @Override
    public void hotelNameFilterClicked()
    {
        // The model is cached before leaving, so resume restores these edits instead of the data
        // layer's saved model.
        mDataLayer.cacheTempMixedFilterModel(mTempMixedFilterModel);

        List<String> sugList = new ArrayList<>();
        // Suggestions come from the retail list filtered by the current model, so only hotels that
        // pass the current filters are offered.
        List<HotelSolution> sols = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedRetailList(), mTempMixedFilterModel);
        for (HotelSolution solution : sols)
        {
            sugList.add(solution.getSolutionName());
        }
        mNavigator.launchAutocompleteFilterActivity(mDataLayer.copyMixedFilterModel(mTempMixedFilterModel), sugList);
    }

    /**
     * Stores the view and navigator and requests the current search data.
     */
    @Override
    public void initPresenter(IHotelMixedResultsFilterView iView, IHotelMixedResultsNavController navController)
    {
        mIView = iView;
        mNavigator = navController;

        // Always re-query
        mDataLayer.requestCurrentSearchData(this);
    }

    /**
     * Adjusts the rate type selector to indicate which rate types are available
     * with the other filters applied, and which one is selected.
     */
    private void presetRateTypeFilter()
    {
        if (mTempMixedFilterModel == null || mTempMixedFilterModel.getSolutionTypeList() == null)
        {
            return;
        }

        // Compare the available hotels given the other filters with what's selected on the model.
        Set<HotelSolution.SolutionType> selectedTypes = mTempMixedFilterModel.getSolutionTypeList();

        // Set model solution list to mixed to allow complete recalculation to determine availables
        mTempMixedFilterModel.setSolutionTypeList(mDataLayer.getMixedSolutionSet());

        // Get available hotels without type filter
        List<HotelSolution> hotels = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);

        // Restore the selected solution types on the model
        mTempMixedFilterModel.setSolutionTypeList(selectedTypes);

        // Get available types without type filter
        Set<HotelSolution.SolutionType> availableTypes = getAvailableRateTypes(hotels);

        // Determine the available Rate types given certain filters are currently selected.
        HotelRateType[] availableRateTypes = getHotelRateTypeForSolutionType(availableTypes, false);

        // Find out what is currently selected, or Mixed
        HotelRateType[] rateTypes = getHotelRateTypeForSolutionType(mTempMixedFilterModel.getSolutionTypeList(), true);
        HotelRateType selectedRateType;

        // The available array is built with ALL always added, so it has length 1 only when no
        // hotel maps to a rate type. In that case ALL is selected. Otherwise the selection comes
        // from rateTypes, which with preferSingle true always holds exactly one entry, so its last
        // index is its only one.
        if (availableRateTypes.length == 1)
        {
            selectedRateType = availableRateTypes[0];
        }
        else
        {
            selectedRateType = rateTypes[rateTypes.length - 1];
        }

        mIView.setHotelRateTypeView(availableRateTypes, selectedRateType);
    }

    /**
     * Sets the solution types for the chosen rate type on the filter model and refilters the hotels.
     */
    @Override
    public void rateTypeFilterClicked(HotelRateType rateType)
    {
        if (mTempMixedFilterModel != null)
        {
            // Change solution type in filter
            mTempMixedFilterModel.setSolutionTypeList(getSolutionTypeForRate(rateType));
            // Update with filtered set
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }
        updateViewCount();
        updatePriceFilter();
        updateAllFilters(true);
    }

    /**
     * Adds or removes the toggled amenity on the filter model and refilters the hotels.
     *
     * @param amenity amenity item that was toggled.
     * @param isOnOff true if toggled on, false toggled off.
     */
    @Override
    public void amenitySelected(Amenity amenity, boolean isOnOff)
    {
        if (mTempMixedFilterModel != null)
        {
            if (isOnOff)
            {
                mTempMixedFilterModel.addAmenity(amenity);
            }
            else
            {
                mTempMixedFilterModel.removeAmenity(amenity);
            }

        }
        mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        updateViewCount();
        updatePriceFilter();
        updateAllFilters(true);
    }

    /**
     * Clears the search term, amenities, neighborhoods, sanitation toggle and price range on the
     * filter model, then refilters the hotels and updates the views.
     */
    @Override
    public void resetFilterText()
    {
        // The amenities, neighborhoods and sanitation toggle must be cleared before
        // resetPriceFilter, because its histogram is filtered by the model without price. Star
        // rating, guest rating, rate type and sort are not reset here. Nothing happens when either
        // the model or the view is missing.
        if (mTempMixedFilterModel != null && mIView != null)
        {
            mTempMixedFilterModel.setFilterText("");
            //Clear the model of all amenities choices
            mTempMixedFilterModel.clearAmenityList();
            //Clear the model of all hoods choices.
            mTempMixedFilterModel.clearNeighborhoodList();
            //Clear site safety checkbox.
            mTempMixedFilterModel.setSanitationAmenityFilterChecked(false);
            //Reset the neighborhood filter view.
            mIView.resetNeighborhoodFilter();

            mIView.setHotelNameFilterText("");

            // Reset Price filter
            resetPriceFilter();

            // Re-apply filters = this should simply return existing list except that price has been reset.
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);

            updateViewCount();
            updateAllFilters(true);
        }
    }

    /**
     * Called when screen resumes.
     */
    @Override
    public void resume(boolean isNewInstance)
    {
        // All three flags equal !isNewInstance. A new instance with a cached model therefore skips
        // every refresh here, while a missing cached model forces the full refresh.
        boolean updateData = !isNewInstance;
        boolean updatePrice = !isNewInstance;
        boolean updateSolutionType = !isNewInstance;

        // Get model for MVP
        mTempMixedFilterModel = mDataLayer.getCachedTempMixedFilterModel();
        // A cached model written by onPause or hotelNameFilterClicked takes precedence over the
        // data layer's saved model, so edits that were not saved survive leaving the screen.
        if (mTempMixedFilterModel == null)
        {
            // no cached model, so recreate from saved model in the data layer
            initTempMixedFilterModel();

            updateData = true;
        }

        if (updateData)
        {
            // Update mixed hotels with current filter
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);

            presetMixedPriceFilter();
            setFilterText();
        }

        if (updateData || updatePrice || updateSolutionType)
        {
            updateViewCount();
            updatePriceFilter();
            updateAllFilters(true);
        }
    }

    /**
     * Clears the temporary state and the cached filter models in the data layer.
     */
    @Override
    public void destroy()
    {
        mTempMixedHotelList = null;
        mTempMixedFilterModel = null;

        if (mDataLayer != null)
        {
            // Clearing the cached models makes the next screen start from the data layer's saved
            // model.
            mDataLayer.clearCachedFilterModels();
        }
    }

    /**
     * @return returns the HotelSolution commonly related to HotelRateType
     */
    private Set<HotelSolution.SolutionType> getSolutionTypeForRate(HotelRateType rateType)
    {
        // Any rate type other than HOT_RATE and RETAIL maps to the mixed solution set.
        switch (rateType)
        {
            case HOT_RATE:
                return mDataLayer.getOpaqueSolutionSet();
            case RETAIL:
                return mDataLayer.getRetailSolutionSet();
            default:
                return mDataLayer.getMixedSolutionSet();
        }
    }

    /**
     * Takes in a Set of HotelSolution types and translates all OPAQUE hotels
     * to type HOT_RATE and all RETAIL, MEMBER, and EXPEDIA to type RETAIL.
     *
     * @param solutionTypes The set of solution types to be translated
     * @param preferSingle  true to return only ALL unless exactly one rate type is found;
     *                      false to always add ALL to the found rate types
     * @return An array of translated hotel rate types
     */
    private HotelRateType[] getHotelRateTypeForSolutionType(Collection<HotelSolution.SolutionType> solutionTypes,
                                                            boolean preferSingle)
    {
        // A HashSet keeps each rate type once, and the returned array has no fixed order. Solution
        // types other than the four checked here add nothing. For example, {OPAQUE, RETAIL} gives
        // {ALL} with preferSingle true, and HOT_RATE, RETAIL and ALL with preferSingle false.
        Set<HotelRateType> rateTypesSet = new HashSet<>();
        for (HotelSolution.SolutionType solutionType : solutionTypes)
        {
            if (solutionType == HotelSolution.SolutionType.OPAQUE)
            {
                rateTypesSet.add(HotelRateType.HOT_RATE);
            }
            else if (solutionType == HotelSolution.SolutionType.RETAIL
                    || solutionType == HotelSolution.SolutionType.EXPEDIA_RATE
                    || solutionType == HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE)
            {
                rateTypesSet.add(HotelRateType.RETAIL);
            }
        }

        if (preferSingle)
        {
            if (rateTypesSet.size() != 1)
            {
                rateTypesSet.clear(); //remove any other options
                rateTypesSet.add(HotelRateType.ALL); //add all option
            }
        }
        else
        {
            rateTypesSet.add(HotelRateType.ALL); //add all option
        }

        HotelRateType[] rateTypes = new HotelRateType[rateTypesSet.size()];

        return rateTypesSet.toArray(rateTypes);
    }

    private Set<HotelSolution.SolutionType> getAvailableRateTypes(List<HotelSolution> hotelSolutions)
    {
        return HotelDataProcessor.getAvailableSolutionTypes(hotelSolutions);
    }

    /**
     * Clones the mixed filter model of the data layer into the temporary filter model.
     * The filter text is cleared when the mixed list is empty.
     */
    private void initTempMixedFilterModel()
    {
        // Without a data layer, the temporary model keeps whatever value it already had.
        if (mDataLayer == null)
        {
            // Shouldn't happen, this should have already been set in constructor
            return;
        }
        mTempMixedFilterModel = mDataLayer.copyMixedFilterModel(mDataLayer.getMixedFilterModel());

        String filterText = mTempMixedFilterModel.getFilterText();

        // If the search returned no hotels, a leftover hotel name filter is dropped. A null mixed
        // list keeps the text.
        if (filterText != null && !filterText.isEmpty() && mDataLayer.getMixedList() != null && mDataLayer.getMixedList().isEmpty())
        {
            filterText = "";
            mTempMixedFilterModel.setFilterText(filterText);
        }
    }

    /**
     * Reset base price filter views
     */
    private void resetPriceFilter()
    {
        // Setting min and max both to 0 makes them equal, so presetMixedPriceFilter treats the
        // range as unset and restores the full price range.
        mTempMixedFilterModel.setMinPrice(0);
        mTempMixedFilterModel.setMaxPrice(0);

        presetMixedPriceFilter();
    }

    private boolean areAllZeros(int[] values)
    {
        boolean allZeros = true;
        for (int i = 0; i < values.length; i++)
        {
            allZeros &= values[i] == 0;
        }
        return allZeros;
    }

    /**
     * Picks the maximum price between two filter models, using the given price ranges
     * to decide which model's price applies.
     */
    private int getMaxBetweenModels(FilterModel firstModel, FilterModel secondModel, int[] firstRange, int[] secondRange)
    {
        int secondMaxPrice = 0;
        if (firstModel == null && secondModel == null)
        {
            return 0;
        }
        int firstMaxPrice;
        if (firstModel != null)
        {
            firstMaxPrice = firstModel.getMaxPrice();
        }
        else
        {
            firstMaxPrice = 0;
        }
        if (secondModel != null)
        {
            secondMaxPrice = secondModel.getMaxPrice();
        }
        if (!areAllZeros(firstRange) && !areAllZeros(secondRange))
        {
            if (firstRange[2] == firstRange[3] || secondRange[2] == secondRange[3])
            {
                return Math.min(firstMaxPrice, secondMaxPrice);
            }
        }
        else if (!areAllZeros(firstRange))
        {
            if (firstRange[2] == firstRange[3])
            {
                return firstMaxPrice;
            }
        }
        else if (!areAllZeros(secondRange) && secondRange[2] == secondRange[3])
        {
            return secondMaxPrice;
        }
        return Math.min(firstMaxPrice, secondMaxPrice);
    }

    /**
     * Picks the minimum price between two filter models, using the given price ranges
     * to decide which model's price applies.
     */
    private int getMinBetweenModels(FilterModel firstModel, FilterModel secondModel, int[] firstRange, int[] secondRange)
    {
        if (firstModel == null && secondModel == null)
        {
            return 0;
        }
        int firstMinPrice;
        if (firstModel != null)
        {
            firstMinPrice = firstModel.getMinPrice();
        }
        else
        {
            firstMinPrice = 0;
        }
        int secondMinPrice;
        if (secondModel != null)
        {
            secondMinPrice = secondModel.getMinPrice();
        }
        else
        {
            secondMinPrice = 0;
        }
        if (!areAllZeros(firstRange) && !areAllZeros(secondRange))
        {
            if (firstRange[0] == firstRange[1] || secondRange[0] == secondRange[1])
            {
                return Math.max(firstMinPrice, secondMinPrice);
            }
        }
        else if (!areAllZeros(firstRange))
        {
            if (firstRange[0] == firstRange[1])
            {
                return firstMinPrice;
            }
        }
        else if (!areAllZeros(secondRange) && secondRange[0] == secondRange[1])
        {
            return secondMinPrice;
        }
        return Math.max(firstMinPrice, secondMinPrice);
    }

    /**
     * Update all filters with the current filtered hotels
     *
     * @param updateNeighborhoods true to also rebuild the neighborhood filter
     */
    private void updateAllFilters(boolean updateNeighborhoods)
    {
        // The order matters. Star and guest rating maxima are read from the filtered list, and the
        // rate type preset swaps and restores the model's solution types before the neighborhood
        // and view updates read it.
        presetStarFilters();

        presetExpediaGuestRatingFilter();

        presetRateTypeFilter();

        if (updateNeighborhoods)
        {
            presetNeighborhoodFilter();
        }

        // Update all the other type filter views
        mIView.updateFilterViewsMixed(mTempMixedHotelList);
    }

    /**
     * Filters the mixed hotels with the temporary filter model. If any hotels remain, applies a
     * changed sort option, saves the result to the data layer and informs the view.
     */
    private void updateMixedFilter()
    {
        if (mTempMixedFilterModel != null && mDataLayer != null)
        {
            List<HotelSolution> filteredList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(),
                    mTempMixedFilterModel);
            mTempMixedHotelList = filteredList;
            // When no hotel passes the filters, nothing is saved, the sort option is not applied
            // and onSaved is not called.
            if (filteredList != null && filteredList.size() > 0)
            {
                // mChangedSort is null until a sort option is clicked, so a save without one keeps
                // the data layer's current sort.
                if (mChangedSort != null)
                {
                    mDataLayer.setSortOptions(mChangedSort);
                    // A comparator that breaks the sort contract makes Collections.sort throw
                    // IllegalArgumentException. It is logged, and the save still goes ahead.
                    try
                    {
                        Collections.sort(mTempMixedHotelList,
                                new HotelSolutionComparator(mChangedSort, LeanPlumVariables.ENABLE_EXACT_DISTANCE_TO_HOTEL));
                    }
                    catch (IllegalArgumentException e)
                    {
                        Logger.e(TAG, "templist HotelSolutionComparator Comparison method violates its general contract!"
                                + e.getMessage());
                    }
                    try
                    {
                        // The data layer's full mixed list is sorted in place with the same
                        // comparator, so it and the saved filtered list follow the same sort
                        // option.
                        Collections.sort(mDataLayer.getMixedList(),
                                new HotelSolutionComparator(mChangedSort, LeanPlumVariables.ENABLE_EXACT_DISTANCE_TO_HOTEL));
                    }
                    catch (IllegalArgumentException e)
                    {
                        Logger.e(TAG, "HotelSolutionComparator Comparison method violates its general contract!"
                                + e.getMessage());
                    }
                }
                mDataLayer.updateMixedFilter(mTempMixedHotelList, mTempMixedFilterModel);
                mIView.onSaved(getMinStarRating());
            }
        }
    }

    /**
     * Stores the selected sort option, which is applied when the filter is saved.
     * <p>
     * Does not call onSaved(), because it isn't quite the same as full save in this case
     */
    @Override
    public void sortOptionClicked(HotelSolutionComparator.HotelViewSortOptions sortOption)
    {
        // The sort is kept on the field, and is applied to the hotel lists only on save, and on
        // the temporary model.
        mChangedSort = sortOption;
        mTempMixedFilterModel.setSortOption(sortOption);
    }

    /**
     * @return whether the data layer has at least one hotel with the sanitation amenity.
     */
    @Override
    public boolean showSanitationAmenity()
    {
        return mDataLayer.hasAtleastOneAmAzSafety();
    }

    @Override
    public void onSanitationAmenityToggleChanged(boolean isChecked)
    {
        if (mTempMixedFilterModel != null)
        {
            mTempMixedFilterModel.setSanitationAmenityFilterChecked(isChecked);
        }

        // Do filtering
        mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);

        // Get view counts.
        updateViewCount();
        // The histogram and the other filters follow the toggle so they match the refiltered list.
        updatePriceFilter();
        updateAllFilters(true);
    }

    /**
     * Triggered when the user selects a minimum hotel star rating.
     * This sets the rating on the filter model and refilters the hotels.
     * <p>
     * Does not call onSaved(), because it isn't quite the same as full save in this case
     * <p>
     */
    @Override
    public void starRatingClicked(float starRating)
    {
        if (mTempMixedFilterModel != null)
        {
            mTempMixedFilterModel.setMinStarRating(starRating);

            // Filter the mixed hotels again.
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }
        updateViewCount();
        updatePriceFilter();
        updateAllFilters(true);
    }

    /**
     * Triggered when the user selects a minimum Expedia Guest rating.
     * <p>
     * Does not call onSaved(), because it isn't quite the same as full save in this case
     * <p>
     */
    @Override
    public void expediaGuestRatingClicked(float expediaGuestRating)
    {
        if (mTempMixedFilterModel != null)
        {
            mTempMixedFilterModel.setMinExpediaGuestRating(expediaGuestRating);
            mTempMixedHotelList = HotelDataProcessor.filterHotelSolutions(mDataLayer.getMixedList(), mTempMixedFilterModel);
        }
        updateViewCount();
        updatePriceFilter();
        updateAllFilters(true);
    }


    /**
     * Sets the sanitation amenity toggle from the data layer's mixed filter model.
     */
    private void presetSanitationAmenityFitlerToggle()
    {
        mIView.setSanitationAmenityFiterToggleChecked(mDataLayer.getMixedFilterModel().getSanitationAmenityFilterChecked());
    }
}
