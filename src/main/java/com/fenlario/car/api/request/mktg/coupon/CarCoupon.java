/*
 * Describes a car coupon and related discount codes in two formats. Simple XML maps it to a Coupon
 * element with capitalized child names, and Jackson maps it to JSON with camel-case names,
 * dropping null fields. The fields are protected so that CarCoupon$$Parcelable in this package can
 * read and write them directly.
 */
package com.fenlario.car.api.request.mktg.coupon;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@Root(name="Coupon")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("coupon")
public class CarCoupon {
    /**
     * The same value is named CarVendorCd in XML but carVendorId in JSON, so a rename in one
     * mapping does not carry over to the other.
     */
    @Element(name="CarVendorCd", required = false)
    @JsonProperty("carVendorId")
    protected String carVendorCd;

    @Element(name="CouponCode", required = false)
    @JsonProperty("couponCode")
    protected String couponCode;

    @Element(name="CorporateDiscountCode", required = false)
    @JsonProperty("corporateDiscountCode")
    protected String corporateDiscountCode;

    @Element(name="MembershipCode", required = false)
    @JsonProperty("membershipCode")
    protected String membershipCode;

    public CarCoupon() {}

    /**
     * Positional callers must pass carVendorCd, couponCode, corporateDiscountCode, membershipCode
     * in that order, which differs from the order the parcel uses.
     */
    public CarCoupon(String carVendorCd, String couponCode, String corporateDiscountCode, String membershipCode) {
        this.carVendorCd = carVendorCd;
        this.couponCode = couponCode;
        this.corporateDiscountCode = corporateDiscountCode;
        this.membershipCode = membershipCode;
    }

    public String getCarVendorCd() {
        return carVendorCd;
    }

    public String getCorporateDiscountCode() {
        return corporateDiscountCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getMembershipCode() {
        return membershipCode;
    }


    public void setCarVendorCd(String carVendorCd) {
        this.carVendorCd = carVendorCd;
    }

    public void setCorporateDiscountCode(String corporateDiscountCode) {
        this.corporateDiscountCode = corporateDiscountCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setMembershipCode(String membershipCode) {
        this.membershipCode = membershipCode;
    }
}
