/*
 * Public static getters and setters for the two float fields of CouponValidationRS.TripCharges,
 * the coupon amount applied and the trip total. Each reads or assigns one protected field directly
 * with no checks, so a null argument throws NullPointerException.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

public class CouponValidationRS$TripCharges$$PackageHelper
{

    public static float accessCouponValidationRS$TripCharges$FG$tripTotal(CouponValidationRS.TripCharges tripcharges)
    {
        return tripcharges.tripTotal;
    }

    public static float accessCouponValidationRS$TripCharges$FG$couponAmountApplied(CouponValidationRS.TripCharges tripcharges)
    {
        return tripcharges.couponAmountApplied;
    }

    public static void accessCouponValidationRS$TripCharges$FS$tripTotal(CouponValidationRS.TripCharges tripcharges, float triptotal)
    {
        tripcharges.tripTotal = triptotal;
    }

    public static void accessCouponValidationRS$TripCharges$FS$couponAmountApplied(CouponValidationRS.TripCharges tripcharges, float couponamountapplied)
    {
        tripcharges.couponAmountApplied = couponamountapplied;
    }

}
