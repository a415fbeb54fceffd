/*
 * Base RecyclerView holder whose item view must be an OrderSummaryView card.
 */
package com.fenlario.common.trips.adapter

import androidx.recyclerview.widget.RecyclerView

import com.fenlario.common.trips.view.OrderSummaryView

open class CardViewHolder(itemView: OrderSummaryView) : RecyclerView.ViewHolder(itemView)
