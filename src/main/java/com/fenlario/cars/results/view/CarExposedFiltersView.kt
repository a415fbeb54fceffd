/*
 * Turns a list of car-size filter models into a horizontal row of toggle buttons, each labelled
 * with the presenter's lowest price for that size. updateCarSizeExposedFilterButtons fills
 * filtersMenu and picks a button width, then layoutButtons rebuilds every child view from that
 * menu, with selected, enabled filters first. init must run before anything else, because it sets
 * the lateinit presenter and the two button widths. A button tap arrives in onClickNotify, which
 * flips the item's selection in filtersMenu, rebuilds the row and then reports the change to the
 * presenter.
 */
package com.fenlario.cars.results.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fenlario.cars.fullresults.activity.R
import com.fenlario.cars.fullresults.presenter.ICarResultsActivityPresenter
import com.fenlario.cars.model.CarSizeFilterItemModel
import com.fenlario.cars.results.model.ExposedFiltersMenu
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.util.LocaleUtils
import kotlin.math.ceil

/**
 * Custom view that shows the car size exposed filter buttons
 */
class CarExposedFiltersView : LinearLayout, HwCarExposedFilterButton.OnClickNotifier {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivityPresenter: ICarResultsActivityPresenter

    /**
     * True when any priced filter in the current list has a formatted price longer than two
     * characters; reset on every update.
     */
    private var useLargeWidth: Boolean = false
    private var buttonSmallWidth = 0
    private var buttonLargeWidth = 0

    private val filtersMenu = ExposedFiltersMenu()
    /**
     * getDimension then toInt truncates the fraction, while the other sizes use
     * getDimensionPixelSize, which rounds.
     */
    private val spacing: Int = context.resources.getDimension(R.dimen.exposed_filters_button_right_margin).toInt()   // in px
    private val buttonHeight: Int = context.resources.getDimensionPixelSize(R.dimen.car_exposed_filter_button_height)
    /**
     * Assigned in each secondary constructor because the class has no primary constructor to set
     * it.
     */
    private val carExposedFilterFromPriceText: String

    private val padding = context.resources.getDimensionPixelSize(R.dimen.car_results_exposed_filter_padding)

    /**
     * Rounds the price up before formatting, e.g. 23.2 becomes 24. Returns null when the presenter
     * map has no entry or a null value for the id.
     */
    private fun getLowestPrice(carSizeId: String): String? {
        var lowestPrice: String? = null
        val lowestPriceForEachCarSizeMap: Map<String, Float> = mActivityPresenter.lowestPriceForEachCarSize
        if (lowestPriceForEachCarSizeMap.containsKey(carSizeId)) {
            val price: Float? = lowestPriceForEachCarSizeMap[carSizeId]
            if (price != null) {
                val calculatedPrice = ceil(price).toInt()
                lowestPrice = LocaleUtils.getFormattedCurrency(calculatedPrice)
            }
        }
        return lowestPrice
    }

    /**
     * The property initializers above run before this body, so context is already usable there.
     */
    constructor(context: Context) : super(context, null) {
        carExposedFilterFromPriceText = context.getString(R.string.cars_results_exposed_filter_price_from_text)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        carExposedFilterFromPriceText = context.getString(R.string.cars_results_exposed_filter_price_from_text)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        carExposedFilterFromPriceText = context.getString(R.string.cars_results_exposed_filter_price_from_text)
    }

    /**
     * Discards all child views and rebuilds them from filtersMenu, so a call always reflects the
     * menu's current selected and enabled flags.
     */
    private fun layoutButtons() {
        removeAllViews()

        val count = filtersMenu.size()
        // Holds the fixed width from init; the branch below can replace it.
        var tmpWidth = if (useLargeWidth) buttonLargeWidth else buttonSmallWidth

        // if there are fewer than 2 filters to show, don't show them at all
        if (count < CarExposedFiltersView.NUM_BUTTONS_THRESHOLD / 2) {
            (parent as FrameLayout).visibility = View.GONE
            // The parent must be a FrameLayout or the cast throws. It is made visible again when a
            // later update has enough filters.
            return
        }
        (parent as? View)?.visibility = View.VISIBLE

        // with few buttons, stretch them to fill the screen width
        if (count <= CarExposedFiltersView.NUM_BUTTONS_THRESHOLD) {
            // Example: a 1080 px screen, 32 px padding, 4 buttons and 16 px spacing give (1080 -
            // 32) / 4 - 16 - 1 = 245 px per button.
            val rowWidth = resources.displayMetrics.widthPixels
            // button width = (screen width - padding) / count, minus the spacing after each button
            tmpWidth = (rowWidth - padding) / count - spacing - 1
        }

        // Add selected views first
        for (i in 0 until count) {
            val item = filtersMenu.getItem(i) ?: continue
            // A half-width spacer leads the row. It is added before the selection check, so it
            // appears even when the first item is unselected.
            if (i == 0) {
                val view = View(context)
                view.layoutParams = FrameLayout.LayoutParams(spacing / 2, 1)
                addView(view)
            }

            // Items without a price are disabled, so they go to the second loop even if marked
            // selected.
            if (!item.isSelected || !item.isEnabled) continue

            val button = HwCarExposedFilterButton(context)
            button.layoutParams = FrameLayout.LayoutParams(tmpWidth, buttonHeight)
            button.setFilterIconSelectorRes(item.iconSelector)
            val lowestPrice = item.lowestPrice
            if (lowestPrice != null) {
                button.setLowestPrice(item.titleId, String.format(carExposedFilterFromPriceText, item.lowestPrice))
            } else {
                button.setLowestPrice(item.titleId, "")
            }
            button.setFilterTextSelectorRes(item.textSelector)
            button.isSelected = true
            button.setFilterIconEnabledState(item.isEnabled)
            // Tag carries item.tag, which onClickNotify casts to String and passes to the
            // presenter.
            button.tag = item.tag
            button.clickNotifier = this
            button.setFilterButtonSelectorRes(item.bkgdSelector)

            addView(button)

            val space = View(context)
            // Uses the item's index in the menu rather than its position in the row, so only index
            // count - 1 gets the half-width trailing spacer.
            if (i == count - 1) {
                space.layoutParams = FrameLayout.LayoutParams(spacing / 2, 1)
            } else {
                space.layoutParams = FrameLayout.LayoutParams(spacing, 1)
            }
            addView(space)
        }

        // Add unselected views
        for (i in 0 until count) {
            val item = filtersMenu.getItem(i) ?: continue
            // Skips exactly the items the first loop drew, so each item is drawn once.
            if (item.isSelected && item.isEnabled) continue

            val button = HwCarExposedFilterButton(context)
            button.layoutParams = FrameLayout.LayoutParams(tmpWidth, buttonHeight)
            button.setFilterIconSelectorRes(item.iconSelector)
            val lowestPrice = item.lowestPrice
            if (lowestPrice != null) {
                button.setLowestPrice(item.titleId, String.format(carExposedFilterFromPriceText, item.lowestPrice))
            } else {
                button.setLowestPrice(item.titleId, "")
            }
            button.setFilterTextSelectorRes(item.textSelector)
            // Forced to false here, even for a disabled item whose model is selected.
            button.isSelected = false
            button.setFilterIconEnabledState(item.isEnabled)
            button.clickNotifier = this
            button.tag = item.tag
            button.setFilterButtonSelectorRes(item.bkgdSelector)

            addView(button)

            val space = View(context)
            if (i == count - 1) {
                space.layoutParams = FrameLayout.LayoutParams(spacing / 2, 1)
            } else {
                space.layoutParams = FrameLayout.LayoutParams(spacing, 1)
            }
            addView(space)
        }
        // Called after all children are added so the row is measured again with the new buttons.
        requestLayout()
    }

    fun init(deviceInfo: IDeviceInfo, activityPresenter: ICarResultsActivityPresenter,
             carSizeFilterItemList: List<CarSizeFilterItemModel>) {
        // USD gets the narrower pair of widths, and other currencies the wider pair.
        if (deviceInfo.currencyCode.equals("USD", ignoreCase = true)) {
            buttonSmallWidth = context.resources.getDimensionPixelSize(R.dimen.car_exposed_filter_button_width)
            buttonLargeWidth = context.resources.getDimensionPixelSize(R.dimen.car_exposed_filter_button_width_90)
        } else {
            buttonSmallWidth = context.resources.getDimensionPixelSize(R.dimen.car_exposed_filter_button_width_90)
            buttonLargeWidth = context.resources.getDimensionPixelSize(R.dimen.car_exposed_filter_button_width_110)
        }
        mActivityPresenter = activityPresenter
        // Builds the buttons right away, which is why the presenter is assigned first.
        updateCarSizeExposedFilterButtons(carSizeFilterItemList)
    }

    /**
     * Buttons are matched by title resource; if two items share a title, the last one wins.
     */
    override fun onClickNotify(view: HwCarExposedFilterButton, isChecked: Boolean) {
        var idx = -1
        // find button in list
        val count = filtersMenu.size()
        for (i in 0 until count) {
            val item = filtersMenu.getItem(i) ?: continue
            if (item.titleId == view.primaryTextRes) {
                idx = i
            }
        }

        // An unmatched button changes nothing and the presenter is not notified.
        if (idx < 0) return // not found

        // update selected state
        filtersMenu.getItem(idx)?.isSelected = isChecked

        // redo our layout
        layoutButtons()

        // Notified after the relayout, so the row already shows the new state.
        mActivityPresenter.onExposedSizeFilterApplied(view.tag as String, isChecked)
    }

    fun updateCarSizeExposedFilterButtons(carSizeFilterItemList: List<CarSizeFilterItemModel>) {

        useLargeWidth = false
        filtersMenu.removeAll()
        for (carSizeFilterDto in carSizeFilterItemList) {
            // getIdentifier returns 0 when no resource has the composed name; such sizes are
            // dropped by the check below.
            val iconResId = resources.getIdentifier(String.format(CAR_EXPOSED_FILTER_ICON_SELECTOR_FORMAT, carSizeFilterDto.carSizeId), "drawable", context.packageName)
            val titleId = resources.getIdentifier(String.format(CAR_EXPOSED_FILTER_TITLE_FORMAT, carSizeFilterDto.carSizeId), "string", context.packageName)

            if (iconResId != 0 && titleId != 0) {
                val lowestPrice = getLowestPrice(carSizeFilterDto.carSizeId)
                // Any one long price widens all buttons, e.g. a four-character price.
                if (lowestPrice != null && lowestPrice.length > 2) {
                    useLargeWidth = true
                }
                val bkgdSelector = R.drawable.car_exposed_filter_background_selector
                val textSelector = R.color.car_exposed_filter_text_selector
                // The last argument marks the filter enabled only when it has a price.
                filtersMenu.add(titleId, iconResId, bkgdSelector, textSelector, carSizeFilterDto.carSizeId,
                        lowestPrice, mActivityPresenter.isCarSizeFilterChecked(carSizeFilterDto.carSizeId), lowestPrice != null)
            }
        }
        layoutButtons()
    }

    companion object {
        private const val CAR_EXPOSED_FILTER_ICON_SELECTOR_FORMAT = "car_exposed_filter_%s_icon_selector"
        private const val CAR_EXPOSED_FILTER_TITLE_FORMAT = "%s_car_title"
        /**
         * Half of this value (2) is the fewest filters shown at all; up to this count, buttons
         * stretch to fill the screen width.
         */
        private const val NUM_BUTTONS_THRESHOLD = 4
    }
}
