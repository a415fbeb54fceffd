/*
 * Jackson model for one hotel's detail response, built on HotelSolution. Most nested JSON objects
 * map to small static wrapper classes that each hold a single list, and the public getters unwrap
 * them, returning an empty list when a wrapper is missing. The fields are protected and are read
 * and assigned directly by the $$Parcelable helpers in this package, so a new field is parceled
 * only if a matching write and read are added there at the same position.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, and each nested class
 * below carries the same setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelDetailSolution extends HotelSolution {

    /**
     * Key built from the canonical class name. Its value is
     * "com.fenlario.hotel.api.response.details.HotelDetailSolution_key".
     */
    public static String KEY = HotelDetailSolution.class.getCanonicalName() + "_key";

    /**
     * A single room info, parceled first and separately from the list held in mRoomInfos.
     */
    @JsonProperty("roomInfo")
    protected RoomInfo mRoomInfo;

    @JsonProperty("roomInfos")
    protected RoomInfos mRoomInfos;

    /**
     * The same Amenities wrapper type as mHotelAmenities but filled from a different JSON key;
     * getHotelSanitationAmenityList unwraps it.
     */
    @JsonProperty("sanitationAmenitiesList")
    protected Amenities mHotelSanitationAmenities;

    @JsonProperty("hotelImageUrls")
    protected HotelImageUrls mHotelImageUrls;

    @JsonProperty("propertyDescription")
    protected String mPropertyDescription;

    @JsonProperty("lastHotelBookedInfo")
    protected LastHotelBookedInfo mLastHotelBookedInfo;

	/**
	 * Raw list that may be null; getBedTypeList substitutes an empty list in that case.
	 */
	@JsonProperty("bedTypes")
    protected List<BedType> mBedTypes;

    @JsonProperty("bookingTerms")
    protected String mBookingTerms;

    @JsonProperty("hotelAmenities")
    protected Amenities mHotelAmenities;

    @JsonProperty("starRatingHotels")
    protected StarRatingHotels mStarRatingHotels;

    @JsonProperty("customerReviews")
    protected CustomerReviews mCustomerReviews;

    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.mRoomInfo = roomInfo;
    }

    public RoomInfos getRoomInfos() {
        return mRoomInfos;
    }

    public void setRoomInfos(RoomInfos roomInfos) {
        mRoomInfos = roomInfos;
    }

    /**
     * Creates the Amenities wrapper on first use so the list can be stored even when no JSON
     * supplied one; only mHotelAmenities is touched and never the sanitation wrapper.
     */
    public void setHotelAmenityList(List<Amenity> hotelAmenityList) {
        if (mHotelAmenities == null) {
            mHotelAmenities = new Amenities();
        }
        mHotelAmenities.setAmenityList(hotelAmenityList);
    }

    public void setHotelImageUrls(HotelImageUrls hotelImageUrls) {
        this.mHotelImageUrls = hotelImageUrls;
    }

    public void setPropertyDescription(String propertyDescription) {
        this.mPropertyDescription = propertyDescription;
    }

    public void setLastHotelBookedInfo(LastHotelBookedInfo lastHotelBookedInfo) {
        this.mLastHotelBookedInfo = lastHotelBookedInfo;
    }

    @JsonIgnore
    public List<Amenity> getHotelAmenityList() {
        // Falls back to an immutable empty list when either the wrapper or its list is null, so
        // callers can iterate without checks but must not add to the result.
        return mHotelAmenities != null && mHotelAmenities.getAmenityList() != null ? mHotelAmenities.getAmenityList() : Collections.<Amenity>emptyList();
    }

    @JsonIgnore
    public List<Amenity> getHotelSanitationAmenityList() {
        // Same null handling as getHotelAmenityList, applied to the sanitation wrapper.
        return mHotelSanitationAmenities != null && mHotelSanitationAmenities.getAmenityList() != null ? mHotelSanitationAmenities.getAmenityList() : Collections.<Amenity>emptyList();
    }

    @JsonIgnore
    public List<BedType> getBedTypeList() {
        // Returns the stored list itself when present, so changes to the result change this
        // object; otherwise it returns an immutable empty list.
        return mBedTypes == null ? Collections.<BedType>emptyList() : mBedTypes;
    }

    public List<String> getStarRatingHotelsList() {
        // Three outcomes: no wrapper gives an immutable empty list, a wrapper without names gives
        // a new mutable ArrayList from getSampleHotelChainList, and otherwise the stored list
        // itself is returned.
        return mStarRatingHotels == null ? Collections.<String>emptyList() : mStarRatingHotels.getSampleHotelChainList();
    }

    @JsonIgnore
    public List<String> getHotelChainImageUrls() {
        // Builds a new list on every call with one URL per chain item, in order, and an item with
        // no URL adds a null entry; two chain items give a two-element list.
        if (mStarRatingHotels != null && mStarRatingHotels.getHotelChainItems() != null) {
            List<String> imageUrls = new ArrayList<>();
            // getStarRatingHotels returns the same field that was just checked, so chains is not
            // null here.
            List<StarRatingHotels.HotelChainItem> chains = getStarRatingHotels().getHotelChainItems();
            for(StarRatingHotels.HotelChainItem chainItem : chains){
                imageUrls.add(chainItem.getImageUrl());
            }
            return imageUrls;
        }
        return Collections.<String>emptyList();
    }

    public HotelImageUrls getHotelImageUrls() {
        return mHotelImageUrls;
    }

    @Override
    public List<String> getImageUrlList() {
        // Replaces the superclass list with the one from mHotelImageUrls; when the wrapper exists
        // but its list is null, this returns null instead of an empty list.
        return mHotelImageUrls == null ? Collections.<String>emptyList() : mHotelImageUrls.getImageUrlList();
    }

    @JsonIgnore
    public String getPropertyDescription() {
        return mPropertyDescription;
    }

    @JsonIgnore
    public LastHotelBookedInfo getLastHotelBookedInfo() {
        return mLastHotelBookedInfo;
    }

    @JsonIgnore
	public String getmBookingTerms() {
		return mBookingTerms;
	}

    @JsonIgnore
    public List<RoomInfo> getRoomInfoList() {
        // Returns an empty list only when the wrapper is absent; a wrapper whose list is null
        // passes that null through.
        return mRoomInfos == null ? Collections.<RoomInfo>emptyList() : mRoomInfos.getRoomInfoList();
    }

	public void setBedTypes(List<BedType> mBedTypes) {
		this.mBedTypes = mBedTypes;
	}

	public void setmBookingTerms(String mBookingTerms) {
		this.mBookingTerms = mBookingTerms;
	}

	public StarRatingHotels getStarRatingHotels() {
		return mStarRatingHotels;
	}

	public void setStarRatingHotels(StarRatingHotels mStarRatingHotels) {
		this.mStarRatingHotels = mStarRatingHotels;
	}

	public CustomerReviews getCustomerReviews() {
        return mCustomerReviews;
    }

    public void setCustomerReviews(CustomerReviews mCustomerReviews) {
        this.mCustomerReviews = mCustomerReviews;
    }

    /**
     * Maps the JSON object that holds the "amenity" array, and is used for both the hotel amenity
     * field and the sanitation amenity field.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Amenities {

        @JsonProperty("amenity")
        protected List<Amenity> mAmenityList;

        public List<Amenity> getAmenityList() {
            return mAmenityList;
        }

        public void setAmenityList(List<Amenity> amenityList) {
            this.mAmenityList = amenityList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomInfos {

        @JsonProperty("roomInfo")
        protected List<RoomInfo> mRoomInfoList;

        @JsonIgnore
        public List<RoomInfo> getRoomInfoList() {
            return mRoomInfoList;
        }

        /**
         * Stores the room info list; the parent's setRoomInfos replaces the whole wrapper instead.
         */
        public void setAmenityList(List<RoomInfo> roomInfoList) {
            this.mRoomInfoList = roomInfoList;
        }
    }

    /**
     * Has no setter, so its list is filled only by Jackson or by direct field access from this
     * package, as the parcel reader does.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelImageUrls {

        @JsonProperty("imageURL")
        protected List<String> mImageUrlList;

        @JsonIgnore
        public List<String> getImageUrlList() {
            return mImageUrlList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LastHotelBookedInfo {

        @JsonProperty("eligibleFlag")
        protected boolean eligileFlag;

        @JsonProperty("hotelName")
        protected String hotelName;

        public String getHotelName() {
            return hotelName;
        }

        public boolean isEligileFlag() {
            return eligileFlag;
        }

        public void setEligileFlag(boolean eligileFlag) {
            this.eligileFlag = eligileFlag;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StarRatingHotels{

        @JsonProperty("hotelChainItems")
        protected List<HotelChainItem> hotelChainItems;

        @JsonProperty("sampleHotelChain")
        protected List<String> sampleHotelChainList;

        public List<String> getSampleHotelChainList() {
            // Returns a new empty ArrayList on each call when the list is null, and anything added
            // to that list is not kept in this object.
            return sampleHotelChainList == null ? new ArrayList<String>() : sampleHotelChainList;
        }

        public List<HotelChainItem> getHotelChainItems() {
            return hotelChainItems;
        }

        public void setHotelChainItems(List<HotelChainItem> hotelChainItems) {
            this.hotelChainItems = hotelChainItems;
        }

        void setSampleHotelChainList(List<String> sampleHotelChainList) {
            this.sampleHotelChainList = sampleHotelChainList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class HotelChainItem {

            @JsonProperty("imageUrl")
            protected String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    /**
     * Container for two ratings objects mapped from separate JSON keys; either one stays null when
     * its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomerReviews{

        @JsonProperty("expediaCustomerRatings")
        protected ExpediaCustomerRatings expediaCustomerRatings;

        @JsonProperty("fenlarioCustomerRatings")
        protected FenlarioCustomerRatings fenlarioCustomerRatings;

        public ExpediaCustomerRatings getExpediaCustomerRatings() {
            return expediaCustomerRatings;
        }

        public FenlarioCustomerRatings getFenlarioCustomerRatings() {
            return fenlarioCustomerRatings;
        }

        public void setExpediaCustomerRatings(ExpediaCustomerRatings expediaCustomerRatings) {
            this.expediaCustomerRatings = expediaCustomerRatings;
        }

        public void setFenlarioCustomerRatings(FenlarioCustomerRatings fenlarioCustomerRatings) {
            this.fenlarioCustomerRatings = fenlarioCustomerRatings;
        }
    }
}
