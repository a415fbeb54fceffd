/*
 * Callback contract for receiving hotel cross-sell results, cancellation and cross-sell refresh
 * notices.
 */
package com.fenlario.hotels.details.api;

import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.List;

public interface IHotelDetailsCrossSellDataObserver {

    void dataUpdate(List<HotelSolution> list, int i);

    void requestCanceled();

    void updateCrossSell();
}
