/*
 * Holds hotel-only search metadata that Jackson parses from the amenity, sanitationAmenity and
 * neighborhood JSON keys, on top of what SearchMetadata carries; unknown keys are skipped. The
 * list getters hand back an immutable empty list in place of null. The Parcel wrapper reads and
 * writes the fields directly, so there null stays null.
 */
package com.fenlario.hotel.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.search.SearchMetadata;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Search metadata wrapper that subclasses
 * SearchMetadata to provide additional Hotel-specific
 * metadata: hotelAmenityList, sanitation amenities and neighborhoodList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchMetadata extends SearchMetadata implements Serializable {

    @JsonProperty("amenity")
    protected List<Amenity> mAmenityList;

    @JsonProperty("sanitationAmenity")
    protected List<Amenity> mSanitationAmenityList;

    @JsonProperty("neighborhood")
    protected List<Neighborhood> mNeighborhoodList;

    public HotelSearchMetadata() {
    }

    @JsonIgnore
    public List<Amenity> getHotelAmenityList() {
        // When the list is set, this returns the stored list itself rather than a copy, so changes
        // made through it reach this object.
        return (mAmenityList == null) ? Collections.<Amenity>emptyList() : mAmenityList;
    }

    @JsonIgnore
    public List<Amenity> getHotelSanitationAmenityList() {
        return (mSanitationAmenityList == null) ? Collections.<Amenity>emptyList() : mSanitationAmenityList;
    }

    @JsonIgnore
    public List<Neighborhood> getNeighborhoodList() {
        return (mNeighborhoodList == null) ? Collections.<Neighborhood>emptyList() : mNeighborhoodList;
    }

    public void setAmenityList(List<Amenity> pAmenityList) {
        mAmenityList = pAmenityList;
    }

    public void setNeighborhoodList(List<Neighborhood> pNeighborhoodList) {
        mNeighborhoodList = pNeighborhoodList;
    }
}
