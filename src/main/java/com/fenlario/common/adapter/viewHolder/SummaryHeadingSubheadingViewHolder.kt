/*
 * Binds a row with heading, subheading and end-value text, for both bold and plain
 * heading-subheading items. The heading and value text appearance is reset on every bind, because
 * a recycled view keeps the previous item's styling.
 */
package com.fenlario.common.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.custom.view.R
import com.fenlario.common.view.SummaryBoldHeadingSubheading
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummaryHeadingSubheading

open class SummaryHeadingSubheadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBaseViewHolder<SummaryData> {

    private val textViewHeading: TextView =
            view.findViewById(R.id.txt_summary_heading)
    private val textViewSubheading: TextView =
            view.findViewById(R.id.txt_summary_subheading)
    private val textViewValue: TextView =
            view.findViewById(R.id.txt_title_subtitle_end_value)

    /**
     * Any other SummaryData subtype leaves all three locals null, which clears the texts.
     */
    override fun onBind(data: SummaryData) {
        var heading: String? = null
        var subtitle: String? = null
        var value: String? = null
        when (data) {
            is SummaryBoldHeadingSubheading -> {
                with(data) {
                    // In the bold variant, heading and value share one style.
                    val textStyle = R.style.heading_400
                    TextViewCompat.setTextAppearance(textViewHeading, textStyle)
                    TextViewCompat.setTextAppearance(textViewValue, textStyle)
                    heading = this.heading
                    subtitle = this.subheading
                    value = this.value
                }
            }
            is SummaryHeadingSubheading -> {
                with(data) {
                    // The plain variant styles heading and value differently. The subheading
                    // appearance is never set here, so it keeps the layout's styling.
                    TextViewCompat.setTextAppearance(textViewHeading, R.style.type__400__regular)
                    TextViewCompat.setTextAppearance(textViewValue, R.style.subheading_300)
                    heading = this.heading
                    subtitle = this.subheading
                    value = this.value
                }
            }
            else -> {}
        }
        // These texts are assigned after the when block, so every branch writes all three views,
        // including with null.
        textViewHeading.text = heading
        textViewSubheading.text = subtitle
        textViewValue.text = value
    }
}
