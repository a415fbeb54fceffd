/*
 * Decides which rental car search results pass the user's filter model, and works out the lowest
 * daily rate for each option of each filter so those prices can be shown beside the options. The
 * core is filter, a chain of checks; a null map or a false flag turns a check off. The
 * getLowestPriceForEach methods call it with their own check turned off, then group the results
 * that pass by that check's key and keep the minimum rate. filterCarSolutions runs every check to
 * build the visible list, isCarFilterApplied reports whether any filter differs from its default,
 * and the dedupe method keeps one result per car type. A Traveler can also be mapped to a
 * DriverInfo.
 */
package com.fenlario.cars.dataengine;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.Iterables;
import com.google.common.base.Objects;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.datatype.Triple;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.dataengine.DataProcessor;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CarDataProcessor extends DataProcessor {

    private static String TAG = "CarDataProcessor";

    /**
     * Returns null when the traveler is null, so callers must check the result. Otherwise the
     * phone is built from country code and number by the inherited DataProcessor formatter. The
     * first constructor argument is always true and the fourth always an empty string.
     */
    public static DriverInfo extractDriverInfo(final Traveler traveler) {
        DriverInfo driverInfo = null;
        if (traveler != null) {
            Name name = new Name(traveler.getFirstName(), traveler.getLastName());
            driverInfo = new DriverInfo(true, name,
                    DataProcessor.formatPhoneNumberWithoutSpecialChars(traveler.getCountryCode(), traveler.getPhoneNumber()),
                    "", traveler.getEmailAddress(), traveler.isAgeUnder25());
        }
        return driverInfo;
    }


    /**
     * Returns true when the solution passes every enabled check. Each check after the first runs
     * only while itemDoesNotGetFiltered is still true, so the first failing check decides the
     * result. The two maps are only tested for null, never read, so passing null switches off the
     * car type or agency check. filterModel must be non-null. Missing data on the solution (no
     * pickup location, no solution type) lets it pass that check, except for the wait time check.
     */
    public static boolean filter(CarSolution solution, ICarFilterModel filterModel, Map<String, CarInfo>
            carTypeFilterMap, Map<String, RentalAgencies> rentalAgenciesMap, boolean getAcceptedCardTypeFilter,
            boolean getAirportFilter, boolean isMultiLocFlow, boolean getPaymentTypeFilter, boolean getPickupWaitTimeFilter) {
        boolean itemDoesNotGetFiltered = true;

        // Choosing "all-car-types" turns this check off; otherwise the solution's car type name
        // must be in the selected list, e.g. selected ["Compact"] with a solution named "SUV"
        // gives false.
        if ((carTypeFilterMap != null) && (!filterModel.getSelectedCarTypeNameList().contains("all-car-types"))) {
            String filterCarTypeName = solution.getCarTypeName();
            itemDoesNotGetFiltered = filterModel.getSelectedCarTypeNameList().contains(filterCarTypeName);
        }

        if ((rentalAgenciesMap != null) && (itemDoesNotGetFiltered) && (!filterModel.getRentalAgencyNameList().contains("all-agencies"))) {
            // Solutions that are not retail all share the fixed key "hot-rate-cars", so the agency
            // list must contain that key for them to pass; retail solutions are matched by their
            // agency code.
            String rentalAgencyName = "hot-rate-cars";

            if (CarSolution.isRetailSolution(solution)) {
                rentalAgencyName = solution.getRentalAgencyCode();
            }
            itemDoesNotGetFiltered = filterModel.getRentalAgencyNameList().contains(rentalAgencyName);
        }

        // A null selection or CREDIT_CARD means no card restriction; any other selection needs an
        // exact match with the solution's accepted card type.
        if (getAcceptedCardTypeFilter && (itemDoesNotGetFiltered) && (filterModel.getAcceptedCardType() != null) && (filterModel
                .getAcceptedCardType() != CarSolution.AcceptedCardType.CREDIT_CARD)) {
            itemDoesNotGetFiltered = (filterModel.getAcceptedCardType() == solution.getAcceptedCardType());
        }

        if (getAirportFilter && itemDoesNotGetFiltered) {
            Location pickupLocation = solution.getPickupLocation();
            // A solution with no pickup location skips the airport check and keeps its current
            // result.
            if (pickupLocation != null) {
                String airportFilterText;
                if (!TextUtils.isEmpty(pickupLocation.getAirportCode())) {
                    airportFilterText = pickupLocation.getAirportCode();
                } else {
                    // Pickup locations with an empty airport code are grouped under "Non-Airport",
                    // so that entry must be selected for them to pass.
                    airportFilterText = "Non-Airport";
                }
                itemDoesNotGetFiltered = filterModel.getAirportCodeList().contains(airportFilterText);
            }
        }

        if (isMultiLocFlow && itemDoesNotGetFiltered) {
            Location pickupLocation = solution.getPickupLocation();
            if ((pickupLocation != null) && !TextUtils.isEmpty(pickupLocation.getDescription())) {
                if (filterModel.getPickupLocationFilterList().isEmpty()) {
                    // With no pickup location filter, only "contact vendor" locations pass
                    itemDoesNotGetFiltered = pickupLocation.getDescription()
                            .equals(CarSolution.CarPickupDesc.CONTACT_VENDOR_LOCATION.pickupDescApiVal);
                } else {
                    // The raw pickup description is turned into filter text by CarFilterModel
                    // before the lookup, so the list holds mapped texts, not API values.
                    String filterText = CarFilterModel.getCarPickupLocationFilterText(pickupLocation.getDescription());
                    itemDoesNotGetFiltered = filterModel.getPickupLocationFilterList().contains(filterText);
                }
            }
        }

        if (getPaymentTypeFilter && itemDoesNotGetFiltered) {
            CarSolution.CarSolutionType solutionType = solution.getSolutionType();
            // A missing solution type, or one with an empty rateTypeValue, skips the payment check
            // and the solution passes.
            if (solutionType != null && !TextUtils.isEmpty(solutionType.rateTypeValue)) {
                String paymentTypeText = CarFilterModel.getCarPaymentTypeFilterText(solution.getSolutionType());
                itemDoesNotGetFiltered = filterModel.getPaymentTypeFilterList().contains(paymentTypeText);
            }
        }

        if (getPickupWaitTimeFilter && itemDoesNotGetFiltered) {
            // "All wait times" turns this check off. Otherwise a solution without a review or wait
            // time is excluded, unlike the other checks, where missing data lets it pass.
            if (!filterModel.getPickUpWaitTimeFilterList().contains("All wait times")) {
                boolean isRatingAvailable = (solution.getReview() != null)
                        && !TextUtils.isEmpty(solution.getReview().getWaitTime());
                if (isRatingAvailable) {
                    String filterText = CarFilterModel.getCarPickUpWaitTimeFilterText(solution.getReview().getWaitTime());
                    itemDoesNotGetFiltered = filterModel.getPickUpWaitTimeFilterList().contains(filterText);
                } else {
                    itemDoesNotGetFiltered = false;
                }
            }
        }
        return itemDoesNotGetFiltered;
    }

    /**
     * This method is used to filter out the duplicate cars based on Car Type Code and Car Type  Name.
     * It also marks the car type names that have retail duplicates.
     *
     * @param context
     * @param carListFromSearch
     * @param carTypeFilterMap
     * @return Triple contains 3 items: 1 An array of the filtered AvailableCar data, 2 An array of the filtered CarSolutionType data
     * and 3 A map of <CarTypeName, boolean> for car type names that have a retail duplicate.
     */
    public static Triple<List<CarSolution>, List<CarSolution.CarSolutionType>, Map<String,
            Boolean>> filterCarSolutionsWithSameCarTypeCodeAndCarTypeName(final Context context, List<CarSolution> carListFromSearch, Map<String,
            CarInfo> carTypeFilterMap) {

        // The first pass keeps the first solution for each new car type code and name. It records
        // in rateTypeForEachCarTypeName the solution type that represents each name, and marks in
        // rentalAgenciesSet the names that have a retail duplicate.
        List<CarSolution> prunedAvailableCars = new ArrayList<CarSolution>();
        List<CarSolution.CarSolutionType> prunedCarSolutionTypes = new ArrayList<CarSolution.CarSolutionType>();
        Set<String> carTypeCodes = new HashSet<String>();
        Set<String> carTypeNames = new HashSet<String>();
        Map<String, Boolean> rentalAgenciesSet = new HashMap<String, Boolean>();
        Map<String, CarSolution.CarSolutionType> rateTypeForEachCarTypeName = new HashMap<String, CarSolution.CarSolutionType>();

        // Solutions whose car type code has no entry in carTypeFilterMap are dropped entirely,
        // from both output lists.
        for (CarSolution solution : carListFromSearch) {
            String tmpCarTypeCode = solution.getCarTypeCode();
            CarInfo availableCarInfo = carTypeFilterMap.get(tmpCarTypeCode);
            if (availableCarInfo == null) {
                continue;
            }
            String tmpCarTypeName = availableCarInfo.getCarTypeName(context);
            // Both the code and the name must be new. The && stops early, so a repeated code never
            // adds its name again. A new code with a name already seen is still recorded in
            // carTypeCodes before the solution goes to the duplicate branch.
            if (carTypeCodes.add(tmpCarTypeCode) && carTypeNames.add(tmpCarTypeName)) {
                prunedAvailableCars.add(solution);
                rateTypeForEachCarTypeName.put(tmpCarTypeName, solution.getSolutionType());
            } else {
                // Only true is ever stored, so names without a retail duplicate are absent from
                // the map, not mapped to false.
                if (CarSolution.isRetailSolution(solution)) {
                    if (!rentalAgenciesSet.containsKey(tmpCarTypeName)) {
                        rentalAgenciesSet.put(tmpCarTypeName, true);
                    }
                }
                // When duplicates under one name have different solution types, that name's type
                // falls back to REGULAR and stays there. For example, a first type X followed by a
                // duplicate of type Y gives REGULAR, while a duplicate of type X leaves X.
                // Objects.equal lets a null type compare without throwing.
                if (!CarSolution.CarSolutionType.REGULAR.equals(rateTypeForEachCarTypeName.get(tmpCarTypeName)) &&
                        !Objects.equal(rateTypeForEachCarTypeName.get(tmpCarTypeName), solution.getSolutionType())) {
                    rateTypeForEachCarTypeName.put(tmpCarTypeName, CarSolution.CarSolutionType.REGULAR);
                }
            }
        }

        // Runs as a second pass because a name's type may become REGULAR only after later
        // duplicates are seen. It builds a list that lines up index by index with
        // prunedAvailableCars; every kept solution already had a map entry in the first pass.
        for (CarSolution solution : prunedAvailableCars) {
            String tmpCarTypeCode = solution.getCarTypeCode();
            CarInfo availableCarInfo = carTypeFilterMap.get(tmpCarTypeCode);
            if (availableCarInfo == null) {
                continue;
            }
            String tmpCarTypeName = availableCarInfo.getCarTypeName(context);
            prunedCarSolutionTypes.add(rateTypeForEachCarTypeName.get(tmpCarTypeName));
        }
        return new Triple<List<CarSolution>, List<CarSolution.CarSolutionType>, Map<String, Boolean>>(prunedAvailableCars, prunedCarSolutionTypes, rentalAgenciesSet);
    }

    /**
     * Returns the lowest daily rate per agency key, taken over solutions that pass every other
     * filter. The agency check is turned off by passing a null agency map. When the boolean
     * argument is true the multi-location pickup check runs instead of the airport check. A
     * non-null selected coordinate limits the results to solutions picked up at exactly that
     * LatLong; those with no pickup location have a null coordinate and are skipped.
     */
    public static Map<String, Float> getLowestPriceForEachAgencies(List<CarSolution> carListFromSearch, final LatLong selectedavailableCarLatLong, final ICarFilterModel currentCarFilterModel,
                                                                   final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap,
                                                                   boolean getAirportFilter) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, null, true, !getAirportFilter, getAirportFilter, true, true);
        }).forEach((tmpAvailableCar) -> {
                Location currentPickupLocation = tmpAvailableCar.getPickupLocation();
                LatLong currentLatLong = null;
                if (currentPickupLocation != null) {
                    currentLatLong = currentPickupLocation.getLatLong();
                }
                if ((selectedavailableCarLatLong != null) && (!selectedavailableCarLatLong.equals(currentLatLong))) {
                    return;
                }
                // Matches the key scheme in filter: non-retail solutions are grouped under
                // "hot-rate-cars", retail ones under their agency code. An empty code is skipped
                // rather than making an empty key.
                String filterText = "hot-rate-cars";
                if (CarSolution.isRetailSolution(tmpAvailableCar)) {
                    filterText = tmpAvailableCar.getRentalAgencyCode();
                }
                if (TextUtils.isEmpty(filterText)) {
                    return;
                }
                // Keeps the minimum rate seen: rates 45.0 and then 39.5 for one key store 39.5,
                // and a later 50.0 leaves it. Each solution must have a non-null summary of
                // charges, or the rate lookup throws.
                if (lowestPriceForEachFilterText.containsKey(filterText)) {
                    float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    /**
     * Same scheme as the agency prices but keyed by car type name, with the car type check turned
     * off by a null car type map so every name gets a price. Solutions with an empty name are
     * skipped.
     */
    public static Map<String, Float> getLowestPriceForEachCarTypeName(List<CarSolution> carListFromSearch, final LatLong selectedavailableCarLatLong, final ICarFilterModel currentCarFilterModel,
                                                                      final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap,
                                                                      boolean getAirportFilter) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, null, rentalAgenciesMap, true, !getAirportFilter, getAirportFilter, true, true);
        }).forEach((tmpAvailableCar) -> {
                Location currentPickupLocation = tmpAvailableCar.getPickupLocation();
                LatLong currentLatLong = null;
                if (currentPickupLocation != null) {
                    currentLatLong = currentPickupLocation.getLatLong();
                }
                if ((selectedavailableCarLatLong != null) && (!selectedavailableCarLatLong.equals(currentLatLong))) {
                    return;
                }
                String filterText = tmpAvailableCar.getCarTypeName();

                if (TextUtils.isEmpty(filterText)) {
                    return;
                }
                if (lowestPriceForEachFilterText.containsKey(filterText)) {
                    float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    /**
     * Turns off only the card type check by passing false. CREDIT_CARD solutions are never
     * recorded, so the map holds only the other card types. A solution with a null card type would
     * be stored under a null key, which HashMap allows.
     */
    public static Map<CarSolution.AcceptedCardType, Float> getLowestPriceForEachCardType(List<CarSolution> carListFromSearch, final LatLong selectedavailableCarLatLong,
                                                                                         final ICarFilterModel currentCarFilterModel, final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap,
                                                                                         boolean getAirportFilter) {
        Map<CarSolution.AcceptedCardType, Float> lowestPriceForEachFilterText = new HashMap<CarSolution.AcceptedCardType, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, rentalAgenciesMap, false, !getAirportFilter, getAirportFilter, true, true);
        }).forEach((tmpAvailableCar) -> {
                Location currentPickupLocation = tmpAvailableCar.getPickupLocation();
                LatLong currentLatLong = null;
                if (currentPickupLocation != null) {
                    currentLatLong = currentPickupLocation.getLatLong();
                }
                if ((selectedavailableCarLatLong != null) && (!selectedavailableCarLatLong.equals(currentLatLong))) {
                    return;
                }
                CarSolution.AcceptedCardType filterType = tmpAvailableCar.getAcceptedCardType();

                if (filterType == CarSolution.AcceptedCardType.CREDIT_CARD) {
                    return;
                }
                if (lowestPriceForEachFilterText.containsKey(filterType)) {
                    float lowestPrice = lowestPriceForEachFilterText.get(filterType);
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put(filterType, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put(filterType, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    /**
     * Turns off both the airport and multi-location pickup checks. Solutions with no pickup
     * location are skipped.
     */
    public static Map<String, Float> getLowestPriceForEachIncludedAirport(List<CarSolution> carListFromSearch, final LatLong
            selectedavailableCarLatLong, final ICarFilterModel currentCarFilterModel, final Map<String, CarInfo> carTypeFilterMap, final Map<String,
            RentalAgencies> rentalAgenciesMap) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, rentalAgenciesMap, true, false, false, true, true);
        }).forEach((tmpAvailableCar) -> {
                Location currentPickupLocation = tmpAvailableCar.getPickupLocation();
                if (currentPickupLocation == null) {
                    return;
                }
                String filterText;
                // The selected coordinate limits only airport pickups. Every non-airport solution
                // is grouped under "Non-Airport" whatever its location.
                if (!TextUtils.isEmpty(currentPickupLocation.getAirportCode())) {
                    LatLong currentLatLong = null;
                    currentLatLong = currentPickupLocation.getLatLong();
                    if ((selectedavailableCarLatLong != null) && (!selectedavailableCarLatLong.equals(currentLatLong))) {
                        return;
                    }
                    filterText = currentPickupLocation.getAirportCode();
                } else {
                    filterText = "Non-Airport";
                }
                if (lowestPriceForEachFilterText.containsKey(filterText)) {
                    float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    /**
     * Turns off only the payment type check. isMultiLocationFlow picks the multi-location pickup
     * check over the airport check, as in filterCarSolutions. There is no coordinate limit here.
     */
    public static Map<String, Float> getLowestPriceForEachPaymentType(List<CarSolution> carListFromSearch, final ICarFilterModel
            currentCarFilterModel, final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap,
                                                                      boolean isMultiLocationFlow) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, rentalAgenciesMap, true, !isMultiLocationFlow, isMultiLocationFlow, false, true);
        }).forEach((tmpAvailableCar) -> {
                // Skipped for the same reason filter skips them: without a rate type value, no
                // payment type filter text can be derived.
                if ((tmpAvailableCar.getSolutionType() == null) || TextUtils.isEmpty(tmpAvailableCar.getSolutionType().rateTypeValue)) {
                    return;
                }
                String filterText = CarFilterModel.getCarPaymentTypeFilterText(tmpAvailableCar.getSolutionType());
                if (lowestPriceForEachFilterText.containsKey(filterText)) {
                    float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    public static Map<String, Float> getLowestPriceForEachPickUpWaitTime(List<CarSolution> carListFromSearch, final ICarFilterModel
            currentCarFilterModel, final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap,
                                                                         boolean isMultiLocationFlow) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();
        // Seeded with null so the "All wait times" key is always present, even when no solution
        // passes; callers must allow for a null value.
        lowestPriceForEachFilterText.put("All wait times", null);
        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                // Turns off only the wait time check, so every bucket is priced as if it alone
                // were selected.
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, rentalAgenciesMap, true, !isMultiLocationFlow, isMultiLocationFlow, true, false);
        }).forEach((tmpAvailableCar) -> {
                if ((tmpAvailableCar.getReview() != null) && !TextUtils.isEmpty(tmpAvailableCar.getReview().getWaitTime())) {
                    String filterText = CarFilterModel.getCarPickUpWaitTimeFilterText(tmpAvailableCar.getReview().getWaitTime());
                    if (!TextUtils.isEmpty(filterText)) {
                        if (lowestPriceForEachFilterText.containsKey(filterText)) {
                            float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                            if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                                lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                            }
                        } else {
                            lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                        }
                    }
                }
                // "All wait times" is updated for every solution that passes, including those
                // without a review, so it ends as the overall minimum. The null test covers the
                // seeded value, which would throw if unboxed to float.
                if (lowestPriceForEachFilterText.get("All wait times") != null) {
                    float lowestPrice = lowestPriceForEachFilterText.get("All wait times");
                    if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                        lowestPriceForEachFilterText.put("All wait times", tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                } else {
                    lowestPriceForEachFilterText.put("All wait times", tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                }
            }
        );
        return lowestPriceForEachFilterText;
    }

    /**
     * Turns off both the airport and multi-location checks and groups by the mapped pickup
     * description. Solutions with no description are skipped. There is no coordinate limit here.
     */
    public static Map<String, Float> getLowestPriceForEachPickupLocationType(List<CarSolution> carListFromSearch, final ICarFilterModel
            currentCarFilterModel, final Map<String, CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap) {
        Map<String, Float> lowestPriceForEachFilterText = new HashMap<String, Float>();

        Stream.of(carListFromSearch).filter((tmpAvailableCar) -> {
                return CarDataProcessor.filter(tmpAvailableCar, currentCarFilterModel, carTypeFilterMap, rentalAgenciesMap, true, false, false, true, true);
        }).forEach((tmpAvailableCar) -> {
                Location currentPickupLocation = tmpAvailableCar.getPickupLocation();
                if ((currentPickupLocation != null) && !TextUtils.isEmpty(currentPickupLocation.getDescription())) {
                    String filterText = CarFilterModel.getCarPickupLocationFilterText(currentPickupLocation.getDescription());
                    if (lowestPriceForEachFilterText.containsKey(filterText)) {
                        float lowestPrice = lowestPriceForEachFilterText.get(filterText);
                        if (tmpAvailableCar.getCarSummaryOfCharges().getDailyRate() < lowestPrice) {
                            lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                        }
                    } else {
                        lowestPriceForEachFilterText.put(filterText, tmpAvailableCar.getCarSummaryOfCharges().getDailyRate());
                    }
                }
            }
        );
        return lowestPriceForEachFilterText;
    }


    /**
     * Returns true when any filter differs from its default. The nested checks stop at the first
     * applied one, leaving the later flags false, which does not change the OR. Unlike filter,
     * this needs a non-null accepted card type. The list-based filters count as applied when the
     * selected count differs from the available count, e.g. 2 of 3 payment types selected.
     */
    public static boolean isCarFilterApplied(final ICarFilterModel currentFilterModel, final CarSearchResultModel searchResults,
                                             final boolean isMultiLocationFlow) {
        boolean isCardTypeApplied = false;
        boolean isCarTypeApplied = false;
        boolean isRentalAgenciesApplied = false;
        boolean isPaymentTypeApplied = false;
        boolean isAirportsApplied = false;
        boolean isWaitTimeApplied = false;
        // In the multi-location flow, a pickup location selection that differs in size from the
        // available descriptions also counts here as an applied filter.
        isCardTypeApplied = !currentFilterModel.getAcceptedCardType().equals(CarSolution.AcceptedCardType.CREDIT_CARD) ||
                (isMultiLocationFlow && currentFilterModel.getPickupLocationFilterList().size() != searchResults.getPickupDescriptionList().size());

        if (!isCardTypeApplied) {
            isCarTypeApplied = !currentFilterModel.getSelectedCarTypeNameList().contains("all-car-types");
            if (!isCarTypeApplied) {
                isRentalAgenciesApplied = !currentFilterModel.getRentalAgencyNameList().contains("all-agencies");
                if (!isRentalAgenciesApplied) {
                    isPaymentTypeApplied = currentFilterModel.getPaymentTypeFilterList().size() != searchResults.getPaymentTypesList().size();
                    if (!isPaymentTypeApplied) {
                        // Airport selection is considered only outside the multi-location flow,
                        // matching the way filter switches between the two checks.
                        isAirportsApplied = !isMultiLocationFlow && (currentFilterModel.getAirportCodeList().size() != searchResults.getAirportCodeList().size());
                        if (!isAirportsApplied) {
                            isWaitTimeApplied = !currentFilterModel.getPickUpWaitTimeFilterList().contains("All wait times");
                        }
                    }
                }
            }
        }

        boolean isFilterApplied = isCardTypeApplied || isCarTypeApplied || isRentalAgenciesApplied || isPaymentTypeApplied || isAirportsApplied
                || isWaitTimeApplied;
        return isFilterApplied;
    }

    /**
     * Runs every check, with isMultiLocationFlow choosing the pickup location check over the
     * airport check. Lists.newArrayList copies Guava's lazy filtered view into a new list in the
     * original order, so later changes to the input list do not show through.
     */
    public static List<CarSolution> filterCarSolutions(List<CarSolution> carListFromSearch, final ICarFilterModel filterModel, final Map<String,
            CarInfo> carTypeFilterMap, final Map<String, RentalAgencies> rentalAgenciesMap, boolean isMultiLocationFlow) {
        return Lists.newArrayList(Iterables.filter(carListFromSearch, (availableCar) -> {
                return CarDataProcessor.filter(availableCar, filterModel, carTypeFilterMap, rentalAgenciesMap, true, !isMultiLocationFlow, isMultiLocationFlow, true, true);
            }
        ));
    }


}
