package com.fenlario.hotel.results.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.view.HwButtonResizeContainer
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter
import com.fenlario.hotel.results.view.ExposedFiltersView
import com.fenlario.hotel.results.view.FavoriteButtonHelper
import com.fenlario.hotel.results.view.HwHotelResultsDiscountCodeBannerHelper
import com.fenlario.hotel.results.view.HwPoiButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotel.results.view.LoadingLayer
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModelFactory
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.lottielib.HwUggLottieButton
import javax.inject.Inject

/**
 * Results screen that combines a map, a bottom-sheet vertical list and a horizontal card list.
 * Loading-layer calls go to the single LoadingLayer object, so every instance of this fragment
 * shares that one delegate.
 */
class HotelNewMixedResultsFragment : HwFragment(),
    IHotelMixedResultsView,
    ILoadingLayer by LoadingLayer {

    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mHorizontalResultsAndToastParentLayout: ConstraintLayout
    private var mVerticalResultsListView: RecyclerView? = null
    private var mVerticalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null
    private var mHorizontalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null

    private lateinit var mHorizontalResultInfoView: View

    @Inject
    lateinit var mDataLayer: IHotelMixedResultsDataLayer
    @Inject
    lateinit var mImageLoader: IHwCoilImageLoader
    @Inject
    lateinit var mMapPresenter: IHotelMixedMapPresenter
    @Inject
    lateinit var mNotificationManager: IHwFloatingNotificationManager

    /**
     * The factory lambda runs on first access of the view model, so
     * mHotelMixedResultsViewModelFactory must be injected before then, or lateinit access throws.
     */
    private val mHotelResultsFragmentViewModel: HotelMixedResultsViewModel by viewModels { mHotelMixedResultsViewModelFactory }
    @Inject
    lateinit var mHotelMixedResultsViewModelFactory: HotelMixedResultsViewModelFactory

    private var mController: IHotelMixedResultsNavController? = null

    // UI Members
    private lateinit var mBottomSheetResultsHeader: HwTextView
    private lateinit var mToastContainer: ConstraintLayout

    // List data members
    private var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager? = null
    private var mHorizontalListAdapter: HotelResultsHorizontalAdapter? = null
    private var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager? = null
    private var mVerticalListAdapter: HotelResultsRecyclerViewAdapter? = null
    private var mPagerSnapHelper: PagerSnapHelper? = null

    // List View Members
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mHorizontalListResultsContainer: ViewGroup

    private var mVerticalListDynamicNoResultsLayer: View? = null
    private var mHorizontalListDynamicNoResultsLayer: View? = null

    private var mVerticalListLoadingLayer: View? = null
    private var mHorizontalListLoadingLayer: View? = null

    private var mVerticalListLoadingLayerContainer: View? = null
    private var mHorizontalListLoadingLayerContainer: View? = null

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var mHwPoiButtonHelper: HwPoiButtonHelper? = null

    // Filtering
    private var mExposedFilterPresenter: IHotelExposedFilterPresenter? = null

    // Favorites
    private var mFavoriteButtonHelper: FavoriteButtonHelper? = null

    // Loading temp
    private var mHotelResultsLoading = false

    // Token Error
    private var mIsTokenError = false

    // discount code banner help
    private lateinit var mHwHotelResultsDiscountCodeBannerHelper : HwHotelResultsDiscountCodeBannerHelper

    // Hwactivity access
    private var mFixedToolbar: IFixedToolbar? = null

    private var mMapButton: HwButtonResizeContainer? = null
    private var mDynamicSearchButton: View? = null
    private var mUggButton: RelativeLayout? = null
    private var mPostMidnightHeading: View? = null
    private var mExposedFilter: ExposedFiltersView? = null
    private lateinit var mUggFooterContainerVisibilityGroup: Group
    private var mNeighborhoodContainer: View? = null
    private var mNeighborhoodNameContainerMarginView: View? = null

    private var mBottomSheetTopButton: Button? = null

    private var mIsListMenuItemEnabled = false
    private var mMapMenuListItemShouldbeDisabledAndClearMenu = false

    private var mUggLottieButton: HwUggLottieButton? = null
    private var mUggLottiePulseOnce = true

    private var mUggTextView: TextView? = null
    private var mNeighborhoodHotelsText: TextView? = null
    private var mNeighborhoodText: TextView? = null

    private var lastCardShownInMapMode = 0
    private var mBottomSheetstepOne = 0
    private var mBottomSheetstepTwo = 0
    private var mBottomSheetExpandedFromClick = false
    private var mIsOmnitureVibeAmountSent = false
    private var mBackFromVerticalList = false
    private var uggEducationalFlowShown = true
    private val TOAST_DURATION : Int = 7000
    private var wasUggDrawing = false
    private var wasFullList = false
    private var mBottomSheetMovedOmniture = false
    /**
     * Holds the clamped slide offset, which is always within 0..1 because onSlide floors negatives
     * at 0.
     */
    private var mBottomSheetLastOffSetOmniture = 0f // 0 - closed, 1 - fully opened
    /**
     * Both trackers start at HALF_EXPANDED, so the first expand or collapse is reported as leaving
     * the half-expanded state.
     */
    private var mBottomSheetLastState =  BottomSheetBehavior.STATE_HALF_EXPANDED
    private var mBottomSheetLastStateOmniture =  BottomSheetBehavior.STATE_HALF_EXPANDED
    private var mNeedMoveAfterLanding = true

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback  = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slide updates run only while attached, once results exist, and while the horizontal
            // info view is not showing.
            if ( activity != null && mDataLayer.hasData() && mHorizontalResultInfoView.visibility != View.VISIBLE) {
                // Negative offsets (sheet below its peek height) are treated as fully collapsed
                val offset = if (slideOffset > 0f) slideOffset else 0f
                onBottomSheetSliding(offset)
                setGestureUpDownOmniture(offset)
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The callback can fire after the fragment is detached, and the handlers below touch
            // views and the activity.
            if ( activity == null) return

            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    onBottomSheetExpanded()
                    invalidateOptionsMenu(true)

                    mBottomSheetLastState = BottomSheetBehavior.STATE_EXPANDED
                    // An expansion started by a click sends no analytics event. The flag is
                    // cleared here so only that one transition is skipped.
                    if (!mBottomSheetExpandedFromClick) {
                        if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            mHotelResultsFragmentViewModel.sendHalfToExpandedOmniture()
                        } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_COLLAPSED) {
                            mHotelResultsFragmentViewModel.sendCollapsedToExpandedOmniture()
                        } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_EXPANDED) {
                            mHotelResultsFragmentViewModel.sendExpandedToExpandedOmniture()
                        }
                    } else {
                        mBottomSheetExpandedFromClick = false
                    }

                    // This must be updated after the event is chosen, because the choice reads the
                    // state being left.
                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_EXPANDED

                    mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {

                    onBottomSheetCollapsed()

                    // The first collapse after landing draws the map once instead of moving it.
                    // Hiding the sheet also clears this flag, so that draw is then skipped.
                    if (mNeedMoveAfterLanding) {
                        mNeedMoveAfterLanding = false
                        mMapPresenter.drawAfterLanding()
                    } else {
                        // This reads mBottomSheetLastState before it is overwritten below.
                        // Swapping the two lines would always pass COLLAPSED to COLLAPSED.
                        mapMovementWhenBottomSheetInteractions(
                            mBottomSheetLastState,
                            BottomSheetBehavior.STATE_COLLAPSED
                        )
                    }

                    mBottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED

                    if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        mHotelResultsFragmentViewModel.sendHalfToCollapsedOmniture()
                    } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Collapsing from an already collapsed state is reported as a failed
                        // upward drag.
                        mHotelResultsFragmentViewModel.sendUpCollapsedAttemptFailOmniture()
                    } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_EXPANDED) {
                        // If the click flag is still set here, the click-driven expansion never
                        // reached EXPANDED. The collapse then sends nothing and the flag is
                        // cleared.
                        if (!mBottomSheetExpandedFromClick) {
                            mHotelResultsFragmentViewModel.sendExpandedToCollapsedOmniture()
                        } else {
                            mBottomSheetExpandedFromClick = false
                        }
                    }

                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_COLLAPSED

                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    }
                }
                // mBottomSheetLastState is not updated here, so the next map movement is computed
                // from the state before hiding.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    } else {
                        // Without map-to-list, hiding the sheet switches the screen to the full
                        // map.
                        changeToFullMap()
                    }

                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_HIDDEN
                    mNeedMoveAfterLanding = false
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    onBottomSheetHalfExpanded()
                    mapMovementWhenBottomSheetInteractions(mBottomSheetLastState, BottomSheetBehavior.STATE_HALF_EXPANDED)

                    mBottomSheetLastState = BottomSheetBehavior.STATE_HALF_EXPANDED
                    // Settling back to half-expanded from half-expanded means a drag that was
                    // released. The gesture direction is checked instead of sending a state
                    // change.
                    if (mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        checkUpDownGestureOmniture()
                    }

                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_HALF_EXPANDED
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String? = HotelNewMixedResultsFragment::class.java.canonicalName

        const val RECYCLER_ITEM_VIEW_CACHE_SIZE = 20

        /* The Number of Items to Scroll before the favorites tooltip is shown for the user */
        const val FAVORITE_ICON_TOOL_TIP_SCROLL_COUNT = 2

        /* The Number of items we need to scroll before we hide the ListModeTopButton */
        const val TOP_BUTTON_LIST_MODE_SCROLL_COUNT = 7

        /* The interrpolator accelerates the animation by 2x */
        const val PROPERTY_ANIMATOR_INTERPOLATION_MULTIPLIER = 2

        /**
         * Top position of the hotel list.
         */
        const val RV_TOP_POSITION = 0

        /**
         * Slide offset reported by BottomSheetBehavior when the sheet is fully expanded.
         */
        const val BOTTOM_SHEET_EXPANDED_SLIDE_OFFSET = 1.0f // FULL EXPANDED

        /**
         * Bottom sheet ratio options: 0.54f is HALF_EXPANDED
         */
        const val BOTTOM_SHEET_HALF_EXPANDED_RATIO = 0.54f

        /**
         * Bottom sheet header hotel count
         */
        const val BOTTOM_SHEET_HEADER_MIN_RESULTS_COUNT_DISPLAY = 100

        /**
         * Direction codes for the up or down gesture reported to analytics.
         */
        const val BOTTOM_SHEET_GESTURE_UP = 1
        const val BOTTOM_SHEET_GESTURE_DOWN = 2

        const val MAP_MODE_VERTICAL_MARGIN : Float = 30F

        const val LAST_BOTTOM_SHEET_STATE = "last_bottom_sheet_state"
        const val SHOW_FULL_MAP_VIEW =  "show_full_map_view_key"
        const val WAS_FULL_LIST= "was_full_list"
    }

    // Slide the horizontal results panel in from the bottom
    private fun animatedPanelIn() {
        // Runs only when the panel is not already visible. Repeated calls do not restart the
        // animation or refresh the footer, toolbar and neighbourhood name.
        if (mHorizontalListResultsContainer.visibility != View.VISIBLE) {
            // The UGG footer is hidden before the horizontal panel takes its place.
            mUggFooterContainerVisibilityGroup.visibility = View.GONE
            if (LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
                updateToolBarForResultsFragment()
            }
            updateNeighborhoodName()

            val animationSlideInMap = AnimationUtils.loadAnimation(activity, R.anim.sliding_panel_in_from_bottom)

            // enable sliding
            enableSlidingAndTabs()

            // The panel is made visible before the animation starts, so the animation has a
            // visible view to run on. This also makes the guard above block re-entry during the
            // animation.
            mHorizontalListResultsContainer.visibility = View.VISIBLE
            mHorizontalListResultsContainer.startAnimation(animationSlideInMap)
        }
    }

}
