/*
 * Builds a vertical checklist of filter rows under a header. Each row is labelled with a map key,
 * starts checked if its label is in the given list, and shows the lowest price taken from the map
 * value. The header sits at child 0 and the rows follow from index 1 in key order, so every method
 * finds rows by child index. Tapping a row toggles its checkmark and reports the label and new
 * state to the listener. In anywhere mode, row 1 excludes all the other rows.
 */
package com.fenlario.cars.results.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenlario.cars.results.fragment.R
import com.fenlario.common.customview.HwCheckedTextView
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwTextView
import kotlin.math.ceil

class CarCommonFilterView : LinearLayout {
    /**
     * Must be assigned before any row is tapped. It receives the row label and the checkmark state
     * after the toggle.
     */
    lateinit var mCarCommonFilterItemClickListener: OnCarCommonFilterItemClickListener

    interface OnCarCommonFilterItemClickListener {
        fun onCarCommonFilterViewSelected(title: String, state: Boolean)
    }

    constructor(context: Context) : super(context, null)

    @JvmOverloads constructor(context: Context, attributeset: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attributeset, defStyleAttr)

    /**
     * Rebuilds the whole view. An empty map returns before anything changes, so rows from an
     * earlier call stay and visibility is left as it was.
     */
    fun init(filterHeaderText: String,
             filterMap: Map<String, Float>,
             tempPickupLocationFilterList: List<String>,
             isAnywhereFilter: Boolean = false) {
        if (filterMap.isEmpty()) {
            return
        } else {
            visibility = View.VISIBLE
        }

        // set the orientation
        orientation = VERTICAL

        // Full width and wrapped height, with default spacing below the whole block. This replaces
        // any layout params the view already had.
        val wrapperLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        wrapperLp.bottomMargin = this.context.resources.getDimensionPixelSize(R.dimen.spacing_8_default)
        layoutParams = wrapperLp
        // Clearing first keeps the header at index 0 and the rows from index 1, which the click,
        // reset and price logic all depend on.
        removeAllViews()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val filterHeader = inflater.inflate(R.layout.car_common_filter_type_header, null)
        filterHeader.findViewById<HwTextView>(R.id.filter_header_text).text = filterHeaderText
        addView(filterHeader)

        for (currFilterLocalizedName in filterMap.keys) {
            val item = inflater.inflate(R.layout.car_common_filter_type_item, null)
            val itemText = item.findViewById<HwTextView>(R.id.refine_list_item_filter_text)
            itemText.text = currFilterLocalizedName

            val itemCheckMark = item.findViewById<HwCheckedTextView>(R.id.refine_list_item_check_mark)
            // A row starts checked when its label appears in the temporary selection list.
            itemCheckMark.isChecked = tempPickupLocationFilterList.contains(currFilterLocalizedName)

            addView(item)

            item.setOnClickListener {
                // for the anywhere filter, clicking the first item unchecks all others, clicking any other item unchecks the first one
                if (isAnywhereFilter && getChildAt(1) != null) {
                    // Example with rows Anywhere, A and B, where A is checked: tapping Anywhere
                    // unchecks A here, and the shared toggle below then checks Anywhere.
                    if (getChildAt(1) == it && getChildCount() > 2) {
                        // The range runs up to the child count. That last index gives null from
                        // getChildAt and is passed over by the null check.
                        for (i in 2..(getChildCount())) {
                            val currPickLocView = getChildAt(i)
                            if (currPickLocView != null) {
                                val currPickupCheckMark = currPickLocView.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
                                if (currPickupCheckMark != null && currPickupCheckMark.isChecked) {
                                    currPickupCheckMark.isChecked = !currPickupCheckMark.isChecked
                                }
                            }
                        }
                    } else {
                        val anywhereAirport = getChildAt(1)
                        if (anywhereAirport != null) {
                            val currPickupCheckMark = anywhereAirport.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
                            if (currPickupCheckMark != null && currPickupCheckMark.isChecked) {
                                currPickupCheckMark.isChecked = !currPickupCheckMark.isChecked
                            }
                        }
                    }
                }
                if( it != null) {
                    val checkmark = it.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
                    if (checkmark != null) {
                        // The toggle runs after the anywhere adjustment, so the listener sees the
                        // final state of the tapped row. Rows with an empty label still toggle but
                        // are not reported.
                        checkmark.isChecked = !checkmark.isChecked
                        if (mCarCommonFilterItemClickListener != null) {
                            if (it.findViewById<HwTextView>(R.id.refine_list_item_filter_text) != null && it.findViewById<HwTextView>(R.id.refine_list_item_filter_text).text.length > 0) {
                                mCarCommonFilterItemClickListener.onCarCommonFilterViewSelected(it.findViewById<HwTextView>(R.id.refine_list_item_filter_text).text.toString(), checkmark.isChecked)
                            }
                        }
                    }
                }
            }

            // An item inflated with no parent only gets layout params from addView, so the fixed
            // row height is set here, after adding it.
            val itemLp = item.layoutParams
            itemLp.height = context.resources.getDimensionPixelSize(R.dimen.car_common_filter_item_height)
        }

        // Prices and enabled state are applied once all rows exist, using a copy of the same map
        // the labels came from.
        updateLowestPrice(filterMap.toMap(), isAnywhereFilter)
    }

    /**
     * In anywhere mode, row 1 is checked and every row from 2 is unchecked. Otherwise every row
     * from 1 is checked. Disabled rows are changed as well.
     */
    fun resetFilters(isAnywhereFilter: Boolean) {
        if (isAnywhereFilter && getChildCount() > 1) {
            val anywhereView = getChildAt(1)
            val anywhereCheckMark = anywhereView?.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
            anywhereCheckMark?.isChecked = true
            if (getChildCount() > 2) {
                for (i in 2..(getChildCount())) {
                    val nearItemView = getChildAt(i)
                    val nearItemCheckMark = nearItemView?.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
                    nearItemCheckMark?.isChecked = false
                }
            }
        } else if (getChildCount() > 1) {
            for (i in 1..(getChildCount())) {
                val itemView = getChildAt(i)
                val itemCheckMark = itemView?.findViewById(R.id.refine_list_item_check_mark) as HwCheckedTextView?
                itemCheckMark?.isChecked = true
            }
        }
    }

    /**
     * Rows are matched by their displayed label. A label that is missing from the map, or mapped
     * to null, gets the default price string.
     */
    fun updateLowestPrice(filtersLowestPriceMap : Map<String, Float>, isAnywhereFilter: Boolean = false) {
        if (getChildCount() > 1) {
            for (i in 1..(getChildCount())) {
                val currFilter = getChildAt(i)
                if (currFilter != null) {
                    val currentFilterName = currFilter.findViewById<HwTextView>(R.id.refine_list_item_filter_text)?.text
                    var currentFilterPrice = context.getString(R.string.filter_default_lowest_price);
                    if (filtersLowestPriceMap.containsKey(currentFilterName) && filtersLowestPriceMap[currentFilterName] != null) {
                        // The price is rounded up to a whole unit before formatting, so 42.1
                        // becomes 43.
                        currentFilterPrice = LocaleUtils.getFormattedCurrency(ceil(filtersLowestPriceMap[currentFilterName]!!).toInt())
                    }

                    // Availability is decided by comparing text. A row showing the default string
                    // is dimmed to 30% and disabled, and it is restored only when a real price
                    // arrives.
                    val disableFilterItem = currentFilterPrice == context.getString(R.string.filter_default_lowest_price)
                    // Both branches check the current enabled state, so each update only flips
                    // rows whose availability has changed.
                    if (disableFilterItem && currFilter.isEnabled()) {
                        currFilter.findViewById<HwCheckedTextView>(R.id.refine_list_item_check_mark)?.alpha = 0.3f
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_filter_text)?.alpha = 0.3f
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_from_price)?.alpha = 0.3f

                        currFilter.findViewById<HwCheckedTextView>(R.id.refine_list_item_check_mark)?.isEnabled = false
                        currFilter.isEnabled = false
                    } else if (!disableFilterItem && !currFilter.isEnabled()) {
                        currFilter.findViewById<HwCheckedTextView>(R.id.refine_list_item_check_mark)?.alpha = 1.0f
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_filter_text)?.alpha = 1.0f
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_from_price)?.alpha = 1.0f

                        currFilter.findViewById<HwCheckedTextView>(R.id.refine_list_item_check_mark)?.isEnabled = true
                        currFilter.isEnabled = true
                    }

                    // The anywhere row shows no price, but its enabled state still follows the
                    // map.
                    if (isAnywhereFilter && i == 1) {
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_from_price)?.visibility = View.GONE
                    } else {
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_from_price)?.text = currentFilterPrice
                        currFilter.findViewById<HwTextView>(R.id.refine_list_item_from_price)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
