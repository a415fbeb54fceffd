/*
 * Models the criteria echoed in a search response: a location block with three location strings
 * and a start and end date block. Jackson fills the nested static classes from the "location" and
 * "startAndEndDate" keys and skips unknown keys. Each class only stores and returns what it was
 * given.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchCriteria {
    /**
     * Either block is null when its key is missing from the JSON, so callers must check it before
     * reading its fields.
     */
    @JsonProperty("location")
    protected Location mLocation;

    @JsonProperty("startAndEndDate")
    protected StartAndEndDate mStartAndEndDate;

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location mLocation) {
        this.mLocation = mLocation;
    }

    public StartAndEndDate getStartAndEndDate() {
        return mStartAndEndDate;
    }

    public void setStartAndEndDate(StartAndEndDate mStartAndEndDate) {
        this.mStartAndEndDate = mStartAndEndDate;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StartAndEndDate {

        /**
         * Dates stay unparsed strings, and neither their format nor the order of start against end
         * is checked here.
         */
        @JsonProperty("start")
        protected String mStartDate;

        @JsonProperty("end")
        protected String mEndDate;

        public String getStartDate() {
            return mStartDate;
        }

        public void setStartDate(String mStartDate) {
            this.mStartDate = mStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location {

        /**
         * The three locations are independent strings bound to separate keys, and nothing requires
         * any of them to be set or to agree.
         */
        @JsonProperty("originalLocation")
        protected String mOriginalLocation;

        @JsonProperty("destinationLocation")
        protected String mDestinationLocation;

        @JsonProperty("analyticsLocation")
        protected String mAnalyticsLocation;

        public String getOriginalLocation() {
            return mOriginalLocation;
        }

        public void setOriginalLocation(String mOriginalLocation) {
            this.mOriginalLocation = mOriginalLocation;
        }

        public String getDestinationLocation() {
            return mDestinationLocation;
        }

        public void setDestinationLocation(String mDestinationLocation) {
            this.mDestinationLocation = mDestinationLocation;
        }

        public String getAnalyticsLocation() {
            return mAnalyticsLocation;
        }

        public void setAnalyticsLocation(String mAnalyticsLocation) {
            this.mAnalyticsLocation = mAnalyticsLocation;
        }
    }

}
