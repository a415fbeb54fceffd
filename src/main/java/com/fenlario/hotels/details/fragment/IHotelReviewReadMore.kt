/*
 * Receives a card's read-more click with the link view and the card's adapter position, counting
 * snippets first.
 */
package com.fenlario.hotels.details.fragment

import android.view.View

interface IHotelReviewReadMore {

    fun onClick(view: View, reviewIndex: Int)
}
