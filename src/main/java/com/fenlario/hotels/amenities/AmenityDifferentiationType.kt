/*
 * Maps two-letter amenity codes to enum entries carrying a display order, using exact,
 * case-sensitive code matches.
 */
package com.fenlario.hotels.amenities

enum class AmenityDifferentiationType(val order: Int, val code: String) {
    PARKING(0, "FP"),
    BREAKFAST(1, "CB"),
    INTERNET(2, "CI"),
    POOL(3, "PO"),
    FITNESS_CENTER(4, "FC"),
    PET_FRIENDLY(5, "PE"),
    BED_CHOICE(6, "BE");
}

/**
 * Returns null when no entry has this code.
 */
fun getAmenityByCode(code: String): AmenityDifferentiationType? {
    return AmenityDifferentiationType.values().find { code == it.code }
}

fun isAmenityInDifferentiationType(code: String): Boolean {
    return AmenityDifferentiationType.values().any { code == it.code }
}
