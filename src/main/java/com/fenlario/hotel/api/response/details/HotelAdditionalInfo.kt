/*
 * Holds the extra hotel texts and legal links read from JSON by Jackson; ignoreUnknown lets
 * responses carry keys not listed here. Every property is nullable, defaults to null and has a
 * no-argument constructor, which the Parcelable wrapper needs before it sets fields by name.
 */
package com.fenlario.hotel.api.response.details

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.common.api.response.details.LegalLink

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelAdditionalInfo {

    @JsonProperty("resortFeeNote")
    var resortFeeNote: String? = null

    @JsonProperty("resortFee")
    var resortFee: String? = null

    @JsonProperty("bookingTerms")
    var bookingTerms: String? = null

    @JsonProperty("accessibility")
    var accessibility: String? = null

    @JsonProperty("knowBeforeYouGoGuest")
    var knowBeforeYouGoGuest: String? = null

    @JsonProperty("knowBeforeYouGo")
    var knowBeforeYouGo: String? = null

    @JsonProperty("knowBeforeYouGoPayment")
    var knowBeforeYouGoPayment: String? = null

    @JsonProperty("cancellationPolicy")
    var cancellationPolicy: String? = null

    @JsonProperty("legalLinks")
    var legalLinks: List<LegalLink>? = null
}
