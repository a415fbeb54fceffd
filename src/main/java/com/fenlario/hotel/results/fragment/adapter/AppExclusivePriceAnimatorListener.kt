/*
 * Listens to an animator and, when it ends, starts the strike-through price animation on the bound
 * holder if that holder has a strike-through view. Start, repeat and cancel events are ignored.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.animation.Animator

class AppExclusivePriceAnimatorListener(private val holder: HotelResultsRecyclerViewAdapter.HotelSolutionViewHolder) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        //no-op
    }

    /**
     * Both end overloads do the same work, so the result holds whichever one the framework calls.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (holder.mHotelStrikeThroughPriceView != null) {
            holder.animateStrikeThruPrice(holder)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (holder.mHotelStrikeThroughPriceView != null) {
            holder.animateStrikeThruPrice(holder)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        //no-op
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        //no-op
    }

    override fun onAnimationStart(animation: Animator) {
        //no-op
    }
}
