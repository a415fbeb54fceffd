/*
 * Holds an amenity code read from the JSON key "code" and serves as the base for Amenity; equality
 * and hash both depend only on that code.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AmenityCode {

    @JsonProperty("code")
    protected String mCode;

    public AmenityCode() {
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmenityCode amenityCode = (AmenityCode) o;

        if (!Objects.equals(mCode, amenityCode.mCode)) return false;

        return true;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which fits equals, where Objects.equals treats two null codes
        // as equal.
        return mCode != null ? mCode.hashCode() : 0;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
