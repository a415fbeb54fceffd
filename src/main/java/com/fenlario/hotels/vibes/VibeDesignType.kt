/*
 * Lists the badge design variants, each tied to the background drawable it draws, with or without
 * a shadow.
 */
package com.fenlario.hotels.vibes

import androidx.annotation.DrawableRes
import com.fenlario.common.ui.R

enum class VibeDesignType(@DrawableRes val backgroundRes: Int) {
    VIBE_PILL_WHITE_STROKE(R.drawable.vibe_pill_white_stroke),
    VIBE_PILL_WHITE_STROKE_SHADOW(R.drawable.vibe_pill_white_stroke_with_shadow)
}
