/*
 * Reports attach events for a result card and, while it stays attached, reports each draw pass of
 * its view tree as the card appearing. Detaching stops the draw reports.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.view.View
import android.view.ViewTreeObserver

class HotelSolutionViewHolderAttachListener(private val adapter: HotelResultsRecyclerViewAdapter) :
    View.OnAttachStateChangeListener {

    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    override fun onViewAttachedToWindow(v: View) {
        adapter.mViewAttachedListener.onViewAttached()

        // Drop any earlier draw listener first so repeated attaches never leave more than one
        // registered.
        drawListener?.let { v.getViewTreeObserver().removeOnDrawListener(it) }
        val listener = ViewTreeObserver.OnDrawListener {
            adapter.mViewAttachedListener.onViewDidAppear()
        }
        drawListener = listener
        v.getViewTreeObserver().addOnDrawListener(listener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // stop draw reporting while detached
        drawListener?.let { v.getViewTreeObserver().removeOnDrawListener(it) }
        drawListener = null
    }
}
