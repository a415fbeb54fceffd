/*
 * Counts down a daily deal once per second, writing the minutes and seconds left into the deal
 * view. When time runs out it removes the deal from the view model's list. Both steps are skipped
 * while the activity is finishing or destroyed.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.os.CountDownTimer
import android.widget.TextView

import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R

class DailyDealDropTimer(millisInFuture: Long,
                         private val adapter: HotelResultsRecyclerViewAdapter,
                         private val dealOfDayView: TextView?,
                         private val hotelSolution: HotelSolution)
    : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        if (!adapter.mActivity.isDestroyed && !adapter.mActivity.isFinishing) {
            adapter.mViewModel.removeDealOfDayFromSolutionsList(hotelSolution)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!adapter.mActivity.isDestroyed && !adapter.mActivity.isFinishing) {
            dealOfDayView?.apply {
                // For example, 125000 ms left gives 125 s, which is 2 minutes and 5 seconds.
                val minutesRemaining = (millisUntilFinished / 1000) / 60
                val secondsRemaining = (millisUntilFinished / 1000) % 60
                text = String.format(adapter.mActivity.getString(R.string.time_left_to_unlock), minutesRemaining, secondsRemaining)
            } ?: cancel()
        } else {
            cancel()
        }
    }
}
