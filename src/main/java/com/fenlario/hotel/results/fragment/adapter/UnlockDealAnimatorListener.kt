/*
 * Once the unlock animation ends, hands the deal, its deal-of-day text view and its top-deal
 * container to the holder so it can finish unlocking. The views may be null and are passed through
 * unchanged.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

import com.fenlario.hotel.api.response.details.HotelSolution

class UnlockDealAnimatorListener(private val holder: HotelResultsRecyclerViewAdapter.HotelSolutionViewHolder,
                                 private val hotelSolution: HotelSolution,
                                 private val dealOfDayView: TextView?,
                                 private val topDealContainer: View?) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        holder.onDailyDealUnlocked(hotelSolution, dealOfDayView, topDealContainer)
    }
}
