/*
 * Declares the results screen's callbacks for a details lookup: a detail solution on success, a
 * ResultError on failure, and a boolean check of a HotelSolution.
 */
package com.fenlario.hotels.results.api;

import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;

/**
 * Listener designed for results screen
 */
public interface IResultsOneTapBookListener {
    void onDetailsSolutionReceived(final HotelDetailSolution detailSolution);
    void onDetailsError(final ResultError errorInfo);
    boolean checkHotelSolution(final HotelSolution hotelSolution);
}
