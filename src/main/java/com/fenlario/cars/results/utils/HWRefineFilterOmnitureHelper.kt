package com.fenlario.cars.results.utils

import com.fenlario.car.api.response.details.CarSolution.AcceptedCardType
import com.fenlario.car.api.response.search.RentalAgencies
import com.fenlario.cars.comparator.CarSolutionComparator
import com.fenlario.cars.dataobjects.CarFilterModel.CarPaymentTypeFilterText
import com.fenlario.cars.dataobjects.CarFilterModel.CarPickupDescForFilters
import com.fenlario.cars.dataobjects.CarFilterModel.CarPickupWaitTimeForFilters
import com.fenlario.cars.dataobjects.CarSearchResultModel
import com.fenlario.cars.dataobjects.ICarFilterModel
import com.fenlario.cars.model.search.AllCarSearchTypes
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_ALL_WAIT_TIMES
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_CREDIT_CARD_SELECTED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_DEBIT_CARD_ROUND_TRIP_SELECTED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_DEBIT_CARD_SELECTED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_IN_TERMINAL
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_NEAREST
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_NO_WAIT_TIME
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_OFF_AIRPORT
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_ON_AIRPORT
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_PAY_AT_PICKUP
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_PAY_NOW
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_SHORT_WAIT_TIME
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_SORT_BY_LOW_TO_HIGH
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.EVENT_SORT_BY_RECOMMENDED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.FILTER
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_AGENCY
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_AIRPORT_SEARCH
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CARDS_ACCEPTED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CAR_FILTER_AGENCY
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CAR_FILTER_AIRPORT
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CAR_FILTER_CAR_TYPE
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CAR_FILTER_CAR_TYPE_HOT_RATE
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CAR_FILTER_SORT_BY
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_CITY_SEARCH
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_INCLUDE_AIRPORT
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_PAYMENT
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_PICKUP_LOCATION
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_PICK_UP_WAIT_TIME
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_SELECTED
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper.RefineFilterConstants.OMNITURE_UNSELECTED
import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.omniture.api.OmnitureUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Builds filter tracking strings and sends each one through mTrackingHelper under "linktracking".
 * Vars are cleared after every send.
 */
class HWRefineFilterOmnitureHelper @Inject constructor(private val mTrackingHelper: IHwOmnitureHelper) : IHWRefineFilterOmnitureHelper {

    private val tag = "RefineFilter"

    /**
     * Omniture tracking for sort by 'Price low-to-high', 'Recommended filter'
     */
    override fun trackSortByFilterEvent(pageName: String?, searchType: String?, carViewSortOptions: CarSolutionComparator.CarViewSortOptions,
                                        isUserInCitySearch: Boolean) {

        val sortEvent: String
        // Every sort option other than RECOMMENDED and LOWEST_PRICE is reported as
        // sort-by-nearest.
        when (carViewSortOptions) {
            CarSolutionComparator.CarViewSortOptions.RECOMMENDED -> sortEvent = EVENT_SORT_BY_RECOMMENDED
            CarSolutionComparator.CarViewSortOptions.LOWEST_PRICE -> sortEvent = EVENT_SORT_BY_LOW_TO_HIGH
            else -> sortEvent = EVENT_NEAREST
        }
        trackFilterEvent(pageName, searchType, sortEvent, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different car type filters.
     * For city search car types are combined w/ different car size's e.g Compact Economy
     * For airport search car types we don't have size so we just append car type name  e.g Mini Car
     * <p>
     * Different car type filters:
     * Mini/Compact/Standard/Premium/Luxury car type selection/unselection.
     * All car type  selection/unselection..
     */
    override fun trackCarTypeFilterEvent(pageName: String?, searchType: String?, isSelected: Boolean, carTypeName: String?,
                                         isAirportSearch: Boolean, carSizeId: String?, isUserInCitySearch: Boolean) {

        if (carTypeName == null || carTypeName.isEmpty()) {
            Logger.e(tag, "could NOT track the event")
            return
        }

        val carType = if (isSelected) OMNITURE_SELECTED else OMNITURE_UNSELECTED

        val event: String

        // Case-sensitive exact match. The value is already lower-case, so the event is always
        // "all-car-types-selected" or "all-car-types-unselected".
        if ("all-car-types" == carTypeName) {
            // e.g all-car-types-selected
            event = carTypeName.lowercase(Locale.getDefault()) + "-" + carType
        } else if (isAirportSearch) {
            // On this path spaces are kept. For example, "Mini Car", unselected gives "mini
            // car-car-type-unselected".
            event = carTypeName.lowercase(Locale.getDefault()) + "-" + OMNITURE_CAR_FILTER_CAR_TYPE + "-" + carType
        } else {
            // replace spaces with underscores
            val carTypeQualifier = carTypeName.replace(" ", "_")

            // e.g standard-car-type-compact-selected
            event = carSizeId?.lowercase(Locale.getDefault()) + "-" + OMNITURE_CAR_FILTER_CAR_TYPE + "-" + carTypeQualifier.lowercase(Locale.getDefault()) + "-" + carType
        }

        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different rental agency filters:
     * Rental agency filter selection/unselection. (e.g Budget -> budget-rental-agency-selected)
     * All Rental Agencies selection/unselection. (all-agencies -> all-agencies-selected)
     */
    override fun trackRentalAgencyFilterEvent(pageName: String?, searchType: String, isSelected: Boolean, rentalAgencyName: String?,
                                              isUserInCitySearch: Boolean) {

        if (rentalAgencyName == null || rentalAgencyName.isEmpty()) {
            Logger.e(tag, "could NOT track the event")
            return
        }

        val selected = if (isSelected) OMNITURE_SELECTED else OMNITURE_UNSELECTED

        val event: String
        // Case-sensitive exact match. For example, "all-agencies" gives "all-agencies-selected",
        // and "Budget" gives "budget-rental-agency-selected".
        if ("all-agencies" == rentalAgencyName) {
            event = rentalAgencyName.lowercase(Locale.getDefault()) + "-" + selected
        } else {
            event = rentalAgencyName.lowercase(Locale.getDefault()) + "-" + OMNITURE_AGENCY +
                    "-" + selected
        }

        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different payment type filters:
     * Pay at the pick up filter selection/unselection
     * Pay now and save filter selection/unselection
     */
    override fun trackPaymentFilterEvent(pageName: String?, searchType: String?, isSelected: Boolean, value: String,
                                         isUserInCitySearch: Boolean) {

        val eventPayment = getPaymentEventName(value)

        val event: String
        if (isSelected) {
            event = eventPayment + "-" + OMNITURE_SELECTED
        } else {
            event = eventPayment + "-" + OMNITURE_UNSELECTED
        }

        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different pick-up filters:
     * On-airport filter selection/unselection
     * Off-airport filter selection/unselection
     */
    override fun trackPickUpFilterEvent(pageName: String?, searchType: String?, isSelected: Boolean, value: String,
                                        isUserInCitySearch: Boolean) {

        val pickUpEvent = getAirportPickUpLocationEventName(value)

        val event: String
        if (isSelected) {
            event = pickUpEvent + "-" + OMNITURE_SELECTED
        } else {
            event = pickUpEvent + "-" + OMNITURE_UNSELECTED
        }

        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different filters:
     * filters applied on city/airport search page
     * checking for search type if null or empty, do not track
     * if city search type, build the omniture value for api using below sequentially
     * "sort-by", "car-type", "agency", "payment", "cards-accepted", "include-airport", "airports", "pickup-wait-time"
     * if airport search type using below sequentially
     * "sort-by", "car-type", "agency", "pickup-location", "payment", "cards-accepted", "pickup-wait-time"
     * See getCitySearchTemplate() and getAirportSearchTemplate() for the formatting
     */
    override fun trackFiltersApplied(pageName: String?, searchType: String?, filterModel: ICarFilterModel?,
                                     carSearchResultModel: CarSearchResultModel?,
                                     isUserInCitySearch: Boolean) {

        // Returns without logging, unlike the single-event paths. Nothing is sent unless both
        // models and a non-empty page name and search type are present.
        if (filterModel == null || carSearchResultModel == null || searchType.isNullOrEmpty() || pageName.isNullOrEmpty()) {
            return
        }

        val template: String
        // Only an exact match with the airport search type picks the airport template. Any other
        // non-empty type gets the city template.
        if (AllCarSearchTypes.AIRPORT.searchType == searchType) {
            template = getAirportSearchTemplate(pageName, filterModel, carSearchResultModel)
        } else {
            template = getCitySearchTemplate(pageName, filterModel, carSearchResultModel)
        }

        // The whole template is sent as one link-tracking value and does not go through
        // OmnitureUtils.formatEvent.
        mTrackingHelper.setData("linktracking", template)
        triggerEvent()
    }

    /**
     * Omniture tracking for different card filters:
     * Credit card filter selection/unselection
     * Debit card filter selection/unselection
     * Debit card with round trip filter selection/unselection
     */
    override fun trackCardsAcceptedFilterEvent(pageName: String?, searchType: String?, acceptedCardType: AcceptedCardType,
                                               isUserInCitySearch: Boolean) {

        val event = getAcceptedCardsEvent(acceptedCardType)
        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different wait-time filters:
     * no-wait-time button selection/unselection
     * short-wait-time button selection/unselection
     * all-wait-time button selection/unselection
     */
    override fun trackWaitTimeFilterEvent(pageName: String?, searchType: String?, isSelected: Boolean, value: String,
                                          isUserInCitySearch: Boolean) {

        val EventNoWaitTime = getWaitTimeEventName(value)

        val event: String
        if (isSelected) {
            event = EventNoWaitTime + "-" + OMNITURE_SELECTED
        } else {
            event = EventNoWaitTime + "-" + OMNITURE_UNSELECTED
        }

        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for different include-airport filters:
     * "include-airport-*-selected" filter applied selection/unselection
     * * = represent airport name
     */
    override fun trackIncludeAirportFilterEvent(pageName: String?, searchType: String, isSelected: Boolean,
                                                airportCode: String?, isUserInCitySearch: Boolean) {

        var airportValue = airportCode
        if (airportValue == null || airportValue.isEmpty()) {
            Logger.e(tag, "could NOT track the event")
            return
        } else if ("Non-Airport" == airportValue) {
            airportValue = airportValue.lowercase(Locale.getDefault())
        }

        val selectedText = if (isSelected) OMNITURE_SELECTED else OMNITURE_UNSELECTED

        val event: String
        event = OMNITURE_INCLUDE_AIRPORT + "-" + airportValue + "-" + selectedText

        // track event
        trackFilterEvent(pageName, searchType, event, isUserInCitySearch)
    }

    /**
     * Omniture tracking for save button on bottom navigation bar
     */
    override fun trackButtonNavSaveEvent(pageName: String?, isCarSearchFilterEnabled: Boolean) {
        // The page name is joined as is, so a null page name gives "null:bottomnav:save".
        mTrackingHelper.setEvar(null, 12, pageName + ":bottomnav:save")
        triggerEvent()
    }

    /**
     * Entry point for single filter events. Empty page name or search type is logged and dropped
     * before any string is built.
     */
    override fun trackFilterEvent(pageName: String?, searchType: String?, eventName: String, isUserInCitySearch: Boolean) {

        if (searchType.isNullOrEmpty() || pageName.isNullOrEmpty()) {
            Logger.e(tag, "could NOT track the event, null search type")
            return
        }

        // As in trackFiltersApplied, anything that is not exactly the airport search type is
        // reported as city-search.
        val searchEvent = if (AllCarSearchTypes.AIRPORT.searchType == searchType) OMNITURE_AIRPORT_SEARCH else OMNITURE_CITY_SEARCH
        trackFilterEvent(pageName, FILTER, searchEvent, eventName, isUserInCitySearch)
    }

    private fun trackFilterEvent(pageName: String?, eventCategory: String?, searchEvent: String?, eventName: String?, isUserInCitySearch: Boolean) {

        // The event is passed to formatEvent with category FILTER and the search event from the
        // public overload. A null or empty result is logged and nothing is sent.
        val formattedEventName = OmnitureUtils.formatEvent(pageName, eventCategory, searchEvent, eventName)

        val isFormattedEventEmpty = formattedEventName == null || formattedEventName.isEmpty()

        if (isFormattedEventEmpty) {
            Logger.e(tag, "could NOT track the event")
            return
        }

        mTrackingHelper.setData("linktracking", formattedEventName)
        triggerEvent()
    }

    private fun getAcceptedCardsEvent(acceptedCardType: AcceptedCardType): String {

        val eventOne: String
        // Every card type other than DEBIT_LOCAL and CREDIT_CARD maps to the round-trip event. The
        // name always ends in "selected-at-pick-up" because no selection state is passed in.
        when (acceptedCardType) {
            AcceptedCardType.DEBIT_LOCAL -> eventOne = EVENT_DEBIT_CARD_SELECTED
            AcceptedCardType.CREDIT_CARD -> eventOne = EVENT_CREDIT_CARD_SELECTED
            else -> eventOne = EVENT_DEBIT_CARD_ROUND_TRIP_SELECTED
        }
        return eventOne
    }

    /**
     * Builds the omniture value for the applied payment filters
     */
    private fun getAppliedPaymentEvent(paymentTypeFilterList: List<String>?): String {

        // One entry gives the bare event name, for example "payment-pay-now-and-save". Two or more
        // give a bracketed list, for example "[payment-pay-at-pickup, payment-pay-now-and-save]".
        // Duplicates are kept.
        if (paymentTypeFilterList.isNullOrEmpty()) {
            return ""
        } else if (paymentTypeFilterList.size == 1) {
            return getPaymentEventName(paymentTypeFilterList[0])
        }

        val eventPaymentTypes = ArrayList<String>()
        for (key in paymentTypeFilterList) {
            eventPaymentTypes.add(getPaymentEventName(key))
        }

        return if (eventPaymentTypes.isEmpty()) "" else eventPaymentTypes.toString()
    }

    private fun getPaymentEventName(presentPaymentValue: String): String {

        // Any value other than the pay-at-pick-up text, including an unknown one, is reported as
        // pay-now.
        return if (presentPaymentValue == CarPaymentTypeFilterText.PAY_AT_PICK_UP.paymentTypeText) {
            EVENT_PAY_AT_PICKUP
        } else {
            EVENT_PAY_NOW
        }
    }

    /**
     * Builds the omniture value for the applied pick-up location filters
     *
     * @param paypickupLocationFilterList
     * @return omniture event
     */
    private fun getAppliedPickUpLocationEvent(paypickupLocationFilterList: List<String>?): String {

        // Same shape as the payment value: one entry is bare and several are bracketed, for
        // example "[on-airport, in-terminal]".
        if (paypickupLocationFilterList.isNullOrEmpty()) {
            return ""
        } else if (paypickupLocationFilterList.size == 1) {
            return getAirportPickUpLocationEventName(paypickupLocationFilterList[0])
        }

        val eventPickupLocation = ArrayList<String>()
        var eventPickup: String
        for (pickupLocKey in paypickupLocationFilterList) {

            eventPickup = getAirportPickUpLocationEventName(pickupLocKey)
            eventPickupLocation.add(eventPickup)
        }
        return eventPickupLocation.toString()
    }

    private fun getAirportPickUpLocationEventName(presentPickupValue: String): String {
        // Any value other than the two shuttle descriptions, including an unknown one, is reported
        // as in-terminal.
        val eventAirport = when (presentPickupValue) {
            CarPickupDescForFilters.ON_AIRPORT_SHUTTLE.pickupDescFilterVal -> EVENT_ON_AIRPORT
            CarPickupDescForFilters.OFF_AIRPORT_SHUTTLE.pickupDescFilterVal -> EVENT_OFF_AIRPORT
            else -> EVENT_IN_TERMINAL
        }
        return eventAirport
    }

    /**
     * Builds the omniture value for the applied rental agency filters
     *
     * @param carSetRentalAgency
     * @param rentalAgenciesMap
     * @return omniture event
     */
    private fun getAppliedRentalAgencyEvent(carSetRentalAgency: Set<String>?,
                                            rentalAgenciesMap: Map<String, RentalAgencies>?): String {

        // An empty or null metadata map yields "" even when "hot-rate-cars" is selected, because
        // the loop that would add it never runs.
        if (carSetRentalAgency.isNullOrEmpty() || rentalAgenciesMap.isNullOrEmpty()) {
            return ""
        }

        val agencyList = ArrayList<String>()
        var match: RentalAgencies?
        for (key in carSetRentalAgency) {

            // Set iteration order decides the result. Once "all-agencies" is reached, anything
            // already gathered in agencyList is dropped and only "all-agencies" is reported.
            if ("all-agencies" == key) {
                //If this key exists return all agencies selection event
                return key

            } else if (OMNITURE_CAR_FILTER_CAR_TYPE_HOT_RATE == key) {
                agencyList.add(OMNITURE_CAR_FILTER_CAR_TYPE_HOT_RATE)
            } else {

                // Keys missing from the metadata map, or whose agency has a null name, are skipped
                // without a log. If none match, the block value becomes "".
                match = rentalAgenciesMap[key]
                if (match != null) {
                    match.name?.lowercase(Locale.getDefault())?.let { agencyList.add(it) }
                }
            }
        }

        return if (agencyList.isEmpty()) "" else agencyList.toString()
    }

    /**
     * Builds the omniture value for the applied pick-up wait-time filters
     */
    private fun getAppliedPickUpWaitTimeEvent(pickUpWaitTimeFilterList: List<String>?): String {
        // Same shape: one entry is bare and several are bracketed, for example "[no-wait-selected,
        // short-wait]".
        if (pickUpWaitTimeFilterList.isNullOrEmpty()) {
            return ""
        } else if (pickUpWaitTimeFilterList.size == 1) {
            return getWaitTimeEventName(pickUpWaitTimeFilterList[0])
        }

        val eventWaitTime = ArrayList<String>()
        for (key in pickUpWaitTimeFilterList) {
            eventWaitTime.add(getWaitTimeEventName(key))
        }

        return eventWaitTime.toString()
    }

    private fun getWaitTimeEventName(presentWaitTimeValue: String): String {
        // Any value other than no-wait or under-5-minutes is reported as all-wait-times.
        val EventNoWaitTime = when (presentWaitTimeValue) {
            CarPickupWaitTimeForFilters.NO_WAIT_TIME.waitTimeFilterVal -> EVENT_NO_WAIT_TIME
            CarPickupWaitTimeForFilters.UNDER_5MIN.waitTimeFilterVal -> EVENT_SHORT_WAIT_TIME
            else -> EVENT_ALL_WAIT_TIMES
        }
        return EventNoWaitTime
    }

    /**
     * Vars are cleared after each send so values set for this event are not carried into the next
     * one. Every call shown uses the default true.
     */
    private fun triggerEvent(clearVars: Boolean = true) {

        //trigger omniture event
        mTrackingHelper.track(null)
        if (clearVars) {
            mTrackingHelper.clearVars(null)
        }
    }


    /**
     * Formatting filter omniture for "car-type" filter
     * e.g standard-car-type-compact-compact_elite,
     * premium-car-type-mid_size-mid_size_elite
     *
     * @param items: map w/ key as car size and values as car-type e.g compact -> {compact, compactelite}
     * @return list of formatted omniture values, or null when items is empty
     *
     */
    protected fun formatCarType(items: Map<String, List<String>>): List<String>? {

        // A null return here is turned into "" by getAppliedCarTypesEvent.
        if (items.isEmpty())
            return null

        val carTypeOmnitureFormatList: MutableList<String> = ArrayList()
        var key: String
        var values: String
        var carTypeOmnitureFormat: StringBuilder
        // items comes from a HashMap in groupCarSizes, so the order of the size groups is not
        // fixed. Types within a group keep the order of the selected set.
        for (carGroup in items.entries) {
            key = carGroup.key
            // For example, ["compact", "compact_elite"] becomes "compact-compact_elite". With key
            // "standard" this gives "standard-car-type-compact-compact_elite".
            values = carGroup.value.joinToString("-") // from list to string

            carTypeOmnitureFormat = StringBuilder()
            // Groups with an empty size key are skipped. The result can therefore be an empty list
            // rather than null, and the caller treats both as "".
            if (!key.isEmpty()) {
                // standard-car-type-compact-compact_elite
                carTypeOmnitureFormat.append(key).append("-").append(OMNITURE_CAR_FILTER_CAR_TYPE).append("-")
                        .append(values)
                carTypeOmnitureFormatList.add(carTypeOmnitureFormat.toString())
            }
        }

        return carTypeOmnitureFormatList
    }

    /**
     * Group car types by car size
     *
     * @param selectedCarTypeNameList:  list of car-types e.g compact
     * @param carTypeNameToCarSizeIdMap: map w/ car type and car size e.g compact->standard
     *                                  e.g car size: compact: car-type:compact
     *                                  car size: midsize: car-type:(mid_size,chevy_impala, mid_size_elite)
     * @return map of car size to lower-cased car types, spaces replaced by underscores
     */
    protected fun groupCarSizes(selectedCarTypeNameList: Set<String>,
                                carTypeNameToCarSizeIdMap: Map<String, String>): Map<String, List<String>> {

        //key: car size, values:list of car types
        val sizesToTypeMap = HashMap<String, MutableList<String>>()

        var carTypeNameKey: String
        var carSizeIdVal: String?
        var carTypeNameVal: String
        var carTypeQualifier: String

        for (eachCarType in selectedCarTypeNameList) {

            carTypeNameKey = eachCarType
            carSizeIdVal = carTypeNameToCarSizeIdMap[carTypeNameKey]

            // Car types with no size id are dropped. If every type is dropped, formatCarType gets
            // an empty map, returns null, and the block value is "".
            if (carSizeIdVal == null) {
                continue
            }

            // Each size gets a list the first time it is seen. Later types of the same size are
            // appended to that list.
            if (!sizesToTypeMap.containsKey(carSizeIdVal)) {
                sizesToTypeMap[carSizeIdVal] = ArrayList()
            }

            // Lower-case first, then replace spaces: "Compact Elite" becomes "compact_elite".
            carTypeNameVal = carTypeNameKey.lowercase(Locale.getDefault())
            carTypeQualifier = carTypeNameVal.replace(" ", "_")
            sizesToTypeMap[carSizeIdVal]?.add(carTypeQualifier)
        }

        return sizesToTypeMap
    }

    /**
     * Building omniture value for "car-type" filter
     * A single selected car type is returned as is, several are grouped by car size
     *
     * @param selectedCarTypeNameList:  list of car-types e.g compact
     * @param carCarTypeToCarSizeIdMap: map w/ car type and car size e.g compact->standard
     * @return Omniture value for "car-type" filter
     */
    private fun getAppliedCarTypesEvent(selectedCarTypeNameList: Set<String>,
                                        carCarTypeToCarSizeIdMap: Map<String, String>): String {

        // An empty size map yields "" even when car types are selected, since no type could be
        // grouped.
        if (selectedCarTypeNameList.isEmpty() || carCarTypeToCarSizeIdMap.isEmpty())
            return ""

        if (selectedCarTypeNameList.size == 1)
            // A single selected type is returned exactly as stored: not grouped by size, not
            // lower-cased, and spaces are kept. Only two or more types go through groupCarSizes
            // and formatCarType.
            return selectedCarTypeNameList.elementAt(0)

        // group car-sizes w/ car types
        //key: car size, values:list of car types
        val sizesCarTypeMap = groupCarSizes(selectedCarTypeNameList, carCarTypeToCarSizeIdMap)

        val carTypeOmnitureForm = formatCarType(sizesCarTypeMap)

        // The value is the list's toString, so several groups arrive as
        // "[standard-car-type-compact-compact_elite, premium-car-type-mid_size]". The commas
        // inside the brackets belong to this value and are not block separators of the template.
        return if (carTypeOmnitureForm.isNullOrEmpty()) "" else "${carTypeOmnitureForm}"
    }

    private fun getAppliedCardsEvent(acceptedCardType: AcceptedCardType): String {
        return getAcceptedCardsEvent(acceptedCardType)
    }

    /**
     * Builds the omniture value for filters applied on city search
     * Blocks are "pageName:filter:value", separated by commas, in this order:
     * sort-by, car-type, agency, payment, cards-accepted, include-airport, airports, pickup-wait-time
     *
     * @param pageName:       search page name
     * @param model:          model to fetch current filter state values
     * @param carResultModel: search result model
     * @return Omniture value for filters applied on city search
     */
    protected fun getCitySearchTemplate(pageName: String, model: ICarFilterModel,
                                        carResultModel: CarSearchResultModel): String {

        // Blocks are joined with "," in the order sort-by, car-type, agency, payment,
        // cards-accepted, include-airport, airports, pickup-wait-time. Reordering them changes the
        // reported string.
        val cityOmnitureVal = StringBuilder()

        //  sort by - lowest price/ recommended
        val sortByBlock: String
        val sortBy = model.sortOption.omnitureValue
        sortByBlock = pageName + ":" + OMNITURE_CAR_FILTER_SORT_BY + ":" + sortBy
        cityOmnitureVal.append(sortByBlock)

        // car type filter  applied
        val carTypeBlock: String
        val carTypeList: Set<String> = model.selectedCarTypeNameList  // pulling selected filter car type list from model

        //key: car type name, val: car size id
        val carCarTypeToCarSizeIdMap: Map<String, String> = carResultModel.carTypeNameToCarSizeIdMap

        val appliedCarTypes = getAppliedCarTypesEvent(carTypeList, carCarTypeToCarSizeIdMap)
        // Each block is appended even when its value is "", for example "results:car-type:". The
        // city template therefore always has eight blocks and the airport template seven, in a
        // fixed order.
        carTypeBlock = pageName + ":" + OMNITURE_CAR_FILTER_CAR_TYPE + ":" + appliedCarTypes
        cityOmnitureVal.append("," + carTypeBlock)

        // rental agency
        val rentalAgencyFareBlock: String
        val agencyList: Set<String>? = model.rentalAgencyNameList // pulling selected filter agency list from model
        val mRentalAgenciesInfoMetadataMap: Map<String, RentalAgencies>? = carResultModel.rentalAgenciesInfoMetadataMap
        val appliedRentalAgencies = getAppliedRentalAgencyEvent(agencyList, mRentalAgenciesInfoMetadataMap)
        rentalAgencyFareBlock = pageName + ":" + OMNITURE_CAR_FILTER_AGENCY + ":" + appliedRentalAgencies
        cityOmnitureVal.append("," + rentalAgencyFareBlock)

        // payment type
        val paymentTypeBlock: String
        val paymentTypeFareFilterList: List<String> = model.paymentTypeFilterList // pulling selected filter payment types from model
        val appliedPaymentType = getAppliedPaymentEvent(paymentTypeFareFilterList)
        paymentTypeBlock = pageName + ":" + OMNITURE_PAYMENT + ":" + appliedPaymentType
        cityOmnitureVal.append("," + paymentTypeBlock)

        // cards accepted
        val cardsAcceptedBlock: String
        // getAcceptedCardsEvent always returns one of three constants, so the cards-accepted block
        // is never empty.
        val acceptCardsType: AcceptedCardType = model.acceptedCardType // pulling selected filter accepted cards from model
        val appliedCards = getAppliedCardsEvent(acceptCardsType)
        cardsAcceptedBlock = pageName + ":" + OMNITURE_CARDS_ACCEPTED + ":" + appliedCards
        cityOmnitureVal.append("," + cardsAcceptedBlock)

        // add-on filters - include airport
        val includeAirportBlock: String
        val includeAirportFilterList: List<String> = model.airportCodeList // pulling selected filter airport codes from model
        val appliedIncludeAirport = getAppliedIncludeAirportsEvent(includeAirportFilterList)
        includeAirportBlock = pageName + ":" + OMNITURE_INCLUDE_AIRPORT + ":" + appliedIncludeAirport
        cityOmnitureVal.append("," + includeAirportBlock)

        // add-on filters - airports included value
        val airportsIncludeBlock: String
        // Unlike the include-airport block above, this block reads airport codes from the search
        // results, not from the filter state.
        val airportsIncludeValues: List<String> = carResultModel.airportCodeList // pulling airport codes from search results
        val airportsIncluded = getAppliedIncludeAirportsEvent(airportsIncludeValues)
        airportsIncludeBlock = pageName + ":" + OMNITURE_CAR_FILTER_AIRPORT + ":" + airportsIncluded
        cityOmnitureVal.append("," + airportsIncludeBlock)

        //add-on filters - pick up wait-time
        val pickUpWaitTimeBlock: String
        val waitTimeFilterList: List<String> = model.pickUpWaitTimeFilterList // pulling selected filter wait times from model
        val appliedPickUpWaitTime = getAppliedPickUpWaitTimeEvent(waitTimeFilterList)
        pickUpWaitTimeBlock = pageName + ":" + OMNITURE_PICK_UP_WAIT_TIME + ":" + appliedPickUpWaitTime
        cityOmnitureVal.append("," + pickUpWaitTimeBlock)

        return cityOmnitureVal.toString()
    }

    /**
     * Builds the omniture value for filters applied on airport search
     * Blocks are "pageName:filter:value", separated by commas, in this order:
     * sort-by, car-type, agency, pickup-location, payment, cards-accepted, pickup-wait-time
     *
     * @param pageName       Airport/City search page(from where all the search results are launched)
     * @param model          Latest state of the filter
     * @param carResultModel search result model
     * @return completed omniture value for airport search result page
     */
    protected fun getAirportSearchTemplate(pageName: String, model: ICarFilterModel,
                                           carResultModel: CarSearchResultModel): String {
        val airportOmnitureVal: String
        // Blocks are joined with "," in the order sort-by, car-type, agency, pickup-location,
        // payment, cards-accepted, pickup-wait-time.
        val airportSearchOmnitureVal = StringBuilder()

        //  sort by - lowest price/ recommended
        val sortByBlock: String
        val sortBy = model.sortOption.omnitureValue
        sortByBlock = pageName + ":" + OMNITURE_CAR_FILTER_SORT_BY + ":" + sortBy
        airportSearchOmnitureVal.append(sortByBlock)

        //  car type values
        // 1. Hot car/car type filter applied/ not
        // 2. Car type filter applied/not from dropdown

        val carTypeBlock: String
        val carTypeValsOnly: Set<String> = model.selectedCarTypeNameList  // pulling selected filter car type list from model

        //key: car type name, val: car size id
        val carCarTypeToCarSizeIdMap: Map<String, String> = carResultModel.carTypeNameToCarSizeIdMap
        val carTypeValOmniture = getAppliedCarTypesEvent(carTypeValsOnly, carCarTypeToCarSizeIdMap)
        // car type
        carTypeBlock = pageName + ":" + OMNITURE_CAR_FILTER_CAR_TYPE + ":" + carTypeValOmniture
        airportSearchOmnitureVal.append("," + carTypeBlock)

        // rental agency
        val rentalAgencyFareBlock: String
        val agencyList: Set<String>? = model.rentalAgencyNameList // pulling selected filter agency list from model
        val mRentalAgenciesInfoMetadataMap: Map<String, RentalAgencies>? = carResultModel.rentalAgenciesInfoMetadataMap
        val carRentalOmnitureVal = getAppliedRentalAgencyEvent(agencyList, mRentalAgenciesInfoMetadataMap)
        rentalAgencyFareBlock = pageName + ":" + OMNITURE_CAR_FILTER_AGENCY + ":" + carRentalOmnitureVal
        airportSearchOmnitureVal.append("," + rentalAgencyFareBlock)

        // pickup location
        val pickupLocationBlock: String
        // Pickup location appears only in the airport template. The city template has
        // include-airport and airports blocks in its place.
        val pickupLocationList: List<String> = model.pickupLocationFilterList // pulling selected filter pickup locations from model
        val pickupLocationOmnitureVal = getAppliedPickUpLocationEvent(pickupLocationList)
        pickupLocationBlock = pageName + ":" + OMNITURE_PICKUP_LOCATION + ":" + pickupLocationOmnitureVal
        airportSearchOmnitureVal.append("," + pickupLocationBlock)

        // payment type
        val paymentTypeBlock: String
        val paymentTypeFareFilterList: List<String> = model.paymentTypeFilterList // pulling selected filter payment types from model
        val paymentTypeOmnitureVal = getAppliedPaymentEvent(paymentTypeFareFilterList)
        paymentTypeBlock = pageName + ":" + OMNITURE_PAYMENT + ":" + paymentTypeOmnitureVal
        airportSearchOmnitureVal.append("," + paymentTypeBlock)

        // cards accepted
        val cardsAcceptedBlock: String
        val acceptCardsType: AcceptedCardType = model.acceptedCardType // pulling selected filter accepted cards from model
        val cardsAcceptOmnitureVal = getAppliedCardsEvent(acceptCardsType)
        cardsAcceptedBlock = pageName + ":" + OMNITURE_CARDS_ACCEPTED + ":" + cardsAcceptOmnitureVal
        airportSearchOmnitureVal.append("," + cardsAcceptedBlock)

        // pickup wait time
        val pickUpWaitTimeBlock: String
        val waitTimeFilterList: List<String> = model.pickUpWaitTimeFilterList // pulling selected filter wait times from model
        val pickUpWaitTimeOmnitureVal = getAppliedPickUpWaitTimeEvent(waitTimeFilterList)
        pickUpWaitTimeBlock = pageName + ":" + OMNITURE_PICK_UP_WAIT_TIME + ":" + pickUpWaitTimeOmnitureVal
        airportSearchOmnitureVal.append("," + pickUpWaitTimeBlock)

        // return value
        airportOmnitureVal = airportSearchOmnitureVal.toString()
        return airportOmnitureVal

    }

    /**
     * Building omniture value for the "include-airport" and "airports" blocks
     * "Non-Airport" is lower-cased, other airport codes are kept as is
     *
     * @param currIncludeAirportFilterList: list of airport codes e.g [LGA, DEN]
     * @return Omniture value e.g LGA or [LGA, DEN]
     */
    private fun getAppliedIncludeAirportsEvent(currIncludeAirportFilterList: List<String>): String {
        // One code is returned bare, for example "LGA", and several are bracketed, for example
        // "[LGA, DEN]". Only the exact string "Non-Airport" is lower-cased; every other code keeps
        // its case.
        if (currIncludeAirportFilterList.isEmpty())
            return ""

        if (currIncludeAirportFilterList.size == 1) {
            val airportCode: String
            if ("Non-Airport" == currIncludeAirportFilterList[0]) {
                airportCode = currIncludeAirportFilterList[0].lowercase(Locale.getDefault())
            } else {
                airportCode = currIncludeAirportFilterList[0]
            }

            // airport code e.g LGA
            return airportCode
        }

        val includeAirportOmnitureList = ArrayList<String>()
        for (eachAirport in currIncludeAirportFilterList) {
            val airportCode: String
            if ("Non-Airport" == eachAirport) {
                airportCode = eachAirport.lowercase(Locale.getDefault())
            } else {
                airportCode = eachAirport
            }

            includeAirportOmnitureList.add(airportCode)
        }

        return includeAirportOmnitureList.toString()
    }

    /**
     * These values are the literal text of reported events and block names. Changing one changes
     * the data that is sent.
     */
    object RefineFilterConstants {
        const val EVENT_ALL_WAIT_TIMES = "all-wait-times"
        const val EVENT_CREDIT_CARD_SELECTED = "credit-card-selected-at-pick-up"
        const val EVENT_DEBIT_CARD_ROUND_TRIP_SELECTED = "debit-card-with-round-trip-selected-at-pick-up"
        const val EVENT_DEBIT_CARD_SELECTED = "debit-card-selected-at-pick-up"
        const val EVENT_IN_TERMINAL = "in-terminal"
        const val EVENT_NEAREST = "sort-by-nearest"
        const val EVENT_NO_WAIT_TIME = "no-wait-selected"
        const val EVENT_OFF_AIRPORT = "off-airport"
        const val EVENT_ON_AIRPORT = "on-airport"
        const val EVENT_PAY_AT_PICKUP = "payment-pay-at-pickup"
        const val EVENT_PAY_NOW = "payment-pay-now-and-save"
        const val EVENT_RESET_FILTER = "reset-filters"
        const val EVENT_SHORT_WAIT_TIME = "short-wait"
        const val EVENT_SORT_BY_LOW_TO_HIGH = "sort-by-price-low-to-high"
        const val EVENT_SORT_BY_RECOMMENDED = "sort-by-recommended"
        const val FILTER = "filter"
        const val OMNITURE_AGENCY = "rental-agency"
        const val OMNITURE_AIRPORT_SEARCH = "airport-search"
        const val OMNITURE_CARDS_ACCEPTED = "cards-accepted"
        const val OMNITURE_CAR_FILTER_AGENCY = "agency"
        const val OMNITURE_CAR_FILTER_AIRPORT = "airports"
        const val OMNITURE_CAR_FILTER_CAR_TYPE = "car-type"
        const val OMNITURE_CAR_FILTER_CAR_TYPE_HOT_RATE = "hot-rate-cars"
        const val OMNITURE_CAR_FILTER_SORT_BY = "sort-by"
        const val OMNITURE_CITY_SEARCH = "city-search"
        const val OMNITURE_INCLUDE_AIRPORT = "include-airport"
        const val OMNITURE_PAYMENT = "payment"
        const val OMNITURE_PICKUP_LOCATION = "pickup-location"
        const val OMNITURE_PICK_UP_WAIT_TIME = "pickup-wait-time"
        const val OMNITURE_SELECTED = "selected"
        const val OMNITURE_UNSELECTED = "unselected"
    }

}
