/*
 * Shows a SummaryHotRateHeading's value in one text view. Any other SummaryData leaves the view
 * untouched, so a recycled view keeps its old text.
 */
package com.fenlario.common.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.custom.view.R
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummaryHotRateHeading

open class SummaryHotRateHeadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBaseViewHolder<SummaryData> {

    private val textViewValue: TextView =
            view.findViewById(R.id.percentOffValue)

    override fun onBind(data: SummaryData) {
        when (data) {
            is SummaryHotRateHeading -> {
                data.let {
                    textViewValue.text = it.value
                }
            }
            else -> {}
        }
    }

}
