/*
 * Jackson-mapped summary of a comparable hotel: satisfaction score, id, name, photo list and star
 * rating, with unknown JSON properties ignored. ComparableHotel$$Parcelable copies these same five
 * fields to and from an Android Parcel.
 */
package com.fenlario.common.api.response.comparableHotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.PhotoURL;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComparableHotel implements Serializable {

    /**
     * The float and int fields stay 0 when the JSON leaves them out.
     */
    @JsonProperty("expediaAverageOverallSatisfaction")
    protected float expediaAverageOverallSatisfaction;

    @JsonProperty("expediaHotelId")
    protected int expediaHotelId;

    @JsonProperty("name")
    protected String name;

    /**
     * Starts as null, so a response without photoURLs leaves it null rather than empty, and
     * readers must allow for null.
     */
    @JsonProperty("photoURLs")
    protected List<PhotoURL> photoURLs = null;

    @JsonProperty("starRating")
    protected float starRating;

    public float getExpediaAverageOverallSatisfaction() {
        return expediaAverageOverallSatisfaction;
    }

    public int getExpediaHotelId() {
        return expediaHotelId;
    }

    public String getName() {
        return name;
    }

    public List<PhotoURL> getPhotoURLs() {
        return photoURLs;
    }

    public float getStarRating() {
        return starRating;
    }

    public void setExpediaAverageOverallSatisfaction(float rating) {
        this.expediaAverageOverallSatisfaction = rating;
    }

    public void setExpediaHotelId(int id) {
        this.expediaHotelId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoURLs(List<PhotoURL> photoURLs) {
        this.photoURLs = photoURLs;
    }

    public void setStarRating(float rating) {
        this.starRating = rating;
    }

}
