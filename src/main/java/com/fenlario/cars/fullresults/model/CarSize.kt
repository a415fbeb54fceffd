package com.fenlario.cars.fullresults.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One car size group of assets/car_size_grouping.json: its id, display name and the car type
 * codes it covers.
 */
class CarSize {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("carTypeCodes")
    @Expose
    var carTypeCodes: List<String> = emptyList()
}
