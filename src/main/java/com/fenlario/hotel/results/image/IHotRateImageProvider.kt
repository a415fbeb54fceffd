/*
 * Contract for mapping a float star rating to an Int image value.
 */
package com.fenlario.hotel.results.image

interface IHotRateImageProvider {
    fun getImageForStarRating(starRating: Float): Int
}
