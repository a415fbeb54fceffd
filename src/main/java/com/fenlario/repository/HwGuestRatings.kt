/*
 * Mutable record pairing a rating with a review count, both defaulting to zero.
 */
package com.fenlario.repository

data class HwGuestRatings(
        var rating: Double? = 0.0,
        var numOfReviews: Int? = 0
)
