/*
 * Maps a vibe label to its BadgeVibeTypes constant by exact, case-sensitive comparison with each
 * constant's vibe string; any other label falls back to BASIC.
 */
package com.fenlario.hotels.vibes

fun getBadgeVibeType(vibe: String): BadgeVibeTypes{
    return when(vibe){
        BadgeVibeTypes.CLASSIC.vibe -> BadgeVibeTypes.CLASSIC
        BadgeVibeTypes.UNIQUE.vibe -> BadgeVibeTypes.UNIQUE
        BadgeVibeTypes.LUXURIOUS.vibe -> BadgeVibeTypes.LUXURIOUS
        BadgeVibeTypes.TRENDY.vibe -> BadgeVibeTypes.TRENDY
        BadgeVibeTypes.FAMILY_FRIENDLY.vibe -> BadgeVibeTypes.FAMILY_FRIENDLY
        BadgeVibeTypes.ROMANTIC.vibe -> BadgeVibeTypes.ROMANTIC
        else -> BadgeVibeTypes.BASIC
    }
}
