/*
 * Holds one car type from a car search response: its code, id and name, display rank, model text,
 * feature list, and three nested value objects for image URLs, cargo space and seating. Jackson
 * fills the fields from the JSON keys named in each @JsonProperty and skips unknown keys. The same
 * package-private fields are also read and written directly by the CarInfo Parcelable wrappers.
 * Getters and setters hand values through without copying or validation. The class and its nested
 * types are Serializable, so instances can also go through Java serialization.
 */
package com.fenlario.car.api.response.search;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The <code>CarInfo</code> class contains car-related information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarInfo implements Serializable {
    /**
     * The fields have no access modifier, so the Parcelable wrappers in this package can set them
     * without calling setters.
     */
    @JsonProperty(value = "carTypeCode")
    String mCarTypeCode;

    @JsonProperty(value="carTypeImageUrls")
    CarTypeImageUrls mCarTypeImageUrls;

    /**
     * Stays 0 when the JSON has no carInfoId key, because Jackson leaves an absent primitive field
     * at its default.
     */
    @JsonProperty(value = "carInfoId")
    int mCarInfoId;

    @JsonProperty(value = "carTypeName")
    String mCarTypeName;

    @JsonProperty(value = "displayRank")
    int mDisplayRank;

    @JsonProperty(value = "models")
    String mModels;

    /**
     * Seating, cargo and image URLs are nested objects and stay null when their JSON key is
     * missing.
     */
    @JsonProperty(value = "seating")
    Seating mSeating;

    @JsonProperty(value = "cargo")
    Cargo mCargo;

    /**
     * Filled from the JSON array "features". It stays null when the key is absent, and the
     * Parcelable wrapper writes that case as a count of -1.
     */
    @JsonProperty(value = "features")
    List<String> mFeatureList;

    /**
     * Ignores the context and returns the same value as the no-argument getter.
     */
    public String getCarTypeName(Context context) {
        return getCarTypeName();
    }

    public String getCarTypeName() {
        return mCarTypeName;
    }

    public int getCarInfoId() {
        return mCarInfoId;
    }

    public String getCarTypeCode() {
        return mCarTypeCode;
    }

    /**
     * The <code>CarTypeImageUrls</code> class contains car type images
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarTypeImageUrls implements Serializable {
        @JsonProperty(value = "smallImageUrl")
        String mSmallImageUrl;

        @JsonProperty(value = "largeImageUrl")
        String mLargeImageUrl;

        public String getSmallImageUrl() {
            return mSmallImageUrl;
        }

        public String getLargeImageUrl() {
            return mLargeImageUrl;
        }

        public void setSmallImageUrl(String carTypeImageUrl) {
            mSmallImageUrl = carTypeImageUrl;
        }

        public void setLargeImageUrl(String carTypeImageUrl) {
            mLargeImageUrl = carTypeImageUrl;
        }
    }

    public CarTypeImageUrls getCarTypeImageUrls() {
        return mCarTypeImageUrls;
    }

    /**
     * The <code>Cargo</code> class contains information about cargo room
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cargo implements Serializable {
        @JsonProperty(value = "largeSuitcaseCount")
        int mLargeSuitcaseCount;

        @JsonProperty(value = "smallSuitcaseCount")
        int mSmallSuitcaseCount;

        public int getLargeSuitcaseCount() {
            return mLargeSuitcaseCount;
        }

        public int getSmallSuitcaseCount() {
            return mSmallSuitcaseCount;
        }

        public void setNumberOfAdults(int count) {
            mLargeSuitcaseCount = count;
        }

        public void setSmallSuitcaseCount(int count) {
            mSmallSuitcaseCount = count;
        }
    }

    public Cargo getCargo() {
        return mCargo;
    }

    public int getDisplayRank() {
        return mDisplayRank;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this
     * CarInfo.
     */
    public List<String> getFeatureList() {
        return mFeatureList;
    }

    public String getModels() {
        return mModels;
    }

    /**
     * The <code>Seating</code> class contains car seating information
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Seating implements Serializable {
        @JsonProperty(value = "numberOfAdults")
        int mNumberOfAdults;

        @JsonProperty(value = "numberOfChildren")
        int mNumberOfChildren;

        public int getNumberOfAdults() {
            return mNumberOfAdults;
        }

        public int getNumberOfChildren() {
            return mNumberOfChildren;
        }

        public void setNumberOfAdults(int count) {
            mNumberOfAdults = count;
        }

        public void setNumberOfChildren(int count) {
            mNumberOfChildren = count;
        }
    }

    public Seating getSeating() {
        return mSeating;
    }

    /**
     * public methods to set a CarInfo object's values
     */
    public void setCarInfoId(int id) {
        mCarInfoId = id;
    }

    public void setCarTypeCode(String code) {
        mCarTypeCode = code;
    }

    public void setCarTypeImageUrls(CarTypeImageUrls carTypeImageUrls) {
        mCarTypeImageUrls = carTypeImageUrls;
    }

    public void setCarTypeName(String carTypeName) {
        mCarTypeName = carTypeName;
    }

    public void setCargo(Cargo cargo) {
        mCargo = cargo;
    }

    public void setDisplayRank(int rank) {
        mDisplayRank = rank;
    }

    public void setFeatureList(List<String> featuresList) {
        mFeatureList = featuresList;
    }

    public void setModels(String models) {
        mModels = models;
    }

    public void setSeating(Seating seating) {
        mSeating = seating;
    }
}
// [END class CarInfo]
