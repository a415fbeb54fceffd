package com.fenlario.hotel.results.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.hotel.results.fragment.adapter.HotelResultsHorizontalAdapter
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import java.util.Date

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var mController: IHotelMixedResultsNavController
    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mHorizontalListAdapter: HotelResultsHorizontalAdapter
    private lateinit var mHorizontalListDynamicNoResultsLayer: View
    private lateinit var mHorizontalListLoadingLayer: View
    private lateinit var mHorizontalListLoadingLayerContainer: View
    private lateinit var mHorizontalListResultsContainer: ViewGroup
    private lateinit var mHorizontalResultInfoView: View
    private var mIsListMenuItemEnabled = false
    private var mIsTokenError = false
    private lateinit var mNeighborhoodNameContainerMarginView: View
    private lateinit var mVerticalListDynamicNoResultsLayer: View
    private lateinit var mVerticalListLoadingLayer: View
    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private var wasFullList = false
    private var uggEducationalFlowShown = false
    private var mBottomSheetLastState = 0

    override fun hideLoadingLayer() {
        // When the fragment is detached, return before touching views or casting the activity.
        if (activity == null) {
            return
        }
        mHorizontalResultInfoView.visibility = View.GONE
        // With map-to-list enabled, the bottom sheet header is restored before the loading layers
        // are hidden.
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            restoreBottomSheetHeader()
            if (bottomSheetBehavior.Z()) {
                setFullMapMode()
            } else {
                bottomSheetBehavior.f0(true)
            }
        }
        mHorizontalListLoadingLayerContainer.visibility = View.GONE
        mHorizontalListLoadingLayer.visibility = View.GONE

        mVerticalListLoadingLayerContainer.visibility = View.GONE
        mVerticalListLoadingLayer.visibility = View.GONE
        (activity as HwFragmentActivity).setIdlingResourceIdleState(true)
    }

    override fun hideNoResultsLayer() {
        mHorizontalListDynamicNoResultsLayer.visibility = View.GONE
        mVerticalListDynamicNoResultsLayer.visibility = View.GONE
        restoreBottomSheetHeader()
    }

    //region IHotelMixedResultsView interface
    override fun highLightNeighborhood(position: Int) {
        // -1 means no centered item. The upper bound keeps the index inside hotelList: with
        // hotelCount 5, position 5 is ignored.
        if (position != -1 && position < mHorizontalListAdapter.hotelCount) {
            mHorizontalListAdapter.hotelList[position].run {
                getMMapPresenter().setHighLightHotel(this)
                updateNeighborhoodName(this.neighborhoodId)
            }
        }
    }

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

        // The POI button, sliding and tabs are only enabled in full or half map mode.
        if (isFullMapView() || isHalfMapView()) {
            showAddPoiButton()
            enableSlidingAndTabs()
        }
        // The neighborhood margin uses the one-tap-book height only when that option shows and no
        // token error was recorded. Otherwise it uses the amenities height.
        if (getMHotelResultsFragmentViewModel().shouldShowOneTapBook() && !mIsTokenError) {
            val lp: ViewGroup.LayoutParams = mNeighborhoodNameContainerMarginView.layoutParams
            lp.height = resources.getDimension(R.dimen.hotel_horizontal_results_card_neighborhood_bottom_margin_with_instant_book)
                .toInt()
        } else {
            val lp: ViewGroup.LayoutParams = mNeighborhoodNameContainerMarginView.layoutParams
            lp.height = resources.getDimension(R.dimen.hotel_horizontal_results_card_neighborhood_bottom_margin_with_amenties)
                .toInt()
        }
    }

    override fun initToolbar(destination: String, checkInDate: Date?, checkOutDate: Date?, showAppHeader: Boolean) {
        mFixedToolbar.apply {
            showSearchImage(false)
            displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_back_arrow)
            val builder = SpannableStringBuilder()
            // Post-midnight bookings show the "now" text in place of the check-in date.
            if (getMDataLayer().isPostMidnightBooking()) {
                builder.append(getString(R.string.now_text))
            } else {
                builder.append(DateTimeFormatUtils.getFormattedDate(checkInDate, getString(R.string.week_month_day_format)))
            }
            // The checkout date is optional. When it is null, the subtitle shows only the start
            // part.
            if (checkOutDate != null) {
                builder.append(" - ")
                builder.append(DateTimeFormatUtils.getFormattedDate(checkOutDate, getString(R.string.week_month_day_format)))
            }
            setToolbarTitle(destination, builder.toString())
            setTitleTextSize(resources.getDimension(R.dimen.type__scale__400__size))
            setSubtitleTextSize(resources.getDimension(R.dimen.type__scale__300__size))

            // The menu follows showAppHeader: it is hidden when the app header is off.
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
        // The flag is recorded before the activity is asked to rebuild its menu. The rebuild
        // request is skipped when the fragment is detached.
        mIsListMenuItemEnabled = isListMenuItemEnabled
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
        super.onAttach(context)
        // For a non-Activity or destroyed host, mController stays uninitialized and any later read
        // of it throws UninitializedPropertyAccessException.
        if (context !is Activity) {
            return
        }

        if (context.isDestroyed) {
            return
        }

        // The host activity must implement IHotelMixedResultsNavController, or this cast throws
        // ClassCastException.
        mController = context as IHotelMixedResultsNavController
    }

    override fun onBackKeyPressed(): Boolean {
        // Without map-to-list, an expanded bottom sheet takes the back press to close itself and
        // nothing else happens.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            val state = bottomSheetBehavior.X()
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                closeBottomSheetOnVT()
                return true
            }
        }

        // Returning false lets pending fragment back-stack entries be popped first.
        if (appCompatActivity.supportFragmentManager.backStackEntryCount > 0) {
            return false
        }

        // The view model gets the first chance to consume back. If it doesn't and no loading layer
        // is showing, back falls through to the default handling.
        if (!getMHotelResultsFragmentViewModel().onBackKeyPressed()) {
            if (mHorizontalListLoadingLayerContainer.visibility == View.GONE && mVerticalListLoadingLayerContainer.visibility == View.GONE) {
                return false
            }
            // a loading layer is visible, so cancel the loading request and leave the screen
            getMHotelResultsFragmentViewModel().onLoadingDialogCancelled()
            activity?.finish()
        }
        return true
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Half-expanded is the default when the key is absent. With no arguments at all, the
            // field keeps 0.
            mBottomSheetLastState = getInt("last_bottom_sheet_state", BottomSheetBehavior.STATE_HALF_EXPANDED)

            wasFullList = getBoolean("was_full_list", false)
        }

        activity?.apply {
            // A missing key reads as false, so the educational flow counts as not yet shown.
            uggEducationalFlowShown = SharedPrefsUtils.getHwSharedPreferences(this, 0).getBoolean(
                "hasAlreadyShownUggEducationalFlowKey", false
            )
        }


        // This runs after the arguments and preferences above have been read.
        setAppMode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clear first so repeated menu invalidations never stack duplicate items.
        menu.clear()
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            inflater.inflate(R.menu.menu_hotel_results, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }
    //endregion
}
