/*
 * Builds three hotels and passes them, with a FilterModelImpl set for one criterion at a time, to
 * HotelDataProcessor.filterHotelSolutions. The expected name lists keep the input order, so the
 * filter is expected to keep hotels in their original order. A new FilterModelImpl is made between
 * cases so settings do not carry over; only the price case reuses one filter, changing its maximum
 * from 100 to 99.
 */
package com.fenlario.hotels.dataengine;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.api.response.details.Charges;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.filter.FilterModelImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The filters of the hotel results list (stars, nightly price, name, neighbourhood). */
public class HotelResultsFilterTest {

    /**
     * hoodId is the neighborhood id that the filter's hood list matches against.
     */
    private static HotelSolution hotel(String name, float price, float stars, long hoodId, boolean opaque) {
        HotelSolution solution = new HotelSolution();
        solution.setSolutionName(name);
        Charges charges = new Charges();
        charges.setAveragePricePerNight(price);
        solution.setCharges(charges);
        solution.setStarRating(stars);
        solution.setNeighborhoodId(hoodId);
        solution.setOpacity(opaque ? HotelSolution.OPAQUE_SOLUTION_OPACITY : "transparent");
        return solution;
    }

    /**
     * Two hotels share neighborhood 1, and one of them is opaque, so the name and neighborhood
     * filters treat it differently.
     */
    private final List<HotelSolution> mHotels = Arrays.asList(
            hotel("Harbour Inn", 99.2f, 3f, 1L, false),
            hotel("Grand Harbour", 250f, 5f, 2L, false),
            hotel("Harbour area 4-star", 140f, 4f, 1L, true));

    private static List<String> names(List<HotelSolution> hotels) {
        List<String> names = new ArrayList<>();
        for (HotelSolution hotel : hotels) {
            names.add(hotel.getSolutionName());
        }
        return names;
    }

    @Test
    public void filtersByStarsAndRoundedUpNightlyPrice() {
        FilterModelImpl filter = new FilterModelImpl();
        // A 4-star minimum keeps the 5-star and 4-star hotels and drops the 3-star Harbour Inn.
        filter.setMinStarRating(4f);
        assertEquals(Arrays.asList("Grand Harbour", "Harbour area 4-star"),
                names(HotelDataProcessor.filterHotelSolutions(mHotels, filter)));

        filter = new FilterModelImpl();
        // 99.2 rounds up to 100, so a 100 maximum keeps it and a 99 maximum drops it.
        filter.setMaxPrice(100);
        assertEquals(Collections.singletonList("Harbour Inn"), names(HotelDataProcessor.filterHotelSolutions(mHotels, filter)));
        filter.setMaxPrice(99);
        assertEquals(Collections.emptyList(), names(HotelDataProcessor.filterHotelSolutions(mHotels, filter)));
    }

    @Test
    public void nameSearchSkipsOpaqueHotelsAndNeighbourhoodsNarrowTheList() {
        FilterModelImpl filter = new FilterModelImpl();
        // Lower-case "harbour" still matches both named hotels, so the match ignores case; the
        // opaque hotel also contains the word but is not kept.
        filter.setFilterText("harbour");
        assertEquals(Arrays.asList("Harbour Inn", "Grand Harbour"), names(HotelDataProcessor.filterHotelSolutions(mHotels, filter)));

        filter = new FilterModelImpl();
        // getHoodIdList returns the list the filter reads, so adding id 1 to it is enough to
        // narrow the list to both hood-1 hotels, the opaque one included.
        filter.getHoodIdList().add(1L);
        assertEquals(Arrays.asList("Harbour Inn", "Harbour area 4-star"), names(HotelDataProcessor.filterHotelSolutions(mHotels, filter)));
    }
}
