/*
 * Jackson-mapped hotel amenity whose fields bind to the JSON keys name, description, code, freebie
 * and accessibilityOption, and any other keys are ignored. Equality and hashing use only the code.
 * So two amenities with the same code but different names or flags count as equal, which matters
 * when they are stored in sets or used as map keys.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
public class Amenity {
    @JsonProperty("name")
    protected String mName;

    @JsonProperty("description")
    protected String mDescription;

    @JsonProperty("code")
    protected String mCode;

    @JsonProperty("freebie")
    protected boolean mIsFreebie;

    @JsonProperty("accessibilityOption")
    protected boolean mIsAccessibilityOption;


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public boolean isFreebie() {
        return mIsFreebie;
    }

    public void setFreebie(boolean isFreebie) {
        this.mIsFreebie = isFreebie;
    }

    public boolean isAccessibilityOption() {
        return mIsAccessibilityOption;
    }

    public void setAccessibilityOption(boolean isAccessibilityOption) {
        this.mIsAccessibilityOption = isAccessibilityOption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Amenity amenity = (Amenity)o;

        // For example, codes "A" and "A" are equal, null and null are equal, and null and "A" are
        // not.
        return !(mCode != null ? !mCode.equals(amenity.mCode) : amenity.mCode != null);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which agrees with equals treating two null codes as equal.
        return mCode != null ? mCode.hashCode() : 0;
    }
}
