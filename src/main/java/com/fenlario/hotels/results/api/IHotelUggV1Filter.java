package com.fenlario.hotels.results.api;

import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.List;

/**
 * The interface to filter a list of solutions
 *
 */
public interface IHotelUggV1Filter {

    /**
     * apply filter output to list of solutions
     *
     * @param solutions the solutions to filter
     * @return the filtered solutions
     */
    List<HotelSolution> applyFilter(List<HotelSolution> solutions);
}
