/*
 * Public static getters and setters for the seven protected fields of
 * CouponValidationRS.CouponDetails, each reading or assigning one field directly with no
 * validation. Getters come first, then setters in the same field order. A null details argument
 * throws NullPointerException. Primitive fields that were never assigned return 0.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import java.util.Date;

public class CouponValidationRS$CouponDetails$$PackageHelper
{

    public static String accessCouponValidationRS$CouponDetails$FG$mCouponCurrency(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mCouponCurrency;
    }

    public static int accessCouponValidationRS$CouponDetails$FG$mMaxDTD(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mMaxDTD;
    }

    public static int accessCouponValidationRS$CouponDetails$FG$mMinStarRating(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mMinStarRating;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller who mutates it changes the coupon's
     * expiry.
     */
    public static Date accessCouponValidationRS$CouponDetails$FG$mExpiryDate(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mExpiryDate;
    }

    public static float accessCouponValidationRS$CouponDetails$FG$mMinAmount(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mMinAmount;
    }

    public static CouponValidationRS.CouponType accessCouponValidationRS$CouponDetails$FG$mCouponType(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mCouponType;
    }

    public static float accessCouponValidationRS$CouponDetails$FG$mCouponValue(CouponValidationRS.CouponDetails coupondetails)
    {
        return coupondetails.mCouponValue;
    }

    public static void accessCouponValidationRS$CouponDetails$FS$mCouponCurrency(CouponValidationRS.CouponDetails coupondetails, String couponcurrency)
    {
        coupondetails.mCouponCurrency = couponcurrency;
    }

    /**
     * Stores the value as given; no range check is made on mMaxDTD or, below, on the star rating.
     */
    public static void accessCouponValidationRS$CouponDetails$FS$mMaxDTD(CouponValidationRS.CouponDetails coupondetails, int maxdtd)
    {
        coupondetails.mMaxDTD = maxdtd;
    }

    public static void accessCouponValidationRS$CouponDetails$FS$mMinStarRating(CouponValidationRS.CouponDetails coupondetails, int minstarrating)
    {
        coupondetails.mMinStarRating = minstarrating;
    }

    /**
     * Stores the caller's Date reference, so later mutation of that Date shows through the coupon.
     */
    public static void accessCouponValidationRS$CouponDetails$FS$mExpiryDate(CouponValidationRS.CouponDetails coupondetails, Date expirydate)
    {
        coupondetails.mExpiryDate = expirydate;
    }

    public static void accessCouponValidationRS$CouponDetails$FS$mMinAmount(CouponValidationRS.CouponDetails coupondetails, float minamount)
    {
        coupondetails.mMinAmount = minamount;
    }

    /**
     * Null is accepted; the parcel writers then emit the -1 flag instead of a code and
     * description.
     */
    public static void accessCouponValidationRS$CouponDetails$FS$mCouponType(CouponValidationRS.CouponDetails coupondetails, CouponValidationRS.CouponType coupontype)
    {
        coupondetails.mCouponType = coupontype;
    }

    public static void accessCouponValidationRS$CouponDetails$FS$mCouponValue(CouponValidationRS.CouponDetails coupondetails, float couponvalue)
    {
        coupondetails.mCouponValue = couponvalue;
    }

}
