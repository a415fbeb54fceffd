/*
 * Holds a car size id with its type names; isSelected sits outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package com.fenlario.cars.model

data class CarSizeFilterItemModel(
    var carSizeId: String,
    var carTypeNameList: Set<String>
){
    var isSelected = false
}
