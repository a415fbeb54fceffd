/*
 * Plain JUnit tests check two rules behind the car results' refine screen: how
 * CarSolutionComparator orders cars under each sort option, with and without a filter applied, and
 * what CarFilterModel.clearFilters restores. One helper builds bare CarSolution objects. Another
 * sorts a copy of them and joins the ids, so each expected order reads as one short string.
 */
package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.comparator.CarSolutionComparator.CarViewSortOptions;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The sort and reset rules the car results' refine screen rests on. */
public class CarRefineRulesTest {

    /**
     * Sets just the id, rank, deal flag, total and pickup distance. The tests give each car
     * distinct values, so every sort has a single answer.
     */
    private static CarSolution car(String id, float rank, float total, float milesFromCity, boolean deal) {
        CarSolution solution = new CarSolution();
        solution.setResultID(id);
        solution.setDisplayRank(rank);
        solution.setIsDeal(deal);
        CarSummaryOfCharges charges = new CarSummaryOfCharges();
        charges.setTotal(total);
        solution.setCarSummaryOfCharges(charges);
        PickupLocation pickup = new PickupLocation();
        pickup.setDistanceFromAddress(milesFromCity);
        solution.setPickupLocation(pickup);
        return solution;
    }

    /**
     * Sorts a copy, so the fixed-size Arrays.asList input is left unchanged for the next
     * assertion. Ids are single letters: "CBA" means C, then B, then A.
     */
    private static String order(List<CarSolution> cars, CarSolutionComparator comparator) {
        List<CarSolution> sorted = new ArrayList<>(cars);
        Collections.sort(sorted, comparator);
        StringBuilder ids = new StringBuilder();
        for (CarSolution solution : sorted) {
            ids.append(solution.getResultID());
        }
        return ids.toString();
    }

    @Test
    public void sortsByRankPriceOrDistanceWithDealsFirstUntilFiltered() {
        // By rank the order is B(1), A(2), C(3); by price C(60), A(90), B(120); by distance B(1),
        // A(5), C(9). C is the only deal, so unfiltered sorts put it first: RECOMMENDED gives CBA
        // and LOWEST_PRICE gives CAB.
        List<CarSolution> cars = Arrays.asList(car("A", 2, 90f, 5f, false), car("B", 1, 120f, 1f, false),
                car("C", 3, 60f, 9f, true));
        assertEquals("CBA", order(cars, new CarSolutionComparator(CarViewSortOptions.RECOMMENDED)));
        assertEquals("CAB", order(cars, new CarSolutionComparator(CarViewSortOptions.LOWEST_PRICE)));
        assertEquals("CBA", order(cars, new CarSolutionComparator(CarViewSortOptions.CARS_CITY_LOCATION_ASCENDING)));
        // once a filter is applied the deal no longer leads
        assertEquals("BAC", order(cars, new CarSolutionComparator(CarViewSortOptions.RECOMMENDED, true)));
        // Filtered, the plain distance order holds: B at 1, A at 5, C at 9.
        assertEquals("BAC", order(cars, new CarSolutionComparator(CarViewSortOptions.CARS_CITY_LOCATION_ASCENDING, true)));
    }

    @Test
    public void resetRestoresAllCarTypesAgenciesAndTheSortWhenAsked() {
        CarFilterModel filters = new CarFilterModel();
        // The all-types and all-agencies entries are taken out first, so before the reset each
        // list holds only the specific pick.
        filters.removeCarTypeName(ICarFilterModel.ALL_CAR_TYPES_TEXT);
        filters.addCarTypeName("Economy");
        filters.removeRentalAgencyName(ICarFilterModel.ALL_AGENCIES_TEXT);
        filters.addRentalAgencyName("ZX");
        filters.setSortOption(CarViewSortOptions.LOWEST_PRICE);
        filters.setAcceptedCardType(CarSolution.AcceptedCardType.DEBIT_LOCAL);

        // With false, the sort choice survives. Car types and agencies go back to their single
        // "all" entry, and the card type returns to CREDIT_CARD.
        filters.clearFilters(false);
        assertEquals(CarViewSortOptions.LOWEST_PRICE, filters.getSortOption());
        assertTrue(filters.getSelectedCarTypeNameList().contains(ICarFilterModel.ALL_CAR_TYPES_TEXT));
        assertEquals(1, filters.getSelectedCarTypeNameList().size());
        assertTrue(filters.getRentalAgencyNameList().contains(ICarFilterModel.ALL_AGENCIES_TEXT));
        assertEquals(CarSolution.AcceptedCardType.CREDIT_CARD, filters.getAcceptedCardType());

        // With true, the sort choice also returns to RECOMMENDED.
        filters.clearFilters(true);
        assertEquals(CarViewSortOptions.RECOMMENDED, filters.getSortOption());
    }
}
