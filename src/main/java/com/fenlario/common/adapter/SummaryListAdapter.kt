/*
 * Adapts a nullable list of SummaryData items to RecyclerView rows. getItemViewType maps each
 * item's runtime subtype to a SummarySectionTypes id. onCreateViewHolder turns six ids into four
 * layouts and holders, with bold and plain variants sharing one holder. onBindViewHolder checks
 * the item's subtype again and binds only when the holder class matches. The list is set through
 * setItems and is shared by all four overrides.
 */
package com.fenlario.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.adapter.viewHolder.SummaryHeadingSubheadingViewHolder
import com.fenlario.common.adapter.viewHolder.SummaryHeadingViewHolder
import com.fenlario.common.adapter.viewHolder.SummaryHotRateHeadingViewHolder
import com.fenlario.common.adapter.viewHolder.SummarySimpleTextViewHolder
import com.fenlario.common.custom.view.R
import com.fenlario.common.view.SummaryBoldHeading
import com.fenlario.common.view.SummaryBoldHeadingSubheading
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummaryHeading
import com.fenlario.common.view.SummaryHeadingSubheading
import com.fenlario.common.view.SummaryHotRateHeading
import com.fenlario.common.view.SummarySimpleText

class SummaryListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null acts as an empty list: getItemCount gives 0, and the other methods skip their work.
     */
    private var itemList: List<SummaryData>? = null

    override fun getItemViewType(position: Int): Int {
        // Only reached for positions below getItemCount. If the list is null, the call falls back
        // to the base adapter's type.
        return itemList?.get(position)?.let {
            // Any subtype other than the five named ones, SummarySimpleText included, becomes
            // SUMMARY_SIMPLE_TEXT_SECTION, which is handled by the else branch in
            // onCreateViewHolder.
            when (it) {
                is SummaryHeading -> SummarySectionTypes.SUMMARY_HEADING_SECTION
                is SummaryBoldHeading -> SummarySectionTypes.SUMMARY_BOLD_HEADING_SECTION
                is SummaryBoldHeadingSubheading -> SummarySectionTypes.SUMMARY_BOLD_HEADING_SUBHEADING_SECTION
                is SummaryHeadingSubheading -> SummarySectionTypes.SUMMARY_HEADING_SUBHEADING_SECTION
                is SummaryHotRateHeading -> SummarySectionTypes.SUMMARY_HOTRATE_SECTION
                else -> SummarySectionTypes.SUMMARY_SIMPLE_TEXT_SECTION
            }
        } ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemList?.let {
            val data = it[position]
            // A subtype with no branch here binds nothing, so a recycled row keeps the text of the
            // item it showed before.
            when (data) {
                is SummaryHeading -> {
                    // The holder check guards the cast against a type mismatch. For example, a
                    // SummaryBoldHeading gets type 3, which maps to SummaryHeadingViewHolder, and
                    // that holder picks the bold styles itself.
                    if (holder is SummaryHeadingViewHolder) {
                        holder.onBind(it[position] as SummaryHeading)
                    }
                }
                is SummaryBoldHeading -> {
                    if (holder is SummaryHeadingViewHolder) {
                        holder.onBind(it[position] as SummaryBoldHeading)
                    }
                }
                is SummaryHeadingSubheading -> {
                    if (holder is SummaryHeadingSubheadingViewHolder) {
                        holder.onBind(it[position] as SummaryHeadingSubheading)
                    }
                }
                is SummaryBoldHeadingSubheading -> {
                    if (holder is SummaryHeadingSubheadingViewHolder) {
                        holder.onBind(it[position] as SummaryBoldHeadingSubheading)
                    }
                }
                is SummarySimpleText -> {
                    // An item routed to the simple text type that is not a SummarySimpleText gets
                    // a SummarySimpleTextViewHolder but is never bound.
                    if (holder is SummarySimpleTextViewHolder) {
                        holder.onBind(it[position] as SummarySimpleText)
                    }
                }
                is SummaryHotRateHeading -> {
                    if (holder is SummaryHotRateHeadingViewHolder) {
                        holder.onBind(it[position] as SummaryHotRateHeading)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Plain and bold headings share one layout, and the holder sets their text appearance
            // on each bind.
            SummarySectionTypes.SUMMARY_HEADING_SECTION, SummarySectionTypes.SUMMARY_BOLD_HEADING_SECTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.summary_title_row, parent, false)
                SummaryHeadingViewHolder(view)
            }
            SummarySectionTypes.SUMMARY_BOLD_HEADING_SUBHEADING_SECTION, SummarySectionTypes.SUMMARY_HEADING_SUBHEADING_SECTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.summary_title_subtitle_row, parent, false)
                SummaryHeadingSubheadingViewHolder(view)
            }
            SummarySectionTypes.SUMMARY_HOTRATE_SECTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.summary_hotrate_row, parent, false)
                SummaryHotRateHeadingViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.summary_simple_text_row, parent, false)
                SummarySimpleTextViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?:0
    }

    /**
     * Only stores the reference and calls no notify method, so the rows refresh only when the
     * caller notifies the adapter.
     */
    fun setItems(itemList: List<SummaryData>?) {
        this.itemList = itemList
    }

    /**
     * View type ids read by getItemViewType and onCreateViewHolder. They must stay distinct, or
     * two row kinds would share one layout.
     */
    object SummarySectionTypes {
        const val SUMMARY_HEADING_SECTION = 0
        const val SUMMARY_BOLD_HEADING_SUBHEADING_SECTION = 1
        const val SUMMARY_SIMPLE_TEXT_SECTION = 2
        const val SUMMARY_BOLD_HEADING_SECTION = 3
        const val SUMMARY_HEADING_SUBHEADING_SECTION = 4
        const val SUMMARY_HOTRATE_SECTION = 5
    }
}
