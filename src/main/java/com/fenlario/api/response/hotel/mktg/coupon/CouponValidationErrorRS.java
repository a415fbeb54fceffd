/*
 * Wraps a coupon validation reply found under the JSON key couponValidationRS and answers API_RS
 * error queries by delegating to it.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponValidationErrorRS implements API_RS {

    @JsonProperty("couponValidationRS")
    protected CouponValidationRS mCouponValidationRs;

    public CouponValidationRS getSearchRs() {
        return mCouponValidationRs;
    }

    public void setSearchRs(CouponValidationRS couponValidationRs) {
        this.mCouponValidationRs = couponValidationRs;
    }

    /**
     * Reads through the nested reply, so if couponValidationRS was missing from the JSON the field
     * stays null and both this and getErrorList throw NullPointerException.
     */
    @Override
    public boolean hasErrors() {
        return mCouponValidationRs.hasErrors();
    }

    @Override
    public List<com.fenlario.api.response.Error> getErrorList() {
        return mCouponValidationRs.getErrorList();
    }

}
