/*
 * Holds review sentiment read from JSON by Jackson: tags, positive and negative snippets, and vibe
 * strings, each list possibly null, with unknown JSON keys ignored.
 */
package com.fenlario.hotel.api.response.contentHotel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewSentimentData(
        @JsonProperty("tags") val tagsList : List<ReviewTag>?,
        @JsonProperty("positiveSnippets") val positiveSnippetsList : List<ReviewSnippet>?,
        @JsonProperty("vibes") val reviewVibesList : List<String>?,
        @JsonProperty("negativeSnippets") val negativeSnippetsList : List<ReviewSnippet>?) {

    /**
     * All-null constructor that the parcel reader uses before filling the lists by reflection.
     */
    constructor() : this(null, null, null,null)

    /**
     * Returns the same list as positiveSnippetsList, including null.
     */
    fun getPositiveSnippet(): List<ReviewSnippet>? {
        return positiveSnippetsList
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ReviewTag(
        @JsonProperty("tag") val tag:String?,
        @JsonProperty("score") val score: Float?
    ) {
        /**
         * The -1.0f score is only this constructor's default; the parcel reader overwrites both
         * fields.
         */
        constructor() : this("",-1.0f)
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ReviewSnippet(
        @JsonProperty("snippet") val snippet:String?, @JsonProperty("score") val score: Float?
    ) {
        constructor() : this("",-1.0f)
    }

}
