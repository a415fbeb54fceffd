package com.fenlario.common.animation

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import support.ViewSupport

/**
 * Circular reveal and hide helpers. Both methods do nothing when the view is null and skip the
 * animation when ViewSupport says the view can't be animated.
 */
public object HwAnimationUtils {
    /**
     * Shows the view with a circular reveal centred at (x, y) when it can be animated,
     * otherwise just makes it visible.
     *
     * @param x of target view to animated
     * @param y of target view to animated
     * @param duration of the animation
     */
    public fun revealView(view: View?, x: Int, y: Int, duration: Long, startRadius: Float = 0f) {
        if (view != null) {
            if (ViewSupport.canAnimate(view)) {
                // The end radius is the view's diagonal, which is enough to cover the whole view
                // from any centre inside it. A 300×400 view gives 500.
                val startingRadius = Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat()

                val anim = ViewAnimationUtils
                        .createCircularReveal(view, x, y, startRadius, startingRadius)
                anim.duration = duration
                anim.interpolator = AccelerateInterpolator()
                // The view is made visible before the animation starts so the growing circle is
                // drawn on a visible view.
                view.visibility = View.VISIBLE
                anim.start()
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the view with a circular animation centred at (x, y) when it can be animated and
     * applies finalVisibility at the end, otherwise applies finalVisibility at once.
     *
     * @param x of target view to animated
     * @param y of target view to animated
     * @param duration of the animation
     */
    public fun hideView(view: View?, x: Int, y: Int, duration: Long, toScale: Float = 1f, fromScale: Float = 0f, finalVisibility: Int = View.INVISIBLE) {
        if (view != null) {
            if (ViewSupport.canAnimate(view)) {
                // toScale scales the starting circle against the diagonal. With the default 1 on a
                // 300×400 view, the circle starts at radius 500.
                val startingRadius = Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
                val finalRadius = toScale * startingRadius

                val anim = ViewAnimationUtils
                        .createCircularReveal(view, x, y, finalRadius, fromScale * startingRadius)
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = duration
                anim.start()
                // finalVisibility is applied only when the animation ends, so the view stays
                // visible while the circle shrinks.
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = finalVisibility
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            } else {
                view.visibility = finalVisibility
            }
        }
    }
}
