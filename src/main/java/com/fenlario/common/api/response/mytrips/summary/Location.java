/*
 * Jackson model for where a trip item is: an Address made of plain string fields and a list of
 * address lines, plus a LatLong point. Both levels ignore unknown JSON properties, so extra fields
 * from the server don't break reading. Jackson fills the fields from the named properties, and the
 * getters and setters pass values through with no checks or defaults, so any property missing from
 * the JSON stays null.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;

import java.util.List;

/**
 * Where a trip item is: its address and point.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Location {

    /**
     * The JSON key is named outright, so renaming the Java field leaves the wire format unchanged.
     */
    @JsonProperty("address")
    protected Address address;

    @JsonProperty("latLong")
    protected LatLong latLong;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public LatLong getLatLong() {
        return latLong;
    }

    public void setLatLong(LatLong latLong) {
        this.latLong = latLong;
    }

    /**
     * Address is a static nested class, so Jackson can build it on its own without an enclosing
     * Location instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {

        @JsonProperty("addressCategoryCode")
        protected String addressCategoryCode;

        /**
         * The list reference is stored and returned as is, without a copy. It is null when the
         * JSON has no addressLines.
         */
        @JsonProperty("addressLines")
        protected List<String> addressLines;

        @JsonProperty("city")
        protected String city;

        /**
         * The alpha-2 and alpha-3 country codes are separate properties, and neither is derived
         * from the other. Either one may be null while the other is set.
         */
        @JsonProperty("countryAlpha2Code")
        protected String countryAlpha2Code;

        @JsonProperty("countryAlpha3Code")
        protected String countryAlpha3Code;

        @JsonProperty("postalCode")
        protected String postalCode;

        @JsonProperty("province")
        protected String province;

        public String getAddressCategoryCode() {
            return addressCategoryCode;
        }

        public void setAddressCategoryCode(String addressCategoryCode) {
            this.addressCategoryCode = addressCategoryCode;
        }

        public List<String> getAddressLines() {
            return addressLines;
        }

        public void setAddressLines(List<String> addressLines) {
            this.addressLines = addressLines;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountryAlpha2Code() {
            return countryAlpha2Code;
        }

        public void setCountryAlpha2Code(String countryAlpha2Code) {
            this.countryAlpha2Code = countryAlpha2Code;
        }

        public String getCountryAlpha3Code() {
            return countryAlpha3Code;
        }

        public void setCountryAlpha3Code(String countryAlpha3Code) {
            this.countryAlpha3Code = countryAlpha3Code;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
