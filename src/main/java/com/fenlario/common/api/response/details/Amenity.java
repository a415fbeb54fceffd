/*
 * Describes one hotel amenity as read from JSON: a name, a description, the code inherited from
 * AmenityCode, and flags for freebie, accessibility option and negative. Equality rests on the
 * code alone. hashCode is inherited from AmenityCode, which also hashes only the code, so the two
 * agree. compareTo gives a display order: negative amenities first, then freebies, then by name
 * ignoring case.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Amenity class houses information on hotel amenities.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Amenity extends AmenityCode implements Serializable, Comparable<Amenity> {

    @JsonProperty("freebie")
    protected boolean mIsFreebie;

    @JsonProperty("name")
    protected String mName;

    @JsonProperty("description")
    protected String mDescription;

    @JsonProperty("accessibilityOption")
    protected boolean mIsAccessibilityOption;

    @JsonProperty("negative")
    protected boolean mIsNegative;

    public Amenity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any AmenityCode, including a plain AmenityCode, so an Amenity equals a bare code
        // object with the same code value. Other fields, such as the name, are not compared.
        if (o == null || !(o instanceof AmenityCode)) return false;

        AmenityCode amenity = (AmenityCode) o;

        if (!Objects.equals(mCode, amenity.mCode)) return false;

        return true;
    }

    /*
     * The criteria for order is as follows:
     * 1. Negative amenities come before non-negative ones
     * 2. Freebies come before non-freebies; within each group the order is alphabetical by name
     */
    @Override
    public int compareTo(Amenity another) {
        // Negative amenities are ordered first
        if (isNegative() && !another.isNegative()) {
            // Example: a negative "No pets" against a non-negative "Pool" returns -1 here, so it
            // sorts first whatever the freebie flags are.
            return -1;
        }
        if (!isNegative() && another.isNegative()) {
            return 1;
        }

        // Freebie amenities are ordered at top
        if (!(isFreebie() ^ another.isFreebie())) { // if both are Freebies or Not
            // XOR is false when the flags match, so two freebies or two non-freebies fall to a
            // case-insensitive name comparison. Both names must be non-null, because
            // compareToIgnoreCase is called on one name and with the other.
            return getName().compareToIgnoreCase(another.getName());
        } else if (isFreebie() && !another.isFreebie()) {
            // Example: a freebie "WiFi" against a non-freebie "Breakfast" returns -1, which places
            // WiFi first even though B sorts before W.
            return -1;
        } else if (!isFreebie() && another.isFreebie()) {
            return 1;
        }

        return getName().compareToIgnoreCase(another.getName());
    }

    @Override
    public String getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getName() {
        return mName;
    }

    public boolean isAccessibilityOption() {
        return mIsAccessibilityOption;
    }

    public boolean isFreebie() {
        return mIsFreebie;
    }

    public boolean isNegative() {
        return mIsNegative;
    }

    public void setAccessibilityOption(boolean isAccessibilityOption) {
        mIsAccessibilityOption = isAccessibilityOption;
    }

    @Override
    public void setCode(String code) {
        mCode = code;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFreebie(boolean isFreebie) {
        mIsFreebie = isFreebie;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNegative(boolean isNegative) {
        mIsNegative = isNegative;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Amenity");
        sb.append("{mName='").append(mName).append('\'');
        sb.append(", mDescription='").append(mDescription).append('\'');
        sb.append(", mCode='").append(mCode).append('\'');
        sb.append(", mIsFreebie=").append(mIsFreebie);
        sb.append(", mIsAccessibilityOption=").append(mIsAccessibilityOption);
        sb.append(", mIsNegative=").append(mIsNegative);
        sb.append('}');
        return sb.toString();
    }
}
