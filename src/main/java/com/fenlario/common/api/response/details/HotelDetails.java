/*
 * Holds one hotel's details as Jackson binds them from JSON, skipping any JSON property it does
 * not know. Each field takes the JSON key named in its annotation. The object travels through Java
 * serialization and, through HotelDetails$$Parcelable, through Android parcels. Any field added
 * here must also be added to that wrapper's write and read, in the same position in both.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;

import java.io.Serializable;
import java.util.List;

/**
 * The hotel of a reservation: name, address, point, phone, rating, photos and amenities.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelDetails implements PGoodDetails, Serializable {

    /**
     * Protected, so the parcel wrapper in this package reads and writes it directly without the
     * setters.
     */
    @JsonProperty("hotelName")
    protected String mHotelName;

    @JsonProperty("address")
    protected Address mAddress;

    @JsonProperty("latLong")
    protected LatLong mLatLong;

    @JsonProperty("phoneNumber")
    protected String mPhoneNumber;

    /**
     * A primitive float: when the JSON has no starRating it stays 0, so a missing rating looks the
     * same as a rating of 0.
     */
    @JsonProperty("starRating")
    protected float mStarRating;

    /**
     * Bound from the JSON key "photo"; it stays null when that key is absent, and the parcel
     * wrapper keeps that null apart from an empty list.
     */
    @JsonProperty("photo")
    protected List<Photo> mHotelPhotos;

    @JsonProperty("amenity")
    protected List<Amenity> mHotelAmenities;

    /**
     * Kept out of JSON so the fixed code is never written as a property; every instance returns
     * 'H'.
     */
    @JsonIgnore
    @Override
    public char getPGoodCode() {
        return 'H';
    }

    public String getHotelName() {
        return mHotelName;
    }

    public void setHotelName(String hotelName) {
        mHotelName = hotelName;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        mAddress = address;
    }

    public LatLong getLatLong() {
        return mLatLong;
    }

    public void setLatLong(LatLong latLong) {
        mLatLong = latLong;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public float getStarRating() {
        return mStarRating;
    }

    public void setStarRating(float starRating) {
        mStarRating = starRating;
    }

    public List<Photo> getHotelPhotos() {
        return mHotelPhotos;
    }

    public void setHotelPhotos(List<Photo> hotelPhotos) {
        mHotelPhotos = hotelPhotos;
    }

    public List<Amenity> getHotelAmenities() {
        return mHotelAmenities;
    }

    public void setHotelAmenities(List<Amenity> hotelAmenities) {
        mHotelAmenities = hotelAmenities;
    }
}
