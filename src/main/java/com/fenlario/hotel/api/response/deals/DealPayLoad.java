/*
 * Holds one hotel deal read from JSON: prices, search info, a raw timestamp, star rating,
 * discount, and the city name and id. It also derives a city image URL from the city id and two
 * fixed strings.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DealPayLoad {

    /**
     * Full image URL is this prefix, then the city id, then CITY_IMAGE_DENSITY. No file extension
     * is added.
     */
    public static final String CITY_IMAGE_URL_PATH = "https://static.example/current/static/images/hotel/hotelDeals/";
    public static final String CITY_IMAGE_DENSITY = "-2x";

    @JsonProperty("charges")
    protected Charges charges;

    @JsonProperty("dealSearchInfo")
    protected DealSearchInfo dealSearchInfo;

    /**
     * Kept as the raw string from JSON; it is not parsed here.
     */
    @JsonProperty("dealTimestamp")
    protected String dealTimestamp;

    /**
     * Primitive floats and the int cityId default to 0 when their keys are missing.
     */
    @JsonProperty("starRating")
    protected float starRating;

    @JsonProperty("cityName")
    protected String cityName;

    @JsonProperty("cityId")
    protected int cityId;

    @JsonProperty("discountPercentage")
    protected float discountPercentage;

    /**
     * Not bound to JSON. getCityImageUrl rebuilds it from cityId on every call, so a value set
     * through setCityImageUrl is overwritten by the next get.
     */
    protected String cityImageUrl;

    /**
     * For example, cityId 42 gives the prefix followed by 42-2x. A deal with no cityId key gets
     * 0-2x, since the field defaults to 0.
     */
    public String getCityImageUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(CITY_IMAGE_URL_PATH);
        sb.append(cityId);
        sb.append(CITY_IMAGE_DENSITY);

        cityImageUrl = sb.toString();
        return cityImageUrl;
    }

    public void setCityImageUrl(String cityImageUrl) {
        this.cityImageUrl = cityImageUrl;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return this.cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    public float getStarRating() {
        return this.starRating;
    }

    public void setDealSearchInfo(DealSearchInfo dealSearchInfo) {
        this.dealSearchInfo = dealSearchInfo;
    }

    public DealSearchInfo getDealSearchInfo() {
        return this.dealSearchInfo;
    }

    public void setCharges(Charges charges) {
        this.charges = charges;
    }

    public Charges getCharges() {
        return this.charges;
    }

    public void setDealTimestamp(String dealTimestamp) {
        this.dealTimestamp = dealTimestamp;
    }

    public String getDealTimestamp() {
        return this.dealTimestamp;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

}
