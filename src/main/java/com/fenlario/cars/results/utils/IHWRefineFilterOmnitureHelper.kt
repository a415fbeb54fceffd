/*
 * Declares the tracking calls made when refine filters, sorting and saving are used on a results
 * page. Each call takes the page name, usually a field name, and the chosen value or state.
 */
package com.fenlario.cars.results.utils

import com.fenlario.car.api.response.details.CarSolution
import com.fenlario.cars.comparator.CarSolutionComparator
import com.fenlario.cars.dataobjects.CarSearchResultModel
import com.fenlario.cars.dataobjects.ICarFilterModel

/**
 * Every trailing boolean defaults to true. Kotlin implementations inherit these defaults and
 * cannot redeclare them, so a caller that leaves the flag out always passes true.
 */
interface IHWRefineFilterOmnitureHelper {

    fun trackFilterEvent(pageName: String?, fieldName: String?, fieldValue: String, isFilterSelected: Boolean = true)

    fun trackWaitTimeFilterEvent(pageName: String?, fieldName: String?, isWaitTimeFilterApplied: Boolean, fieldValue: String, isFilterEnabled: Boolean = true)

    fun trackIncludeAirportFilterEvent(pageName: String?, fieldName: String, isAirportsIncluded: Boolean, duration: String?, isFilterEnabled: Boolean = true)

    fun trackRentalAgencyFilterEvent(pageName: String?, fieldName: String, isAgencyNamesUserSelected: Boolean, agency: String?, isFilterEnabled: Boolean = true)

    fun trackCarTypeFilterEvent(pageName: String?, fieldName: String?, isCarTypeSelected: Boolean, cartype: String?, isModelCountApplied: Boolean, noOfModels: String?, isFilterEnabled: Boolean = true)

    fun trackPaymentFilterEvent(pageName: String?, fieldName: String?, isPayOptionSelected: Boolean, payOption: String, isFilterEnabled: Boolean = true)

    fun trackPickUpFilterEvent(pageName: String?, fieldName: String?, isPickLocSelected: Boolean, pickupLocation: String, isFilterEnabled: Boolean = true)

    /**
     * Sort and card events take typed enum values, where the other events take strings.
     */
    fun trackSortByFilterEvent(pageName: String?, filed: String?, sortOption: CarSolutionComparator.CarViewSortOptions, isSortByApplied: Boolean = true)

    fun trackCardsAcceptedFilterEvent(pageName: String?, filed: String?, cardType: CarSolution.AcceptedCardType, isCardTypeSelected: Boolean = true)

    fun trackButtonNavSaveEvent(pageName: String?, isFilterEnabled: Boolean = true)

    /**
     * Takes the whole filter and result models rather than a single value, and either may be null.
     */
    fun trackFiltersApplied(pageName: String?, fieldName: String?, filterModel: ICarFilterModel?, searchResultModel: CarSearchResultModel?, isFilterApplied: Boolean = true)
}
