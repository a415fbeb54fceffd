/*
 * Base booking response that adds a typed booking-confirmation slot to API_RSAdapter; the
 * confirmation type T must itself expose trip details of some TripDetails subtype.
 */
package com.fenlario.common.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.mytrips.details.TripDetails;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingRS<T extends BookingRS.BookingConfirmation> extends API_RSAdapter
{
    public T getBookingConfirmation()
    {
        // The base class has no confirmation to return, so a caller gets one only from a subclass
        // that overrides this.
        throw new UnsupportedOperationException("This method needs to be implemented");
    }

    /**
     * Discards its argument, since the base class keeps no confirmation.
     */
    public void setBookingConfirmation(T obj)
    {
    }

    public interface BookingConfirmation<K extends TripDetails>
    {
        public K getTripDetails();

        public void setTripDetails(K obj);
    }
}
