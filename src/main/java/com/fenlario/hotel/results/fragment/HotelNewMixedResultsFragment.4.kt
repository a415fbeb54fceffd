package com.fenlario.hotel.results.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwButtonResizeContainer
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.view.FavoriteButtonHelper
import com.fenlario.hotel.results.view.HwPoiButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.hotels.results.api.PoiTagSelectedState

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    companion object {
        /**
         * Slide offset at which the floating buttons start to fade and the horizontal list is
         * hidden.
         */
        private const val SHEET_TRANSLATION_START_POINT = 0.54f
        private const val MAX_ALPHA = 1f
    }

    private lateinit var mController: IHotelMixedResultsNavController
    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mDynamicSearchButton: View
    private lateinit var mUggButton: RelativeLayout

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var mBottomSheetExpandedFromClick: Boolean = false
    private lateinit var mFavoriteButtonHelper: FavoriteButtonHelper
    private lateinit var mHwPoiButtonHelper: HwPoiButtonHelper
    private lateinit var mMapButton: HwButtonResizeContainer

    private lateinit var mToastContainer: ConstraintLayout

    private lateinit var mNeighborhoodContainer: View

    private lateinit var mHorizontalListResultsContainer: ViewGroup

    private lateinit var mHorizontalResultsListView: RecyclerView

    private fun onBottomSheetHalfExpanded() {
        bottomSheetBehavior.k0(false)
        // Every settled sheet state resets the vertical list to the top.
        updateVerticalScrollPosition(0)
    }

    private fun onBottomSheetCollapsed() {
        // Collapsing always hides the map button. Expanding shows it only when
        // shouldShowMapButton() allows.
        mMapButton.visibility = View.GONE
        bottomSheetBehavior.k0(false)
        updateVerticalScrollPosition(0)
    }

    private fun onBottomSheetExpanded() {
        bottomSheetBehavior.k0(false)
        if (shouldShowMapButton()) {
            mMapButton.visibility = View.VISIBLE
        }
        updateVerticalScrollPosition(0)
    }

    private fun onBottomSheetSliding(slideOffset: Float) {
        // The map button is animated only when it may be shown. Every other control tracks every
        // slide event.
        if (shouldShowMapButton()) {
            animateMapButtonOnSlide(slideOffset, this)
        }
        animateUggButtonOnSlide(slideOffset, this)
        animateHorizontalRecyclerViewContainerOnSlide(this, slideOffset)
        animateDynamicSearchButtonOnSlide(slideOffset, this)
        animatePoiButtonOnSlide(slideOffset, this)
    }

    private fun animateDynamicSearchButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
            // Above the threshold the alpha falls linearly to 0 at full expansion: 0.75 gives (1 -
            // 0.75) * 2 = 0.5, and 1.0 gives 0. Just past 0.54 it is about 0.92, so the value
            // steps down from 1 at the threshold.
            slideOffset > SHEET_TRANSLATION_START_POINT -> {
                fragment.mDynamicSearchButton.alpha =
                        (HotelNewMixedResultsFragment.MAX_ALPHA - slideOffset) * 2
            }
            else -> {
                fragment.mDynamicSearchButton.alpha = HotelNewMixedResultsFragment.MAX_ALPHA
            }
        }
    }

    private fun animateHorizontalRecyclerViewContainerOnSlide(fragment: HotelNewMixedResultsFragment,
                                                              slideOffset: Float) {
        // The horizontal list fades twice as fast as the sheet moves: offset 0.25 gives alpha 0.5
        // and offset 0.5 gives 0. It also slides down by twice the offset times the bottom margin,
        // so 0.5 moves it by one full margin.
        fragment.mHorizontalListResultsContainer.alpha =
                HotelNewMixedResultsFragment.MAX_ALPHA - slideOffset * 2
        fragment.mHorizontalListResultsContainer.translationY = slideOffset *
                2 * fragment.resources.getDimension(
                R.dimen.horizontal_hotel_results_container_margin_bottom)

        when {
            // Coming back below the threshold also makes the inner list and the neighborhood
            // container visible. Above it only the outer container is hidden, and its children
            // keep whatever visibility they had.
            slideOffset <= SHEET_TRANSLATION_START_POINT -> {
                fragment.mHorizontalListResultsContainer.visibility = View.VISIBLE
                fragment.mHorizontalResultsListView.visibility = View.VISIBLE
                fragment.mNeighborhoodContainer.visibility = View.VISIBLE
            }
            else -> {
                fragment.mHorizontalListResultsContainer.visibility = View.GONE
            }
        }
    }

    private fun animatePoiButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
            slideOffset > SHEET_TRANSLATION_START_POINT -> {
                fragment.mHwPoiButtonHelper.setAlpha(
                        (MAX_ALPHA - slideOffset) * 2)
            }
            else -> {
                fragment.mHwPoiButtonHelper.setAlpha(MAX_ALPHA)
            }
        }
    }

    private fun animateMapButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
            // The map button fades in the opposite way: 0.79 gives (0.79 - 0.54) * 2 = 0.5, and
            // full expansion 1.0 gives 0.92, so it never reaches full alpha.
            slideOffset > SHEET_TRANSLATION_START_POINT -> {
                fragment.mMapButton.alpha =
                        (slideOffset - HotelNewMixedResultsFragment.SHEET_TRANSLATION_START_POINT) * 2
                fragment.mMapButton.visibility = View.VISIBLE
            }
            else -> {
                fragment.mMapButton.alpha = 0f
                fragment.mMapButton.visibility = View.GONE
            }
        }
    }

    private fun animateUggButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
            slideOffset > SHEET_TRANSLATION_START_POINT -> {
                fragment.mUggButton.alpha =
                        (MAX_ALPHA - slideOffset) * 2
            }
            else -> {
                fragment.mUggButton.alpha = MAX_ALPHA
            }
        }
    }

    // *********************** Sliding layout end *************************//

    // ************** Observers *********************//

    /**
     * Observe POI button state to update the POI tag button
     */
    private fun observePoiClearedEvent(fragment: HotelNewMixedResultsFragment, poiButtonState: PoiTagSelectedState) {
        fragment.updatePoiButtonState(poiButtonState)
    }

    /**
     * Observe POI button click event
     */
    private fun observePoiNavigationEvent(fragment: HotelNewMixedResultsFragment, shouldOpenPoi: Boolean) {
        if(shouldOpenPoi) {
            fragment.mController.launchAddPoiPage()
        }
    }

    /**
     * Observe Search Completed Event
     */
    private fun observeHotelSearchCompletedEvent(fragment: HotelNewMixedResultsFragment, isListNotEmpty: Boolean) {
        fragment.apply {
            // The order in this block matters. bottomSheetBehavior is lateinit and is read further
            // down in this block, so it must already be assigned by then.
            initSlidingLayout()
            setNeighborhoodMap(mHotelResultsFragmentViewModel.getNeighborhoodMap())
            onSearchCompleted(isListNotEmpty)
            updateScrollPositionAndNeighborhood(0)
            omnitureOnScreenRender()
            mHotelResultsFragmentViewModel.sendOmnitureScreenRenderTracking(bottomSheetBehavior.X())
            updateToolbarAndNeighborhoods(true)
            // State 2 has no case in observeUggState, so this update leaves the button image as it
            // is.
            mHotelResultsFragmentViewModel.updateUggState(2)
        }
    }

    /**
     * Observe Hotel Solution Updated event
     */
    private fun observeHotelSolutionUpdatedEvent(fragment: HotelNewMixedResultsFragment, solutionIndex: Int) {
        fragment.apply {
            updateScrollPositionAndNeighborhood(solutionIndex)
            updateToolbarAndNeighborhoods(false)
        }
    }

    /**
     * Observe Launch Details page Updated event
     */
    private fun observeLaunchDetailsPageEvent(fragment: HotelNewMixedResultsFragment, solution: HotelSolution) {
        fragment.mController.launchDetailsPage(solution)

        // The tracking event is sent after the details page has been launched.
        fragment.mHotelResultsFragmentViewModel.setHotelSolutionSelectedTrackingEvent(solution, isUggActive(),
            bottomSheetBehavior.X())
    }

    /**
     * Observe UGG button state updates and change button image accordingly
     */
    private fun observeUggState(fragment: HotelNewMixedResultsFragment, state: Int?) {
        // Only states 0, 1 and 3 change the button. A null state or any other value does nothing.
        when {
            state == 0 -> fragment.showUggDisabled()
            state == 1 -> fragment.showUggActive()
            state == 3 -> fragment.showUggCancel()
        }
    }

    private fun observeSignInEvent(fragment: HotelNewMixedResultsFragment, shouldSignIn: Boolean) {
        if (shouldSignIn) {
            fragment.signIn()
        }
    }

    private fun observeMarketWatchToolTipEvent(fragment: HotelNewMixedResultsFragment, it: Boolean) {
        if (it) {
            mFavoriteButtonHelper.showMarketWatchTooltip(
                    mToastContainer,
                    fragment.mFixedToolbar,
                    LayoutInflater.from(fragment.activity))
        }
    }

    private fun observeOneTapBookNavigationEvent(fragment: HotelNewMixedResultsFragment, solution: HotelSolution) {
        fragment.mController.launchOneTapBookSheet(solution)
    }

    private fun onUggButtonClick(fragment: HotelNewMixedResultsFragment) {
        if (shouldAllowClickEvent()) {
            // Favorites are unchecked in the toolbar before the view model handles the UGG click.
            mFixedToolbar.setFavoritesChecked(false)
            fragment.mHotelResultsFragmentViewModel.onUggButtonClicked()
            fragment.mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.X())
        }
    }

    private fun onDynamicSearchButtonClick(fragment: HotelNewMixedResultsFragment) {
        if (shouldAllowClickEvent()) {
            fragment.invalidateOptionsMenu(false)
            fragment.hideExposedFiltersView()
            fragment.doDynamicSearch()
            mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.X())
        }
    }

    private fun onRefineButtonClick(fragment: HotelNewMixedResultsFragment) {
        // When map-to-list is off, this button opens the filter screen. When it is on, the button
        // switches to full map mode.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            fragment.mController.launchFilterFragment()
            fragment.mHotelResultsFragmentViewModel.sendRefineButtonClickOmniture()
        } else {
            // The flag is set before setFullMapMode() so that it is already true while that call
            // runs.
            mBottomSheetExpandedFromClick = true
            setFullMapMode()
            fragment.mHotelResultsFragmentViewModel.sendMapToListMapButtonClick()
        }
    }
}
