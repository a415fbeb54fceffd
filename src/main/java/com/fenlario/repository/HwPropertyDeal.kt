/*
 * Holds one property deal as a mutable data class, with a Builder that fills it step by step. The
 * Builder creates a single instance up front. Each with-method writes into that same instance and
 * returns the Builder for chaining. build hands back that instance itself, so later builder calls
 * still change an object already returned. The nested price, rating, neighborhood and date objects
 * are assembled from loose arguments.
 */
package com.fenlario.repository

import com.fenlario.common.api.LatLong

data class HwPropertyDeal(
    var dealHash: String? = null,
    var resultID: String? = null,
    var opacity: String? = null,
    var bestValue: Double? = 0.0,
    var starRating: Double? = 0.0,
    var startAndEndDate: HwStartAndEndDate? = null,
    var dealPrice: HwDealPrice? = null,
    var propertyImages: List<HwImageInfo>? = null,
    var cityImageUrls: List<HwImageInfo>? = null,
    var neighborhood: HwNeighborhood? = null,
    var guestRatings: HwGuestRatings? = null,
    var distanceFromSearchLocation: Double? = 0.0,
    var lodgingType: String? = null
) {

    class Builder {
        private val mDeal: HwPropertyDeal

        init {
            mDeal = HwPropertyDeal()
        }

        fun withDealPrice(
            localCurrencyCode: String?,
            averagePricePerNight: Double?,
            strikeThruPrice: Double?,
            savingsPercentage: Double?
        ): Builder {
            // Each call replaces any earlier price with a fresh HwDealPrice, and null arguments
            // are stored as given. The average nightly price goes into dailyRate and the savings
            // into percentage.
            val hwDealPrice = HwDealPrice()
            hwDealPrice.currencyCode = localCurrencyCode
            hwDealPrice.dailyRate = averagePricePerNight
            hwDealPrice.strikeThruPrice = strikeThruPrice
            hwDealPrice.percentage = savingsPercentage
            mDeal.dealPrice = hwDealPrice
            return this
        }

        fun withGuestRatings(rating: Double?, numOfReviews: Int?): Builder {
            // A new HwGuestRatings replaces the old one even when both arguments are null, and a
            // null argument leaves that new object's own default in place.
            mDeal.guestRatings = HwGuestRatings()
            mDeal.guestRatings?.let { ratings ->
                rating?.let {
                    ratings.rating = it
                }
                numOfReviews?.let {
                    ratings.numOfReviews = it
                }
            }
            return this
        }

        fun withNeighborhood(
            id: String?,
            regionId: String?,
            cityId: String?,
            city: String?,
            state: String?,
            country: String?,
            latitude: Double?,
            longitude: Double?,
            name: String?,
            description: String?,
            shape: List<LatLong>?
        ): Builder {
            // A position is built only when both coordinates are present; latitude 40.7 with a
            // null longitude gives a null position, not a partial one.
            val latLong = if (latitude != null && longitude != null) {
                LatLong(latitude, longitude)
            } else {
                null
            }
            mDeal.neighborhood =
                HwNeighborhood(
                    id,
                    regionId,
                    cityId,
                    city,
                    state,
                    country,
                    name,
                    description,
                    latLong,
                    shape
                )
            return this
        }

        fun withStartAndEndDate(start: String?, end: String?): Builder {
            // A missing start or end leaves any earlier date pair untouched instead of clearing
            // it.
            if (start != null && end != null) {
                val startAndEndDate = HwStartAndEndDate()
                startAndEndDate.startDate = start
                startAndEndDate.endDate = end
                mDeal.startAndEndDate = startAndEndDate
            }
            return this
        }

        /**
         * Returns the shared instance, so calling build twice gives the same object.
         */
        fun build(): HwPropertyDeal {
            return mDeal
        }

        fun withBestValue(bestValue: Double?): Builder {
            // A null value is ignored, which keeps the 0.0 default or an earlier value. Distance
            // and star rating follow the same rule.
            if (bestValue != null) {
                mDeal.bestValue = bestValue
            }
            return this
        }

        fun withCityImageURLs(imageURLs: List<HwImageInfo>?): Builder {
            // Stores the list reference as given, null included, unlike the numeric setters that
            // skip null.
            mDeal.cityImageUrls = imageURLs
            return this
        }

        fun withDealHash(dealHash: String?): Builder {
            mDeal.dealHash = dealHash
            return this
        }

        fun withDistanceFromSearchLocation(distanceFromSearchLocation: Double?): Builder {
            if (distanceFromSearchLocation != null) {
                mDeal.distanceFromSearchLocation = distanceFromSearchLocation
            }
            return this
        }

        fun withImageURL(propertyImages: List<HwImageInfo>?): Builder {
            // Sets propertyImages, which is kept separate from cityImageUrls.
            mDeal.propertyImages = propertyImages
            return this
        }

        fun withLodgingType(lodgingType: String?): Builder {
            mDeal.lodgingType = lodgingType
            return this
        }

        fun withOpacity(opacity: String?): Builder {
            mDeal.opacity = opacity
            return this
        }

        fun withResultID(resultID: String?): Builder {
            mDeal.resultID = resultID
            return this
        }

        fun withStarRating(starRating: Double?): Builder {
            if (starRating != null) {
                mDeal.starRating = starRating
            }
            return this
        }
    }
}
