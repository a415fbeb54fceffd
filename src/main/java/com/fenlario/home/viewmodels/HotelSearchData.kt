/*
 * Bundles a hotel search model with a changeable location, search type and favorite or recent
 * keys, all defaulting to null.
 */
package com.fenlario.home.viewmodels

import com.fenlario.hotels.model.search.HotelSearchModelDataObject

data class HotelSearchData @JvmOverloads constructor(
    val hotelSearchModel: HotelSearchModelDataObject? = null,
    var hotelSearchLocation: SearchLocation? = null,
    var searchType: String? = null,
    var favoriteId: String? = null,
    var recentKey: String? = null
)
