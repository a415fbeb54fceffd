/*
 * Names one reservation by its itinerary number, which Simple XML writes as the required
 * ItineraryNumber attribute of the enclosing ReservationRQ element.
 */
package com.fenlario.api.request.mytrips.details;

import org.simpleframework.xml.Attribute;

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
