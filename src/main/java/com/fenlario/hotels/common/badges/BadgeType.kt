/*
 * Pairs each badge style with a drawable resource id from the shared UI module, so a badge
 * background can be chosen from its type.
 */
package com.fenlario.hotels.common.badges

import com.fenlario.common.ui.R

enum class BadgeType(val backgroundRes: Int) {
    HOT_RATE(R.drawable.vd_hot_rate_flame_and_text_red),
    HOT_RATE_WRAPPED(R.drawable.hot_rate_flame_and_text_wrap_banner),
    PARALLELOGRAM(R.drawable.parallelogram_background),
    PILL_WHITE(R.drawable.pill_white_background_with_shadow),
    PILL_BLUE(R.drawable.pill_blue_background),
    PILL_BORDER(R.drawable.vd_pill_background_bordered),
    /**
     * The four corner entries point to the same drawables that updateCornerBadgeText picks
     * directly.
     */
    CORNER_RIGHT_ROUND(R.drawable.vd_top_right_corner_round),
    CORNER_RIGHT_ROUND_GRADIENT(R.drawable.vd_right_corner_round_gradient),
    CORNER_RIGHT_GRADIENT(R.drawable.vd_right_corner_gradient),
    CORNER_RIGHT(R.drawable.vd_top_right_corner)
}
