/*
 * Runs a hotel-deal GraphQL query through Apollo and turns the reply into HwPropertyDeal objects
 * wrapped in HwResult. fetchHotelDeals builds the query from an InputPropertyDeal with
 * getFilterInput, awaits it on processContext, and then maps the data with
 * mapHotelDealResponseToHoteldeals, even when the reply carries GraphQL errors. String fields of
 * the input, such as deal type, search type, sort and order, are matched against fixed literals
 * and become enum values, or null when none match. Failures come back as HwResult.Error with error
 * type DATA_LAYER_API_ERROR rather than as exceptions.
 */
package com.fenlario.common.graphql.apollo.service

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.graphql.apollo.PropertyDealsQuery
import com.fenlario.common.graphql.apollo.client.ApolloClientHelper
import com.fenlario.common.graphql.apollo.type.DatesInput
import com.fenlario.common.graphql.apollo.type.LatLongInput
import com.fenlario.common.graphql.apollo.type.LocationInput
import com.fenlario.common.graphql.apollo.type.Opacity
import com.fenlario.common.graphql.apollo.type.PropertyDealsFilterInput
import com.fenlario.common.graphql.apollo.type.PropertyDealsSearchType
import com.fenlario.common.graphql.apollo.type.SortFields
import com.fenlario.common.graphql.apollo.type.SortOrder
import com.fenlario.errors.ErrorType
import com.fenlario.query.InputPropertyDeal
import com.fenlario.repository.HwImageInfo
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first three parameters go only into ApolloClientHelper. processContext, which is
 * Dispatchers.IO unless the caller passes another, is the context that fetchHotelDeals switches to
 * for the whole request.
 */
class HotelDealService(mRequestMetadata: RequestMetadata, mOauthToken: String? = null, mHasBearer:Boolean=false, private val processContext: CoroutineContext = Dispatchers.IO) {

    /**
     * There is one helper per service instance, so setTestmEndpoint on this instance changes where
     * every later fetchHotelDeals query goes.
     */
    private val apolloClientHelper = ApolloClientHelper(mRequestMetadata,mOauthToken,mHasBearer)

    /**
     * Builds the query filter from the raw request. Each string-coded option becomes its enum, and
     * every numeric limit is passed through unchanged, including null.
     */
    private fun getFilterInput(inputPropertyDeal: InputPropertyDeal): PropertyDealsFilterInput {
        var opacity : Opacity? = null
        // Matching is exact and case-sensitive, so "opaque", a null dealType or any other value
        // leaves opacity null in the filter.
        when(inputPropertyDeal.dealType)
        {
            "OPAQUE" -> opacity = Opacity.OPAQUE
            "RETAIL" -> opacity =  Opacity.RETAIL
        }
        var searchType : PropertyDealsSearchType? = null

        // Uses the same exact matching as dealType. fetchHotelDeals compares the raw searchType
        // against these same three literals to build its boolean flags.
        when(inputPropertyDeal.searchType)
        {
            "SINGLE" -> searchType = PropertyDealsSearchType.SINGLE
            "NEAR_BY" -> searchType =  PropertyDealsSearchType.NEAR_BY
            "MULTI" -> searchType =  PropertyDealsSearchType.MULTI

        }
        val location = inputPropertyDeal.location

        var locationInput : LocationInput? = null
        //Lat/long search: "latitude,longitude"
        location.split(",").apply {
            if(this.size == 2) { //Set LatLong
                try {
                    val latitude = this[0].toDouble()
                    val longitude = this[1].toDouble()

                    locationInput = LocationInput(
                        Input.fromNullable(null),
                        Input.fromNullable(null),
                        Input.fromNullable(
                            LatLongInput(Input.fromNullable(latitude),
                                Input.fromNullable(longitude))))

                } catch (e : Exception) {
                }
            }
        }
        var locationInpt : LocationInput? = locationInput
        // The fallback sends the whole, unsplit location string in the first LocationInput slot,
        // with no coordinates.
        if(locationInput == null)
            locationInpt = LocationInput(Input.fromNullable(location),
                Input.fromNullable(null),
                Input.fromNullable(null))

        // Start and end dates are passed as given. Either may be null, and no check is made that
        // start precedes end.
        val datesInput = DatesInput(
            Input.fromNullable(inputPropertyDeal.startDate),
                Input.fromNullable(inputPropertyDeal.endDate)
        )

        // An unmatched or null sort leaves sortFields null, and the same holds for order below.
        var sortFields : SortFields? = null
        when(inputPropertyDeal.sort) {
            "PERCENTAGE_SAVINGS" -> sortFields = SortFields.PERCENTAGE_SAVINGS
            "RAW_PURCHASE_LIKELIHOOD" -> sortFields = SortFields.RAW_PURCHASE_LIKELIHOOD
            "AVERAGE_PRICE_PER_NIGHT" -> sortFields = SortFields.AVERAGE_PRICE_PER_NIGHT
        }
        var sortOrder : SortOrder? = null
        when(inputPropertyDeal.order) {
            "ASCENDING" -> sortOrder = SortOrder.ASCENDING
            "DESCENDING" -> sortOrder = SortOrder.DESCENDING
        }


        // The arguments are positional, so the inline slot names are the only guide to order.
        // Swapping two slots of the same type, for example a min and a max, would still compile.
        // cityImageSize falls back to "2x" when the request gives none.
        val input = PropertyDealsFilterInput(
            /*location*/ Input.fromNullable(locationInpt),
            /*minStarRating*/ Input.fromNullable(inputPropertyDeal.minStarRating),
            /*minAveragePricePerNight*/Input.fromNullable(inputPropertyDeal.minAveragePricePerNight),
            /*minGuestRating*/Input.fromNullable(inputPropertyDeal.minGuestRating),
            /*minDiscountPercentage*/Input.fromNullable(inputPropertyDeal.minDiscountPercentage),
            /*minDistanceToPoi*/Input.fromNullable(inputPropertyDeal.minDistanceToPoi),
            /*maxStarRating*/Input.fromNullable(inputPropertyDeal.maxStarRating),
            /*maxAveragePricePerNight*/Input.fromNullable(inputPropertyDeal.maxAveragePricePerNight),
            /*maxGuestRating*/Input.fromNullable(inputPropertyDeal.maxGuestRating),
            /*maxDiscountPercentage*/Input.fromNullable(inputPropertyDeal.maxDiscountPercentage),
            /*maxDistanceToPoi*/Input.fromNullable(inputPropertyDeal.maxDistanceToPoi),
            /*opacity*/Input.fromNullable(opacity),
            /*dealFreshnessDuration*/Input.fromNullable(inputPropertyDeal.dealFreshnessDuration),
            /*searchType*/Input.fromNullable(searchType),
            /*dates*/Input.fromNullable(datesInput),
            /*lengthOfStay*/Input.fromNullable(inputPropertyDeal.lengthOfStay),
            /*cityImageSize*/ Input.fromNullable(inputPropertyDeal.cityImageSize?:"2x"),
            /*sortFields*/ Input.fromNullable(sortFields),
            /*sortOrder*/Input.fromNullable(sortOrder))
        return input
    }
    /**
     * Null data or a null propertyDeals list yields an empty list. Otherwise the result has one
     * entry per element, null elements included.
     */
    private fun mapHotelDealResponseToHoteldeals(response: Response<PropertyDealsQuery.Data>): List<HwPropertyDeal> {

        var hotelDeals: List<HwPropertyDeal>

        hotelDeals = response.data?.propertyDeals?.map {
            HwPropertyDeal.Builder().apply {
                // For a null element this block is skipped, and build() still runs on an empty
                // Builder, so a deal with no fields set is added.
                it?.apply {

                    val imageURLInfos: MutableList<HwImageInfo> = mutableListOf()
                    // Null image entries are skipped. An entry whose fragments are null still adds
                    // an HwImageInfo with every field null.
                    this.propertyImages?.forEach {
                        it?.apply {
                            val imageFields = it.fragments?.imageFields
                            imageURLInfos.add(HwImageInfo(
                                imageFields?.thumbnailUrl,
                                imageFields?.imageUrl,
                                imageFields?.width,
                                imageFields?.height,
                                imageFields?.name
                            ))
                        }
                    }

                    val cityImageUrls: MutableList<HwImageInfo> = mutableListOf()
                    this.cityImages?.forEach {
                        it?.apply {
                            val imageFields = it.fragments?.imageFields
                            cityImageUrls.add(HwImageInfo(
                                imageFields?.thumbnailUrl,
                                imageFields?.imageUrl,
                                imageFields?.width,
                                imageFields?.height,
                                imageFields?.name
                            ))
                        }
                    }

                    // Here `it` is the deal from map, since the inner forEach lambdas shadowed
                    // `it` only within themselves. The with* calls resolve to the Builder, the
                    // receiver of the outer apply, and every nested lookup is null-safe, so a
                    // missing sub-object passes null.
                    withDealHash(it.dealHash)
                        .withResultID(it.resultID)
                        .withOpacity(it.opacity?.rawValue)
                        .withBestValue(it.bestValue)
                        .withStarRating(it.starRating)
                        .withStartAndEndDate(it.startAndEndDate?.start, it.startAndEndDate?.end)
                        .withDealPrice(
                            it.priceSummary?.fragments?.priceSummaryFields?.currencyCode,
                            it.priceSummary?.fragments?.priceSummaryFields?.dailyRate,
                            it.priceSummary?.fragments?.priceSummaryFields?.strikeThruPrice,
                            it.priceSummary?.fragments?.priceSummaryFields?.savingsPercentage
                        )
                        .withImageURL(imageURLInfos)
                        .withCityImageURLs(cityImageUrls)
                        .withNeighborhood(
                            it.neighborhood?.fragments?.locationFields?.id,
                            it.neighborhood?.fragments?.locationFields?.regionId,
                            it.neighborhood?.fragments?.locationFields?.cityId,
                            it.neighborhood?.fragments?.locationFields?.city,
                            it.neighborhood?.fragments?.locationFields?.state,
                            it.neighborhood?.fragments?.locationFields?.country,
                            it.neighborhood?.fragments?.locationFields?.centroid?.latitude,
                            it.neighborhood?.fragments?.locationFields?.centroid?.longitude,
                            it.neighborhood?.fragments?.locationFields?.name,
                            it.neighborhood?.fragments?.locationFields?.description,
                            it.neighborhood?.fragments?.locationFields?.shape?.map {
                                // A null shape point becomes LatLong(null, null) rather than being
                                // dropped.
                                LatLong(it?.latitude, it?.longitude)
                            }
                        )
                        .withGuestRatings(
                            it.guestRatings?.rating,
                            it.guestRatings?.numOfReviews
                        )
                        .withDistanceFromSearchLocation(it.distanceFromSearchLocation)
                        .withLodgingType(it.lodgingType)
                }
            }.build()
        } ?: emptyList()

        return hotelDeals
    }

    /**
     * Only delegates, and the change affects every query made afterward by this instance.
     */
    fun setTestmEndpoint(endPoint: String) {
        apolloClientHelper.setTestmEndpoint(endPoint)
    }

    /**
     * Never throws for request failures: GraphQL errors and exceptions both become HwResult.Error.
     */
    suspend fun fetchHotelDeals(inputPropertyDeal: InputPropertyDeal): HwResult<List<HwPropertyDeal>> =
            withContext(processContext) {
                try {

                    // A missing limit means at most 10 deals are requested.
                    val limitVal = inputPropertyDeal.limit?:10
                    // The three flags are derived from searchType. For "NEAR_BY" they are false,
                    // false, true; for any other value outside the three literals all three are
                    // false.
                    val call = apolloClientHelper.apolloClient
                            .query( PropertyDealsQuery(
                                        getFilterInput(inputPropertyDeal),
                                        limitVal,
                                        Input.fromNullable(inputPropertyDeal.searchType == "MULTI"),
                                        Input.fromNullable(inputPropertyDeal.searchType == "SINGLE"),
                                        Input.fromNullable(inputPropertyDeal.searchType == "NEAR_BY")
                                    ))
                    val response = call.await()
                    // A reply can carry errors and still include data, so the mapped deals go into
                    // the Error as well. An empty list is passed when there is no data.
                    if (response.hasErrors()) {

                        val errorMsg = DataLayerError()
                        // Only the first error is read. With customAttributes {"extensions":
                        // {"code": "X"}} the code is "X"; when the extensions or code is absent it
                        // falls back to "1001".
                        val errorCode = (response?.errors?.get(0)?.customAttributes?.get(CUSTOMER_ATTR_EXTENSIONS) as Map<*, *>?)?.get(CUSTOMER_ATTR_ERROR_CODE) as String?
                        errorMsg.errorType  = ErrorType.DATA_LAYER_API_ERROR
                        errorMsg.errorCode = errorCode ?: "1001"
                        errorMsg.errorMessage = response?.errors?.get(0)?.message
                        //return error
                        return@withContext HwResult.Error(errorMsg, mapHotelDealResponseToHoteldeals(response))
                    }
                    //return success
                    return@withContext HwResult.Success(mapHotelDealResponseToHoteldeals(response))
                } catch (e: Exception) {
                    // Request failed
                    val errorMsg = DataLayerError()
                    // Network, parsing or mapping exceptions from the try block end here with code
                    // "1001", the exception's message and null data.
                    errorMsg.errorType  = ErrorType.DATA_LAYER_API_ERROR
                    errorMsg.errorCode = "1001"
                    errorMsg.errorMessage = e.message
                    return@withContext HwResult.Error(errorMsg, null)
                }
            }

    /**
     * These are the keys used to find the error code inside a GraphQL error's extensions map.
     */
    companion object {
        private val CUSTOMER_ATTR_EXTENSIONS = "extensions"
        private val CUSTOMER_ATTR_ERROR_CODE = "code"

    }
}
