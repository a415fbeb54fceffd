/*
 * Jackson-mapped model of one car type from a search response: each JSON key maps through
 * JsonProperty onto an m-prefixed protected field, and unknown keys are ignored at every level.
 * Seating, Cargo and CarTypeImageUrls are nested objects with their own keys. The PackageHelper
 * and Parcelable classes in this package read and write these protected fields directly, so
 * renaming or retyping a field means updating them too. The accessors store and return references
 * without copying or validation.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * ignoreUnknown lets the response carry extra keys without deserialization failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarInfo {

    @JsonProperty("carTypeCode")
    protected String mCarTypeCode;
    @JsonProperty("carTypeName")
    protected String mCarTypeName;
    @JsonProperty("carTypeImageUrls")
    protected CarTypeImageUrls mCarTypeImageUrls;
    /**
     * Read from the JSON key "features"; if the key is absent, the field stays null, and the
     * Parcelable writes it as the -1 marker.
     */
    @JsonProperty("features")
    protected List<String> mFeatureList;
    @JsonProperty("seating")
    protected Seating mSeating;
    @JsonProperty("models")
    protected String mModels;
    @JsonProperty("cargo")
    protected Cargo mCargo;

    /**
     * The no-arg constructor lets Jackson and the Parcel read path create an empty instance before
     * filling its fields.
     */
    public CarInfo() {
    }

    public Seating getSeating() {
        return mSeating;
    }

    public void setSeating(Seating seating) {
        this.mSeating = seating;
    }

    public String getModels() {
        return mModels;
    }

    public void setModels(String models) {
        this.mModels = models;
    }

    public Cargo getCargo() {
        return mCargo;
    }

    public void setCargo(Cargo cargo) {
        this.mCargo = cargo;
    }

    public String getCarTypeCode() {
        return mCarTypeCode;
    }

    public void setCarTypeCode(String carTypeCode) {
        this.mCarTypeCode = carTypeCode;
    }

    public String getCarTypeName() {
        return mCarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.mCarTypeName = carTypeName;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this CarInfo.
     */
    public List<String> getFeatureList() {
        return mFeatureList;
    }

    public void setFeatureList(List<String> featureList) {
        this.mFeatureList = featureList;
    }

    public CarTypeImageUrls getCarTypeImageUrls() {
        return mCarTypeImageUrls;
    }

    public void setCarTypeImageUrls(CarTypeImageUrls carTypeImageUrls) {
        this.mCarTypeImageUrls = carTypeImageUrls;
    }

    /**
     * The counts are primitive ints, so a missing JSON key leaves 0, which cannot be told apart
     * from an explicit 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Seating {

        @JsonProperty("numberOfAdults")
        protected int mNumberOfAdults;
        @JsonProperty("numberOfChildren")
        protected int mNumberOfChildren;

        public Seating() {
        }

        public int getNumberOfAdults() {
            return mNumberOfAdults;
        }

        public void setNumberOfAdults(int numberOfAdults) {
            this.mNumberOfAdults = numberOfAdults;
        }

        public int getNumberOfChildren() {
            return mNumberOfChildren;
        }

        public void setNumberOfChildren(int numberOfChildren) {
            this.mNumberOfChildren = numberOfChildren;
        }
    }

    /**
     * Suitcase counts are ints that default to 0 when their keys are absent from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cargo {

        @JsonProperty("smallSuitcaseCount")
        protected int mSmallSuitcaseCount;
        @JsonProperty("largeSuitcaseCount")
        protected int mLargeSuitcaseCount;

        public Cargo() {
        }

        public int getLargeSuitcaseCount() {
            return mLargeSuitcaseCount;
        }

        public void setNumberOfAdults(int largeSuitcaseCount) {
            this.mLargeSuitcaseCount = largeSuitcaseCount;
        }

        public int getSmallSuitcaseCount() {
            return mSmallSuitcaseCount;
        }

        public void setSmallSuitcaseCount(int smallSuitcaseCount) {
            this.mSmallSuitcaseCount = smallSuitcaseCount;
        }
    }

    /**
     * Both URLs may be null when their keys are missing; the Parcel code carries null strings
     * through unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarTypeImageUrls {

        @JsonProperty("smallImageUrl")
        protected String mSmallImageUrl;
        @JsonProperty("largeImageUrl")
        protected String mLargeImageUrl;

        public CarTypeImageUrls() {
        }

        public String getLargeImageUrl() {
            return mLargeImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            this.mLargeImageUrl = largeImageUrl;
        }

        public String getSmallImageUrl() {
            return mSmallImageUrl;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.mSmallImageUrl = smallImageUrl;
        }
    }
}
