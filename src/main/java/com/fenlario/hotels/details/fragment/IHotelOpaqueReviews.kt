/*
 * This is the contract the review strip implements. init comes first, either data callback may
 * deliver null, and setOpaqueHotelDetailReview supplies the score and listeners before or after
 * the data arrives.
 */
package com.fenlario.hotels.details.fragment

import android.app.Activity
import android.view.View
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS

interface IHotelOpaqueReviews {

    fun init(activity: Activity)

    fun getReadMoreStatus() : Int
    fun setOpaqueHotelContentReview(data: ReviewSentimentData?)
    fun showFenlarioReview(reviews: HotelReviewsRS.HotelReviews?)

    fun setOpaqueHotelDetailReview(
        readMoreStatus: Int,
        overallSatisfaction: Float,
        readMoreListener: IHotelReviewReadMore,
        launchReviewListener: View.OnClickListener)
}
