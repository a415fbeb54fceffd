/*
 * Maps the "id" and "tags" fields from JSON and ignores the rest; getId returns a fixed 0 rather
 * than the parsed id string.
 */
package com.fenlario.common.api.response.uhs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.api.response.IResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class AddToFavoritesRS : IResponse {
    @JsonProperty("id")
    var mFavoriteId: String? = null

    @JsonProperty("tags")
    var mTags: List<String>? = null

    override fun getId(): Long {
        return 0
    }
}
