/*
 * Sends analytics events for the hotel results screen through the injected IHwOmnitureHelper,
 * which holds the pending variables between calls. Most methods set one value with setData or
 * setEvar and then call triggerEvent, which tracks and then clears, so each event goes out on its
 * own. trackOmnitureScreenRender gathers many search values built by the public formatting helpers
 * below and sends them only when the solution counts are valid; otherwise it clears them.
 * setHotelSolutionSelectedTrackingEvent only sets values and leaves them pending on the helper for
 * whatever calls track next.
 */
package com.fenlario.hotel.results.presenter

import com.google.common.base.Joiner
import com.fenlario.common.Vertical
import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.comparator.HotelSolutionComparator
import com.fenlario.hotels.filter.FilterModel
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no state of its own; every variable set here lives in mTrackingHelper until track or
 * clearVars runs.
 */
class HotelResultsTrackingHelper @Inject constructor(
    val mTrackingHelper: IHwOmnitureHelper
) {

    /**
     * Sends the same link-tracking value as sendCollapsedToExpandedOmniture, so the two gestures
     * show up identically in reports.
     */
    fun sendCardResultScrollUp(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-map-view-scroll-up"
        )
        triggerEvent()
    }

    /**
     * Uses eVar slot 12; for example, state "hotel:results" and speedbump 2 give
     * "hotel:results:list-result:mod-speedbump-2".
     */
    fun sendSignInTrackingEvent(mOmnitureAppState: String, speedbumpNumber: Int) {
        mTrackingHelper.setEvar(
            null,
            12,
            "$mOmnitureAppState:list-result:mod-speedbump-$speedbumpNumber"
        )
        triggerEvent()
    }

    fun trackPriceAlertDisplay() {
        mTrackingHelper.setData(
            "variablecontent.results",
            "Price Alerts - Email Sign Up"
        )
        // Calls track and clearVars directly, which is the same pair that triggerEvent runs.
        mTrackingHelper.track()
        mTrackingHelper.clearVars()
    }

    fun sendMapStatus(mapStatus: String) {
        mTrackingHelper.setData(
            "search.mapstatus",
            mapStatus
        )
        triggerEvent()
    }

    fun trackSignInMemberDeals() {
        mTrackingHelper.setData(
            "variablecontent.results",
            "Sign in to view member deals"
        )
        triggerEvent()
    }

    fun sendMapToListMapBarButtonClick(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-map-view-clicked"
        )
        triggerEvent()
    }

    fun sendMapToListBottomMapButtonClick(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-view-bottom-button-map-clicked"
        )
        triggerEvent()
    }

    fun sendExpandedToCollapsedOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-view-scroll-down"
        )
        triggerEvent()
    }

    fun sendHalfToCollapsedOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-default-scroll-down"
        )
        triggerEvent()
    }

    fun sendHalfToExpandedOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-default-scroll-up"
        )
        triggerEvent()
    }

    fun sendCollapsedToExpandedOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-map-view-scroll-up"
        )
        triggerEvent()
    }

    fun sendExpandedToExpandedOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-view-part-scroll-down"
        )
        triggerEvent()
    }

    /**
     * Names describing a failed attempt map to the "part-scroll" values: up fails →
     * default-part-scroll-up, down fails → default-part-scroll-down.
     */
    fun sendUpDownAttemptFailOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-default-part-scroll-up"
        )
        triggerEvent()
    }

    fun sendDownUpAttemptFailOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-default-part-scroll-down"
        )
        triggerEvent()
    }

    /**
     * Failed scroll up from the collapsed state records the map-view part-scroll-up value.
     */
    fun sendUpCollapsedAttemptFailOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":map-list-bar-map-view-part-scroll-up"
        )
        triggerEvent()
    }

    fun sentDynamicSearchErrorEvent(mOmnitureAppState: String, resultError: ResultError) {
        // Hands the error straight to the helper with no triggerEvent, so any variables set
        // earlier are neither sent nor cleared here.
        mTrackingHelper.trackActivityError(null, resultError, mOmnitureAppState)
    }

    fun sendRefineButtonClickOmniture(omnitureAppState: String) {
        mTrackingHelper.setData(
            "linktracking",
            omnitureAppState + ":bottomnav:refine"
        )
        triggerEvent()
    }

    fun sendOmnitureTotalAmountVibe(viberResultCount: Int) {
        // The count goes out as text, so 0 is sent as "0" rather than being omitted.
        mTrackingHelper.setData(
            "search.numberofviberesults",
            viberResultCount.toString()
        )
        triggerEvent()
    }

    /**
     * Sets the omniture parameters for the results screen and tracks them
     * @return true if the results were tracked, false otherwise
     */
    fun trackOmnitureScreenRender(
        hotelSearchModelDataObject: HotelSearchModelDataObject, dealStatus: SearchResultModel.DealStatus?,
        solutionTypeCounts: IntArray, hasTypesOfDeals: BooleanArray, pricingInfoForSolutions: FloatArray,
        filterModel: FilterModel, sortOptions: HotelSolutionComparator.HotelViewSortOptions,
        isPostMidnightBooking: Boolean, hotelScenarios: String?, isDeeplinkSearch: Boolean, mapStatus: String
    ): Boolean {
        // search
        mTrackingHelper.setData(
            "search.searchdestinationtyped",
            hotelSearchModelDataObject.getGaiaOrDestination()
        )
        // The typed destination decides the input method: the default destination reports
        // geolocation, and anything else reports the model's own search type.
        val destination = hotelSearchModelDataObject.getDestination()
        mTrackingHelper.setData(
            "search.searchinputmethod",
            getSearchType(destination, hotelSearchModelDataObject.getSearchType())
        )
        mTrackingHelper.setData(
            "search.hotelfiltersortstate",
            buildSortFilterStateOmnitureString(sortOptions, filterModel)
        )
        // Days to arrival is set only when a check-in date exists; today's local midnight is the
        // base.
        if (null != hotelSearchModelDataObject.getCheckInDate()) {
            mTrackingHelper.setData(
                "search.daystoarrival",
                getDaysToArrival(hotelSearchModelDataObject.getCheckInDate().time, getToday(), isPostMidnightBooking)
            )
        }
        if (null != hotelSearchModelDataObject.getCheckInDate()) {
            mTrackingHelper.setData(
                "search.tripduration",
                getTripDuration(hotelSearchModelDataObject.getCheckInDate().time, hotelSearchModelDataObject.getCheckOutDate().time)
            )
        }
        mTrackingHelper.setData(
            "search.numroomsadultchildren",
            getNumRoomsAdultsChildren(hotelSearchModelDataObject.getRooms(), hotelSearchModelDataObject.getAdults(), hotelSearchModelDataObject.getChildren())
        )
        // The value is built twice, once to test and once to send; an empty string (no flags
        // apply) leaves the variable unset.
        if (getVariableContentResultsValue(dealStatus, solutionTypeCounts, hasTypesOfDeals, isDeeplinkSearch).length > 0) {
            mTrackingHelper.setData(
                "variablecontent.results",
                getVariableContentResultsValue(dealStatus, solutionTypeCounts, hasTypesOfDeals, isDeeplinkSearch)
            )
        }
        // Scenario text is optional and is skipped entirely when null.
        if (hotelScenarios != null) {
            mTrackingHelper.setData(
                "versiontest.webvt",
                hotelScenarios
            )
        }
        mTrackingHelper.setData(
            "search.mapstatus",
            mapStatus
        )
        mTrackingHelper.setData(
            "search.resolvedsearch",
            hotelSearchModelDataObject.getResolvedDestination()
        )

        val checkInDate = hotelSearchModelDataObject.getCheckInDate()
        mTrackingHelper.setData(
            "search.checkin",
            getFormattedDate(checkInDate)
        )
        val checkOutDate = hotelSearchModelDataObject.getCheckOutDate()
        mTrackingHelper.setData(
            "search.checkout",
            getFormattedDate(checkOutDate)
        )

        val checkInDay = hotelSearchModelDataObject.getCheckInDate()
        mTrackingHelper.setData(
            "search.checkinday",
            getFormattedDay(checkInDay)
        )
        val checkOutDay = hotelSearchModelDataObject.getCheckOutDate()
        mTrackingHelper.setData(
            "search.checkoutday",
            getFormattedDay(checkOutDay)
        )
        val destinationLiteral = hotelSearchModelDataObject.getDestination()
        mTrackingHelper.setData(
            "search.literalsearch",
            getLiteralSearchDestination(destinationLiteral)
        )
        mTrackingHelper.setData(
            "search.triptype",
            getTripTypeValue(hotelSearchModelDataObject.getTravelPurposeState())
        )
        mTrackingHelper.setData(
            "search.verticaltypequoted",
            Vertical.HOTEL.name
        )
        // The search id is sent as its string form, whatever its type.
        mTrackingHelper.setData(
            "search.searchid",
            hotelSearchModelDataObject.getSearchId().toString()
        )

        // A null here means some count was -1; nothing is then sent, the values set above are
        // cleared and the method returns false.
        val numberOfResultsInfo = getNumberOfResultsInfo(solutionTypeCounts)
        // Counts and prices are sent together, and triggerEvent then sends every value set above
        // in one call.
        if (numberOfResultsInfo != null) {
            mTrackingHelper.setData(
                "search.numberofresults",
                numberOfResultsInfo
            )
            mTrackingHelper.setData(
                "search.opaqueretailprice",
                getFormattedPriceInfoStringForOmniture(pricingInfoForSolutions)
            )
            triggerEvent()
            return true
        }
        // Drops all the search values set above so they cannot leak into the next tracked event.
        mTrackingHelper.clearVars()
        return false
    }

    fun getFormattedDate(date: Date): String {
        // A new formatter is built on each call, and Locale.US keeps the digits and separators
        // fixed whatever the device locale.
        val formatter = SimpleDateFormat(DATE_FORMAT, Locale.US)
        return formatter.format(date)
    }

    fun getFormattedDay(date: Date): String {
        // "EEEE" gives the full weekday name, such as "Monday", always in English because of
        // Locale.US.
        val formatter = SimpleDateFormat(WEEKDAY_FORMAT, Locale.US)
        return formatter.format(date)
    }

    fun getLiteralSearchDestination(destination: String): String {
        // Normalises any casing of the default destination to the constant's own spelling, so
        // reports see one value.
        if (destination.equals(HotelSearchModelDataObject.DEFAULT_DESTINATION, ignoreCase = true)) {
            return HotelSearchModelDataObject.DEFAULT_DESTINATION
        }
        return destination
    }

    /**
     * Any state other than leisure or work, including an unset one, is reported as the literal
     * string "NULL".
     */
    fun getTripTypeValue(travelPurposeState: Int): String {
        return if (travelPurposeState == HotelSearchModelDataObject.TRAVEL_PURPOSE_LEISURE) {
            "Leisure"
        } else if (travelPurposeState == HotelSearchModelDataObject.TRAVEL_PURPOSE_WORK) {
            "Business"
        } else {
            "NULL"
        }
    }

    /**
     * Builds "total|opaque|retail-side" where retail-side is retail + expedia-rate + member-only.
     * Example: retail 5, opaque 2, expedia 1, member 0 gives "8|2|6". Any count of -1 yields null.
     * The array must be long enough for each of the four ordinals.
     */
    fun getNumberOfResultsInfo(solutionCounts: IntArray): String? {
        val retailCount = solutionCounts[HotelSolution.SolutionType.RETAIL.ordinal]
        val opaqueCount = solutionCounts[HotelSolution.SolutionType.OPAQUE.ordinal]
        val expediaRateCount = solutionCounts[HotelSolution.SolutionType.EXPEDIA_RATE.ordinal]
        val memberOnlyCount = solutionCounts[HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE.ordinal]
        if (-1 != expediaRateCount && -1 != opaqueCount && -1 != retailCount && -1 != memberOnlyCount) {
            return "" + (retailCount + opaqueCount + expediaRateCount + memberOnlyCount) +
                "|" + (opaqueCount) + "|" + (retailCount + expediaRateCount + memberOnlyCount)
        } else {
            return null
        }
    }

    /**
     * 86400000 is milliseconds per day; the span is rounded to the nearest whole day, so a 23- or
     * 25-hour day across a daylight saving change still counts as one. Example: 172800000 ms gives "2".
     */
    fun getTripDuration(checkInTime: Long, checkOutTime: Long): String {
        return Math.round((checkOutTime - checkInTime) / 86400000.0).toInt().toString()
    }

    fun getVariableContentResultsValue(
        dealStatus: SearchResultModel.DealStatus?, solutionCounts: IntArray, hasTypesOfDeals: BooleanArray,
        isDeeplinkSearch: Boolean
    ): String {
        // Index 0 and index 1 of hasTypesOfDeals are read as the PAM-R and NFD flags.
        val hasPamRetail = hasTypesOfDeals[0]
        val hasNfd = hasTypesOfDeals[1]
        val expediaRateCount = solutionCounts[HotelSolution.SolutionType.EXPEDIA_RATE.ordinal]
        val memberOnlyCount = solutionCounts[HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE.ordinal]
        // skipNulls drops flags that do not apply and joins the rest in fixed order. Example:
        // PAM-R true, expedia count 2, status DOWN, rest off gives "PAM-R|EMR|PDN"; nothing
        // applying gives "".
        return Joiner.on("|").skipNulls().join(
            if (hasPamRetail) "PAM-R" else null,
            if (hasNfd) "NFD" else null,
            if (expediaRateCount > 0) "EMR" else null,
            if (dealStatus != null && dealStatus === SearchResultModel.DealStatus.UP) "PUP" else null,
            if (dealStatus != null && dealStatus === SearchResultModel.DealStatus.DOWN) "PDN" else null,
            if (isDeeplinkSearch) "DPL" else null,
            if (memberOnlyCount > 0) "MOD" else null
        )
    }

    fun getNumRoomsAdultsChildren(rooms: Int, adults: Int, children: Int): String {
        // Example: 1 room, 2 adults, 0 children gives "R1,A2,C0".
        return "R$rooms,A$adults,C$children"
    }

    /**
     * Uses integer division, which truncates toward zero instead of rounding as getTripDuration
     * does: a check-in 36 hours after today's midnight gives 129600000 / 86400000 = 1.
     * Post-midnight bookings always report "-1".
     */
    fun getDaysToArrival(checkInTime: Long, todayDate: Long, isPostMidnightBooking: Boolean): String {
        return if (isPostMidnightBooking) {
            "-1"
        } else (((checkInTime - todayDate) / 86400000).toInt()).toString()
    }

    fun getFormattedPriceInfoStringForOmniture(pricingInfoForSolutions: FloatArray): String {
        // Needs at least four entries; floats print in Kotlin form, so 120 becomes "120.0", e.g.
        // "120.0|0.0|95.5|0.0".
        return pricingInfoForSolutions[0].toString() + "|" +
            pricingInfoForSolutions[1] + "|" +
            pricingInfoForSolutions[2] + "|" +
            pricingInfoForSolutions[3]
    }

    fun trackFilterUpdate(omnitureAppState: String, sortFilterStateOmnitureString: String) {
        // The app state is set before eVar 40 so both go out in the same tracked event.
        mTrackingHelper.setAppState(null, omnitureAppState)
        mTrackingHelper.setEvar(
            null,
            40,
            sortFilterStateOmnitureString
        )
        triggerEvent()
    }

    /**
     * builds a string for the sortfilterstate omniture tracking
     */
    fun buildSortFilterStateOmnitureString(
        sortOptions: HotelSolutionComparator.HotelViewSortOptions?,
        filterModel: FilterModel
    ): String {
        // Holds whatever has been appended so far, so a NullPointerException part way through
        // returns a partial string, possibly empty.
        val sfStateBuilder = StringBuilder()
        try {
            // Despite its name this holds the minimum star rating, truncated to an integer.
            val minPriceTracking = filterModel.minStarRating.toInt()
            // Guest rating is scaled by 10 and truncated, so 4.5 becomes 45 and 0 means no filter.
            val minGuestRating = (filterModel.minExpediaGuestRating * 10).toInt()
            val hoodFilterState = if (filterModel.hoodIdList.size > 0) "f-hood-selected" else "f-hood-all"
            val filteredAmenities = filterModel.amenityList
            val solutionTypeList = filterModel.solutionTypeList
            // Bit flags: opaque sets HOT_RATE_TYPE (1), any retail-family type sets
            // RETAIL_RATE_TYPE (2), and both together give 3.
            var solutionRateFilter = 0
            if (solutionTypeList.contains(HotelSolution.SolutionType.OPAQUE)) {
                solutionRateFilter = solutionRateFilter or HOT_RATE_TYPE
            }
            // The break stops after the first match, since the retail bit only needs setting once.
            val retailSolutions = arrayOf(HotelSolution.SolutionType.RETAIL, HotelSolution.SolutionType.EXPEDIA_RATE, HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE)
            for (solutionType in retailSolutions) {
                if (solutionTypeList.contains(solutionType)) {
                    solutionRateFilter = solutionRateFilter or RETAIL_RATE_TYPE
                    break
                }
            }
            // A minimum of 1 star or less counts as no filter; 4 gives "f-star-4".
            val minStarRatingFilter = "f-star-" + if (minPriceTracking > 1) minPriceTracking.toString() else "all"
            val nameText = filterModel.filterText
            val guestRatingFilter = "f-egr-" + if (minGuestRating > 0) minGuestRating.toString() else "all"
            var rateTypeFilter = "rate-type-all"
            // Only a single rate type changes the label; no selection (0) and both (3) keep
            // "rate-type-all".
            when (solutionRateFilter) {
                HOT_RATE_TYPE -> rateTypeFilter = "rate-type-opaque"
                RETAIL_RATE_TYPE -> rateTypeFilter = "rate-type-retail"
                ALL_RATE_TYPE -> {
                }
            }

            var nameFilter = "f-name-all"
            if (nameText != null && nameText.length != 0) {
                nameFilter = "f-name-selected"
            }
            // A null sort option leaves the first field empty, so the string starts with a comma.
            sfStateBuilder.append(sortOptions?.getOmnitureValue() ?: "")
            sfStateBuilder.append(",")
            sfStateBuilder.append(minStarRatingFilter)
            sfStateBuilder.append(",")
            sfStateBuilder.append(hoodFilterState)
            sfStateBuilder.append(",")
            sfStateBuilder.append(guestRatingFilter)
            sfStateBuilder.append(",")
            sfStateBuilder.append(rateTypeFilter)
            sfStateBuilder.append(",")
            // When the amenity list is null, both the amenity and name parts are skipped and the
            // price part follows the rate-type comma, leaving two commas in a row.
            if (filteredAmenities != null) {
                val iterator = filteredAmenities.iterator()
                val amenityBuilder = StringBuilder()
                if (iterator.hasNext()) {
                    /**
                     * This cleans up the amenity names for omniture
                     */
                    while (iterator.hasNext()) {
                        val amenity = iterator.next()
                        // Lowercases with the device locale and turns each run of whitespace into
                        // one hyphen, so "Free  WiFi" becomes "free-wifi".
                        val sanitizedAmenityName = amenity.getName().lowercase(Locale.getDefault()).replace("\\s+".toRegex(),
                            "-"
                        )
                        amenityBuilder.append("f-amenity-")
                        amenityBuilder.append(sanitizedAmenityName)
                        // Every amenity entry ends with a comma, which lets the name filter be
                        // appended straight after it.
                        amenityBuilder.append(",")
                    }
                } else {
                    amenityBuilder.append("f-amenity-all")
                    amenityBuilder.append(",")
                }
                sfStateBuilder.append(amenityBuilder.toString())
                sfStateBuilder.append(nameFilter)
            }
            /**
             * building our price indicator
             */
            if (filterModel.minPrice == filterModel.initMinPrice
                && filterModel.maxPrice == filterModel.initMaxPrice
            ) {
                sfStateBuilder.append(",")
                sfStateBuilder.append("f-price-off")
            } else {
                sfStateBuilder.append(",")
                sfStateBuilder.append("f-price-on")
            }
        } catch (npe: NullPointerException) {
            // Only the exception message is logged, and the partial string is still returned.
            Logger.e(TAG, npe.message)
        }

        return sfStateBuilder.toString()
    }

    fun getSearchType(destination: String, searchType: String?): String? {
        // The return inside the if branch leaves the function directly; the else branch passes the
        // search type through, which may be null.
        return if (destination.equals(HotelSearchModelDataObject.DEFAULT_DESTINATION, ignoreCase = true)) {
            return HotelSearchModelDataObject.SEARCH_TYPE_GEOLOC
        } else {
            searchType
        }
    }

    fun getToday(): Long {
        // Reads the current local date and then rebuilds it at midnight, giving the base for
        // getDaysToArrival.
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)
        // create our today midnight date
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.time.time
    }

    private fun triggerEvent() {
        // Track must come before clear; reversing them would send an empty event and lose the
        // values.
        mTrackingHelper.track()
        mTrackingHelper.clearVars()
    }

    fun setHotelSolutionSelectedTrackingEvent(
        hotelSolution: HotelSolution, isMapPolygon: Boolean, omnitureAppState: String,
        mapStatus: String
    ) {
        // Retail takes precedence; a solution that is neither retail nor opaque sets nothing at
        // all.
        if (hotelSolution.isRetailHotelSolution) {
            val builder: StringBuilder
            if (isMapPolygon) {
                builder = StringBuilder(
                    omnitureAppState + ":list-result:map-polygon:continue-retail"
                )
            } else {
                builder = StringBuilder(
                    omnitureAppState + ":list-result:continue"
                )
            }

            // Sets eVar 12 and map status without tracking, so they stay pending until the next
            // track call, which also sends them.
            mTrackingHelper.setEvar(
                null,
                12,
                builder.toString()
            )
            mTrackingHelper.setData("search.mapstatus", mapStatus)
        } else if (hotelSolution.isOpaqueSolution) {
            val builder: StringBuilder
            if (isMapPolygon) {
                builder = StringBuilder(
                    omnitureAppState + ":list-result:map-polygon:continue-"
                )
            } else {
                builder = StringBuilder(
                    omnitureAppState + ":list-result:continue-"
                )
            }

            // Opaque values end "...continue-|TH-Y|GF-N" or "...continue-|TH-N|GF-N"; the GF part
            // is always N.
            builder.append("|")
            if (HotelSolutionUtils.showTopHotel(hotelSolution)) {
                builder.append("TH-Y")
            } else {
                builder.append("TH-N")
            }
            builder.append("|").append("GF-N")
            mTrackingHelper.setEvar(
                null,
                12,
                builder.toString()
            )
            mTrackingHelper.setData("search.mapstatus", mapStatus)
        }
    }

    companion object {

        private const val TAG = "HotelResultsTrackingHelper"

        /**
         * Used by getFormattedDate, giving two-digit month and day and a four-digit year.
         */
        const val DATE_FORMAT = "MM/dd/yyyy"
        const val WEEKDAY_FORMAT = "EEEE"

        /**
         * Bit values combined with bitwise or; ALL_RATE_TYPE equals HOT_RATE_TYPE or
         * RETAIL_RATE_TYPE.
         */
        const val HOT_RATE_TYPE = 1
        const val RETAIL_RATE_TYPE = 2
        const val ALL_RATE_TYPE = 3
    }
}
