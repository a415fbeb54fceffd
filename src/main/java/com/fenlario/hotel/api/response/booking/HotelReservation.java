/*
 * Jackson model for one hotel reservation: it adds the reservationDetails JSON object, bound to
 * HotelReservationDetails, to the fields inherited from Reservation and ignores unknown keys. The
 * field is protected so the Parcelable wrapper in this package reads and writes it directly.
 */
package com.fenlario.hotel.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.booking.Reservation;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReservation extends Reservation
{
    @JsonProperty("reservationDetails")
    protected HotelReservationDetails reservationDetails;

    /**
     * Returns the reservation details.
     */
    public HotelReservationDetails getReservationDetails()
    {
        return reservationDetails;
    }

    /**
     * @param reservationDetails Sets the  hotel reservation details.
     */
    public void setReservationDetails(HotelReservationDetails reservationDetails)
    {
        this.reservationDetails = reservationDetails;
    }
}
