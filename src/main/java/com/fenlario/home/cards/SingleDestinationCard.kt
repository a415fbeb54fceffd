/*
 * A home-screen card that shows a horizontally paged list of hotel deals for one destination, with
 * a header showing the city name and image of the deal that is currently snapped. setCardViewModel
 * stores the view models and builds the UI, which inflates the data-bound layout and wires the
 * RecyclerView with a PagerSnapHelper and a scroll listener. init must supply the image loader
 * before that, because the adapter is built with it. setData fills the title and header from the
 * first deal and resets the pager, and each later settled scroll onto a different item refreshes
 * the header for that index; item clicks are forwarded to the deals view model.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenlario.common.getScreenWidthInPx
import com.fenlario.common.getViewWidthWithRegardsScreenInPx
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.loadImage
import com.fenlario.home.adapter.OnHotelDealItemClickListener
import com.fenlario.home.adapter.SingleDestinationAdapter
import com.fenlario.home.cards.databinding.SingleDestinationModuleBinding
import com.fenlario.home.data.HomeSingleDestinationModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

class SingleDestinationCard @JvmOverloads constructor(
    context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HwCardView<HomePageConfiguration.SingleBaseDestinationModule>(context, attrs, defStyleAttr), OnHotelDealItemClickListener {

    private lateinit var mCardViewModel: HwDealsViewModel
    override lateinit var moduleData: HomeSingleDestinationModuleData
    private lateinit var mDealsAdapter: SingleDestinationAdapter
    private lateinit var mImageLoader: IHwCoilImageLoader
    private lateinit var singleDestinationModuleBinding: SingleDestinationModuleBinding

    /**
     * Index of the deal currently shown in the header; -1 means none yet, so the first settled
     * scroll always updates it, and setData resets it to 0.
     */
    private var lastSnappedItem = -1

    companion object {
        val TYPE: CardType = CardType.SINGLE_DESTINATION_CARD
        val TAG: String = SingleDestinationCard::class.java.name
    }

    /**
     * Pads both sides equally so a card narrower than the screen sits centred; for example, a 1080
     * px screen and a 900 px card give 90 px on each side.
     */
    private fun adjustStartPadding(singleDestinationRecyclerView: RecyclerView, cardViewWidth: Int) {
        val screenWidth = getScreenWidthInPx(context)
        // calculate center scroll padding for recyclerView
        if (cardViewWidth >= screenWidth) {
            // A card as wide as the screen or wider would give zero or negative padding, so the
            // existing padding is left alone.
            return
        }

        val padding = (screenWidth - cardViewWidth) / 2
        singleDestinationRecyclerView.setPadding(padding, 0, padding, 0)
    }

    /**
     * This methods return the current index of the card which is being snapped
     */
    private fun getSnappedPosition(pager: PagerSnapHelper, linearLayoutManager: LinearLayoutManager) =
        (pager.findSnapView(linearLayoutManager)?.let { linearLayoutManager.getPosition(it) }
            ?: linearLayoutManager.findFirstVisibleItemPosition())
            .takeUnless { it == RecyclerView.NO_POSITION }
            ?: 0

    private fun initViews(binding: SingleDestinationModuleBinding) {
        val singleDestinationRecyclerView = binding.snapRecyclerviewSingleDestination
        val linearLayoutManager = LinearLayoutManager(singleDestinationRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        singleDestinationRecyclerView.layoutManager = linearLayoutManager
        singleDestinationRecyclerView.itemAnimator = DefaultItemAnimator()
        // The width computed here is used only to derive the side padding below.
        val cardWidth = getViewWidthWithRegardsScreenInPx(singleDestinationRecyclerView.context, R.dimen.hotel_deal_card_start_end_margin)

        val pagerSnapHelper = PagerSnapHelper()
        // The snap helper makes each scroll end with one item snapped, which getSnappedPosition
        // reads once scrolling stops.
        pagerSnapHelper.attachToRecyclerView(singleDestinationRecyclerView)

        adjustStartPadding(singleDestinationRecyclerView, cardWidth)
        // mImageLoader is lateinit, so init must have run first or this access throws.
        mDealsAdapter = SingleDestinationAdapter(this, mImageLoader)

        singleDestinationRecyclerView.setHasFixedSize(true)
        singleDestinationRecyclerView.adapter = mDealsAdapter

        singleDestinationRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is handled, so the header is not reloaded for every position
                // passed during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapped = getSnappedPosition(pagerSnapHelper, linearLayoutManager)

                    // continue only if index pointing to different card than last time
                    if (lastSnappedItem == snapped) {
                        return
                    }

                    lastSnappedItem = snapped
                    onSnapped(snapped)
                }
            }
        })
    }

    private fun onSnapped(index: Int) {
        // A null list or an index past its end leaves the header unchanged.
        moduleData.data?.takeIf { index < it.size }?.let { hwPropertyDealList ->
            singleDestinationModuleBinding.cityName = hwPropertyDealList[index].neighborhood?.city

            // Only the first image URL is used; a null or empty list, or a null first entry, falls
            // through to the default drawable below.
            val cityImageUrl = hwPropertyDealList[index].cityImageUrls?.let {
                if (it.isEmpty()) null else it[0]?.imageUrl
            }
            if (!cityImageUrl.isNullOrEmpty()) {
                singleDestinationModuleBinding.singleDestinationCityImg.loadImage(
                    imageLoader = mImageLoader,
                    url = cityImageUrl,
                    crossFade = false,
                    defaultImage = R.drawable.default_deal_module_city_image
                )
            } else {
                singleDestinationModuleBinding.singleDestinationCityImg.loadImage(
                    imageLoader = mImageLoader,
                    drawableResource = R.drawable.default_deal_module_city_image
                )
            }
            // Applies the changed cityName binding immediately rather than on the next frame.
            singleDestinationModuleBinding.executePendingBindings()
        }
    }

    override fun createModuleUI() {
        super.createModuleUI()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this card and keeps the binding for setData and
        // onSnapped.
        singleDestinationModuleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.single_destination_module, this, true)
        initViews(singleDestinationModuleBinding)
    }

    /**
     * Must be called before setCardViewModel, which builds the adapter from this loader.
     */
    fun init(imageLoader: IHwCoilImageLoader) {
        mImageLoader = imageLoader
    }

    override fun getType(): CardType {
        return TYPE
    }

    override fun omnitureCardViewRender() {
    }

    /**
     * The index comes from the adapter; one outside the current list is ignored.
     */
    override fun onHotelDealItemClicked(index: Int) {
        moduleData.data?.takeIf { index < it.size }?.let { hwPropertyDealList ->
            mCardViewModel.onHotelDealClicked(hwPropertyDealList[index], appStateName, TYPE)
        }
    }

    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Any view model other than HwDealsViewModel makes this cast throw ClassCastException.
        mCardViewModel = cardViewModel as HwDealsViewModel
        // Building the UI here means setData works only after this call, since the binding and
        // adapter are lateinit.
        createModuleUI()
    }

    fun setData(data: HomeSingleDestinationModuleData) {
        moduleData = data
        data.data?.let { dealList ->
            val titleForModule = (moduleData.module as HomePageConfiguration.SingleBaseDestinationModule).title
            singleDestinationModuleBinding.moduleTitle = titleForModule ?: ""
            if (dealList.isNotEmpty()){
                // Shows the first deal up front and returns the pager to position 0 to match.
                singleDestinationModuleBinding.snapRecyclerviewSingleDestination.scrollToPosition(0)
                // Matching the scroll reset, so a later settle on item 0 does not reload the
                // header already set here.
                lastSnappedItem = 0
                dealList[0].let { hwDeal ->
                    singleDestinationModuleBinding.cityName = hwDeal.neighborhood?.city

                    val cityImageUrl = hwDeal.cityImageUrls?.let {
                        if (it.isEmpty()) null else it[0]?.imageUrl
                    }
                    if (!cityImageUrl.isNullOrEmpty()) {
                        singleDestinationModuleBinding.singleDestinationCityImg.loadImage(
                            imageLoader = mImageLoader,
                            url = cityImageUrl,
                            defaultImage = R.drawable.default_deal_module_city_image
                            )
                    } else {
                        singleDestinationModuleBinding.singleDestinationCityImg.loadImage(
                            imageLoader = mImageLoader,
                            drawableResource = R.drawable.default_deal_module_city_image
                        )
                    }
                }
                // The date range is taken from the first deal only; onSnapped does not change it
                // while paging.
                singleDestinationModuleBinding.rangeDate = dealList[0].startAndEndDate
            }
            // The adapter gets the list even when it is empty, in which case the header keeps its
            // previous city and image.
            mDealsAdapter.setData(dealList)
            singleDestinationModuleBinding.executePendingBindings()
        }
    }
}
