/*
 * Holds the itinerary number for a trip-details lookup, which Simple XML writes as the
 * ItineraryNumber attribute of the element that encloses this object; it stays null until a
 * constructor or setter assigns it.
 */
package com.fenlario.common.api.request.mytrips.details;

import org.simpleframework.xml.Attribute;

/**
 * Request POJO to hold reservation request information
 */
public class ReservationRQ {
    @Attribute(name = "ItineraryNumber")
    private String mItineraryNumber;

    public ReservationRQ() {
    }

    public ReservationRQ(String itineraryNumber) {
        mItineraryNumber = itineraryNumber;
    }

    public String getItineraryNumber() {
        return mItineraryNumber;
    }

    public void setItineraryNumber(String itineraryNumber) {
        mItineraryNumber = itineraryNumber;
    }
}
