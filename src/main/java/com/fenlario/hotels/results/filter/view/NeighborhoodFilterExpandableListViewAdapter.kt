/*
 * Backs an ExpandableListView whose groups come from a list of (key, title) pairs. Each group's
 * children are looked up by the pair's key in a map of checkable filter item models. Clicking a
 * child row toggles its model's checked flag in place. When the first child of the group is the
 * all-neighborhoods item, checking keeps it exclusive with the others. The adapter then calls
 * notifyDataSetChanged and reports the click to the optional listener. Models are shared with
 * whoever supplied the map, updateNeighborhoodFilterItemState swaps both collections, and expand
 * and collapse events go straight to the listener.
 */
package com.fenlario.hotels.results.filter.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import com.fenlario.common.customview.HwCheckedTextView
import com.fenlario.common.view.HwTextView
import com.fenlario.hotels.filter.FilterModel
import com.fenlario.hotels.filter.HotelCheckedFilterItemViewModel
import com.fenlario.hotels.results.api.IHotelFilterItemClickedListener
import com.fenlario.hotels.results.filter.fragment.R

/**
 * Adapter for data being shown in the expandable list view.
 */
internal class NeighborhoodFilterExpandableListViewAdapter(
        private val mActivity: Activity,
        private var mHotelFiltersHeaderTitleList: MutableList<Pair<String, String>>,
        private var mExpandabaleItemsMap: HashMap<String, List<HotelCheckedFilterItemViewModel>>,
        private val mIHotelFilterItemClickedListener: IHotelFilterItemClickedListener?) : BaseExpandableListAdapter() {


    private val NEIGHBORHOOD_TEXT: String = mActivity.resources.getString(R.string.neighborhood_filter_header_title)
    private val mLayoutInflater: LayoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * The group pair's first value is the key into the items map; a missing key throws through !!,
     * and an out-of-range child position throws from the list.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        val hotelNeighborhoodFilterItemKey = mHotelFiltersHeaderTitleList[groupPosition].first
        return mExpandabaleItemsMap[hotelNeighborhoodFilterItemKey]!![childPosititon]
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so an id does not follow an item
     * once the data is replaced.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Rows are recycled: a row is inflated and its holder stored in the view tag only once. Every
     * later bind reuses that holder and rewrites text, tag, checked and enabled state from the
     * model.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val checkboxText = (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel).filterItemName
        // The tag is captured here and read by the click listener below, so it always matches the
        // item this row was last bound to.
        val checkboxTag = (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel).filterItemTag
        val childViewHolder: ChildViewHolder
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.hotel_neighborhood_list_item, parent, false)
            childViewHolder = initializeChildViewHolder(view)
            view!!.tag = childViewHolder
        } else {
            childViewHolder = view.tag as ChildViewHolder
        }
        childViewHolder.getCheckBox()?.text = checkboxText
        childViewHolder.getCheckBox()?.tag = checkboxTag
        childViewHolder.getCheckBox()?.isChecked = (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel).isFilterItemChecked
        childViewHolder.getCheckBox()?.isEnabled = (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel).isFilterItemEnabled
        // A disabled row is dimmed to 0.3 alpha and the row view itself is disabled; a disabled
        // Android View does not run its click listener on touch.
        if (childViewHolder.getCheckBox()?.isEnabled!!) {
            childViewHolder.getCheckBox()?.alpha = 1.0f
            view.isEnabled = true
        } else {
            childViewHolder.getCheckBox()?.alpha = 0.3f
            view.isEnabled = false
        }
        // The listener is replaced on every bind, so a recycled row acts on the group and child
        // positions of its current item.
        view.setOnClickListener(View.OnClickListener {
            // if checkBox is checked uncheck the checkBox else if checkBox
            // is unchecked then check the checkBox.
            if (childViewHolder.getCheckBox()!!.isChecked) {
                (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel).isFilterItemChecked = false
                childViewHolder.getCheckBox()?.isChecked = false
            } else {
                (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel)
                        .isFilterItemChecked = true
                childViewHolder.getCheckBox()?.isChecked = true
                // The rule applies only when the group's first child carries
                // FilterModel.ALL_NEIGHBORHOODS_ID. With children [All, A, B] and A checked,
                // tapping All checks it and clears A and B; tapping B next checks B and clears
                // All. Without that first child, items toggle independently.
                if ((getChild(groupPosition, 0) as HotelCheckedFilterItemViewModel)
                                .filterItemTag == FilterModel.ALL_NEIGHBORHOODS_ID) {
                    if (childPosition == 0) {
                        // The range 1..count-1 is empty for a group with one child, so nothing is
                        // cleared then.
                        for (groupCurrentPosition in 1..getChildrenCount(groupPosition) - 1) {
                            (getChild(groupPosition, groupCurrentPosition) as HotelCheckedFilterItemViewModel)
                                    .isFilterItemChecked = false
                        }
                    } else {
                        (getChild(groupPosition, 0) as HotelCheckedFilterItemViewModel)
                                .isFilterItemChecked = false
                    }
                }
            }
            // Rebinding makes rows whose models were cleared above show as unchecked. It runs
            // before the callback, so the listener sees the updated models.
            notifyDataSetChanged()
            // The fourth argument, declared as fromUserAction, receives the checkbox's new checked
            // state.
            mIHotelFilterItemClickedListener?.onHotelFilterItemClicked(groupPosition, childPosition, checkboxTag, childViewHolder.getCheckBox()!!.isChecked)
        })

        // hide the divider for the last item in the list.
        if (isLastChild) {
            childViewHolder.getDivider()?.visibility = View.GONE
        } else {
            childViewHolder.getDivider()?.visibility = View.VISIBLE
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val hotelNeighborhoodFilterItemKey = mHotelFiltersHeaderTitleList[groupPosition].first
        // Throws through !! when the group's key has no entry in the map.
        return mExpandabaleItemsMap[hotelNeighborhoodFilterItemKey]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mHotelFiltersHeaderTitleList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mHotelFiltersHeaderTitleList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // The cast is unchecked; the pair's second value is the shown title, while the first
        // serves only as the map key.
        val groupText = (getGroup(groupPosition) as Pair<String, String>).second
        val groupViewHolder: GroupViewHolder
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.hotel_neighborhood_filter_header, parent, false)
            groupViewHolder = initializeGroupViewHolder(view)
            view!!.tag = groupViewHolder
        } else {
            groupViewHolder = view.tag as GroupViewHolder
        }

        // make the divider visible only when the group is expanded.
        if (isExpanded) {
            groupViewHolder.getDivider()?.visibility = View.VISIBLE
        } else {
            groupViewHolder.getDivider()?.visibility = View.GONE
        }

        groupViewHolder.getChevron()?.setImageResource(if (isExpanded)
            R.drawable.ic_functional_chevron_up
        else
            R.drawable.ic_functional_chevron_down)

        groupViewHolder.getHeader()?.text = groupText
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Expansion and collapse are only forwarded; the adapter keeps no expansion state of its own.
     */
    override fun onGroupCollapsed(i: Int) {
        mIHotelFilterItemClickedListener?.onGroupCollapsed(i)
    }

    override fun onGroupExpanded(i: Int) {
        mIHotelFilterItemClickedListener?.onGroupExpanded(i)
    }

    /**
     * Clears children 1 through count-1, then checks childPosition; the loop never clears child 0.
     * With [All, A checked, B], reset at 0 leaves only All checked, while reset at 2 checks B and
     * leaves All as it was. The listener always receives true, because it reads the flag just set.
     */
    fun resetHotelNeighborhoodFilter(groupPosition: Int, childPosition: Int) {
        for (groupCurrentPosition in 1..getChildrenCount(groupPosition) - 1) {
            (getChild(groupPosition, groupCurrentPosition) as HotelCheckedFilterItemViewModel)
                    .isFilterItemChecked = false
        }
        (getChild(groupPosition, childPosition) as HotelCheckedFilterItemViewModel)
                .isFilterItemChecked = true
        notifyDataSetChanged()
        mIHotelFilterItemClickedListener?.onHotelFilterItemClicked(groupPosition,
                childPosition, (getChild(groupPosition,
                childPosition) as HotelCheckedFilterItemViewModel).filterItemTag, (getChild(groupPosition,
                childPosition) as HotelCheckedFilterItemViewModel).isFilterItemChecked)
    }

    /**
     * Keeps the first group's key with the new title and drops every other group. Throws on an
     * empty list and mutates the list the caller passed in. No notifyDataSetChanged is called, so
     * the title shows on the next rebind.
     */
    fun setHotelNeighborhoodFiltersHeaderTitle(headerText: String) {
        val pair = Pair<String, String>(mHotelFiltersHeaderTitleList[0].first, headerText)
        mHotelFiltersHeaderTitleList.clear()
        mHotelFiltersHeaderTitleList.add(pair)
    }

    /**
     * The given collections are kept by reference, not copied, so later clicks mutate the models
     * in the caller's map.
     */
    fun updateNeighborhoodFilterItemState(headerTitleList: MutableList<Pair<String, String>>, expandableListItemsMap: HashMap<String, List<HotelCheckedFilterItemViewModel>>) {
        mHotelFiltersHeaderTitleList = headerTitleList
        mExpandabaleItemsMap = expandableListItemsMap
        notifyDataSetChanged()
    }

    /**
     * initialize `ChildViewHolder`.
     */
    private fun initializeChildViewHolder(viewGroup: View): ChildViewHolder {
        val childViewHolder = ChildViewHolder()
        // The casts throw if the view found for that id has another type.
        childViewHolder.setCheckBox(viewGroup.findViewById<View>(R.id.neighborHoodCheck) as HwCheckedTextView)
        childViewHolder.setDivider(viewGroup.findViewById(R.id.neighborhoodFilterDivider))
        return childViewHolder
    }

    /**
     * initialize `GroupViewHolder`.
     */
    private fun initializeGroupViewHolder(viewGroup: View): GroupViewHolder {
        val groupViewHolder = GroupViewHolder()
        groupViewHolder.setHeader(viewGroup.findViewById<View>(R.id.hotelFilterHeader) as HwTextView)
        groupViewHolder.setHeaderContainer(viewGroup.findViewById(R.id.hotelFilterItemHeaderContainer))
        groupViewHolder.setDivider(viewGroup.findViewById(R.id.groupDivider))
        groupViewHolder.setChevron(viewGroup.findViewById<View>(R.id.chevron) as ImageView)
        return groupViewHolder
    }

    /**
     * Class to hold children view.
     */
    private class ChildViewHolder {
        /**
         * Fields start null and are filled by initializeChildViewHolder; the getters stay
         * nullable, so callers use ?. or !!.
         */
        private var checkBox: HwCheckedTextView? = null
        private var divider: View? = null

        fun getCheckBox(): HwCheckedTextView? {
            return checkBox
        }

        fun getDivider(): View? {
            return divider
        }

        fun setCheckBox(hwCheckedTextView: HwCheckedTextView) {
            checkBox = hwCheckedTextView
        }

        fun setDivider(view: View) {
            divider = view
        }
    }

    /**
     * Class to hold group view.
     */
    private class GroupViewHolder {
        private var header: HwTextView? = null
        private var headerContainer: View? = null
        private var divider: View? = null
        private var chevron: ImageView? = null

        fun getChevron(): ImageView? {
            return chevron
        }

        fun getDivider(): View? {
            return divider
        }

        fun getHeader(): HwTextView? {
            return header
        }

        fun setChevron(imageView: ImageView) {
            this.chevron = imageView
        }

        fun setDivider(view: View) {
            this.divider = view
        }

        fun setHeader(hwTextView: HwTextView) {
            this.header = hwTextView
        }

        fun setHeaderContainer(view: View) {
            this.headerContainer = view
        }
    }
}
