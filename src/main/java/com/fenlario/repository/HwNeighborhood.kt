/*
 * Read-only neighborhood record; callers must pass id, regionId and cityId, which may be null,
 * while city, text, centroid and shape fields default to null.
 */
package com.fenlario.repository

import com.fenlario.common.api.LatLong

data class HwNeighborhood(
        val id: String?,
        val regionId: String?,
        val cityId: String?,
        val city: String? = null,
        val state: String? = null,
        val country: String? = null,
        val name: String? = null,
        val description: String? = null,
        val centroid: LatLong? = null,
        val shape: List<LatLong>? = null
) {
}
