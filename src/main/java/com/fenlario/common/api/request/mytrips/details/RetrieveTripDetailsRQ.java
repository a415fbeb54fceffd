/*
 * Wraps a ReservationRQ in a RetrieveTripDetailsRQ root element for Simple XML, and carries an
 * endpoint url and an OAuth token alongside it. The token field has no Simple XML annotation, so
 * it is not written as an element or attribute and is only reachable through its getter and
 * setter.
 */
package com.fenlario.common.api.request.mytrips.details;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;

@Root(name="RetrieveTripDetailsRQ")
public class RetrieveTripDetailsRQ extends AbstractAPI_RQ {


    @Element(name="ReservationRQ")
    private ReservationRQ mReservationRQ;

    private String mOAuthToken;

    public RetrieveTripDetailsRQ() {}

    /**
     * Sets the inherited url field as well; the one-argument constructor below leaves url unset
     * here.
     */
    public RetrieveTripDetailsRQ(String url, ReservationRQ reservationRQ) {
        this.url = url;
        this.mReservationRQ = reservationRQ;
    }

    public RetrieveTripDetailsRQ(ReservationRQ reservationRQ) {
        mReservationRQ = reservationRQ;
    }

    @Override
    public String getLoggingPrefix() {
        // Returns an empty prefix rather than null.
        return "";
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }
    
    public ReservationRQ getReservationRQ() {
        return mReservationRQ;
    }
    
    @Override
    public void setOAuthToken(String oAuthToken) {
        mOAuthToken = oAuthToken;
    }

    public void setReservationRQ(ReservationRQ reservationRQ) {
        this.mReservationRQ = reservationRQ;
    }
}
