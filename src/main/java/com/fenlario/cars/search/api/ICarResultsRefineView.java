/*
 * View contract for the refine screen that a presenter drives. Setup methods build each filter
 * section from lists of options, usually together with a map from option key to its lowest price
 * as a Float. Update methods refresh those prices after a change, and reset methods clear each
 * section. It also shows the solution count and a no-cars toast, and exposes the view's Context
 * and tracking app state.
 */
package com.fenlario.cars.search.api;

import android.content.Context;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarFilterViewModel;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.CarSizeFilterViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ICarResultsRefineView {

    /**
     * Rental agencies arrive grouped in a HashMap whose String keys each hold a list of
     * CarFilterViewModel entries, alongside the plain list of car types.
     */
    void setUpCarTypeAndAgencyFilter(List<String> carTypeList, HashMap<String, List<CarFilterViewModel>> carAgencyList);

    void setUpCarSizeFilter(List<CarSizeFilterViewModel> carSizeFilterList, boolean requireSize, String buttonText);

    void setupLowestPrice(ICarFilterModel carFilterModel, CarSearchResultModel carSearchResultModel, boolean carFiltersEnabled);

    /**
     * The single card type marks one entry of the map, which gives each accepted card type its
     * Float price value.
     */
    void setupAcceptedCardTypeFilterView(CarSolution.AcceptedCardType acceptedCardType, Map<CarSolution.AcceptedCardType, Float> acceptedCardTypeListMap);

    void updateAcceptedCardTypeFilterView(Map<CarSolution.AcceptedCardType, Float> acceptedCardTypeListMap);

    void setupSortView(CarSolutionComparator.CarViewSortOptions sortOptionType, String sortByRecommendedString);

    void onSolutionCountUpdated(int numberOfCarSolutions);

    void updateLowestPriceForPaymentTypeFilters(Map<String, Float> lowestPrices);

    void updateCarSizeFilterItemViewState(String filterKey, CarFilterModel.CarSizeItemCheckedState selectedCheckedState);

    /**
     * The count map uses Float values like the price map, so counts arrive as Floats, and the
     * currency is a separate string.
     */
    void updateLowestPriceForCarSizeFilters(Map<String, Float> carSizeFilterLowestPriceMap, Map<String, Float> carSizeCountMap, String userCurrency);

    void updateLowestPriceForIncludeAirportFilters(Map<String, Float> includeAirportFilterLowestPriceMap);

    void updateLowestPriceForPickupLocationFilters(Map<String, Float> includeOffAirportPickupLocationFilterLowestPriceMap);

    void setUpPaymentTypeFilterView(List<String> paymentTypes, Map<String, Float> lowestPrices);

    void updateLowestPriceForPickUpWaitTimeFilters(Map<String, Float> pickUpWaitTimeFilterLowestPriceMap);

    /**
     * The parameter named userCurrency is a Map<String, Float>. The type, not the name, decides
     * what callers must pass; the same applies to the two setup methods below.
     */
    void setUpPickUpWaitTimeFilterView(List<String> pickUpWaitTimeFilterList, Map<String, Float> userCurrency);

    /**
     * Takes no arguments, unlike the other updateLowestPrice methods, so the implementation must
     * get agency prices from state it already holds.
     */
    void updateLowestPriceForRentalAgencyFilters();

    void setUpIncludeAirportFilterView(List<String> includeAirportFilterList, Map<String, Float> userCurrency);

    void setUpPickupLocationTypeFilterView(List<String> carPickupWaitTimeFilterList, Map<String, Float> userCurrency);

    /**
     * Receives only the two section sizes, so the view resets those sections by count without
     * getting their contents again.
     */
    void resetCarSizeAndAgencies(int carSizeFilterListSize, int agencySize);

    void resetPaymentTypeFilterUi();

    void resetAcceptedCardTypeUi(Map<CarSolution.AcceptedCardType, Float> acceptedCardTypeListMap);

    void resetCarTypeFilterUi();

    void resetPickupLocationFilterUi();

    void resetAirportFilterUi();

    void resetPickUpWaitTimeFilterUi();

    void showNoCarsAvailableToast();

    /**
     * Returns a boolean, so the view itself decides whether applying the filters succeeds.
     */
    boolean onApplyButtonClicked();

    Context getViewContext();

    String getOmnitureAppState();
}
