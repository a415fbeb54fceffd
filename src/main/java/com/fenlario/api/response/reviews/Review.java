package com.fenlario.api.response.reviews;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Hold the customer reviews.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Review {
	/**
	 * The response keys for reviews start with a capital letter, so each field names its key
	 * explicitly. Renaming a field leaves the key unchanged, while changing the annotation breaks
	 * binding.
	 */
	@JsonProperty("Comment")
	protected String mComment;
	/**
	 * Kept as the raw string from the response, not parsed into a boolean.
	 */
	@JsonProperty("Recommended")
	protected String mRecommended;
	/**
	 * The review date is kept as received, with no date parsing.
	 */
	@JsonProperty("ReviewDate")
	protected String mReviewDate;
	@JsonProperty("Reviewer")
	protected String mReviewer;
	@JsonProperty("ReviewerAddress")
	protected String mReviewerAddress;
	@JsonProperty("Title")
	protected String mTitle;

	/**
	 * @return the mRecommended
	 */
	public String getRecommended() {
		return mRecommended;
	}

	/**
	 * @param mRecomended
	 *            the mRecommended to set
	 */
	public void setRecommended(String mRecomended) {
		this.mRecommended = mRecomended;
	}

	/**
	 * @return the mReviewDate
	 */
	public String getReviewDate() {
		return mReviewDate;
	}

	/**
	 * @param mDate
	 *            the mReviewDate to set
	 */
	public void setReviewDate(String mDate) {
		this.mReviewDate = mDate;
	}

	/**
	 * @return the mReviewer
	 */
	public String getReviewer() {
		return mReviewer;
	}

	/**
	 * @param mReviewer
	 *            the mReviewer to set
	 */
	public void setReviewer(String mReviewer) {
		this.mReviewer = mReviewer;
	}

	/**
	 * @return the mReviewerAddress
	 */
	public String getReviewerAddress() {
		return mReviewerAddress;
	}

	/**
	 * @param mReviewerAddress
	 *            the mReviewerAddress to set
	 */
	public void setReviewerAddress(String mReviewerAddress) {
		this.mReviewerAddress = mReviewerAddress;
	}

	/**
	 * @return the mTitle
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @param mTitle
	 *            the mTitle to set
	 */
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	/**
	 * @return the mComment
	 */
	public String getComment() {
		return mComment;
	}

	/**
	 * @param message
	 *            the mComment to set
	 */
	public void setComment(String message) {
		this.mComment = message;
	}
}
