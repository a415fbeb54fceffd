/*
 * When an animation ends, swaps the row's per-night price for its total price. The per-night price
 * and symbol are removed from layout, then the total is shown with the solution's display flag and
 * animated.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.fenlario.hotel.api.response.details.HotelSolution

class AppExclusivePriceEndListener(private val holder: HotelResultsRecyclerViewAdapter.HotelSolutionViewHolder, private val hotelSolution: HotelSolution) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.mPricePerNightView?.visibility = View.GONE
        holder.mPricePerNightSymbolView?.visibility = View.GONE
        holder.setHotelTotalPriceVisibility(View.VISIBLE, hotelSolution.summaryOfCharges.isCaPriceDisplayEnabled)
        holder.startHotelTotalPriceAnimation()
    }
}
