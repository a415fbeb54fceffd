/*
 * Holds customer rating figures that Jackson parses from JSON, with each constructor parameter
 * bound to the JSON key of the same name and unknown keys skipped. A missing key falls back to a
 * default: -1 for the total, the recommend percentage and overall satisfaction, and 0 for the
 * other averages and both review bounds.
 */
package com.fenlario.hotel.api.response.details

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExpediaCustomerRatings(
        @JsonProperty("totalReviews") val totalReviews : Int = UNITIALIZED_INT,
        @JsonProperty("averagePercentageRecommend") val averagePercentageRecommend : Int = UNITIALIZED_INT,
        @JsonProperty("averageOverallSatisfaction") val averageOverallSatisfaction :Float = UNITIALIZED_FLOAT,
        @JsonProperty("averageConditionOfHotel") val averageConditionOfHotel :Float = 0f,
        @JsonProperty("averageQualityOfService") val averageQualityOfService   :Float = 0f,
        @JsonProperty("averageRoomComfort") val averageRoomComfort         :Float = 0f,
        @JsonProperty("averageRoomCleanliness") val averageRoomCleanliness      :Float = 0f,
        @JsonProperty("averageLocationOfHotel") val averageLocationOfHotel     :Float = 0f,
        @JsonProperty("minNumOfReviews") val minNumOfReviews            :Int? = 0,
        @JsonProperty("maxNumOfReviews") val maxNumOfReviews            :Int? = 0){
    /**
     * The defaults above are read when an instance is built, so a key missing from the JSON yields
     * -1 rather than 0. Because these are vars, reassigning them changes the defaults for every
     * later construction.
     */
    companion object {
        protected var UNITIALIZED_INT = -1
        protected var UNITIALIZED_FLOAT = -1f
    }
}
