package com.fenlario.hotel.results.fragment

import android.graphics.Rect
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.common.view.HwTextView
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.hotel.results.view.ILoadingLayer
import java.util.Date

@Suppress("SameParameterValue")
class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    // region - Variables

    private var mMapMenuListItemShouldbeDisabledAndClearMenu: Boolean = false
    private var mIsOmnitureVibeAmountSent: Boolean = false
    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mVerticalListAdapter: HotelResultsRecyclerViewAdapter
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mExposedFilterPresenter: IHotelExposedFilterPresenter
    private lateinit var mVerticalResultsListView: RecyclerView
    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mHorizontalResultInfoView: View
    private lateinit var mDynamicSearchButton: View
    private lateinit var mBottomSheetResultsHeader: HwTextView
    private lateinit var mBottomSheetTopButton: Button

    private var uggEducationalFlowShown: Boolean = false

    // endregion

    private fun updateDealStatus() {
        // Deal status is not refreshed while the horizontal list holds no hotels.
        if (mHorizontalListAdapter.hotelCount == 0) {
            return
        }
        getMHotelResultsFragmentViewModel().updateDealStatus()
    }

    private fun updateExposedFilters() {
        val filterUpdated = when {
            // With one or no mixed results the filters are always hidden and updateFilters is not
            // called; otherwise the presenter's result is checked first and the filtered list size
            // only when it returns false.
            mDataLayer.mixedList.size > 1 -> mExposedFilterPresenter.updateFilters()
                    || mDataLayer.filteredMixedList.size > 1
            else -> false
        }
        if (filterUpdated) {
            showExposedFiltersView()
        } else {
            hideExposedFiltersView()
        }
    }
    private fun updateMixedResultsAndExposedFilters(
        resultList: List<HotelSolution>,
        oldStartDate: Date?,
        oldEndDate: Date?,
        sortOrder: SearchResultModel.SortOrder
    ) {
        // Results that arrive after the fragment has left its activity are dropped, which also
        // keeps the later activity cast from running.
        if (activity == null) {
            return
        }
        invalidateOptionsMenu(true)
        mHorizontalListAdapter.setShowType(sortOrder)
        mHorizontalListAdapter.updateData(resultList, oldStartDate, oldEndDate)
        mVerticalListAdapter.setShowType(sortOrder)
        mVerticalListAdapter.updateData(resultList, oldStartDate, oldEndDate)

        if (resultList.isNotEmpty()) {
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                // only hide the loading layer when the horizontal results are visible
                if (mHorizontalResultInfoView.visibility == View.VISIBLE) {
                    hideLoadingLayer()
                }
            } else {
                hideLoadingLayer()
            }

            // The header text shows the number of results,
            // above 100 we round down to the 100th
            if (resultList.size > 100) {
                val headerText = getString(R.string.bottom_sheet_header_results_count_plus_format)
                // Counts above 100 are rounded down to a whole hundred using integer division, so
                // 347 results show as 300 in the "plus" format and 100 exactly uses the plain
                // format.
                mBottomSheetResultsHeader.text = String.format(
                    headerText,
                    (resultList.size / 100) * 100
                ) // This will always end with 00
            } else {
                val headerText = getString(R.string.bottom_sheet_header_results_count_format)
                mBottomSheetResultsHeader.text = String.format(headerText, resultList.size)
            }

            // ensure that the result cards are being shown
            mHorizontalResultsListView.visibility = View.VISIBLE
            mVerticalResultsListView.visibility = View.VISIBLE
            showUggButton()
            // The discovery animation runs on every non-empty update while uggEducationalFlowShown
            // is false.
            if(!uggEducationalFlowShown){
                showUggDiscoveryAnimation()
            }
            // signal to activity idling resources on this fragment that new results have been loaded
            (activity as HwFragmentActivity).setIdlingResourceIdleState(true)

            // if we haven't already sent out the total price for the transaction then send it now
            if (!mIsOmnitureVibeAmountSent) {
                getMHotelResultsFragmentViewModel().sendOmnitureTotalAmountVibe(resultList)
                // The flag limits the total-amount event to the first non-empty result set for
                // this fragment instance.
                mIsOmnitureVibeAmountSent = true
            }
        }

        // Exposed filters are recalculated even when the result list is empty.
        updateExposedFilters()
    }
    private fun updateScrollPositionAndNeighborhood(position: Int) {
        // Out-of-range positions, including any position on an empty list, are ignored before the
        // list lookup and cast.
        if (position < 0 || position >= mHorizontalListAdapter.hotelList.size) {
            return
        }
        val targetHotel: HotelSolution = mHorizontalListAdapter.hotelList[position] as HotelSolution

        mHorizontalListRecyclerViewLayoutManager.scrollToPosition(position)
        // highlight the neighborhood once the scroll has been handled by the list
        mHorizontalResultsListView.post {
            highLightNeighborhood(position)
            updateNeighborhoodName(targetHotel.neighborhoodId)
        }
    }

    private fun updateToolbarAndNeighborhoods(resetPageIndex:Boolean=true) {
        //update toolbar
        initToolbar(
            getMHotelResultsFragmentViewModel().hotelSearchModelDestination,
            getMHotelResultsFragmentViewModel().hotelSearchModelCheckInDate,
            getMHotelResultsFragmentViewModel().hotelSearchModelCheckOutDate,
            true
        )
        getMHotelResultsFragmentViewModel().sendSearchEvent()
        //update neighborhoods

        updateSelectedNeighborhoods(
            getMHotelResultsFragmentViewModel().selectedNeighborHoods, if (resetPageIndex) 1 else 0
        )
    }

    private fun updateVerticalScrollPosition(position: Int, smoothScroll: Boolean) {
        //Check if adapter is not empty
        if (mVerticalListAdapter.itemCount > 0) {
            if (smoothScroll) {
                mVerticalListRecyclerViewLayoutManager.smoothScrollToPosition(
                    mVerticalResultsListView,
                    RecyclerView.State(),
                    position
                )
            } else {
                mVerticalListRecyclerViewLayoutManager.scrollToPosition(position)
            }
        }

        // The top button is hidden even when the adapter is empty and no scroll happens.
        mBottomSheetTopButton.visibility = View.GONE
    }
    // the map view sits below the toolbar; the rect covers the part of the
    // map that remains visible down to the bottom of the screen
    override fun calculateFullMapViewRect(): Rect {
        val mapRect = Rect()
        // When the fragment is detached, an all-zero Rect is returned rather than reading views.
        if (activity != null) {
            mapRect.top = (mFixedToolbar.view.height
                    + resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_top_margin))
            mapRect.left = mFixedToolbar.view.left
            mapRect.right = mFixedToolbar.view.right
            mapRect.bottom = HwViewUtils.getScreenHeight(activity)
        }

        return mapRect
    }

    override fun calculateMapViewAnchoredRect(): Rect {
        val mapRect = Rect()
        if (activity != null) {
            // The offset is the negated dimension, and adding it to both top and bottom moves the
            // rect up by that amount while keeping its height.
            val mapHeaderOffset = (-1 * resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_offset_margin))
            mapRect.top = (mFixedToolbar.view.height
                    + resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_top_margin))
            mapRect.left = mFixedToolbar.view.left
            mapRect.right = mFixedToolbar.view.right
            mapRect.top += mapHeaderOffset
            mapRect.bottom = HwViewUtils.getScreenHeight(activity) -
                    resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_card_height) -
                    resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_bottom_margin)
            // Example: with a 40px offset dimension, top 200 and bottom 1500 become 160 and 1460.
            mapRect.bottom += mapHeaderOffset
        }

        return mapRect
    }

    override fun disableListOrMapActionMenuItemAndClearMenu(mMapMenuListItemShouldbeDisabledAndClearMenu: Boolean) {
        // The parameter shadows the field, so "this" is needed to assign it.
        this.mMapMenuListItemShouldbeDisabledAndClearMenu = mMapMenuListItemShouldbeDisabledAndClearMenu
        activity?.invalidateOptionsMenu()
    }

    override fun handleDynamicError(resultError: ResultError): Boolean {
        updateExposedFilters()
        updateNeighborhoodName()
        return getMHotelResultsFragmentViewModel().handleDynamicError(resultError)
    }

    override fun handleUggError(resultError: ResultError): Boolean {
        updateExposedFilters()
        updateNeighborhoodName()
        // Unlike the dynamic error path, this path also hides the loading layer.
        hideLoadingLayer()
        return getMHotelResultsFragmentViewModel().handleUggError(resultError)
    }

    override fun hideDynamicSearchButton() {
        // Checking the current visibility makes the tracking call fire only when the button
        // changes to invisible, not on repeated hide calls.
        if (mDynamicSearchButton.visibility != View.INVISIBLE) {
            mDynamicSearchButton.visibility = View.INVISIBLE
            // report to omniture the dynamic search being hidden
            mTrackingHelper.setEvar(
                activity,
                12,
                omnitureAppState + ":list-result:CTA-hidden"
            )
            mTrackingHelper.trackLink(activity)
            mTrackingHelper.clearVars(activity)
        }
    }

}
