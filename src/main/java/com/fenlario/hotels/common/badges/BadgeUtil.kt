/*
 * Rewrites a corner badge's percentage and restyles it. It picks one of four corner drawables from
 * the gradient and square-corner flags. It then swaps the text before the percent sign for the new
 * value and shrinks everything from the newline onward to a smaller secondary size. The view must
 * already hold text with both a percent sign and a newline, or only the background changes.
 */
package com.fenlario.hotels.common.badges

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import com.fenlario.common.ui.R
import com.fenlario.hotels.common.util.HwViewUtils
import androidx.core.content.ContextCompat

fun updateCornerBadgeText(
    cornerBadgeTextView: View?, newPercentOff: String, gradientTheme: Boolean,
    isSquareCorners: Boolean
) {

    // Empty values, values over three characters and views that aren't TextViews leave the badge
    // untouched, background included.
    if (newPercentOff.isEmpty() || newPercentOff.length > 3 || cornerBadgeTextView !is TextView) {
        // this makes so that we do not accept more than 3 characters as the percentage off value.
        return
    }

    if (gradientTheme) {
        if (isSquareCorners) {
            cornerBadgeTextView.background = ContextCompat.getDrawable(
                cornerBadgeTextView.context, R.drawable.vd_right_corner_gradient)
        } else {
            cornerBadgeTextView.background = ContextCompat.getDrawable(
                cornerBadgeTextView.context, R.drawable.vd_right_corner_round_gradient)
        }
    } else {
        if (isSquareCorners) {
            cornerBadgeTextView.setBackgroundResource(R.drawable.vd_top_right_corner)
        } else {
            cornerBadgeTextView.setBackgroundResource(R.drawable.vd_top_right_corner_round)
        }
    }

    val placeHolderNumberIndex = cornerBadgeTextView.text.indexOf("%")
    val placeHolderDescriptionIndex = cornerBadgeTextView.text.indexOf("\n")
    if (placeHolderNumberIndex >= 0 && placeHolderDescriptionIndex >= 0) {
        // Replaces everything before the first percent sign: "20% off\nTonight" with "35" becomes
        // "35% off\nTonight".
        cornerBadgeTextView.text = cornerBadgeTextView.text.replaceRange(0, placeHolderNumberIndex, newPercentOff)

        val spannableStringBuilder = SpannableString(cornerBadgeTextView.text)
        val secondaryTextAppearanceSpan = TextAppearanceSpan(
            null, 0,
            HwViewUtils.convertDpToPx(cornerBadgeTextView.context, CORNER_BADGE_SECONDARY_TEXT_SIZE).toInt(), null, null
        )
        // The newline index is read again from the new text because the replacement may have moved
        // it, so only the description line gets the secondary size.
        spannableStringBuilder.setSpan(
            secondaryTextAppearanceSpan, spannableStringBuilder.indexOf("\n"),
            cornerBadgeTextView.text.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        cornerBadgeTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }


}
