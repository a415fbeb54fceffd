/*
 * Callback contract letting a hotel deal card report its clicked position.
 */
package com.fenlario.home.adapter

interface OnHotelDealItemClickListener {
    fun onHotelDealItemClicked(position: Int)
}
