/*
 * Fills the Reservation type with no details: the getter always returns null and the setter
 * discards its argument, so only the inherited fields are kept.
 */
package com.fenlario.api.response.booking.trip;

import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.booking.ReservationDetails;

/**
 * Reservation summary; carries no reservation details.
 */
public class ReservationSummary extends Reservation<ReservationDetails> {

    @Override
    public ReservationDetails getReservationDetails() {
        return null;
    }

    @Override
    public void setReservationDetails(ReservationDetails reservationDetails) {

    }
}
