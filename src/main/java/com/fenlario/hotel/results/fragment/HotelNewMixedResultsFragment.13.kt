package com.fenlario.hotel.results.fragment

import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.fenlario.api.ILatLong
import com.fenlario.common.animation.HwAnimationListener
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter
import com.fenlario.hotel.results.view.HwPoiButtonHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.hotels.results.api.PoiTagSelectedState
import java.util.Date

class HotelNewMixedResultsFragment :
    HwFragment(),
    IHotelMixedResultsView,
    ILoadingLayer {

    private lateinit var mFixedToolbar: IFixedToolbar
    private lateinit var mHorizontalListLoadingLayerContainer: View

    /**
     * The ViewModel is resolved lazily through the getter below and is scoped to this fragment, so
     * it survives configuration changes. It must not be read before the fragment is attached.
     */
    private val mHotelResultsFragmentViewModelDelegate =
        viewModels<HotelMixedResultsViewModel>()

    private val mHotelResultsFragmentViewModel: HotelMixedResultsViewModel
        get() = mHotelResultsFragmentViewModelDelegate.value

    private lateinit var mController: IHotelMixedResultsNavController

    private lateinit var mHwPoiButtonHelper: HwPoiButtonHelper
    private lateinit var mNeighborhoodContainer: View
    private lateinit var mNeighborhoodText: TextView
    private lateinit var mNeighborhoodHotelsText: TextView
    private lateinit var mVerticalListLoadingLayerContainer: View
    private lateinit var mUggButton: RelativeLayout
    private lateinit var mVerticalListAdapter: HotelResultsRecyclerViewAdapter

    override fun updateMixedList(
        mixedList: List<HotelSolution>,
        position: Int,
        checkIn: Date?,
        checkOut: Date?,
        isRefresh: Boolean,
        sortOrder: SearchResultModel.SortOrder,
        isLoadComplete: Boolean,
    ) {
        // Results and exposed filters are applied before the scroll position and neighborhood
        // header are updated.
        updateMixedResultsAndExposedFilters(mixedList, checkIn, checkOut, sortOrder)
        updateScrollPositionAndNeighborhood(position)
    }

    override fun updateNeighborhoodName(neighborhoodIds: Set<Long>?) {
        // The footer is updated from the passed ids first. The header is then recomputed from the
        // filter model, not from these ids.
        mVerticalListAdapter.updateDisplayedFooter(neighborhoodIds)
        updateNeighborhoodName()
        setFullMapMode()
    }

    override fun showNoSolutionForUgg() {
        // The horizontal "previous search" link is always wired. The vertical one only exists when
        // the map-to-list flag is on.
        mHorizontalListLoadingLayerContainer.findViewById<View>(R.id.previous_search)
            .setOnClickListener { onHorizontalPreviousSearchClicked(this, it) }

        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            mVerticalListLoadingLayerContainer.findViewById<View>(R.id.previous_search)
                .setOnClickListener { onVerticalPreviousSearchClicked(this, it) }
        }
        setNoResultsLayout()
    }

    override fun updatePoiButtonState(areAllPoiTagsSelected: PoiTagSelectedState) {
        mHwPoiButtonHelper.updatePoiButtonState(areAllPoiTagsSelected)
    }

    override fun updateSelectedNeighborhoods(
        selectedNeighborhoods: Set<Long>?,
        updateMode: Int,
    ) {
        updateDealStatus()
        showUnlockedMODToastIfNecessary()

        updateNeighborhoodName()

        // Mode 1 always redraws the map. Other modes only redraw when the presenter reports the
        // map as dirty.
        if (updateMode == 1) {
            mController.attemptToDrawSolutionsOnMap(this, true, true)
        } else {

            // The loading layer stays up until the data layer has data.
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
        // Passing false shows the favorites icon; UGG mode passes true to hide it.
        mFixedToolbar.hideFavoriteIcon(false)
    }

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
        // Visibility is set from map mode first. Later branches may hide the container but never
        // show it, so in list mode it stays hidden.
        val isFullMapMode = isFullMapView()
        if (isFullMapMode) {
            mNeighborhoodContainer.visibility = View.VISIBLE
        } else {
            mNeighborhoodContainer.visibility = View.GONE
        }
        mDataLayer.neighborhoodMap?.let { neighborhoods ->
            val finalSolutionsList = mHotelResultsFragmentViewModel.filteredMixedList
            val filterModel = mHotelResultsFragmentViewModel.mixedFilterModel
            // A selection only counts when a filter model exists and the neighborhood map is
            // non-empty.
            val neighborhoodsSelected =
                if (filterModel != null && !neighborhoods.isEmpty()) filterModel.hoodIdList else null

            var newNeighborhoodTitle: String? = null
            var newSubtitle: String? = null
            // Header precedence: selected neighborhoods, then the passed highlighted id, then the
            // highlighted hotel's neighborhood, then the UGG header.
            if (neighborhoodsSelected != null && neighborhoodsSelected.size > 0) {
                val neighborhoodListSize = neighborhoodsSelected.size

                // set title
                newNeighborhoodTitle = if (neighborhoodListSize == 1) {
                    // With one selected id whose neighborhood or name is missing, the title stays
                    // null. The whole selection branch then falls through to the highlighted-id
                    // path, even though a subtitle was built.
                    val neighborhood = neighborhoods[neighborhoodsSelected.iterator().next()]
                    if (neighborhood != null && neighborhood.name != null) {
                        neighborhood.name
                    } else {
                        null
                    }
                } else {
                    // For example, 3 selected neighborhoods format the title with 3. The subtitle
                    // counts the filtered list, e.g. 12 hotels.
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
                if (TextUtils.isEmpty(neighborhoodName)) {
                    // A blank or unknown name hides the container even in full map mode.
                    mNeighborhoodContainer.visibility = View.GONE
                } else {
                    // fade out, swap the name, then fade back in
                    val animation = AlphaAnimation(
                        1.0f,
                        0.0f,
                    )
                    // The fade takes 300 ms out and 300 ms back in, 600 ms in total. The text is
                    // swapped only when the fade-out ends, so the change happens while the text is
                    // invisible.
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
                // The hotel count is only shown for an explicit neighborhood selection.
                mNeighborhoodHotelsText.visibility = View.GONE
            } else {
                // no selection and no highlighted id passed in, use the highlighted hotel's neighborhood
                mNeighborhoodText.alpha = 1.0f
                mNeighborhoodHotelsText.visibility = View.GONE
                // An id of 0, or no highlighted hotel, means "no neighborhood".
                val topNeighborhoodId = mMapPresenter.highLightHotel?.neighborhoodId ?: 0L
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
                        // This checks the data layer's unfiltered mixed list, not the filtered
                        // list used for the subtitle.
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
        // The observer is bound to the view lifecycle, so this must run after the view exists. It
        // stops when the view is destroyed.
        mHotelResultsFragmentViewModel.liveDealStatusEvent.observe(viewLifecycleOwner) { onDealStatusEvent(this, it) }
    }

    override fun uggSearch(bounds: List<ILatLong>, observer: IHotelMixedResultsApiObserver): Boolean {
        // The ViewModel is marked as searching and the panel slides in before the search starts.
        // The returned value comes straight from the search call.
        mHotelResultsFragmentViewModel.onUggSearchStarted()
        animatedPanelIn()
        return doUggV2Search(bounds)
    }
}
