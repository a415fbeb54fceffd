package com.fenlario.hotels.farefinder.api;

import android.app.Activity;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

/**
 * Contract the fare finder presenter drives for navigation, starting a search, showing errors and
 * lifecycle events. The presenter casts this object to Context for tracking, so every
 * implementation must also be a Context.
 */
public interface IHotelFareFinderNavigator {
    /**
     * Key strings are matched by value, so renaming one breaks any reader of the old key.
     */
    public static final String SEARCH_TYPE_KEY = "search_type";
    public static final String LOCATION_SEARCH_TYPE_KEY = "location_search_type_key";
    public static final String HOTEL_MODIFY_SEARCH_KEY = "isModifySearch";
    public static final String HOTEL_POST_MIDNIGHT_SEARCH_KEY = "isPostMidNightSearch";
    public static final String GAIA_LATLONG = "gaia_latlong";
    
    /**
     * The two request codes must stay distinct so results can be told apart.
     */
    public static final int AUTO_COMPLETE_RESULT_CODE = 1;
    public static final int SEARCH_RESULTS_REQUEST_CODE = 2;
    
    /**
     * Launch the auto complete activity.
     */
     void launchAutoComplete();

    /**
     * Verify the search request and perform the search appropriately based on if it was a post-midnight mode search
     * or regular search.
     */
    void search(HotelSearchModelDataObject model);

    /**
     * Warn the user about post midnight search and perform search only after user agrees.
     */
     void showPostMidnightWarning(HotelSearchModelDataObject model);

     /**
     * Perform the search now that the search request has been validated appropriately.
     * Check the mHotelFareFinderPresenter to see if search was a regular search or a
     * post-midnight search. 
     */
     void doTheSearch(HotelSearchModelDataObject model);

     /**
     * Problems with the hotel search request.
     */
     void notifyError(ResultError result);
     
     /**
      * Returns the instance of the context.
      */
     Activity getContext();
    
     /**
     * Return the location changed event.
     */
     IHwEvent<HwEventArgs> getLocationChangedEvent();

    /**
     * Return the search button click event.
     */
     IHwEvent<HwEventArgs> getSearchClickedEvent();
     
     /**
      * The presenter calls disableSearch while no check-out date is chosen, and enableSearch once
      * one is.
      */
     void disableSearch();
     
     void enableSearch();

    /**
     * Get live omniture app state.
     */
    String getOmnitureAppState();

    /**
     * Return the activity pause event.
     */
     IHwEvent<HwEventArgs> getActivityPauseEvent();

    /**
     * Return the activity resume event.
     */
     IHwEvent<HwEventArgs> getActivityResumeEvent();
    
    /**
     * Return the activity start event.
     */
     IHwEvent<HwEventArgs> getActivityStartEvent();
     
    /**
     * Return the activity stop event.
     */
     IHwEvent<HwEventArgs> getActivityStopEvent();
     
    /**
     * Return the activity destroy event.
     */
     IHwEvent<HwEventArgs> getActivityDestroyEvent();

    /**
     * Return the activity save instance state event.
     */
     IHwEvent<HwEventArgs> getActivitySaveInstanceStateEvent();

     /**
      * Method to check if the Activity is finishing.
      */
     boolean isFinishing();
     
    /**
     * Launched from post midnight booking.
     *
     */
    boolean isLaunchedFromPostMidnightBooking();

     /**
      * Close this FareFinder view.
      */
     void close();

}
