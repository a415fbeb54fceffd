/*
 * Builds the preset hotel badges. Each function hands badge(rootView) a configuration block that
 * fixes a BadgeType and, where needed, the colour, text sizes, icon, text and typeface. Callers
 * can change only the text, the rounding, the icon variant and the margins. Every function
 * defaults the margins to four zeros.
 */
package com.fenlario.hotels.common.badges

import android.view.View
import com.fenlario.common.ui.R

@JvmOverloads
fun cornerRightBadge(rootView: View, displayText: String, isRounded : Boolean = true, marginsPx: IntArray = intArrayOf(0, 0, 0, 0)) = badge(rootView) {
    badgeType(if (isRounded) BadgeType.CORNER_RIGHT_ROUND else BadgeType.CORNER_RIGHT)
    textColorRes(R.color.color__neutral__white)
    textSizeFlt(16f)
    textSizeSecondaryFlt(13f)
    textStr(displayText)
    typefaceStr("lato_bold")
    marginsPx(marginsPx)
}

fun cornerRightGradientBadge(rootView: View, displayText: String, marginsPx: IntArray = intArrayOf(0, 0, 0, 0), isRounded : Boolean = false) = badge(rootView) {
    badgeType(if (isRounded) BadgeType.CORNER_RIGHT_ROUND_GRADIENT else BadgeType.CORNER_RIGHT_GRADIENT)
    textColorRes(R.color.color__neutral__white)
    textSizeFlt(16f)
    textSizeSecondaryFlt(13f)
    textStr(displayText)
    typefaceStr("lato_bold")
    marginsPx(marginsPx)
}

@JvmOverloads
fun hotRateBadge(rootView: View, marginsPx: IntArray = intArrayOf(0, 0, 0, 0)) = badge(rootView)  {
    badgeType(BadgeType.HOT_RATE)
    marginsPx(marginsPx)
}

fun hotRateWrappedBadge(rootView: View, isHotel: Boolean = true, marginsPx: IntArray = intArrayOf(0, 0, 0, 0)) = badge(rootView)  {
    badgeType(BadgeType.HOT_RATE_WRAPPED)
    // The flag only picks between the hotel and car drawables. The badge type and margins are the
    // same either way.
    if (isHotel) {
        iconRes(R.drawable.vd_hot_rate_flame_and_text_white)
    } else {
        iconRes(R.drawable.vd_hot_rate_flame_and_text_white_car)
    }
    marginsPx(marginsPx)
}

@JvmOverloads
fun pillBorderedBedChoice(rootView: View, marginsPx: IntArray = intArrayOf(0, 0, 0, 0)) = badge(rootView)  {
    badgeType(BadgeType.PILL_BORDER)
    iconRes(R.drawable.vd_bed_choice)
    textRes(R.string.bed_choice_available_text)
    textColorRes(R.color.badge_davy_grey_text_color)
    textSizeFlt(12f)
    typefaceStr("lato_bold")
    marginsPx(marginsPx)
}

fun pillWhiteTopHotel(rootView: View, marginsPx: IntArray = intArrayOf(0, 0, 0, 0)) = badge(rootView)  {
    badgeType(BadgeType.PILL_WHITE)
    iconRes(R.drawable.vd_top_hotel_ribbon)
    textRes(R.string.top_hotel_text)
    textSizeFlt(12f)
    textColorRes(R.color.badge_davy_grey_text_color)
    typefaceStr("lato_bold")
    marginsPx(marginsPx)
}
