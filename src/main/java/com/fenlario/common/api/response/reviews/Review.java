/*
 * Carries one review as Jackson binds it from capitalized JSON keys such as "Comment" and "Title",
 * ignoring any others. Every value, including Recommended and ReviewDate, is kept as a String with
 * no parsing or checking, and setters let code build or change a review without JSON.
 */
package com.fenlario.common.api.response.reviews;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Review
{
    @JsonProperty("Comment")
    protected String mComment;

    /**
     * A String, so whatever text the service sends is kept as is; callers must interpret it
     * themselves.
     */
    @JsonProperty("Recommended")
    protected String mRecommended;

    @JsonProperty("ReviewDate")
    protected String mReviewDate;

    @JsonProperty("Reviewer")
    protected String mReviewer;

    @JsonProperty("ReviewerAddress")
    protected String mReviewerAddress;

    @JsonProperty("Title")
    protected String mTitle;

    /**
     * Jackson uses this no-argument constructor to create the instance before filling its fields.
     */
    public Review()
    {

    }

    public String getComment()
    {
        return mComment;
    }

    public String getRecommended()
    {
        return mRecommended;
    }

    public String getReviewDate()
    {
        return mReviewDate;
    }

    public String getReviewer()
    {
        return mReviewer;
    }

    public String getReviewerAddress()
    {
        return mReviewerAddress;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setComment(String comment)
    {
        mComment = comment;
    }

    public void setRecommended(String recommended)
    {
        mRecommended = recommended;
    }

    public void setReviewDate(String reviewDate)
    {
        mReviewDate = reviewDate;
    }

    public void setReviewer(String reviewer)
    {
        mReviewer = reviewer;
    }

    public void setReviewerAddress(String address)
    {
        mReviewerAddress = address;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
