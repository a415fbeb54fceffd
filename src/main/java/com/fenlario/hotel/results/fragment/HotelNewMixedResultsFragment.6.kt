package com.fenlario.hotel.results.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.getDimensionInPx
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsView

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    var mListener: IHotelResultsFragmentListener? = null
        private set

    private lateinit var mBottomSheetResultsHeader: HwTextView
    private lateinit var mBottomSheetTopButton: Button
    private lateinit var mVerticalResultsListView: RecyclerView
    private lateinit var mHorizontalResultsListView: RecyclerView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mVerticalListLoadingLayer: View
    private lateinit var mVerticalListDynamicNoResultsLayer: View
    private lateinit var mVerticalListResultsContainer: ViewGroup
    private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mHorizontalListResultsContainer: ViewGroup
    private lateinit var mHorizontalListLoadingLayer: View
    private lateinit var mHorizontalListLoadingLayerContainer: View
    private lateinit var mHorizontalListDynamicNoResultsLayer: View
    private var mBottomSheetExpandedFromClick: Boolean = false
    private lateinit var mHorizontalResultInfoView: View
    private var isMoveBottomSheetUpAfterRotation = false
    /**
     * Starts hidden and is overwritten only in the collapsed, hidden and half-expanded branches;
     * setupBottomSheetView reapplies it to the behavior when the views are rebuilt.
     */
    private var mBottomSheetLastState = BottomSheetBehavior.STATE_HIDDEN
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    removeBottomSheetHeader()
                    if (ExpressDealUtil.modalBottomSheetShouldBeShown(activity)) {
                        onExpressDealOverlayActiveChange.invoke(true)
                    }
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        // Collapsed header gets hp_spacing_4 on the left and top, none on the
                        // right and bottom.
                        mBottomSheetResultsHeader.setPadding(resources.getDimensionPixelOffset(R.dimen.hp_spacing_4), resources.getDimensionPixelOffset(R.dimen.hp_spacing_4), 0, 0)
                        mBottomSheetResultsHeader.gravity = Gravity.CENTER or Gravity.START
                        mHorizontalResultsListView.visibility = View.VISIBLE
                        // mBottomSheetExpandedFromClick is set only by a header tap from
                        // collapsed, which goes to expanded; the expanded branch leaves it set, so
                        // the next settle at collapsed here (or half-expanded) sends the event and
                        // then clears it.
                        if (mBottomSheetExpandedFromClick) {
                            mHotelResultsFragmentViewModel.sendMapToListMapBarHideButtonButtonClick()
                        }
                    }
                    setNoResultsLayout()
                    mBottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED
                    mBottomSheetExpandedFromClick = false
                }
                BottomSheetBehavior.STATE_DRAGGING -> {}
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setBottomSheetExpanded()
                    onExpressDealOverlayActiveChange.invoke(false)
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mListener?.getAdvertiseHeaderViewModel()?.let { viewModel ->
                            if (viewModel.sortAdvertiseHeaderEnabled.value.peekContent()) {
                                topButtonTextFormatted = context?.getString(R.string.hp_recommended)
                                if (!viewModel.hasSeenSort.value.peekContent()) viewModel.showSort()
                            }
                        }
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    removeBottomSheetHeader()
                    onExpressDealOverlayActiveChange.invoke(false)
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mHorizontalResultsListView.visibility = View.GONE
                    }
                    mBottomSheetLastState = BottomSheetBehavior.STATE_HIDDEN
                    setNoResultsLayout()
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    // Outside full map view, reaching half-expanded turns off hiding, so the sheet
                    // cannot then be swiped to hidden.
                    if (!isFullMapView()) {
                        bottomSheetBehavior.isHideable = false
                    }
                    setBottomSheetHalfExpanded()
                    onExpressDealOverlayActiveChange.invoke(true)
                    if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                        mHorizontalResultsListView.visibility = View.VISIBLE
                        if (mBottomSheetExpandedFromClick) {
                            mHotelResultsFragmentViewModel.sendMapToListMapBarButtonClick()
                        }
                    }
                    setNoResultsLayout()
                    mBottomSheetLastState = BottomSheetBehavior.STATE_HALF_EXPANDED
                    mBottomSheetExpandedFromClick = false
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                    setNoResultsLayout()
                }
                else -> {
                    // isMoveBottomSheetUpAfterRotation is never cleared here, so this overlay
                    // activation happens at most once per fragment instance.
                    if (ExpressDealUtil.modalBottomSheetShouldBeShown(activity) && !isMoveBottomSheetUpAfterRotation) {
                        onExpressDealOverlayActiveChange.invoke(true)
                        isMoveBottomSheetUpAfterRotation = true
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val collapseButtonLeft = resources.getDimensionPixelSize(R.dimen.hp_spacing_3)
            var collapseButtonBottom = resources.getDimensionPixelSize(R.dimen.button_padding_vertical)
            var collapseButtonBottomOpen = resources.getDimensionPixelSize(R.dimen.hp_favHotel_card_push_height)
            val anchor = 0.5f
            if (LeanPlumVariables.ENABLE_INVERSE_MAP) {
                footerHalfViewAnchorY = halfY
                keepMarkerSelectedInCenter()
            }
            var anchorHalfDown: Float
            var anchorHalfUp: Float
            // Values are stepped, not interpolated: offset 0.7 gives container alpha 0.5, scaleX
            // 1.0 and horizontal list alpha 1.0; offset 0.3 gives container alpha 0.0, scaleX 0.5
            // and horizontal list alpha 0.5.
            when {
                slideOffset > anchor -> {
                    val percentageCalculate = 0.5f
                    anchorHalfDown = 1.0f
                    anchorHalfUp = percentageCalculate
                }
                slideOffset <= anchor -> {
                    anchorHalfDown = 0.5f
                    anchorHalfUp = 0.0f
                }
                else -> {
                    anchorHalfDown = 1.0f
                    anchorHalfUp = 1.0f
                }
            }
            if (mVerticalListResultsContainer.width != CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                mVerticalListResultsContainer.alpha = anchorHalfUp
                mVerticalListResultsContainer.scaleX = anchorHalfDown
                mHorizontalResultsListView.alpha = anchorHalfDown
                // Sliding below the midpoint asks onCollapseBottomSheet to move the sheet to
                // half-expanded.
                if (slideOffset < 0.5f) {
                    onCollapseBottomSheet.setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
            }
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                collapseButtonBottom += resources.getDimensionPixelSize(R.dimen.hp_spacing_1)
                // && binds tighter than ||, so the footer height is left out when the horizontal
                // list is gone, or when its loading container is visible at full alpha. Otherwise
                // the open margin is favHotel push height + spacing_1 + footer height.
                collapseButtonBottomOpen +=
                        resources.getDimensionPixelSize(R.dimen.hp_spacing_1) +
                        if ((mHorizontalResultsListView.visibility == View.GONE) || mHorizontalListLoadingLayerContainer.visibility == View.VISIBLE && mHorizontalListLoadingLayerContainer.alpha == 1f){
                            0
                        } else { resources.getDimensionPixelSize(R.dimen.hotel_results_fragment_map_footer_height) }
            }
            onUpdateMapButtonMargins.invoke(collapseButtonLeft, collapseButtonBottom, collapseButtonBottomOpen)
        }
    }

    // region Private methods

    private fun setNoResultsLayout() {
        // Returns while detached; the activity cast at the end of this method needs a non-null
        // activity.
        activity ?: return
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            // Header visibility and no-results margins depend on the state the behavior is in when
            // this is called, including mid-settle calls.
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

            // With map-to-list on, every call shows the vertical no-results layer and hides the
            // list, whatever the sheet state.
            mVerticalListLoadingLayerContainer.visibility = View.VISIBLE
            mVerticalListDynamicNoResultsLayer.visibility = View.VISIBLE
            mVerticalListLoadingLayer.visibility = View.GONE
            mVerticalResultsListView.visibility = View.GONE
        }

        // In full map view the horizontal strip also swaps its list for the no-results layer and
        // shows the info view.
        if (isFullMapView()) {
            mHorizontalListLoadingLayerContainer.visibility = View.VISIBLE
            mHorizontalListDynamicNoResultsLayer.visibility = View.VISIBLE
            mHorizontalListLoadingLayer.visibility = View.GONE
            mHorizontalResultsListView.visibility = View.GONE
            mHorizontalResultInfoView.visibility = View.VISIBLE
        }

        (activity as HwFragmentActivity).setIdlingResourceIdleState(true)
    }


    private fun setNoResultsTopMargin(topMarginPixels: Int) {
        // The cast requires the no-results layer to sit in a RelativeLayout. Assigning the params
        // back makes the view request a new layout; changing lp alone would not.
        val lp = mVerticalListDynamicNoResultsLayer.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = topMarginPixels
        mVerticalListDynamicNoResultsLayer.layoutParams = lp
    }

    private fun setupBottomSheetView(view: View) {
        val bottomSheetVerticalListHotelResultsContent = view.findViewById<ConstraintLayout>(R.id.bottom_sheet_results_content)
        // findViewById also checks the view it is called on, and this is the id of that same view,
        // so the container is the sheet ConstraintLayout itself.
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
            setItemViewCacheSize(20)

            itemAnimator = null
        }

        mVerticalListLoadingLayerContainer = bottomSheetVerticalListHotelResultsContent.findViewById(R.id.vertical_list_loading_layer_layout)
        mVerticalListDynamicNoResultsLayer = mVerticalListLoadingLayerContainer.findViewById(R.id.dynamic_no_results_layer)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetVerticalListHotelResultsContent)

        // mHorizontalListResultsContainer must already be set, and its parent must be a
        // ConstraintLayout for this cast to succeed.
        val bottomSheetLayoutParams = mHorizontalListResultsContainer.layoutParams as ConstraintLayout.LayoutParams
        if(!LeanPlumVariables.ENABLE_MAP_TO_LIST){
            mBottomSheetResultsHeader.visibility = View.INVISIBLE
            bottomSheetLayoutParams.bottomMargin = getDimensionInPx(
                context,
                R.dimen.spacing_4_default
            ).toInt()
            mVerticalListResultsContainer.visibility = View.INVISIBLE
            mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
            bottomSheetBehavior.f0(false)
        } else {
            mVerticalListResultsContainer.visibility = View.VISIBLE
            bottomSheetLayoutParams.bottomMargin = getDimensionInPx(
                context,
                R.dimen.horizontal_hotel_results_container_margin_bottom
            ).toInt()
            // The saved state is applied before bottomSheetCallback is registered below, so this
            // restore does not run the onStateChanged side effects (overlay changes, view-model
            // events).
            bottomSheetBehavior.state = mBottomSheetLastState
            bottomSheetBehavior.h0(false)
            // The half-expanded sheet takes 54% of the parent height.
            bottomSheetBehavior.halfExpandedRatio = 0.54f
            removeBottomSheetHeader()
            bottomSheetBehavior.f0(mBottomSheetLastState != BottomSheetBehavior.STATE_HALF_EXPANDED)
            if (mBottomSheetLastState == BottomSheetBehavior.STATE_EXPANDED){
                mVerticalListResultsContainer.setBackgroundResource(R.drawable.bottom_sheet_results_no_corners_background)
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // A tap from collapsed expands the sheet and records that it came from a click; from any
        // other state it goes to half-expanded.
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
            mHotelResultsFragmentViewModel.showFilterFragment()
        }
    }

}
