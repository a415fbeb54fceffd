/*
 * A custom FrameLayout that inflates a filter chip layout and acts as a toggle button. A tap on
 * the inner filter_button flips isSelected, shrinks the chip to 90% about its centre, then bounces
 * the whole view back to full size, each step taking 30 ms. 150 ms after the bounce ends,
 * HwViewUtils.shouldAllowClickEvent decides between two outcomes: deliver the click and report the
 * new selection to clickNotifier, or flip the selection back. The setters push drawables, colours,
 * text, enabled state and tags onto the inner views.
 */
package com.fenlario.cars.results.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenlario.cars.fullresults.activity.R
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.common.util.getDimension

class HwCarExposedFilterButton: FrameLayout {

    var clickNotifier: OnClickNotifier? = null

    // the views of car_exposed_filter_button
    private val filter_button: View get() = findViewById(R.id.filter_button)
    /**
     * Like filter_button, each getter runs findViewById on every access, so these only resolve
     * once inflateComponent has attached the layout.
     */
    private val filter_icon: ImageView get() = findViewById(R.id.filter_icon)
    private val filter_title: TextView get() = findViewById(R.id.filter_title)
    private val filter_text: TextView get() = findViewById(R.id.filter_text)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflateComponent()
    }

    constructor(context: Context) : super(context) {
        inflateComponent()
    }

    private fun inflateComponent() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, where
        // the getters above can find them.
        LayoutInflater.from(context).inflate(R.layout.car_exposed_filter_button, this, true)
        isClickable = true
        isFocusable = true

        // Grows from 90% back to 100% on both axes, pivoting on the view's centre (0.5 relative to
        // self).
        val scaleAnimRev = ScaleAnimation(
            0.9f, 1.0f, 0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimRev.duration = 30
        scaleAnimRev.interpolator = BounceInterpolator()
        scaleAnimRev.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Once the bounce back has finished, deliver the click, or undo the toggle if clicks are throttled
                postDelayed({
                    if (HwViewUtils.shouldAllowClickEvent()) {
                        // By now isSelected was already flipped in the tap handler, so a tap on an
                        // unselected chip reports selected = true.
                        performClick()
                        notifyClick()
                    } else {
                        isSelected = !isSelected
                    }
                }, 150)
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })

        // Shrinks from 100% to 90% about the centre; its end starts scaleAnimRev, which closes the
        // press-and-bounce sequence.
        val scaleAnim = ScaleAnimation(
            1.0f, 0.9f, 1.0f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.duration = 30
        scaleAnim.interpolator = BounceInterpolator()
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // This runs on the outer view, not on filter_button, so the bounce back scales the
                // whole chip.
                startAnimation(scaleAnimRev)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        filter_button.setOnClickListener {
            isSelected = !isSelected
            // Only this tap handler starts the sequence that ends in performClick and notifyClick.
            filter_button.startAnimation(scaleAnim)
        }
    }

    /**
     * Reports the current isSelected and does nothing when no notifier is set.
     */
    fun notifyClick() {
        clickNotifier?.onClickNotify(this, isSelected)
    }

    var filterButtonSelectorRes: Int = 0
        private set
    fun setFilterButtonSelectorRes(filterButtonSelector: Int) {
        filter_button.setBackgroundResource(filterButtonSelector)
    }

    var filterIconSelectorRes: Int = 0
        private set
    fun setFilterIconSelectorRes(filterIconSelector: Int) {
        filter_icon.setImageResource(filterIconSelector)
    }

    var filterTextSelectorRes: Int = 0
        private set
    fun setFilterTextSelectorRes(filterTextSelector: Int) {
        // ContextCompat.getColor resolves a single colour, so the argument must be a colour
        // resource; title and text share it.
        filter_title.setTextColor(ContextCompat.getColor(context, filterTextSelector))
        filter_text.setTextColor(ContextCompat.getColor(context, filterTextSelector))
    }

    var filterIconContentDesc: String = ""
        private set
    fun setFilterIconContentDesc(contentDesc: String) {
        filter_icon.contentDescription = contentDesc
    }

    /**
     * Stays -1 until setPrimaryTextRes or setLowestPrice is called.
     */
    var primaryTextRes: Int = -1
        private set
    fun setPrimaryTextRes(filterText: Int) {
        primaryTextRes = filterText
        filter_text.setText(primaryTextRes)
    }

    /**
     * i1 becomes both primaryTextRes and the title, but filter_text is then overwritten with
     * lowestPrice. The chip ends up showing the title above the price, with the icon hidden.
     */
    fun setLowestPrice(i1: Int, lowestPrice: String) {
        setPrimaryTextRes(i1)
        filter_icon.visibility = View.GONE
        filter_title.visibility = View.VISIBLE
        filter_title.setText(i1)
        // getDimension yields pixels, so the size is applied with COMPLEX_UNIT_PX.
        filter_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, filter_text.getDimension(R.dimen.type__scale__200__size))
        filter_text.text = lowestPrice
    }

    var filterIconEnabledState: Boolean = true
        private set
    /**
     * The same enabled flag goes to all four inner views, so their state-based drawables and
     * colours change together.
     */
    fun setFilterIconEnabledState(isButtonEnabled: Boolean) {
        filter_icon.setEnabled(isButtonEnabled)
        filter_button.setEnabled(isButtonEnabled)

        filter_title.setEnabled(isButtonEnabled)
        filter_text.setEnabled(isButtonEnabled)
    }

    override fun setTag(tag: Any?) {
        super.setTag(tag)
        // The tag is copied to the inner button, so the outer view and the view that receives taps
        // carry the same tag.
        filter_button.tag = tag
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        inflateComponent()
    }

    interface OnClickNotifier {
        fun onClickNotify(button: HwCarExposedFilterButton, selected: Boolean)
    }
}
