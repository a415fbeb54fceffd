/*
 * Drives the hotel filter screen, which offers sort, star-rating and guest-recommendation choices
 * over the results held by searchResultModel and writes the chosen ones back when the user taps
 * done. onCreateView first calls onFragmentReady, which narrows the result list to the saved
 * neighborhoods. It then sets the title count, builds the three FilterViews, and preselects and
 * disables options based on that narrowed list. While the screen is open, rating and
 * recommendation taps change only the private filterModel, which is used to recount matches for
 * the title; persistentFilterModel and hotelSearchModel change only in saveFilters. The host
 * activity must implement FilterUsedListener, since onCreateView casts it.
 */
package com.fenlario.hotels.results.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.common.customview.FilterView;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.search.model.FilterModel;
import com.fenlario.search.model.FilterModelImpl;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;

import java.util.List;

import javax.inject.Inject;

public class HotelFiltersFragment extends HwFragment
{
    @Inject
    DataProcessor dataProcessor;

    @Inject
    HotelSearchModel hotelSearchModel;

    @Inject
    PersistentFilterModel persistentFilterModel;

    @Inject
    SearchResultModel searchResultModel;

    /**
     * Results from searchResultModel narrowed to the saved neighborhoods; every count and every
     * highest-rating or highest-percent check on this screen runs against this list, not the full
     * result set.
     */
    private List<HotelSolution> solutions;
    private FilterView sortView;
    private FilterView ratingView;
    private FilterView recommendationView;
    /**
     * Working filter for the title count after each rating or recommendation tap; it starts with
     * only the saved neighborhood ids, and each tap writes its rating or percent into it.
     */
    private FilterModel filterModel;
    /**
     * The host activity, cast in onCreateView; selectAppliedSort reads it, and saveFilters
     * notifies it.
     */
    private FilterUsedListener listener;

    /**
     * Implemented by the host activity: isFiltered decides whether selectAppliedSort reads the
     * sort from hotelSearchModel or from searchResultModel, and onFiltersChanged is called once
     * saveFilters has stored the new choices.
     */
    public interface FilterUsedListener
    {
        boolean isFiltered();
        void onFiltersChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        // Must run before updateTitle, which counts against the solutions list; that list is still
        // null until onFragmentReady sets it.
        onFragmentReady();
        // The first title counts with the saved filters, e.g. with 12 matching hotels it shows the
        // filter title string followed by the count 12 in parentheses.
        updateTitle(persistentFilterModel);
        view = inflater.inflate(R.layout.hotel_filters_fragment, container, false);

        // Throws ClassCastException if the hosting activity does not implement FilterUsedListener;
        // it must be assigned before selectAppliedSort, which calls isFiltered.
        listener = (FilterUsedListener)getActivity();
        setupSortView(view);
        setupRatingView(view);
        setupRecommendationView(view);
        setupResetButton(view);

        // select the sort option that is currently applied
        selectAppliedSort();

        // take initial selections and disable inappropriate filtering options
        // e.g. recommendation based on search results
        setUpStarRatingOptions();
        setUpRecommendationOptions();
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so coming back to this screen records another page view.
        trackScreen();
    }

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();

        // initialize the solutions to those currently shown to user
        solutions = (List<HotelSolution>) (List) searchResultModel.getSolutions();

        // set the previously applied neighborhood filter
        filterModel = new FilterModelImpl();
        // Only the saved neighborhood ids are copied into the fresh model; the saved rating and
        // percent are not.
        filterModel.setNeighborhoodIds(persistentFilterModel.getNeighborhoodIds());

        // filter solutions to include the applied neighborhood filters
        solutions = dataProcessor.filterSolutions(solutions, filterModel);
    }

    protected void updateTitle(FilterModel filterModel)
    {
        // Counts how many of the narrowed solutions pass the given filter; the live taps pass
        // filterModel, while the first call passes persistentFilterModel.
        int filteredSize = dataProcessor.getFilteredCount(solutions, filterModel);

        // update action bar title with updated value
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_filter) + " (" + filteredSize + ")");
    }

    protected void setupSortView(View view)
    {
        sortView = (FilterView) view.findViewById(R.id.sort_view);

        // set events for when selected
        sortView.setOnFilterViewItemSelectedListener(new FilterView.OnFilterViewItemSelectedListener() {
            // Sort taps change nothing right away; the sort choice is read from sortView only when
            // saveFilters runs.
            @Override
            public void onItemSelected(int id, boolean hasSortOrder, boolean descending, boolean defaultSelected) {
	        }
        });
    }

    protected void setupRatingView(View view)
    {
        ratingView = (FilterView) view.findViewById(R.id.filter_rating_view);

        // set events for when selected
        ratingView.setOnFilterViewItemSelectedListener(new FilterView.OnFilterViewItemSelectedListener() {
            @Override
            public void onItemSelected(int id, boolean hasSortOrder, boolean descending, boolean defaultSelected) {
				// Changes only the working filterModel, so the title count follows the tap while
				// the saved filters stay as they were until done is tapped.
				applyRatingFilter(id, filterModel);
                updateTitle(filterModel);
            }
        });
    }

    protected void setupRecommendationView(View view)
    {
        recommendationView = (FilterView) view.findViewById(R.id.filter_recommendation_view);

        // set events for when selected
        recommendationView.setOnFilterViewItemSelectedListener(new FilterView.OnFilterViewItemSelectedListener() {
            @Override
            public void onItemSelected(int id, boolean hasSortOrder, boolean descending, boolean defaultSelected) {
				// Same pattern as the rating view: the working model takes the new percent and the
				// title is recounted.
				applyRecommendationFilter(id, filterModel);
                updateTitle(filterModel);
            }
        });
    }

    protected void setupResetButton(View view)
    {
        TextView resetFiltersBtn = (TextView)view.findViewById(R.id.resetFilters);
        resetFiltersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the two filter views back to their all items but leaves the sort selection
                // and the saved models as they are; nothing is saved until done.
                ratingView.setSelectedItem(R.id.filter_rating_by_all);
                recommendationView.setSelectedItem(R.id.filter_recommendation_by_all);
                // Records the reset as a tracking event: the variable is set, tracked, and then
                // cleared again.
                HotelFiltersFragment.this.trackingHelper.setVariable(HotelFiltersFragment.this.getActivity(), 12,
                        HotelFiltersFragment.this.getOmnitureValue() + ":global:reset-all");
                HotelFiltersFragment.this.trackingHelper.track(HotelFiltersFragment.this.getActivity());
                HotelFiltersFragment.this.trackingHelper.clearVariables(HotelFiltersFragment.this.getActivity());
            }
        });
    }

    protected void selectAppliedSort() {
        //Find the sort view that is being used
        boolean isAscendant = true;
        int sortingViewId = R.id.sort_by_value;

        // check if a filter has been applied to the hotel results
        if (listener.isFiltered())
        {
            // Example: PRICE_ASCENDING selects the price item with ascending true, while
            // STAR_RATING_DESCENDING selects the stars item with ascending false.
            switch(hotelSearchModel.getSortOption())
            {
                case BEST_VALUE_DESCENDING:
                    sortingViewId = R.id.sort_by_value;
                    isAscendant = false;
                    break;
                case PRICE_DESCENDING:
                    sortingViewId = R.id.sort_by_price;
                    isAscendant = false;
                    break;
                case PRICE_ASCENDING:
                    sortingViewId = R.id.sort_by_price;
                    break;
                case STAR_RATING_DESCENDING:
                    sortingViewId = R.id.sort_by_stars;
                    isAscendant = false;
                    break;
                case STAR_RATING_ASCENDING:
                    sortingViewId = R.id.sort_by_stars;
                    break;
                case DISTANCE_ASCENDING:
                    sortingViewId = R.id.sort_by_distance;
                    isAscendant = false;
                    break;
                default:
                    sortingViewId = R.id.sort_by_value;
                    isAscendant = false;
                    break;
            }

            sortView.setSelectedItem(sortingViewId, isAscendant);
        }
        else
        {
            // Without an applied filter the result model's order is shown instead; both distance
            // orders map to the distance item, and any other order leaves sortView as it is.
            switch(searchResultModel.getSortOrder())
            {
                case BEST_VALUE:
                    sortView.setSelectedItem(R.id.sort_by_value, false);
                    break;
                case DISTANCE_FROM_USER:
                    sortView.setSelectedItem(R.id.sort_by_distance, false);
                    break;
                case DISTANCE_FROM_DESTINATION:
                    sortView.setSelectedItem(R.id.sort_by_distance, false);
                    break;
                default:
                    break;
            }
        }
        }

    protected void setUpStarRatingOptions()
    {
        // reset star rating UI to what lower value can be selected as star rating
        int lowerStarRating = (int)dataProcessor.getHighestStarRating(solutions);
        int nextStarRating = 0;

        nextStarRating = lowerStarRating + 1;
        // The highest rating is truncated, e.g. 3.5 becomes 3, and the loop disables each item
        // above it; a highest of 3 disables only the four-star item, and a highest of 4 or more
        // disables nothing.
        for (int i = nextStarRating; i <= 4; i++)
        {
            int id = ratingIdFor(i);
            ratingView.setEnabled(id, false);
        }

        // show applied filter
        int rating = (int)persistentFilterModel.getMinRating();
        // A saved minimum above what the list offers falls back to the all item, e.g. a saved 4
        // with a highest of 3 selects all; ratingIdFor also maps 0 or 5 to all.
        if (rating > lowerStarRating)
        {
            // should not allow filtering for a value higher than in the list
            // just select be lowest star rating, this is typically all
            rating = 1;
            int id = ratingIdFor(rating);
            ratingView.setSelectedItem(id);
        }
        else
        {
            int id = ratingIdFor(rating);
            ratingView.setSelectedItem(id);
        }
    }

    protected void setUpRecommendationOptions()
    {
        // reset recommendation to whats lower
        int lowerPercentRecommendationValue = (int)dataProcessor.getHighestRecommendPercent(solutions);
        int nextRecommendValue = 0;

        // disable all options that are higher in value than the minimum allowed
        // these options are prohibited from user selection
        nextRecommendValue = lowerPercentRecommendationValue + 10;
        // The highest percent is truncated to an int first. With a highest of 75 the loop runs for
        // 85 and 95, disabling the 80 and 90 plus items while 70 plus stays enabled; with 62 it
        // runs for 72, 82 and 92 and disables all three plus items.
        for (int i = nextRecommendValue; i < 100; i += 10)
        {
            int id = recommendationIdFor(i);
            recommendationView.setEnabled(id, false);
        }

        // show applied filter
        int percent = (int)persistentFilterModel.getMaxPercent();
        // A saved percent above the highest on offer falls back to 0, the all item; e.g. a saved
        // 90 with a highest of 75 selects all, while a saved 70 selects 70 plus.
        if (percent > lowerPercentRecommendationValue)
        {
            // should not allow filtering for a value higher than in the list
            // just select be lowest, this is all guest recommend
            percent = 0;
            int id = recommendationIdFor(percent);
            recommendationView.setSelectedItem(id);
        }
        else
        {
            int id = recommendationIdFor(percent);
            recommendationView.setSelectedItem(id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first removes any items already in the menu, so only the items from menu_done
        // remain before super runs.
        menu.clear();

        // override the action bar from the Activity
        inflater.inflate(R.menu.menu_done, menu);

        // Call super last.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelectedEnabled = false;

        switch (item.getItemId())
        {
            case R.id.action_done:

                // save and close screen and return all relevant filters which
                // will be applied by the dataprocessor
                saveAndClose();
                // Reports the done tap as handled; every other item is passed to the superclass.
                onOptionsItemSelectedEnabled = true;
                break;

            default:
                onOptionsItemSelectedEnabled = super.onOptionsItemSelected(item);
                break;
            }

        return onOptionsItemSelectedEnabled;
    }

    protected void saveAndClose()
    {
        // apply the selected filters
        saveFilters();
        // Runs after saveFilters, so the choices are stored and the listener notified before the
        // fragment manager call below.
        HotelFiltersFragment.this.trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":topnav:save");
        getActivity().getSupportFragmentManager().c();
    }

    protected void saveFilters()
    {
        // save user selections in the persistent filter model
        int sortViewId = sortView.getSelectedItemId();
        FilterView.FilterViewSortType sortViewSortType = sortView.getSelectedItemSortOrder();
        int ratingViewId = ratingView.getSelectedItemId();
        int recommendationViewId = recommendationView.getSelectedItemId();

        // Sort goes to hotelSearchModel, and rating and percent go to persistentFilterModel;
        // onFiltersChanged is called only after all three are stored, so the listener sees the new
        // values.
        applySortOption(sortViewId, sortViewSortType, persistentFilterModel);
        applyRatingFilter(ratingViewId, persistentFilterModel);
        applyRecommendationFilter(recommendationViewId, persistentFilterModel);
        listener.onFiltersChanged();
    }

    protected void applySortOption(int id, FilterView.FilterViewSortType sortOrder, FilterModel filterModel)
    {
        // Stays PRICE_ASCENDING if the id matches none of the sort items.
        SolutionComparator.ViewSortOptions options = SolutionComparator.ViewSortOptions.PRICE_ASCENDING;

        switch(id)
        {
            case R.id.sort_by_value:
                options = SolutionComparator.ViewSortOptions.BEST_VALUE_DESCENDING;
                break;
            case R.id.sort_by_price:
                // Any order other than ASCENDING_SORT, including null, counts as descending; the
                // value and distance items ignore the order.
                if (sortOrder == FilterView.FilterViewSortType.ASCENDING_SORT)
                    options = SolutionComparator.ViewSortOptions.PRICE_ASCENDING;
                else
                    options = SolutionComparator.ViewSortOptions.PRICE_DESCENDING;
                break;
            case R.id.sort_by_stars:
                if (sortOrder == FilterView.FilterViewSortType.ASCENDING_SORT)
                    options = SolutionComparator.ViewSortOptions.STAR_RATING_ASCENDING;
                else
                    options = SolutionComparator.ViewSortOptions.STAR_RATING_DESCENDING;
                break;
            case R.id.sort_by_distance:
                options = SolutionComparator.ViewSortOptions.DISTANCE_ASCENDING;
                break;
        }

        // The sort option goes into hotelSearchModel; the filter model's hotel stars are a filter,
        // not a sort, and stay as they are.
        hotelSearchModel.setSortOption(options);
    }

    protected void applyRatingFilter(int id, FilterModel filterModel)
    {
        // An unknown id keeps the default of 1, the same as the all item.
        int rating = 1;

        switch(id)
        {
            case R.id.filter_rating_by_all:
                rating = 1;
                break;
            case R.id.filter_rating_by_two_star:
                rating = 2;
                break;
            case R.id.filter_rating_by_three_star:
                rating = 3;
                break;
            case R.id.filter_rating_by_four_star:
                rating = 4;
                break;
        }

        // Stored as a float, e.g. the three-star item sets a minimum rating of 3.0.
        filterModel.setMinRating((float) rating);
    }

    protected void applyRecommendationFilter(int id, FilterModel filterModel)
    {
        // An unknown id keeps 0, the same as the all item; the 70, 80 and 90 plus items store
        // their own number.
        int maxPercentValue = 0;

        switch(id)
        {
            case R.id.filter_recommendation_by_all:
                maxPercentValue = 0;
                break;
            case R.id.filter_recommendation_70_plus:
                maxPercentValue = 70;
                break;
            case R.id.filter_recommendation_80_plus:
                maxPercentValue = 80;
                break;
            case R.id.filter_recommendation_90_plus:
                maxPercentValue = 90;
                break;
        }

        filterModel.setMaxPercent(maxPercentValue);
    }

    protected int recommendationIdFor(int maxPercentValue)
    {
        int id = R.id.filter_recommendation_by_all;


        // Buckets a percent into the four items: below 70 gives all, 70 to 79 gives 70 plus, 80 to
        // 89 gives 80 plus, and 90 or more gives 90 plus; e.g. 85 maps to 80 plus.
        if (maxPercentValue < 70)
        {
            id = R.id.filter_recommendation_by_all;
        }
        else if(maxPercentValue < 80)
        {
            id = R.id.filter_recommendation_70_plus;
        }
        else if(maxPercentValue < 90)
        {
            id = R.id.filter_recommendation_80_plus;
        }
        else
        {
            id = R.id.filter_recommendation_90_plus;
        }

        return id;
    }

    protected int ratingIdFor(int starRating)
    {
        int id = R.id.filter_rating_by_all;

        // Ratings 1 to 4 map to their own items; any other value, such as 0 or 5, falls through to
        // the all item.
        switch(starRating)
        {
            case 1:
                id = R.id.filter_rating_by_all;
                break;
            case 2:
                id = R.id.filter_rating_by_two_star;
                break;
            case 3:
                id = R.id.filter_rating_by_three_star;
                break;
            case 4:
                id = R.id.filter_rating_by_four_star;
                break;
        }

        return id;
    }

    public void trackScreen() {
        // Sends a page view named by getOmnitureValue, then clears the tracking variables.
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.track(getActivity());
        trackingHelper.clearVariables(getActivity());
    }
}
