package com.fenlario.hotel.results.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.api.ILatLong
import com.fenlario.common.animation.HwAnimationListener
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.ExposedFiltersView
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView,
    ILoadingLayer {

    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mVerticalResultsListView: RecyclerView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private lateinit var mDynamicSearchButton: View
    private lateinit var mHorizontalListResultsContainer: ViewGroup
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mExposedFilter: ExposedFiltersView
    private lateinit var mHorizontalResultsAndToastParentLayout: ConstraintLayout
    private lateinit var mVerticalListAdapter : HotelResultsRecyclerViewAdapter
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mPagerSnapHelper: PagerSnapHelper

    private lateinit var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager

    private var mBackFromVerticalList: Boolean = false

    private lateinit var mUggFooterContainerVisibilityGroup: Group

    private lateinit var mController: IHotelMixedResultsNavController

    private var mBottomSheetstepOne = 0
    private var mBottomSheetstepTwo = 0

    private fun animatedPanelOut() {
        mDynamicSearchButton.visibility = View.INVISIBLE

        val animationOut = AnimationUtils.loadAnimation(activity, R.anim.sliding_panel_out_to_bottom)
        animationOut.setAnimationListener(object : HwAnimationListener() {


            override fun onAnimationStart(animation: Animation) {
                // UGG start is reported as soon as the slide-out begins, not when it finishes.
                mController.onStartUgg(this@HotelNewMixedResultsFragment)

            }

            override fun onAnimationEnd(animation: Animation) {
                // The container is removed only when the animation ends, so it stays visible while
                // it slides out.
                mHorizontalListResultsContainer.visibility = View.GONE
                // The check runs 500 ms after the slide-out ends, so onStartUggDone is only
                // reported if UGG mode is still active by then; leaving it during the delay skips
                // the call.
                mHorizontalListResultsContainer.postDelayed({
                    mController?.let {
                        if (isUggActive()){
                            mController.onStartUggDone()
                        }
                    }
                } ,500)
            }
        })
        mHorizontalListResultsContainer.startAnimation(animationOut)

        val tabOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.tab_slide_out_to_top)
        tabOutAnimation.setAnimationListener(object : HwAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Hidden at the end of the animation so the filters visibly slide away first.
                hideExposedFiltersView()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        mExposedFilter.startAnimation(tabOutAnimation)

        // The UGG footer and toolbar changes apply only when this flag is on.
        if (LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
            mUggFooterContainerVisibilityGroup.visibility = View.VISIBLE
            updateToolBarForUggMode()
        }

    }

    private fun changeToFullList() {
        mHorizontalListRecyclerViewLayoutManager.F1(0)
        mHorizontalListResultsContainer.visibility = View.GONE
        // The sheet is expanded before the list is shown.
        expandVerticalListOnVT()
        mVerticalListResultsContainer.visibility = View.VISIBLE
        mVerticalResultsListView.visibility = View.VISIBLE
    }

    private fun changeToFullMap() {
        mVerticalListResultsContainer.visibility = View.GONE
        updateNeighborhoodName()
        mHorizontalListResultsContainer.visibility = View.VISIBLE
        mHorizontalResultsListView.visibility = View.VISIBLE
        invalidateOptionsMenu(true)
    }

    private fun checkUpDownGestureOmniture() {
        // Only the two-step pairs 1→2 and 2→1 count as failed gestures; any other combination
        // sends nothing.
        if (mBottomSheetstepOne == 1 && mBottomSheetstepTwo == 2) {
            getMHotelResultsFragmentViewModel().sendUpDownAttemptFailOmniture()
        } else if (mBottomSheetstepOne == 2 && mBottomSheetstepTwo == 1) {
            getMHotelResultsFragmentViewModel().sendDownUpAttemptFailOmniture()
        }

        // Both steps are reset after every check so each gesture attempt is judged once.
        mBottomSheetstepOne = 0
        mBottomSheetstepTwo = 0
    }

    private fun closeBottomSheetOnVT() {


        // Without Google Play services this does nothing, and the vertical list stays open.
        if (mIsGooglePlayServicesAvailable) {
            //scroll to first one

            if (mVerticalListAdapter.itemCount > 0) {
                updateVerticalScrollPosition(0)
            }

            if (mHorizontalListAdapter.itemCount > 0) {
                mHorizontalResultsListView.scrollToPosition(0)
                // The first solution is read now, but highlighting waits for post so it runs after
                // the scroll to position 0 has been laid out.
                val solution: HotelSolution = mHorizontalListAdapter.hotelList[0] as HotelSolution
                mHorizontalResultsListView.post {
                    highLightNeighborhood(0)
                    updateNeighborhoodName(solution.getNeighborhoodId())
                }
            }

            mBackFromVerticalList = true

            hideVerticalListOnVT()

            //send omniture
            mTrackingHelper.setEvar(context, 12,
                    getOmnitureAppState() + ":top-nav:map-view-tapped")
            // Variables are cleared right after tracking so eVar 12 is not sent again with the
            // next tracked event.
            mTrackingHelper.track(context)
            mTrackingHelper.clearVars(context)
            getMHotelResultsFragmentViewModel().updateOmnitureScreen()
        }
    }

    private fun doDynamicSearch(): Boolean {
        // The search UI starts only if the controller accepted the search; otherwise the UI is
        // left as it was and false is returned.
        if(!mController.doDynamicSearch()) {
            return false
        }
        startDynamicSearchUI()
        return true
    }

    private fun doUggV2Search(bounds: List<ILatLong>): Boolean {
        // Same rule as doDynamicSearch: no UI change when the controller rejects the bounds.
        if (!mController.doUggV2Search(bounds)) {
            return false
        }
        startDynamicSearchUI()
        return true
    }

    /**
     * Expand the vertical list when transitioning to list
     */
    private fun expandVerticalListOnVT() {
        // When ENABLE_MAP_TO_LIST is on, the sheet keeps its current state.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            bottomSheetBehavior.p0(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun findHorizontalListCenterViewPos(): Int {
        val view = mPagerSnapHelper.findSnapView(mHorizontalListRecyclerViewLayoutManager)

        if (view != null) {
            return mHorizontalListRecyclerViewLayoutManager.n0(view)
        }
        return mHorizontalListRecyclerViewLayoutManager.k2()
    }

    private fun findVerticalListCenterViewPos(): Int {
        var verticalCenterViewPosition = RecyclerView.NO_POSITION

        val firstTotallyAdsPos = mVerticalListRecyclerViewLayoutManager.k2()
        val lastTotallyAdsPos = mVerticalListRecyclerViewLayoutManager.f2()

        if (lastTotallyAdsPos != RecyclerView.NO_POSITION) {
            // prefer the position from f2()
            verticalCenterViewPosition = lastTotallyAdsPos
        } else if (firstTotallyAdsPos != RecyclerView.NO_POSITION) {
            // then the position from k2()
            verticalCenterViewPosition = firstTotallyAdsPos
        }

        // return the hotel position for that row, or 0 so we at least get the first hotel
        return if (verticalCenterViewPosition != RecyclerView.NO_POSITION) {
            mVerticalListAdapter.getHotelPosition(verticalCenterViewPosition)
        } else {
            0
        }
    }

    private fun hideBottomSheet() {
        bottomSheetBehavior.k0(true)
        bottomSheetBehavior.p0(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun hideExposedFiltersView() {
        mExposedFilter.visibility = View.GONE
        // With the filters gone, the results layout drops its top offset so it moves up into the
        // freed space.
        val params = mHorizontalResultsAndToastParentLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        mFixedToolbar.setToolbarElevation(4.0f)
    }
}
