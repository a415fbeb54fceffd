/*
 * Turns a set of badge settings into one ready-made Android view, either an ImageView or a
 * TextView depending on the badge type. Callers fill a Builder, whose fields start at defaults.
 * Its build() packs the values into an immutable HotelBadge and at once calls the private
 * buildView. buildView switches on BadgeType to set background, padding, gravity, icon and text,
 * then applies the shared color, size and typeface. The layout params with margins come from
 * getLayoutParams. The top-level badge function wraps the Builder in a receiver lambda so a badge
 * is configured and built in one expression.
 */
package com.fenlario.hotels.common.badges

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.common.util.getDimensionPixelSize

/**
 * Object is used to store Hotel Badge data.
 */
data class HotelBadge(
        val badgeType: BadgeType,
        val iconRes: Int,
        val textRes: Int,
        val textStr: String,
        val textSizeFlt: Float,
        val textSizeSecondaryFlt: Float,
        val typefaceStr: String,
        val textColorRes: Int,
        val marginsPx: IntArray,
        val id: Int? = null) {

    /**
     * Class for building Hotel Badges.
     *
     * DEFAULTS
     * @param textRes is 0 meaning this value needs to be explicitly applied in order to be used.
     * @param textColorRes defaults to color__neutral__black.
     * @param typefaceStr defaults to lato_bold.
     * @param marginsPx a fixed set of integers representing 0 on the left, top, right and
     *                  bottom defaults to {0,0,0,0}
     */
    class Builder(private val rootView: View) {
        // Default values set.
        private var badgeType: BadgeType = BadgeType.PILL_WHITE
        /**
         * 0 means no icon: every branch checks iconRes != 0 before setting an image or a compound
         * drawable.
         */
        private var iconRes: Int = 0
        private var textRes: Int = 0
        /**
         * A non-empty textStr always wins over textRes in every text branch; an empty string falls
         * back to textRes, and if that is also 0 the view keeps no text.
         */
        private var textStr: String = ""
        /**
         * The 0f default leaves the TextView's own size, because applyCommonTextViewAttributes
         * only applies sizes above textSizeFloatFloor.
         */
        private var textSizeFlt: Float = 0f
        /**
         * Read only by the corner badge types. It must be at least 0.99 whenever their text holds
         * a newline, or buildView throws.
         */
        private var textSizeSecondaryFlt: Float = 0f
        /**
         * Setting this to 0 skips the color call and keeps the TextView's default color.
         */
        private var textColorRes: Int = R.color.color__neutral__black
        private var typefaceStr: String = "lato_bold"
        /**
         * Read as left, top, right, bottom at indexes 0 to 3 by getLayoutParams, so an array
         * shorter than four throws ArrayIndexOutOfBoundsException during build().
         */
        private var marginsPx: IntArray = intArrayOf(0, 0, 0, 0)
        /**
         * null leaves the view's id unset.
         */
        private var id: Int? = null

        /**
         * Each call creates a new view from the current builder state, so calling it twice yields
         * two separate views with the same settings.
         */
        fun build(): View = HotelBadge(badgeType, iconRes, textRes, textStr, textSizeFlt,
                textSizeSecondaryFlt, typefaceStr, textColorRes, marginsPx, id).buildView(rootView)

        fun badgeId(id: Int?): Builder {
            this.id = id
            return this
        }

        fun iconRes(iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun textRes(textRes: Int): Builder {
            this.textRes = textRes
            return this
        }

        fun textStr(textStr: String): Builder {
            this.textStr = textStr
            return this
        }

        fun textSizeFlt(testSizeFlt: Float): Builder {
            this.textSizeFlt = testSizeFlt
            return this
        }

        fun textSizeSecondaryFlt(textSizeSecondaryFlt: Float): Builder {
            this.textSizeSecondaryFlt = textSizeSecondaryFlt
            return this
        }

        fun typefaceStr(typefaceStr: String): Builder {
            this.typefaceStr = typefaceStr
            return this
        }

        fun textColorRes(textColorRes: Int): Builder {
            this.textColorRes = textColorRes
            return this
        }

        fun marginsPx(marginsPx: IntArray): Builder {
            this.marginsPx = marginsPx
            return this
        }

        fun badgeType(badgeType: BadgeType): Builder {
            this.badgeType = badgeType
            return this
        }
    }

    // Required default
    private val textViewMaxLines: Int = 1
    // Constants added specifically for CornerBadge view type.
    private val cornerBadgeLineSpacing = 0.75f
    /**
     * The main size must be strictly above this floor (the > check in
     * applyCommonTextViewAttributes). The secondary size may equal it (the >= check in the corner
     * branch). For example, 0.99f is ignored as a main size but accepted as a secondary size.
     */
    private val textSizeFloatFloor: Float = .99f

    // Set common TextView attributes from data passed.
    private fun applyCommonTextViewAttributes(view: TextView) {
        // A color of 0 is skipped rather than resolved, since 0 is not a valid resource id.
        if (textColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.rootView.context, textColorRes))
        }
        if (textSizeFlt > textSizeFloatFloor) {
            // TextView.textSize interprets this value in scaled pixels (sp).
            view.textSize = textSizeFlt
        }
        // The typeface is applied unconditionally, so every TextView badge gets at least the
        // default typefaceStr.
        view.typeface = FontUtils.getTypeface(view.rootView.context, typefaceStr)
    }

    // Private methods.
    private fun buildView(rootView: View): View {
        // view is assigned once in each branch of the when, and must be assigned before use below,
        // so a new BadgeType value needs its own branch here.
        val view: View
        when (badgeType) {
            // HOT_RATE shows only its background drawable and ignores the icon, text and text
            // attributes.
            BadgeType.HOT_RATE -> {
                view = ImageView(rootView.context)
                view.layoutParams = getLayoutParams(rootView, marginsPx)
                view.setBackgroundResource(badgeType.backgroundRes)
            }
            // Same as HOT_RATE but with an optional icon drawn as image content over the
            // background.
            BadgeType.HOT_RATE_WRAPPED -> {
                view = ImageView(rootView.context)
                view.layoutParams = getLayoutParams(rootView, marginsPx)
                // Special case where view is ImageView with icon instead of TextView with text.
                view.setBackgroundResource(badgeType.backgroundRes)
                if (iconRes != 0) {
                    view.setImageResource(iconRes)
                }
            }
            BadgeType.PARALLELOGRAM -> {
                view = TextView(rootView.context)
                view.layoutParams = getLayoutParams(rootView, marginsPx)
                view.setBackgroundResource(badgeType.backgroundRes)
                // Specific handling for TextView.
                if (iconRes != 0) {
                    // Compound Drawables.
                    view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    // The icon sits at the left of the text, separated by the badge padding
                    // dimension.
                    view.compoundDrawablePadding = rootView.getDimensionPixelSize(R.dimen.hotel_badge_compound_drawable_padding)
                    // With an icon, the text stays start-aligned beside it and is only centered
                    // vertically; without one, the text is centered both ways.
                    view.gravity = Gravity.CENTER_VERTICAL
                } else {
                    view.gravity = Gravity.CENTER
                }
                if (textStr.isNotEmpty()) {
                    view.text = textStr
                } else if (textRes != 0) {
                    view.setText(textRes)
                }
                // Unlike the pill types, no maxLines is set here, so parallelogram text may wrap.
                applyCommonTextViewAttributes(view)
            }
            BadgeType.PILL_WHITE -> {
                val pillBadge: TextView = TextView(rootView.context)
                pillBadge.layoutParams = getLayoutParams(rootView, marginsPx)
                pillBadge.setBackgroundResource(badgeType.backgroundRes)
                if (iconRes != 0) {
                    pillBadge.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    pillBadge.compoundDrawablePadding = rootView.getDimensionPixelSize(R.dimen.hotel_badge_compound_drawable_padding)
                    pillBadge.gravity = Gravity.CENTER_VERTICAL
                } else {
                    pillBadge.gravity = Gravity.CENTER
                }
                pillBadge.maxLines = textViewMaxLines
                if (textStr.isNotEmpty()) {
                    pillBadge.text = textStr
                } else if (textRes != 0) {
                    pillBadge.setText(textRes)
                }

                // The elevation gives the pill a shadow. It is read through the badge's own
                // context, which is rootView's context since the view was created with it.
                pillBadge.elevation = pillBadge.getDimensionPixelSize(R.dimen.elevation__1).toFloat()
                applyCommonTextViewAttributes(pillBadge)
                view = pillBadge
            }
            BadgeType.PILL_BLUE -> {
                // PILL_BLUE matches PILL_WHITE except for the explicit padding below.
                val pillBadgeContainer: TextView = TextView(rootView.context)
                pillBadgeContainer.layoutParams = getLayoutParams(rootView, marginsPx)
                pillBadgeContainer.setBackgroundResource(badgeType.backgroundRes)
                val topBottomPadding = rootView.getDimensionPixelSize(R.dimen.pill_border_badge_top_bottom_padding)
                val startEndPadding = rootView.getDimensionPixelSize(R.dimen.pill_border_badge_start_end_padding)
                // setBackgroundResource can apply the drawable's own padding, so this call must
                // come after it to take effect.
                pillBadgeContainer.setPadding(startEndPadding, topBottomPadding, startEndPadding, topBottomPadding)
                if (iconRes != 0) {
                    pillBadgeContainer.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    pillBadgeContainer.compoundDrawablePadding = rootView.getDimensionPixelSize(R.dimen.hotel_badge_compound_drawable_padding)
                    pillBadgeContainer.gravity = Gravity.CENTER_VERTICAL
                } else {
                    pillBadgeContainer.gravity = Gravity.CENTER
                }
                pillBadgeContainer.maxLines = textViewMaxLines
                if (textStr.isNotEmpty()) {
                    pillBadgeContainer.text = textStr
                } else if (textRes != 0) {
                    pillBadgeContainer.setText(textRes)
                }

                pillBadgeContainer.elevation = pillBadgeContainer.getDimensionPixelSize(R.dimen.elevation__1).toFloat()
                applyCommonTextViewAttributes(pillBadgeContainer)
                view = pillBadgeContainer
            }
            BadgeType.PILL_BORDER -> {
                val pillBadge: TextView = TextView(rootView.context)
                pillBadge.layoutParams = getLayoutParams(rootView, marginsPx)
                pillBadge.setBackgroundResource(badgeType.backgroundRes)
                pillBadge.maxLines = textViewMaxLines
                val topBottomPadding = rootView.getDimensionPixelSize(R.dimen.pill_border_badge_top_bottom_padding)
                val startEndPadding = rootView.getDimensionPixelSize(R.dimen.pill_border_badge_start_end_padding)
                pillBadge.setPadding(startEndPadding, topBottomPadding, startEndPadding, topBottomPadding)
                if (iconRes != 0) {
                    pillBadge.gravity = Gravity.CENTER_VERTICAL
                    pillBadge.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    pillBadge.compoundDrawablePadding = rootView.getDimensionPixelSize(R.dimen.hotel_badge_compound_drawable_padding)
                } else {
                    pillBadge.gravity = Gravity.CENTER
                }

                // Removing the font's extra top and bottom padding lets the text sit tighter
                // inside the bordered pill's fixed padding.
                pillBadge.includeFontPadding = false
                if (textStr.isNotEmpty()) {
                    pillBadge.text = textStr
                } else if (textRes != 0) {
                    pillBadge.setText(textRes)
                }
                applyCommonTextViewAttributes(pillBadge)
                view = pillBadge
            }
            BadgeType.CORNER_RIGHT_ROUND,
            BadgeType.CORNER_RIGHT,
            BadgeType.CORNER_RIGHT_ROUND_GRADIENT,
            BadgeType.CORNER_RIGHT_GRADIENT -> {
                val cornerBadge: TextView = TextView(rootView.context)
                cornerBadge.layoutParams = getLayoutParams(rootView, marginsPx)
                // Loaded through AppCompatResources, which can inflate vector drawables on older
                // API levels, instead of setBackgroundResource as in the other branches.
                cornerBadge.background = AppCompatResources.getDrawable(cornerBadge.context, badgeType.backgroundRes)
                // The text is pinned to the top-end corner, offset by the top and end padding
                // dimensions set next.
                cornerBadge.gravity = Gravity.TOP or Gravity.END
                cornerBadge.setPadding(0,
                        rootView.getDimensionPixelSize(R.dimen.corner_badge_top_padding),
                        rootView.getDimensionPixelSize(R.dimen.corner_badge_end_padding),
                        0)

                // Create the text that will be set for the label.
                val textStringFinal: String = when {
                    // Here textRes is resolved to a String rather than passed to setText, because
                    // the text must be searched for a newline.
                    textStr.isNotEmpty() -> textStr
                    // Resolve text from the rootView's resources.
                    textRes != 0 -> rootView.resources.getString(textRes)
                    else -> ""
                }

                // Validate and process final string.
                if (textStringFinal.isNotEmpty()) {
                    // For "20%\nOFF", splitIndex is 3 and the span covers indexes 3 to 7, the
                    // newline plus "OFF", so only the second line uses the secondary size.
                    val splitIndex = textStringFinal.indexOf("\n")
                    if (splitIndex != -1) {
                        if (textSizeSecondaryFlt >= textSizeFloatFloor) {
                            // When input has a "\n" we apply the secondary text size from there to the end of the text.
                            val finalTextWithSplit = SpannableString(textStringFinal)
                            // TextAppearanceSpan takes its size in pixels. The secondary value is
                            // passed through HwViewUtils.convertDpToPx with the root's context,
                            // and the result is truncated by toInt().
                            val spanSize = TextAppearanceSpan(
                                    null,
                                    Typeface.NORMAL,
                                    HwViewUtils.convertDpToPx(
                                            rootView.context,
                                            textSizeSecondaryFlt).toInt(),
                                    null,
                                    null)
                            finalTextWithSplit.setSpan(
                                    spanSize,
                                    splitIndex,
                                    textStringFinal.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // BufferType.SPANNABLE keeps the span attached to the TextView's text.
                            cornerBadge.setText(finalTextWithSplit, TextView.BufferType.SPANNABLE)
                        } else {
                            // Non-empty corner text with a newline but a secondary size below the
                            // floor fails the whole build() with this exception.
                            throw RuntimeException("Corner badge requires a secondary text size to properly create the view")
                        }
                    } else {
                        // Non-empty corner text without a newline also throws. Empty text skips
                        // both checks and leaves the corner badge without a label.
                        throw RuntimeException("Corner badge must have a string supplied with a newline")
                    }
                }
                // A line-spacing multiplier of 0.75 pulls the two lines of the corner label closer
                // together.
                cornerBadge.setLineSpacing(0f, cornerBadgeLineSpacing)
                cornerBadge.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                applyCommonTextViewAttributes(cornerBadge)
                view = cornerBadge
            }
        }
        // The id is applied after the when, so every badge type gets it.
        id?.let {
            view.id = it
        }
        return view
    }

    /**
     * Both paths return MarginLayoutParams sized WRAP_CONTENT in both directions with the given
     * margins. The badge's size therefore follows its own content, not rootView's.
     */
    private fun getLayoutParams(rootView: View, marginsPx: IntArray): ViewGroup.LayoutParams {
        val viewLayoutParams = if (rootView.layoutParams != null) {
            // The ViewGroup.LayoutParams copy constructor takes only width and height from
            // rootView's params, and both are overwritten on the next lines.
            val localParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(rootView.layoutParams)
            localParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            localParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val marginParams = ViewGroup.MarginLayoutParams(localParams)
            marginParams.setMargins(marginsPx[0], marginsPx[1], marginsPx[2], marginsPx[3])
            marginParams
        } else {
            val localParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            localParams.setMargins(marginsPx[0], marginsPx[1], marginsPx[2], marginsPx[3])
            localParams
        }
        return viewLayoutParams
    }
}

/**
 * A Kotlin DSL entry point, for example badge(root) { badgeType(BadgeType.PILL_BORDER);
 * textStr("New") }. Being inline, the lambda is not allocated as an object, and the builder is
 * built right after the lambda runs.
 */
inline fun badge(rootView: View, buildBadge: HotelBadge.Builder.() -> Unit): View {
    val builder = HotelBadge.Builder(rootView)
    buildBadge(builder)
    return builder.build()
}
