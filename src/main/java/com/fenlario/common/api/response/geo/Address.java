/*
 * Holds a postal address as Jackson binds it from JSON, skipping unknown keys. It carries nine
 * string fields, each with its own JSON key. The object goes through Java serialization and,
 * through Address$$Parcelable, through Android parcels. Any new field must also be added to that
 * wrapper's write and read in the same position.
 */
package com.fenlario.common.api.response.geo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * A postal address of a hotel, a car rental agency or a traveler.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {

    /**
     * Protected, so Address$$Parcelable in this package sets and reads it directly.
     */
    @JsonProperty("addressLine1")
    protected String mAddressLine1;

    @JsonProperty("addressLine2")
    protected String mAddressLine2;

    @JsonProperty("city")
    protected String mCity;

    /**
     * State and province are separate fields; either one may be null, depending on what the JSON
     * sends.
     */
    @JsonProperty("state")
    protected String mState;

    @JsonProperty("province")
    protected String mProvince;

    @JsonProperty("postalCode")
    protected String mPostalCode;

    @JsonProperty("country")
    protected String mCountry;

    /**
     * Both country codes are filled only from JSON or through their setters; neither constructor
     * sets them.
     */
    @JsonProperty("countryAlpha2Code")
    protected String mCountryAlpha2Code;

    @JsonProperty("countryAlpha3Code")
    protected String mCountryAlpha3Code;

    /**
     * The no-argument constructor lets Jackson and Address$$Parcelable.read create an empty
     * instance and then fill its fields.
     */
    public Address() {
    }

    /**
     * The arguments start with postalCode and state, then the two address lines, city and country;
     * passing them in the order the fields are declared would swap values. Province and both
     * country codes stay null.
     */
    public Address(String postalCode, String state, String addressLine1, String addressLine2, String city,
            String country) {
        mPostalCode = postalCode;
        mState = state;
        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mCity = city;
        mCountry = country;
    }

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        mAddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        mAddressLine2 = addressLine2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCountryAlpha2Code() {
        return mCountryAlpha2Code;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        mCountryAlpha2Code = countryAlpha2Code;
    }

    public String getCountryAlpha3Code() {
        return mCountryAlpha3Code;
    }

    public void setCountryAlpha3Code(String countryAlpha3Code) {
        mCountryAlpha3Code = countryAlpha3Code;
    }
}
