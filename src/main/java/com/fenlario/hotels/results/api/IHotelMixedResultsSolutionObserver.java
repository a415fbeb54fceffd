package com.fenlario.hotels.results.api;

import com.fenlario.hotel.api.response.details.HotelSolution;

/**
 * Observer told when one hotel solution in the results list changes. The solution is identified by
 * its index in the list.
 */
public interface IHotelMixedResultsSolutionObserver {
    /**
     * Update a Hotel Solution
     * @param hotelSolution the updated solution
     * @param isSelected whether the Solution is selected
     * @param position the index of the solution in the list
     */
    void updateSolution(HotelSolution hotelSolution, boolean isSelected, int position);
}
