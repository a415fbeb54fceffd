/*
 * Binds a title and end-value row for plain and bold heading items. Both text appearances are
 * restyled on every bind so that a recycled view does not keep the other variant's look.
 */
package com.fenlario.common.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.custom.view.R
import com.fenlario.common.view.SummaryBoldHeading
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummaryHeading

open class SummaryHeadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBaseViewHolder<SummaryData> {

    private val textViewTitle: TextView =
            view.findViewById(R.id.txt_summary_simple_title)
    private val textViewValue: TextView =
            view.findViewById(R.id.txt_title_end_value)

    /**
     * Any SummaryData other than the two heading subtypes leaves heading and value null, which
     * clears both texts.
     */
    override fun onBind(data: SummaryData) {
        var heading: String? = null
        var value: String? = null
        when (data) {
            is SummaryHeading -> {
                data.let {
                    // The plain variant uses separate styles for title and value, while the bold
                    // variant uses one style for both.
                    TextViewCompat.setTextAppearance(textViewTitle, R.style.list_element_400)
                    TextViewCompat.setTextAppearance(textViewValue, R.style.subheading_300)
                    heading = it.heading
                    value = it.value
                }
            }
            is SummaryBoldHeading -> {
                data.let {
                    val textStyle = R.style.heading_400
                    TextViewCompat.setTextAppearance(textViewTitle, textStyle)
                    TextViewCompat.setTextAppearance(textViewValue, textStyle)
                    heading = it.heading
                    value = it.value
                }
            }
            else -> {}
        }
        // These are assigned after the when block, so every branch overwrites the texts of the
        // previous item.
        textViewTitle.text = heading
        textViewValue.text = value
    }
}
