/*
 * Badge vibe categories, each with the label getBadgeVibeType matches; LUXURIOUS, for example,
 * matches "Luxury".
 */
package com.fenlario.hotels.vibes

enum class BadgeVibeTypes(val vibe: String) {
    BASIC("Basic"),
    CLASSIC("Classic"),
    UNIQUE("Unique"),
    LUXURIOUS("Luxury"),
    TRENDY("Trendy"),
    FAMILY_FRIENDLY("Family"),
    ROMANTIC("Romantic")
}
