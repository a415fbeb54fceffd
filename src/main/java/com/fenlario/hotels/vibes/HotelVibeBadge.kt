/*
 * Builds a single-line TextView badge in code. Builder collects options with defaults. build()
 * packs them into a HotelVibeBadge and at once calls buildView with the builder's rootView, so
 * callers get a View, not the data class. rootView supplies the Context and, when it has layout
 * params, the base for the badge's params. The badge is returned without being added to any
 * parent.
 */
package com.fenlario.hotels.vibes

import androidx.core.content.ContextCompat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils

data class HotelVibeBadge (
    val badgeType: VibeDesignType,
    val textRes: Int,
    val textStr: String,
    val textSizeFlt: Float,
    val textSizeSecondaryFlt: Float,
    val typefaceStr: String,
    val textColorRes: Int,
    val marginsPx: IntArray,
    val id: Int? = null
) {

    /**
     * Sizes at or below this count as unset, so the Builder's default 0f keeps the TextView's own
     * text size.
     */
    private val textSizeFloatFloor = 0.99f
    private val textViewMaxLines = 1

    /**
     * A non-empty textStr takes priority over textRes; when textStr is empty and textRes is 0, the
     * badge has no text.
     */
    private fun buildView(rootView: View): View {

        val badgeTextView = TextView(rootView.context)

        badgeTextView.layoutParams = getLayoutParams(rootView, marginsPx)
        badgeTextView.setBackgroundResource(badgeType.backgroundRes)
        badgeTextView.gravity = Gravity.CENTER
        badgeTextView.maxLines = textViewMaxLines

        if (textStr.isNotEmpty()){
            badgeTextView.text = textStr
        } else if (textRes != 0){
            badgeTextView.setText(textRes)
        }

        applyCommonTextViewAttributes(badgeTextView)

        if (id != null) {
            badgeTextView.id = id
        }

        return badgeTextView
    }

    /**
     * A textColorRes of 0 keeps the default colour; since the Builder defaults to a real colour, 0
     * only arrives through an explicit call.
     */
    private fun applyCommonTextViewAttributes(ttv: TextView){
        if (textColorRes != 0){
            ttv.setTextColor(ContextCompat.getColor(ttv.rootView.context, textColorRes))
        }

        if (textSizeFlt > textSizeFloatFloor){
            ttv.textSize = textSizeFlt
        }

        // The typeface is always applied; the Builder supplies a default name when none is set.
        ttv.typeface = FontUtils.getTypeface(ttv.rootView.context, typefaceStr)
    }

    /**
     * Both branches yield wrap-content MarginLayoutParams with margins taken from marginsPx as
     * left, top, right, bottom; an array with fewer than four entries makes the indexing throw.
     */
    private fun getLayoutParams(rootView: View, marginsPx: IntArray): ViewGroup.LayoutParams {

        var linearLayoutParams: ViewGroup.MarginLayoutParams

        if (rootView.layoutParams != null){
            val wrapLayoutParams = ViewGroup.LayoutParams(rootView.layoutParams)
            wrapLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            wrapLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            linearLayoutParams = ViewGroup.MarginLayoutParams(wrapLayoutParams)
            linearLayoutParams.setMargins(marginsPx[0], marginsPx[1], marginsPx[2], marginsPx[3])
        } else {
            linearLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            linearLayoutParams.setMargins(marginsPx[0], marginsPx[1], marginsPx[2], marginsPx[3])
        }

        return linearLayoutParams
    }

    /**
     * Each build() call creates a new view from the current settings; the marginsPx array is kept
     * by reference, not copied.
     */
    class Builder(private val rootView: View) {

        private var id: Int? = null
        private var textRes:Int = 0
        private var textSizeFlt = 0f
        private var textSizeSecondaryFlt = 0f
        private var badgeType :VibeDesignType = VibeDesignType.VIBE_PILL_WHITE_STROKE
        private var textStr = ""
        private var textColorRes = R.color.color__neutral__black
        private var typefaceStr = "lato_bold"
        private var marginsPx = intArrayOf(0,0,0,0)

        fun badgeType(badgeType: VibeDesignType) = apply { this.badgeType = badgeType }

        fun build() = HotelVibeBadge(
            badgeType, textRes, textStr, textSizeFlt, textSizeSecondaryFlt, typefaceStr, textColorRes, marginsPx, id
        ).buildView(rootView)

        fun marginsPx(marginsPx: IntArray) = apply { this.marginsPx = marginsPx }

        fun textStr(textStr: String) = apply { this.textStr = textStr }

        fun typefaceStr(typefaceStr: String) = apply { this.typefaceStr = typefaceStr }

        fun badgeId(id: Int?) = apply { this.id = id }

        fun textColorRes(textColorRes: Int) = apply { this.textColorRes = textColorRes }

        fun textRes(textRes: Int) = apply { this.textRes = textRes }

        fun textSizeFlt(testSizeFlt: Float) = apply { this.textSizeFlt = testSizeFlt }

        fun textSizeSecondaryFlt(textSizeSecondaryFlt: Float) = apply { this.textSizeSecondaryFlt = textSizeSecondaryFlt }
    }
}
