/*
 * Public static accessors that read or overwrite the three nested response parts of a
 * CouponValidationRS directly, the first three reading and the last three assigning. Each method
 * touches exactly one protected field with no validation or copying, so a null response argument
 * throws NullPointerException and a returned part is the same object the response holds.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import com.fenlario.api.response.hotel.details.SummaryOfCharges;

public class CouponValidationRS$$PackageHelper
{

    public static CouponValidationRS.CouponDetails accessCouponValidationRS$FG$mCouponDetails(CouponValidationRS couponvalidationrs)
    {
        return couponvalidationrs.mCouponDetails;
    }

    public static SummaryOfCharges accessCouponValidationRS$FG$mSummaryOfCharges(CouponValidationRS couponvalidationrs)
    {
        return couponvalidationrs.mSummaryOfCharges;
    }

    public static CouponValidationRS.TripCharges accessCouponValidationRS$FG$mTripCharges(CouponValidationRS couponvalidationrs)
    {
        return couponvalidationrs.mTripCharges;
    }

    /**
     * Stores the caller's object itself, so later changes to it show through the response.
     */
    public static void accessCouponValidationRS$FS$mCouponDetails(CouponValidationRS couponvalidationrs, CouponValidationRS.CouponDetails coupondetails)
    {
        couponvalidationrs.mCouponDetails = coupondetails;
    }

    public static void accessCouponValidationRS$FS$mSummaryOfCharges(CouponValidationRS couponvalidationrs, SummaryOfCharges summaryofcharges)
    {
        couponvalidationrs.mSummaryOfCharges = summaryofcharges;
    }

    public static void accessCouponValidationRS$FS$mTripCharges(CouponValidationRS couponvalidationrs, CouponValidationRS.TripCharges tripcharges)
    {
        couponvalidationrs.mTripCharges = tripcharges;
    }

}
