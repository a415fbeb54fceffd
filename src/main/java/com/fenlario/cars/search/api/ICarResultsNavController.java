/*
 * Navigation contract for the car results flow: it switches between the results list, refine and
 * map fragments, opens details for a clicked solution, returns home, and opens the disambiguation
 * dialog with an ICarDisambiguationDialogListener. It also defines request and result codes and
 * string keys and tags shared by the screens.
 */
package com.fenlario.cars.search.api;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarBookingDataObject;

import java.util.List;

public interface ICarResultsNavController {

    /**
     * The three codes are consecutive integers, so each stays distinct from the others when
     * compared as a request or result code.
     */
    int RESULT_DETAIL_ERROR = 12246503;
    int RESULT_DETAIL_PRICE_CHANGED = 12246504;
    int SEARCH_CHANGED = 12246505;

    String CAR_SEARCH_RESULT_CURRENT_PAGE_TYPE = "carSearchResultCurrentPageType";
    /**
     * Prefixed with this interface's canonical name, giving
     * com.fenlario.cars.search.api.ICarResultsNavController_carSearchResultSlidingLayoutState,
     * which keeps the key from clashing with other keys in the same Bundle.
     */
    String CAR_SEARCH_RESULT_SLIDING_LAYOUT_STATE = ICarResultsNavController.class.getCanonicalName() + "_carSearchResultSlidingLayoutState";

    String SLIDING_PANEL_LAYOUT_TAG = "sliding_panel_layout_tag";

    /**
     * The location name arrays and xPos are passed as plain arrays, so callers build them before
     * the map is started.
     */
    void startMapFragment(int left, int top, float[] xPos, String[] carPickUpLocationsNames, String[] carDropOffLocationsNames);

    void stopMapFragment();

    void OnCarSolutionListItemClicked(CarSolution carSolution, int viewType, CarBookingDataObject carBookingDataObject);

    void navigateToHomeScreen();

    void showCarsResultsFragment();

    void showRefineCarSearchResultFragment();

    void launchDisambiguationDialog( List<String> origins, List<String> destinations,
                                     ICarDisambiguationDialogListener disambiguationListener);

    /**
     * Fields of an interface are always public static final, so the explicit modifiers here change
     * nothing.
     */
    static final String DISCOUNT_CONTAINER_TAG = "discount_container_tag";
}
