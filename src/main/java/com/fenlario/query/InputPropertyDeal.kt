package com.fenlario.query

import com.fenlario.common.util.DateTimeFormatUtils

/**
 * Input properties for a deal query.
 */
class InputPropertyDeal {
    companion object {

        const val DEAL_TYPE_RETAIL = "RETAIL"
        const val DEAL_TYPE_OPAQUE = "OPAQUE"

        const val SEARCH_TYPE_SINGLE = "SINGLE"
        const val SEARCH_TYPE_NEAR_BY = "NEAR_BY"
        const val SEARCH_TYPE_MULTI = "MULTI"

        const val SORT_FIELD_PER_NIGHT = "AVERAGE_PRICE_PER_NIGHT"
        const val SORT_FIELD_SAVINGS = "PERCENTAGE_SAVINGS"

        const val SORT_FIELD_LIKELIHOOD = "RAW_PURCHASE_LIKELIHOOD"

        const val SORT_ORDER_ASCENDING = "ASCENDING"
        const val SORT_ORDER_DESCENDING = "DESCENDING"

        const val QUERY_LIMIT_DEFAULT = 10
        const val QUERY_CITY_IMAGE_SIZE_DEFAULT = "2x"

    }

    lateinit var dealType: String
    lateinit var location: String
    var searchType: String? = null

    var minDiscountPercentage: Double? = null
    var maxDiscountPercentage: Double? = null

    var minAveragePricePerNight: Double? = null
    var maxAveragePricePerNight: Double? = null

    var lengthOfStay: Int? = null

    var maxDistanceToPoi: Double? = null
    var minDistanceToPoi: Double? = null

    var minGuestRating: Double? = null
    var maxGuestRating: Double? = null

    var minStarRating: Double? = null
    var maxStarRating: Double? = null

    var startDate: String? = null
    var endDate: String? = null

    var dealFreshnessDuration: Int? = null

    var sort: String? = null
    var order: String? = null

    var limit: Int? = null

    var cityImageSize: String? = null

    /**
     * Builder class for @InputPropertyDeal
     */
    class Builder
    /**
     * Constructor for the builder

     * @param dealType String representing the type of deal e.g. @InputPropertyDeal.DEAL_TYPE_OPAQUE
     * *
     * @param location String representing the location e.g. HTL496948
     * *
     * @param searchType String representing the type of search e.g. @InputPropertyDeal.SEARCH_TYPE_MULTI
     */
    (val dealType: String, val location: String, val searchType: String?) {

        // Both start and end dates are sent in this pattern: two-digit month, two-digit day and
        // four-digit year, separated by slashes.
        private val dealsApiDateFormat = "MM/dd/yyyy"

        // build() returns this same instance every time. A with call made after build() still
        // changes the object already returned.
        private val mInput: InputPropertyDeal = InputPropertyDeal()

        /**
         * Function to return built InputPropertyDeal

         * @return InputPropertyDeal that was built
         */
        fun build(): InputPropertyDeal {

            // dealType and location are lateinit and set only here. Reading them on an
            // InputPropertyDeal that did not come from build() throws
            // UninitializedPropertyAccessException.
            mInput.dealType = dealType
            mInput.location = location
            // searchType may stay null, since the builder only copies what the constructor
            // received.
            mInput.searchType = searchType

            return mInput
        }

        /**
         * With method for cityImageSize

         * @param cityImageSize String representing the city image size
         * *
         * @return Builder
         */
        fun withCityImageSize(cityImageSize: String?): Builder {

            // A null or empty size is ignored rather than stored, so an earlier value survives. It
            // is not replaced by QUERY_CITY_IMAGE_SIZE_DEFAULT here.
            if (cityImageSize != null && cityImageSize.isNotEmpty()) {
                mInput.cityImageSize = cityImageSize
            }

            return this
        }

        /**
         * With method for endDate

         * @param date String representing the end date
         * *
         * @return Builder
         */
        fun withEndDate(date: String?): Builder {

            if (date != null && date.isNotEmpty()) {
                // Input may be in any format getDateFromAnyFormat accepts. If it cannot be parsed,
                // the previous endDate is kept and no error is raised.
                val calendar = DateTimeFormatUtils.getDateFromAnyFormat(date)

                val convertedDate = calendar?.time

                if (convertedDate != null) {
                    mInput.endDate = DateTimeFormatUtils.getFormattedDate(convertedDate, dealsApiDateFormat)
                }
            }

            return this
        }

        /**
         * With method for lengthOfStay, ignored when both start and end dates are set

         * @param stay Int representing the length of stay
         * *
         * @return Build
         */
        fun withLengthOfStay(stay: Int?): Builder {


            // This check only sees dates already set, so call withStartDate and withEndDate before
            // this method. Otherwise the length of stay is kept alongside both dates. A date that
            // failed to parse does not count as set.
            if ((mInput.startDate != null && mInput.startDate?.isNotEmpty()!!) && (mInput.endDate != null && mInput.endDate?.isNotEmpty()!!)) {
                return this
            }

            // A null stay clears any earlier length of stay, unless both dates are already set.
            mInput.lengthOfStay = stay

            return this

        }

        /**
         * With method for order

         * @param order String representing the order
         * *
         * @return Builder
         */
        fun withOrder(order: String?): Builder {

            // A null or empty order is ignored, so an earlier order survives.
            if (order != null && order.isNotEmpty()) {
                mInput.order = order
            }

            return this
        }

        /**
         * With method for sort

         * @param sort String representing sort
         * *
         * @return Builder
         */
        fun withSort(sort: String?): Builder {

            // A null or empty sort field is ignored, so an earlier sort survives.
            if (sort != null && sort.isNotEmpty()) {
                mInput.sort = sort
            }

            return this
        }

        /**
         * With method for startDate

         * @param date String representing the start date
         * *
         * @return Builder
         */
        fun withStartDate(date: String?): Builder {

            if (date != null && date.isNotEmpty()) {
                // Same handling as withEndDate: an unparseable date leaves the previous startDate
                // unchanged, and a parsed one is rewritten in dealsApiDateFormat.
                val calendar = DateTimeFormatUtils.getDateFromAnyFormat(date)

                val convertedDate = calendar?.time

                if (convertedDate != null) {
                    mInput.startDate = DateTimeFormatUtils.getFormattedDate(convertedDate, dealsApiDateFormat)
                }
            }

            return this
        }

        /**
         * With method for dealFreshnessDuration

         * @param duration Int representing dealFreshnessDuration
         * *
         * @return Builder
         */
        fun withDealFreshnessDuration(duration: Int?): Builder {

            // Unlike the string setters, a null here overwrites and clears any earlier value. The
            // same holds for limit and every numeric bound.
            mInput.dealFreshnessDuration = duration

            return this
        }

        /**
         * With method for limit

         * @param limitValue Int representing the limit
         * *
         * @return Builder
         */
        fun withLimit(limitValue: Int?): Builder {

            // A null limit is stored as is, and the builder does not substitute
            // QUERY_LIMIT_DEFAULT.
            mInput.limit = limitValue

            return this
        }

        /**
         * With method for maxAveragePricePerNight

         * @param numberValue Double representing maxPricePerNight
         * *
         * @return Builder
         */
        fun withMaxAveragePricePerNight(numberValue: Double?): Builder {

            mInput.maxAveragePricePerNight = numberValue

            return this
        }

        /**
         * With method for maxDiscountPercentage

         * @param numberValue Double representing maxDiscount
         * *
         * @return Builder
         */
        fun withMaxDiscountPercentage(numberValue: Double?): Builder {

            mInput.maxDiscountPercentage = numberValue

            return this
        }

        /**
         * With method for maxDistanceToPoi

         * @param numberValue Double representing maxDistanceToPoi
         * *
         * @return Builder
         */
        fun withMaxDistanceToPoi(numberValue: Double?): Builder {

            mInput.maxDistanceToPoi = numberValue

            return this
        }

        /**
         * With method for maxGuestRating

         * @param numberValue Double representing maxGuestRating
         * *
         * @return Builder
         */
        fun withMaxGuestRating(numberValue: Double?): Builder {

            mInput.maxGuestRating = numberValue

            return this
        }

        /**
         * With method for maxStarRating

         * @param numberValue Double representing maxStarRating
         * *
         * @return Builder
         */
        fun withMaxStarRating(numberValue: Double?): Builder {

            mInput.maxStarRating = numberValue

            return this
        }

        /**
         * With method for minAveragePricePerNight

         * @param numberValue Double representing minPricePerNight
         * *
         * @return Builder
         */
        fun withMinAveragePricePerNight(numberValue: Double?): Builder {

            mInput.minAveragePricePerNight = numberValue

            return this
        }

        /**
         * With method for minDiscountPercentage

         * @param numberValue Double representing minDiscount
         * *
         * @return Builder
         */
        fun withMinDiscountPercentage(numberValue: Double?): Builder {

            mInput.minDiscountPercentage = numberValue

            return this
        }

        /**
         * With method for minDistanceToPoi

         * @param numberValue Double representing minDistanceToPoi
         * *
         * @return Builder
         */
        fun withMinDistanceToPoi(numberValue: Double?): Builder {

            mInput.minDistanceToPoi = numberValue

            return this
        }

        /**
         * With method for minGuestRating

         * @param numberValue Double representing minGuestRating
         * *
         * @return Builder
         */
        fun withMinGuestRating(numberValue: Double?): Builder {

            mInput.minGuestRating = numberValue

            return this
        }

        /**
         * With method for minStarRating

         * @param numberValue Double representing minStarRating
         * *
         * @return Builder
         */
        fun withMinStarRating(numberValue: Double?): Builder {

            mInput.minStarRating = numberValue

            return this
        }
    }
}
