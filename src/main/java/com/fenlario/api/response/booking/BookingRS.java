/*
 * Booking response built on API_RSAdapter and typed by the confirmation it carries. The
 * confirmation in turn exposes trip details of a TripDetails subclass.
 */
package com.fenlario.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.api.response.API_RSAdapter;
import com.fenlario.api.response.mytrips.details.TripDetails;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingRS<T extends BookingRS.BookingConfirmation> extends API_RSAdapter {

    public interface BookingConfirmation<K extends TripDetails> {

        K getTripDetails();

        void setTripDetails(K tripDetails);
    }

    /**
     * On a plain BookingRS the getter throws and the setter discards its argument, so only an
     * overriding subclass can hold a confirmation.
     */
    public T getBookingConfirmation() {
        throw new UnsupportedOperationException("This method needs to be implemented");
    }

    public void setBookingConfirmation(T bookingRSConfirmation) {
        //Intentional NO-OP
    }
}
