package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.trip.ReservationSummary;

import java.util.List;

/**
 * Summary of a trip: its itinerary number, confirmation code and reservations.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripSummary {

    /**
     * Jackson binds this from the "itineraryNumber" key. The field is a primitive long, so a
     * response without that key leaves it at 0 rather than null.
     */
    @JsonProperty("itineraryNumber")
    protected long mItineraryNumber;

    // The list of reservations that make up the trip
    @JsonProperty("reservation")
    protected List<ReservationSummary> mReservation;

    @JsonProperty("confirmationCode")
    protected String mConfirmationCode;

    /**
     * @return the mItineraryNumber
     */
    public long getItineraryNumber() {
        return mItineraryNumber;
    }

    /**
     * @param itineraryNumber
     *            the itineraryNumber to set
     */
    public void setItineraryNumber(long itineraryNumber) {
        this.mItineraryNumber = itineraryNumber;
    }

    /**
     * @return the reservation
     */
    public List<ReservationSummary> getReservation() {
        return mReservation;
    }

    /**
     * @param reservation
     *            the reservation to set
     */
    public void setReservation(List<ReservationSummary> reservation) {
        this.mReservation = reservation;
    }

    public String getConfirmationCode() {
        return mConfirmationCode;
    }

    /**
     * Sets the value that getConfirmationCode returns. The setter name does not follow the
     * getter's, so bean-style tools may not pair them.
     */
    public void setmConfirmationCode(String mNumber) {
        this.mConfirmationCode = mNumber;
    }
}
