package com.fenlario.hotel.results.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.api.response.details.Amenity
import com.fenlario.common.api.response.hotel.search.HotelSolution
import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.HwHotelResultsDiscountCodeBannerHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import java.util.ArrayList
import java.util.Date

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    private var mHotelResultsLoading = false

    private var lastCardShownInMapMode = 0

    private var mHorizontalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null
    private lateinit var mHorizontalResultInfoView: View
    private lateinit var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager
    private var mVerticalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null
    private lateinit var mNeighborhoodContainer: View
    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mVerticalResultsListView: RecyclerView

    private lateinit var mVerticalListAdapter: HotelResultsRecyclerViewAdapter
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter

    private lateinit var mHwHotelResultsDiscountCodeBannerHelper: HwHotelResultsDiscountCodeBannerHelper

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private fun hideVerticalListOnVT() {
        if(!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            bottomSheetBehavior.apply {
                this.isFitToContents = true
                // The sheet must be hideable before STATE_HIDDEN is set, because
                // BottomSheetBehavior rejects the hidden state otherwise. This only applies when
                // ENABLE_MAP_TO_LIST is off; when it is on, the sheet is left as it is.
                this.isHideable = true
                this.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private fun initView(
        checkInDate: Date?,
        checkOutDate: Date?,
        sponsoredAdIds: Set<Long>?,
        featuredProperties: Map<String, Amenity>?,
        viewDidAppearListener: IViewDidAppearListener?
    ) {

        val numberOfRooms = mDataLayer.hotelSearchModelDataObject?.rooms ?: 0
        mHotelResultsFragmentViewModel.apply {

            // Both adapters start with an empty list and are filled when updateListEvent delivers
            // solutions. With no search model, the room count falls back to 0.
            mHorizontalListAdapter = HotelResultsHorizontalAdapter(
                mHorizontalListRecyclerViewLayoutManager,
                this,
                requireActivity(),
                mTrackingHelper,
                ArrayList(),
                featuredProperties,
                mActivityHelper as IHwActivityHelper,
                mImageLoader,
                checkInDate,
                checkOutDate,
                numberOfRooms,
                viewDidAppearListener
            )
            mVerticalListAdapter = HotelResultsRecyclerViewAdapter(
                mVerticalListRecyclerViewLayoutManager,
                this,
                requireActivity(),
                mTrackingHelper,
                ArrayList(),
                featuredProperties,
                mActivityHelper as IHwActivityHelper,
                mImageLoader,
                checkInDate,
                checkOutDate,
                numberOfRooms,
                viewDidAppearListener
            )
        }
        mHorizontalResultsListView.adapter = mHorizontalListAdapter
        mVerticalResultsListView.adapter = mVerticalListAdapter


        // These listeners are built from the adapter instances, so the adapters must already
        // exist. The wrappers below forward to them through null-safe calls.
        mHorizontalResultsListViewOnScrollingListener = mHorizontalListAdapter.HotelsListOnScrollListener()
        mVerticalResultsListViewOnScrollingListener = mVerticalListAdapter.HotelsListOnScrollListener()

        // Shows the list mode top button once the vertical list stops scrolling.
        mVerticalResultsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The adapter's listener gets the state change first, and the extra idle behaviour
                // runs after it.
                mVerticalResultsListViewOnScrollingListener?.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showListModeTopButton()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mVerticalResultsListViewOnScrollingListener?.onScrolled(recyclerView, dx, dy)
            }
        })

        mVerticalResultsListView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // marks the adapter as flinging and leaves the fling itself to the RecyclerView
                mVerticalListAdapter.setIsFling(true)
                return false
            }
        }

        // align the neighborhood container and the result info with the centered horizontal card
        val screenWidth = HwViewUtils.getScreenWidth(activity)
        // The space left beside one centered horizontal card is split evenly between its two
        // sides. For example, a 1080 px screen with a 900 px card leaves 90 px per side, plus the
        // card margin dimension.
        val removeWalkOrBikeScoreContainerMargin = screenWidth - mHorizontalListAdapter.cardWidth
        val listMargin = (removeWalkOrBikeScoreContainerMargin / 2) +
            resources.getDimensionPixelSize(R.dimen.hotel_results_list_item_card_margin)

        (mNeighborhoodContainer.layoutParams as RelativeLayout.LayoutParams).apply {
            leftMargin = listMargin
            rightMargin = listMargin
        }
        (mHorizontalResultInfoView.layoutParams as RelativeLayout.LayoutParams).apply {
            this.leftMargin = listMargin
            this.rightMargin = listMargin
            this.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.spacing_2_default)
        }

        mHorizontalResultsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mHorizontalResultsListViewOnScrollingListener?.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveHighLightNeighborhood()
                    showMarketWatchToolTip()
                    // Records the card that is centered once the horizontal list settles, so map
                    // mode can return to the last card shown.
                    lastCardShownInMapMode = findHorizontalListCenterViewPos()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mHorizontalResultsListViewOnScrollingListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    // Nudges the map when the bottom sheet moves between collapsed and half expanded.
    private fun mapMovementWhenBottomSheetInteractions(previousState: Int, newState: Int) {
        if (previousState != newState) {
            when (newState) {
                // The two nudges are equal and opposite (-30 and +30), so collapsing undoes the
                // shift made by half expanding. Every other transition leaves the map where it is.
                BottomSheetBehavior.STATE_COLLAPSED -> if (previousState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    mMapPresenter.moveMap(0f, -30f)
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> if (previousState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mMapPresenter.moveMap(0f, 30f)
                }
            }
        }
    }

    private val updateListEvent = Observer<List<HotelSolution>> { solutions ->
        mHotelResultsLoading = false
        updateMixedResultsAndExposedFilters(
            solutions.toMutableList(),
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            mHotelResultsFragmentViewModel.sortOrder
        )
    }

    private val observeDealStatusEventLambda = Observer<Boolean> {
        // A false value is ignored, and the deal status is refreshed only on true.
        if (it) {
            setDealStatus(mHotelResultsFragmentViewModel.dealStatus)
        }
    }

    private val observeDiscountCodeBannerLambda = Observer<DiscountCodeHelper> {
        // The banner needs the fragment's view, so emissions while no view exists are dropped. A
        // null helper removes the banner instead of showing it.
        if (view != null) {
            if (it == null) {
                mHwHotelResultsDiscountCodeBannerHelper.removeDiscountCodeBanner()
            } else {
                mHwHotelResultsDiscountCodeBannerHelper.showDiscountCodeBanner(it, omnitureAppState, view, mHotelResultsFragmentViewModel)
            }
        }
    }

    private val observeDynamicMapSearchErrorEventLambda = Observer<Boolean> {
        // The loading layer is hidden whether or not the search failed. The no-solution layer is
        // added only on error.
        hideLoadingLayer()
        if (it) {
            showNoSolutionDynamicMapSearchLayer()
        }
    }

    private val observeHotelFilterUpdatedEventLambda = Observer<Set<Long>?> {
        // A filter change resets the horizontal list to the first card before the neighborhoods
        // and the footer are updated.
        updateScrollPositionAndNeighborhood(0)
        updateSelectedNeighborhoods(it, 1)

        mHotelResultsFragmentViewModel.apply {
            trackFilterUpdate()
        }

        // Move vertical list to top of the screen here
        updateVerticalScrollPosition(0)
        mVerticalListAdapter.updateDisplayedFooter(it)
    }
}
