/*
 * Gives a view a rounded-rectangle outline spanning its full width and ending 2 pixels above its
 * bottom, so a 300 px tall view yields bottom 298. The corner radius comes from a dimension
 * resource.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.fenlario.hotel.results.fragment.R

class CardOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0,
                0,
                view?.width?: 0,
                view?.height!! - 2,
                view?.resources?.getDimension(R.dimen.hotel_results_list_item_card_corner_radius_no_padding)?: 0.0f)
    }
}
