/*
 * Abstract base for the trip-details payload. It binds the fields shared by every trip type from
 * JSON: billing info, money amounts, customer id, itinerary number and currency code. Subclasses
 * supply the reservation list, typed by T.
 */
package com.fenlario.common.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;

import java.util.List;

/**
 * Unknown properties are ignored, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TripDetails<T extends Reservation> {

    @JsonProperty("billingInfo")
    protected BillingInfo billingInfo;

    /**
     * Primitive amount fields take 0 when the JSON omits them, so a missing coupon cannot be told
     * apart from a zero coupon.
     */
    @JsonProperty("couponAmountApplied")
    protected float couponAmountApplied;

    /**
     * Held as a long, while MeLoginRS keeps its customerId as a String.
     */
    @JsonProperty("customerId")
    protected long customerId;
    
    @JsonProperty("discountAmountApplied")
    protected float discountAmountApplied;

    @JsonProperty("hotDollars")
    protected float hotDollars;

    @JsonProperty("itineraryNumber")
    protected String itineraryNumber;

    @JsonProperty("localCurrencyCode")
    protected String localCurrencyCode;

    /**
     * Stored as a float, so values are approximate; for example, 123456.78 is held as
     * 123456.78125.
     */
    @JsonProperty("tripTotal")
    protected float tripTotal;

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public float getCouponAmountApplied() {
        return couponAmountApplied;
    }

    public long getCustomerId() {
        return customerId;
    }

    public float getDiscountAmountApplied() {
        return discountAmountApplied;
    }

    public float getHotDollars() {
        return hotDollars;
    }

    public String getItineraryNumber() {
        return itineraryNumber;
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    /**
     * Subclasses provide the storage for the reservations, with the concrete Reservation type
     * given by T.
     */
    public abstract List<T> getReservations();

    public float getTripTotal() {
        return tripTotal;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setCouponAmountApplied(float couponAmountApplied) {
        this.couponAmountApplied = couponAmountApplied;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setDiscountAmountApplied(float discountAmountApplied) {
        this.discountAmountApplied = discountAmountApplied;
    }

    public void setHotDollars(float hotDollars) {
        this.hotDollars = hotDollars;
    }

    public void setItineraryNumber(String itineraryNumber) {
        this.itineraryNumber = itineraryNumber;
    }

    public void setLocalCurrencyCode(String localCurrencyCode) {
        this.localCurrencyCode = localCurrencyCode;
    }

    public abstract void setReservations(List<T> reservations);

    public void setTripTotal(float tripTotal) {
        this.tripTotal = tripTotal;
    }

}
