/*
 * A compound filter button: it inflates a child layout into this view and routes clicks,
 * selection, sizing and icon and text setup to the inner filterButton. A click on a button with no
 * submenu updates the selection, then runs a press-then-release scale animation, and the
 * registered listeners are called only after the release ends and a further delay. A click on a
 * button with a submenu calls the listeners at once. changeSize uses the width cached by
 * filterButtonWidth to narrow the button toward its icon-only width while fading the primary text.
 * setIsFocused shows or hides the tail drawables for submenu buttons.
 */
package com.fenlario.hotel.results.view

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.fragment.databinding.ExposedFilterButtonBinding

import androidx.appcompat.content.res.AppCompatResources

class ExposedFilterButton : RelativeLayout {
    val buttonSelectorRes: Int = 0
    var hasSubmenu: Boolean = false
    var isSubmenuItem: Boolean = false
    val primaryIconSelectorRes: Int = 0
    val primaryContentDesc: String = ""
    val primaryTextRes: Int = -1
    val secondaryIconSelectorRes: Int = 0
    val secondaryText: CharSequence = ""
    val secondtextSelectorRes: Int = 0
    val textSelectorRes: Int = 0

    /**
     * Listeners are called in the order they were added, and each one appears at most once because
     * addOnClickListener rejects nulls and duplicates.
     */
    private var clickListenerList: ArrayList<View.OnClickListener> = ArrayList()
    /**
     * This is the full, unshrunk width of the inner button, and 0 means it has not been measured
     * yet; changeSize captures it on its first call, and reading filterButtonWidth overwrites it.
     */
    var mFilterButtonWidth: Int = 0
    private val exposedFilterButtonBinding: ExposedFilterButtonBinding

    constructor(context: Context?) : super(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // binding's views are the ones drawn.
        exposedFilterButtonBinding = ExposedFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        isFocusable = true
        // This is the release half: the button scales from 90% back to 100% around its centre.
        // When it ends, continueClick is posted 150 ms later, so listeners fire roughly 30 + 30 +
        // 150 = 210 ms after the tap.
        val scaleAnimRev = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimRev.duration = 30
        scaleAnimRev.interpolator = BounceInterpolator()
        scaleAnimRev.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                postDelayed(object : Runnable {
                    override fun run() {
                        continueClick()
                    }
                }, 150)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // This is the press half: the button shrinks from 100% to 90%, and its end starts the
        // release animation, so the two always run in sequence.
        val scaleAnimation = ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 30
        scaleAnimation.interpolator = BounceInterpolator()
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                exposedFilterButtonBinding.filterButton.startAnimation(scaleAnimRev)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        exposedFilterButtonBinding.filterButton.setOnClickListener {
            if (!hasSubmenu) {
                // A plain button toggles on every tap. A submenu item can only be turned on by a
                // tap: if it is already selected, it stays selected.
                if (!isSubmenuItem || !isSelected) {
                    isSelected = !isSelected
                }
                exposedFilterButtonBinding.filterButton.startAnimation(scaleAnimation)
            } else {
                // Buttons with a submenu skip both the animation and the selection change; their
                // selected state is set by setIsFocused.
                continueClick()
            }
        }
    }

    /**
     * Listeners receive the inner button, not this layout, which is why setTag copies the tag onto
     * it.
     */
    internal fun continueClick() {
        for (listener in clickListenerList) {
            listener.onClick(exposedFilterButtonBinding.filterButton)
        }
    }

    fun addOnClickListener(listener: View.OnClickListener?) {
        if (listener != null && !clickListenerList.contains(listener)) {
            clickListenerList.add(listener)
        }
    }

    // Narrows the button by the given amount, fading the text out, but never below the icon plus padding
    fun changeSize(shrink: Int) {
        // The width is cached only once, so later calls shrink from the same baseline rather than
        // from an already narrowed width.
        if (mFilterButtonWidth == 0) {
            mFilterButtonWidth = exposedFilterButtonBinding.filterButton.measuredWidth
        }
        val contentWidth = (exposedFilterButtonBinding.primaryFilterIcon.measuredWidth
                + exposedFilterButtonBinding.filterButton.paddingLeft
                + exposedFilterButtonBinding.filterButton.paddingRight
                )
        val layoutParams = exposedFilterButtonBinding.filterButton.layoutParams
        // Example with a full width of 200 and a content width of 60: a shrink of 35 gives a width
        // of 165 and a ratio of min(1, 70/140) = 0.5, so the text alpha is 0.5. A shrink of 70 or
        // more drives the alpha to 0. A shrink of 150 leaves 50, which is below 60, so the width
        // is clamped to 60. A shrink of exactly 140 matches neither branch and changes nothing.
        if (contentWidth < mFilterButtonWidth - shrink && mFilterButtonWidth > contentWidth) {
            // Assigning layoutParams requests a new layout, so it is skipped when the width is
            // already correct.
            if (layoutParams.width != mFilterButtonWidth - shrink) {
                layoutParams.width = mFilterButtonWidth - shrink
                exposedFilterButtonBinding.filterButton.layoutParams = layoutParams
                val ratio = Math.min(1f, 2 * shrink / (mFilterButtonWidth - contentWidth).toFloat())
                exposedFilterButtonBinding.primaryFilterText.alpha = 1 - ratio
            }
        } else if (contentWidth > mFilterButtonWidth - shrink) {
            if (layoutParams.width != contentWidth) {
                layoutParams.width = contentWidth
                exposedFilterButtonBinding.filterButton.layoutParams = layoutParams
                exposedFilterButtonBinding.primaryFilterText.alpha = 0f
            }
        }
    }

    val filterButtonWidth: Int
        get() {
            // The button is measured with no constraints, giving its natural width, and this also
            // resets the baseline that changeSize shrinks from.
            exposedFilterButtonBinding.filterButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            mFilterButtonWidth = exposedFilterButtonBinding.filterButton.measuredWidth
            return mFilterButtonWidth
        }

    val filterPrimIconWidth: Int
        get() {
            // This is the narrowest width changeSize allows: the primary icon plus the inner
            // button's left and right padding, measured fresh here.
            exposedFilterButtonBinding.primaryFilterIcon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            return (exposedFilterButtonBinding.primaryFilterIcon.measuredWidth
                    + exposedFilterButtonBinding.filterButton.paddingLeft
                    + exposedFilterButtonBinding.filterButton.paddingRight)
        }

    /**
     * Tails appear only when the button is focused and has a submenu; any other combination hides
     * all four tail views. isOpenUp chooses the upward or downward pair, and each call loads fresh
     * drawables and starts their animations. The else branch never clears isSelected.
     */
    fun setIsFocused(focused: Boolean, isOpenUp: Boolean = false) {
        val openTailDrawable: AnimatedVectorDrawable
        if (focused && hasSubmenu) {
            isSelected = true
            if (isOpenUp) {
                exposedFilterButtonBinding.filterTailUp.visibility = View.VISIBLE
                openTailDrawable = resources.getDrawable(R.drawable.avd_filter_tail_up_collapse_to_open, context.theme) as AnimatedVectorDrawable
                exposedFilterButtonBinding.filterTailUp.setImageDrawable(openTailDrawable)
                openTailDrawable.start()
                exposedFilterButtonBinding.filterTailUpFiller.visibility = View.VISIBLE
                val fillerTailDrawable = resources.getDrawable(R.drawable.avd_filter_tail_up_collapse_to_filler, context.theme) as AnimatedVectorDrawable
                exposedFilterButtonBinding.filterTailUpFiller.setImageDrawable(fillerTailDrawable)
                fillerTailDrawable.start()
            } else {
                exposedFilterButtonBinding.filterTailDown.visibility = View.VISIBLE
                openTailDrawable = resources.getDrawable(R.drawable.avd_filter_tail_down_collapse_to_open, context.theme) as AnimatedVectorDrawable
                exposedFilterButtonBinding.filterTailDown.setImageDrawable(openTailDrawable)
                openTailDrawable.start()
                exposedFilterButtonBinding.filterTailDownFiller.visibility = View.VISIBLE
                val fillerTailDrawable = resources.getDrawable(R.drawable.avd_filter_tail_down_collapse_to_filler, context.theme) as AnimatedVectorDrawable
                exposedFilterButtonBinding.filterTailDownFiller.setImageDrawable(fillerTailDrawable)
                fillerTailDrawable.start()
            }
        } else {
            exposedFilterButtonBinding.filterTailDown.visibility = View.INVISIBLE
            exposedFilterButtonBinding.filterTailUp.visibility = View.INVISIBLE
            exposedFilterButtonBinding.filterTailDownFiller.visibility = View.INVISIBLE
            exposedFilterButtonBinding.filterTailUpFiller.visibility = View.INVISIBLE
        }
    }

    fun setPrimaryContentDesc(contentDesc: String) {
        exposedFilterButtonBinding.primaryFilterIcon.contentDescription = contentDesc
    }


    fun setPrimaryTextRes(primaryText: Int) {
        val primaryFilterText = exposedFilterButtonBinding.primaryFilterText
        // A value of -1 means no text; the side padding is then removed as well, so the empty
        // label takes no horizontal space.
        if (primaryText != -1) primaryFilterText.setText(primaryText) else primaryFilterText.text = ""
        if (primaryText != -1) {
            val padding: Int
            padding = primaryFilterText.resources.getDimension(R.dimen.spacing_1_default).toInt()
            primaryFilterText.setPadding(padding, primaryFilterText.paddingTop, padding, primaryFilterText.paddingBottom)
        } else {
            primaryFilterText.setPadding(0, primaryFilterText.paddingTop, 0, primaryFilterText.paddingBottom)
        }
    }

    fun setSecondaryIconSelectorRes(secondaryIconSelector: Int) {
        exposedFilterButtonBinding.secondaryFilterIcon.setImageResource(secondaryIconSelector)
        // A resource of 0 means no icon, and GONE removes it from the layout;
        // isSecondaryIconVisible reads this visibility.
        exposedFilterButtonBinding.secondaryFilterIcon.visibility = if (secondaryIconSelector != 0) View.VISIBLE else View.GONE
    }

    fun setSecondaryText(secondaryText: CharSequence) {
        exposedFilterButtonBinding.secondaryFilterText.text = secondaryText
        // Empty text hides the secondary label entirely instead of leaving a blank gap.
        exposedFilterButtonBinding.secondaryFilterText.visibility = if (secondaryText != "") View.VISIBLE else View.GONE
    }

    override fun setTag(tag: Any?) {
        super.setTag(tag)
        exposedFilterButtonBinding.filterButton.tag = tag
    }

    fun setTextSelectorRes(textSelector: Int) {
        // Both labels get the same colour list, so a later call to setSecondtextSelectorRes must
        // come after this one to give the secondary text a different colour.
        exposedFilterButtonBinding.primaryFilterText.setTextColor(AppCompatResources.getColorStateList(context, textSelector))
        exposedFilterButtonBinding.secondaryFilterText.setTextColor(AppCompatResources.getColorStateList(context, textSelector))
    }

    fun isSecondaryIconVisible(): Boolean {
        return exposedFilterButtonBinding.secondaryFilterIcon.visibility == View.VISIBLE
    }

    /**
     * Null is ignored, and removing a listener that was never added leaves the list unchanged.
     */
    fun removeOnClickListener(listener: View.OnClickListener?) {
        if (listener != null) {
            clickListenerList.remove(listener)
        }
    }

    fun setButtonSelectorRes(buttonSelector: Int) {
        exposedFilterButtonBinding.filterButton.setBackgroundResource(buttonSelector)
    }

    /**
     * This adds the listener instead of replacing the current one. Clicks arrive through the inner
     * button's handler, and passing null does nothing.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        addOnClickListener(l)
    }

    /**
     * The touch listener goes on the inner button; null is ignored, so this cannot clear an
     * existing touch listener.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        if (l != null) {
            exposedFilterButtonBinding.filterButton.setOnTouchListener(l)
        }
    }

    fun setPrimaryIconSelectorRes(primaryIconSelector: Int) {
        exposedFilterButtonBinding.primaryFilterIcon.setImageResource(primaryIconSelector)
    }

    fun setSecondtextSelectorRes(textSelector: Int) {
        exposedFilterButtonBinding.secondaryFilterText.setTextColor(AppCompatResources.getColorStateList(context, textSelector))
    }
}
