/*
 * Displays the nearby-destination module as a title plus a list of hotel deals, reusing the
 * multi-destination layout and adapter, so both cards share view ids. Setup order matters: init
 * supplies the image loader and setCardViewModel inflates the layout, and both must happen before
 * setData, which finds views and builds the adapter. Taps come back from the adapter through
 * onHotelDealItemClicked and go to the deals view model, tagged with NEAR_BY_DESTINATION_DEAL_CARD
 * and the current app state name.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.view.HwTextView
import com.fenlario.home.adapter.MultiDestinationDealsRecyclerViewAdapter
import com.fenlario.home.adapter.OnHotelDealItemClickListener
import com.fenlario.home.data.HomeNearByDestinationModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

class NearByDestinationDealsCard @JvmOverloads constructor(
    context: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwCardView<HomePageConfiguration.NearByDestinationModule>(context, attrs, defStyleAttr), OnHotelDealItemClickListener {

    companion object {
        val TAG: String = NearByDestinationDealsCard::class.java.name;

        val TYPE = HwCardView.CardType.NEAR_BY_DESTINATION_DEAL_CARD
    }

    override lateinit var moduleData: HomeNearByDestinationModuleData
    private lateinit var mCardViewModel: HwDealsViewModel
    private lateinit var mImageLoader: IHwCoilImageLoader

    override fun createModuleUI() {
        super.createModuleUI()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The views are attached to this card itself, which is what lets setData find them by id.
        inflater.inflate(R.layout.multi_or_nearby_destination_deals_card_view, this, true)
    }

    /**
     * Call to initialize the component
     */
    fun init(imageLoader: IHwCoilImageLoader) {
        mImageLoader = imageLoader
    }

    override fun onHotelDealItemClicked(position: Int) {
        val deals = moduleData.data
        // Out-of-range positions, such as 5 in a four-deal list, and a null list are dropped
        // silently.
        if (deals != null && position < deals.size) {
            mCardViewModel.onHotelDealClicked(deals[position], appStateName, TYPE)
        }
    }

    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Casting fails with ClassCastException unless a HwDealsViewModel is passed; the UI is
        // built only after both view models are stored.
        mCardViewModel = cardViewModel as HwDealsViewModel
        createModuleUI()
    }

    override fun getType(): CardType {
        return TYPE
    }

    override fun omnitureCardViewRender() {
        // Nothing to do
    }

    fun setData(data: HomeNearByDestinationModuleData) {
        moduleData = data

        val deals = moduleData.data
        // Without deals, the previous title and adapter stay in place even though moduleData now
        // holds the new data.
        if (deals != null) {
            val multiDestinationModuleTitle = findViewById<HwTextView>(R.id.multiDestinationModuleTitle)
            // Set Module Title
            multiDestinationModuleTitle.text = moduleData.module.title ?: ""

            val multiDestinationDealsRecyclerViewAdapter =
                MultiDestinationDealsRecyclerViewAdapter(deals, mImageLoader, this)
            val dealsRecyclerView = findViewById<RecyclerView>(R.id.multiDestinationHotelDealsRecyclerView)
            // setHasFixedSize tells RecyclerView that its own size does not depend on adapter
            // content, so item changes do not force a full relayout.
            dealsRecyclerView.setHasFixedSize(true)
            dealsRecyclerView.adapter = multiDestinationDealsRecyclerViewAdapter
        }
    }
}
