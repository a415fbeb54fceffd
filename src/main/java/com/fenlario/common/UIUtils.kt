package com.fenlario.common

import android.content.Context
import androidx.annotation.DimenRes

/**
 * Returns -1 when there is no context.
 */
fun getScreenWidthInPx(context: Context?): Int {
    return context?.resources?.displayMetrics?.widthPixels ?: -1
}

/**
 * Get the max tile/view with regards the screen width.
 *
 * @param context The Android context.
 * @param margin This is the id of a side margin e.g. R.dimen.txt_page_side_padding
 * Error code -1 is returned
 */
fun getViewWidthWithRegardsScreenInPx(context: Context?, @DimenRes margin: Int): Int {
    // Subtracts one margin only: a 1080 px screen with a 40.5 px margin gives 1039, as the
    // fraction is cut off.
    return context?.let {
        val sideMarginSize = getDimensionInPx(it, margin)
        val screenSize = getScreenWidthInPx(it)

        if (sideMarginSize < 0 || sideMarginSize > screenSize) -1
        else screenSize - sideMarginSize
    }?.toInt()
        ?: -1
}

/**
 * Retrieve the dimen resource as pixel value.
 *
 * @param context The Android context.
 * @param id The resource id e.g. R.dimen.txt_page_side_padding
 * @return Dimension value in pixel or -1 on error
 */
fun getDimensionInPx(context: Context?, @DimenRes id: Int): Float {
    return context?.resources?.getDimension(id) ?: -1f
}
