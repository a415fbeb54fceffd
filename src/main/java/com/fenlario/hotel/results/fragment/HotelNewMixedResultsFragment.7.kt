package com.fenlario.hotel.results.fragment

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.hotel.results.presenter.HotelExposedFilterPresenter
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter
import com.fenlario.hotel.results.view.ExposedFiltersView
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotel.results.view.LoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mController: IHotelMixedResultsNavController
    private var mMapMenuListItemShouldbeDisabledAndClearMenu: Boolean = false
    private var mIsListMenuItemEnabled: Boolean = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var mHorizontalResultInfoView: View
    private lateinit var mHorizontalListLoadingLayerContainer: View
    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mHorizontalListLoadingLayer: View
    private lateinit var mVerticalListLoadingLayer: View
    private lateinit var mNeighborhoodContainer: View
    private lateinit var mDynamicSearchButton: View
    private lateinit var mBottomSheetTopButton: Button
    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mVerticalResultsListView: RecyclerView
    private var wasFullList: Boolean = false
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mExposedFilter: ExposedFiltersView
    private var mExposedFilterPresenter: IHotelExposedFilterPresenter? = null
    private lateinit var mHorizontalResultsAndToastParentLayout: ConstraintLayout
    private var mBackFromVerticalList: Boolean = false

    private fun onBottomSheetViewClick(it: View) {
        // Tapping the bottom sheet scrolls the vertical list back to position 0.
        updateVerticalScrollPosition(0, true)
    }

    private fun showLoadingLayer() {
        // Without a context the whole call is skipped and no views change.
        if (context != null) {
            mHorizontalResultInfoView.visibility = View.VISIBLE
            // Both containers hold a view with the same resultsLoadingLayer id, so each lookup is
            // scoped to its own container to get the right copy.
            mHorizontalListLoadingLayer = mHorizontalListLoadingLayerContainer.findViewById(R.id.resultsLoadingLayer)
            mVerticalListLoadingLayer = mVerticalListLoadingLayerContainer.findViewById(R.id.resultsLoadingLayer)
            mNeighborhoodContainer.visibility = View.GONE
            mHorizontalResultsListView.visibility = View.GONE
            mHorizontalListLoadingLayer.visibility = View.VISIBLE
            hideNoResultsLayer()
            hideUggButton()
            if (isFullMapView() || LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                LoadingLayer.setLoadingLayerType(LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION, mHorizontalListLoadingLayerContainer)
                mHorizontalResultInfoView.visibility = View.VISIBLE
                mHorizontalListLoadingLayerContainer.visibility = View.VISIBLE
                mHorizontalListLoadingLayer.visibility = View.VISIBLE
            }
            // The vertical loading layer is shown in two cases: map-to-list is enabled and the map
            // isn't full screen, or map-to-list is disabled and the last state was the full list.
            if ((LeanPlumVariables.ENABLE_MAP_TO_LIST && !isFullMapView()) || (!LeanPlumVariables.ENABLE_MAP_TO_LIST && wasFullList)) {
                if (!LeanPlumVariables.ENABLE_MAP_TO_LIST && wasFullList) {
                    expandVerticalListOnVT()
                    // Reset right after expanding so the expansion runs only once per return to
                    // the full list.
                    wasFullList = false
                }
                removeBottomSheetHeader()
                mVerticalResultsListView?.visibility = View.GONE
                LoadingLayer.setLoadingLayerType(LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION, mVerticalListLoadingLayerContainer)
                mVerticalListResultsContainer.visibility = View.VISIBLE
                mVerticalListLoadingLayerContainer.visibility = View.VISIBLE
                mVerticalListLoadingLayer.visibility = View.VISIBLE
            }
            mDynamicSearchButton.visibility = View.INVISIBLE
            invalidateOptionsMenu(false)
            hideAddPoiButton()
            // Clears any highlighted hotel on the map while results reload.
            mMapPresenter.setHighLightHotel(null)
            updateNeighborhoodName()
            mHotelResultsFragmentViewModel.stopLogSplunkOnViewAttached()
        }
    }

    private fun setupExposedFilters(activityRoot: View) {
        mExposedFilter = activityRoot.findViewById(R.id.exposed_filter)
        mHorizontalResultsAndToastParentLayout = activityRoot.findViewById(R.id.horizontal_results_and_toast_parent_layout)
        mExposedFilter.init(mTrackingHelper, omnitureAppState, true)
        mExposedFilter.addFilterSelectedAction {
            // Runs 50 ms later on the view's queue, after the current selection handling returns,
            // so the map status sent is read at that moment rather than at tap time.
            mExposedFilter.postDelayed({
                mExposedFilter.filterSelectedAction()
                mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.X())
            }, 50)
        }
        mExposedFilterPresenter = HotelExposedFilterPresenter(mController, mExposedFilter, this, mDataLayer)
    }

    private fun showExposedFiltersView() {
        // Guarded so the animation, margin and elevation are applied only on the hidden-to-visible
        // change.
        if (mExposedFilter.visibility != View.VISIBLE) {
            mExposedFilter.visibility = View.VISIBLE

            // The slide-in animation plays only in full or half map views, and is skipped when
            // coming back from the vertical list.
            if (!mBackFromVerticalList && (isFullMapView() || isHalfMapView())) {
                val slideDown = AnimationUtils.loadAnimation(activity, R.anim.tab_slide_in_from_top)
                mExposedFilter.startAnimation(slideDown)
            }
            val marginLayoutParams = mHorizontalResultsAndToastParentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the results below the filter bar and draggable header; the pixel dimension is
            // truncated to an int.
            marginLayoutParams.topMargin = resources.getDimension(R.dimen.exposed_filter_and_draggable_header_view_height).toInt()
            mFixedToolbar.setToolbarElevation(0f)
        }
    }

    // The back-to-top button is shown only once the list has scrolled past the first results.
    private fun showListModeTopButton() {
        if (activity != null) {
            if (findVerticalListCenterViewPos() >= 7) {
                mBottomSheetTopButton.visibility = View.VISIBLE
            } else {
                mBottomSheetTopButton.visibility = View.GONE
            }
        }
    }

    private fun showMarketWatchToolTip() {
        activity?.let {
            // The market watch tooltip is offered only once the horizontal list's center item is
            // at position 2 or later.
            if (findHorizontalListCenterViewPos() >= 2) {
                mHotelResultsFragmentViewModel.showMarketWatchIconToolTip(SharedPrefsUtils.getHwSharedPreferences(it.applicationContext, Context.MODE_PRIVATE))
            }
        }
    }

    private fun setupListMapMenuItems(listMenuItem: MenuItem?, mapMenuItem: MenuItem?) {
        // With map-to-list enabled, the list and map menu items are left untouched.
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            return
        }
        if (listMenuItem != null) {
            if (isFullMapView()) {
                listMenuItem.isVisible = true
                listMenuItem.isEnabled = mIsListMenuItemEnabled
                if (mIsListMenuItemEnabled) {
                    listMenuItem.setIcon(R.drawable.ic_menu_list)
                } else {
                    listMenuItem.setIcon(R.drawable.ic_menu_list_disabled)
                    // With UGG UX updates on, a disabled list item is hidden rather than shown
                    // greyed out.
                    listMenuItem.isVisible = !LeanPlumVariables.ENABLE_UGG_UX_UPDATES
                }
                // This flag disables the item even when mIsListMenuItemEnabled is true.
                if (mMapMenuListItemShouldbeDisabledAndClearMenu) {
                    listMenuItem.isEnabled = false
                }
                mapMenuItem?.let { mapMenuItem.isVisible = false }
                mFixedToolbar.displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_back_arrow)
            }
        }
        // Checked separately from the full-map branch, not as an else.
        if (mapMenuItem != null && isFullListView()) {
            // The map item appears only when Google Play services are available.
            mapMenuItem.isVisible = mIsGooglePlayServicesAvailable
            mapMenuItem.isEnabled = mIsListMenuItemEnabled
            if (mMapMenuListItemShouldbeDisabledAndClearMenu) {
                mapMenuItem.isEnabled = false
            }
            listMenuItem?.let { listMenuItem.isVisible = false }
            mFixedToolbar.setTitleTextSize(resources.getDimension(R.dimen.type__scale__500__size))
            mFixedToolbar.displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_action_close)
        }
    }

}
