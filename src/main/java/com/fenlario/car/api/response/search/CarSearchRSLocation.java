/*
 * A car-search location as Jackson binds it: origin and destination entries, their display
 * strings, and analytics naming data for the city. The nested OriginDestination holds an address,
 * coordinates, a city id and its own Analytics. The same Analytics type also appears at the top
 * level. The $$Parcelable classes for this type and its nested types read and assign these fields
 * directly, so adding or renaming a field here needs the matching change in their write and read
 * order.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;

import java.io.Serializable;

/**
 * With NON_NULL, Jackson leaves null fields out when it writes this object. Unknown keys are
 * skipped when it reads one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CarSearchRSLocation implements Serializable {

    @JsonProperty("analyticsLocation")
    protected Analytics mAnalyticsLocation;

    @JsonProperty("destination")
    protected OriginDestination mDestination;

    /**
     * Starts as an empty string rather than null, so NON_NULL still writes it and the parcel holds
     * a string even when the JSON never set it.
     */
    @JsonProperty("destinationLocation")
    protected String mDestinationLocation = "";

    @JsonProperty("origin")
    protected OriginDestination mOrigin;

    /**
     * Bound from "originLocation" and also set by the one-argument constructor.
     */
    @JsonProperty("originLocation")
    protected String mOriginalLocation;

    /**
     * No-argument constructor used by Jackson and by the parcel read, which creates an empty
     * instance before filling its fields.
     */
    public CarSearchRSLocation() {
    }

    /**
     * Sets only the origin text. destinationLocation stays an empty string and every other field
     * stays null.
     */
    public CarSearchRSLocation(String originalLocation) {
        mOriginalLocation = originalLocation;
    }

    public Analytics getAnalyticsLocation() {
        return mAnalyticsLocation;
    }

    public OriginDestination getDestination() {
        return mDestination;
    }

    public String getDestinationLocation() {
        return mDestinationLocation;
    }

    public OriginDestination getOrigin() {
        return mOrigin;
    }

    public String getOriginalLocation() {
        return mOriginalLocation;
    }

    public void setAnalyticsLocation(Analytics analyticsLocation) {
        mAnalyticsLocation = analyticsLocation;
    }

    public void setDestination(OriginDestination destination) {
        mDestination = destination;
    }

    public void setDestinationLocation(String destinationLocation) {
        mDestinationLocation = destinationLocation;
    }

    public void setOrigin(OriginDestination origin) {
        mOrigin = origin;
    }

    public void setOriginalLocation(String originalLocation) {
        mOriginalLocation = originalLocation;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OriginDestination implements Serializable {

        /**
         * Package-private so the parcel wrapper in this package can read and assign it directly.
         */
        @JsonProperty("address")
        String mAddress;

        @JsonProperty("latLong")
        LatLong mLatLong;

        /**
         * A primitive int, so a missing "cityId" leaves 0 rather than null.
         */
        @JsonProperty("cityId")
        protected int mCityId;

        @JsonProperty("analytics")
        Analytics mAnalytics;

        public String getAddress() {
            return mAddress;
        }

        public Analytics getAnalytics() {
            return mAnalytics;
        }

        public int getCityId() {
            return mCityId;
        }

        public LatLong getLatLong() {
            return mLatLong;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public void setAnalytics(Analytics analytics) {
            mAnalytics = analytics;
        }

        public void setCityId(int cityId) {
            mCityId = cityId;
        }

        /**
         * Sets the coordinates bound to "latLong", which getLatLong returns.
         */
        public void setmLatLong(LatLong latLong) {
            mLatLong = latLong;
        }
    }

    /**
     * City naming data, used both by the top-level analyticsLocation and inside each
     * OriginDestination.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Analytics implements Serializable {

        @JsonProperty("cityFullName")
        String mCityFullName;

        @JsonProperty("cityName")
        String mCityName;

        @JsonProperty("countryCode")
        String mCountryCode;

        @JsonProperty("stateCode")
        String mStateCode;

        public String getCityFullName() {
            return mCityFullName;
        }

        public String getCityName() {
            return mCityName;
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getStateCode() {
            return mStateCode;
        }

        public void setCityFullName(String mCityFullName) {
            this.mCityFullName = mCityFullName;
        }

        public void setCityName(String mCityName) {
            this.mCityName = mCityName;
        }

        public void setCountryCode(String mCountryCode) {
            this.mCountryCode = mCountryCode;
        }

        public void setStateCode(String mStateCode) {
            this.mStateCode = mStateCode;
        }
    }
}
