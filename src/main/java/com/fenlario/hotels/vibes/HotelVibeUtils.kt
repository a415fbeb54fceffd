/*
 * Maps each vibe badge type to its label and summary string resources, and builds a sentence-cased
 * label from the resolved string; any type without its own branch falls back to the basic label or
 * summary.
 */
package com.fenlario.hotels.vibes

import android.content.Context
import androidx.annotation.StringRes
import com.fenlario.common.ui.R
import java.util.Locale

/**
 * Text size for the primary vibe badge label, passed to the builder through textSizeFlt.
 */
const val VIBE_BADGE_PRIMARY_TEXT_SIZE = 12f

@StringRes
fun getVibeText(vibeType: BadgeVibeTypes): Int {
    return when (vibeType) {
        BadgeVibeTypes.CLASSIC -> R.string.vibe_classic
        BadgeVibeTypes.UNIQUE -> R.string.vibe_unique
        BadgeVibeTypes.TRENDY -> R.string.vibe_trendy
        BadgeVibeTypes.LUXURIOUS -> R.string.vibe_luxurious
        BadgeVibeTypes.FAMILY_FRIENDLY -> R.string.vibe_family_friendly
        BadgeVibeTypes.ROMANTIC -> R.string.vibe_romantic
        else -> R.string.vibe_basic
    }
}

fun getVibeTextCapitalize(vibeType: BadgeVibeTypes, context: Context): String {
    // The whole label is lowercased and then only its first character is title-cased, so a
    // resource of "FAMILY FRIENDLY" becomes "Family friendly"; an empty resource string is
    // returned unchanged.
    val firstLetter = (context.getString(getVibeText(vibeType))).lowercase(Locale.getDefault())
    if (firstLetter.isNotEmpty()) {
        return firstLetter[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } +
                firstLetter.substring(1)
    }
    return firstLetter
}

@StringRes
fun getVibeTextSummary(vibeType: BadgeVibeTypes): Int {
    return when (vibeType) {
        BadgeVibeTypes.CLASSIC -> R.string.vibe_classic_summary
        BadgeVibeTypes.UNIQUE -> R.string.vibe_unique_summary
        BadgeVibeTypes.TRENDY -> R.string.vibe_trendy_summary
        BadgeVibeTypes.LUXURIOUS -> R.string.vibe_luxurious_summary
        BadgeVibeTypes.FAMILY_FRIENDLY -> R.string.vibe_family_friendly_summary
        BadgeVibeTypes.ROMANTIC -> R.string.vibe_romantic_summary
        else -> R.string.vibe_basic_summary
    }
}
