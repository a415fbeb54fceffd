/*
 * Builds the deal-search filter that Apollo sends as a GraphQL input object, and turns it into
 * request fields. Each filter is an optional Input wrapper that defaults to absent. The marshaller
 * walks the filters in declaration order and writes only the ones that are defined. Nested inputs
 * hand off to their own marshallers, and enums are sent as raw strings.
 */
package com.fenlario.common.graphql.apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every parameter defaults to Input.absent(), so callers name only the filters they want.
 * Data-class equality and copy work on the Input wrappers, not on the bare values.
 */
data class PropertyDealsFilterInput(
    val searchLocation: Input<LocationInput?> = Input.absent(),
    val minStarRating: Input<Double?> = Input.absent(),
    val minAveragePricePerNight: Input<Double?> = Input.absent(),
    val minGuestRating: Input<Double?> = Input.absent(),
    val minDiscountPercentage: Input<Double?> = Input.absent(),
    val minDistanceToPoi: Input<Double?> = Input.absent(),
    val maxStarRating: Input<Double?> = Input.absent(),
    val maxAveragePricePerNight: Input<Double?> = Input.absent(),
    val maxGuestRating: Input<Double?> = Input.absent(),
    val maxDiscountPercentage: Input<Double?> = Input.absent(),
    val maxDistanceToPoi: Input<Double?> = Input.absent(),
    val dealType: Input<Opacity?> = Input.absent(),
    val dealFreshnessDuration: Input<Int?> = Input.absent(),
    val searchType: Input<PropertyDealsSearchType?> = Input.absent(),
    val startAndEndDate: Input<DatesInput?> = Input.absent(),
    val lengthOfStay: Input<Int?> = Input.absent(),
    val cityImageSize: Input<String?> = Input.absent(),
    val sort: Input<SortFields?> = Input.absent(),
    val sortOrder: Input<SortOrder?> = Input.absent()
) : InputType {
    /**
     * Builds a new anonymous marshaller on each call. It reads this instance's fields when marshal
     * runs and keeps no state of its own.
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The defined flag separates an omitted filter from an explicit null. An absent
                // filter writes no key at all. Input.fromNullable(null) is defined with a null
                // value, so the key is written with null. For example, passing only minStarRating
                // = Input.fromNullable(4.0) writes just "minStarRating": 4.0.
                if (searchLocation.defined) {
                    // The nested location object is written by its own marshaller. A defined but
                    // null value passes a null marshaller, which writes the field as null.
                    writer.writeObject("searchLocation", searchLocation.value?.marshaller())
                }
                if (minStarRating.defined) {
                    writer.writeDouble("minStarRating", minStarRating.value)
                }
                if (minAveragePricePerNight.defined) {
                    writer.writeDouble("minAveragePricePerNight", minAveragePricePerNight.value)
                }
                if (minGuestRating.defined) {
                    writer.writeDouble("minGuestRating", minGuestRating.value)
                }
                if (minDiscountPercentage.defined) {
                    writer.writeDouble("minDiscountPercentage", minDiscountPercentage.value)
                }
                if (minDistanceToPoi.defined) {
                    writer.writeDouble("minDistanceToPoi", minDistanceToPoi.value)
                }
                if (maxStarRating.defined) {
                    writer.writeDouble("maxStarRating", maxStarRating.value)
                }
                if (maxAveragePricePerNight.defined) {
                    writer.writeDouble("maxAveragePricePerNight", maxAveragePricePerNight.value)
                }
                if (maxGuestRating.defined) {
                    writer.writeDouble("maxGuestRating", maxGuestRating.value)
                }
                if (maxDiscountPercentage.defined) {
                    writer.writeDouble("maxDiscountPercentage", maxDiscountPercentage.value)
                }
                if (maxDistanceToPoi.defined) {
                    writer.writeDouble("maxDistanceToPoi", maxDistanceToPoi.value)
                }
                if (dealType.defined) {
                    // Enum filters are sent as their rawValue, the GraphQL enum name, rather than
                    // the Kotlin constant; a null enum writes null.
                    writer.writeString("dealType", dealType.value?.rawValue)
                }
                if (dealFreshnessDuration.defined) {
                    writer.writeInt("dealFreshnessDuration", dealFreshnessDuration.value)
                }
                if (searchType.defined) {
                    writer.writeString("searchType", searchType.value?.rawValue)
                }
                if (startAndEndDate.defined) {
                    // The date range follows the same nested-marshaller pattern as searchLocation.
                    writer.writeObject("startAndEndDate", startAndEndDate.value?.marshaller())
                }
                if (lengthOfStay.defined) {
                    writer.writeInt("lengthOfStay", lengthOfStay.value)
                }
                if (cityImageSize.defined) {
                    writer.writeString("cityImageSize", cityImageSize.value)
                }
                if (sort.defined) {
                    writer.writeString("sort", sort.value?.rawValue)
                }
                if (sortOrder.defined) {
                    // A new filter needs both a constructor parameter and a matching block here;
                    // otherwise it is stored but never written.
                    writer.writeString("sortOrder", sortOrder.value?.rawValue)
                }
            }
        }
    }
}
