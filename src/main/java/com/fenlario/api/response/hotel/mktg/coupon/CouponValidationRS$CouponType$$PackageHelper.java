/*
 * Public static getters and setters for the code and description of a
 * CouponValidationRS.CouponType, each reading or assigning one protected field directly; a null
 * type throws NullPointerException, and the setters store the given string, null included.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

public class CouponValidationRS$CouponType$$PackageHelper
{

    public static String accessCouponValidationRS$CouponType$FG$mDescription(CouponValidationRS.CouponType coupontype)
    {
        return coupontype.mDescription;
    }

    public static String accessCouponValidationRS$CouponType$FG$mCode(CouponValidationRS.CouponType coupontype)
    {
        return coupontype.mCode;
    }

    public static void accessCouponValidationRS$CouponType$FS$mDescription(CouponValidationRS.CouponType coupontype, String description)
    {
        coupontype.mDescription = description;
    }

    public static void accessCouponValidationRS$CouponType$FS$mCode(CouponValidationRS.CouponType coupontype, String code)
    {
        coupontype.mCode = code;
    }

}
