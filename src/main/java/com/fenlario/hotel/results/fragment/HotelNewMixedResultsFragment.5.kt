package com.fenlario.hotel.results.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.FavoriteButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.lottielib.HwUggLottieButton

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {
    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mController: IHotelMixedResultsNavController
    private var mUggLottiePulseOnce = false
    private var mBottomSheetLastOffSetOmniture = 0f
    private var mBottomSheetMovedOmniture = false
    private var mBottomSheetstepOne = 0
    private var mBottomSheetstepTwo = 0

    private lateinit var mBottomSheetResultsHeader: HwTextView
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mVerticalListAdapter: HotelResultsRecyclerViewAdapter
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mToastContainer: ConstraintLayout
    private lateinit var mUggLottieButton: HwUggLottieButton
    private lateinit var mFavoriteButtonHelper: FavoriteButtonHelper
    private var mBackFromVerticalList = false

    private fun onSearchCompleted(searchSuccess: Boolean) {
        if (searchSuccess) {
            if (!isFullMapView() && !isHalfMapView()) {
                val slideInFromBottom = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.slide_in_from_bottom_decelerate
                )
                mVerticalListResultsContainer.startAnimation(slideInFromBottom)
            } else {
                // Not from vertical list
                if (!mBackFromVerticalList && LeanPlumVariables.AnimateUGGOnMap &&
                    mUggLottiePulseOnce
                ) {
                    mUggLottieButton.showAnimationOnce {
                        // Favorites are unchecked before the UGG click is forwarded, and only when
                        // a click event is allowed.
                        if (shouldAllowClickEvent()) {
                            mFixedToolbar.setFavoritesChecked(false)
                            mHotelResultsFragmentViewModel.onUggButtonClicked()
                        }
                    }
                }
                // Cleared after any successful map-view search, even when the animation did not
                // run, so the pulse plays at most once until the flag is set again.
                mUggLottiePulseOnce = false
            }
        }

        // Reset on every completion, success or failure, so the flag affects only the search that
        // follows the return from the list.
        mBackFromVerticalList = false
    }

    private fun removeBottomSheetHeader() {
        mBottomSheetResultsHeader.elevation = resources.getDimension(
            R.dimen.elevation__0
        )
        mBottomSheetResultsHeader.text = ""
    }

    private fun restoreBottomSheetHeader() {
        // Only a GONE header is shown again. Text and elevation are left as they are.
        if (mBottomSheetResultsHeader.visibility == View.GONE
            && LeanPlumVariables.ENABLE_MAP_TO_LIST
        ) {
            mBottomSheetResultsHeader.visibility = View.VISIBLE
        }
    }

    private fun setAppMode() {
        setOmnitureAppMode("mixed")
        activity?.let {
            mTrackingHelper.setAppState(it, omnitureAppState)
            (it as HwFragmentActivity)
                .setOmnitureAppMode("mixed")
        }
    }

    private fun setFavoritesIcon() {
        when (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION) {
            // Values 1 and 2 are passed straight to the toolbar. Any other value uses 0, and only
            // when HOT_POCKET_FAVORITE_SEARCHES is on. Otherwise no listener is set.
            1, 2 -> {
                mFixedToolbar.setMarketWatcher(LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION)
                mFixedToolbar.setFavoritesOnClickListener { _, checked ->
                    if (checked) {
                        mFavoriteButtonHelper.showSmokeAlertSnackBar(
                            mToastContainer,
                            getString(R.string.search_added_to_market_watch_not_working)
                        )
                        mTrackingHelper.setEvar(
                            null,
                            12,
                            omnitureAppState + ":top-nav:bookmark:save-search"
                        )
                        // Tracked and then cleared, so the next tracking call starts without eVar
                        // 12.
                        mTrackingHelper.track(null)
                        mTrackingHelper.clearVars(null)
                        mController.setLeanplumMarketWatch(
                            mDataLayer.hotelSearchModelDataObject
                        )
                    }
                    // The click is consumed whether it checks or unchecks, and unchecking does
                    // nothing here.
                    true
                }
            }
            else -> {
                if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
                    mFixedToolbar.setMarketWatcher(0)
                    mFixedToolbar.setFavoritesOnClickListener { _, checked ->
                        mFavoriteButtonHelper.setFavoriteIcon(
                            checked, omnitureAppState, mController, mDataLayer,
                            mToastContainer, mFixedToolbar
                        )
                        true
                    }
                }
            }
        }
    }

    // Records the first two directions of the bottom sheet gesture (1 = offset grew, 2 = offset shrank)
    private fun setGestureUpDownOmniture(mListOffset: Float) {
        // The first call only stores a baseline and records no direction.
        if (!mBottomSheetMovedOmniture) {
            // Set first offset
            mBottomSheetLastOffSetOmniture = mListOffset
            mBottomSheetMovedOmniture = true
        } else {
            // An unchanged offset falls into the else branch, so it counts as a shrink (2).
            if (mListOffset > mBottomSheetLastOffSetOmniture) {
                if (mBottomSheetstepOne == 0) {
                    mBottomSheetstepOne = 1
                } else if (mBottomSheetstepTwo == 0 && mBottomSheetstepOne != 1) {
                    mBottomSheetstepTwo = 1
                }
            } else {
                if (mBottomSheetstepOne == 0) {
                    mBottomSheetstepOne = 2
                } else if (mBottomSheetstepTwo == 0 && mBottomSheetstepOne != 2) {
                    mBottomSheetstepTwo = 2
                }
            }
            // Set new offset
            mBottomSheetLastOffSetOmniture = mListOffset
        }
    }

    private fun setNeighborhoodMap(neighborhoodMap: Map<Long, Neighborhood>?) {
        // A null map leaves the adapters' current maps in place. Both adapters receive the same
        // map.
        neighborhoodMap?.let {
            mHorizontalListAdapter.setNeighborhoodMap(it)
            mVerticalListAdapter.setNeighborhoodMap(it)
        }
    }

    private fun setNoResultsBottomSheetHeader(
        noResultTopSheetHeight: Int,
        noResultBottomSheetHeight: Int
    ) {
        mBottomSheetResultsHeader.setElevation(resources.getDimension(R.dimen.elevation__0))
        mBottomSheetResultsHeader.text = getString(R.string.bottom_sheet_header_no_results)
        // Left and right padding are forced to 0. The heights are used as pixel values.
        mBottomSheetResultsHeader.setPadding(
            0,
            noResultTopSheetHeight,
            0,
            noResultBottomSheetHeight
        )
    }
}
