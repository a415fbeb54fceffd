/*
 * Three-way tag selection state: all, some or none selected.
 */
package com.fenlario.hotels.results.api

enum class PoiTagSelectedState {
    ALL, SOME, NONE
}
