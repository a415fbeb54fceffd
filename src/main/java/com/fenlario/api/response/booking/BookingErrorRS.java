/*
 * Response whose JSON nests a bookingRS object; both error checks are passed straight through to
 * that inner BookingRS.
 */
package com.fenlario.api.response.booking;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

public class BookingErrorRS implements API_RS {

    @JsonProperty("bookingRS")
    protected BookingRS mBookingRS;

    public BookingRS getBookingRS() {
        return mBookingRS;
    }

    public void setBookingRS(BookingRS bookingRS) {
        this.mBookingRS = bookingRS;
    }

    /**
     * Delegates to the inner response, so mBookingRS has to be set before this is called.
     */
    @Override
    public boolean hasErrors() {
        return mBookingRS.hasErrors();
    }

    @Override
    public List<com.fenlario.api.response.Error> getErrorList() {
        return mBookingRS.getErrorList();
    }
}
