/*
 * Text view that limits its compound drawables to a maximum width and height while keeping each
 * drawable's aspect ratio. The limits come from the compoundDrawableWidth and
 * compoundDrawableHeight XML attributes, which default to the icon_size_14 dimension. Every
 * compound drawable setter is overridden to call super and then resizeCompoundDrawables. That
 * method reads the current drawables back, changes their bounds in place and sets them again
 * through super, so it does not re-enter the overrides.
 */
package com.fenlario.common.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.fenlario.common.ui.R

class HwButtonIconLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Kept in the companion, so the value is shared by all instances. The value -1 means the
         * dimension has not been read yet, so the resource lookup happens on the first
         * construction only.
         */
        private var DEFAULT_COMPOUND_DRAWABLE_SIZE = -1
    }

    var compoundDrawableWidth = 0
    var compoundDrawableHeight = 0

    init {
        if (DEFAULT_COMPOUND_DRAWABLE_SIZE < 0) {
            DEFAULT_COMPOUND_DRAWABLE_SIZE =
                context.resources.getDimensionPixelSize(R.dimen.icon_size_14)
        }
        // When the view is created without attributes, both limits keep their initial 0 and no
        // drawable is shrunk. Assigning the limits afterwards takes effect only at the next
        // drawable setter call.
        if (attrs != null) {
            val typedAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.HwButtonIconLink)
            compoundDrawableWidth = typedAttributes.getDimensionPixelSize(
                R.styleable.HwButtonIconLink_compoundDrawableWidth,
                DEFAULT_COMPOUND_DRAWABLE_SIZE
            )
            compoundDrawableHeight = typedAttributes.getDimensionPixelSize(
                R.styleable.HwButtonIconLink_compoundDrawableHeight,
                DEFAULT_COMPOUND_DRAWABLE_SIZE
            )
            typedAttributes.recycle()
            resizeCompoundDrawables()
        }
    }

    private fun resizeCompoundDrawables() {
        val relativeDrawables = compoundDrawablesRelative
        // Index 0 is start and index 2 is end. If either holds a drawable, the relative set is
        // used; otherwise the absolute left, top, right, bottom set is used.
        val isRelative = relativeDrawables[0] != null || relativeDrawables[2] != null
        val drawables = if (isRelative) relativeDrawables else compoundDrawables

        // Each limit is a maximum only: a limit of 0 or less is ignored, and a drawable already
        // within both limits keeps its bounds.
        if (compoundDrawableWidth > 0 || compoundDrawableHeight > 0) {

            for (drawable in drawables) {
                if (drawable != null) {
                    val bounds = drawable.copyBounds()
                    // Example with both limits at 14: a 20x40 drawable has ratio 2.0. The width
                    // check gives 14x28, and the height check then gives 14 high by 14/2.0 = 7
                    // wide, so the result is 7x14. A 40x20 drawable (ratio 0.5) becomes 14x7 at
                    // the width check and passes the height check unchanged.
                    val ratio: Float = bounds.height() / bounds.width().toFloat()
                    var newWidth = bounds.width()
                    var newHeight = bounds.height()

                    if (compoundDrawableWidth > 0 && newWidth > compoundDrawableWidth) {
                        newWidth = compoundDrawableWidth
                        newHeight = (newWidth * ratio).toInt()
                    }
                    if (compoundDrawableHeight > 0 && newHeight > compoundDrawableHeight) {
                        newHeight = compoundDrawableHeight
                        newWidth = (newHeight / ratio).toInt()
                    }
                    // Only right and bottom move, so the drawable keeps its top-left origin.
                    bounds.right = bounds.left + newWidth
                    bounds.bottom = bounds.top + newHeight
                    drawable.bounds = bounds
                }
            }
        }
        // This runs even when no limit is positive, setting the drawables again in the same
        // relative or absolute form they were read in.
        if (isRelative) {
            super.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
        } else {
            super.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        resizeCompoundDrawables()
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        resizeCompoundDrawables()
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        resizeCompoundDrawables()
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
        resizeCompoundDrawables()
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        resizeCompoundDrawables()
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        resizeCompoundDrawables()
    }
}
