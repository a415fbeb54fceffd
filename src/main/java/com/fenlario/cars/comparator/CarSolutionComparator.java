/*
 * Compares in up to three steps. Unless a filter is applied, deals come first. Then comes the
 * chosen ascending key: pickup distance from the searched address, distance from the user, or
 * display rank. Total charges, ascending, break any remaining tie.
 */
package com.fenlario.cars.comparator;

import com.fenlario.car.api.response.details.CarSolution;

import java.util.Comparator;

/**
 * Orders car solutions for the results list and refine sort: recommended (display rank), lowest
 * total price, or nearest (to the searched city or to the user). Deals sort ahead of the others
 * until a filter is applied.
 */
public class CarSolutionComparator implements Comparator<CarSolution> {

    /**
     * Both price options fall to the switch's default branch, so they sort alike by total alone.
     * The two nearest options share a value but compare different distances.
     */
    public enum CarViewSortOptions {
        RECOMMENDED("recommended"),
        LOWEST_PRICE("price-low-to-high"),
        CARS_TOTAL_PRICE_ASCENDING("price-low-to-high"),
        CARS_CITY_LOCATION_ASCENDING("nearest"),
        CARS_CURRENT_LOCATION_ASCENDING("nearest");

        private final String mOmnitureValue;

        CarViewSortOptions(String omnitureValue) {
            mOmnitureValue = omnitureValue;
        }

        public String getOmnitureValue() {
            return mOmnitureValue;
        }
    }

    private final CarViewSortOptions mSortOption;
    private final boolean mFilterApplied;

    public CarSolutionComparator(CarViewSortOptions sortOption) {
        this(sortOption, false);
    }

    public CarSolutionComparator(CarViewSortOptions sortOption, boolean filterApplied) {
        // A null option becomes RECOMMENDED, so the switch below never gets null.
        mSortOption = sortOption == null ? CarViewSortOptions.RECOMMENDED : sortOption;
        mFilterApplied = filterApplied;
    }

    @Override
    public int compare(CarSolution lhs, CarSolution rhs) {
        if (!mFilterApplied && lhs.isDeal() != rhs.isDeal()) {
            // Example: with no filter, lhs a deal and rhs not gives -1, so lhs goes first. Once a
            // filter is applied, deals get no priority.
            return lhs.isDeal() ? -1 : 1;
        }
        int diff;
        switch (mSortOption) {
            case CARS_CITY_LOCATION_ASCENDING:
                diff = Float.compare(lhs.getPickupLocation().getDistanceFromAddress(),
                        rhs.getPickupLocation().getDistanceFromAddress());
                break;
            case CARS_CURRENT_LOCATION_ASCENDING:
                diff = Float.compare(lhs.getDistanceFromUser(), rhs.getDistanceFromUser());
                break;
            case RECOMMENDED:
                diff = Float.compare(lhs.getDisplayRank(), rhs.getDisplayRank());
                break;
            default:
                diff = 0;
                break;
        }
        // Example: RECOMMENDED, ranks 2 and 2, totals 80.5 and 95 give a negative result, so lhs
        // goes first.
        return diff != 0 ? diff : Float.compare(total(lhs), total(rhs));
    }

    private static float total(CarSolution solution) {
        return solution.getCarSummaryOfCharges().getTotal();
    }
}
