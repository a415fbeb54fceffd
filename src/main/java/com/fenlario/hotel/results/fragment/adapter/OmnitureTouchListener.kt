/*
 * On each finger lift, tells the view model a card result scroll-up occurred. Returning false
 * leaves the touch unconsumed for normal handling.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.view.MotionEvent
import android.view.View

class OmnitureTouchListener(private val adapter: HotelResultsRecyclerViewAdapter) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            adapter.mViewModel.sendCardResultScrollUp()
        }
        return false
    }
}
