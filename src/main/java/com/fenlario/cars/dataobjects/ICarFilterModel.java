/*
 * Declares the selected filter and sort state for car results: chosen agencies, car types, payment
 * types, airports, pickup locations and wait times, plus an accepted card type and a sort option.
 * Callers change the state through add, remove, clear and select-all methods, copy takes state
 * from another model, and getCarFilterModelObservable exposes the model as an RxJava Observable.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.comparator.CarSolutionComparator;

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface ICarFilterModel
{
    /**
     * Fixed labels and keys for filter options; code compares against these exact strings, so
     * editing one changes which options match.
     */
    String NON_AIRPORT = "Non-Airport";
    String ALL_WAIT_TIMES = "All wait times";
    String ALL_CAR_TYPES_TEXT = "all-car-types";
    String ALL_AGENCIES_TEXT = "all-agencies";

    String HOT_RATE_CARS = "hot-rate-cars";

    void setSortOption(CarSolutionComparator.CarViewSortOptions carViewSortOptions);

    void setAcceptedCardType(CarSolution.AcceptedCardType acceptedCardType);

    CarSolution.AcceptedCardType getAcceptedCardType();

    void addRentalAgencyName(String rentalAgencyName);

    void addPaymentType(String paymentType);

    void addCarTypeName(String carTypeName);

    void removeRentalAgencyName(String rentalAgencyName);

    void removePaymentType(String paymentType);

    void removeCarTypeName(String carTypeName);

    /**
     * Selected car type and agency names come back as Sets, so adding a name twice keeps one copy,
     * while airport, pickup and wait time selections come back as Lists.
     */
    Set<String> getSelectedCarTypeNameList ();

    CarSolutionComparator.CarViewSortOptions getSortOption();

    void clearCarRentalAgencyList();

    void selectAllAirports(List<String> selectedAirportCodes);

    /**
     * The flag chooses whether the sort option is cleared along with the filters or kept.
     */
    void clearFilters(boolean shouldResetSortOption);

    void setRentalAgencyCodeList(Set<String> rentalAgencyCodeList);

    void setAirportCodeList(List<String> airportCodeList);

    void addAirportCode(String airportCode);

    void removeAirportCode(String airportCode);

    void clearAirportCode();

    List<String> getAirportCodeList();

    void selectAllPickupLocationFilterList(List<String> selectedFilterList);

    void addPickUpLocation(String pickUpLocation);

    void removePickUpLocation(String pickUpLocation);

    List<String> getPickupLocationFilterList();

    void clearPickUpLocationList();

    void selectAllPaymentTypeFilterList(List<String> paymentTypeFilterList);

    void addPickUpWaitTimeFilter(String pickUpWaitTimeFilter);

    void removePickUpWaitTimeFilter(String pickUpWaitTimeFilter);

    List<String> getPickUpWaitTimeFilterList();

    List<String> getPaymentTypeFilterList();

    List<String> convertPickupDescriptionSetToFilterList(Set<String> pickupDescriptionSet);

    void clearPickUpWaitTimeFilterList();

    void clearPaymentTypeList();

    Set<String> getRentalAgencyNameList();

    void clearCarTypeNameList();

    /**
     * Takes its state from another model of the same interface, so implementations can be
     * exchanged through this method.
     */
    void copy(ICarFilterModel carSearchFilterModel);

    Observable<ICarFilterModel> getCarFilterModelObservable();
}
