/*
 * Holds the error form of a coupon validation reply, whose body sits under a couponValidationRS
 * key, and answers error queries by delegating to that inner CouponValidationRS.
 */
package com.fenlario.common.api.response.coupon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

/**
 * Class to deserialize COUPON VALIDATION error RS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponValidationErrorRS implements API_RS {

    @JsonProperty("couponValidationRS")
    protected CouponValidationRS mCouponValidationRs;

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        // Needs the inner response to be set, either from JSON or through setSearchRs; otherwise
        // this call meets a null field.
        return mCouponValidationRs.getErrorList();
    }

    @Override
    public long getId() {
        // Fixed -1 id; no id is read for this wrapper.
        return -1;
    }

    public CouponValidationRS getSearchRs() {
        return mCouponValidationRs;
    }

    @Override
    public boolean hasErrors() {
        return mCouponValidationRs.hasErrors();
    }

    public void setSearchRs(CouponValidationRS couponValidationRS) {
        this.mCouponValidationRs = couponValidationRS;
    }

}
