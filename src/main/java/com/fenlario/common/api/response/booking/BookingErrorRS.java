/*
 * Wraps a BookingRS read from the JSON property bookingRS and answers the API_RS error queries by
 * passing them to it, so all error state lives in the wrapped response. The id is fixed at -1.
 */
package com.fenlario.common.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingErrorRS implements API_RS
{
    @JsonProperty("bookingRS")
    protected BookingRS mBookingRS;

    public BookingRS getBookingRS()
    {
        return mBookingRS;
    }

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList()
    {
        // This and hasErrors pass straight through to the wrapped response, so mBookingRS must
        // already be set, by Jackson or by setBookingRS, before either is called.
        return mBookingRS.getErrorList();
    }

    @Override
    public long getId()
    {
        return -1L;
    }

    @Override
    public boolean hasErrors()
    {
        return mBookingRS.hasErrors();
    }

    public void setBookingRS(BookingRS mBookingRS)
    {
        this.mBookingRS = mBookingRS;
    }
}
