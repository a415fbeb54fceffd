/*
 * Extends the general booking request with two hotel-specific lists, the guests and the ADA
 * amenities. The URL, echo token, search result reference and payment instrument go to the
 * BookingRQ constructor, and this class adds only the two lists and their accessors.
 */
package com.fenlario.api.request.hotel.booking;

import com.fenlario.api.request.booking.BookingRQ;
import com.fenlario.api.request.customer.GuestInfo;
import com.fenlario.api.request.hotel.details.ADAAmenity;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "HotelBookingRQ")
public class HotelBookingRQ extends BookingRQ {

    /**
     * Named rather than inline, so the guests are wrapped in a HotelGuests element; the amenities
     * below likewise sit inside ADAAmenities.
     */
    @ElementList(name = "HotelGuests")
    private List<GuestInfo> hotelGuests;

    @ElementList(name = "ADAAmenities")
    private List<ADAAmenity> amenities;

    public HotelBookingRQ() {}

    public HotelBookingRQ(String url,
                          String echoToken,
                          SearchResultReference searchResultReference,
                          PaymentInstrument paymentInstrument,
                          List<GuestInfo> hotelGuests,
                          List<ADAAmenity> amenities) {

        super(url, echoToken, searchResultReference, paymentInstrument);
        // Stores the caller's list objects themselves, so later changes to those lists change this
        // request.
        this.hotelGuests = hotelGuests;
        this.amenities = amenities;
    }

    public List<GuestInfo> getHotelGuests() {
        return hotelGuests;
    }

    public void setHotelGuests(List<GuestInfo> hotelGuests) {
        this.hotelGuests = hotelGuests;
    }

    public List<ADAAmenity> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<ADAAmenity> amenities) {
        this.amenities = amenities;
    }
}
