/*
 * Holds one sponsored listing entry read from JSON by Jackson: the adId and hotelId longs,
 * tracking URL and tracking data strings, display text, image and logo strings, prices, rating,
 * review count, stars and rank. No field has @JsonProperty, and protected fields are not detected
 * by default, so Jackson binds through the public setter and getter pairs. Their bean names become
 * the JSON keys, for example adId from setAdId. Unknown keys are ignored, and every accessor only
 * stores or returns its field. All fields are primitives or Strings, which lets Serializable cover
 * the whole object.
 */
package com.fenlario.hotel.api.response.sponsoredlists;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsoredListing implements Serializable {

    /**
     * Numeric fields keep Java defaults (0 or 0.0f) when their key is absent from the JSON, so an
     * absent value reads the same as a real zero. String fields stay null.
     */
    protected long adId;
    protected String clickRedirectTrackingUrl;
    protected String clickTrackingUrl;
    protected String detailsHeadline;
    protected String details;
    protected long hotelId;
    protected String hotelImage;
    protected String impressionTrackingUrl;
    protected String trackingData;
    protected String brand;
    protected String clickRedirectLinkoffTrackingUrl;
    /**
     * The JSON key follows the accessor name getHlTestVar, giving hlTestVar with exactly this
     * capitalisation.
     */
    protected String hlTestVar;
    protected String hotelName;
    protected String logo;
    protected String lotagline;
    protected float originalPrice;
    protected float price;
    protected float rating;
    protected int reviews;
    protected String slots;
    protected float stars;
    protected String types;
    protected String vanityurl;
    /**
     * originalRank is filled like every other field. Nothing in this class orders or renumbers
     * listings by it.
     */
    protected int originalRank;

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public String getClickRedirectTrackingUrl() {
        return clickRedirectTrackingUrl;
    }

    public void setClickRedirectTrackingUrl(String clickRedirectTrackingUrl) {
        this.clickRedirectTrackingUrl = clickRedirectTrackingUrl;
    }

    public String getClickTrackingUrl() {
        return clickTrackingUrl;
    }

    public void setClickTrackingUrl(String clickTrackingUrl) {
        this.clickTrackingUrl = clickTrackingUrl;
    }

    public String getDetailsHeadline() {
        return detailsHeadline;
    }

    public void setDetailsHeadline(String detailsHeadline) {
        this.detailsHeadline = detailsHeadline;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelImage() {
        return hotelImage;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    public String getImpressionTrackingUrl() {
        return impressionTrackingUrl;
    }

    public void setImpressionTrackingUrl(String impressionTrackingUrl) {
        this.impressionTrackingUrl = impressionTrackingUrl;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getClickRedirectLinkoffTrackingUrl() {
        return clickRedirectLinkoffTrackingUrl;
    }

    public void setClickRedirectLinkoffTrackingUrl(String clickRedirectLinkoffTrackingUrl) {
        this.clickRedirectLinkoffTrackingUrl = clickRedirectLinkoffTrackingUrl;
    }

    public String getHlTestVar() {
        return hlTestVar;
    }

    public void setHlTestVar(String hlTestVar) {
        this.hlTestVar = hlTestVar;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The bound key is lotagline, taken as spelled from getLotagline and setLotagline. Changing
     * the casing of these accessors would change the key Jackson looks for.
     */
    public String getLotagline() {
        return lotagline;
    }

    public void setLotagline(String lotagline) {
        this.lotagline = lotagline;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * reviews is an int, while rating and stars are floats. Only the latter two keep fractional
     * values, and a fractional JSON value for reviews cannot be stored whole.
     */
    public int getReviews() {
        return reviews;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public String getSlots() {
        return slots;
    }

    public void setSlots(String slots) {
        this.slots = slots;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * The accessor is spelled with a lowercase u, so the bound JSON key is vanityurl. Renaming it
     * to getVanityUrl would make Jackson expect vanityUrl, and the incoming value would no longer
     * be read.
     */
    public String getVanityurl() {
        return vanityurl;
    }

    public void setVanityurl(String vanityurl) {
        this.vanityurl = vanityurl;
    }

    public int getOriginalRank() {
        return originalRank;
    }

    public void setOriginalRank(int originalRank) {
        this.originalRank = originalRank;
    }
}
