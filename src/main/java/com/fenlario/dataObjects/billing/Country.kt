/*
 * Immutable record of a country's name, alpha2 and alpha3 strings, compared by value.
 */
package com.fenlario.dataObjects.billing

data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String
)
