/*
 * Static accessors that read and write each of the eight protected fields of TripDetails on a
 * given instance; protected access is allowed because the class is in the same package. Methods
 * with FG in their names return a field, and those with FS assign it. They bypass the TripDetails
 * getters and setters, but those hold no extra logic, so the result is the same.
 */
package com.fenlario.common.api.response.mytrips.details;

import com.fenlario.common.api.response.billing.BillingInfo;

public class TripDetails$$PackageHelper {
    /**
     * Returns the reference held in billingInfo, including null when none was set. No copy is
     * made.
     */
    public static com.fenlario.common.api.response.billing.BillingInfo accessTripDetails$FG$billingInfo(TripDetails receiver) {
        return receiver.billingInfo;
    }

    public static void accessTripDetails$FS$billingInfo(TripDetails receiver, com.fenlario.common.api.response.billing.BillingInfo param) {
        receiver.billingInfo = param;
    }

    public static float accessTripDetails$FG$couponAmountApplied(TripDetails receiver) {
        return receiver.couponAmountApplied;
    }

    public static void accessTripDetails$FS$couponAmountApplied(TripDetails receiver, float param) {
        receiver.couponAmountApplied = param;
    }

    /**
     * customerId is a long on both sides, so the value passes through without narrowing.
     */
    public static long accessTripDetails$FG$customerId(TripDetails receiver) {
        return receiver.customerId;
    }

    public static void accessTripDetails$FS$customerId(TripDetails receiver, long param) {
        receiver.customerId = param;
    }

    public static float accessTripDetails$FG$discountAmountApplied(TripDetails receiver) {
        return receiver.discountAmountApplied;
    }

    public static void accessTripDetails$FS$discountAmountApplied(TripDetails receiver, float param) {
        receiver.discountAmountApplied = param;
    }

    public static float accessTripDetails$FG$hotDollars(TripDetails receiver) {
        return receiver.hotDollars;
    }

    public static void accessTripDetails$FS$hotDollars(TripDetails receiver, float param) {
        receiver.hotDollars = param;
    }

    public static String accessTripDetails$FG$itineraryNumber(TripDetails receiver) {
        return receiver.itineraryNumber;
    }

    public static void accessTripDetails$FS$itineraryNumber(TripDetails receiver, String param) {
        receiver.itineraryNumber = param;
    }

    public static String accessTripDetails$FG$localCurrencyCode(TripDetails receiver) {
        return receiver.localCurrencyCode;
    }

    public static void accessTripDetails$FS$localCurrencyCode(TripDetails receiver, String param) {
        receiver.localCurrencyCode = param;
    }

    /**
     * Float fields such as tripTotal are 0.0f on a fresh instance, and these getters return that
     * value unchanged.
     */
    public static float accessTripDetails$FG$tripTotal(TripDetails receiver) {
        return receiver.tripTotal;
    }

    public static void accessTripDetails$FS$tripTotal(TripDetails receiver, float param) {
        receiver.tripTotal = param;
    }
}
