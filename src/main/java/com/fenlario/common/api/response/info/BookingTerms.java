/*
 * Jackson-bound holder for two booking-terms strings; unknown JSON keys are ignored, and either
 * field stays null when its key is absent.
 */
package com.fenlario.common.api.response.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingTerms {

    /**
     * The JSON key is "terms", yet its value is the one exposed through getAgeTerms and
     * setAgeTerms.
     */
    @JsonProperty("terms")
    protected String mAgeTerms;

    @JsonProperty("depositTerms")
    protected String mDepositTerms;

    public String getAgeTerms() {
        return mAgeTerms;
    }

    public String getDepositTerms() {
        return mDepositTerms;
    }

    public void setAgeTerms(String ageTerms){
        this.mAgeTerms = ageTerms;
    }

    public void setDepositTerms(String depositTerms){
        this.mDepositTerms = depositTerms;
    }
}
