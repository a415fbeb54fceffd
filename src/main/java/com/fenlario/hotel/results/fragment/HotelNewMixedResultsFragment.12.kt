package com.fenlario.hotel.results.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModelFactory
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import java.util.Date
import javax.inject.Inject

class HotelNewMixedResultsFragment : HwFragment(),
    IHotelMixedResultsView,
    ILoadingLayer {

    // region View Variables
    private lateinit var mVerticalResultsListView: RecyclerView
    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mHorizontalListLoadingLayerContainer: View
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mFixedToolbar: IFixedToolbar
    private var mHorizontalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? =
        null
    private var mVerticalResultsListViewOnScrollingListener: HotelResultsRecyclerViewAdapter.HotelsListOnScrollListener? =
        null
    private lateinit var mDynamicSearchButton: View

    // endregion

    // region View Model
    @Inject
    lateinit var mHotelMixedResultsViewModelFactory: HotelMixedResultsViewModelFactory
    /**
     * The factory is injected, so the first access to this delegate must happen after injection.
     * Here that is onViewCreated.
     */
    private val mHotelResultsFragmentViewModel: HotelMixedResultsViewModel by viewModels {
        mHotelMixedResultsViewModelFactory
    }
    // endregion

    // region Bottom sheet Components
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Last bottom sheet state this fragment applied. Map movement is measured against it, and
     * initSlidingLayout restores it. The initial 0 matches no BottomSheetBehavior state constant,
     * so mapMovementWhenBottomSheetInteractions moves nothing from it.
     */
    private var mBottomSheetLastState = 0
    private var mBottomSheetExpandedFromClick = false
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    // endregion

    // region Injections
    @Inject
    lateinit var mNotificationManager: IHwFloatingNotificationManager

    @Inject
    lateinit var mImageLoader: IHwCoilImageLoader

    @Inject
    lateinit var mMapPresenter: IHotelMixedMapPresenter

    @Inject
    lateinit var mDataLayer: IHotelMixedResultsDataLayer
    // endregion

    // region Properties
    private var mHotelResultsLoading = false
    // endregion

    override fun onPause() {
        (activity as HwFragmentActivity).unRegisterBackPressedListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // Listeners stay null if never attached. Removing them keeps the RecyclerViews from
        // calling back after the view is gone.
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
        // bottomSheetCallback is lateinit, so it must be assigned before the view is destroyed, or
        // this line throws.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Menu items are re-synced every time the menu is prepared.
        setupListMapMenuItems(menu.findItem(R.id.action_list), menu.findItem(R.id.action_map))
    }

    override fun onResume() {
        (activity as HwFragmentActivity).registerBackPressedListener(this)
        // The favorites toggle is checked only when the search has a non-empty favorite id. This
        // repeats the onViewCreated check so the toggle is current on return.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES &&
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == -1
        ) {
            val favoriteSearchId: String? =
                mDataLayer.hotelSearchModelDataObject.favoriteSearchId
            mFixedToolbar.setFavoritesChecked(!favoriteSearchId.isNullOrEmpty())
        }
        mHotelResultsFragmentViewModel.checkDiscountCode()
        super.onResume()
    }

    override fun onUpButtonPressed(): Boolean {
        // With map-to-list off and the sheet expanded, up is routed through the back key path.
        // Otherwise the view model decides.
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
                if (shouldAllowClickEvent()) {
                    // Disabling the item blocks repeat taps until something enables it again.
                    item.isEnabled = false
                    changeToFullList()
                    // Set, track, then clear, so eVar 12 does not leak into the next tracking
                    // call.
                    mTrackingHelper.setEvar(
                        context, 12,
                        "${getOmnitureAppState()}:top-nav:list-view-tapped"
                    )
                    mTrackingHelper.track(context)
                    mTrackingHelper.clearVars(context)
                    mHotelResultsFragmentViewModel.updateOmnitureScreen()
                    // Set even when map-to-list is off and changeToFullList changed nothing.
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
        mHotelResultsLoading = true
        setAppMode()
        // init must run before the check-in, check-out and destination getters below are read.
        mHotelResultsFragmentViewModel.init(getOmnitureAppState())
        initView(
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            mDataLayer.selectedNeighborHoods,
            mDataLayer.amenityMap,
            mHotelResultsFragmentViewModel.getListener()
        )
        // false: building the toolbar here does not ask for results to be updated.
        initToolbar(
            mHotelResultsFragmentViewModel.hotelSearchModelDestination,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckInDate,
            mHotelResultsFragmentViewModel.hotelSearchModelCheckOutDate,
            false
        )
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES &&
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == -1
        ) {
            val favoriteSearchId: String? =
                mDataLayer.hotelSearchModelDataObject.favoriteSearchId
            mFixedToolbar.setFavoritesChecked(!favoriteSearchId.isNullOrEmpty())
        }
        // Observers start after views and toolbar exist, so emitted events find them ready.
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

    override fun resumeFromBack() {
        // The current sheet state is passed so the view model can restore against it.
        mHotelResultsFragmentViewModel.resumeFromBack(bottomSheetBehavior.state)
        mHorizontalListAdapter.refreshList()
    }

    override fun resetUgg() {
        initSlidingLayout()
        hideNoResultsLayer()
        mHotelResultsFragmentViewModel.onUggCancelled()
    }

    override fun setDealStatus(dealStatus: SearchResultModel.DealStatus?) {
        if (dealStatus != null) {

            // A value of 0 means no message. Null, or any status besides UP, DOWN and UNAVAILABLE,
            // shows nothing.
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

            // view is null once the view is destroyed, so the snackbar is only built while a view
            // exists. It attaches to the root view.
            val dealView = view
            if (notificationTextId != 0 && dealView != null) {
                val snackBar = mNotificationManager.createSnackBarNotification(
                    context,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT, alertType
                )
                snackBar.setContainer(dealView.rootView as ViewGroup)
                snackBar.setDescription(getString(notificationTextId))
                snackBar.setDelay(10000)
                mNotificationManager.showNotification(snackBar)
            }
        }
    }

    override fun setFullMapMode() {
        // Acts only when the sheet is not already collapsed. The map is moved from the previously
        // recorded state before that state is overwritten, so this order must stay.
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
     * Always true here, so the dynamic search button is always shown or hidden, and the "previous
     * search" clicks always call initSlidingLayout, never onUggCancelled.
     */
    override fun isUggDisabled(): Boolean = true

    override fun showDynamicSearchButton() {
        if (isUggDisabled()) {
            // The visibility check makes the CTA-displayed event fire once per change to visible,
            // not on every call.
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

    override fun hideDynamicSearchButton() {
        if (isUggDisabled()) {
            mDynamicSearchButton.visibility = View.GONE
        }
    }

    override fun showNoSolutionDynamicMapSearchLayer() {
        // Each call replaces the earlier click listener rather than adding another.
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

    override fun hideNoResultsLayer() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mVerticalLoadingLayerHelper.removeNoResultsLayer(mVerticalListLoadingLayerContainer)
        }
        mHorizontalLoadingLayerHelper.removeNoResultsLayer(mHorizontalListLoadingLayerContainer)
        val menu: Menu? = (activity as HwFragmentActivity).activityMenu
        if (menu != null) {
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                // With map-to-list on, an expanded sheet shows only the list item, and any other
                // state shows only the map item.
                val isFullMapMode: Boolean =
                    bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
                menu.findItem(R.id.action_list).setVisible(isFullMapMode)
                menu.findItem(R.id.action_map).setVisible(!isFullMapMode)
            } else {
                // if the menu item is not visible the title will be null so no need to reparse
                if (menu.findItem(R.id.action_map).title == FontHelper.encodeAsCondensedRegular(
                        context,
                        resources.getString(R.string.map)
                    )
                ) {
                    menu.findItem(R.id.action_map).setVisible(false)
                }
            }
            // The refresh item returns whenever the no-results layer is removed.
            // setNoResultsLayout hides it again.
            menu.findItem(R.id.action_refresh).setVisible(true)
        }
    }

    override fun initSlidingLayout() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            // Restores the last recorded state. With map-to-list off, the sheet is left alone.
            bottomSheetBehavior.state = mBottomSheetLastState
        }
    }

    override fun initToolbar(
        destination: String?,
        checkInDate: Date?,
        checkOutDate: Date?,
        shouldUpdateResults: Boolean
    ) {
        destination?.let {
            var checkIn = checkInDate
            var checkOut = checkOutDate
            val boldFormat = requireContext().resources.getString(R.string.BOLD)
            // A non-null destination with either date null throws. A null destination skips the
            // whole toolbar update.
            if (checkIn == null || checkOut == null) {
                throw Exception("Cannot init toolbar due to null dates!")
            }
            // If check in and checkout dates are in the past then use default of tom/tom + 1
            if (checkIn.before(DateHelper.getCurrentDate())) {
                checkIn = DateHelper.getDateFromTomrrow()
            }
            // This runs after check-in may have moved to tomorrow. For example, with a past
            // check-in and an earlier check-out, check-in becomes tomorrow and check-out becomes
            // the day after it.
            if (checkOut.before(checkIn)) {
                checkOut = DateHelper.getDateFromTomrrow(checkIn)
            }

            // More than one guest shows the count through the substitute string, for example 3
            // gives "3". One guest, or zero, shows the fixed "One" string.
            val guestCount = if (mHotelResultsFragmentViewModel.getHotelSearchModelGuestCount() > 1)
                getString(
                    R.string.substitute_default,
                    mHotelResultsFragmentViewModel.getHotelSearchModelGuestCount().toString()
                )
            else
                requireContext().resources.getString(R.string.One)
            val checkInDate = DateHelper.formatDateAsString(checkIn, DateHelper.SHORT_DAY_FORMAT)
            val checkOutDate = DateHelper.formatDateAsString(checkOut, DateHelper.SHORT_DAY_FORMAT)
            mFixedToolbar.setGuestsAndRoomsText(guestCount, "$checkInDate - $checkOutDate")
            // Removes the bold marker text before showing the city.
            val unboldedDest = destination.replace(boldFormat, "")
            mFixedToolbar.setSearchedCity(unboldedDest)
            if (LeanPlumVariables.ENABLE_FLEXIBLE_DATES) {
                mFixedToolbar.setFlexibleDatesMessage()
            }
        }
    }

    private fun setNoResultsLayout() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mVerticalLoadingLayerHelper.displayNoResultsLayer(
                mVerticalListLoadingLayerContainer,
                mImageLoader
            )
        }
        mHorizontalLoadingLayerHelper.displayNoResultsLayer(
            mHorizontalListLoadingLayerContainer,
            mImageLoader
        )
        (activity as HwFragmentActivity).activityMenu?.let {
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                // An expanded sheet shows only the list item. Any other state, and map-to-list
                // off, shows both items.
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        it.findItem(R.id.action_list).setVisible(true)
                        it.findItem(R.id.action_map).setVisible(false)
                    }
                    else -> {
                        it.findItem(R.id.action_list).setVisible(true)
                        it.findItem(R.id.action_map).setVisible(true)
                    }
                }
            } else {
                it.findItem(R.id.action_list).setVisible(true)
                it.findItem(R.id.action_map).setVisible(true)
            }
            it.findItem(R.id.action_refresh).setVisible(false)
        }
    }

    private fun setAppMode() {
        // Modify mode selects AppMode.MODIFY, anything else selects FRESH.
        if (mHotelResultsFragmentViewModel.isModifyMode()) {
            (activity as HwFragmentActivity).setAppMode(AppMode.MODIFY)
        } else {
            (activity as HwFragmentActivity).setAppMode(AppMode.FRESH)
        }
    }

    /**
     * Only two transitions move the map. Collapsed to expanded moves it up. Expanded to collapsed
     * or hidden moves it down. Any other pair, including half-expanded or dragging, leaves the map
     * as is.
     */
    private fun mapMovementWhenBottomSheetInteractions(
        lastBottomSheetState: Int,
        newBottomSheetState: Int
    ) {
        when {
            lastBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED &&
                    newBottomSheetState == BottomSheetBehavior.STATE_EXPANDED -> {
                mMapPresenter.moveMapUp()
            }
            lastBottomSheetState == BottomSheetBehavior.STATE_EXPANDED &&
                    (newBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED
                            || newBottomSheetState == BottomSheetBehavior.STATE_HIDDEN) -> {
                mMapPresenter.moveMapDown()
            }
        }
    }

    private fun changeToFullList() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST)
            // The full list opens as a half-expanded sheet, not fully expanded.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun closeBottomSheetOnVT() {
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Cleared only when the sheet really collapses, that is, when map-to-list is on.
            mBottomSheetExpandedFromClick = false
        }
    }
}
