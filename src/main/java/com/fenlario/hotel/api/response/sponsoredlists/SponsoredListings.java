/*
 * Wraps a sponsored-listings JSON response. The travelAds array becomes a list of
 * SponsoredListing, stored alongside the hlUserData and error strings, and unknown keys are
 * ignored.
 */
package com.fenlario.hotel.api.response.sponsoredlists;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsoredListings implements Serializable {

    @JsonProperty("travelAds")
    protected List<SponsoredListing> travelAds;

    @JsonProperty("hlUserData")
    protected String hlUserData;

    @JsonProperty("error")
    protected String error;

    /**
     * The list is returned as held, not copied. It is null when travelAds is absent, and changes
     * made through it reach this object.
     */
    public List<SponsoredListing> getSponsoredList() {
        return travelAds;
    }

    public void setSponsoredList(List<SponsoredListing> travelAds) {
        this.travelAds = travelAds;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUserData() {
        return hlUserData;
    }

    public void setUserData(String hlUserData){
        this.hlUserData = hlUserData;
    }
}
