/*
 * Bundles a car search model with its search type and favorite or recent keys.
 */
package com.fenlario.home.viewmodels

import com.fenlario.cars.model.search.CarSearchModel

data class CarSearchData @JvmOverloads constructor(
    val carSearchModel: CarSearchModel? = null,
    val searchType: String? = null,
    val favoriteId: String? = null,
    val recentKey: String? = null
)
