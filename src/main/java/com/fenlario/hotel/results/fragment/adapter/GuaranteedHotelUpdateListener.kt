/*
 * Refreshes the results adapter on guaranteed-hotel events. Received logos redraw every row, while
 * a status update redraws only the row at the index fixed when the listener was built.
 */
package com.fenlario.hotel.results.fragment.adapter

import com.fenlario.common.api.IGuaranteedHotelUpdateListener

import java.io.Serializable

class GuaranteedHotelUpdateListener(private val adapter: HotelResultsRecyclerViewAdapter,
                                    private val index: Int)
    : IGuaranteedHotelUpdateListener {

    override fun onHotelChainLogosReceived(imageUrls: MutableList<String>) {
        adapter.notifyDataSetChanged()
    }

    override fun onGuaranteedHotelUpdate(status: Serializable?) {
        adapter.notifyItemChanged(index)
    }
}
