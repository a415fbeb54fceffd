/*
 * Builds white-pill vibe badges on a root view: both public overloads delegate to one private
 * setup that applies the design type, the type's label, fixed text styling and margins before
 * building.
 */
package com.fenlario.hotels.vibes

import android.view.View
import androidx.annotation.IdRes
import com.fenlario.common.ui.R

/**
 * this method provides `HotelVibeBadge` view with specified `HotelVibeBadge.Builder` properties & default builder settings
 */
fun hotelVibeBadge(rootView: View,
                   @IdRes id: Int?,
                   vibeType: BadgeVibeTypes,
                   badgeUI: VibeDesignType): View  {
    // This overload applies zero margins on all four sides.
    return initHotelVibeBadgeWhitePill(rootView,id,intArrayOf(0,0,0,0),vibeType,badgeUI)
}

private fun initHotelVibeBadgeWhitePill(
    rootView: View,
    @IdRes id: Int?,
    marginsPx: IntArray = intArrayOf(0, 0, 0, 0),
    vibeType: BadgeVibeTypes,
    badgeUI: VibeDesignType
): View {
    val builder = HotelVibeBadge.Builder(rootView)
    builder.badgeId(id)
    builder.badgeType(badgeUI)
    // The label comes from getVibeText, so unmapped types show the basic vibe text.
    builder.textRes(getVibeText(vibeType))
    builder.textSizeFlt(VIBE_BADGE_PRIMARY_TEXT_SIZE)
    builder.textColorRes(R.color.color__neutral__800)
    builder.typefaceStr("lato_bold")
    builder.marginsPx(marginsPx)
    return builder.build()
}


fun hotelVibeBadge(rootView: View,
                   @IdRes id: Int?,
                   marginsPx: IntArray,
                   vibeType: BadgeVibeTypes,
                   badgeUI: VibeDesignType): View  {
    // Same styling as the other overload; only the margins differ.
    return initHotelVibeBadgeWhitePill(rootView,id,marginsPx,vibeType,badgeUI)
}
