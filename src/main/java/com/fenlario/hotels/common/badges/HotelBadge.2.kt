package com.fenlario.hotels.common.badges

import android.view.View

/**
 * Runs the block on a new Builder bound to rootView, then returns the built view.
 */
inline fun badge(rootView: View, buildBadge: HotelBadge.Builder.() -> Unit): View {
    val builder = HotelBadge.Builder(rootView)
    buildBadge(builder)
    return builder.build()
}
