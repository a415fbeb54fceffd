package com.fenlario.hotels.vibes

import android.view.View
import androidx.annotation.IdRes

/**
 * helper method that allows the creation of a [HotelVibeBadge] view attached to `rootView`.
 * For example, the `rootView` can be the layout of a Hotel Card.
 * typical usage: `vibeBadge(rootView, R.id.vibe_badge) { textRes(...) }`
 */
inline fun vibeBadge(rootView: View, @IdRes id: Int? = null, buildVibeBadge: HotelVibeBadge.Builder.() -> Unit): View {
    val builder = HotelVibeBadge.Builder(rootView)
    // The id is set before the caller's block runs, so a badgeId call inside the block is applied
    // after it.
    builder.badgeId(id)
    builder.buildVibeBadge()
    return builder.build()
}
