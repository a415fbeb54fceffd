/*
 * Holds two free-text term strings from a booking reply and ignores any other JSON keys.
 */
package com.fenlario.api.response.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingTerms {

    /**
     * Bound to the JSON key terms, not ageTerms, so renaming the field or its accessors does not
     * change what is read.
     */
    @JsonProperty("terms")
    protected String mAgeTerms;

    @JsonProperty("depositTerms")
    protected String mDepositTerms;

    public String getAgeTerms() {
        return mAgeTerms;
    }

    public void setAgeTerms(String ageTerms) {
        this.mAgeTerms = ageTerms;
    }

    public String getDepositTerms() {
        return mDepositTerms;
    }

    public void setDepositTerms(String depositTerms) {
        this.mDepositTerms = depositTerms;
    }

}
