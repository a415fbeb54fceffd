/*
 * Feeds a ListView from a mutable list of RecentSearchEntry objects. Each row shows the
 * destination, a vertical label and icon, and a date and occupancy summary. getView inflates a row
 * or reuses a recycled one, and a ViewHolder kept in the view tag binds the entry at that
 * position. Rows whose entry fails isEntryValid hide their summary line. The clear control hands
 * the row's current position to OnItemRemoveListener, and the caller is expected to call remove,
 * which changes the list and refreshes the view.
 */
package com.fenlario.common.favoritesearch.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fenlario.common.Vertical
import com.fenlario.common.recentsearch.R
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.view.HwTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * favoriteList may be null, which makes the adapter act as empty. add and remove change this same
 * list instance in place.
 */
class FavoriteAdapter(
    private val context: Context,
    private val listener: OnItemRemoveListener,
    private val favoriteList: MutableList<RecentSearchEntry>?
) : BaseAdapter() {

    /**
     * Receives the adapter position of the row whose clear container was tapped.
     */
    interface OnItemRemoveListener {
        fun onClick(position: Int)
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Returns an empty string for a null entry. Otherwise it formats the start and end dates with
     * the month_day_time_format_2 pattern in the US locale and joins them with " - ".
     */
    private fun buildRecentSearchDataStringForCars(recentSearchEntry: RecentSearchEntry?): String {
        val strBuilder = StringBuilder()
        if (recentSearchEntry != null) {
            val dateFormat = SimpleDateFormat(context.getResources().getString(R.string.month_day_time_format_2), Locale.US)
            strBuilder.append(dateFormat.format(recentSearchEntry.startDate))
            strBuilder.append(" - ")
            strBuilder.append(dateFormat.format(recentSearchEntry.endDate))
        }
        return strBuilder.toString()
    }

    /**
     * Builds "start - end, " from the month_day_format pattern, then adds a room part and a guest
     * part. For example, 2 rooms with 2 adults and 1 child give "start - end, 2" + rooms string +
     * ", 3" + guests string.
     */
    private fun buildRecentSearchDataStringForHotel(recentSearchEntry: RecentSearchEntry?): String {
        val strBuilder = StringBuilder()
        if (recentSearchEntry != null) {
            val dateFormat = SimpleDateFormat(context.getString(R.string.month_day_format), Locale.US)
            strBuilder.append(dateFormat.format(recentSearchEntry.startDate))
            strBuilder.append(" - ")
            strBuilder.append(dateFormat.format(recentSearchEntry.endDate))
            strBuilder.append(",")
            strBuilder.append(" ")

            // A single room uses the one-room string on its own. Any other count, including 0,
            // puts the number before the plural string. Both branches end with a comma.
            if (recentSearchEntry.numberOfRooms == 1) {
                strBuilder.append(context.getString(R.string.favorite_search_one_room))
                strBuilder.append(",")
            } else {
                strBuilder.append(recentSearchEntry.numberOfRooms)
                strBuilder.append(context.getString(R.string.favorite_search_rooms))
                strBuilder.append(",")
            }
            // Guests are adults plus children. The one-guest string follows the comma directly,
            // while plural counts add their own leading space.
            val numberOfGuest = recentSearchEntry.numberOfAdults + recentSearchEntry.numberOfChildren

            if (numberOfGuest == 1) {
                strBuilder.append(context.getString(R.string.favorite_search_one_guest))
            } else {
                strBuilder.append(" ")
                strBuilder.append(numberOfGuest)
                strBuilder.append(context.getString(R.string.favorite_search_guests))
            }
        }
        return strBuilder.toString()
    }

    // ----- Adapter Interface ----- //

    override fun getCount(): Int {
        // A null list counts as 0 rows.
        return favoriteList?.size ?: 0
    }

    override fun getItem(position: Int): RecentSearchEntry? {
        // Returns null only when the list is null. An index outside the list is passed on to
        // MutableList.get.
        return favoriteList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * On a new row, the child views are looked up once and stored in a ViewHolder kept in the view
     * tag. Recycled rows read that holder back, and every call rebinds the holder to the entry at
     * position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val viewHolder: ViewHolder

        if (view == null) {
            view = layoutInflater.inflate(R.layout.favorite_search_entry_list_item, parent, false)
            viewHolder = ViewHolder()
            viewHolder.setDestination(view.findViewById(R.id.destination) as TextView)
            viewHolder.setVertical(view.findViewById(R.id.vertical) as TextView)
            viewHolder.setVerticalIcon(view.findViewById(R.id.vertical_icon) as HwTextView)
            viewHolder.setRecentSearchData(view.findViewById(R.id.recent_search_data) as TextView)
            viewHolder.setClearContainer(view.findViewById(R.id.recent_search_clear_container))
            view.tag = viewHolder
        } else {
            viewHolder = view.getTag() as ViewHolder
        }

        viewHolder.bind(favoriteList?.get(position), position)

        // Both branches leave view assigned, to either the inflated layout or convertView.
        return view!!
    }

    /**
     * position may equal count so that an entry can be appended at the end. A larger position
     * changes nothing, yet notifyDataSetChanged is still called.
     */
    public fun add(position: Int, recentSearchEntry: RecentSearchEntry) {
        if (position <= count) {
            favoriteList?.add(position, recentSearchEntry)
        }
        notifyDataSetChanged()
    }

    /**
     * Only indices below count are removed. The list is refreshed either way.
     */
    public fun remove(position: Int) {
        if (position < count) {
            favoriteList?.removeAt(position)
        }
        notifyDataSetChanged()
    }

    // ----- ViewHolder ----- //

    private inner class ViewHolder {
        private var destination: TextView? = null
        private var vertical: TextView? = null
        private var verticalIcon: HwTextView? = null
        private var recentSearchData: TextView? = null
        private var clearContainer: View? = null

        /**
         * Does nothing for a null entry, so the row keeps whatever it showed before.
         */
        fun bind(recentSearchEntry: RecentSearchEntry?, position: Int) {

            if (recentSearchEntry != null) {
                // Destination
                var hasDifferentDestination = false
                // When destination2 is empty, or matches destination ignoring case, only
                // destination is shown. Otherwise both are joined with the to-string, and the row
                // counts as having a different destination, which makes car rows one-way.
                if (TextUtils.isEmpty(recentSearchEntry.destination2)) {
                    destination?.setText(recentSearchEntry.destination)
                } else {
                    if (!recentSearchEntry.destination.equals(recentSearchEntry.destination2, true)) {
                        destination?.setText(recentSearchEntry.destination + context.getString(R.string.favorite_search_to_with_spaces) + recentSearchEntry.destination2)
                        hasDifferentDestination = true
                    } else {
                        destination?.setText(recentSearchEntry.destination)
                    }
                }

                // Valid recent search?
                var date = Date()
                // Hotel entries are checked against DateTimeFormatUtils.getDatePart of the current
                // time, while other verticals use the current instant as it is.
                if(recentSearchEntry.vertical == Vertical.HOTEL) {
                    date = DateTimeFormatUtils.getDatePart(date)
                }
                var hasValidEntry = recentSearchEntry.isEntryValid(date)

                // Recent Search Data
                var recentSearchDataValue: String? = null
                // A valid entry that is neither CAR nor HOTEL is made visible but gets a null
                // text.
                if (hasValidEntry) {
                    if (recentSearchEntry.vertical == Vertical.CAR) {
                        recentSearchDataValue = buildRecentSearchDataStringForCars(recentSearchEntry)
                    } else if (recentSearchEntry.vertical == Vertical.HOTEL) {
                        recentSearchDataValue = buildRecentSearchDataStringForHotel(recentSearchEntry)
                    }
                    recentSearchData?.visibility = View.VISIBLE
                    recentSearchData?.text = recentSearchDataValue
                } else {
                    recentSearchData?.visibility = View.GONE
                }

                // Vertical icon and Vertical
                var verticalValue: String? = null
                // Only CAR and HOTEL set a label and icon. For any other vertical the label is
                // hidden and the icon is not touched.
                if (recentSearchEntry.vertical == Vertical.CAR) {
                    verticalValue = if (hasDifferentDestination) {
                        context.getString(R.string.favorite_search_car_rental_one_way)
                    } else {
                        context.getString(R.string.favorite_search_car_rental)
                    }
                    verticalIcon?.setTextViewContent(context, context.getString(R.string.my_trips_car_icon))
                } else if (recentSearchEntry.vertical == Vertical.HOTEL) {
                    verticalValue = context.getString(R.string.favorite_search_hotel)
                    verticalIcon?.setTextViewContent(context, context.getString(R.string.my_trips_hotel_icon))
                }

                if (verticalValue != null) {
                    vertical?.visibility = View.VISIBLE
                    vertical?.text = verticalValue
                } else {
                    vertical?.visibility = View.GONE
                }

                // Clear button
                clearContainer?.let {
                    // The position is stored in the tag on every bind, so a recycled row reports
                    // the position it was last bound to.
                    it.tag = position

                    it.setOnClickListener {
                        // The tag is read when the click happens rather than captured at bind
                        // time, and each bind replaces the previous listener.
                        listener.onClick(clearContainer!!.tag as Int)
                    }
                }
            }
        }

        fun setDestination(destination: TextView?) {
            this.destination = destination
        }

        fun setVertical(vertical: TextView?) {
            this.vertical = vertical
        }

        fun setVerticalIcon(verticalIcon: HwTextView?) {
            this.verticalIcon = verticalIcon
        }

        fun setRecentSearchData(recentSearchData: TextView?) {
            this.recentSearchData = recentSearchData
        }

        fun setClearContainer(clearContainer: View?) {
            this.clearContainer = clearContainer
        }
    }
}
