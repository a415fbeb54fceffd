/*
 * Mutable holder for the ReservationRQ that MyTripsDetailsModel exposes. getReservation returns
 * whatever setReservation last stored, or null before the first call.
 */
package com.fenlario.mytrips.model.details;

import com.fenlario.api.request.mytrips.details.ReservationRQ;
import com.fenlario.mytrips.details.model.search.MyTripsDetailsModel;

public class MyTripDetailsDataObject implements MyTripsDetailsModel {
    @Override
    public ReservationRQ getReservation() {
        return reservation;
    }

    public void setReservation(final ReservationRQ reservation) {
        this.reservation = reservation;
    }

    private ReservationRQ reservation;
}
