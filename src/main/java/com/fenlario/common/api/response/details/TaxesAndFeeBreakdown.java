/*
 * One fee line in a charge summary, holding a fee type name and a boxed amount mapped from JSON by
 * Jackson. The copy constructor takes both values from another instance, and SummaryOfCharges uses
 * it when building its breakdown array from a list.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaxesAndFeeBreakdown implements Serializable {

    @JsonProperty("feeType")
    protected String mFeeType;

    /**
     * A boxed Float, so it is null when the JSON has no amount; callers that unbox it must check
     * for null first.
     */
    @JsonProperty("amount")
    protected Float mAmount;

    public TaxesAndFeeBreakdown() { }

    /**
     * Copies both references. Because String and Float are immutable, the copy changes
     * independently of the source; a null argument throws NullPointerException.
     */
    public TaxesAndFeeBreakdown(TaxesAndFeeBreakdown breakdown) {
        this.mFeeType = breakdown.getFeeType();
        this.mAmount = breakdown.getAmount();
    }

    public Float getAmount() {
        return mAmount;
    }

    public String getFeeType() {
        return mFeeType;
    }

    public void setAmount(Float amount) {
        this.mAmount = amount;
    }

    public void setFeeType(String feeType) {
        this.mFeeType = feeType;
    }
}
