package com.fenlario.hotel.results.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.HwPoiButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotel.results.view.LoadingLayer
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModelFactory
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import javax.inject.Inject

/**
 * LoadingLayer is named without a constructor call, so every instance of this fragment delegates
 * its loading-layer calls to the same single object.
 */
class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer by LoadingLayer {
    @Inject
    lateinit var mMapPresenter: IHotelMixedMapPresenter

    @Inject
    lateinit var mNotificationManager: IHwFloatingNotificationManager

    @Inject
    lateinit var mHotelMixedResultsViewModelFactory: HotelMixedResultsViewModelFactory

    @Inject
    lateinit var mDataLayer: IHotelMixedResultsDataLayer

    @Inject
    lateinit var mImageLoader: IHwCoilImageLoader

    private lateinit var mUggButton: RelativeLayout

    private lateinit var mVerticalListAdapter: HotelResultsRecyclerViewAdapter

    private lateinit var mVerticalResultsListView: RecyclerView

    private var mNeedMoveAfterLanding: Boolean = false

    private var mHotelResultsLoading = false

    private lateinit var mHwPoiButtonHelper: HwPoiButtonHelper

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private var mBottomSheetLastState: Int = 0

    /**
     * Both callbacks are empty, so registering this callback has no effect on sheet events.
     */
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, progress: Float) {}

            override fun onStateChanged(sheet: View, state: Int) {}
        }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * re-added with a new view. The same pattern applies to each observe method below.
     */
    private fun observeDiscountCodeBanner() {
        mHotelResultsFragmentViewModel.liveDiscountCodeBannerViewModel
            .observe(viewLifecycleOwner) { helper -> onDiscountCodeBannerChanged(helper) }
    }

    private fun observeDynamicMapSearchErrorEvent() {
        mHotelResultsFragmentViewModel.liveHandleDynamicErrorSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> onDynamicMapSearchError(b1) }
    }

    private fun observeHotelFilterUpdatedEvent() {
        mHotelResultsFragmentViewModel.liveHotelFilterUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { set -> onHotelFilterUpdated(set) }
    }

    private fun observeHotelMixedResultsList() {
        mHotelResultsFragmentViewModel.liveHotelMixedResultsList
            .observe(viewLifecycleOwner) { list -> onHotelMixedResultsListChanged(list) }
    }

    private fun observeHotelSearchCompletedEvent() {
        mHotelResultsFragmentViewModel.liveHotelSearchResultsUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> onHotelSearchCompleted(b1) }
    }

    private fun observeHotelSolutionUpdatedEvent() {
        mHotelResultsFragmentViewModel.liveHotelSolutionUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { integer -> onHotelSolutionUpdated(integer) }
    }

    private fun observeLaunchDetailsPageEvent() {
        mHotelResultsFragmentViewModel.liveLaunchDetailsPageSingleLiveEvent
            .observe(viewLifecycleOwner) { solution -> onLaunchDetailsPage(solution) }
    }

    private fun observeMarketWatchToolTipEvent() {
        mHotelResultsFragmentViewModel.liveMarketWatchToolTipSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> onMarketWatchToolTip(b1) }
    }

    private fun observeOneTapBookNavigationEvent() {
        mHotelResultsFragmentViewModel.liveOneTapBookNavigationEvent
            .observe(viewLifecycleOwner) { solution -> onOneTapBookNavigation(solution) }
    }

    private fun observePoiClearedEvent() {
        mHotelResultsFragmentViewModel.livePoiClearedEvent
            .observe(viewLifecycleOwner) { state -> onPoiCleared(state) }
    }

    private fun observePoiNavigationEvent() {
        mHotelResultsFragmentViewModel.livePoiNavigationEvent
            .observe(viewLifecycleOwner) { b1 -> onPoiNavigation(b1) }
    }

    private fun observeSignInEvent() {
        mHotelResultsFragmentViewModel.liveSignInSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> onSignIn(b1) }
    }

    private fun observeUggState() {
        mHotelResultsFragmentViewModel.liveUggMode
            .observe(viewLifecycleOwner) { integer -> onUggStateChanged(integer) }
    }

    override fun buildSortFilterStateOmnitureString():String {
        return mHotelResultsFragmentViewModel.buildSortFilterStateOmnitureString()
    }

    /**
     * Only the fully expanded sheet counts as list view. While the sheet is dragging or settling,
     * none of the list, half-map or full-map checks returns true.
     */
    override fun isFullListView(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    // Collapsed and hidden both leave the map filling the screen
    override fun isFullMapView(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }

    override fun isHalfMapView(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun cancelMapMoveAfterLanding() {
        mNeedMoveAfterLanding = false
    }

    /**
     * This always reports false, whatever the position passed in.
     */
    override fun isScrolledUp(firstVisibleItem: Int): Boolean {
        return false
    }

    /**
     * The map button needs the list to be visible and to hold at least one item. An empty visible
     * list keeps it hidden.
     */
    private fun shouldShowMapButton(): Boolean {
        return mVerticalResultsListView.visibility == View.VISIBLE && mVerticalListAdapter.getItemCount() > 0
    }

    private fun showAddPoiButton() {
        mHwPoiButtonHelper.showPoiButton(getActivity(), omnitureAppState)
    }

    private fun showUggButton() {
        mUggButton.visibility = View.VISIBLE
    }

    /**
     * The cast throws if the fragment is detached or its host is not an HwFragmentActivity.
     */
    fun signIn() {
        (getActivity() as HwFragmentActivity).launchSigninActivity(true, false)
    }

    override fun omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), omnitureAppState)
    }

    /**
     * Back only reports the current sheet state to the view model. The sheet itself is not moved
     * here.
     */
    override fun onBackPressed() {
        mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.state)
    }

    override fun getHotelResultsInitialLoadingState(): Boolean {
        return mHotelResultsLoading
    }

    private fun restoreBottomSheet() {
        bottomSheetBehavior.state = mBottomSheetLastState
    }

    /**
     * Only a live value of exactly 1 counts as active. A null value, before anything is posted,
     * makes both this check and isUggDisabled report false.
     */
    override fun isUggActive(): Boolean {
        val uggModeState = mHotelResultsFragmentViewModel
            .liveUggMode.value
        return uggModeState != null && uggModeState == 1
    }

    /**
     * Only a value of exactly 0 counts here. Any value other than 0 or 1 is neither active nor
     * disabled.
     */
    override fun isUggDisabled(): Boolean {
        val uggModeState = mHotelResultsFragmentViewModel
            .liveUggMode.value
        return uggModeState != null && uggModeState == 0
    }

    override fun getBottomSheetState(): Int {
        return bottomSheetBehavior.state
    }

    companion object {
        /**
         * canonicalName is nullable in the Java API, hence the nullable type. It is only null for
         * local or anonymous classes.
         */
        val TAG: String? = HotelNewMixedResultsFragment::class.java.canonicalName
    }
}
