/*
 * Adapts hotel results for a horizontal strip with one card per hotel, each 90% of the screen
 * width and full parent height, with no footer rows. It reuses the base
 * HotelResultsRecyclerViewAdapter binding through a view holder that shows guaranteed hotels
 * directly and sizes chain logos to the card width.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.api.response.details.Amenity
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import java.util.Date

class HotelResultsHorizontalAdapter(layoutManager: LinearLayoutManager,
                                    mViewModel: HotelMixedResultsViewModel,
                                    activity: Activity,
                                    trackingHelper: IHwOmnitureHelper,
                                    hotelList: List<HotelSolution>,
                                    amenityMap: Map<String, Amenity>,
                                    activityHelper: IHwActivityHelper,
                                    imageLoader: IHwCoilImageLoader,
                                    dealStartDate: Date?,
                                    dealEndDate: Date?,
                                    rooms: Int,
                                    viewAttachedListener: IViewDidAppearListener)
    : HotelResultsRecyclerViewAdapter(
        layoutManager, mViewModel, activity, trackingHelper, hotelList, amenityMap, activityHelper, imageLoader,
        dealStartDate, dealEndDate, rooms, viewAttachedListener) {

    private val mResultCardWidth: Int

    init {
        // The speed bump flag is also cleared in refreshList and again after super.updateData,
        // keeping it off for this list.
        mShowMODSpeedBump = false
        // Example: a screen width of 1080 gives 972-wide cards.
        mResultCardWidth = (HwViewUtils.getScreenWidth(mActivity) * 0.9).toInt()
    }

    inner class HotelSolutionHorizontalViewHolder(itemView: View) : HotelResultsRecyclerViewAdapter.HotelSolutionViewHolder(itemView) {

        override fun setGuaranteedHotels(hotelSolution: HotelSolution) = showGuaranteedHotels(hotelSolution)

        override fun showHotelChainLogos(hotelSolution: HotelSolution) = showHotelChainLogosInContainer(hotelSolution, cardWidth)
    }

    override fun getItemId(position: Int): Long {
        // Adds position+1 to the resultID hash so repeated ids at different positions still
        // differ; a null resultID at position 2 gives 3, and positions past the list give -1.
        return if (position < mHotelList.size) {
            (mHotelList[position].resultID?.hashCode()?.toLong() ?: 0L) + position + 1
        } else {
            -1
        }
    }

    /**
     * No rows precede the hotels, so adapter and hotel positions match.
     */
    override fun getHotelPosition(position: Int) = position

    override fun getItemCount(): Int = mHotelList.size

    override fun getItemViewType(position: Int): Int = HotelResultsRecyclerViewAdapter.HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelSolutionHorizontalViewHolder {
        val itemView: View

        // getItemViewType returns only this type, so the exception fires only for a type passed in
        // from elsewhere.
        if (viewType == HotelResultsRecyclerViewAdapter.HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal) {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.hotel_results_horizontal_list_item, parent, false)
            itemView.layoutParams.width = mResultCardWidth
            itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            throw IllegalArgumentException("Invalid View Type")
        }

        return HotelSolutionHorizontalViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelSolutionHorizontalViewHolder -> holder.getHotelView(position, false)
        }
    }

    override fun isVertical() = false

    override fun refreshList() {
        mShowMODSpeedBump = false
        notifyDataSetChanged()
    }

    /**
     * Footer tracking does nothing in the horizontal list.
     */
    override fun updateDisplayedFooter(displayedFooter: Set<Long>?) {

    }

    override fun updateData(hotelList: List<HotelSolution>, dealStartDate: Date?, dealEndDate: Date?) {
        // Every incoming hotel has its guaranteed module collapsed before the base adapter takes
        // the new list.
        hotelList.forEach({ hotelSolution ->
            hotelSolution.isGuaranteedModuleExpanded = false
        })
        super.updateData(hotelList, dealStartDate, dealEndDate)
        mShowMODSpeedBump = false
    }

    /**
     * Read by the view holder to size the chain logo container.
     */
    val cardWidth: Int
        get() = mResultCardWidth

}
