package com.fenlario.hotel.results.fragment.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotels.common.util.HwViewUtils

open class HotelResultsRecyclerViewAdapter(protected val mViewModel: HotelMixedResultsViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Index 1 holds the full-size image and index 0 the default. A list of three yields the
         * element at 1, a single-item list yields the one at 0, and an empty list yields null.
         */
        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: List<String>): String? {
            return if (hotelImagesList.isNotEmpty()) {
                when {
                    hotelImagesList.size > 1 -> hotelImagesList[1] // fullsize image
                    hotelImagesList.size == 1 -> hotelImagesList[0] // default image
                    else -> null
                }
            } else {
                null
            }
        }
    }

    private var mFooterText: String? = null
    private var mFooterPostScript: String? = null

    private var mIsFling = false
    private var mIsScrolling = false
    private var mScrollState = 0

    enum class HotelResultsViewType(private val mName: String) {
        MOD_SIGN_IN_VIEW("mod_sign_in"),
        FOOTER_VIEW("footer_view"),
        HOTEL_SOLUTION_VIEW("hotel_solution");

        fun getName(): String = mName
    }

    inner class HotelSolutionVerticalViewHolder(itemView: View) : HotelSolutionViewHolder(itemView) {

        /**
         * This stays null when the layout has no such view, so the calls made through it below do
         * nothing.
         */
        private var mGuaranteedHotelSrollView: HorizontalScrollView? = itemView.findViewById(R.id.guaranteed_hotel_scroll_view)

        override fun setGuaranteedHotels(hotelSolution: HotelSolution) {
            showGuaranteedHotels(hotelSolution)
            if (hotelSolution.isOpaqueSolution()) {
                mGuaranteedHotelSrollView?.viewTreeObserver?.addOnScrollChangedListener {
                    // track a swipe of the guaranteed hotels module
                    if (!mActivity.isDestroyed && HwViewUtils.shouldAllowClickEvent() && !mIsScrolling
                            && mGHLayout.visibility == View.VISIBLE) {
                        mTrackingHelper.setEvar(mActivity, 12,
                                mTrackingHelper.getAppStateName(mActivity) + ":gh-module-swipe")
                        mTrackingHelper.track(mActivity)
                        // The evar is cleared right after tracking so it does not carry into the
                        // next tracked event.
                        mTrackingHelper.clearVars(mActivity)
                    }
                }
            }
        }

        override fun showHotelChainLogos(hotelSolution: HotelSolution) {
            showHotelChainLogosInContainer(hotelSolution, 0)
            if (hotelSolution.getHotelChainLogoImageUrls().size > 0) {
                mGuaranteedHotelSrollView?.setHorizontalFadingEdgeEnabled(true)
                mGuaranteedHotelSrollView?.setFadingEdgeLength(mActivity.resources
                        .getDimension(R.dimen.guaranteed_hotel_chain_logo_fading_edge_length).toInt())
            }
        }
    }

    inner class MODSignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showModSignInview() {
            mViewModel.trackModSignInViewDisplayed()
            // layoutPosition is read when the click happens, not when the view is bound, so it
            // follows later moves of the row.
            itemView.setOnClickListener { mViewModel.signIn(layoutPosition) }
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showFooterView() {
            val resultsDisplayedTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_text)
            val resultsPostscriptTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_postscript)
            // The footer text decides visibility for both views, so the postscript can be shown
            // even when it is null.
            if (mFooterText != null) {
                resultsDisplayedTextView.text = mFooterText
                resultsPostscriptTextView.text = mFooterPostScript
                resultsDisplayedTextView.visibility = View.VISIBLE
                resultsPostscriptTextView.visibility = View.VISIBLE
            } else {
                resultsDisplayedTextView.visibility = View.GONE
                resultsPostscriptTextView.visibility = View.GONE
            }
        }
    }

    inner class HotelsListOnScrollListener : RecyclerView.OnScrollListener() {

        private var mListItemThresholdForWatchToolTip: Int = -1
        private var mPreviousLastVisibleListItemNumber: Int = -1
        private var mIsScrollingDown: Boolean = false
        private var mWasBindedListItemShown: Boolean = false
        private var mIsWatchToolTipShown: Boolean = false
        private var mWasScrollingListenerJustReset: Boolean = false

        /**
         * Resets the scroll tracking state of this listener.
         */
        fun reset() {
            // The tooltip threshold and its shown flag are kept, so the tooltip still appears at
            // most once for this listener.
            mWasScrollingListenerJustReset = true
            mWasBindedListItemShown = false
            mPreviousLastVisibleListItemNumber = -1
        }

        private fun updateAppExclusivePricing(adapter: HotelResultsRecyclerViewAdapter, lastVisibleItem: Int) {
            val hotelPosition: Int = adapter.getHotelPosition(lastVisibleItem)
            // Only adapter rows that map inside the hotel list are changed.
            if (hotelPosition >= 0 && hotelPosition < adapter.mHotelList.size) {
                val hotelSolution: HotelSolution = adapter.mHotelList[hotelPosition]
                // After the flag is set, later scrolls over the same hotel skip the redraw.
                if (!hotelSolution.shouldShowAppExclusivePricing() && hotelSolution.isOpaqueSolution()) {
                    hotelSolution.setShowAppExclusivePricing(true)
                    adapter.notifyItemChanged(lastVisibleItem)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            mScrollState = newState

            // These are the three states RecyclerView reports, so every state change clears the
            // fling flag.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING || mScrollState == RecyclerView.SCROLL_STATE_IDLE || mScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                setIsFling(false)
            }

            // Collapse the expanded G module of the first visible item.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING && !isVertical) {
                var firstVisibleItem: Int = mRecyclerViewLayoutManager.f2()
                // If the first lookup finds no position, a second lookup is tried.
                if (firstVisibleItem == RecyclerView.NO_POSITION) {
                    firstVisibleItem = mRecyclerViewLayoutManager.k2()
                }
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    val hotelPosition: Int = getHotelPosition(firstVisibleItem)
                    if (hotelPosition >= 0 && hotelPosition < mHotelList.size) {
                        val visibleHotelSolution: HotelSolution = mHotelList[hotelPosition]
                        if (visibleHotelSolution.isGuaranteedModuleExpanded()) {
                            visibleHotelSolution.setGuaranteedModuleExpanded(false)
                            notifyItemChanged(firstVisibleItem)
                            mRecyclerViewLayoutManager.B1()
                        }
                    }
                }
            }

            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                setIsScrolling(false)
            }

            // Once not flinging, update app exclusive pricing for the last visible item.
            if (!mIsFling) {
                var lastVisibleItem: Int = mRecyclerViewLayoutManager.l2()
                if (lastVisibleItem == RecyclerView.NO_POSITION) {
                    lastVisibleItem = mRecyclerViewLayoutManager.o2()
                }

                // The sign-in row is not a hotel, so it is skipped while the speed bump is shown.
                if (lastVisibleItem != RecyclerView.NO_POSITION && (!mShowMODSpeedBump || !isModSignInPosition(lastVisibleItem))) {
                    updateAppExclusivePricing(this@HotelResultsRecyclerViewAdapter, lastVisibleItem)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // if we see a scroll happen then track that the user is not flinging the screen
            setIsFling(false)

            if (dx == 0 && dy == 0) {
                setIsScrolling(false)
            } else {
                setIsScrolling(true)
            }

            val firstVisibleListItemNumber: Int = mRecyclerViewLayoutManager.k2()
            val visibleListItemCount: Int = recyclerView.childCount
            // This is one past the last visible index. For example, a first item of 4 with 5
            // children gives 9.
            val lastVisibleListItemNumber: Int = firstVisibleListItemNumber + visibleListItemCount
            // The threshold is fixed on the first scroll callback to the child count plus 2. Five
            // children give 7, or 8 in vertical mode with the sign-in row added.
            if (mListItemThresholdForWatchToolTip == -1) {

                // set watch tool tip threshold
                mListItemThresholdForWatchToolTip = visibleListItemCount + 2

                if (isVertical && mShowMODSpeedBump) {
                    mListItemThresholdForWatchToolTip++
                }
            }

            // This fires once per listener, because reset does not clear the shown flag.
            if (isVertical && !mIsWatchToolTipShown && lastVisibleListItemNumber >= mListItemThresholdForWatchToolTip) {
                // show tooltip for Market Watch feature
                mIsWatchToolTipShown = true

                val hwSharedPreferences: SharedPreferences = SharedPrefsUtils.getHwSharedPreferences(mActivity.applicationContext, Context.MODE_PRIVATE)

                mViewModel.showMarketWatchIconToolTip(hwSharedPreferences)
            }

            // The first callback only records a baseline, so direction is judged from the second
            // callback onward.
            if (mPreviousLastVisibleListItemNumber == -1) {
                mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber
            } else {
                // An unchanged value keeps the current direction.
                if (lastVisibleListItemNumber < mPreviousLastVisibleListItemNumber) {
                    mIsScrollingDown = false
                } else if (lastVisibleListItemNumber > mPreviousLastVisibleListItemNumber) {
                    // when the list starts scrolling down, clear the binded item flag
                    if (!mIsScrollingDown && mWasBindedListItemShown) {
                        mWasBindedListItemShown = false
                    }
                    mIsScrollingDown = true
                }

                mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber
            }
        }
    }
}
