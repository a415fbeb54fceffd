package com.fenlario.hotels.reviews

import android.app.Activity

/**
 * Interface definition for Expedia Guest Rating UI Module
 */
interface IHotelExepdiaGuestRatingView {

    /**
     * Looks up the child views of the module.
     *
     * @param activity The parent activity.
     */
    fun init(activity: Activity)

    /**
     * Sets the overall Expedia Guest Rating values
     *
     * @param overallEgrValue Overall Rating of the Expedia Guest Rating
     * @param totalReviewCount Number of reviews
     * @param conditionOfHotelValue Condition of Hotel rating
     * @param qualityOfServiceValue Quality of Service rating
     * @param roomComfortValue Room comfort rating
     * @param roomCleanlinessValue Room Cleanliness rating
     */
    fun setOverallEgrValues(
        overallEgrValue: Float,
        totalReviewCount: Int,
        conditionOfHotelValue: Float,
        qualityOfServiceValue: Float,
        roomComfortValue: Float,
        roomCleanlinessValue: Float
    )
}
