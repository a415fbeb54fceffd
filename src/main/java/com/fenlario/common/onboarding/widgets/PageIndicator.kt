/*
 * Draws a row of page dots inside a LinearLayout and keeps them in step with the selected page.
 * The constructor inflates one child per page, each with a selected view and start and end
 * unselected views. selectPage shows the chosen dot and animates it by direction. It also resets a
 * dot left by a jump of more than one page and updates both neighbors. lastPosition is shared by
 * these steps and by onClick, which turns a tapped tag into a page index.
 */
package com.fenlario.common.onboarding.widgets

import androidx.core.content.ContextCompat as ColorCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.fenlario.common.onboarding.activity.R

class PageIndicator(
    private val parentView: LinearLayout?,
    private val numOfPages: Int,
    var onTapDotsListener: ((Int) -> Unit)?
) : View.OnClickListener {
    private val indicatorResource = R.layout.onboarding_page_indicator
    private val selectedIndicatorRes = R.id.onboarding_view_selected
    private val unSelectedStartIndicatorRes = R.id.start_onboarding_view_unselected
    private val unSelectedEndIndicatorRes = R.id.end_onboarding_view_unselected
    /**
     * -1 means no page has been selected yet.
     */
    private var lastPosition = -1

    init {
        // With zero pages nothing is inflated. With a null parent, selectPage returns early on
        // every call.
        if (parentView != null && numOfPages >= 0) {
            initView(parentView, numOfPages)
        }
    }

    private fun animateCurrentView(position: Int, view: View, parent: LinearLayout) {
        val context = parent.context
        // Forward and backward moves use different slide-in animations, chosen against the old
        // lastPosition.
        val animToLeft: Animation = if (position > lastPosition) {
            AnimationUtils.loadAnimation(context, R.anim.push_left_in)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.push_right_in)
        }
        animToLeft.duration = 285
        view.startAnimation(animToLeft)

        // lastPosition is assigned last because both neighbor updates read it to pick their
        // animation direction. Example: going from 1 to 4 is a jump, so dot 1 gets its unselected
        // halves back before dots 5 and 3 are set.
        if (lastPosition != position) {
            if (isJumpingFromADistanceDot(position, lastPosition)) {
                setLastIndexVisited(lastPosition, position, parent)
            }
            setRightNeighbor(position, parent)
            setLeftNeighbor(position, parent)
            lastPosition = position
        }
    }

    private fun animateLastIndexVisited(isPositionAhead: Boolean, view: View) {
        // Only a visible view is animated. The caller hides it right after, but a parent still
        // draws a child whose animation is running, so the exit animation plays out.
        if (view.visibility == View.VISIBLE) {
            view.clearAnimation()
            val animation: Animation = if (isPositionAhead) {
                AnimationUtils.loadAnimation(view.context, R.anim.push_left_out2)
            } else {
                AnimationUtils.loadAnimation(view.context, R.anim.push_right_out)
            }
            animation.duration = 285
            view.startAnimation(animation)
        }
    }

    private fun getIndicatorViewById(index: Int, parent: LinearLayout, indicatorRes: Int): View? {
        // getChildAt returns null for an index outside the children, which covers lastPosition -1
        // and neighbors past either end.
        val frameLayout = parent.getChildAt(index) ?: return null
        val indicatorContainer =
            frameLayout.findViewById<CardView>(R.id.indicators_container)
        return indicatorContainer.findViewById(indicatorRes)
    }

    private fun initView(parentView: LinearLayout, count: Int) {
        val inflater =
            parentView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (i in 0 until count) {
            // The child is inflated without attaching, so it gets LinearLayout params from the
            // parent, which the cast below needs.
            val child = inflater.inflate(indicatorResource, parentView, false)
            val endIndicatorView = child.findViewById<View>(unSelectedEndIndicatorRes)
            val startIndicatorView = child.findViewById<View>(unSelectedStartIndicatorRes)
            val layoutParams = child.layoutParams as LinearLayout.LayoutParams
            // Each child after the first gets the dimension as a negative left margin, so it
            // overlaps the previous dot.
            if (i > 0) {
                // add margin for the views
                val margin =
                    -parentView.context.resources.getDimension(R.dimen.left_right_spacing_2_default)
                        .toInt()
                layoutParams.setMargins(margin, 0, 0, 0)
            } else {
                startIndicatorView.visibility = View.VISIBLE
            }
            // Child i gives its start view tag i and its end view tag i + 1.
            startIndicatorView.tag = i
            endIndicatorView.tag = i + 1
            startIndicatorView.setOnClickListener(this)
            endIndicatorView.setOnClickListener(this)
            parentView.addView(child)
        }
    }

    private fun isJumpingFromADistanceDot(currentIndex: Int, lastIndex: Int): Boolean {
        // True when the indices differ by more than one: 1 to 4 and 3 to 1 are jumps, 2 to 3 is
        // not.
        return currentIndex > lastIndex && currentIndex - lastIndex > 1 || currentIndex < lastIndex && lastIndex - currentIndex > 1
    }

    private fun setLastIndexVisited(last: Int, current: Int, parent: LinearLayout) {
        // The old dot loses its selected view and shows both unselected halves again.
        var view: View? = getIndicatorViewById(last, parent, selectedIndicatorRes)
        if (view != null) {
            animateLastIndexVisited(current > last, view)
        }
        view?.visibility = View.INVISIBLE

        view = getIndicatorViewById(last, parent, unSelectedStartIndicatorRes)
        view?.visibility = View.VISIBLE

        view = getIndicatorViewById(last, parent, unSelectedEndIndicatorRes)
        view?.visibility = View.VISIBLE
    }

    private fun setLeftNeighbor(position: Int, parent: LinearLayout) {
        // Page 0 has no left neighbor. Otherwise the left dot keeps only its start half visible.
        if (position < 1 || position >= numOfPages) {
            return
        }
        var view: View? = getIndicatorViewById(position - 1, parent, selectedIndicatorRes)
        if (view != null) {
            animateLastIndexVisited(position > lastPosition, view)
        }
        view?.visibility = View.INVISIBLE

        view = getIndicatorViewById(position - 1, parent, unSelectedEndIndicatorRes)
        view?.visibility = View.INVISIBLE

        view = getIndicatorViewById(position - 1, parent, unSelectedStartIndicatorRes)
        view?.visibility = View.VISIBLE
    }

    private fun setRightNeighbor(position: Int, parent: LinearLayout) {
        // The last page has no right neighbor. Otherwise the right dot keeps only its end half
        // visible.
        if (position < 0 || position >= numOfPages - 1) {
            return
        }
        var view: View? = getIndicatorViewById(position + 1, parent, selectedIndicatorRes)
        if (view != null) {
            animateLastIndexVisited(position > lastPosition, view)
        }
        view?.visibility = View.INVISIBLE

        view = getIndicatorViewById(position + 1, parent, unSelectedStartIndicatorRes)
        view?.visibility = View.INVISIBLE

        view = getIndicatorViewById(position + 1, parent, unSelectedEndIndicatorRes)
        view?.visibility = View.VISIBLE
    }

    // Tags at or after the current position map back to the preceding page index
    override fun onClick(v: View?) {
        // A null view or tag becomes -1, which is ignored. Example: with lastPosition 2, tag 4
        // gives page 3 and tag 1 stays page 1. While lastPosition is -1, every tag is reduced by
        // one.
        var tagID: Any? = v?.tag ?: -1

        if (tagID is Int && tagID != -1) {
            if (tagID >= lastPosition) {
                tagID -= 1
            }
            onTapDotsListener?.invoke(tagID)
        }
    }

    fun selectPage(position: Int) {
        // Selecting the current page again does nothing, so the animations and neighbor updates
        // run only on a real change.
        if (parentView == null || position < 0 || position >= numOfPages || lastPosition == position
            || parentView.childCount == 0
        ) {
            // invalid case
            return
        }
        val indicatorView = getIndicatorViewById(position, parentView, selectedIndicatorRes)
        val startUnselectedIndicator =
            getIndicatorViewById(position, parentView, unSelectedStartIndicatorRes)
        val endUnselectedIndicator =
            getIndicatorViewById(position, parentView, unSelectedEndIndicatorRes)

        startUnselectedIndicator?.visibility = View.INVISIBLE
        endUnselectedIndicator?.visibility = View.INVISIBLE
        indicatorView?.visibility = View.VISIBLE
        indicatorView?.clearAnimation()
        indicatorView?.let {
            indicatorView.background = ColorCompat.getDrawable(
                it.context,
                R.drawable.onboarding_viewpager_indicator_selected
            )
        }

        if (indicatorView != null) {
            animateCurrentView(position, indicatorView, parentView)
        }
    }

}
