/*
 * Response for hotel content. It binds room type contents, review sentiment data and two fee
 * texts, each from its own JSON key, and ignores unknown keys. Jackson fills fees and
 * mandatoryFeesAndTaxes through their annotated fields, which have no getters or setters here. An
 * id defaults to -1 until setId changes it.
 */
package com.fenlario.hotel.api.response.contentHotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.contentHotel.ContentHotel;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public class ContentHotelRS
    implements
        IResponse {

    @JsonProperty ("roomTypeContents")
    protected List<ContentHotel> roomTypeContents;

    @JsonProperty ("reviewSentimentData")
    protected ReviewSentimentData reviewSentimentData;

    @JsonProperty ("fees")
    protected ContentFees fees;

    @JsonProperty ("mandatoryFeesAndTaxes")
    protected MandatoryFees mandatoryFeesAndTaxes;

    // -1 is what getId returns until setId assigns a value.
    protected long mId = -1;

    public ContentHotelRS() {
    }

    // Returns the list bound from "roomTypeContents". setContentHotels replaces that same field.
    public List<ContentHotel> getContentHotels() {
        return roomTypeContents;
    }

    @Override
    public long getId() {
        return mId;
    }

    public ReviewSentimentData getReviewSentimentData() {
        return reviewSentimentData;
    }

    public void setContentHotels(List<ContentHotel> contentHotel) {
        this.roomTypeContents = contentHotel;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setReviewSentimentData(ReviewSentimentData reviewSentimentData) {
        this.reviewSentimentData = reviewSentimentData;
    }

    /* -----BEGIN POD CLASSES (UTILITY) ----- */
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class ContentFees {
        // Holds the fee text as a list of paragraphs under "paragraphs". MandatoryFees has the
        // same shape but is a separate type.
        @JsonProperty ("paragraphs")
        List<String> paragraphs;
    }

    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class MandatoryFees {
        @JsonProperty ("paragraphs")
        List<String> paragraphs;
    }
    /* -----END POD CLASSES (UTILITY) ----- */

}
