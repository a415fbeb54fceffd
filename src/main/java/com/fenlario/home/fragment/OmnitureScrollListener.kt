/*
 * Sends a scroll analytics event for the home list whenever the first visible row moves or the
 * list end comes into view. Direction comes from comparing the current first visible position with
 * the one stored in the shared IntRef by the previous callback. The once-only flags live on the
 * fragment, so they persist across listener instances until the fragment resets them.
 */
package com.fenlario.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Tracks the first up, down and bottom scroll of the home page list once each.
 */
class OmnitureScrollListener(
    private val view: RecyclerView,
    private val firstVisibleInListview: Ref.IntRef,
    private val fragment: HomePageFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Callbacks with no vertical movement skip every check and leave the stored position
        // unchanged.
        if (dy != 0) {
            // The cast throws if the list uses any other layout manager.
            val layoutManager: LinearLayoutManager = view.layoutManager as LinearLayoutManager
            val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

            // Example: stored 5, now 3 means up. Now 7 means down. An equal position reports
            // neither.
            if (firstVisibleItem < firstVisibleInListview.element) {
                // user scrolled up
                if (!fragment.mOmnitureScrollTrackingUpFlag) {
                    // The value is set, then tracked, then cleared, in that order.
                    fragment.mTrackingHelper.setEvar(fragment.activity,
                        12,
                        fragment.getOmnitureAppState() + ":scroll:up")
                    fragment.mTrackingHelper.track(fragment.activity)
                    fragment.mTrackingHelper.clearVars(fragment.activity)
                    fragment.mOmnitureScrollTrackingUpFlag = true
                }
            } else if (firstVisibleItem > firstVisibleInListview.element) {
                // user scrolled down
                if (!fragment.mOmnitureScrollTrackingDownFlag) {
                    fragment.mTrackingHelper.setEvar(fragment.activity,
                        12,
                        fragment.getOmnitureAppState() + ":scroll:down")
                    fragment.mTrackingHelper.track(fragment.activity)
                    fragment.mTrackingHelper.clearVars(fragment.activity)
                    fragment.mOmnitureScrollTrackingDownFlag = true

                }
            }
            // Stored after the comparison, so the next callback measures against this one.
            firstVisibleInListview.element = firstVisibleItem

            // check if the user has scrolled to the bottom
            if (lastVisibleItem + 1 == layoutManager.itemCount) {
                if (!fragment.mOmnitureScrollTrackingBottomFlag) {
                    fragment.mTrackingHelper.setEvar(fragment.activity,
                        12,
                        fragment.getOmnitureAppState() + ":scroll:bottom")
                    fragment.mTrackingHelper.track(fragment.activity)
                    fragment.mTrackingHelper.clearVars(fragment.activity)
                    fragment.mOmnitureScrollTrackingBottomFlag = true
                }
            }
        }
    }
}
