package com.fenlario.hotel.api.model.reviews;

import com.fenlario.hotel.api.response.reviews.HotelReview;

import java.util.List;

/**
 * Model for the data received for {@link com.fenlario.hotel.api.response.reviews.HotelReview}
 */
public interface HotelReviewsModel {

    /**
     * returns list of hotel reviews
     * @return
     */
    List<HotelReview> getHotelReviews();

    /**
     * This value identifies the first result on the set of reviews are
     * returned in.
     *
     * @return
     */
    int getIndex();

    /**
     * Returns limit
     *
     * @return
     */
    int getLimit();

    /**
     * the result ID of the property
     *
     * @return
     */
    String getResultID();

    /**
     * sets the hotel reviews list
     *
     * @param mHotelReviewList
     */
    void setHotelReviews(List<HotelReview> mHotelReviewList);

    /**
     * sets the index
     *
     * @param index
     */
    void setIndex(int index);

    /**
     * sets the limit
     *
     * @param limit
     */
    void setLimit(int limit);

    /**
     * sets resultID
     *
     * @param resultID
     */
    void setResultID(String resultID);
}
