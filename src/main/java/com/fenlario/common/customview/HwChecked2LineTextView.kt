/*
 * Shows up to two text lines in one checked text view, each with its own typeface, color and pixel
 * size. Values start from defaults, XML attributes override them, and they are kept in internal
 * fields that TextUpdateCallback reads. Every style or text setter stores its value and calls
 * requestUpdate, which passes an update message to the callback so the whole text is rebuilt from
 * all stored fields.
 */
package com.fenlario.common.customview

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils

class HwChecked2LineTextView : HwCheckedTextView {

    /**
     * Built by the property initializer, which runs after the super constructor and before init,
     * so the setters called from init already have a handler.
     */
    private var hwHandler = Handler(TextUpdateCallback(this))
    internal var typeface1: Typeface? = null
    internal var typeface2: Typeface? = null
    internal var color1 = DEFAULT_COLOR1
    internal var color2 = DEFAULT_COLOR2
    internal var size1 = 0f
    internal var size2 = 0f
    internal var textString1 = ""
    internal var textString2 = ""

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Defaults are in dp and converted to pixels, e.g. 16dp at density 2.0 gives 32px;
     * getDimension also returns pixels, so size1 and size2 always hold pixel values.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // default values
        size1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE1, context.resources.displayMetrics)
        size2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE2, context.resources.displayMetrics)

        var font1 = DEFAULT_FONT1
        var font2 = DEFAULT_FONT2
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs,
                    R.styleable.HwChecked2LineTextView)
            textString1 = a.getString(R.styleable.HwChecked2LineTextView_text1) ?: ""
            font1 = a.getString(R.styleable.HwChecked2LineTextView_textFont1) ?: DEFAULT_FONT1
            color1 = a.getColor(R.styleable.HwChecked2LineTextView_textColor1, DEFAULT_COLOR1)
            size1 = a.getDimension(R.styleable.HwChecked2LineTextView_textSize1, size1)

            textString2 = a.getString(R.styleable.HwChecked2LineTextView_text2) ?: ""
            font2 = a.getString(R.styleable.HwChecked2LineTextView_textFont2) ?: DEFAULT_FONT2
            color2 = a.getColor(R.styleable.HwChecked2LineTextView_textColor2, DEFAULT_COLOR2)
            size2 = a.getDimension(R.styleable.HwChecked2LineTextView_textSize2, size2)

            a.recycle()
        }

        // Each setter renders again, so the final look is complete only after all eight calls; if
        // one throws, the later ones are skipped and the stack trace is printed.
        try {
            setFont1(font1)
            setFont2(font2)

            setTextColor1(color1)
            setTextColor2(color2)

            setTextSize1(size1)
            setTextSize2(size2)

            setText1(textString1)
            setText2(textString2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setFont1(font: String) {
        typeface1 = FontUtils.getTypeface(context, font)

        requestUpdate()
    }

    fun setFont2(font: String) {
        typeface2 = FontUtils.getTypeface(context, font)

        requestUpdate()
    }

    fun setTextColor1(color: Int) {
        color1 = color

        requestUpdate()
    }

    fun setTextColor2(color: Int) {
        color2 = color

        requestUpdate()
    }

    fun setTextSize1(size: Float) {
        size1 = size

        requestUpdate()
    }

    fun setTextSize2(size: Float) {
        size2 = size

        requestUpdate()
    }

    fun setText1(text: String?) {
        textString1 = text ?: ""

        requestUpdate()
    }

    fun setText2(text: String?) {
        textString2 = text ?: ""

        requestUpdate()
    }

    /**
     * Replaces the stored first line and sets plain text directly without requestUpdate, so the
     * two-line spans are not rebuilt until another setter runs.
     */
    fun setText(text: String) {
        textString1 = text

        super.setText(text as CharSequence)
    }

    private fun requestUpdate() {
        // dispatchMessage runs the callback at once on the calling thread rather than queueing it,
        // so the view is restyled before the setter returns.
        if (!hwHandler.hasMessages(TextUpdateCallback.MESSAGE_UPDATE_TEXT)) {
            hwHandler.dispatchMessage(hwHandler.obtainMessage(TextUpdateCallback.MESSAGE_UPDATE_TEXT))
        }
    }

    companion object {

        /**
         * -0xcccccc equals 0xFF333333 as an ARGB int, so the alpha byte is full; sizes here are in
         * dp.
         */
        private const val DEFAULT_COLOR1 = -0xcccccc
        private const val DEFAULT_COLOR2 = -0x999999
        private const val DEFAULT_SIZE1 = 16f
        private const val DEFAULT_SIZE2 = 13f
        private const val DEFAULT_FONT1 = "Lato-Regular"
        private const val DEFAULT_FONT2 = "Lato-Italic"
    }
}
