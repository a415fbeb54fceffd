/*
 * Shows a fixed list of multi destination deals as cards. onCreateViewHolder inflates each row
 * through DealItemViewHolder.from, and onBindViewHolder hands the deal at that position to bind.
 * bind sets the deal on the data binding, loads a city image into the background and reports
 * clicks by position to the listener.
 */
package com.fenlario.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.loadImage
import com.fenlario.home.cards.R
import com.fenlario.home.cards.databinding.MultiDestinationDealItemBinding
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.repository.HwPropertyDeal

/**
 * This class is used as the RecyclerView adapter to display
 * the multi-destinations deal properties.
 */
class MultiDestinationDealsRecyclerViewAdapter(val mPropertyDealsList: List<HwPropertyDeal>,
                                               val imageLoader: IHwCoilImageLoader,
                                               val hotelDealItemClickListener: OnHotelDealItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mPropertyDealsList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates DealItemViewHolder rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DealItemViewHolder).bind(mPropertyDealsList[position], position, imageLoader, hotelDealItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DealItemViewHolder.from(parent)
    }


    /**
     * This ViewHolder is used to store and display deal item.
     */
    class DealItemViewHolder(val dealItemViewBinding: MultiDestinationDealItemBinding) : RecyclerView.ViewHolder(dealItemViewBinding.root) {

        fun bind(hwPropertyDeal: HwPropertyDeal, position: Int, imageLoader: IHwCoilImageLoader, hotelDealItemClickListener: OnHotelDealItemClickListener) {
            dealItemViewBinding.hotelDeal = hwPropertyDeal
            var cityImageUrl: String? = null
            // Only the first city image is used. A null or empty list, a null url or an empty url
            // all fall back to the default drawable, which is also passed as defaultImage when a
            // url exists.
            if (hwPropertyDeal.cityImageUrls?.isNotEmpty() == true){
                hwPropertyDeal.cityImageUrls?.get(0)?.imageUrl?.let {
                    cityImageUrl = it
                }
            };

            cityImageUrl?.takeIf { it.isNotEmpty() }?.let {
                dealItemViewBinding.dealBackgroundImage.loadImage(imageLoader, it, defaultImage = R.drawable.default_deal_module_city_image)
            } ?: run { dealItemViewBinding.dealBackgroundImage.loadImage(imageLoader, R.drawable.default_deal_module_city_image) }

            dealItemViewBinding.multidDestinationDealCardLayout.setOnClickListener {
                // The click reports the position given at bind time, and only when
                // HwViewUtils.shouldAllowClickEvent returns true.
                if (HwViewUtils.shouldAllowClickEvent()) {
                    hotelDealItemClickListener.onHotelDealItemClicked(position)
                }
            }

            // Applies the new deal to the views now rather than on the next frame, so a recycled
            // card does not briefly show the previous deal.
            dealItemViewBinding.executePendingBindings()
        }

        companion object {

            fun from(parent: ViewGroup): DealItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because the RecyclerView adds the row itself.
                val binding = MultiDestinationDealItemBinding.inflate(layoutInflater, parent, false)
                return DealItemViewHolder(binding)
            }
        }
    }

}
