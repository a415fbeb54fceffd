/*
 * Holds the hotel detail response as Jackson parses it, adding four optional nested blocks on top
 * of the inherited fields: room info, additional info, star-rating hotels and customer reviews.
 * The outer class and every nested class skip unknown JSON keys, and each @JsonProperty maps a
 * JSON key to its field. The Parcelable wrappers in this package read and write these protected
 * fields directly, which Java permits because they share the package.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the {@link HotelSolution} by providing extra Room, Star Rating and Customer Reviews Information.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelDetailSolution extends HotelSolution {

    /**
     * The no-argument constructor lets Jackson and HotelDetailSolution$$Parcelable create an empty
     * instance before filling in its fields.
     */
    public HotelDetailSolution() {}

    /**
     * Declares no fields, so with ignoreUnknown any keys inside roomInfo are dropped and the
     * parcel wrappers write nothing for it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomInfo {}

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelAdditionalInfo {
        @JsonProperty("knowBeforeYouGo")
        protected String knowBeforeYouGo;

        @JsonProperty("cancellationPolicy")
        protected String cancellationPolicy;

        @JsonProperty("resortFee")
        protected String resortFee;

        public String getKnowBeforeYouGo() {
            return knowBeforeYouGo;
        }

        public String getCancellationPolicy() {
            return cancellationPolicy;
        }

        public String getResortFee() {
            return resortFee;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StarRatingHotels {
        /**
         * The JSON key is sampleHotelChain, while the field is named sampleHotelChainList. The
         * package-private setter below is the one the parcel readers in this package call.
         */
        @JsonProperty("sampleHotelChain")
        protected List<String> sampleHotelChainList;

        void setSampleHotelChainList(List<String> sampleHotelChainList) {
            this.sampleHotelChainList = sampleHotelChainList;
        }

        /**
         * Never returns null. A missing list yields a new empty ArrayList on each call, while a
         * present list is returned as the stored instance itself, so changes made to it reach this
         * object.
         */
        public List<String> getSampleHotelChainList() {
            return this.sampleHotelChainList == null ? new ArrayList<String>() : this.sampleHotelChainList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomerReviews {
        @JsonProperty("fenlarioCustomerRatings")
        protected FenlarioCustomerRatings fenlarioCustomerRatings;

        @JsonProperty("tripAdvisorRating")
        protected TripAdvisorRating tripAdvisorRating;

        public FenlarioCustomerRatings getFenlarioCustomerRatings() {
            return fenlarioCustomerRatings;
        }

        public void setFenlarioCustomerRatings(FenlarioCustomerRatings fenlarioCustomerRatings) {
            this.fenlarioCustomerRatings = fenlarioCustomerRatings;
        }

        public TripAdvisorRating getTripAdvisorRating() {
            return tripAdvisorRating;
        }

        public void setTripAdvisorRating(TripAdvisorRating tripAdvisorRating) {
            this.tripAdvisorRating = tripAdvisorRating;
        }
    }

    /**
     * Each of these nested blocks stays null when its key is absent from the JSON, so callers of
     * the getters below must check for null.
     */
    @JsonProperty("roomInfo")
    protected RoomInfo mRoomInfo;

    @JsonProperty("hotelAdditionalInfo")
    protected HotelAdditionalInfo hotelAdditionalInfo;

    @JsonProperty("starRatingHotels")
    protected StarRatingHotels mStarRatingHotels;

    @JsonProperty("customerReviews")
    protected CustomerReviews mCustomerReviews;

    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    public void setRoomInfo(RoomInfo mRoomInfo) {
        this.mRoomInfo = mRoomInfo;
    }

    public StarRatingHotels getStarRatingHotels() {
        return mStarRatingHotels;
    }

    public void setStarRatingHotels(StarRatingHotels mStarRatingHotels) {
        this.mStarRatingHotels = mStarRatingHotels;
    }

    /**
     * Can return three kinds of result. It gives the immutable Collections.emptyList() when there
     * is no star-rating block, a fresh mutable empty list when the block exists but its list is
     * null, or the stored list itself otherwise. Callers therefore cannot count on being able to
     * modify the result.
     */
    public List<String> getStarRatingHotelsList() {

        List<String> returnVal = Collections.emptyList();

        if (mStarRatingHotels != null) {
            returnVal = mStarRatingHotels.getSampleHotelChainList();
        }

        return returnVal;
    }

    public CustomerReviews getCustomerReviews() {
        return mCustomerReviews;
    }

    public void setCustomerReviews(CustomerReviews mCustomerReviews) {
        this.mCustomerReviews = mCustomerReviews;
    }

    public HotelAdditionalInfo getHotelAdditionalInfo() {
        return hotelAdditionalInfo;
    }

    public void setHotelAdditionalInfo(HotelAdditionalInfo hotelAdditionalInfo) {
        this.hotelAdditionalInfo = hotelAdditionalInfo;
    }

}
