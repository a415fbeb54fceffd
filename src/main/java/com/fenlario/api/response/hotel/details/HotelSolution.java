/*
 * Holds one hotel result, which Jackson fills from JSON through the @JsonProperty names. It
 * extends Solution with hotel data: star rating, recommendation percentage, distances, resort fee
 * and nightfall deal flags, a neighborhood id and object, a charge summary and an amenity holder.
 * Unknown JSON keys are skipped on this class and on the nested Amenities class rather than
 * failing the parse. The accessors are plain gets and sets, except getHotelAmenityList, which
 * unwraps the Amenities holder.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.geo.Neighborhood;

import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSolution extends Solution {

    /**
     * Holds the JSON "amenity" array one level below "hotelAmenities". The list stays null when
     * that key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Amenities {
        @JsonProperty("amenity")
        protected List<Amenity> mAmenityList;

        public List<Amenity> getAmenityList() {
            return mAmenityList;
        }

        public void setAmenityList(List<Amenity> amenityList) {
            mAmenityList = amenityList;
        }
    }

    /**
     * Starts at UNITIALIZED_INT (-1), so a response without this key leaves -1 rather than 0. The
     * parcel wrapper writes this field and the -1 slot as separate ints.
     */
    @JsonProperty("averagePercentageRecommend")
    protected int mAveragePercentageRecommend = UNITIALIZED_INT;

    protected static final int UNITIALIZED_INT = -1;

    @JsonProperty("starRating")
    protected float mStarRating;

    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges;

    @JsonProperty("hotelAmenities")
    protected Amenities mHotelAmenities;

    @JsonProperty("distanceFromSearchLocation")
    protected float mDistanceFromSearchLocation;

    @JsonProperty("resortFee")
    protected boolean mResortFee;

    @JsonProperty("neighborhoodId")
    protected long mNeighborhoodId;

    @JsonProperty("nightFallDeal")
    protected boolean mNightFallDeal;

    @JsonProperty("distanceFromUser")
    protected float mDistanceFromUser;

    protected Neighborhood mNeighborhood;

    public long getNeighborhoodId() {
        return mNeighborhoodId;
    }

    public void setNeighborhoodId(long neighborhoodId) {
        this.mNeighborhoodId = neighborhoodId;
    }

    public int getAveragePercentageRecommend() {
        return mAveragePercentageRecommend;
    }

    public void setAveragePercentageRecommend(final int averagePercentageRecommend) {
        this.mAveragePercentageRecommend = averagePercentageRecommend;
    }

    public float getStarRating() {
        return mStarRating;
    }

    public void setStarRating(final float starRating) {
        this.mStarRating = starRating;
    }

    public HotelSolution.Amenities getHotelAmenities() {
        return mHotelAmenities;
    }

    public void setHotelAmenities(final HotelSolution.Amenities hotelAmenities) {
        this.mHotelAmenities = hotelAmenities;
    }

    public boolean hasResortFee() {
        return mResortFee;
    }

    public void setResortFee(final boolean resortFee) {
        this.mResortFee = resortFee;
    }

    public float getDistanceFromUser() {
        return mDistanceFromUser;
    }

    public void setDistanceFromUser(final float distanceFromUser) {
        this.mDistanceFromUser = distanceFromUser;
    }

    public float getDistanceFromSearchLocation() {
        return mDistanceFromSearchLocation;
    }

    public void setDistanceFromSearchLocation(final float distanceFromSearchLocation) {
        this.mDistanceFromSearchLocation = distanceFromSearchLocation;
    }

    /**
     * Returns an empty list when the holder is null. Otherwise it returns the holder's list as is,
     * which is itself null when the holder exists without an amenity array.
     */
    public List<Amenity> getHotelAmenityList() {
        return mHotelAmenities == null ? Collections.<Amenity>emptyList() : mHotelAmenities.getAmenityList();
    }

    public boolean isNightFallDeal() {
        return mNightFallDeal;
    }

    public void setNightFallDeal(final boolean nightFallDeal) {
        this.mNightFallDeal = nightFallDeal;
    }

    public Neighborhood getNeighborhood() {
        return mNeighborhood;
    }

    public void setNeighborhood(final Neighborhood neighborhood) {
        this.mNeighborhood = neighborhood;
    }

    public SummaryOfCharges getSummaryOfCharges(){
        return mSummaryOfCharges;
    }


    public void setSummaryOfCharges(SummaryOfCharges summaryOfCharges) {
        mSummaryOfCharges = summaryOfCharges;
    }

}
