/*
 * Holds an immutable car type filter entry with an optional lowest price and enabled and checked
 * flags.
 */
package com.fenlario.cars.model

data class CarTypeFilter(
        val CarTypeCode: String,
        val carTypeName: String,
        val lowestPrice: String?,
        val isEnabled: Boolean,
        val isChecked: Boolean)
