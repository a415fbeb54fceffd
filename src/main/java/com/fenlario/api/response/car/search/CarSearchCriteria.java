/*
 * Car-specific search criteria that add five string fields to SearchCriteria, each mapped from its
 * JSON key, with unknown keys ignored. Every value is kept as text, including oneWay and
 * ageOfDriver, so no boolean or numeric parsing happens here. Callers must interpret the strings
 * themselves, and a missing key leaves its field null. The accessors store and return values
 * directly.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.search.SearchCriteria;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchCriteria extends SearchCriteria {

    /**
     * Held as a String rather than a boolean, so callers compare its text themselves.
     */
    @JsonProperty("oneWay")
    protected String mOneWay;
    @JsonProperty("depositMethod")
    protected String mDepositMethod;
    /**
     * Kept as text, with no numeric range check.
     */
    @JsonProperty("ageOfDriver")
    protected String mAgeOfDriver;
    /**
     * The origin and destination location types are independent strings with no check that they
     * agree.
     */
    @JsonProperty("originSearchLocationType")
    protected String mOriginSearchLocationType;
    @JsonProperty("destinationSearchLocationType")
    protected String mDestinationSearchLocationType;

    public CarSearchCriteria() {
    }

    public String getDepositMethod() {
        return mDepositMethod;
    }

    public void setDepositMethod(String depositMethod) {
        this.mDepositMethod = depositMethod;
    }

    public String getAgeOfDriver() {
        return mAgeOfDriver;
    }

    public void setAgeOfDriver(String ageOfDriver) {
        this.mAgeOfDriver = ageOfDriver;
    }

    public String getOneWay() { return mOneWay; }

    public void setOneWay(String oneWay) {this.mOneWay = oneWay; }

    public String getOriginSearchLocationType() { return mOriginSearchLocationType; }

    public void setOriginSearchLocationType(String originSearchLocationType) {this.mOriginSearchLocationType = originSearchLocationType; }

    public String getDestinationSearchLocationType() { return mDestinationSearchLocationType; }

    public void setDestinationSearchLocationType(String destinationSearchLocationType) {this.mDestinationSearchLocationType = destinationSearchLocationType; }
}
