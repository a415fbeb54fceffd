/*
 * Writes a SummarySimpleText's text into its one text view. Because onBind accepts only
 * SummarySimpleText, callers must check the item's type before binding.
 */
package com.fenlario.common.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.custom.view.R
import com.fenlario.common.view.SummarySimpleText

class SummarySimpleTextViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBaseViewHolder<SummarySimpleText> {

    private val textViewSimpleText: TextView =
            view.findViewById(R.id.txt_simple_text_summary)

    override fun onBind(data: SummarySimpleText) {
        val text = data.text
        textViewSimpleText.text = text
    }
}
