/*
 * Models a Coupon element made of four optional string codes: vendor, coupon, corporate discount
 * and membership. Simple XML leaves any null code out when writing and leaves it null when the
 * element is missing on reading. The Parcel wrapper reads and writes the same private field names
 * by reflection, so those names are part of its format.
 */
package com.fenlario.api.request.mktg.coupon;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Coupon")
public class CarCoupon {

    @Element(required = false, name = "CarVendorCd")
    private String carVendorCd;

    @Element(required = false, name = "CouponCode")
    private String couponCode;

    @Element(required = false, name = "CorporateDiscountCode")
    private String corporateDiscountCode;

    @Element(required = false, name = "MembershipCode")
    private String membershipCode;

    /**
     * Leaves every code null; the Parcel wrapper builds the coupon this way before filling fields
     * by name.
     */
    public CarCoupon() {
    }

    /**
     * The argument order is vendor, coupon, corporate discount, membership, which differs from the
     * order used in the Parcel.
     */
    public CarCoupon(String carVendorCd, String couponCode, String corporateDiscountCode, String membershipCode) {
        this.carVendorCd = carVendorCd;
        this.couponCode = couponCode;
        this.corporateDiscountCode = corporateDiscountCode;
        this.membershipCode = membershipCode;
    }

    public void setCarVendorCd(String carVendorCd) {
        this.carVendorCd = carVendorCd;
    }

    public String getCarVendorCd() {
        return carVendorCd;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCorporateDiscountCode() {
        return corporateDiscountCode;
    }

    public void setCorporateDiscountCode(String corporateDiscountCode) {
        this.corporateDiscountCode = corporateDiscountCode;
    }

    public String getMembershipCode() {
        return membershipCode;
    }

    public void setMembershipCode(String membershipCode) {
        this.membershipCode = membershipCode;
    }
}
