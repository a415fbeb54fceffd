/*
 * Fills a loading overlay inside a given parent view. It picks heading and sub-heading text from a
 * LeanPlumVariables flag, can set an icon over a tilde in the sub-heading, and starts a tinted
 * dots animation. setLoadingLayerType is the only entry point, and each private helper works on
 * one of the three child views it finds by id. The parent must therefore contain message1 and
 * message2 as HwTextView and hotelloadingImage as ImageView, or the casts fail.
 */
package com.fenlario.hotel.results.view

import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView

import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.fragment.R

import androidx.core.content.ContextCompat

/**
 * A stateless singleton, so each call works only on the views passed in and keeps nothing between
 * calls.
 */
object LoadingLayer : ILoadingLayer {
    override fun setLoadingLayerType(type: Int, parentView: View) {
        val headingView = parentView.findViewById<View>(R.id.message1) as HwTextView
        val subHeadingView = parentView.findViewById<View>(R.id.message2) as HwTextView
        val loadingImageView = parentView.findViewById<View>(R.id.hotelloadingImage) as ImageView
        // The flag is read on every call. Any value other than the two icon constants falls back
        // to the exclusive-pricing texts.
        when (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION) {
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT -> {
                headingView.text = parentView.context.getString(R.string.hotel_smoke_market_notification_alert_title)
                subHeadingView.setTextColor(ContextCompat.getColor(headingView.context, R.color.color__neutral__600))
                val subHeadingMessage = parentView.context.getString(R.string.smoke_market_watch_body_alert)
                setSubHeading(subHeadingMessage, subHeadingView, R.drawable.ic_alert_loading_layer)
            }
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_WATCH -> {
                headingView.text = parentView.context.getString(R.string.hotel_smoke_market_notification_watch_title)
                subHeadingView.setTextColor(ContextCompat.getColor(headingView.context, R.color.color__neutral__600))
                val subHeadingMessage = parentView.context.getString(R.string.smoke_market_watch_body_watch)
                setSubHeading(subHeadingMessage, subHeadingView, R.drawable.ic_watch_icon_loading_alert)

            }
            else -> {
                headingView.text = parentView.context.getString(R.string.app_exclusive_pricing_loading_layer_heading)
                subHeadingView.text = parentView.context.getString(R.string.app_exclusive_pricing_loading_layer_sub_heading)
                // The gradient is sized from the heading text set just above, so it must run after
                // that assignment. If the text is empty, no shader is applied.
                setTitleShader(headingView)
                // Passing 0 as the image skips the icon step, so this call only writes the plain
                // sub-heading string over the one set just above.
                setSubHeading(parentView.context.getString(R.string.app_exclusive_pricing_loading_layer_sub_heading), subHeadingView, 0)
            }
        }
        setDotsAnimation(loadingImageView)
    }

    private fun setDotsAnimation(imageView: ImageView) {
        val dotsDrawable = ContextCompat.getDrawable(imageView.context, R.drawable.loading_dots)
        // MULTIPLY tints the dot frames with the accent color. Because the filter color is opaque,
        // transparent pixels stay transparent.
        dotsDrawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(imageView.context, R.color.color__accent__6),
                PorterDuff.Mode.MULTIPLY)
        imageView.setImageDrawable(dotsDrawable)
        imageView.scaleType = ImageView.ScaleType.CENTER
        // This cast requires loading_dots to inflate as an AnimationDrawable. start() then cycles
        // through its frames.
        val frameAnimation = imageView.drawable as AnimationDrawable
        frameAnimation.start()
    }

    /**
     * Builds the sub-heading as a spannable so one character can be drawn as an icon. An image of
     * 0 means the text is set unchanged.
     */
    private fun setSubHeading(subHeading: String, subHeadingView: HwTextView, image: Int) {
        val setSubHeadingString = SpannableStringBuilder(subHeading)
        if(image != 0) {
            var imageSpan: ImageSpan? = null
            val alertDrawable = ContextCompat.getDrawable(subHeadingView.context, image)
            alertDrawable?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
            } ?: kotlin.run {
                imageSpan = null
            }
            // the icon replaces the tilde character of the text
            imageSpan?.let { image ->
                setSubHeadingString.setSpan(image, subHeading.indexOf(subHeadingView.context.getString(R.string.tilde)),
                        subHeading.indexOf(subHeadingView.context.getString(R.string.tilde)) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        subHeadingView.text = setSubHeadingString
    }

    private fun setTitleShader(subHeadingView: HwTextView) {
        if (!subHeadingView.text.isNullOrEmpty()) {
            val paint: TextPaint = subHeadingView.paint
            val width: Float = paint.measureText(subHeadingView.text.toString())
            // The gradient runs from the top-left corner to the measured text width and the text
            // size, and CLAMP holds the end colors beyond that. For example, with text 200px wide
            // and a textSize of 40, it spans (0,0) to (200,40).
            val testShader = LinearGradient(0f, 0f, width, subHeadingView.textSize,
                    intArrayOf(ContextCompat.getColor(subHeadingView.context, R.color.app_exclusive_pircing_loading_layer_heading_text_start_color),
                            ContextCompat.getColor(subHeadingView.context, R.color.app_exclusive_pircing_loading_layer_heading_text_end_color)), null, Shader.TileMode.CLAMP)
            subHeadingView.paint.shader = testShader
        }
    }
}
