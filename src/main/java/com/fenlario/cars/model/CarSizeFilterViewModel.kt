/*
 * Holds the name, subtitle, checked state and tag of one car size filter row.
 */
package com.fenlario.cars.model

import com.fenlario.cars.dataobjects.CarFilterModel

data class CarSizeFilterViewModel(var filterItemName: String, var filterItemSubtitle: String,
                                  var carSizeItemCheckedState: CarFilterModel.CarSizeItemCheckedState,
                                  var filterItemTag: String)  {
    /**
     * Set after construction; since these are body properties, equals, hashCode and copy ignore
     * them.
     */
    var carTypeNameList: List<CarTypeFilter>? = null
    var lowestPrice: String? = null
}
