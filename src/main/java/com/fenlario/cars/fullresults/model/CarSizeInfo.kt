/*
 * Gson maps the JSON "carSizes" array onto a nullable list of CarSize.
 */
package com.fenlario.cars.fullresults.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarSizeInfo {
    @SerializedName("carSizes")
    @Expose
    var carSizes: List<CarSize>? = null
}
