/*
 * Asks for the details of one trip. Simple XML writes it as RetrieveTripDetailsRQ around a
 * ReservationRQ child element, and the object also holds an OAuth token set by the caller.
 */
package com.fenlario.api.request.mytrips.details;

import com.fenlario.api.request.AbstractAPI_RQ;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RetrieveTripDetailsRQ")
public class RetrieveTripDetailsRQ extends AbstractAPI_RQ {

    /**
     * Has no Simple XML annotation, so the token is not written into the XML body and is reachable
     * only through the accessors.
     */
    private String mOAuthToken;

    @Element(name = "ReservationRQ")
    private ReservationRQ mReservationRQ;

    public RetrieveTripDetailsRQ() {
    }

    /**
     * The token stays null until setOAuthToken is called.
     */
    public RetrieveTripDetailsRQ(String url, ReservationRQ reservationRQ) {
        this.url = url;
        mReservationRQ = reservationRQ;
    }

    public ReservationRQ getReservationRQ() {
        return mReservationRQ;
    }

    public void setReservationRQ(ReservationRQ reservationRQ) {
        mReservationRQ = reservationRQ;
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    @Override
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }
}
