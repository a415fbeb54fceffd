/*
 * Callback contract for an expandable filter list: group expand and collapse, item clicks with
 * position and tag, and header clicks.
 */
package com.fenlario.hotels.results.api

import android.view.View

interface IHotelFilterItemClickedListener {
    fun onGroupExpanded(groupPosition: Int)

    fun onGroupCollapsed(groupPosition: Int)

    fun onHotelFilterItemClicked(groupPosition: Int, childPosition: Int, hotelFilterItemTag: Long, fromUserAction: Boolean)

    fun onHotelFilterHeaderClicked(view: View)
}
