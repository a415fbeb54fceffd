/*
 * Displays a multi-destination module as a title plus a list of hotel deals inside a home page
 * card. Callers must run init with an image loader and setCardViewModel, which inflates the
 * layout, before setData, because setData looks up views and builds the adapter from that loader.
 * The adapter reports taps back through onHotelDealItemClicked, which passes the chosen deal to
 * the deals view model together with the app state name and this card's type.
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
import com.fenlario.home.data.HomeMultiDestinationModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

class MultiDestinationDealsCard @JvmOverloads constructor(
    context: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwCardView<HomePageConfiguration.MultiDestinationModule>(context, attrs, defStyleAttr), OnHotelDealItemClickListener {

    companion object {
        val TAG: String = MultiDestinationDealsCard::class.java.name;

        val TYPE = HwCardView.CardType.MULTI_DESTINATION_DEAL_CARD
    }

    override lateinit var moduleData: HomeMultiDestinationModuleData
    private lateinit var mCardViewModel: HwDealsViewModel
    private lateinit var mImageLoader: IHwCoilImageLoader

    override fun createModuleUI() {
        super.createModuleUI()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot set to true adds the inflated views as children of this card, so
        // findViewById in setData can reach them.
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
        // Taps are ignored when there is no list or the position is past its end, for example
        // position 3 with three deals.
        if (deals != null && position < deals.size) {
            mCardViewModel.onHotelDealClicked(deals[position], appStateName, TYPE)
        }
    }

    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Any other view model type throws ClassCastException here, before the UI is built.
        mCardViewModel = cardViewModel as HwDealsViewModel
        createModuleUI()
    }

    override fun getType(): CardType {
        return TYPE
    }

    override fun omnitureCardViewRender() {
        // Nothing to do
    }

    fun setData(data: HomeMultiDestinationModuleData) {
        moduleData = data

        val deals = moduleData.data
        // A null deal list leaves the title and list unchanged, even though moduleData has already
        // been replaced.
        if (deals != null) {
            val multiDestinationModuleTitle = findViewById<HwTextView>(R.id.multiDestinationModuleTitle)
            // Set Module Title
            multiDestinationModuleTitle.text = moduleData.module.title ?: ""

            val multiDestinationDealsRecyclerViewAdapter =
                MultiDestinationDealsRecyclerViewAdapter(deals, mImageLoader, this)
            val dealsRecyclerView = findViewById<RecyclerView>(R.id.multiDestinationHotelDealsRecyclerView)
            dealsRecyclerView.setHasFixedSize(true)
            dealsRecyclerView.adapter = multiDestinationDealsRecyclerViewAdapter
        }
    }
}
