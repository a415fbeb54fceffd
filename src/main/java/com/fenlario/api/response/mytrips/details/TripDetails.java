/*
 * Common fields of one trip's details as read from JSON: currency code, itinerary number, coupon
 * amount applied, trip total, billing info and hot dollars, each bound to its key by annotation
 * and exposed through plain getters and setters. Subclasses choose the Reservation subtype and
 * supply the storage behind the reservations list.
 */
package com.fenlario.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.billing.BillingInfo;
import com.fenlario.api.response.booking.Reservation;

import java.util.List;

/**
 * Unknown JSON keys are skipped, so extra server fields do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TripDetails<T extends Reservation>
{
    @JsonProperty("localCurrencyCode")
    protected String localCurrencyCode;

    @JsonProperty("itineraryNumber")
    protected String itineraryNumber;

    /**
     * The amounts are primitive floats, so a key absent from the JSON leaves 0.0 rather than null,
     * and an absent amount cannot be told apart from an explicit zero.
     */
    @JsonProperty("couponAmountApplied")
    protected float couponAmountApplied;

    @JsonProperty("tripTotal")
    protected float tripTotal;

    @JsonProperty("billingInfo")
    protected BillingInfo billingInfo;

    @JsonProperty("hotDollars")
    protected float hotDollars;

    public String getLocalCurrencyCode()
    {
        return localCurrencyCode;
    }

    public void setLocalCurrencyCode(String localCurrencyCode)
    {
        this.localCurrencyCode = localCurrencyCode;
    }

    public String getItineraryNumber()
    {
        return itineraryNumber;
    }

    public void setItineraryNumber(String itineraryNumber)
    {
        this.itineraryNumber = itineraryNumber;
    }

    public float getCouponAmountApplied() {
        return couponAmountApplied;
    }

    public void setCouponAmountApplied(float couponAmount) {
        this.couponAmountApplied = couponAmount;
    }

    public float getTripTotal() {
        return tripTotal;
    }

    public void setTripTotal(float tripTotal) {
        this.tripTotal = tripTotal;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public float getHotDollars(){ return hotDollars; }

    public void setHotDollars(float hotDollars){ this.hotDollars = hotDollars; }

    /**
     * Abstract so that each subclass decides which Reservation subtype and which field back the
     * list.
     */
    public abstract List<T> getReservations();
    public abstract void setReservations(List<T> reservations);
}
