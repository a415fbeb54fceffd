package com.fenlario.hotel.results.fragment.adapter

import android.view.View

/**
 * Reports attach to the adapter's listener, then onViewDidAppear on every later draw pass of this
 * view's tree.
 */
class HotelSolutionViewHolderAttachListener(private val adapter: HotelResultsRecyclerViewAdapter) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        adapter.mViewAttachedListener.onViewAttached()

        v.getViewTreeObserver().addOnDrawListener {
            adapter.mViewAttachedListener.onViewDidAppear()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // no op
    }
}
