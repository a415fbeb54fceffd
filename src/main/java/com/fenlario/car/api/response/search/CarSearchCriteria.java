/*
 * Adds car-specific fields to SearchCriteria so that Jackson can read a car search's criteria from
 * a response: location, a start and end date pair, driver age, deposit method, origin and
 * destination location types, a one-way flag and deal fields. Unknown JSON keys are ignored.
 * Fields missing from the JSON stay null, except the one-way flag, which stays false. Getters and
 * setters pass values through unchanged.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchCriteria;

import java.io.Serializable;

/**
 * Car-specific search criteria.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchCriteria extends SearchCriteria {

    /**
     * Keeps the date range as two raw strings under the JSON keys "start" and "end". It is
     * Serializable on its own, and its own Parcelable wrapper handles parcelling.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StartAndEndDate implements Serializable{
        @JsonProperty("start")
        protected String mStartDate;

        @JsonProperty("end")
        protected String mEndDate;

        public String getEndDate() {
            return mEndDate;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }

        public void setStartDate(String mStartDate) {
            this.mStartDate = mStartDate;
        }
    }

    @JsonProperty("location")
    protected CarSearchRSLocation location;

    @JsonProperty("startAndEndDate")
    protected StartAndEndDate startAndEndDate;

    /**
     * Held as a String, so any conversion into a number is left to callers.
     */
    @JsonProperty("ageOfDriver")
    protected String mAgeOfDriver;

    @JsonProperty("depositMethod")
    protected String mDepositMethod;

    @JsonProperty("destinationSearchLocationType")
    protected String mDestinationSearchLocationType;

    /**
     * This is a primitive flag, so an absent "oneWay" key reads as false.
     */
    @JsonProperty("oneWay")
    protected boolean mOneWay;

    @JsonProperty("originSearchLocationType")
    protected String mOriginSearchLocationType;

    @JsonProperty("dealHash")
    protected String mDealHash;

    @JsonProperty("dealId")
    protected String mDealId;

    public String getAgeOfDriver() {
        return mAgeOfDriver;
    }
    public String getDepositMethod() {
        return mDepositMethod;
    }
    public String getDestinationSearchLocationType() {
        return mDestinationSearchLocationType;
    }
    public CarSearchRSLocation getLocation() {
        return location;
    }
    /**
     * Returns false both when the search was not one-way and when the key was missing.
     */
    public boolean getOneWay() {
        return mOneWay;
    }
    public String getOriginSearchLocationType() {
        return mOriginSearchLocationType;
    }
    public StartAndEndDate getStartAndEndDate() {
        return startAndEndDate;
    }

    public void setAgeOfDriver(String ageOfDriver) {
        mAgeOfDriver = ageOfDriver;
    }
    public void setDepositMethod(String depositMethod) {
        mDepositMethod = depositMethod;
    }
    public void setDestinationSearchLocationType (String destinationSearchLocationType) {
        mDestinationSearchLocationType = destinationSearchLocationType;
    }
    public void setLocation(CarSearchRSLocation location) {
        this.location = location;
    }
    public void setOneWay(boolean oneWay) {
        mOneWay = oneWay;
    }
    public void setOriginSearchLocationType (String originSearchLocationType) {
        mOriginSearchLocationType = originSearchLocationType;
    }

    /**
     * Stores the given object itself, so later changes to it are visible through
     * getStartAndEndDate.
     */
    public void setStartAndEndDate(StartAndEndDate startAndEndDate) {
        this.startAndEndDate = startAndEndDate;
    }
}
// [END class CarSearchCriteria]
