/*
 * Fills this resize container with one of two sign-in button layouts, chosen by the standardLook
 * XML attribute, and copies the googleButtonText attribute onto the inflated button. Each
 * constructor runs init exactly once: the one-argument constructor delegates to the three-argument
 * one. Without attributes, the standard layout is inflated and its text is left as the layout
 * defines it.
 */
package com.fenlario.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenlario.common.ui.R
import com.fenlario.common.view.HwButtonResizeContainer
import com.fenlario.common.view.HwUDSButton

class HwGoogleSignInButton : HwButtonResizeContainer {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HwGoogleSignInButton)
            // The default of true means an omitted attribute gives the standard layout.
            val standard = typedArray.getBoolean(R.styleable.HwGoogleSignInButton_standardLook, true)
            val buttonText = typedArray.getString(R.styleable.HwGoogleSignInButton_googleButtonText)

            if (standard) {
                LayoutInflater.from(context).inflate(R.layout.google_sign_in_button_standard, this)
            } else {
                LayoutInflater.from(context).inflate(R.layout.google_sign_in_button_stroked, this)
            }
            // This lookup only works after one of the layouts above has been inflated into this
            // container, so it must stay below the inflate calls.
            val title = findViewById<HwUDSButton>(R.id.googleButtonText)
            title.text = buttonText

            // Recycled only after both attribute values have been read.
            typedArray.recycle()
        } else {
            // inflate default standard style
            LayoutInflater.from(context).inflate(R.layout.google_sign_in_button_standard, this)
        }
    }
}
