/*
 * Draws the switch's on or off text inside its track. init reads colours, size, padding and
 * typeface from the view's attributes, then wraps the track drawable from the attributes in
 * TrackDrawableWrapper. The wrapper builds one paint per label state from those outer fields when
 * it is constructed, so the fields must be filled before it is created. It forwards bounds, state,
 * alpha and filter to the wrapped drawable, and its draw paints that drawable before centring the
 * current label in one half of it with drawLabel.
 */
package com.fenlario.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils

class HwSwitchYesNo : SwitchCompat {
    /**
     * Horizontal inset in pixels between the track's outer edge and the label area. It is applied
     * on the left when checked and on the right otherwise.
     */
    private var track_label_padding = 0
    /**
     * Copied into every label paint; it stays 0 when init returns early.
     */
    private var screen_density = 0f
    private var track_label_on_color = 0
    private var track_label_off_color = 0
    private var track_label_disable_color = 0
    private var track_label_typeface: Typeface? = null
    private var track_label_size = 0f

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    /**
     * Runs from every constructor. With null attrs it returns before reading anything, so the
     * fields keep their defaults, no elevation is set and the track is not wrapped, which leaves
     * the switch without labels.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            setElevation(
                getResources().getDimension(R.dimen.elevation__2)
            )
        } else return
        screen_density = context.resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.HwSwitchYesNo)
        // Each lookup falls back to a theme resource when the layout does not set the attribute.
        track_label_on_color = array.getColor(
            R.styleable.HwSwitchYesNo_textOnColor, ContextCompat.getColor(context, R.color.color__brand__2))
        track_label_off_color = array.getColor(
            R.styleable.HwSwitchYesNo_textOffColor,
            ContextCompat.getColor(context, R.color.color__neutral__800)
        )
        track_label_disable_color = array.getColor(
            R.styleable.HwSwitchYesNo_textDisableColor,
            ContextCompat.getColor(context, R.color.color__neutral__300)
        )
        track_label_size = array.getDimension(
            R.styleable.HwSwitchYesNo_textTrackSize,
            getResources().getDimension(R.dimen.type__scale__200__size)
        )
        track_label_padding = array.getDimensionPixelSize(
            R.styleable.HwSwitchYesNo_textTrackPadding,
            getResources().getDimensionPixelSize(R.dimen.spacing_2_default)
        )
        // Without the typeface attribute the labels use the font FontUtils resolves for the name
        // lato_bold.
        val fontFace = array.getString(R.styleable.HwSwitchYesNo_textTrackTypeface)
        track_label_typeface = if (fontFace != null) FontUtils.getTypeface(
            context,
            fontFace
        ) else FontUtils.getTypeface(context, "lato_bold")
        // Created last because the wrapper copies the fields above into its paints when it is
        // constructed. Without a trackDrawable attribute the default track stays and no labels are
        // drawn.
        val track = array.getDrawable(R.styleable.HwSwitchYesNo_trackDrawable)
        if (track != null) setTrackDrawable(TrackDrawableWrapper(track))
        // Releases the typed array, so it must not be read after this call.
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Every geometry and state call is forwarded to mMask, so the wrapper adds only the label
     * drawing on top of the wrapped track.
     */
    inner class TrackDrawableWrapper(private val mMask: Drawable) : Drawable() {
        private val trackDisabledLabelPaint: TextPaint
        private val trackOnLabelPaint: TextPaint
        private val trackOffLabelPaint: TextPaint
        /**
         * The label colour follows the outer switch's checked and enabled flags, not the drawable
         * state passed to onStateChange.
         */
        override fun draw(canvas: Canvas) {
            mMask.draw(canvas)
            // When checked, text on is placed in the left half, inset from the left edge by the
            // padding.
            if (isChecked()) {
                trackTextBounds.set(mMask.bounds)
                trackTextBounds.left += track_label_padding
                // Splits the track at its center. With bounds 0..200 and padding 16, the checked
                // label area is 16..100 and the unchecked one is 100..184.
                trackTextBounds.right = mMask.bounds.centerX()
                if (isEnabled) {
                    drawLabel(canvas, trackTextBounds, trackOnLabelPaint, textOn)
                } else {
                    drawLabel(canvas, trackTextBounds, trackDisabledLabelPaint, textOn)
                }
            } else {
                // When unchecked, text off is placed in the right half, from the centre to the
                // right edge less the padding.
                trackTextBounds.set(mMask.bounds)
                trackTextBounds.left = mMask.bounds.centerX()
                trackTextBounds.right = trackTextBounds.right - track_label_padding
                if (isEnabled) {
                    drawLabel(canvas, trackTextBounds, trackOffLabelPaint, textOff)
                } else {
                    drawLabel(canvas, trackTextBounds, trackDisabledLabelPaint, textOff)
                }
            }
        }

        override fun getPadding(padding: Rect): Boolean {
            return mMask.getPadding(padding)
        }

        override fun isStateful(): Boolean {
            return mMask.isStateful
        }

        /**
         * Returning the mask's result tells the framework whether the state change needs a redraw.
         */
        override fun onStateChange(state: IntArray): Boolean {
            return mMask.setState(state)
        }

        override fun setAlpha(alpha: Int) {
            mMask.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            mMask.colorFilter = colorFilter
        }

        @Deprecated("")
        override fun getOpacity(): Int {
            return mMask.opacity
        }

        override fun getIntrinsicHeight(): Int {
            return mMask.intrinsicHeight
        }

        /**
         * Both setBounds overloads forward to mMask without calling super, so draw and the label
         * geometry read mMask.bounds rather than this drawable's own bounds.
         */
        override fun setBounds(bounds: Rect) {
            mMask.bounds = bounds
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            mMask.setBounds(left, top, right, bottom)
        }

        /**
         * Reused across draw calls and reset from mMask.bounds before each use.
         */
        private val trackTextBounds = Rect()

        /**
         * Runs at construction and takes a snapshot of the outer fields, so later changes to those
         * fields do not reach existing paints. The three paints differ only in colour.
         */
        init {
            val labelPaint = TextPaint()
            labelPaint.isAntiAlias = true
            labelPaint.density = screen_density
            labelPaint.color = track_label_disable_color
            labelPaint.textSize = track_label_size
            labelPaint.typeface = track_label_typeface
            trackDisabledLabelPaint = labelPaint

            val offPaint = TextPaint()
            offPaint.isAntiAlias = true
            offPaint.density = screen_density
            offPaint.color = track_label_off_color
            offPaint.textSize = track_label_size
            offPaint.typeface = track_label_typeface
            trackOffLabelPaint = offPaint

            val onPaint = TextPaint()
            onPaint.isAntiAlias = true
            onPaint.density = screen_density
            onPaint.color = track_label_on_color
            onPaint.textSize = track_label_size
            onPaint.typeface = track_label_typeface
            trackOnLabelPaint = onPaint
        }
    }

    companion object {
        /**
         * Centres label in bounds. The width comes from measureText and the height from descent
         * minus ascent. Because ascent is negative, subtracting it turns the centred top into the
         * baseline that drawText expects. Example: bounds 16..100 by 0..40, width 30, ascent -20
         * and descent 5 give x = 58 - 15 = 43 and baseline = 20 - 12.5 + 20 = 27.5.
         */
        fun drawLabel(canvas: Canvas, bounds: Rect, paint: Paint, label: CharSequence?) {
            // A null text on or text off draws nothing.
            if (label == null) return
            val textBounds = RectF()
            textBounds.right = paint.measureText(label, 0, label.length)
            textBounds.bottom = paint.descent() - paint.ascent()
            textBounds.left += bounds.centerX() - textBounds.centerX()
            textBounds.top += bounds.centerY() - textBounds.centerY() - paint.ascent()
            canvas.drawText(label.toString(), textBounds.left, textBounds.top, paint)
        }
    }
}
