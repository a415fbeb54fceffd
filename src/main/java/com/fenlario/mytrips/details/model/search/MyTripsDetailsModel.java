/*
 * Read-only contract that exposes a reservation request object.
 */
package com.fenlario.mytrips.details.model.search;

import com.fenlario.api.request.mytrips.details.ReservationRQ;

public interface MyTripsDetailsModel {
    public ReservationRQ getReservation();
}
