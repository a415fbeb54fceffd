/*
 * Draws a divider below each visible RecyclerView item except the last, over the items, spanning
 * the width inside the parent's padding.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.hotel.results.fragment.R

/**
 * Recycler view item divider to handle slot (Guaranteed hotel list view)
 */
class RecyclerViewDivider(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Stops one short of the last child so nothing is drawn below it; with zero or one child
        // the range 0..-1 is empty.
        val lastChild = parent.childCount - 2
        for (i in 0..lastChild) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            var bottom = top + mDivider.intrinsicHeight
            // Guaranteed hotel slot: the divider gets extra height
            if (LeanPlumVariables.SHOW_GUARANTEED_HOTELS_VARIANT and 0x1 != 0) {
                bottom += parent.context.resources.getDimension(R.dimen.recycler_view_divider_height_with_guaranteed_hotels).toInt()
            }
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }
}
