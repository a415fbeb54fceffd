package com.fenlario.hotel.results.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsUggViewModelHelper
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
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlario.api.ILatLong
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.animation.HwAnimationListener
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.api.response.details.Amenity
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.discountbanner.view.HwDiscountBannerView
import com.fenlario.common.getDimensionInPx
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.presenter.HotelExposedFilterPresenter
import com.fenlario.hotel.results.view.HwHotelResultsFeatureDiscoveryAnimationHelper
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver
import com.fenlario.hotels.results.api.PoiTagSelectedState
import java.util.ArrayList
import java.util.Date


/**
 * Shared-preferences key for the boolean that records whether the draw-feature discovery animation
 * has run; showUggDiscoveryAnimation writes true under it and onCreate reads the same key into
 * uggEducationalFlowShown.
 */
private const val HAS_ALREADY_SHOWN_UGG_EDU_FLOW_KEY = "hasAlreadyShownUggEducationalFlowKey"

/**
 * ILoadingLayer members this class does not override itself are forwarded to the LoadingLayer
 * object, whose setLoadingLayerType showLoadingLayer also calls directly. Controller, views and
 * adapters are lateinit and become usable only in the order onAttach, onCreateView, onViewCreated.
 */
class HotelNewMixedResultsFragment : HwFragment(),
    IHotelMixedResultsView,
    ILoadingLayer by LoadingLayer {

    /**
     * Horizontal card carousel shown over the map; mPagerSnapHelper makes it settle on one card at
     * a time, and it starts GONE until results arrive.
     */
    private lateinit var mHorizontalResultsListView: RecyclerView
    /**
     * Parent of the carousel and toast area; showExposedFiltersView moves its top margin down by
     * the filter bar height, and hideExposedFiltersView sets it back to 0.
     */
    private lateinit var mHorizontalResultsAndToastParentLayout: ConstraintLayout
    /**
     * Vertical list inside the bottom sheet; setupBottomSheetView gives it
     * mVerticalListRecyclerViewLayoutManager, so that manager must be created first in
     * onCreateView.
     */
    private lateinit var mVerticalResultsListView: RecyclerView
    /**
     * Scroll listeners built by the adapters in initView; the anonymous listeners added there
     * forward every callback to them, so they stay null until initView runs and are reached
     * through safe calls.
     */
    private var mVerticalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null
    private var mHorizontalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? = null

    /**
     * Information card shown above the carousel while loading or when a search has no results;
     * onSlide ignores sheet movement while it is visible, and hideLoadingLayer hides it.
     */
    private lateinit var mHorizontalResultInfoView: View

    /**
     * Current search model, result lists, neighborhood map and POI data, read directly here for
     * filters, favorites and the neighborhood header rather than through the ViewModel.
     */
    @Inject
    lateinit var mDataLayer: IHotelMixedResultsDataLayer
    @Inject
    lateinit var mImageLoader: IHwCoilImageLoader
    /**
     * Map side of the screen: it highlights the selected hotel, shifts the map as the sheet moves,
     * enables map interaction and draws results after landing.
     */
    @Inject
    lateinit var mMapPresenter: IHotelMixedMapPresenter
    @Inject
    lateinit var mNotificationManager: IHwFloatingNotificationManager

    /**
     * Created lazily on first access through the injected factory, so nothing may touch this
     * ViewModel before injection has filled mHotelMixedResultsViewModelFactory.
     */
    private val mHotelResultsFragmentViewModel: HotelMixedResultsViewModel by viewModels { mHotelMixedResultsViewModelFactory }
    @Inject
    lateinit var mHotelMixedResultsViewModelFactory: HotelMixedResultsViewModelFactory

    /**
     * Host activity, cast to the navigation interface in onAttach; it runs searches, draws results
     * on the map and opens the other screens.
     */
    private lateinit var mController: IHotelMixedResultsNavController

    // UI Members
    private lateinit var mBottomSheetResultsHeader: HwTextView
    /**
     * Holds the draw button, POI button, dynamic search button, discount banner and post-midnight
     * heading, and is the anchor for favorites snackbars and the favorites tooltip.
     */
    private lateinit var mToastContainer: ConstraintLayout

    // List data members
    private lateinit var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mVerticalListAdapter : HotelResultsRecyclerViewAdapter
    /**
     * Makes the carousel settle on a single card; findHorizontalListCenterViewPos asks it which
     * card is snapped.
     */
    private lateinit var mPagerSnapHelper: PagerSnapHelper

    // List View Members
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mHorizontalListResultsContainer: ViewGroup

    /**
     * No-results layers found inside each loading container; setNoResultsLayout shows them and
     * hideNoResultsLayer hides both.
     */
    private lateinit var mVerticalListDynamicNoResultsLayer: View
    private lateinit var mHorizontalListDynamicNoResultsLayer: View

    /**
     * Spinners inside the two loading containers; they are first assigned in showLoadingLayer, so
     * hideLoadingLayer, setNoResultsLayout and isIdleForTesting rely on onCreateView having called
     * it.
     */
    private lateinit var mVerticalListLoadingLayer: View
    private lateinit var mHorizontalListLoadingLayer: View

    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mHorizontalListLoadingLayerContainer: View

    /**
     * Behavior of the sheet holding the vertical list; its state decides full map (collapsed or
     * hidden), half map (half expanded) and full list (expanded) everywhere in this class.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Controls the add-POI button; its alpha follows the sheet slide, and initSlidingLayout shows
     * it only in map views.
     */
    private lateinit var mHwPoiButtonHelper: HwPoiButtonHelper

    // Filtering
    private lateinit var mExposedFilterPresenter: IHotelExposedFilterPresenter

    // Favorites
    private lateinit var mFavoriteButtonHelper: FavoriteButtonHelper

    // Loading temp
    private var mHotelResultsLoading = false

    // Token Error
    private var mIsTokenError = false

    // discount code banner help
    private lateinit var mHwHotelResultsDiscountCodeBannerHelper : HwHotelResultsDiscountCodeBannerHelper

    // Hwactivity access
    private lateinit var mFixedToolbar: IFixedToolbar

    /**
     * In map-to-list mode this button returns from the list to the map; otherwise onCreateView
     * relabels it as a refine button that opens filters. Its alpha follows the sheet slide only
     * while the vertical list has items.
     */
    private lateinit var mMapButton: HwButtonResizeContainer
    /**
     * Button offered after the map is moved, to search the visible area; it starts INVISIBLE and
     * showDynamicSearchButton reveals it only while draw mode is disabled.
     */
    private lateinit var mDynamicSearchButton: View
    /**
     * Draw-search button; taps reach onUggButtonClick, and its alpha fades as the sheet rises past
     * the half-expanded offset.
     */
    private lateinit var mUggButton: RelativeLayout
    /**
     * Nullable because it is looked up inside the toast container; it is shown only for
     * post-midnight bookings opened in a map view.
     */
    private var mPostMidnightHeading: View? = null
    private lateinit var mExposedFilter: ExposedFiltersView
    /**
     * Group that shows or hides all draw-mode footer views together.
     */
    private lateinit var mUggFooterContainerVisibilityGroup: Group
    private lateinit var mNeighborhoodContainer: View
    /**
     * Spacer whose height initSlidingLayout sets, depending on whether one-tap booking is shown,
     * to keep the neighborhood header clear of the cards.
     */
    private lateinit var mNeighborhoodNameContainerMarginView: View

    /**
     * Back-to-top button in the sheet; it shows once the vertical list idles at or past
     * TOP_BUTTON_LIST_MODE_SCROLL_COUNT, every updateVerticalScrollPosition hides it, and tapping
     * it opens the filter screen.
     */
    private lateinit var mBottomSheetTopButton: Button

    /**
     * Last value passed to invalidateOptionsMenu; setupListMapMenuItems uses it to enable the list
     * or map menu item and to pick the list icon.
     */
    private var mIsListMenuItemEnabled = false
    /**
     * When true, setupListMapMenuItems disables the list and map items whatever
     * mIsListMenuItemEnabled says; it is set through disableListOrMapActionMenuItemAndClearMenu.
     */
    private var mMapMenuListItemShouldbeDisabledAndClearMenu = false

    private lateinit var mUggLottieButton: HwUggLottieButton
    /**
     * Lets the draw button pulse at most once per fragment instance; onSearchCompleted clears it
     * the first time results land in a map view, whether or not the pulse played.
     */
    private var mUggLottiePulseOnce = true

    /**
     * Static text and icon used instead of the Lottie button when AnimateUGGOnMap is off.
     */
    private lateinit var mUggTextView: TextView
    private lateinit var mNeighborhoodHotelsText: TextView
    private lateinit var mNeighborhoodText: TextView

    /**
     * Position of the snapped card, saved each time the carousel stops scrolling.
     */
    private var lastCardShownInMapMode = 0
    /**
     * First and second swipe directions (BOTTOM_SHEET_GESTURE_UP or BOTTOM_SHEET_GESTURE_DOWN, 0
     * when unset), recorded by setGestureUpDownOmniture and cleared by checkUpDownGestureOmniture.
     */
    private var mBottomSheetstepOne = 0
    private var mBottomSheetstepTwo = 0
    /**
     * Set when a tap or code, rather than a swipe, opens or closes the sheet, so that the next
     * state callback skips its swipe analytics event and clears the flag instead.
     */
    private var mBottomSheetExpandedFromClick = false
    /**
     * Ensures sendOmnitureTotalAmountVibe runs only for the first non-empty result list this
     * fragment instance receives.
     */
    private var mIsOmnitureVibeAmountSent = false
    /**
     * True while returning from the full list to the map; it suppresses the filter slide-in and
     * the draw pulse, and onSearchCompleted clears it at its end.
     */
    private var mBackFromVerticalList = false
    /**
     * Starts true so nothing is shown before onCreate loads the stored value; false means the
     * draw-feature discovery animation is still due.
     */
    private var uggEducationalFlowShown = true
    /**
     * Duration handed to FavoriteButtonHelper for its snackbars.
     */
    private val TOAST_DURATION : Int = 7000
    /**
     * Set only when draw mode starts with the static (non-Lottie) button; showUggDisabled then
     * restores the sheet that showUggActive hid, and clears it.
     */
    private var wasUggDrawing = false
    /**
     * Read from arguments; when true, the first showLoadingLayer outside map-to-list mode expands
     * the sheet into the full list and clears it.
     */
    private var wasFullList = false
    /**
     * Set on the first slide and never cleared here, so every later gesture is compared against
     * the last offset recorded by the previous one.
     */
    private var mBottomSheetMovedOmniture = false
    private var mBottomSheetLastOffSetOmniture = 0f // 0 - closed, 1 - fully opened
    /**
     * Last settled sheet state, used for map shifts and restoreBottomSheet; onCreate may replace
     * it from arguments, and setupBottomSheetView applies it in map-to-list mode.
     */
    private var mBottomSheetLastState =  BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * Last state as the analytics code sees it; unlike mBottomSheetLastState it is also set to
     * STATE_HIDDEN by the callback, so the two can differ.
     */
    private var mBottomSheetLastStateOmniture =  BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * True until the first collapse, a hide or cancelMapMoveAfterLanding clears it; while it is
     * true, a collapse calls drawAfterLanding instead of shifting the map.
     */
    private var mNeedMoveAfterLanding = true

    /**
     * Registered in setupBottomSheetView and removed in onDestroyView; onSlide drives the control
     * and carousel animations, while onStateChanged applies per-state layout, map shifts and
     * transition analytics.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback  = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slides are ignored once the fragment is detached, before any results exist, or while
            // the information card (loading or no results) is visible.
            if ( activity != null && mDataLayer.hasData() && mHorizontalResultInfoView.visibility != View.VISIBLE) {
                // Negative offsets (sheet below its peek height) are treated as fully collapsed
                val offset = if (slideOffset > 0f) slideOffset else 0f
                onBottomSheetSliding(offset)
                // Records the gesture direction for the failed up/down attempt analytics that are
                // checked when the sheet settles at half expanded again.
                setGestureUpDownOmniture(offset)
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if ( activity == null) return

            when (newState) {
                // While dragging in map-to-list mode the rounded header background is put back,
                // replacing the square-cornered one used when fully expanded.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    }
                }
                // The fully expanded sheet is the list view, so the menu is rebuilt with the list
                // item enabled.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    onBottomSheetExpanded()
                    invalidateOptionsMenu(true)

                    mBottomSheetLastState = BottomSheetBehavior.STATE_EXPANDED
                    // A swipe reports where it came from, for example half expanded to expanded;
                    // an expansion started by a tap only consumes the flag, so it is not reported
                    // as a swipe.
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

                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_EXPANDED

                    // The fully expanded sheet fills the space under the toolbar, so its corners
                    // are squared.
                    mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {

                    onBottomSheetCollapsed()

                    // The first collapse after the screen opens asks the presenter to draw after
                    // landing instead of shifting the map by the usual offset.
                    if (mNeedMoveAfterLanding) {
                        mNeedMoveAfterLanding = false
                        mMapPresenter.drawAfterLanding()
                    } else {
                        mapMovementWhenBottomSheetInteractions(
                            mBottomSheetLastState,
                            BottomSheetBehavior.STATE_COLLAPSED
                        )
                    }

                    mBottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED

                    // Collapsed after collapsed means an upward swipe that fell back; expanded to
                    // collapsed is skipped, and the flag cleared, when a tap requested it.
                    if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        mHotelResultsFragmentViewModel.sendHalfToCollapsedOmniture()
                    } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_COLLAPSED) {
                        mHotelResultsFragmentViewModel.sendUpCollapsedAttemptFailOmniture()
                    } else if ( mBottomSheetLastStateOmniture == BottomSheetBehavior.STATE_EXPANDED) {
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
                // Without map-to-list, hiding the sheet is how the full list closes, so the map
                // layout comes back; a hide also ends the after-landing draw.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_header_background)
                    } else {
                        changeToFullMap()
                    }

                    mBottomSheetLastStateOmniture = BottomSheetBehavior.STATE_HIDDEN
                    mNeedMoveAfterLanding = false
                }
                // Reaching half expanded resets the list to the top, and coming from collapsed
                // shifts the map by 30 the other way.
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    onBottomSheetHalfExpanded()
                    mapMovementWhenBottomSheetInteractions(mBottomSheetLastState, BottomSheetBehavior.STATE_HALF_EXPANDED)

                    mBottomSheetLastState = BottomSheetBehavior.STATE_HALF_EXPANDED
                    // Half expanded after half expanded means the sheet was dragged and released
                    // back; the recorded steps decide which failed attempt is reported.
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

    /**
     * TAG uses the canonical class name; the argument keys below are the same strings onCreate
     * reads as literals.
     */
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
         * Slide offsets run from 0 at the peek height up to this value when fully expanded;
         * onSlide clamps anything below 0.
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
         * Direction codes stored in mBottomSheetstepOne and mBottomSheetstepTwo; 0 means no
         * direction recorded yet.
         */
        const val BOTTOM_SHEET_GESTURE_UP = 1
        const val BOTTOM_SHEET_GESTURE_DOWN = 2

        const val MAP_MODE_VERTICAL_MARGIN : Float = 30F

        /**
         * Argument keys for the last sheet state, a full map flag and whether the full list was
         * open; onCreate reads the first and third.
         */
        const val LAST_BOTTOM_SHEET_STATE = "last_bottom_sheet_state"
        const val SHOW_FULL_MAP_VIEW =  "show_full_map_view_key"
        const val WAS_FULL_LIST= "was_full_list"

        /**
         * Slide offset at half expanded, equal to the half-expanded ratio; above it the map
         * controls fade and the carousel is hidden, at or below it they stay opaque.
         */
        private const val SHEET_TRANSLATION_START_POINT = 0.54f
        private const val MAX_ALPHA = 1f
    }

    // Slide the horizontal results panel in from the bottom
    private fun animatedPanelIn() {
        // Runs only while the carousel is hidden, so repeated calls do not restart the animation
        // or touch the toolbar.
        if (mHorizontalListResultsContainer.visibility != View.VISIBLE) {
            mUggFooterContainerVisibilityGroup.visibility = View.GONE
            if (LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
                updateToolBarForResultsFragment()
            }
            updateNeighborhoodName()

            val animationSlideInMap = AnimationUtils.loadAnimation(activity, R.anim.sliding_panel_in_from_bottom)

            // enable sliding
            enableSlidingAndTabs()

            // The container is made visible before the slide-in starts, so the animation is drawn.
            mHorizontalListResultsContainer.visibility = View.VISIBLE
            mHorizontalListResultsContainer.startAnimation(animationSlideInMap)
        }
    }


    /**
     * Enters draw mode visually: the carousel slides down and the exposed filters slide up out of
     * view. The controller is told at animation start, and told drawing is ready 500 ms after the
     * slide ends, only if draw mode is still active then.
     */
    private fun animatedPanelOut() {
        mDynamicSearchButton.visibility = View.INVISIBLE

        val animationOut = AnimationUtils.loadAnimation(activity, R.anim.sliding_panel_out_to_bottom)
        animationOut.setAnimationListener(object : HwAnimationListener() {


            override fun onAnimationStart(animation: Animation) {
                mController.onStartUgg(this@HotelNewMixedResultsFragment)

            }

            override fun onAnimationEnd(animation: Animation) {
                mHorizontalListResultsContainer.visibility = View.GONE
                // The delayed check of isUggActive skips onStartUggDone when draw mode was left
                // during the delay.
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

        // Filters are hidden only when their slide-out ends so the animation stays visible;
        // hideExposedFiltersView also drops the carousel top margin and restores the toolbar
        // elevation.
        val tabOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.tab_slide_out_to_top)
        tabOutAnimation.setAnimationListener(object : HwAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                hideExposedFiltersView()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        mExposedFilter.startAnimation(tabOutAnimation)

        // With the UX-updates flag the draw footer appears and the toolbar switches to the close
        // icon and draw title.
        if (LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
            mUggFooterContainerVisibilityGroup.visibility = View.VISIBLE
            updateToolBarForUggMode()
        }

    }

    /**
     * Opens the full list outside map-to-list mode: the carousel resets to its first card and
     * hides, and expandVerticalListOnVT expands the sheet.
     */
    private fun changeToFullList() {
        mHorizontalListRecyclerViewLayoutManager.scrollToPosition(0)
        mHorizontalListResultsContainer.visibility = View.GONE
        expandVerticalListOnVT()
        mVerticalListResultsContainer.visibility = View.VISIBLE
        mVerticalResultsListView.visibility = View.VISIBLE
    }

    /**
     * Back to the map once the sheet is hidden: list container gone, carousel and neighborhood
     * header shown, and the list menu item enabled again.
     */
    private fun changeToFullMap() {
        mVerticalListResultsContainer.visibility = View.GONE
        updateNeighborhoodName()
        mHorizontalListResultsContainer.visibility = View.VISIBLE
        mHorizontalResultsListView.visibility = View.VISIBLE
        invalidateOptionsMenu(true)
    }

    /**
     * Example: a swipe up then down leaves steps 1 then 2 and reports an up-down failed attempt;
     * down then up reports the reverse; one direction only reports nothing. Both steps are cleared
     * either way.
     */
    private fun checkUpDownGestureOmniture() {
        if (mBottomSheetstepOne == BOTTOM_SHEET_GESTURE_UP && mBottomSheetstepTwo == BOTTOM_SHEET_GESTURE_DOWN) {
            mHotelResultsFragmentViewModel.sendUpDownAttemptFailOmniture()
        } else if (mBottomSheetstepOne == BOTTOM_SHEET_GESTURE_DOWN && mBottomSheetstepTwo == BOTTOM_SHEET_GESTURE_UP) {
            mHotelResultsFragmentViewModel.sendDownUpAttemptFailOmniture()
        }

        mBottomSheetstepOne = 0
        mBottomSheetstepTwo = 0
    }

    /**
     * Returns from the expanded list to the map outside map-to-list mode, only when
     * mIsGooglePlayServicesAvailable is true. Both lists return to their first item and the sheet
     * is hidden, whose callback restores the map layout.
     */
    private fun closeBottomSheetOnVT() {


        if (mIsGooglePlayServicesAvailable) {
            //scroll to first one

            if (mVerticalListAdapter.itemCount > 0) {
                updateVerticalScrollPosition(0)
            }

            if (mHorizontalListAdapter.itemCount > 0) {
                mHorizontalResultsListView.scrollToPosition(0)
                // The first hotel is read now, but its neighborhood is highlighted in a posted
                // runnable, after the scroll has been laid out.
                val solution: HotelSolution = mHorizontalListAdapter.hotelList[0] as HotelSolution
                mHorizontalResultsListView.post {
                    highLightNeighborhood(0)
                    updateNeighborhoodName(solution.getNeighborhoodId())
                }
            }

            // Marks the return so the next search completion and filter reveal skip their entrance
            // animations.
            mBackFromVerticalList = true

            hideVerticalListOnVT()

            //send omniture
            mTrackingHelper.setEvar(context, 12,
                    getOmnitureAppState() + ":top-nav:map-view-tapped")
            // The event with evar 12 set to the app state plus the map-view action is sent, then
            // the variables are cleared so they do not carry into the next hit.
            mTrackingHelper.track(context)
            mTrackingHelper.clearVars(context)
            mHotelResultsFragmentViewModel.updateOmnitureScreen()
        }
    }

    /**
     * Shows the loading UI only when the controller accepted the dynamic map search; the return
     * value says whether a search started.
     */
    private fun doDynamicSearch(): Boolean {
        if(!mController.doDynamicSearch()) {
            return false
        }
        startDynamicSearchUI()
        return true
    }

    /**
     * Same as doDynamicSearch, but for a drawn area given by its boundary points.
     */
    private fun doUggV2Search(bounds: List<ILatLong>): Boolean {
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
        // In map-to-list mode the user moves the sheet, so nothing is forced here.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Position of the snapped card, or the first visible one when no view is snapped; that can be
     * RecyclerView.NO_POSITION (-1) for an empty list, which callers either map to 0 or reject.
     */
    private fun findHorizontalListCenterViewPos(): Int {
        val view = mPagerSnapHelper.findSnapView(mHorizontalListRecyclerViewLayoutManager)

        if (view != null) {
            return mHorizontalListRecyclerViewLayoutManager.getPosition(view)
        }
        return mHorizontalListRecyclerViewLayoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Hotel index for the row at the top of the vertical list; adapter rows are converted through
     * getHotelPosition before being returned.
     */
    private fun findVerticalListCenterViewPos(): Int {
        var verticalCenterViewPosition = RecyclerView.NO_POSITION

        // Despite the names, firstTotallyAdsPos is the first visible row, possibly partial, and
        // lastTotallyAdsPos the first completely visible one.
        val firstTotallyAdsPos = mVerticalListRecyclerViewLayoutManager.findFirstVisibleItemPosition()
        val lastTotallyAdsPos = mVerticalListRecyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition()

        if (lastTotallyAdsPos != RecyclerView.NO_POSITION) {
            // prefer the first completely visible row
            verticalCenterViewPosition = lastTotallyAdsPos
        } else if (firstTotallyAdsPos != RecyclerView.NO_POSITION) {
            // then the first visible row
            verticalCenterViewPosition = firstTotallyAdsPos
        }

        // return the hotel position for that row, or 0 so we at least get the first hotel
        return if (verticalCenterViewPosition != RecyclerView.NO_POSITION) {
            // Example: if row 3 is the first fully visible row the result is getHotelPosition(3);
            // with nothing laid out the result is 0.
            mVerticalListAdapter.getHotelPosition(verticalCenterViewPosition)
        } else {
            0
        }
    }

    /**
     * BottomSheetBehavior does not move to STATE_HIDDEN unless the sheet is hideable, so hideable
     * is set first; the settle handlers turn it off again when the sheet stops elsewhere.
     */
    private fun hideBottomSheet() {
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Reverses showExposedFiltersView: the carousel parent loses its filter-bar margin and the
     * toolbar gets its 4 elevation back now that nothing sits under it.
     */
    private fun hideExposedFiltersView() {
        mExposedFilter.visibility = View.GONE
        val params = mHorizontalResultsAndToastParentLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        mFixedToolbar.setToolbarElevation(4.0f)
    }

    /**
     * Closes the full list outside map-to-list mode by hiding the sheet; fitToContents true
     * removes the half-expanded stop, and the STATE_HIDDEN callback then calls changeToFullMap.
     */
    private fun hideVerticalListOnVT() {
        if(!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            bottomSheetBehavior.apply {
                this.isFitToContents = true
                this.isHideable = true
                this.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Builds both adapters from the same inputs, attaches them with scroll and fling listeners,
     * and aligns the neighborhood header and info card with the centred card. It runs in
     * onViewCreated, after onCreateView made the layout managers and views it uses.
     */
    private fun initView(
        checkInDate: Date?,
        checkOutDate: Date?,
        sponsoredAdIds: Set<Long>?,
        featuredProperties: Map<String, Amenity>,
        viewDidAppearListener: IViewDidAppearListener
    ) {

        // A missing search model gives 0 rooms.
        val numberOfRooms = mDataLayer.hotelSearchModelDataObject?.rooms ?: 0
        mHotelResultsFragmentViewModel.apply {

            // Inside apply, this is the ViewModel, passed as each adapter's second argument; both
            // adapters start from an empty list and later receive results through updateData.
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


        // The adapters' own listeners are not added to the lists directly; the wrappers below
        // forward to them and add this fragment's idle-time behavior.
        mHorizontalResultsListViewOnScrollingListener = mHorizontalListAdapter.HotelsListOnScrollListener()
        mVerticalResultsListViewOnScrollingListener = mVerticalListAdapter.HotelsListOnScrollListener()

        // Shows the list mode top button once the vertical list stops scrolling.
        mVerticalResultsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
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
        // Half the space beside a centred card, plus the card margin, lines the header and info
        // card up with the card edges. For example, a 1080 px screen, a 900 px card and a 16 px
        // margin give 90 + 16 = 106 px on each side.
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

        // When the carousel settles, the snapped card's neighborhood is highlighted, the favorites
        // tooltip may be requested, and the snapped position is saved.
        mHorizontalResultsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mHorizontalResultsListViewOnScrollingListener?.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveHighLightNeighborhood()
                    showMarketWatchToolTip()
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
        // Example: collapsing from half expanded moves the map by (0, -30), half-expanding from
        // collapsed moves it by (0, 30); a repeated state, or any transition from expanded or
        // hidden, moves nothing.
        if (previousState != newState) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> if (previousState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    mMapPresenter.moveMap(0f, -30f)
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> if (previousState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mMapPresenter.moveMap(0f, 30f)
                }
            }
        }
    }

    /**
     * Each new list ends the initial loading phase that getHotelResultsInitialLoadingState
     * reports, then refreshes both adapters with the ViewModel's current dates and sort order.
     */
    private val updateListEvent = Observer<List<HotelSolution>> { solutions ->
        mHotelResultsLoading = false
        updateMixedResultsAndExposedFilters(
            solutions.toMutableList(),
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            mHotelResultsFragmentViewModel.sortOrder
        )
    }

    /**
     * Only a true event shows the deal snackbar; the status itself is read from the ViewModel.
     */
    private val observeDealStatusEventLambda = Observer<Boolean> {
        if (it) {
            setDealStatus(mHotelResultsFragmentViewModel.dealStatus)
        }
    }

    /**
     * The banner is placed inside the fragment view, so events arriving while there is no view are
     * dropped; a null helper removes the banner.
     */
    private val observeDiscountCodeBannerLambda = Observer<DiscountCodeHelper> {
        if (view != null) {
            if (it == null) {
                mHwHotelResultsDiscountCodeBannerHelper.removeDiscountCodeBanner()
            } else {
                mHwHotelResultsDiscountCodeBannerHelper.showDiscountCodeBanner(it, omnitureAppState, view, mHotelResultsFragmentViewModel)
            }
        }
    }

    /**
     * Any error ends loading; the no-results layer and previous-search links appear only for a
     * true value.
     */
    private val observeDynamicMapSearchErrorEventLambda = Observer<Boolean> {
        hideLoadingLayer()
        if (it) {
            showNoSolutionDynamicMapSearchLayer()
        }
    }

    /**
     * After a filter change the carousel returns to the first hotel, update mode 1 makes the
     * controller redraw all results, the change is tracked, and the list footer follows the
     * selected neighborhoods.
     */
    private val observeHotelFilterUpdatedEventLambda = Observer<Set<Long>?> {
        updateScrollPositionAndNeighborhood(0)
        updateSelectedNeighborhoods(it, 1)

        mHotelResultsFragmentViewModel.apply {
            trackFilterUpdate()
        }

        // Move vertical list to top of the screen here
        updateVerticalScrollPosition(0)
        mVerticalListAdapter.updateDisplayedFooter(it)
    }

    /**
     * Each settled state makes the sheet non-hideable again and scrolls the list to the top, which
     * also hides the back-to-top button.
     */
    private fun onBottomSheetHalfExpanded() {
        bottomSheetBehavior.isHideable = false
        updateVerticalScrollPosition(0)
    }

    /**
     * The map button serves only while the list is open, so collapsing hides it.
     */
    private fun onBottomSheetCollapsed() {
        mMapButton.visibility = View.GONE
        bottomSheetBehavior.isHideable = false
        updateVerticalScrollPosition(0)
    }

    /**
     * shouldShowMapButton requires a visible, non-empty vertical list.
     */
    private fun onBottomSheetExpanded() {
        bottomSheetBehavior.isHideable = false
        if (shouldShowMapButton()) {
            mMapButton.visibility = View.VISIBLE
        }
        updateVerticalScrollPosition(0)
    }

    /**
     * Receives the slide offset already clamped to 0 or more; as it grows the map button fades in
     * while the draw, dynamic search and POI controls fade out and the carousel slides away.
     */
    private fun onBottomSheetSliding(slideOffset: Float) {
        if (shouldShowMapButton()) {
            animateMapButtonOnSlide(slideOffset, this)
        }
        animateUggButtonOnSlide(slideOffset, this)
        animateHorizontalRecyclerViewContainerOnSlide(this, slideOffset)
        animateDynamicSearchButtonOnSlide(slideOffset, this)
        animatePoiButtonOnSlide(slideOffset, this)
    }

    /**
     * Above 0.54 the alpha is (1 - offset) * 2, so 0.75 gives 0.5 and 1.0 gives 0; at or below
     * 0.54 it is fully opaque. The draw and POI buttons use the same curve.
     */
    private fun animateDynamicSearchButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
            slideOffset > SHEET_TRANSLATION_START_POINT -> {
                fragment.mDynamicSearchButton.alpha =
                        (HotelNewMixedResultsFragment.MAX_ALPHA - slideOffset) * 2
            }
            else -> {
                fragment.mDynamicSearchButton.alpha = HotelNewMixedResultsFragment.MAX_ALPHA
            }
        }
    }

    /**
     * Alpha is 1 - 2 * offset, reaching 0 at offset 0.5, and the container is pushed down by 2 *
     * offset times the bottom-margin dimension; past 0.54 it is GONE. At offset 0 both reset,
     * which startDynamicSearchUI relies on.
     */
    private fun animateHorizontalRecyclerViewContainerOnSlide(fragment: HotelNewMixedResultsFragment,
                                                              slideOffset: Float) {
        fragment.mHorizontalListResultsContainer.alpha =
                HotelNewMixedResultsFragment.MAX_ALPHA - slideOffset * 2
        fragment.mHorizontalListResultsContainer.translationY = slideOffset *
                2 * fragment.resources.getDimension(
                R.dimen.horizontal_hotel_results_container_margin_bottom)

        when {
            // At or below half expanded the list and neighborhood header are made visible too,
            // since showLoadingLayer can leave them GONE.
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

    /**
     * Alpha goes through the helper and follows the same curve as the dynamic search button.
     */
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

    /**
     * Mirror of the fade-outs: alpha is (offset - 0.54) * 2, so 0 at half expanded and 0.92 fully
     * expanded; at or below half the button is GONE.
     */
    private fun animateMapButtonOnSlide(slideOffset: Float, fragment: HotelNewMixedResultsFragment) {
        when {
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
        // Order matters: containers become visible and both adapters get the neighborhood map
        // before onSearchCompleted animates them. The toolbar update with reset asks the
        // controller for a full redraw, and only then is the draw-mode helper told its input
        // changed.
        fragment.apply {
            initSlidingLayout()
            setNeighborhoodMap(mHotelResultsFragmentViewModel.neighborhoodMap)
            onSearchCompleted(isListNotEmpty)
            updateScrollPositionAndNeighborhood(0)
            omnitureOnScreenRender()
            mHotelResultsFragmentViewModel.sendOmnitureScreenRenderTracking(bottomSheetBehavior.state)
            updateToolbarAndNeighborhoods(true)
            mHotelResultsFragmentViewModel.updateUggState(HotelMixedResultsUggViewModelHelper.UGG_INPUT_DATA_UPDATED)
        }
    }

    /**
     * Observe Hotel Solution Updated event
     */
    private fun observeHotelSolutionUpdatedEvent(fragment: HotelNewMixedResultsFragment, solutionIndex: Int) {
        // An updated solution keeps the current page (update mode 0), so the map is redrawn only
        // if the presenter reports it dirty.
        fragment.apply {
            updateScrollPositionAndNeighborhood(solutionIndex)
            updateToolbarAndNeighborhoods(false)
        }
    }

    /**
     * Observe Launch Details page Updated event
     */
    private fun observeLaunchDetailsPageEvent(fragment: HotelNewMixedResultsFragment, solution: HotelSolution) {
        // Tracking records whether draw mode was active and the sheet state at the moment of the
        // tap.
        fragment.mController.launchDetailsPage(solution)

        fragment.mHotelResultsFragmentViewModel.setHotelSolutionSelectedTrackingEvent(solution, isUggActive(),
            bottomSheetBehavior.state)
    }

    /**
     * Observe UGG button state updates and change button image accordingly
     */
    private fun observeUggState(fragment: HotelNewMixedResultsFragment, state: Int?) {
        // Null or unknown modes are ignored, leaving the button as it is.
        when {
            state == IHotelMixedResultsView.UGG_MODE_DISABLED -> fragment.showUggDisabled()
            state == IHotelMixedResultsView.UGG_MODE_ACTIVE -> fragment.showUggActive()
            state == IHotelMixedResultsView.UGG_MODE_DONE -> fragment.showUggCancel()
        }
    }

    private fun observeSignInEvent(fragment: HotelNewMixedResultsFragment, shouldSignIn: Boolean) {
        if (shouldSignIn) {
            fragment.signIn()
        }
    }

    /**
     * Only a true event shows the tooltip, inside the toast container and with the fixed toolbar
     * passed along.
     */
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

    /**
     * shouldAllowClickEvent filters taps; the favorites toggle is unchecked before the ViewModel
     * toggles draw mode, and the map status is reported with the sheet state.
     */
    private fun onUggButtonClick(fragment: HotelNewMixedResultsFragment) {
        if (shouldAllowClickEvent()) {
            mFixedToolbar.setFavoritesChecked(false)
            fragment.mHotelResultsFragmentViewModel.onUggButtonClicked()
            fragment.mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.state)
        }
    }

    /**
     * The list menu item is disabled and the filters hidden before the search; doDynamicSearch
     * shows loading only if the controller accepted it.
     */
    private fun onDynamicSearchButtonClick(fragment: HotelNewMixedResultsFragment) {
        if (shouldAllowClickEvent()) {
            fragment.invalidateOptionsMenu(false)
            fragment.hideExposedFiltersView()
            fragment.doDynamicSearch()
            mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.state)
        }
    }

    /**
     * Without map-to-list the map button reads refine and opens filters. With it, the button
     * collapses the sheet to full map, and the click flag keeps that collapse out of the swipe
     * analytics.
     */
    private fun onRefineButtonClick(fragment: HotelNewMixedResultsFragment) {
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            fragment.mController.launchFilterFragment()
            fragment.mHotelResultsFragmentViewModel.sendRefineButtonClickOmniture()
        } else {
            mBottomSheetExpandedFromClick = true
            setFullMapMode()
            fragment.mHotelResultsFragmentViewModel.sendMapToListMapButtonClick()
        }
    }

    /**
     * If the list is fully expanded it slides in from the bottom; in a map view the draw button
     * may pulse once, and when the pulse ends its callback acts like a draw-button tap.
     */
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
                        if (shouldAllowClickEvent()) {
                            mFixedToolbar.setFavoritesChecked(false)
                            mHotelResultsFragmentViewModel.onUggButtonClicked()
                        }
                    }
                }
                mUggLottiePulseOnce = false
            }
        }

        // Cleared on every completion, successful or not, so only the first completion after
        // leaving the list is treated as a return.
        mBackFromVerticalList = false
    }

    /**
     * Used when loading starts and when the sheet is set up in map-to-list mode; the count text is
     * written again by updateMixedResultsAndExposedFilters.
     */
    private fun removeBottomSheetHeader() {
        mBottomSheetResultsHeader.elevation = resources.getDimension(
            R.dimen.elevation__0
        )
        mBottomSheetResultsHeader.text = ""
    }

    private fun restoreBottomSheetHeader() {
        if (mBottomSheetResultsHeader.visibility == View.GONE
            && LeanPlumVariables.ENABLE_MAP_TO_LIST
        ) {
            mBottomSheetResultsHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Sets app mode "mixed" on this fragment's tracking state and on the host activity; onCreate
     * and onViewCreated both call it.
     */
    private fun setAppMode() {
        setOmnitureAppMode("mixed")
        activity?.let {
            mTrackingHelper.setAppState(it, omnitureAppState)
            (it as HwFragmentActivity)
                .setOmnitureAppMode("mixed")
        }
    }

    /**
     * The market-watch variants (alert or watch icon) make the favorites toggle save a market
     * watch, with a snackbar and tracking, when checked. Otherwise, with favorite searches
     * enabled, FavoriteButtonHelper saves or removes the search; with neither flag no listener is
     * set here.
     */
    private fun setFavoritesIcon() {
        when (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION) {
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT, LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_WATCH -> {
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
                        mTrackingHelper.track(null)
                        mTrackingHelper.clearVars(null)
                        mController.setLeanplumMarketWatch(
                            mDataLayer.hotelSearchModelDataObject
                        )
                    }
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
        // Example: offsets 0.54, 0.60, 0.57 record nothing on the first call, UP on the second and
        // DOWN on the third; an equal offset counts as down. A second step is stored only when it
        // opposes the first, so UP, UP, DOWN still ends as UP then DOWN.
        if (!mBottomSheetMovedOmniture) {
            // Set first offset
            mBottomSheetLastOffSetOmniture = mListOffset
            mBottomSheetMovedOmniture = true
        } else {
            if (mListOffset > mBottomSheetLastOffSetOmniture) {
                if (mBottomSheetstepOne == 0) {
                    mBottomSheetstepOne = BOTTOM_SHEET_GESTURE_UP
                } else if (mBottomSheetstepTwo == 0 && mBottomSheetstepOne != BOTTOM_SHEET_GESTURE_UP) {
                    mBottomSheetstepTwo = BOTTOM_SHEET_GESTURE_UP
                }
            } else {
                if (mBottomSheetstepOne == 0) {
                    mBottomSheetstepOne = BOTTOM_SHEET_GESTURE_DOWN
                } else if (mBottomSheetstepTwo == 0 && mBottomSheetstepOne != BOTTOM_SHEET_GESTURE_DOWN) {
                    mBottomSheetstepTwo = BOTTOM_SHEET_GESTURE_DOWN
                }
            }
            // Set new offset
            mBottomSheetLastOffSetOmniture = mListOffset
        }
    }

    /**
     * A null map leaves the adapters' current neighborhood data unchanged.
     */
    private fun setNeighborhoodMap(neighborhoodMap: Map<Long, Neighborhood>?) {
        neighborhoodMap?.let {
            mHorizontalListAdapter.setNeighborhoodMap(it)
            mVerticalListAdapter.setNeighborhoodMap(it)
        }
    }

    /**
     * Turns the sheet header into a no-results message, flattened to elevation 0, with the given
     * top and bottom padding.
     */
    private fun setNoResultsBottomSheetHeader(
        noResultTopSheetHeight: Int,
        noResultBottomSheetHeight: Int
    ) {
        mBottomSheetResultsHeader.setElevation(resources.getDimension(R.dimen.elevation__0))
        mBottomSheetResultsHeader.text = getString(R.string.bottom_sheet_header_no_results)
        mBottomSheetResultsHeader.setPadding(
            0,
            noResultTopSheetHeight,
            0,
            noResultBottomSheetHeight
        )
    }

    private var isMoveBottomSheetUpAfterRotation = false

    // region Private methods

    private fun setNoResultsLayout() {
        // Returns when detached. In map-to-list mode the header and no-results layer are placed
        // per sheet state: expanded hides the header and pushes the message down by spacing_24,
        // and half expanded keeps the header with equal spacing. The vertical list is then swapped
        // for the no-results layer.
        activity ?: return
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mBottomSheetResultsHeader.visibility = View.VISIBLE
                    } else {
                        mBottomSheetResultsHeader.visibility = View.INVISIBLE
                    }
                    setNoResultsBottomSheetHeader(
                        resources.getDimension(R.dimen.spacing_2_default).toInt(),
                        resources.getDimension(R.dimen.spacing_3_default).toInt()
                    )
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    mBottomSheetResultsHeader.visibility = View.GONE
                    setNoResultsTopMargin(resources.getDimensionPixelOffset(R.dimen.spacing_24_default))
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    setNoResultsBottomSheetHeader(
                        resources.getDimension(R.dimen.spacing_2_default).toInt(),
                        resources.getDimension(R.dimen.spacing_3_default).toInt()
                    )
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    mBottomSheetResultsHeader.visibility = View.VISIBLE
                    setNoResultsTopMargin(resources.getDimension(R.dimen.top_bottom_spacing_half_default).toInt())
                    setNoResultsBottomSheetHeader(
                        resources.getDimension(R.dimen.spacing_2_default).toInt(),
                        resources.getDimension(R.dimen.spacing_2_default).toInt()
                    )
                }
            }

            mVerticalListLoadingLayerContainer.visibility = View.VISIBLE
            mVerticalListDynamicNoResultsLayer.visibility = View.VISIBLE
            mVerticalListLoadingLayer.visibility = View.GONE
            mVerticalResultsListView.visibility = View.GONE
        }

        // In a full map view the carousel is swapped for the horizontal no-results layer, and the
        // info card stays visible, which also keeps onSlide inactive.
        if (isFullMapView()) {
            mHorizontalListLoadingLayerContainer.visibility = View.VISIBLE
            mHorizontalListDynamicNoResultsLayer.visibility = View.VISIBLE
            mHorizontalListLoadingLayer.visibility = View.GONE
            mHorizontalResultsListView.visibility = View.GONE
            mHorizontalResultInfoView.visibility = View.VISIBLE
        }

        (activity as HwFragmentActivity).setIdlingResourceIdleState(true)
    }


    /**
     * The params are reassigned so the new top margin requests a layout pass.
     */
    private fun setNoResultsTopMargin(topMarginPixels: Int) {
        val lp = mVerticalListDynamicNoResultsLayer.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = topMarginPixels
        mVerticalListDynamicNoResultsLayer.layoutParams = lp
    }

    /**
     * Must run after mHorizontalListResultsContainer and the vertical layout manager exist. It
     * wires the sheet views, then configures the behavior: fixed and non-draggable without
     * map-to-list, or draggable with a 0.54 half stop and the last saved state in map-to-list
     * mode.
     */
    private fun setupBottomSheetView(view: View) {
        val bottomSheetVerticalListHotelResultsContent = view.findViewById<ConstraintLayout>(R.id.bottom_sheet_results_content)
        // View.findViewById returns the view itself when its own id matches, so this container is
        // the sheet content view found above.
        mVerticalListResultsContainer = bottomSheetVerticalListHotelResultsContent
            .findViewById(R.id.bottom_sheet_results_content)

        mBottomSheetResultsHeader = bottomSheetVerticalListHotelResultsContent.findViewById(R.id.bottom_sheet_results_header)
        mBottomSheetTopButton = bottomSheetVerticalListHotelResultsContent.findViewById(R.id.bottom_sheet_top_button)

        mVerticalResultsListView = bottomSheetVerticalListHotelResultsContent
            .findViewById(R.id.vertical_hotel_results_recyclerview)

        mVerticalResultsListView.apply {
            // use a linear layout manager
            layoutManager = mVerticalListRecyclerViewLayoutManager
            visibility = View.GONE

            // improve performance with a fixed size and a larger item view cache
            setHasFixedSize(true)
            setItemViewCacheSize(RECYCLER_ITEM_VIEW_CACHE_SIZE)

            // Without an item animator, list updates do not animate rows.
            itemAnimator = null
        }

        mVerticalListLoadingLayerContainer = bottomSheetVerticalListHotelResultsContent.findViewById(R.id.vertical_list_loading_layer_layout)
        mVerticalListDynamicNoResultsLayer = mVerticalListLoadingLayerContainer.findViewById(R.id.dynamic_no_results_layer)
        // BottomSheetBehavior.from throws unless the view is a CoordinatorLayout child using a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetVerticalListHotelResultsContent)

        val bottomSheetLayoutParams = mHorizontalListResultsContainer.layoutParams as ConstraintLayout.LayoutParams
        // Without map-to-list only code moves the sheet (the list menu, back, the map menu), and
        // its content stays invisible until the list opens.
        if(!LeanPlumVariables.ENABLE_MAP_TO_LIST){
            mBottomSheetResultsHeader.visibility = View.INVISIBLE
            bottomSheetLayoutParams.bottomMargin = getDimensionInPx(
                context,
                R.dimen.spacing_4_default
            ).toInt()
            mVerticalListResultsContainer.visibility = View.INVISIBLE
            mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
            bottomSheetBehavior.isDraggable = false
        } else {
            mVerticalListResultsContainer.visibility = View.VISIBLE
            bottomSheetLayoutParams.bottomMargin = getDimensionInPx(
                context,
                R.dimen.horizontal_hotel_results_container_margin_bottom
            ).toInt()
            bottomSheetBehavior.state = mBottomSheetLastState
            // fitToContents false makes the half-expanded state use halfExpandedRatio; starting
            // half expanded leaves the sheet non-draggable until hideLoadingLayer first runs.
            bottomSheetBehavior.isFitToContents = false
            bottomSheetBehavior.halfExpandedRatio = 0.54f
            removeBottomSheetHeader()
            bottomSheetBehavior.isDraggable = mBottomSheetLastState != BottomSheetBehavior.STATE_HALF_EXPANDED
            if (mBottomSheetLastState == BottomSheetBehavior.STATE_EXPANDED){
                mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Tapping the header opens the list from collapsed, flagged as a tap for analytics; from
        // any other state it returns the sheet to half expanded.
        mBottomSheetResultsHeader.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                mBottomSheetExpandedFromClick = true
                mHotelResultsFragmentViewModel.sendMapToListMapBarButtonClick()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        mBottomSheetTopButton.setOnClickListener {
            mController.launchFilterFragment()
        }
    }

    /**
     * Smoothly scrolls the vertical list back to its first item.
     */
    private fun onBottomSheetViewClick(it: View) {
        updateVerticalScrollPosition(0, true)
    }

    /**
     * Skipped without a context. The info card and carousel spinner always switch to loading; the
     * horizontal loading container shows for the full map or map-to-list mode, and the vertical
     * one when the list is in view.
     */
    private fun showLoadingLayer() {
        if (context != null) {
            mHorizontalResultInfoView.visibility = View.VISIBLE
            // These lookups are the first assignment of both loading-layer fields, so this method
            // must run before anything that hides loading.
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
            // The vertical loading layer shows while the list is visible in map-to-list mode, or
            // once on returning to a full list otherwise, which also expands the sheet and clears
            // wasFullList.
            if ((LeanPlumVariables.ENABLE_MAP_TO_LIST && !isFullMapView()) || (!LeanPlumVariables.ENABLE_MAP_TO_LIST && wasFullList)) {
                if (!LeanPlumVariables.ENABLE_MAP_TO_LIST && wasFullList) {
                    expandVerticalListOnVT()
                    wasFullList = false
                }
                removeBottomSheetHeader()
                mVerticalResultsListView?.visibility = View.GONE
                LoadingLayer.setLoadingLayerType(LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION, mVerticalListLoadingLayerContainer)
                mVerticalListResultsContainer.visibility = View.VISIBLE
                mVerticalListLoadingLayerContainer.visibility = View.VISIBLE
                mVerticalListLoadingLayer.visibility = View.VISIBLE
            }
            // While loading, the dynamic search and POI buttons are hidden, the list menu item is
            // disabled and the map highlight is cleared.
            mDynamicSearchButton.visibility = View.INVISIBLE
            invalidateOptionsMenu(false)
            hideAddPoiButton()
            mMapPresenter.setHighLightHotel(null)
            updateNeighborhoodName()
            mHotelResultsFragmentViewModel.stopLogSplunkOnViewAttached()
        }
    }

    /**
     * The filter tap is handled 50 ms later through the view's queue, then the map status is
     * reported with the sheet state. The presenter needs mController, so this must run after
     * onAttach.
     */
    private fun setupExposedFilters(activityRoot: View) {
        mExposedFilter = activityRoot.findViewById(R.id.exposed_filter)
        mHorizontalResultsAndToastParentLayout = activityRoot.findViewById(R.id.horizontal_results_and_toast_parent_layout)
        mExposedFilter.init(mTrackingHelper, omnitureAppState, true)
        mExposedFilter.addFilterSelectedAction {
            mExposedFilter.postDelayed({
                mExposedFilter.filterSelectedAction()
                mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.state)
            }, 50)
        }
        mExposedFilterPresenter = HotelExposedFilterPresenter(mController, mExposedFilter, this, mDataLayer)
    }

    /**
     * Shown only when not already visible; the slide-in plays only in map views and not while
     * returning from the list. The carousel parent moves below the filter bar and the toolbar
     * drops to 0 elevation.
     */
    private fun showExposedFiltersView() {
        if (mExposedFilter.visibility != View.VISIBLE) {
            mExposedFilter.visibility = View.VISIBLE

            if (!mBackFromVerticalList && (isFullMapView() || isHalfMapView())) {
                val slideDown = AnimationUtils.loadAnimation(activity, R.anim.tab_slide_in_from_top)
                mExposedFilter.startAnimation(slideDown)
            }
            val marginLayoutParams = mHorizontalResultsAndToastParentLayout.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = resources.getDimension(R.dimen.exposed_filter_and_draggable_header_view_height).toInt()
            mFixedToolbar.setToolbarElevation(0f)
        }
    }

    // The back-to-top button is shown only once the list has scrolled past the first results.
    private fun showListModeTopButton() {
        // Example: when the first fully visible row maps to hotel 7 or later the button shows; at
        // hotel 6 it is hidden.
        if (activity != null) {
            if (findVerticalListCenterViewPos() >= TOP_BUTTON_LIST_MODE_SCROLL_COUNT) {
                mBottomSheetTopButton.visibility = View.VISIBLE
            } else {
                mBottomSheetTopButton.visibility = View.GONE
            }
        }
    }

    /**
     * Once the snapped card is the third or later (position 2 or more), the ViewModel decides from
     * shared preferences whether to show the favorites tooltip.
     */
    private fun showMarketWatchToolTip() {
        activity?.let {
            if (findHorizontalListCenterViewPos() >= FAVORITE_ICON_TOOL_TIP_SCROLL_COUNT) {
                mHotelResultsFragmentViewModel.showMarketWatchIconToolTip(SharedPrefsUtils.getHwSharedPreferences(it.applicationContext, Context.MODE_PRIVATE))
            }
        }
    }

    /**
     * Returns at once in map-to-list mode, where onCreateOptionsMenu inflates no menu. In full map
     * only the list item shows, enabled per mIsListMenuItemEnabled and hidden when disabled under
     * the UX-updates flag; in full list only the map item shows, and only with Google Play
     * services.
     */
    private fun setupListMapMenuItems(listMenuItem: MenuItem?, mapMenuItem: MenuItem?) {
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
                    listMenuItem.isVisible = !LeanPlumVariables.ENABLE_UGG_UX_UPDATES
                }
                if (mMapMenuListItemShouldbeDisabledAndClearMenu) {
                    listMenuItem.isEnabled = false
                }
                mapMenuItem?.let { mapMenuItem.isVisible = false }
                mFixedToolbar.displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_back_arrow)
            }
        }
        if (mapMenuItem != null && isFullListView()) {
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

    /**
     * onDynamicSearchPrevClick and onDynamicSearchPrevClickAgain do the same: reset the sliding
     * layout, clear the no-results layer and ask the ViewModel for the previous search.
     * showNoSolutionForUgg wires the first to the carousel link and the second to the list link.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDynamicSearchPrevClick(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onPrevDynamicSearchButtonClicked()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDynamicSearchPrevClickAgain(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onPrevDynamicSearchButtonClicked()
        }
    }

    /**
     * Same pattern as the previous-search handlers, but ending draw mode instead.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onUggCancelClick(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onUggCancelled()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUggCancelClickAgain(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onUggCancelled()
        }
    }

    /**
     * Draw mode active: the list menu item is disabled, the draw footer is shown, the button
     * switches to its active look (Lottie state or static text and icon), the carousel and filters
     * slide out, and map-to-list mode hides the sheet.
     */
    private fun showUggActive() {
        invalidateOptionsMenu(false)
        showUggButton()
        mUggFooterContainerVisibilityGroup.visibility = View.VISIBLE
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(HwUggLottieButton.UGG_STATE_ACTIVE)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_draw)
            mUggTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ugg_button_text_color))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_ugg_activated
                ), null, null
            )
            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin =
                resources.getDimension(R.dimen.ugg_button_icon_margin).toInt()
            // Only the static-button path records this, so showUggDisabled restores the sheet only
            // after that path.
            wasUggDrawing = true
        }
        animatedPanelOut()
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            hideBottomSheet()
        }
    }

    /**
     * Drawing finished: the button shows its cancel look, the no-results layer appears if the
     * drawn area found nothing, the controller is told, and the carousel and filters return.
     */
    private fun showUggCancel() {
        showUggButton()
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(HwUggLottieButton.UGG_STATE_CANCEL)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_cancel)
            mUggTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.results_empty_text_color
                )
            )
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_ugg_cancel
                ), null, null
            )
            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            mUggTextView.layoutParams = params
        }

        if (mHotelResultsFragmentViewModel.shoulShowNoSolutionForUgg()) {
            showNoSolutionForUgg()
        }

        mController.onDoneWithUgg(this)

        animatedPanelIn()

        updateExposedFilters()
    }

    /**
     * Draw off: when the ViewModel reports a cancel, loading is also hidden and the controller
     * receives both done and cancel; otherwise it receives stop and the snapped card's
     * neighborhood is highlighted again.
     */
    private fun showUggDisabled() {
        invalidateOptionsMenu(true)
        mUggFooterContainerVisibilityGroup.visibility = View.GONE
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(HwUggLottieButton.UGG_STATE_DISABLED)
        } else {
            //Show non-animating Icon
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_draw)
            mUggTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ugg_button_text_color))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_ugg_disabled
                ), null, null
            )

            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin =
                resources.getDimension(R.dimen.ugg_button_icon_disable_margin).toInt()
            mUggTextView.layoutParams = params
        }

        if (mHotelResultsFragmentViewModel.isUggCanceled) {
            hideLoadingLayer()
            mController.onDoneWithUgg(this)
            animatedPanelIn()
            updateExposedFilters()
            mController.onCancelUgg(this)
        } else {
            animatedPanelIn()
            updateExposedFilters()
            mController.onStopUgg(this)
            moveHighLightNeighborhood()
        }
        // In the smoke-market-disabled variant the favorites toggle reflects whether the current
        // search has a non-empty favorite search id.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
                val favoriteSearchId =
                    mDataLayer.hotelSearchModelDataObject.favoriteSearchId
                val hasFavoriteSearchId = !favoriteSearchId.isNullOrEmpty()
                mFixedToolbar.setFavoritesChecked(hasFavoriteSearchId)
            }
        }

        // Brings back the sheet state that was in place before draw mode hid the sheet.
        if (wasUggDrawing) {
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                restoreBottomSheet()
            }
            wasUggDrawing = false
        }
    }

    /**
     * Runs only while the stored flag is false and SHOW_FEATURE_DISCOVERY_ANIM is 1, then stores
     * the flag and marks it shown in memory, so it does not repeat while the preference is kept.
     */
    private fun showUggDiscoveryAnimation() {
        activity?.let { activityNonNull ->
            if (!uggEducationalFlowShown && LeanPlumVariables.SHOW_FEATURE_DISCOVERY_ANIM == 1) {
                val draw = AppCompatResources.getDrawable(activityNonNull, R.drawable.ic_ugg_disabled)
                HwHotelResultsFeatureDiscoveryAnimationHelper().apply {
                    initFeatureDiscoveryAnimationAttributes()

                    // If the drawable cannot be loaded, the animation is skipped but the flag is
                    // still stored.
                    draw?.let {
                        mUggButton.visibility = View.VISIBLE

                        showFeatureDiscoveryAnimation(activityNonNull,
                            omnitureAppState,
                            mTrackingHelper,
                            mUggButton,
                            "Check out our new draw feature",
                            "Use the finger icon to draw your\nown search area on the map.",
                            it,
                            "polygon-info-close"
                        )
                    }
                }

                mTrackingHelper.setProp(
                    context,
                    6,
                    "polygon-info"
                )
                mTrackingHelper.track(context)
                SharedPrefsUtils.updateSharedPrefsBoolean(
                    activityNonNull,
                    HAS_ALREADY_SHOWN_UGG_EDU_FLOW_KEY,
                    true,
                    0
                )
                uggEducationalFlowShown = true
            }
        }
    }

    /**
     * Clears the controller's flag first so the snackbar is offered once, then waits for the next
     * global layout of the content view before showing it inside that view.
     */
    private fun showUnlockedMODToastIfNecessary() {
        if (mController.isMODSearchUnlocked && activity != null) {
            mController.setShowUnlockedMODToast(false)

            activity?.findViewById<View>(android.R.id.content)?.run {
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        activity?.let {
                            mNotificationManager.createSnackBarNotification(
                                this@HotelNewMixedResultsFragment.context,
                                IHWDefaultSnackBar.SnackBarType.DEFAULT,
                                IHWDefaultSnackBar.AlertType.SUCCESS
                            ).also { snackBar ->
                                snackBar.setContainer(this@run as ViewGroup)
                                snackBar.setDescription(this@HotelNewMixedResultsFragment.resources
                                    .getString(R.string.mod_unlocked_bottom_text))
                            }.also { snackBar ->
                                mNotificationManager.showNotification(snackBar)
                            }
                            // The listener removes itself after its first run so later layouts do
                            // not repeat the snackbar.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
    }

    /**
     * Before a new area search, the smoke-market-disabled variant drops the favorite search id and
     * unchecks the toggle. Map-to-list mode hides the sheet and replays the slide animations at
     * offset 0, so the map controls are opaque again.
     */
    private fun startDynamicSearchUI() {
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
                mFixedToolbar.setFavoritesChecked(false)

                mDataLayer.getHotelSearchModelDataObject().favoriteSearchId = null
            }
        }

        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            hideBottomSheet()
            onBottomSheetSliding(0f)
        }
        showLoadingLayer()
    }

    // endregion

    private fun updateDealStatus() {
        // Deal status needs at least one hotel in the carousel.
        if (mHorizontalListAdapter.hotelCount == 0) {
            return
        }
        mHotelResultsFragmentViewModel.updateDealStatus()
    }

    /**
     * Filters show only with more than one result and when updateFilters reports a change or the
     * filtered list still has more than one item; the filtered size is checked only if
     * updateFilters returns false. With 0 or 1 results they are hidden.
     */
    private fun updateExposedFilters() {
        val filterUpdated = when {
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
    /**
     * Ignored when detached. Both adapters get the sort order and the list; a non-empty list also
     * ends loading, writes the header count, shows both lists and the draw button, and signals
     * idle for tests.
     */
    private fun updateMixedResultsAndExposedFilters(
        resultList: List<HotelSolution>,
        oldStartDate: Date?,
        oldEndDate: Date?,
        sortOrder: SearchResultModel.SortOrder
    ) {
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
                // Example: 257 results give (257 / 100) * 100 = 200 in the plus format, while
                // exactly 100 uses the plain format with 100.
                val headerText = getString(R.string.bottom_sheet_header_results_count_plus_format)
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
            if(!uggEducationalFlowShown){
                showUggDiscoveryAnimation()
            }
            // signal to activity idling resources on this fragment that new results have been loaded
            (activity as HwFragmentActivity).setIdlingResourceIdleState(true)

            // if we haven't already sent out the total price for the transaction then send it now
            if (!mIsOmnitureVibeAmountSent) {
                mHotelResultsFragmentViewModel.sendOmnitureTotalAmountVibe(resultList)
                mIsOmnitureVibeAmountSent = true
            }
        }

        updateExposedFilters()
    }
    /**
     * Out-of-range positions, including -1 and any position in an empty carousel, are ignored.
     */
    private fun updateScrollPositionAndNeighborhood(position: Int) {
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

    /**
     * Refreshes the toolbar title and sends the search event, then updates neighborhoods: a reset
     * uses update mode 1 (full redraw), otherwise mode 0.
     */
    private fun updateToolbarAndNeighborhoods(resetPageIndex:Boolean=true) {
        //update toolbar
        initToolbar(
            mHotelResultsFragmentViewModel.hotelSearchModelDestination,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            true
        )
        mHotelResultsFragmentViewModel.sendSearchEvent()
        //update neighborhoods

        updateSelectedNeighborhoods(
            mHotelResultsFragmentViewModel.selectedNeighborHoods, if (resetPageIndex) 1 else 0
        )
    }

    /**
     * An empty adapter is not scrolled, but the back-to-top button is hidden in every case.
     */
    private fun updateVerticalScrollPosition(position: Int, smoothScroll: Boolean = false) {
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

        mBottomSheetTopButton.visibility = View.GONE
    }
    // the map view sits below the toolbar; the rect covers the part of the
    // map that remains visible down to the bottom of the screen
    override fun calculateFullMapViewRect(): Rect {
        // Returns an empty rect when detached. Example: a 168 px toolbar and a 24 px zoom top
        // margin give top 168 + 24 = 192, with the bottom at the screen height.
        val mapRect = Rect()
        if (activity != null) {
            mapRect.top = (mFixedToolbar.view.height
                    + resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_top_margin))
            mapRect.left = mFixedToolbar.view.left
            mapRect.right = mFixedToolbar.view.right
            mapRect.bottom = HwViewUtils.getScreenHeight(activity)
        }

        return mapRect
    }

    /**
     * Map area left visible above the carousel: same top as the full map, then both edges shifted
     * up by the offset margin. Example: toolbar 168, top margin 24, offset 40, screen 2000, card
     * 400, bottom margin 32 give top 152 and bottom 1568 - 40 = 1528.
     */
    override fun calculateMapViewAnchoredRect(): Rect {
        val mapRect = Rect()
        if (activity != null) {
            val mapHeaderOffset = (-1 * resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_offset_margin))
            mapRect.top = (mFixedToolbar.view.height
                    + resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_top_margin))
            mapRect.left = mFixedToolbar.view.left
            mapRect.right = mFixedToolbar.view.right
            mapRect.top += mapHeaderOffset
            mapRect.bottom = HwViewUtils.getScreenHeight(activity) -
                    resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_card_height) -
                    resources.getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_zoom_bottom_margin)
            mapRect.bottom += mapHeaderOffset
        }

        return mapRect
    }

    /**
     * Stores the flag that setupListMapMenuItems reads and rebuilds the menu; unlike
     * invalidateOptionsMenu(Boolean) it leaves mIsListMenuItemEnabled unchanged.
     */
    override fun disableListOrMapActionMenuItemAndClearMenu(mMapMenuListItemShouldbeDisabledAndClearMenu: Boolean) {
        this.mMapMenuListItemShouldbeDisabledAndClearMenu = mMapMenuListItemShouldbeDisabledAndClearMenu
        activity?.invalidateOptionsMenu()
    }

    /**
     * Filters and the neighborhood header are refreshed before the ViewModel decides how to report
     * the error, and its answer is returned.
     */
    override fun handleDynamicError(resultError: ResultError): Boolean {
        updateExposedFilters()
        updateNeighborhoodName()
        return mHotelResultsFragmentViewModel.handleDynamicError(resultError)
    }

    /**
     * Same as handleDynamicError, and draw errors also end loading.
     */
    override fun handleUggError(resultError: ResultError): Boolean {
        updateExposedFilters()
        updateNeighborhoodName()
        hideLoadingLayer()
        return mHotelResultsFragmentViewModel.handleUggError(resultError)
    }

    /**
     * Tracking fires only on a real change to invisible, so repeated calls send one event.
     */
    override fun hideDynamicSearchButton() {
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

    /**
     * In map-to-list mode, the first call after a non-draggable start only enables dragging and
     * keeps the current state; later calls, with dragging already on, collapse the sheet to full
     * map.
     */
    override fun hideLoadingLayer() {
        if (activity == null) {
            return
        }
        mHorizontalResultInfoView.visibility = View.GONE
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            restoreBottomSheetHeader()
            if (bottomSheetBehavior.isDraggable) {
                setFullMapMode()
            } else {
                bottomSheetBehavior.isDraggable = true
            }
        }
        mHorizontalListLoadingLayerContainer.visibility = View.GONE
        mHorizontalListLoadingLayer.visibility = View.GONE

        mVerticalListLoadingLayerContainer.visibility = View.GONE
        mVerticalListLoadingLayer.visibility = View.GONE
        (activity as HwFragmentActivity).setIdlingResourceIdleState(true)
    }

    /**
     * Also brings back the sheet header that the expanded no-results layout hid.
     */
    override fun hideNoResultsLayer() {
        mHorizontalListDynamicNoResultsLayer.visibility = View.GONE
        mVerticalListDynamicNoResultsLayer.visibility = View.GONE
        restoreBottomSheetHeader()
    }

    //region IHotelMixedResultsView interface
    override fun highLightNeighborhood(position: Int) {
        // Ignores -1 and any position at or beyond the carousel's hotel count.
        if (position != -1 && position < mHorizontalListAdapter.hotelCount) {
            mHorizontalListAdapter.hotelList[position].run {
                mMapPresenter.setHighLightHotel(this)
                updateNeighborhoodName(this.neighborhoodId)
            }
        }
    }

    /**
     * Restores the result containers after loading or no-results, installs the favorites listener,
     * enables POI and map interaction in map views, and sizes the spacer under the neighborhood
     * header.
     */
    override fun initSlidingLayout() {
        (activity as HwFragmentActivity).blockOptionMenuByInLineProgress(false)
        setFavoritesIcon()
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mHorizontalListLoadingLayerContainer.visibility = View.GONE
            mHorizontalListResultsContainer.visibility = View.VISIBLE
            mVerticalListLoadingLayerContainer.visibility = View.GONE
            mVerticalListResultsContainer.visibility = View.VISIBLE
        } else {
            mHorizontalListLoadingLayerContainer.visibility = View.GONE
            mHorizontalListResultsContainer.visibility = View.VISIBLE
        }

        if (isFullMapView() || isHalfMapView()) {
            showAddPoiButton()
            enableSlidingAndTabs()
        }
        // The spacer height depends on whether one-tap booking is shown while no token error is
        // set.
        if (mHotelResultsFragmentViewModel.shouldShowOneTapBook() && !mIsTokenError) {
            val lp: ViewGroup.LayoutParams = mNeighborhoodNameContainerMarginView.layoutParams
            lp.height = resources.getDimension(R.dimen.hotel_horizontal_results_card_neighborhood_bottom_margin_with_instant_book)
                .toInt()
        } else {
            val lp: ViewGroup.LayoutParams = mNeighborhoodNameContainerMarginView.layoutParams
            lp.height = resources.getDimension(R.dimen.hotel_horizontal_results_card_neighborhood_bottom_margin_with_amenties)
                .toInt()
        }
    }

    /**
     * The title is the destination; the subtitle is the now text for post-midnight bookings or the
     * formatted check-in date, followed by " - " and the check-out date when one exists.
     * onViewCreated passes false for showAppHeader, hiding the menu until later updates pass true.
     */
    override fun initToolbar(destination: String?, checkInDate: Date?, checkOutDate: Date?, showAppHeader: Boolean) {
        mFixedToolbar.apply {
            showSearchImage(false)
            displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_back_arrow)
            val builder = SpannableStringBuilder()
            if (mDataLayer.isPostMidnightBooking()) {
                builder.append(getString(R.string.now_text))
            } else {
                builder.append(DateTimeFormatUtils.getFormattedDate(checkInDate, getString(R.string.week_month_day_format)))
            }
            if (checkOutDate != null) {
                builder.append(" - ")
                builder.append(DateTimeFormatUtils.getFormattedDate(checkOutDate, getString(R.string.week_month_day_format)))
            }
            setToolbarTitle(destination, builder.toString())
            setTitleTextSize(resources.getDimension(R.dimen.type__scale__400__size))
            setSubtitleTextSize(resources.getDimension(R.dimen.type__scale__300__size))

            if (showAppHeader) {
                setMenuVisibility(true)
            } else {
                setMenuVisibility(false)
            }
        }
    }

    /**
     * Method to invalidate toolbar menu options
     *
     * @param isListMenuItemEnabled - List menu button enabled or not
     */
    fun invalidateOptionsMenu(isListMenuItemEnabled: Boolean) {
        mIsListMenuItemEnabled = isListMenuItemEnabled
        // Rebuilding the menu leads to onPrepareOptionsMenu, where setupListMapMenuItems reads the
        // stored flag.
        activity?.invalidateOptionsMenu()
    }

    @SuppressLint("RestrictedApi")
    override fun isIdleForTesting(): Boolean {
        // idle once the menu is visible, results are loaded and the loading layer is gone
        return isMenuVisible &&
                mHorizontalListAdapter.hotelCount > 0 &&
                mHorizontalListLoadingLayer.visibility == View.GONE
    }

    override fun moveHighLightNeighborhood() {
        val centerViewPos = findHorizontalListCenterViewPos()
        // fall back to the first item when no view is centered
        highLightNeighborhood(if (centerViewPos == -1) 0 else centerViewPos)
    }
    //endregion

    //region HwFragment override methods
    override fun onAttach(context: Context) {
        // The controller is taken only from a live Activity; the cast throws if the activity does
        // not implement IHotelMixedResultsNavController, and the early returns leave it unset.
        super.onAttach(context)
        if (context !is Activity) {
            return
        }

        if (context.isDestroyed) {
            return
        }

        mController = context as IHotelMixedResultsNavController
    }

    /**
     * Back handling order: outside map-to-list mode an expanded list closes to the map; fragment
     * back stack entries are left to the fragment manager; then the ViewModel may consume it.
     * Otherwise back passes to the activity unless loading is visible, in which case loading is
     * cancelled and the activity finishes.
     */
    override fun onBackKeyPressed(): Boolean {
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            val state = bottomSheetBehavior.state
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                closeBottomSheetOnVT()
                return true
            }
        }

        if (appCompatActivity.supportFragmentManager.backStackEntryCount > 0) {
            return false
        }

        if (!mHotelResultsFragmentViewModel.onBackKeyPressed()) {
            if (mHorizontalListLoadingLayerContainer.visibility == View.GONE && mVerticalListLoadingLayerContainer.visibility == View.GONE) {
                return false
            }
            // a loading layer is visible, so cancel the loading request and leave the screen
            mHotelResultsFragmentViewModel.onLoadingDialogCancelled()
            activity?.finish()
        }
        return true
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments restore the sheet state, half expanded by default, and whether the full list
        // was open.
        arguments?.apply {
            mBottomSheetLastState = getInt("last_bottom_sheet_state", BottomSheetBehavior.STATE_HALF_EXPANDED)

            wasFullList = getBoolean("was_full_list", false)
        }

        activity?.apply {
            // Preference mode 0 is Context.MODE_PRIVATE; a missing value reads as false, so the
            // discovery animation is still due.
            uggEducationalFlowShown = SharedPrefsUtils.getHwSharedPreferences(this, 0).getBoolean(
                "hasAlreadyShownUggEducationalFlowKey", false
            )
        }


        setAppMode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so items from an earlier inflation are not repeated;
        // map-to-list mode shows no results menu at all.
        menu.clear()
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            inflater.inflate(R.menu.menu_hotel_results, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }
    //endregion

    //region Fragment lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Builds views in dependency order: toolbar, layout managers and carousel, toast area and
        // draw button, POI, filters and map button, then the sheet, which isFullMapView needs for
        // the post-midnight check. It ends with the loading layer, which also assigns the loading
        // fields.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.hotel_results_fragment, container, false)

        mFixedToolbar = requireActivity().findViewById<MixedModeToolbar>(R.id.toolbar).getFixedToolbar(HotelNewMixedResultsFragment::class.java.simpleName)


        mHorizontalListLoadingLayerContainer = view.findViewById(R.id.horizontal_list_loading_layer_layout)
        mHorizontalListDynamicNoResultsLayer = mHorizontalListLoadingLayerContainer.findViewById(R.id.dynamic_no_results_layer)
        mHorizontalListResultsContainer = view.findViewById(R.id.horizontal_hotel_results_container)
        mHorizontalListRecyclerViewLayoutManager = LinearLayoutManager(activity)
        mVerticalListRecyclerViewLayoutManager = LinearLayoutManager(activity)

        mHorizontalListRecyclerViewLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mVerticalListRecyclerViewLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mHorizontalListRecyclerViewLayoutManager.isAutoMeasureEnabled = false

            mHorizontalResultsListView = view.findViewById<RecyclerView>(R.id.hotel_results_horizontal_recyclerview)
            //set layout manager
            mHorizontalResultsListView.layoutManager = mHorizontalListRecyclerViewLayoutManager
            //hide recyclerview
            mHorizontalResultsListView.visibility = View.GONE
            mHorizontalResultsListView.setHasFixedSize(true)
            mHorizontalResultsListView.setItemViewCacheSize(RECYCLER_ITEM_VIEW_CACHE_SIZE)
            mPagerSnapHelper = PagerSnapHelper()
            // PagerSnapHelper settles each fling on a single card.
            mPagerSnapHelper.attachToRecyclerView(mHorizontalResultsListView)
            (mHorizontalResultsListView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        mHorizontalResultInfoView = view.findViewById<View>(R.id.hotel_results_information_card)
        mToastContainer = view.findViewById(R.id.toast_container)
        mPostMidnightHeading = mToastContainer.findViewById(R.id.post_midnight)
        val discountCodeBanner = mToastContainer.findViewById<HwDiscountBannerView>(R.id.discountBanner)
        mHwHotelResultsDiscountCodeBannerHelper = HwHotelResultsDiscountCodeBannerHelper(discountCodeBanner, mTrackingHelper)
        mUggFooterContainerVisibilityGroup = view.findViewById(R.id.ugg_footer_container_visibility_group)
        mUggButton = mToastContainer.findViewById(R.id.ugg_button)
        mUggTextView = mUggButton.findViewById(R.id.ugg_text)
        mUggLottieButton = mUggButton.findViewById(R.id.ugg_lottie)
        // The Lottie button gets the text view to use for its cancel state.
        mUggLottieButton.setCancelView(mUggTextView)

        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(HwUggLottieButton.UGG_STATE_DISABLED)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE

            mUggTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ugg_button_text_color ))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(requireContext(),R.drawable.ic_ugg_disabled), null, null)
            val mUggLayoutParams = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            mUggLayoutParams.topMargin = resources.getDimension(R.dimen.ugg_button_icon_disable_margin).toInt()
        }

        // With the static button, taps start drawing only while draw mode is disabled; the
        // animated button passes every tap on.
        mUggButton.setOnClickListener {
            if (isUggDisabled() || LeanPlumVariables.AnimateUGGOnMap) {
                onUggButtonClick(this)
            }

        }
        val poiButton = mToastContainer.findViewById<RelativeLayout>(R.id.addPoiButton)
        mHwPoiButtonHelper = HwPoiButtonHelper(poiButton, mTrackingHelper)

        val omnitureAppState   = getOmnitureAppState()
        // The POI button starts from the data layer's selected tags and tag map.
        mHwPoiButtonHelper.initializePoiButton(omnitureAppState, mHotelResultsFragmentViewModel, mDataLayer.getSelectedPoiTagList(), mDataLayer.getPoiTagsMap())

        setupExposedFilters(view)

        mDynamicSearchButton = mToastContainer.findViewById(R.id.dynamic_map_search_button)
        mDynamicSearchButton.visibility = View.INVISIBLE
        mDynamicSearchButton.setOnClickListener {
            onDynamicSearchButtonClick(this)
        }

        mNeighborhoodContainer = view.findViewById(R.id.neighborhood_name_container)

            mNeighborhoodText = view.findViewById<TextView>(R.id.neighborhood_name)
            mNeighborhoodHotelsText = view.findViewById<TextView>(R.id.neighborhood_hotels)
            mNeighborhoodNameContainerMarginView = view.findViewById(R.id.neighborhood_name_container_margin_view)
        // Asks for the discount code state; the banner observer registered in onViewCreated
        // handles the answer, and onResume asks again.
        mHotelResultsFragmentViewModel.checkDiscountCode()

        mFavoriteButtonHelper = FavoriteButtonHelper(requireActivity(), mTrackingHelper, mNotificationManager, TOAST_DURATION)
        mMapButton = view.findViewById<HwButtonResizeContainer>(R.id.map_button)
        // Without map-to-list the map button is relabelled as refine with a filter icon.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mMapButton.findViewById<HwTextView>(R.id.map_text_view).text = getString(R.string.refine)
            mMapButton.findViewById<ImageView>(R.id.map_icon).setImageResource(R.drawable.ic_hw_filter)
        }
        // Outside full map the button runs onRefineButtonClick; in full map it acts like back.
        mMapButton.setOnClickListener {
            if (!isFullMapView()) {
                onRefineButtonClick(this)
            } else {
                onBackKeyPressed()
            }
        }
        setupBottomSheetView(view)
        // Needs the sheet behavior, so this check follows setupBottomSheetView.
        if(mDataLayer.isPostMidnightBooking() && (isFullMapView() || isHalfMapView())){
            mPostMidnightHeading?.visibility = View.VISIBLE
        }
        showLoadingLayer()
        return view
    }
    // endregion

    override fun onPause() {
        (activity as HwFragmentActivity).unRegisterBackPressedListener(this)
        // Back presses reach this fragment only between onResume and onPause.
        super.onPause()
    }

    override fun onDestroyView() {
        if (mHorizontalResultsListViewOnScrollingListener != null) {
            mHorizontalResultsListView.removeOnScrollListener(
                mHorizontalResultsListViewOnScrollingListener!!
            )
        }
        if (mVerticalResultsListViewOnScrollingListener != null) {
            mVerticalResultsListView.removeOnScrollListener(
                mVerticalResultsListViewOnScrollingListener!!
            )
        }
        // Removing the callback keeps the behavior from calling into this fragment after its views
        // are gone.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Either item is null when no menu was inflated; setupListMapMenuItems checks both for
        // null.
        setupListMapMenuItems(menu.findItem(R.id.action_list), menu.findItem(R.id.action_map))
    }

    override fun onResume() {
        (activity as HwFragmentActivity).registerBackPressedListener(this)
        // Each resume re-syncs the favorites toggle with the favorite search id and asks again for
        // the discount code state.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES &&
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE
        ) {
            val favoriteSearchId: String? =
                mDataLayer.hotelSearchModelDataObject.favoriteSearchId
            mFixedToolbar.setFavoritesChecked(!favoriteSearchId.isNullOrEmpty())
        }
        mHotelResultsFragmentViewModel.checkDiscountCode()
        super.onResume()
    }

    /**
     * Outside map-to-list mode, with the list expanded, up acts like back; otherwise the ViewModel
     * decides.
     */
    override fun onUpButtonPressed(): Boolean {
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST &&
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            return onBackKeyPressed()
        }
        return mHotelResultsFragmentViewModel.onBackKeyPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_list -> {
                // The item is disabled at once so repeated taps cannot reopen the list, and the
                // click flag keeps the coming expansion out of the swipe analytics.
                if (shouldAllowClickEvent()) {
                    item.isEnabled = false
                    changeToFullList()
                    mTrackingHelper.setEvar(
                        context, 12,
                        "${getOmnitureAppState()}:top-nav:list-view-tapped"
                    )
                    mTrackingHelper.track(context)
                    mTrackingHelper.clearVars(context)
                    mHotelResultsFragmentViewModel.updateOmnitureScreen()
                    mBottomSheetExpandedFromClick = true
                }
                return true
            }
            R.id.action_map -> {
                closeBottomSheetOnVT()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HwFragmentActivity).blockOptionMenuByInLineProgress(false)
        // Stays true until the first result list arrives through updateListEvent.
        mHotelResultsLoading = true
        setAppMode()
        // The ViewModel gets the app state before initView reads its dates and listener for the
        // adapters.
        mHotelResultsFragmentViewModel.init(getOmnitureAppState())
        initView(
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            mDataLayer.selectedNeighborHoods,
            mDataLayer.amenityMap,
            mHotelResultsFragmentViewModel.listener
        )
        initToolbar(
            mHotelResultsFragmentViewModel.hotelSearchModelDestination,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            false
        )
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES &&
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE
        ) {
            val favoriteSearchId: String? =
                mDataLayer.hotelSearchModelDataObject.favoriteSearchId
            mFixedToolbar.setFavoritesChecked(!favoriteSearchId.isNullOrEmpty())
        }
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again if
        // the view is recreated.
        observeHotelMixedResultsList()
        observeHotelSearchCompletedEvent()
        observeHotelSolutionUpdatedEvent()
        observeHotelFilterUpdatedEvent()
        observeUggState()
        observeDiscountCodeBanner()
        observeLaunchDetailsPageEvent()
        observeMarketWatchToolTipEvent()
        observeDynamicMapSearchErrorEvent()
        observeSignInEvent()
        observeOneTapBookNavigationEvent()
        observePoiNavigationEvent()
        observePoiClearedEvent()
        observeDealStatusEvent()
    }

    /**
     * Passes the sheet state to the ViewModel and refreshes the carousel on return from another
     * screen.
     */
    override fun resumeFromBack() {
        mHotelResultsFragmentViewModel.resumeFromBack(bottomSheetBehavior.state)
        mHorizontalListAdapter.refreshList()
    }

    /**
     * Same steps as the cancel-click handlers, without the click filter.
     */
    override fun resetUgg() {
        initSlidingLayout()
        hideNoResultsLayer()
        mHotelResultsFragmentViewModel.onUggCancelled()
    }

    /**
     * UP and UNAVAILABLE show an information snackbar and DOWN a success one; any other status, or
     * no view, shows nothing. The snackbar goes in the root view with the extra-long delay.
     */
    override fun setDealStatus(dealStatus: SearchResultModel.DealStatus?) {
        if (dealStatus != null) {

            var notificationTextId = 0
            var alertType: IHWDefaultSnackBar.AlertType? = null

            when (dealStatus) {
                SearchResultModel.DealStatus.UP -> {
                    notificationTextId = R.string.results_deal_up_notification_text
                    alertType = IHWDefaultSnackBar.AlertType.INFORMATION
                }
                SearchResultModel.DealStatus.DOWN -> {
                    notificationTextId = R.string.results_deal_down_notification_text
                    alertType = IHWDefaultSnackBar.AlertType.SUCCESS
                }
                SearchResultModel.DealStatus.UNAVAILABLE -> {
                    notificationTextId = R.string.results_deal_unavailable_notification_text
                    alertType = IHWDefaultSnackBar.AlertType.INFORMATION
                }
                else -> {
                }
            }

            val dealView = view
            if (notificationTextId != 0 && dealView != null) {
                val snackBar = mNotificationManager.createSnackBarNotification(
                    context,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT, alertType
                )
                snackBar.setContainer(dealView.rootView as ViewGroup)
                snackBar.setDescription(getString(notificationTextId))
                snackBar.setDelay(IHWDefaultSnackBar.EXTRA_LONG_SNACKBAR_DELAY)
                mNotificationManager.showNotification(snackBar)
            }
        }
    }

    /**
     * Map-to-list only. The last state is recorded at once, so the COLLAPSED callback that follows
     * sees no change and does not shift the map a second time.
     */
    override fun setFullMapMode() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST &&
            bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            mapMovementWhenBottomSheetInteractions(
                mBottomSheetLastState,
                BottomSheetBehavior.STATE_COLLAPSED
            )
            mBottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Shown only while draw mode is disabled, and tracked only when it was not already visible.
     */
    override fun showDynamicSearchButton() {
        if (isUggDisabled()) {
            if (mDynamicSearchButton.visibility != View.VISIBLE) {
                mDynamicSearchButton.visibility = View.VISIBLE
                mTrackingHelper.setEvar(
                    activity, 12,
                    "${getOmnitureAppState()}:list-result:CTA-displayed"
                )
                mTrackingHelper.trackLink(activity)
                mTrackingHelper.clearVars(activity)
            }
        }
    }

    /**
     * The previous-search link restores normal results when draw mode is off and cancels drawing
     * when it is on; the list copy of the link exists only in map-to-list mode.
     */
    override fun showNoSolutionDynamicMapSearchLayer() {
        mHorizontalListLoadingLayerContainer.findViewById<TextView>(R.id.previous_search)
            .setOnClickListener {
                if (isUggDisabled()) {
                    initSlidingLayout()
                } else {
                    mHotelResultsFragmentViewModel.onUggCancelled()
                }
            }
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mVerticalListLoadingLayerContainer.findViewById<TextView>(R.id.previous_search)
                .setOnClickListener {
                    if (isUggDisabled()) {
                        initSlidingLayout()
                    } else {
                        mHotelResultsFragmentViewModel.onUggCancelled()
                    }
                }
        }
        setNoResultsLayout()
        hideDynamicSearchButton()
    }

    /**
     * Pushes the list into both adapters, then scrolls the carousel to position and highlights its
     * neighborhood; an out-of-range position skips that step.
     */
    override fun updateMixedList(
        mixedList: List<HotelSolution>,
        position: Int,
        checkIn: Date?,
        checkOut: Date?,
        isRefresh: Boolean,
        sortOrder: SearchResultModel.SortOrder,
        isLoadComplete: Boolean,
    ) {
        updateMixedResultsAndExposedFilters(mixedList, checkIn, checkOut, sortOrder)
        updateScrollPositionAndNeighborhood(position)
    }

    /**
     * Updates the list footer for the given neighborhoods, refreshes the header, and in
     * map-to-list mode collapses the sheet to full map.
     */
    override fun updateNeighborhoodName(neighborhoodIds: Set<Long>?) {
        mVerticalListAdapter.updateDisplayedFooter(neighborhoodIds)
        updateNeighborhoodName()
        setFullMapMode()
    }

    /**
     * Both previous-search links run the previous-search handlers.
     */
    override fun showNoSolutionForUgg() {
        mHorizontalListLoadingLayerContainer.findViewById<View>(R.id.previous_search)
            .setOnClickListener { onDynamicSearchPrevClick(it) }

        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mVerticalListLoadingLayerContainer.findViewById<View>(R.id.previous_search)
                .setOnClickListener { onDynamicSearchPrevClickAgain(it) }
        }
        setNoResultsLayout()
    }

    override fun updatePoiButtonState(areAllPoiTagsSelected: PoiTagSelectedState) {
        mHwPoiButtonHelper.updatePoiButtonState(areAllPoiTagsSelected)
    }

    /**
     * Mode 1 asks the controller for a full redraw; any other mode matches loading to whether data
     * exists and redraws only a dirty map. Deal status and the unlocked toast are checked on every
     * call.
     */
    override fun updateSelectedNeighborhoods(
        selectedNeighborhoods: Set<Long>?,
        updateMode: Int,
    ) {
        updateDealStatus()
        showUnlockedMODToastIfNecessary()

        updateNeighborhoodName()

        if (updateMode == 1) {
            mController.attemptToDrawSolutionsOnMap(this, true, true)
        } else {

            if (!mDataLayer.hasData()) {
                showLoadingLayer()
            } else {
                hideLoadingLayer()
            }

            if (mMapPresenter.isMapDirty()) {
                mController.attemptToDrawSolutionsOnMap(this, true, false)
            }
        }
    }

    /**
     * Restores the results toolbar after draw mode from the data layer's destination and dates,
     * and shows the favorites icon again.
     */
    override fun updateToolBarForResultsFragment() {

        val hsModel = mDataLayer.getHotelSearchModelDataObject()
        val destination = hsModel.getDestination()
        initToolbar(
            destination,
            hsModel.checkInDate,
            hsModel.checkOutDate,
            true
        )

        setFavoritesIcon()
        mFixedToolbar.hideFavoriteIcon(false)
    }

    /**
     * While drawing the toolbar shows a close icon, the literal Draw title and no favorites icon.
     */
    override fun updateToolBarForUggMode() {
        mFixedToolbar.displayHomeAsUp(
            appCompatActivity.supportActionBar,
            R.drawable.ic_action_close
        )
        mFixedToolbar.setToolbarTitle("Draw", "")
        mFixedToolbar
            .setTitleTextSize(resources.getDimension(R.dimen.type__scale__500__size))
        mFixedToolbar.hideFavoriteIcon(true)
    }

    /**
     * Updates the neighborhood header shown in full map mode.
     *
     * @param highLightedNeighborhoodId - highlighted neighborhood, or null.
     */
    private fun updateNeighborhoodName(highLightedNeighborhoodId: Long? = null) {
        // Header priority: a selected-neighborhood filter wins, then a passed non-zero id (faded
        // in), then the highlighted hotel's neighborhood, then the draw text for a draw search
        // with results; anything else hides the container. Outside full map view the container is
        // hidden from the start.
        val isFullMapMode = isFullMapView()
        if (isFullMapMode) {
            mNeighborhoodContainer.visibility = View.VISIBLE
        } else {
            mNeighborhoodContainer.visibility = View.GONE
        }
        // Without a neighborhood map only the container visibility changes.
        mDataLayer.neighborhoodMap?.let { neighborhoods ->
            val finalSolutionsList = mHotelResultsFragmentViewModel.filteredMixedList
            val filterModel = mHotelResultsFragmentViewModel.mixedFilterModel
            val neighborhoodsSelected =
                if (filterModel != null && !neighborhoods.isEmpty()) filterModel.hoodIdList else null

            var newNeighborhoodTitle: String? = null
            var newSubtitle: String? = null
            // Example: filter ids {5, 9} with 42 filtered hotels give the multiple-neighborhoods
            // title with 2 and the hotels subtitle with 42. A single id without a name leaves the
            // title null, so a later branch sets the text.
            if (neighborhoodsSelected != null && neighborhoodsSelected.size > 0) {
                val neighborhoodListSize = neighborhoodsSelected.size

                // set title
                newNeighborhoodTitle = if (neighborhoodListSize == 1) {
                    val neighborhood = neighborhoods[neighborhoodsSelected.iterator().next()]
                    if (neighborhood != null && neighborhood.name != null) {
                        neighborhood.name
                    } else {
                        null
                    }
                } else {
                    String.format(
                        getString(R.string.results_horizontal_multiple_neighborhoods_format),
                        neighborhoodListSize,
                    )
                }

                // set sub header
                newSubtitle = String.format(
                    getString(R.string.results_horizontal_multiple_neighborhoods_hotels_format),
                    finalSolutionsList.size,
                )
            }

            // cancel any on-going header animation and reset values
            mNeighborhoodText.clearAnimation()

            if (newNeighborhoodTitle != null && newSubtitle != null) {
                // show the selected neighborhood title and hotel count (no fade out/in animation)
                mNeighborhoodText.alpha = 1.0f
                mNeighborhoodText.text = newNeighborhoodTitle
                mNeighborhoodHotelsText.text = newSubtitle
                mNeighborhoodHotelsText.visibility = View.VISIBLE
            } else if ((highLightedNeighborhoodId != null && highLightedNeighborhoodId != 0L)) {
                // if updated highlighted id is passed in update UI to match that neighborhood id
                val neighborhood = neighborhoods[highLightedNeighborhoodId]
                val neighborhoodName = neighborhood?.name
                // A missing or empty name hides the header rather than showing it blank.
                if (TextUtils.isEmpty(neighborhoodName)) {
                    mNeighborhoodContainer.visibility = View.GONE
                } else {
                    // fade out, swap the name, then fade back in
                    val animation = AlphaAnimation(
                        1.0f,
                        0.0f,
                    )
                    // Fades out over 300 ms, swaps the text when that ends, then fades in over
                    // another 300 ms.
                    animation.duration = 300L
                    animation.setAnimationListener(
                        object : HwAnimationListener() {
                            override fun onAnimationEnd(animation: Animation) {
                                val fad = AlphaAnimation(
                                    0.0f,
                                    1.0f,
                                )
                                fad.duration = 300L

                                mNeighborhoodText.text = neighborhoodName
                                mNeighborhoodText.startAnimation(fad)
                            }
                        },
                    )
                    mNeighborhoodText.startAnimation(animation)
                }
                mNeighborhoodHotelsText.visibility = View.GONE
            } else {
                // no selection and no highlighted id passed in, use the highlighted hotel's neighborhood
                mNeighborhoodText.alpha = 1.0f
                mNeighborhoodHotelsText.visibility = View.GONE
                // A missing highlighted hotel and a neighborhood id of 0 both mean no
                // neighborhood.
                val topNeighborhoodId = mMapPresenter.getHighLightHotel()?.neighborhoodId ?: 0L
                if (topNeighborhoodId != 0L) {
                    val neighborhood = neighborhoods[topNeighborhoodId]
                    val neighborhoodName = neighborhood?.name
                    if (TextUtils.isEmpty(neighborhoodName)) {
                        mNeighborhoodContainer.visibility = View.GONE
                    } else {
                        // no animation, just show name
                        mNeighborhoodText.text = neighborhoodName
                    }
                } else {
                    // UGG search with results shows the UGG header text
                    if (mDataLayer.isUggMapSearch()) {
                        val solutionsList = mDataLayer.mixedList

                        if (!solutionsList.isEmpty()) {
                            mNeighborhoodText.text =
                                getString(R.string.ugg_draggable_header_text)
                        } else {
                            mNeighborhoodContainer.visibility = View.GONE
                        }
                    } else {
                        mNeighborhoodContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only map interaction is enabled here.
     */
    private fun enableSlidingAndTabs() {
        mMapPresenter.enableMapInteraction(true)
    }

    private fun hideAddPoiButton() {
        mHwPoiButtonHelper.hideAddPoiButton()
    }

    private fun hideUggButton() {
        mUggButton.visibility = View.GONE
    }

    private fun observeDealStatusEvent() {
        mHotelResultsFragmentViewModel.liveDealStatusEvent.observe(viewLifecycleOwner) { observeDealStatusEventLambda.onChanged(it) }
    }

    /**
     * Tells the ViewModel a drawn-area search is starting, brings the carousel back, then starts
     * the search; the result says whether the controller accepted it.
     */
    override fun uggSearch(bounds: List<ILatLong>, observer: IHotelMixedResultsApiObserver): Boolean {
        mHotelResultsFragmentViewModel.onUggSearchStarted()
        animatedPanelIn()
        return doUggV2Search(bounds)
    }

    private fun observeDiscountCodeBanner() {
        mHotelResultsFragmentViewModel.liveDiscountCodeBannerViewModel
            .observe(viewLifecycleOwner) { helper -> observeDiscountCodeBannerLambda.onChanged(helper) }
    }

    private fun observeDynamicMapSearchErrorEvent() {
        mHotelResultsFragmentViewModel.liveHandleDynamicErrorSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> observeDynamicMapSearchErrorEventLambda.onChanged(b1) }
    }

    private fun observeHotelFilterUpdatedEvent() {
        mHotelResultsFragmentViewModel.liveHotelFilterUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { set -> observeHotelFilterUpdatedEventLambda.onChanged(set) }
    }

    private fun observeHotelMixedResultsList() {
        mHotelResultsFragmentViewModel.liveHotelMixedResultsList
            .observe(viewLifecycleOwner) { list -> updateListEvent.onChanged(list) }
    }

    private fun observeHotelSearchCompletedEvent() {
        mHotelResultsFragmentViewModel.liveHotelSearchResultsUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> observeHotelSearchCompletedEvent(this, b1) }
    }

    private fun observeHotelSolutionUpdatedEvent() {
        mHotelResultsFragmentViewModel.liveHotelSolutionUpdatedSingleLiveEvent
            .observe(viewLifecycleOwner) { integer -> observeHotelSolutionUpdatedEvent(this, integer) }
    }

    private fun observeLaunchDetailsPageEvent() {
        mHotelResultsFragmentViewModel.liveLaunchDetailsPageSingleLiveEvent
            .observe(viewLifecycleOwner) { solution -> observeLaunchDetailsPageEvent(this, solution) }
    }

    private fun observeMarketWatchToolTipEvent() {
        mHotelResultsFragmentViewModel.liveMarketWatchToolTipSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> observeMarketWatchToolTipEvent(this, b1) }
    }

    private fun observeOneTapBookNavigationEvent() {
        mHotelResultsFragmentViewModel.liveOneTapBookNavigationEvent
            .observe(viewLifecycleOwner) { solution -> observeOneTapBookNavigationEvent(this, solution) }
    }

    private fun observePoiClearedEvent() {
        mHotelResultsFragmentViewModel.livePoiClearedEvent
            .observe(viewLifecycleOwner) { state -> observePoiClearedEvent(this, state) }
    }

    private fun observePoiNavigationEvent() {
        mHotelResultsFragmentViewModel.livePoiNavigationEvent
            .observe(viewLifecycleOwner) { b1 -> observePoiNavigationEvent(this, b1) }
    }

    private fun observeSignInEvent() {
        mHotelResultsFragmentViewModel.liveSignInSingleLiveEvent
            .observe(viewLifecycleOwner) { b1 -> observeSignInEvent(this, b1) }
    }

    private fun observeUggState() {
        mHotelResultsFragmentViewModel.liveUggMode
            .observe(viewLifecycleOwner) { integer -> observeUggState(this, integer) }
    }

    override fun buildSortFilterStateOmnitureString():String {
        return mHotelResultsFragmentViewModel.buildSortFilterStateOmnitureString()
    }

    /**
     * Only fully expanded counts as the list; half expanded counts as half map.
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

    /**
     * Stops the next collapse from calling drawAfterLanding.
     */
    override fun cancelMapMoveAfterLanding() {
        mNeedMoveAfterLanding = false
    }

    /**
     * Always false for this screen.
     */
    override fun isScrolledUp(firstVisibleItem: Int): Boolean {
        return false
    }

    private fun shouldShowMapButton(): Boolean {
        return mVerticalResultsListView.visibility == View.VISIBLE && mVerticalListAdapter.getItemCount() > 0
    }

    private fun showAddPoiButton() {
        mHwPoiButtonHelper.showPoiButton(getActivity(), omnitureAppState)
    }

    private fun showUggButton() {
        mUggButton.visibility = View.VISIBLE
    }

    fun signIn() {
        (getActivity() as HwFragmentActivity).launchSigninActivity(true, false)
    }

    override fun omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), omnitureAppState)
    }

    /**
     * Only reports the map status with the current sheet state.
     */
    override fun onBackPressed() {
        mHotelResultsFragmentViewModel.sendMapStatus(bottomSheetBehavior.state)
    }

    /**
     * True from onViewCreated until the first result list is delivered.
     */
    override fun getHotelResultsInitialLoadingState(): Boolean {
        return mHotelResultsLoading
    }

    /**
     * Returns the sheet to the last state recorded by the callbacks or by setFullMapMode.
     */
    private fun restoreBottomSheet() {
        bottomSheetBehavior.state = mBottomSheetLastState
    }

    /**
     * A null LiveData value (no mode yet) counts as neither active nor disabled.
     */
    override fun isUggActive(): Boolean {
        val uggModeState = mHotelResultsFragmentViewModel
            .liveUggMode.value
        return uggModeState != null && uggModeState == IHotelMixedResultsView.UGG_MODE_ACTIVE
    }

    override fun isUggDisabled(): Boolean {
        val uggModeState = mHotelResultsFragmentViewModel
            .liveUggMode.value
        return uggModeState != null && uggModeState == IHotelMixedResultsView.UGG_MODE_DISABLED
    }

    override fun getBottomSheetState(): Int {
        return bottomSheetBehavior.state
    }
}
