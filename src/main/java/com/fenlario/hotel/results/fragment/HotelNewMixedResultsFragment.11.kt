package com.fenlario.hotel.results.fragment

import a0.d_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.discountbanner.view.HwDiscountBannerView
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwButtonResizeContainer
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.view.FavoriteButtonHelper
import com.fenlario.hotel.results.view.HwHotelResultsDiscountCodeBannerHelper
import com.fenlario.hotel.results.view.HwPoiButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.lottielib.HwUggLottieButton
import i.b_2

/**
 * Hotel results screen that holds the horizontal card list, the vertical list manager and the map
 * controls, and also acts as its own loading layer.
 */
public class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    /**
     * Passed to FavoriteButtonHelper as the duration of its toasts.
     */
    private val TOAST_DURATION: Int

    // Views
    @Suppress("LateinitUsage") private lateinit var mFixedToolbar: IFixedToolbar
    @Suppress("LateinitUsage") private lateinit var mHorizontalListRecyclerViewLayoutManager: LinearLayoutManager
    @Suppress("LateinitUsage") private lateinit var mVerticalListRecyclerViewLayoutManager: LinearLayoutManager
    @Suppress("LateinitUsage") private lateinit var mPagerSnapHelper: PagerSnapHelper
    @Suppress("LateinitUsage") private lateinit var mDynamicSearchButton: View
    @Suppress("LateinitUsage") private lateinit var mHorizontalResultInfoView: View

    @Suppress("LateinitUsage") private lateinit var mHwHotelResultsDiscountCodeBannerHelper: HwHotelResultsDiscountCodeBannerHelper
    @Suppress("LateinitUsage") private lateinit var mHwPoiButtonHelper: HwPoiButtonHelper
    @Suppress("LateinitUsage") private lateinit var mFavoriteButtonHelper: FavoriteButtonHelper

    @Suppress("LateinitUsage") private lateinit var mHorizontalResultsListView: RecyclerView
    @Suppress("LateinitUsage") private lateinit var mToastContainer: ConstraintLayout

    @Suppress("LateinitUsage") private lateinit var mHorizontalListLoadingLayerContainer: View
    @Suppress("LateinitUsage") private lateinit var mHorizontalListDynamicNoResultsLayer: View
    @Suppress("LateinitUsage") private lateinit var mHorizontalListResultsContainer: ViewGroup

    @Suppress("LateinitUsage") private lateinit var mUggButton: RelativeLayout
    @Suppress("LateinitUsage") private lateinit var mUggLottieButton: HwUggLottieButton
    @Suppress("LateinitUsage") private lateinit var mUggTextView: TextView
    @Suppress("LateinitUsage") private lateinit var mUggFooterContainerVisibilityGroup: Group
    @Suppress("LateinitUsage") private lateinit var mNeighborhoodContainer: View
    @Suppress("LateinitUsage") private lateinit var mNeighborhoodText: TextView
    @Suppress("LateinitUsage") private lateinit var mNeighborhoodHotelsText: TextView
    @Suppress("LateinitUsage") private lateinit var mNeighborhoodNameContainerMarginView: View
    @Suppress("LateinitUsage") private lateinit var mMapButton: HwButtonResizeContainer
    private var mPostMidnightHeading: View? = null

    //region Fragment lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.hotel_results_fragment, container, false)

        // The toolbar belongs to the host activity, so this call throws if the fragment is not
        // attached; the toolbar is requested under this class's simple name.
        mFixedToolbar = requireActivity().findViewById<MixedModeToolbar>(R.id.toolbar).getFixedToolbar(HotelNewMixedResultsFragment::class.java.simpleName)


        mHorizontalListLoadingLayerContainer = view.findViewById(R.id.horizontal_list_loading_layer_layout)
        mHorizontalListDynamicNoResultsLayer = mHorizontalListLoadingLayerContainer.findViewById(R.id.dynamic_no_results_layer)
        mHorizontalListResultsContainer = view.findViewById(R.id.horizontal_hotel_results_container)
        mHorizontalListRecyclerViewLayoutManager = LinearLayoutManager(activity)
        mVerticalListRecyclerViewLayoutManager = LinearLayoutManager(activity)

        mHorizontalListRecyclerViewLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mVerticalListRecyclerViewLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // With auto-measure off, the horizontal list is sized by its own layout measure spec
        // rather than by measuring its cards.
        mHorizontalListRecyclerViewLayoutManager.isAutoMeasureEnabled = false

            mHorizontalResultsListView = view.findViewById<RecyclerView>(R.id.hotel_results_horizontal_recyclerview)
            //set layout manager
            mHorizontalResultsListView.layoutManager = mHorizontalListRecyclerViewLayoutManager
            //hide recyclerview
            mHorizontalResultsListView.visibility = View.GONE
            // Adapter changes do not resize the list, so inserting or removing cards does not
            // trigger a full relayout.
            mHorizontalResultsListView.setHasFixedSize(true)
            // Keeps up to 20 off-screen cards bound, so swiping back and forth does not rebind
            // them.
            mHorizontalResultsListView.setItemViewCacheSize(20)
            mPagerSnapHelper = PagerSnapHelper()
            // Snaps to exactly one card after each fling. A fresh helper is needed for each
            // inflated list, because attaching fails if the list already has a fling listener.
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
        mUggLottieButton.setCancelView(mUggTextView)

        // With the flag on, the animated button starts at state 0. Otherwise the animation is
        // hidden and the plain text is shown with the disabled icon.
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(0)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE

            mUggTextView.setTextColor(d_2.c(requireContext(), R.color.ugg_button_text_color ))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, b_2.d(requireContext(),R.drawable.ic_ugg_disabled), null, null)
            // This cast assumes the text view's parent is a RelativeLayout.
            val mUggLayoutParams = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            mUggLayoutParams.topMargin = resources.getDimension(R.dimen.ugg_button_icon_disable_margin).toInt()
        }

        mUggButton.setOnClickListener {
            // Without the animation flag, clicks only act while the animated button is in
            // ENABLED_OFF, even though it is hidden.
            if (mUggLottieButton.state == State.ENABLED_OFF || LeanPlumVariables.AnimateUGGOnMap) {
                onUggClicked(it)
            }

        }
        val poiButton = mToastContainer.findViewById<RelativeLayout>(R.id.addPoiButton)
        mHwPoiButtonHelper = HwPoiButtonHelper(poiButton, mTrackingHelper)

        val omnitureAppState   = getOmnitureAppState()
        // Must run after the helper is created, since it configures the POI button with the
        // current selected tags.
        mHwPoiButtonHelper.initializePoiButton(omnitureAppState, mHotelResultsFragmentViewModel, mDataLayer.getSelectedPoiTagList(), mDataLayer.getPoiTagsMap())

        setupExposedFilters(view)

        mDynamicSearchButton = mToastContainer.findViewById(R.id.dynamic_map_search_button)
        // INVISIBLE keeps the button's space, so the other toast-container views do not shift when
        // it appears.
        mDynamicSearchButton.visibility = View.INVISIBLE
        mDynamicSearchButton.setOnClickListener {
            onDynamicSearchButtonTapped()
        }

        mNeighborhoodContainer = view.findViewById(R.id.neighborhood_name_container)

            mNeighborhoodText = view.findViewById<TextView>(R.id.neighborhood_name)
            mNeighborhoodHotelsText = view.findViewById<TextView>(R.id.neighborhood_hotels)
            mNeighborhoodNameContainerMarginView = view.findViewById(R.id.neighborhood_name_container_margin_view)
        mHotelResultsFragmentViewModel.checkDiscountCode()

        mFavoriteButtonHelper = FavoriteButtonHelper(requireActivity(), mTrackingHelper, mNotificationManager, TOAST_DURATION)
        mMapButton = view.findViewById<HwButtonResizeContainer>(R.id.map_button)
        // When map-to-list is disabled, the same button is relabelled as a refine/filter button.
        if (!LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mMapButton.findViewById<HwTextView>(R.id.map_text_view).text = getString(R.string.refine)
            mMapButton.findViewById<ImageView>(R.id.map_icon).setImageResource(R.drawable.ic_hw_filter)
        }
        // A single button toggles the view: outside the full map it opens the full map, and inside
        // it acts as back navigation.
        mMapButton.setOnClickListener {
            if (!isFullMapView()) {
                onShowFullMapTapped()
            } else {
                onBackNavigationPressed()
            }
        }
        setupBottomSheetView(view)
        // The post-midnight heading is only forced visible in full or half map mode. Otherwise it
        // keeps its layout visibility.
        if(mDataLayer.isPostMidnightBooking() && (isFullMapView() || isHalfMapView())){
            mPostMidnightHeading?.visibility = View.VISIBLE
        }
        // The list stays hidden and the loading layer is shown until results arrive.
        showLoadingLayer()
        return view
    }
}
