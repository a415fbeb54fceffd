/*
 * Static helpers over lists of hotel solutions: they collect the solution types present, tell
 * whether a FilterModel narrows anything, pick the highest star or guest rating, filter lists, and
 * remove or update single entries. Filtering goes through two private predicates wrapped in
 * Guava's Iterables.filter, which yields lazy views; public methods either copy a view into a new
 * ArrayList or count it. One predicate also applies the price range and the other does not; all
 * other criteria are the same in both. The only shared state is the log tag.
 */
package com.fenlario.hotels.dataengine;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Floats;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.filter.FilterModel;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Supply static methods to help process data. i.e. filter list of hotel solutions.
 */
public final class HotelDataProcessor extends DataProcessor {

    private static String TAG = HotelDataProcessor.class.getSimpleName();

    /**
     * Get all available solution types from the solutions list.
     */
    public static Set<HotelSolution.SolutionType> getAvailableSolutionTypes(List<HotelSolution> solutionList) {
        // A null list gives an empty mutable set; duplicates collapse, so five solutions of two
        // types give two entries.
        Set<HotelSolution.SolutionType> solutionTypes = new HashSet<>();
        if (solutionList == null) {
            return solutionTypes;
        }
        for (HotelSolution solution : solutionList) {
            solutionTypes.add(solution.getSolutionType());
        }
        return solutionTypes;
    }

    /**
     * Tells you if at least one of the filters has been applied.
     */
    public static boolean isFilterApplied(FilterModel filter) {
        boolean isFiltered = false;
        // filter must be non-null. Each criterion counts as applied at any non-zero or non-empty
        // value; an empty solution type list also counts, since 0 is below the enum's length.
        isFiltered = (filter.getMinStarRating() > 0
                || filter.getHoodIdList().size() > 0)
                || filter.getSolutionTypeList().size() < HotelSolution.SolutionType.values().length
                || filter.getAmenityList().size() > 0
                || filter.getSanitationAmenityFilterChecked()
                || filter.getMinExpediaGuestRating() > 0
                || !TextUtils.isEmpty(filter.getFilterText());

        // Price is only consulted when nothing else applied: with an initial range of 50 to 300,
        // raising the minimum to 80 returns true.
        if (!isFiltered) {
            isFiltered = (filter.getMinPrice() > filter.getInitMinPrice()
                    || filter.getMaxPrice() < filter.getInitMaxPrice());
        }

        return isFiltered;
    }

    /**
     * Returns the highest star rating in the list.
     */
    public static float getMaxStarRating(List<HotelSolution> hotelSolutionList) {
        // Takes the star rating of the top solution, so ratings of 2, 4.5 and 3 give 4.5; a null
        // or empty list throws.
        return findTopHotelSolution(hotelSolutionList,
                HotelSolutionComparator.Criterion.STAR_RATING,
                HotelSolutionComparator.SortType.DESCENDING).getStarRating();
    }

    public static float getMaxExpediaGuestRating(List<HotelSolution> hotelSolutionList) {
        // Same as the star rating lookup but on average overall satisfaction; a null or empty list
        // throws.
        return findTopHotelSolution(hotelSolutionList,
                HotelSolutionComparator.Criterion.EXPEDIA_GUEST_RATING,
                HotelSolutionComparator.SortType.DESCENDING).getExpediaAverageOverallSatisfaction();
    }

    /**
     * Find the hotel solution that is the best fit to the parameters passed in.
     */
    private static HotelSolution findTopHotelSolution(List<HotelSolution> hotelSolutionList,
                                                      final HotelSolutionComparator.Criterion criterion,
                                                      final HotelSolutionComparator.SortType sortType) {
        // Null throws NullPointerException and an empty list IllegalArgumentException, so callers
        // must pass at least one solution.
        Preconditions.checkNotNull(hotelSolutionList);
        Preconditions.checkArgument(hotelSolutionList.size() > 0);
        Ordering<HotelSolution> order = new Ordering<HotelSolution>() {
            @Override
            public int compare(HotelSolution htl1, HotelSolution htl2) {
                int result;
                // Every criterion other than STAR_RATING falls to the satisfaction comparison.
                switch (criterion) {
                    case STAR_RATING:
                        result = Floats.compare(htl1.getStarRating(), htl2.getStarRating());
                        break;
                    case EXPEDIA_GUEST_RATING:
                    default:
                        result = Floats.compare(htl1.getExpediaAverageOverallSatisfaction(), htl2.getExpediaAverageOverallSatisfaction());
                        break;
                }
                return result;
            }
        };

        HotelSolution topSolution;
        // Only ASCENDING takes the minimum; any other value, null included, takes the maximum.
        if (sortType == HotelSolutionComparator.SortType.ASCENDING) {
            topSolution = order.min(hotelSolutionList);
        } else {
            topSolution = order.max(hotelSolutionList);
        }

        return topSolution;
    }

    /**
     * Rather than mutating the list directly for filter, returns a new list containing only the solutions
     * which match the filter criteria
     */
    public static List<HotelSolution> filterHotelSolutions(List<HotelSolution> hotelSolutionList, FilterModel filter) {
        Preconditions.checkNotNull(filter);
        Preconditions.checkNotNull(hotelSolutionList);

        // Copies the lazy view into a new ArrayList, so the predicate runs once per element here
        // and the input list is left unchanged.
        return Lists.newArrayList(getFilteredList(hotelSolutionList, filter));
    }

    /**
     * Returns the size of the filtered list.
     */
    public static int filteredHotelSolutionsSize(List<HotelSolution> hotelSolutionList, FilterModel filter) {
        Preconditions.checkNotNull(filter);

        // Iterables.size walks the lazy view, running the predicate on every element without
        // building a list.
        return Iterables.size(getFilteredList(hotelSolutionList, filter));
    }

    /**
     * Returns a live view: the predicate reads the filter and the list each time it is iterated,
     * not when this method is called.
     */
    private static Iterable<HotelSolution> getFilteredList(List<HotelSolution> hotelSolutionList, final FilterModel filter) {
        return Iterables.filter(hotelSolutionList, solution -> {
            // Criteria run in order and each is skipped once passedFilter is false; a criterion is
            // inactive at zero, an empty list, or no text.
            boolean passedFilter = true;

            if (filter.getMinStarRating() > 0) {
                // Inclusive: a minimum of 3 keeps ratings of 3.0 and 4.5 and drops 2.5.
                passedFilter = solution.getStarRating() >= filter.getMinStarRating();
            }

            if (passedFilter && filter.getMinExpediaGuestRating() > 0) {
                passedFilter = solution.getExpediaAverageOverallSatisfaction() >= filter.getMinExpediaGuestRating();
            }

            if (passedFilter && filter.getHoodIdList().size() > 0) {
                passedFilter = filter.getHoodIdList().contains( solution.getNeighborhoodId() );
            }

            if (passedFilter && filter.getSolutionTypeList().size() > 0) {
                // An empty type list means no restriction here.
                passedFilter = filter.getSolutionTypeList().contains( solution.getSolutionType() );
            }

            if (passedFilter && filter.getAmenityList().size() > 0) {
                // The solution must have every requested amenity, not just one of them.
                passedFilter = solution.getAmenityCodeList().containsAll(filter.getAmenityList());
            }

            if (passedFilter && filter.getSanitationAmenityFilterChecked()) {
                // Both the AM and AZ codes must be present, matched case-insensitively; a null or
                // empty code list fails.
                passedFilter = solution.getSanitationAmenityCodeList() != null
                               && solution.getSanitationAmenityCodeList().size() > 0
                               && containsSanitationAmenityCode(solution.getSanitationAmenityCodeList(), HotelSolution.SANITATION_AMENITY_CODE_AM)
                               && containsSanitationAmenityCode(solution.getSanitationAmenityCodeList(), HotelSolution.SANITATION_AMENITY_CODE_AZ);
            }

            if (passedFilter && filter.getFilterText() != null && !filter.getFilterText().isEmpty()) {
                Locale locale = Locale.getDefault();
                // Case-insensitive substring match on the name using the default locale; opaque
                // solutions always fail once any text is set.
                passedFilter = !solution.isOpaqueSolution() && passedFilter && solution.getSolutionName().toLowerCase(locale).contains(filter.getFilterText().toLowerCase(locale));
            }

            // Either bound alone activates the price check, and a zero bound leaves that side
            // open.
            if (passedFilter && (filter.getMinPrice() != 0 || filter.getMaxPrice() != 0)) {
                // Round the nightly price up before comparing
                int averagePricePerNightImplied = (int) Math.ceil(solution.getCharges().getAveragePricePerNight());

                // Description: For Average Price Per Night - Price Filter
                // Scenario 1: when min price is 0
                // Filter results by price <= max price
                if (filter.getMinPrice() == 0) {
                    passedFilter = passedFilter && averagePricePerNightImplied <= filter.getMaxPrice();

                // Scenario 2: when max price is 0
                // Filter results by price >= min price
                } else if (filter.getMaxPrice() == 0) {
                    passedFilter = passedFilter && averagePricePerNightImplied >= filter.getMinPrice();

                // Scenario 3: when min price and max price are both non zero
                // Filter results by price >= min price AND price <= max price
                } else {
                    // The rounded-up price is compared inclusively: with bounds 80 and 150, a
                    // price of 149.01 becomes 150 and passes, while 150.5 becomes 151 and fails.
                    passedFilter = passedFilter && averagePricePerNightImplied >= filter.getMinPrice()
                            && averagePricePerNightImplied <= filter.getMaxPrice();
                }
            }

            return passedFilter;
        });
    }

    /**
     * Rather than mutating the list directly for filter, returns a new list containing only the solutions
     * which match the filter criteria
     */
    public static List<HotelSolution> filterHotelSolutionsWithoutPriceFilter(List<HotelSolution> hotelSolutionList,
                                                                             FilterModel filter) {
        Preconditions.checkNotNull(filter);
        Preconditions.checkNotNull(hotelSolutionList);

        // Same criteria as filterHotelSolutions except the price range, copied into a new
        // ArrayList.
        return Lists.newArrayList(getFilteredListWithoutPriceFilter(hotelSolutionList, filter));
    }

    private static Iterable<HotelSolution> getFilteredListWithoutPriceFilter(List<HotelSolution> hotelSolutionList,
                                                                             final FilterModel filter) {
        // The checks repeat those in getFilteredList step for step, so a change to a shared
        // criterion has to be made in both predicates.
        return Iterables.filter(hotelSolutionList, solution -> {
            boolean passedFilter = true;

            if (filter.getMinStarRating() > 0) {
                passedFilter = solution.getStarRating() >= filter.getMinStarRating();
            }

            if (passedFilter && filter.getMinExpediaGuestRating() > 0) {
                passedFilter = solution.getExpediaAverageOverallSatisfaction() >= filter.getMinExpediaGuestRating();
            }

            if (passedFilter && filter.getHoodIdList().size() > 0) {
                passedFilter = filter.getHoodIdList().contains( solution.getNeighborhoodId() );
            }

            if (passedFilter && filter.getSolutionTypeList().size() > 0) {
                passedFilter = filter.getSolutionTypeList().contains( solution.getSolutionType() );
            }

            if (passedFilter && filter.getAmenityList().size() > 0) {
                passedFilter = solution.getAmenityCodeList().containsAll(filter.getAmenityList());
            }

            if (passedFilter && filter.getSanitationAmenityFilterChecked()) {
                passedFilter = solution.getSanitationAmenityCodeList() != null
                        && solution.getSanitationAmenityCodeList().size() > 0
                        && containsSanitationAmenityCode(solution.getSanitationAmenityCodeList(), HotelSolution.SANITATION_AMENITY_CODE_AM)
                        && containsSanitationAmenityCode(solution.getSanitationAmenityCodeList(), HotelSolution.SANITATION_AMENITY_CODE_AZ);
            }

            if (passedFilter && filter.getFilterText() != null && !filter.getFilterText().isEmpty()) {
                Locale locale = Locale.getDefault();
                passedFilter = !solution.isOpaqueSolution() && passedFilter && solution.getSolutionName().toLowerCase(locale).contains(filter.getFilterText().toLowerCase(locale));
            }

            return passedFilter;
        });
    }

    /**
     * Removes the selected solution from the list, logging a warning when it was not removed.
     */
    public static boolean removeSelectedSolutionFromList(List<HotelSolution> hotelSolutionList, Solution selectedSolution) {
        boolean isRemoved = false;

        if (selectedSolution != null) {
            // List.remove(Object) drops only the first element equal to the selection; a null
            // selection skips removal.
            isRemoved = hotelSolutionList.remove(selectedSolution);
        }

        // Also reached for a null selection, which is logged as null before false is returned.
        if (!isRemoved) {
            Logger.w(TAG, "could not remove selected solution [ " + selectedSolution + " ] from list");
        }

        return isRemoved;
    }

    /**
     * Case-insensitive match on the code, returning at the first hit; an empty list gives false,
     * and the list and each amenity's code must be non-null.
     */
    public static boolean containsSanitationAmenity(List<Amenity> amenityList, String itemBreakfastCode) {
        boolean containsAmenity = false;

        for (Amenity amenity : amenityList) {
            if (amenity.getCode().equalsIgnoreCase(itemBreakfastCode)) {
                containsAmenity = true;
                break;
            }
        }
        return containsAmenity;
    }

    /**
     * Same search over AmenityCode entries; the filter predicates call it once per required
     * sanitation code.
     */
    public static boolean containsSanitationAmenityCode(List<AmenityCode> amenityList, String amenityCode) {
        boolean containsAmenity = false;

        for (AmenityCode amenity : amenityList) {
            if (amenity.getCode().equalsIgnoreCase(amenityCode)) {
                containsAmenity = true;
                break;
            }
        }
        return containsAmenity;
    }

    /**
     * Update the matching solution in the list with the data of the new solution
     */
    public static boolean updateSolution(List<HotelSolution> hotelSolutionList, HotelSolution newHotelSolution) {

        // A null list or solution returns false without touching anything.
        if (hotelSolutionList != null && newHotelSolution != null) {
            HotelSolution oldHotelSolution;

            for (int index = 0; index < hotelSolutionList.size(); index++) {
                oldHotelSolution = hotelSolutionList.get(index);

                // Matches by equals and updates that element in place, keeping its identity and
                // position; only the first match is updated.
                if (oldHotelSolution.equals(newHotelSolution)) {
                    oldHotelSolution.updateSolution(newHotelSolution);
                    return true;
                }
            }

        }

        return false;
    }

}
