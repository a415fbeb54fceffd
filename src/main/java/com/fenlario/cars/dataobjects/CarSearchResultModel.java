/*
 * Declares the state a car search result exposes: resolved pickup and dropoff locations, raw car
 * and agency lists, lookup maps keyed by car type, size and vendor, filter option lists, the
 * selected agency and the filtered list. Every accessor is abstract, so a subclass owns the
 * storage and decides how the display list, the top deal and the sort option combine. The
 * neighborhood and deal status members required by SearchResultModel get bodies here that always
 * throw UnsupportedOperationException, so car results never carry those values and callers must
 * not ask for them.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.CarSearchRSLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.search.dataobjects.SearchResultModel;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CarSearchResultModel implements SearchResultModel<CarSolution>
{
    public abstract CarSearchRSLocation.OriginDestination getResolvedPickupLocation();
    public abstract void setResolvedPickupLocation(CarSearchRSLocation.OriginDestination model);

    public abstract CarSearchRSLocation.OriginDestination getResolvedDropoffLocation();
    public abstract void setResolvedDropoffLocation(CarSearchRSLocation.OriginDestination model);

    public abstract List<CarInfo> getCarInfoList();
    public abstract void setCarInfoList(List<CarInfo> carList);

    public abstract Map<String, RentalAgencies> getRentalAgenciesInfoMetadataMap();
    public abstract void setRentalAgenciesInfoMetadataMap (Map<String, RentalAgencies> rentalAgenciesMap);

    public abstract Map<String, CarInfo> getCarInfoMetadataMap ();
    public abstract void setCarInfoMetadataMap (Map<String, CarInfo> carInfoMap);

    /**
     * Typed as LinkedHashMap rather than Map, so an implementation must return a map that iterates
     * in insertion order; airport entries come back in the order they were put.
     */
    public abstract LinkedHashMap<String, String> getAirportInfoMetadataMap ();
    public abstract void setAirportInfoMetadataMap (LinkedHashMap<String, String> airportInfoMap);

    public abstract String getOriginSearchLocation();
    public abstract void setOriginSearchLocation(String originSearchLocation);

    public abstract String getOriginSearchLocationType();
    public abstract void setOriginSearchLocationType(String originSearchLocationType);

    public abstract String getDestinationSearchLocation();
    public abstract void setDestinationSearchLocation(String destinationSearchLocation);

    public abstract String getDestinationSearchLocationType();
    public abstract void setDestinationSearchLocationType(String destinationSearchLocationType);

    public abstract boolean isOneWay();
    public abstract void setOneWay(boolean oneWay);

    public abstract List<CarSolution> getSolutionsByAgencyLocation();
    public abstract void setSolutionsByAgencyLocation(List<CarSolution> solutionsByAgencyLocation);

    public abstract Map<String, Boolean> getRentalCarAgencyHasMultipleSolutionsMap();
    public abstract void setRentalCarAgencyHasMultipleSolutionsMap(Map<String, Boolean> rentalCarAgencyHasMultipleSolutionsMap);

    /**
     * Values are LinkedHashSet, so each category's vendor codes hold no duplicates and iterate in
     * the order they were added.
     */
    public abstract Map<Integer, LinkedHashSet<String>> getVendorCategoryToHotrateVendorCodesMap();
    public abstract void setVendorCategoryToHotrateVendorCodesMap(Map<Integer, LinkedHashSet<String>> vendorCategoryToHotrateVendorCodesMap);

    public abstract List<RentalAgencies> getRentalAgenciesList();
    public abstract void setRentalAgenciesList(List<RentalAgencies> rentalAgenciesList);

    public abstract CarSolution getSelectedCarAgency();
    public abstract void setSelectedCarAgency(CarSolution selectedCarAgency);

    /**
     * The threshold is passed on every call instead of being stored, so two calls with different
     * thresholds can return different solutions; how it is applied is left to the subclass.
     */
    public abstract CarSolution getCarTodaysTopDeal(int carTopDealThreshold);

    public abstract List<String> getAirportCodeList();
    public abstract void setAirportCodeList(List<String> airportCodeList);

    public abstract List<String> getPickupDescriptionList();
    public abstract void setPickupDescriptionList(List<String> pickupDescriptionList);

    public abstract List<String> getPickUpWaitTimeList();
    public abstract void setPickUpWaitTimeList(List<String> pickupWaitTimeList);

    public abstract List<String> getPaymentTypesList();
    public abstract void setPaymentTypesList(List<String> paymentTypesList);

    /**
     * No setter is declared, so this list cannot be assigned from outside and comes only from the
     * subclass.
     */
    public abstract List<CarSolution> getCarSolutionsToDisplay();

    public abstract Map<String, String> getCarSizeIdToCarSizeNameMap();
    public abstract void setCarSizeIdToCarSizeNameMap(Map<String, String> carSizeIdToCarSizeNameMap);

    public abstract Map<String, String> getCarTypeNameToCarSizeIdMap();
    public abstract void setCarTypeNameToCarSizeIdMap(Map<String, String> carTypeNameToCarSizeIdMap);

    public abstract Map<String, String> getCarTypeCodeToCarSizeIdMap();
    public abstract void setCarTypeCodeToCarSizeIdMap(Map<String, String> carTypeCodeToCarSizeIdMap);

    public abstract Map<String, Set<String>> getCarTypeNameToCarTypeCodesMap();
    public abstract void setCarTypeNameToCarTypeCodesMap(Map<String, Set<String>> carTypeToVendorCodesMap);

    public abstract Map<String, Boolean> getCarTypeNameIsDuplicateMap();
    public abstract void setCarTypeNameIsDuplicateMap(Map<String, Boolean> dupTypesMap);

    public abstract Map<String, Set<String>> getCarSizeIdToCarTypeCodesMap();
    public abstract void setCarSizeIdToCarTypeCodesMap(Map<String, Set<String>> carSizeIdToCarTypeCodesMap);

    public abstract Map<String, Set<String>> getAvailableCarSizeIdToCarTypeNamesMap();
    public abstract void setAvailableCarSizeIdToCarTypeNamesMap(Map<String, Set<String>> availableCarSizeIdToCarTypeNameMap);

    public abstract List<CarSizeFilterItemModel> getCarSizeFilterItemList();
    public abstract void setCarSizeFilterItemList(List<CarSizeFilterItemModel> carSizeFilterItemList);

    /**
     * Returns a Set despite the List name, so selected size ids hold no duplicates and their order
     * depends on the Set the implementation uses.
     */
    public abstract Set<String> getSelectedCarSizeIdList();
    public abstract void setSelectedCarSizeIdList(Set<String> selectedCarSizeIdMap);

    public abstract Map<Integer, CarInfo> getCarVendorInfoMetadataMap();
    public abstract void setCarVendorInfoMetadataMap(Map<Integer, CarInfo> agencyInfoMetadata);

    abstract public boolean hasData();

    abstract public void searchRequestDone();

    abstract public void reset();

    /**
     * Only a setter is declared here, so the current sort option cannot be read back through this
     * type.
     */
    abstract public void setSortOption(CarSolutionComparator.CarViewSortOptions sortOption);

    public abstract List<CarSolution> getFilteredCarSolutionsList();

    public abstract void setFilteredCarSolutionsList(List<CarSolution> filteredCarSolutionsList);

    @Override
    public void addNeighborhood(List<Neighborhood> neighborhoodList)
    {
        // Car results keep no neighborhoods; any call fails, so shared search code must not call
        // this on a car result.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Neighborhood> getNeighborhoodList()
    {
        // Fails the same way as addNeighborhood rather than returning an empty list, so callers
        // cannot treat a car result as having no neighborhoods.
        throw new UnsupportedOperationException();
    }

    @Override
    public DealStatus getDealStatus()
    {
        // Deal status is not supported for car results; both the getter and the setter throw
        // instead of storing or returning a value.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDealStatus(DealStatus dealStatus)
    {
        throw new UnsupportedOperationException();
    }
}
