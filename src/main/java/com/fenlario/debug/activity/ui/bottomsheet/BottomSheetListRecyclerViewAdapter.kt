/*
 * Shows a fixed list of strings, one row per element, in rows inflated from the list-item layout.
 * onCreateViewHolder builds a row and its holder, and onBindViewHolder hands the string at a
 * position to the holder, which writes it into the name TextView. Each holder sets itself as its
 * row's click listener.
 */
package com.fenlario.debug.activity.ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.debug.activity.R

class BottomSheetListRecyclerViewAdapter(private val itemsList: List<String>) :
    RecyclerView.Adapter<BottomSheetListRecyclerViewAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // position runs from 0 until itemsList.size, as reported by getItemCount.
        holder.bindItem(itemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflatedView =
            layoutInflater.inflate(R.layout.bottom_sheet_list_item_view, parent, false)
        return ItemViewHolder(inflatedView)
    }

    override fun getItemCount() = itemsList.size

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private var view: View = v
        /**
         * Holders are recycled, so this keeps only the string from the latest bindItem call.
         */
        private var item: String? = null

        init {
            v.setOnClickListener(this)
        }

        fun bindItem(item: String) {
            this.item = item
            view.findViewById<TextView>(R.id.name).text = item
        }

        override fun onClick(v: View) {
        }
    }
}
