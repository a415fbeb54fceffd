package com.fenlario.hotels.results.api;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.fenlario.api.ILatLong;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The interface IHotelMixedResultsView.
 */
public interface IHotelMixedResultsView {

    /**
     * The tag is the fully qualified interface name, computed once when the interface is
     * initialized.
     */
    String TAG = buildTag();

    /**
     * Text sizes for the feature discovery animation. The title is one unit larger than the
     * description.
     */
    int FEATURE_DISCOVERY_ANIM_EDUCATIONAL_DESCRIPTION_SIZE = 17;
    int FEATURE_DISCOVERY_ANIM_EDUCATIONAL_TITLE_SIZE = 18;

    /**
     * UGG modes form an ordered sequence from 0 to 3: disabled 0, active 1, waiting for a response
     * 2, done 3. Each value is derived from the one before, so inserting a mode shifts every later
     * value.
     */
    int UGG_MODE_DISABLED = 0;
    int UGG_MODE_ACTIVE = UGG_MODE_DISABLED + 1;
    int UGG_MODE_WAITING_RESPONSE = UGG_MODE_ACTIVE + 1;
    int UGG_MODE_DONE = UGG_MODE_WAITING_RESPONSE + 1;


    /**
     * Build tag
     * @return tag
     */
    @NonNull
    static String buildTag() {
        return IHotelMixedResultsView.class.getName();
    }

    /**
     * Is idle for testing
     * @return true/ false
     */
    boolean isIdleForTesting();


    /**
     * Update Hotel List.
     * @param hotelList the hotel list
     * @param order     the order
     * @param checkIn  the check-in date
     * @param checkOut  the check-out date
     * @param isUggResult whether the list is an UGG result
     * @param sortOrder the sort order
     * @param filtered     the filtered
     */
    void updateMixedList(final List<HotelSolution> hotelList, final int order, Date checkIn, Date checkOut, boolean isUggResult, SearchResultModel.SortOrder sortOrder, boolean filtered);

    /**
     * on Screen Render
     */
    void omnitureOnScreenRender();

    /**
     * Build the omniture for the SortFilter State
     * @return String for omniture
     */
    String buildSortFilterStateOmnitureString();

    /**
     * initSlidingLayout
     */
    void initSlidingLayout();

    /**
     * hide the loading layout
     */
    void hideLoadingLayer();

    /**
     * hide the no results layout
     */
    void hideNoResultsLayer();

    /**
     * updates the deal status view
     *
     * @param dealStatus the deal status
     */
    void setDealStatus(SearchResultModel.DealStatus dealStatus);

    /**
     * Updates the toolbar view for mixed result layout
     *
     * @param city      the city
     * @param checkIn  the check-in date
     * @param checkOut  the check-out date
     * @param isUgg     whether UGG mode is on
     */
    void initToolbar(final String city, Date checkIn, Date checkOut, boolean isUgg);

    /**
     * updateToolBarForUggMode
     */
    void updateToolBarForUggMode();

    /**
     * updateToolBarForResultsFragment
     */
    void updateToolBarForResultsFragment();


    /**
     * disableListOrMapActionMenuItemAndClearMenu.  Hide/show nothing, just disable the action menu item
     * @param disable boolean which is enable/disable action menu item
     */
    void disableListOrMapActionMenuItemAndClearMenu(boolean disable);

    /**
     * updateNeighborhoodName
     * @param ids the neighborhood ids
     */
    void updateNeighborhoodName(Set<Long> ids);

    /**
     * update selected neighborhoods
     * @param neighborhoods the selected neighborhood ids
     */
    void updateSelectedNeighborhoods(Set<Long> neighborhoods, int count);

    /**
     * move highlight neighborhood
     */
    void moveHighLightNeighborhood();

    /**
     * Whether the view is scrolled up
     * @return true/ false
     */
    boolean isScrolledUp(int marginOffset);

    /**
     * Rectangles for the map when it is shown full screen and when it is anchored.
     */
    Rect calculateFullMapViewRect();
    Rect calculateMapViewAnchoredRect();
    boolean isFullMapView();
    void cancelMapMoveAfterLanding();
    boolean isFullListView();

    /**
     * is halfMap view
     * @return true/false
     */
    boolean isHalfMapView();

    int getBottomSheetState();


    void highLightNeighborhood(int poiGroupNumber);

    /**
     * resume from back
     */
    void resumeFromBack();

    /**
     * Displays the dynamic search button in the fullscreen map view.
     */
    void showDynamicSearchButton();

    /**
     * Hides the dynamic search button in the fullscreen map view.
     */
    void hideDynamicSearchButton();

    void showNoSolutionDynamicMapSearchLayer();

    /**
     * updatePoiButtonState
     * @param state the POI tag selected state
     */
    void updatePoiButtonState(PoiTagSelectedState state);

    /**
     * Starts a UGG search bounded by the given points, with the observer passed in as the API
     * observer for that search.
     */
    boolean uggSearch(List<ILatLong> bounding, IHotelMixedResultsApiObserver observer);

    boolean isUggActive();

    boolean isUggDisabled();

    /**
     * Map and UGG mode changes, plus back and up handling. onUpButtonPressed returns a boolean,
     * while onBackPressed returns nothing.
     */
    void setFullMapMode();
    void resetUgg();
    boolean onUpButtonPressed();
    void onBackPressed();
    boolean shouldAllowClickEvent();
    boolean getHotelResultsInitialLoadingState();
    /**
     * Handle dynamic error
     * @return true if we handle it in this method otherwise "false"
     * @param errorInfo the error
     */
    boolean handleDynamicError(ResultError errorInfo);

    /**
     * Show no solutions for UGG
     */
    void showNoSolutionForUgg();

    /**
     * Handle UGG error based on the error code
     *
     * @param resultError - The result error with metadata including a title and an info message
     * The error code is used to allow for custom behavior based on backend specific error codes
     * @return true if you want to avoid the default behavior of showing an error modal
     */
    boolean handleUggError(ResultError resultError);
}
