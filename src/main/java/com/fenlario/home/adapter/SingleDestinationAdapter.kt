/*
 * Fills a RecyclerView with one card per HwPropertyDeal. setData stores the list and refreshes
 * everything, and onBindViewHolder hands the deal at each position to the holder's bind. bind
 * loads the first property photo or a fallback drawable and makes a card click report its
 * position.
 */
package com.fenlario.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlario.common.getViewWidthWithRegardsScreenInPx
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.loadImage
import com.fenlario.home.cards.R
import com.fenlario.home.cards.databinding.SingleDestinationHotelCardBinding
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.repository.HwPropertyDeal

class SingleDestinationAdapter (
    private val hotelDealItemClickListener: OnHotelDealItemClickListener,
    val mImageLoader: IHwCoilImageLoader
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData gets a non-empty list, and getItemCount reports 0 while it is null.
     */
    private var propertyDeals: List<HwPropertyDeal>? = null

    class SingleDestinationItemViewHolder(private val dealItemViewBinding: SingleDestinationHotelCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(dealItemViewBinding.root) {

        fun bind(
            hwPropertyDeal: HwPropertyDeal, position: Int, hotelDealItemClickListener: OnHotelDealItemClickListener,
            imageLoader: IHwCoilImageLoader) {

            dealItemViewBinding.hotelDeal = hwPropertyDeal
            // Only the first image is used. A null or empty list, or a null first entry, leaves
            // this null; for example, propertyImages = [] gives no URL.
            var imageUrl: String? = hwPropertyDeal.propertyImages?.takeIf { it.isNotEmpty() }?.get(0)?.imageUrl

            // An empty string counts as missing, so the home_hotel drawable is shown directly.
            if (imageUrl.isNullOrEmpty()) {
                dealItemViewBinding.hotelResultsItemHotelPhoto?.loadImage(
                    imageLoader, drawableResource = R.drawable.home_hotel
                )
            } else {
                // The same drawable serves as errorImage, so a failed download still shows a
                // picture.
                dealItemViewBinding.hotelResultsItemHotelPhoto?.loadImage(
                    imageLoader,
                    url = imageUrl,
                    errorImage = R.drawable.home_hotel
                )
            }
            // The position is captured when the card is bound, and the click is dropped whenever
            // shouldAllowClickEvent returns false.
            dealItemViewBinding.singleDestinationItemCard.setOnClickListener {
                if (HwViewUtils.shouldAllowClickEvent())
                    hotelDealItemClickListener.onHotelDealItemClicked(position)
            }
            // The width is recomputed on every bind. It is skipped if the view has no layout
            // params yet.
            dealItemViewBinding.singleDestinationItemContainer.layoutParams?.let {
                it.width = getViewWidthWithRegardsScreenInPx(
                    dealItemViewBinding.singleDestinationItemContainer.context,
                    R.dimen.hotel_deal_card_start_end_margin
                )
            }
            // Applies the pending binding expressions immediately, so a recycled view shows its
            // new deal before it is drawn.
            dealItemViewBinding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): SingleDestinationItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val dealItemViewBinding =
                    SingleDestinationHotelCardBinding.inflate(layoutInflater, parent, false)
                return SingleDestinationItemViewHolder(dealItemViewBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The holder cast below relies on onCreateViewHolder creating only
        // SingleDestinationItemViewHolder instances.
        propertyDeals?.let {
            val generalOffer = it[position]
            if (generalOffer != null) {
                (holder as SingleDestinationItemViewHolder).bind(generalOffer, position, hotelDealItemClickListener, mImageLoader)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return SingleDestinationItemViewHolder.from(parent)
    }

    fun setData(propertyDeals: List<HwPropertyDeal>?) {
        // With null or empty input the old list and display stay, so this method can never clear
        // the adapter.
        if (propertyDeals == null || propertyDeals.isEmpty()) {
            return
        }
        this.propertyDeals = propertyDeals

        notifyDataSetChanged()
    }

    override fun getItemCount() = propertyDeals?.size ?: 0

}
