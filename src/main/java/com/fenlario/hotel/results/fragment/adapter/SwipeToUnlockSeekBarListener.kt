/*
 * Drives a swipe-to-unlock seek bar on a result card. Touching stops the shimmer and dragging
 * fades the prompt text. Releasing either completes the swipe and starts the holder's unlock
 * animation, or springs the bar back to zero.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R

class SwipeToUnlockSeekBarListener(private val holder: HotelResultsRecyclerViewAdapter.HotelSolutionViewHolder,
                                   private val hotelSolution: HotelSolution,
                                   private val dealOfDayView: TextView?,
                                   private val topDealContainer: View?) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        holder.itemView.findViewById<ShimmerFrameLayout>(R.id.swipeToUnlockShimmer).stopShimmer()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Alpha falls by one fifteenth per progress step, so progress 6 gives 0.6 and the text is
        // fully faded at progress 15.
        holder.itemView.findViewById<HwTextView>(R.id.swipeToUnlockText).alpha = 1 - (progress/15.0f)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar!!.apply {
            val halfProgressTriggerThreshold = 80
            if (progress >= halfProgressTriggerThreshold) {//past the threshold, finish action
                ObjectAnimator.ofInt(this, "progress", this.progress, max).apply {
                    // Duration shrinks as the thumb nears the end: with max 100, releasing at 90
                    // animates for 5 * 10 = 50 ms.
                    duration = (5 * (max - progress)).toLong()
                    interpolator = AccelerateInterpolator()
                    start()
                }
                // clearAnimation only clears view-based animations, so the progress animator just
                // started keeps running.
                clearAnimation()

                //start done animation
                holder.unlockDealAnimation(hotelSolution, dealOfDayView, topDealContainer)

            } else { //below the threshold, reset the progress bar
                // At zero nothing needs resetting, so no animator is made; otherwise progress 50,
                // for example, returns to zero in 200 ms.
                if (this.progress > 0) {
                    ObjectAnimator.ofInt(this, "progress", this.progress, 0).apply {
                        duration = (4 * progress).toLong()
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                    clearAnimation()
                }
            }
        }
    }
}
