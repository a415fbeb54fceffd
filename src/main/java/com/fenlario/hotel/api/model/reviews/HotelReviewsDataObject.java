/*
 * Holds one page of hotel reviews as a plain mutable object: each setter stores its argument as
 * given and the matching getter returns it, with no checks.
 */
package com.fenlario.hotel.api.model.reviews;

import com.fenlario.hotel.api.response.reviews.HotelReview;

import java.util.List;

/**
 * All fields & methods are documented in HotelReviewsModel.java. Please
 * reference this file for implementation details.
 */
public class HotelReviewsDataObject implements HotelReviewsModel {

    private List<HotelReview> mHotelReviews;
    /**
     * Both default to 0 until set. By the interface's docs, index marks the first review in the
     * returned set.
     */
    private int mIndex, mLimit;
    private String mResultID;

    @Override
    public List<HotelReview> getHotelReviews() {
        return mHotelReviews;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getLimit() {
        return mLimit;
    }

    @Override
    public String getResultID() {
        return mResultID;
    }

    @Override
    public void setHotelReviews(List<HotelReview> mHotelReviewList) {
        // The list reference is stored itself, so later changes by the caller show through
        // getHotelReviews.
        mHotelReviews = mHotelReviewList;
    }

    @Override
    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    public void setResultID(String resultID) {
        mResultID = resultID;
    }

}
