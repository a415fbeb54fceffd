/*
 * Describes the hotel for an extend-my-stay request: its name, star rating, check-in and check-out
 * texts, contact email, location, amenities and terms. Jackson fills it from the annotated JSON
 * keys and skips unknown ones; each entry in the terms list is an ExtendMyStayTerms with a content
 * text and an info text. Lists and objects stay null when their key is missing from the response.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.mytrips.summary.Location;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayHotelDetails {

    @JsonProperty("checkInTimeText")
    protected String checkInTimeText;

    @JsonProperty("checkOutTimeText")
    protected String checkOutTimeText;

    @JsonProperty("email")
    protected String email;

    /**
     * Filled from the "termsAndConditions" key, whose name differs from the Java field.
     */
    @JsonProperty("termsAndConditions")
    protected List<ExtendMyStayTerms> extendMyStayTermsList;

    /**
     * Uses the shared Amenity type from the common package, so a change to that class affects this
     * list too.
     */
    @JsonProperty("hotelAmenities")
    protected List<Amenity> hotelAmenitiesList;

    @JsonProperty("hotelName")
    protected String hotelName;

    @JsonProperty("location")
    protected Location location;

    /**
     * Kept as a string, so it must be parsed before any numeric comparison.
     */
    @JsonProperty("starRating")
    protected String starRating;

    public String getCheckInTimeText() {
        return checkInTimeText;
    }

    public String getCheckOutTimeText() {
        return checkOutTimeText;
    }

    public String getEmail() {
        return email;
    }

    public List<ExtendMyStayTerms> getExtendMyStayTermsList() {
        return extendMyStayTermsList;
    }

    public List<Amenity> getHotelAmenitiesList() {
        return hotelAmenitiesList;
    }

    public String getHotelName() {
        return hotelName;
    }

    public Location getLocation() {
        return location;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setCheckInTimeText(String checkInTimeText) {
        this.checkInTimeText = checkInTimeText;
    }

    public void setCheckOutTimeText(String checkOutTimeText) {
        this.checkOutTimeText = checkOutTimeText;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtendMyStayTermsList(List<ExtendMyStayTerms> extendMyStayTermsList) {
        this.extendMyStayTermsList = extendMyStayTermsList;
    }

    public void setHotelAmenitiesList(List<Amenity> hotelAmenitiesList) {
        this.hotelAmenitiesList = hotelAmenitiesList;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    /**
     * Nested and static, so Jackson can create it without an enclosing ExtendMyStayHotelDetails
     * instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExtendMyStayTerms {

        /**
         * The body text of one term entry.
         */
        @JsonProperty("content")
        protected String content;

        /**
         * A second text per entry, read from "termsAndConditionInfo"; nothing here ties it to
         * content.
         */
        @JsonProperty("termsAndConditionInfo")
        protected String termsAndConditionInfo;

        public String getContent() {
            return content;
        }

        public String getTermsAndConditionInfo() {
            return termsAndConditionInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTermsAndConditionInfo(String termsAndConditionInfo) {
            this.termsAndConditionInfo = termsAndConditionInfo;
        }
    }
}
