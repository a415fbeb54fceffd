/*
 * Builds three HotelSolution fixtures whose price, star rating, distance, savings and opacity all
 * differ, so no option meets a tie. Each test sorts the three with a HotelSolutionComparator for
 * one HotelViewSortOptions value and compares the resulting order of names with a literal list.
 */
package com.fenlario.hotels.comparator;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.api.response.details.Charges;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator.HotelViewSortOptions;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The sort options of the hotel results list. */
public class HotelSolutionComparatorTest {

    /**
     * savings is an Integer so that it can be null, as it is for cheap-far; any opacity other than
     * the OPAQUE constant counts as not opaque.
     */
    private static HotelSolution hotel(String name, float price, float stars, float distance, Integer savings, boolean opaque) {
        HotelSolution solution = new HotelSolution();
        solution.setSolutionName(name);
        Charges charges = new Charges();
        charges.setAveragePricePerNight(price);
        charges.setPercentageSavings(savings);
        solution.setCharges(charges);
        solution.setStarRating(stars);
        solution.setDistanceFromSearchLocation(distance);
        solution.setOpacity(opaque ? HotelSolution.OPAQUE_SOLUTION_OPACITY : "transparent");
        return solution;
    }

    private final HotelSolution mCheapFar = hotel("cheap-far", 80f, 2f, 9f, null, false);
    private final HotelSolution mMidNear = hotel("mid-near", 120f, 4f, 1f, 20, true);
    private final HotelSolution mDearMid = hotel("dear-mid", 300f, 5f, 4f, 35, true);

    private List<String> sorted(HotelViewSortOptions option) {
        // A new list is built for each call, so every sort starts from the same input order.
        List<HotelSolution> list = new ArrayList<>(Arrays.asList(mMidNear, mDearMid, mCheapFar));
        // Collections.sort is stable, but with no ties the expected orders depend only on the
        // comparator.
        Collections.sort(list, new HotelSolutionComparator(option));
        List<String> names = new ArrayList<>();
        for (HotelSolution solution : list) {
            names.add(solution.getSolutionName());
        }
        return names;
    }

    @Test
    public void sortsByPriceStarsAndDistance() {
        assertEquals(Arrays.asList("cheap-far", "mid-near", "dear-mid"), sorted(HotelViewSortOptions.PRICE_ASCENDING));
        assertEquals(Arrays.asList("dear-mid", "mid-near", "cheap-far"), sorted(HotelViewSortOptions.PRICE_DESCENDING));
        assertEquals(Arrays.asList("dear-mid", "mid-near", "cheap-far"), sorted(HotelViewSortOptions.STAR_RATING_DESCENDING));
        assertEquals(Arrays.asList("mid-near", "dear-mid", "cheap-far"), sorted(HotelViewSortOptions.DISTANCE_ASCENDING));
    }

    @Test
    public void savingsSortPutsOpaqueDealsFirstLargestSavingFirst() {
        // The two opaque hotels come first, 35% before 20%; cheap-far, which is not opaque and has
        // null savings, comes last.
        assertEquals(Arrays.asList("dear-mid", "mid-near", "cheap-far"), sorted(HotelViewSortOptions.SAVINGS_DESCENDING));
    }
}
