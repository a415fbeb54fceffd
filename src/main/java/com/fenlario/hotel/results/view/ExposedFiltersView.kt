/*
 * Shows a horizontally scrolling row of hotel-result filter buttons, split into a strip of active
 * filters and a strip of inactive ones, plus a "more filters" button pinned at the start. Each
 * click edits the shared FilterModel (sort option, minimum star or guest rating, amenities,
 * sanitation flag) and then calls the presenter's onFilterChanged. Its callback runs
 * updateDynamicFilters, which moves buttons between the two strips and drops inactive filters that
 * would no longer narrow the filtered list. init must run before any click, to supply the tracking
 * helper, app state and full-map flag, and show must run to supply the presenter and model that
 * the lateinit fields and handlers read. Rating buttons open submenu popups whose listeners are
 * handed this view, and the price toggle's remembered sort option survives instance-state saving
 * through SavedState.
 */
package com.fenlario.hotel.results.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fenlario.common.customview.HwSubmenuPopupWindow
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.api.response.details.HotelSolution.SolutionType
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.fragment.databinding.HealthSafetyLayoutBinding
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter
import com.fenlario.hotel.results.view.IExposedFiltersView.ExpediaGuestRatingSubmenuItem
import com.fenlario.hotel.results.view.IExposedFiltersView.StarRatingSubmenuItem
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.comparator.HotelSolutionComparator.HotelViewSortOptions
import com.fenlario.hotels.dataengine.HotelDataProcessor
import com.fenlario.hotels.filter.FilterModel
import androidx.appcompat.content.res.AppCompatResources

class ExposedFiltersView : RelativeLayout, IExposedFiltersView {

    /**
     * Holds both filter strips. Its horizontal scroll offset drives the more-filters button's size
     * through the listener registered at the end of the constructor.
     */
    private val mScrollView: HwHorizontalScrollView
    private val mTextColorBlack: Int
    private val mTextColorWhite: Int

    /**
     * Buttons whose filter is active, kept in tag order. updateSelectedState removes a button from
     * one strip before adding it to the other, so a button is never in both strips at once.
     */
    private val mSelectedFilters: LinearLayout
    /**
     * Buttons that are visible but not active, also kept in tag order. The visibility methods hide
     * a filter by removing it from this strip only, so a button in the selected strip is never
     * hidden by them.
     */
    private val mUnselectedFilters: LinearLayout

    private val mPriceSort: ExposedFilterButton
    lateinit var mStarRating: ExposedFilterButton
    /**
     * Assigned by initExpediaGuestRatingFilter during construction. Every use still goes through a
     * null check.
     */
    var mExpediaGuestRating: ExposedFilterButton? = null
    /**
     * Stays null unless LeanPlumVariables.SHOW_HOTEL_SANITATION_AMENITY was true when the view was
     * built. Every method that uses it returns early on null.
     */
    var mHealthSafety: ExposedFilterButton? = null
    lateinit var mFreeBreakfast: ExposedFilterButton
    lateinit var mFreeParking: ExposedFilterButton
    lateinit var mPetFriendly: ExposedFilterButton
    private val mMoreFilters: ExposedFilterButton

    /**
     * Each focus flag is flipped by its focus method on every call. While a flag is true, its
     * button is passed to updateSelectedState as focused, which leaves the button's selected state
     * untouched.
     */
    var mStarRatingFocused: Boolean = false
    var mExpediaGuestRatingFocused: Boolean = false
    var mHealthSafetyFocused: Boolean = false

    /**
     * The sort option that was active before the price toggle switched to PRICE_ASCENDING. The
     * next tap restores it. It is written to and read back from SavedState.
     */
    private var mSavedSortOptions: HotelViewSortOptions? = null
    /**
     * Only carried through SavedState alongside the sort option.
     */
    private var mSavedSolutionTypes: Set<SolutionType>? = null
    lateinit var mPresenter: IHotelExposedFilterPresenter
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    lateinit var mAppState: String
    lateinit var mFilterModel: FilterModel
    /**
     * Set by init. When false, every health-and-safety method does nothing, so that button never
     * enters either strip.
     */
    private var mFullMap = false
    /**
     * Invoked each time a button is inserted into the selected strip. Only the most recent action
     * passed to addFilterSelectedAction is kept.
     */
    private var mFilterSelectedAction: (() -> Unit)? = null

    /**
     * Both shorter constructors chain to the three-argument one, which builds every child view.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The constructor builds all buttons and wires their click handlers, but none of them joins a
     * strip until show runs updateSelectedState.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // These tags set left-to-right order in both strips: the in-order insert methods compare
        // them, so price sort (0) always sits before pet friendly (6). Tags 1 and 3 go to buttons
        // built in helper methods.
        val button1Tag = 0
        val button2Tag = 1
        val button3Tag = 2
        val button4Tag = 3
        val button5Tag = 4
        val button6Tag = 5
        val button7Tag = 6

        // Used as each button's horizontal margin and, doubled, in the scroll view's start margin
        // computed after the first layout.
        val smallPadding = resources.getDimension(R.dimen.spacing_1_default).toInt()

        // The scroll view spans the full width and is one small button tall.
        var layoutParam = LayoutParams(LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.button_2_small_height))
        setGravity(Gravity.CENTER_VERTICAL)
        mScrollView = HwHorizontalScrollView(context)
        mScrollView.layoutParams = layoutParam
        mScrollView.isFillViewport = true

        // The fading edge has the same length as the negative end margin applied after layout.
        mScrollView.isHorizontalFadingEdgeEnabled = true
        mScrollView.isHorizontalScrollBarEnabled = false
        mScrollView.setFadingEdgeLength(
                context.resources.getDimensionPixelSize(R.dimen.hotel_results_neighborhood_tags_fading_length))

        mTextColorBlack = ContextCompat.getColor(context, R.color.hotel_mixed_results_filter_text_color)
        mTextColorWhite = ContextCompat.getColor(context, R.color.white_color)

        // Both strips wrap their content at button height, so the scroll view can scroll once the
        // strips are wider than it.
        layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.button_2_small_height))
        setGravity(Gravity.CENTER_VERTICAL)

        mSelectedFilters = LinearLayout(context)
        mSelectedFilters.orientation = LinearLayout.HORIZONTAL
        mSelectedFilters.layoutParams = layoutParam
        mSelectedFilters.id = R.id.selected_filters_layout
        // The selected strip is added to the scroll view before the unselected strip.
        mScrollView.addView(mSelectedFilters)

        mUnselectedFilters = LinearLayout(context)
        mUnselectedFilters.orientation = LinearLayout.HORIZONTAL
        mUnselectedFilters.layoutParams = layoutParam
        mUnselectedFilters.id = R.id.un_selected_filters_layout
        mScrollView.addView(mUnselectedFilters)

        // One LayoutParams instance is shared by all seven top-level buttons, so changing it later
        // changes every one of them.
        layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER_VERTICAL)
        layoutParam.setMargins(smallPadding, layoutParam.topMargin, smallPadding, layoutParam.bottomMargin)

        // Price sort is always created and, once show runs, always sits in one of the two strips.
        mPriceSort = ExposedFilterButton(context)
        mPriceSort.tag = button1Tag
        mPriceSort.layoutParams = layoutParam
        mPriceSort.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        mPriceSort.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_price_selector)
        mPriceSort.setTextSelectorRes(R.color.exposed_filter_text_selector)
        mPriceSort.setPrimaryTextRes(R.string.exposed_filter_price_sort)
        mPriceSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Clicks are ignored unless HwViewUtils allows the event and the view is attached.
                // The same guard appears on every button.
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {

                    var omnitureTrackSelected = ""
                    // The sort toggles in three ways. If the sort is not price ascending, it is
                    // saved and switched to price ascending. If it is price ascending and
                    // something was saved, the saved option comes back and the slot is cleared. If
                    // it is price ascending with nothing saved, price ascending is saved and
                    // BEST_VALUE_DESCENDING is applied, so the next tap returns to price.
                    if (mFilterModel.sortOption != HotelViewSortOptions.PRICE_ASCENDING) {
                        mSavedSortOptions = mFilterModel.sortOption
                        mFilterModel.sortOption = HotelViewSortOptions.PRICE_ASCENDING
                    } else if (mSavedSortOptions != null) {
                        mFilterModel.sortOption = mSavedSortOptions!!
                        mSavedSortOptions = null
                    } else {
                        mSavedSortOptions = mFilterModel.sortOption
                        mFilterModel.sortOption = HotelViewSortOptions.BEST_VALUE_DESCENDING
                    }

                    // The refresh callback updates the price button and then every dynamic filter,
                    // because a new sort can change which filters split the list.
                    mPresenter.onFilterChanged(true) {
                        showPriceSort()
                        updateDynamicFilters()
                    }

                    // The tracking suffix follows the sort that results from the toggle, not the
                    // sort that was active before the click.
                    omnitureTrackSelected = if (mFilterModel.sortOption != HotelViewSortOptions.PRICE_ASCENDING) {
                        ":deselected"
                    } else {
                        ":selected"
                    }

                    sendOmnitureTrackLinkValue("$mAppState:filter:price-low-to-high$omnitureTrackSelected")

                }
            }
        })

        // Built between price and star rating with tag 1. It may leave mHealthSafety null.
        initHealthSafetyFilter(button2Tag, layoutParam)

        mStarRating = ExposedFilterButton(context)
        mStarRating.tag = button3Tag
        mStarRating.layoutParams = layoutParam
        mStarRating.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        mStarRating.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
        mStarRating.setTextSelectorRes(R.color.exposed_filter_text_selector)
        mStarRating.setPrimaryTextRes(R.string.exposed_filter_star_rating)
        mStarRating.hasSubmenu = true
        mStarRating.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {
                    // The highest star rating in the filtered list caps the submenu: only items
                    // whose value is at most this maximum are offered. An empty list gives 0, so
                    // only items valued at or below 0 would appear.
                    val starRatingToClearFilter = starRatingToClearFilter

                    // Focus is toggled before the popup opens, so the button shows its focused
                    // look while the submenu is up.
                    focusStarRating()

                    mPresenter.onPopupStarRating()

                    val starRatingSubmenuItems = ArrayList<View>()
                    for (starRatingSubmenuItem in StarRatingSubmenuItem.values()) {
                        if (starRatingSubmenuItem.starRatingValue <= starRatingToClearFilter) {
                            val button = ExposedFilterButton(context)
                            // On submenu items, the tag holds the rating value instead of a strip
                            // order. These items are never placed in the strips.
                            button.tag = starRatingSubmenuItem.starRatingValue
                            button.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
                            // Every item except ALL gets a star icon beside its text.
                            if (starRatingSubmenuItem.displayName != StarRatingSubmenuItem.ALL.displayName) {
                                button.setSecondaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
                            }
                            button.setTextSelectorRes(R.color.exposed_filter_text_selector)
                            button.setPrimaryTextRes(starRatingSubmenuItem.displayName)
                            // Exact float equality: only the item whose value equals the model's
                            // minimum star rating is shown as selected.
                            button.setSelected(mFilterModel.minStarRating == starRatingSubmenuItem.starRatingValue)
                            button.isSubmenuItem = true

                            starRatingSubmenuItems.add(button)
                        }
                    }

                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:star-rating:open")

                    // The popup is anchored to the scroll view. The listener receives this view
                    // and the same item list, so it can match a tapped item back to its rating
                    // tag.
                    HwSubmenuPopupWindow.show(context, mScrollView, false,
                            starRatingSubmenuItems, StarRatingSubmenuListener(this@ExposedFiltersView, starRatingSubmenuItems),
                            false, R.color.white_color)
                }
            }
        })

        // The guest rating button takes tag 3, so it sits between star rating and free breakfast.
        initExpediaGuestRatingFilter(button4Tag, layoutParam)

        mFreeBreakfast = ExposedFilterButton(context)
        mFreeBreakfast.tag = button5Tag
        mFreeBreakfast.layoutParams = layoutParam
        mFreeBreakfast.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        mFreeBreakfast.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_free_breakfast_selector)
        mFreeBreakfast.setTextSelectorRes(R.color.exposed_filter_text_selector)
        mFreeBreakfast.setPrimaryTextRes(R.string.exposed_filter_free_breakfast)
        mFreeBreakfast.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {

                    var omnitureTrackSelected = "";
                    // Membership is checked by amenity name in the model, and the click flips it.
                    // The label is chosen to match that flip.
                    if (isAmenitySetInModel("Free Breakfast")) {
                        setFreeBreakfast(false)
                        omnitureTrackSelected = ":deselected"
                    } else {
                        setFreeBreakfast(true)
                        omnitureTrackSelected = ":selected"
                    }

                    // Passing this button makes the refresh call showFreeBreakfast directly for
                    // it, so the button stays visible even if the new list no longer splits on
                    // breakfast.
                    mPresenter.onFilterChanged { updateDynamicFilters(mFreeBreakfast) }

                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:amenities:free-breakfast$omnitureTrackSelected")

                }
            }
        })

        mFreeParking = ExposedFilterButton(context)
        mFreeParking.tag = button6Tag
        mFreeParking.layoutParams = layoutParam
        mFreeParking.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        mFreeParking.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_free_parking_selector)
        mFreeParking.setTextSelectorRes(R.color.exposed_filter_text_selector)
        mFreeParking.setPrimaryTextRes(R.string.exposed_filter_free_parking)
        mFreeParking.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {

                    var omnitureTrackSelected = "";

                    if (isAmenitySetInModel("Free Parking")) {
                        setFreeParking(false)
                        omnitureTrackSelected = ":deselected"
                    } else {
                        setFreeParking(true)
                        omnitureTrackSelected = ":selected"
                    }

                    // Same pattern as breakfast: the changed button is shown directly, and the
                    // other filters are re-checked for visibility.
                    mPresenter.onFilterChanged { updateDynamicFilters(mFreeParking) }

                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:amenities:free-parking$omnitureTrackSelected")

                }
            }
        })

        mPetFriendly = ExposedFilterButton(context)
        mPetFriendly.tag = button7Tag
        mPetFriendly.layoutParams = layoutParam
        mPetFriendly.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        mPetFriendly.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_pet_friendly_selector)
        mPetFriendly.setTextSelectorRes(R.color.exposed_filter_text_selector)
        mPetFriendly.setPrimaryTextRes(R.string.exposed_filter_pet_friendly)
        mPetFriendly.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {

                    var omnitureTrackSelected = "";

                    if (isAmenitySetInModel("Pet friendly")) {
                        setPetFriendly(false)
                        omnitureTrackSelected = ":deselected"
                    } else {
                        setPetFriendly(true)
                        omnitureTrackSelected = ":selected"
                    }

                    // Same pattern as breakfast: the changed button is shown directly, and the
                    // other filters are re-checked for visibility.
                    mPresenter.onFilterChanged { updateDynamicFilters(mPetFriendly) }

                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:amenities:pet-friendly$omnitureTrackSelected")

                }
            }
        })

        // No order tag is set, and the button is added straight to this layout, never to a strip.
        // The in-order insert methods would fail on its missing Int tag.
        mMoreFilters = ExposedFilterButton(context)
        mMoreFilters.contentDescription = mMoreFilters.resources.getString(R.string.exposed_filter_filters)
        mMoreFilters.layoutParams = layoutParam
        mMoreFilters.setButtonSelectorRes(R.drawable.exposed_filter_background_selector_alt)
        mMoreFilters.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_filter_levels_selector)
        mMoreFilters.setTextSelectorRes(R.color.exposed_filter_text_selector_alt)
        mMoreFilters.setPrimaryTextRes(R.string.exposed_filter_filters)
        mMoreFilters.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {
                    // The presenter handles the full filter screen. The model is not changed here.
                    mPresenter.onMoreFilters()
                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:filters:selected")
                }
            }
        })

        // The more-filters button is added after the scroll view, so it is drawn on top of the
        // scroll view's start.
        addView(mScrollView)
        addView(mMoreFilters)

        // Runs once: it unregisters itself first, then sizes the scroll view using the
        // more-filters button's measurements, which only exist after the first layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Leave room at the start for the more filters button and its padding.
                val layoutParams = mScrollView.layoutParams as RelativeLayout.LayoutParams
                // For example, an icon 48px wide with smallPadding 8px gives a start margin of 48
                // + 16 = 64px. The negative end margin pushes the scroll view past this layout's
                // end by the fading length.
                layoutParams.marginStart = mMoreFilters.filterPrimIconWidth + (smallPadding * 2)
                layoutParams.marginEnd = -(context.resources.getDimensionPixelSize(
                        R.dimen.hotel_results_neighborhood_tags_fading_length))
                mScrollView.layoutParams = layoutParams

                // Sets the scroll view's padding from the button's width and resets scroll and
                // button size to their start state.
                updateMoreFiltersLayout()
            }
        })

        // Each scroll resizes the more-filters button from the new horizontal offset.
        // updateMoreFiltersLayout later resets it with an offset of 0.
        mScrollView.addScrollViewEventListener { scrollX, _, _, _ ->
            mMoreFilters.changeSize(scrollX)
        }

    }

    /**
     * Puts each filtered hotel into the highest submenu bucket whose threshold its rating reaches.
     * Ratings below TWO_PLUS's value go to ALL, and ratings at or above FOUR_PLUS's value go to
     * FOUR_PLUS. A result with more than one bucket means the list spans several bands. An empty
     * list yields an empty set.
     */
    private fun getStarRatingWithFilteredSolutions(): Set<StarRatingSubmenuItem> {
        val starRatingSubMenuItems = HashSet<StarRatingSubmenuItem>()
        for (solution in mPresenter.getFilteredMixedList()) {
            if (solution.starRating < StarRatingSubmenuItem.TWO_PLUS.starRatingValue) {
                starRatingSubMenuItems.add(StarRatingSubmenuItem.ALL)
            } else if (solution.starRating < StarRatingSubmenuItem.THREE_PLUS.starRatingValue) {
                starRatingSubMenuItems.add(StarRatingSubmenuItem.TWO_PLUS)
            } else if (solution.starRating < StarRatingSubmenuItem.FOUR_PLUS.starRatingValue) {
                starRatingSubMenuItems.add(StarRatingSubmenuItem.THREE_PLUS)
            } else {
                starRatingSubMenuItems.add(StarRatingSubmenuItem.FOUR_PLUS)
            }
        }

        return starRatingSubMenuItems
    }

    /**
     * Same bucketing for guest satisfaction, using the THREE_AND_HALF_PLUS, FOUR_PLUS and
     * FOUR_AND_HALF_PLUS thresholds. Anything below the lowest threshold goes to ALL.
     */
    private fun getExpediaGuestRatingWithFilteredSolutions(): Set<ExpediaGuestRatingSubmenuItem> {
        val expediaGuestRatingSubMenuItems = HashSet<ExpediaGuestRatingSubmenuItem>()
        for (solution in mPresenter.getFilteredMixedList()) {
            if (solution.expediaAverageOverallSatisfaction < ExpediaGuestRatingSubmenuItem.THREE_AND_HALF_PLUS.expediaGuestRatingValue) {
                expediaGuestRatingSubMenuItems.add(ExpediaGuestRatingSubmenuItem.ALL)
            } else if (solution.expediaAverageOverallSatisfaction < ExpediaGuestRatingSubmenuItem.FOUR_PLUS.expediaGuestRatingValue) {
                expediaGuestRatingSubMenuItems.add(ExpediaGuestRatingSubmenuItem.THREE_AND_HALF_PLUS)
            } else if (solution.expediaAverageOverallSatisfaction < ExpediaGuestRatingSubmenuItem.FOUR_AND_HALF_PLUS.expediaGuestRatingValue) {
                expediaGuestRatingSubMenuItems.add(ExpediaGuestRatingSubmenuItem.FOUR_PLUS)
            } else {
                expediaGuestRatingSubMenuItems.add(ExpediaGuestRatingSubmenuItem.FOUR_AND_HALF_PLUS)
            }
        }

        return expediaGuestRatingSubMenuItems
    }

    /**
     * Builds the guest rating button, gives it the shared layout params and the caller's order
     * tag, and stores it in mExpediaGuestRating.
     */
    private fun initExpediaGuestRatingFilter(tag: Int, layoutParam: RelativeLayout.LayoutParams): Unit {
        val expediaGuestRatingFilter = ExposedFilterButton(context)
        expediaGuestRatingFilter.tag = tag

        expediaGuestRatingFilter.layoutParams = layoutParam
        expediaGuestRatingFilter.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
        expediaGuestRatingFilter.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_expedia_guest_rating_selector)
        expediaGuestRatingFilter.setTextSelectorRes(R.color.exposed_filter_text_selector)
        expediaGuestRatingFilter.setPrimaryTextRes(R.string.exposed_filter_expedia_guest_rating)
        expediaGuestRatingFilter.hasSubmenu = true
        expediaGuestRatingFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {
                    // The highest satisfaction score in the filtered list caps the submenu in the
                    // same way the star rating menu is capped.
                    val expediaGuestRatingToClearFilter = getExpediaGuestRatingToClearFilter()
                    focusExpediaGuestRating()
                    val expediaGuestRatingSubmenuItems = ArrayList<View>()
                    for (expediaGuestRatingSubmenuItem in ExpediaGuestRatingSubmenuItem.values()) {
                        if (expediaGuestRatingSubmenuItem.expediaGuestRatingValue <= expediaGuestRatingToClearFilter) {
                            val button = ExposedFilterButton(expediaGuestRatingFilter.context)
                            button.tag = expediaGuestRatingSubmenuItem.expediaGuestRatingValue
                            button.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
                            button.setTextSelectorRes(R.color.exposed_filter_text_selector)
                            button.setPrimaryTextRes(expediaGuestRatingSubmenuItem.displayName)
                            // Exact float equality against the model's minimum marks the current
                            // choice as selected.
                            button.setSelected(mFilterModel.minExpediaGuestRating == expediaGuestRatingSubmenuItem.expediaGuestRatingValue)
                            button.isSubmenuItem = true
                            // Only items valued above zero get a colored secondary caption. Its
                            // color comes from getExpediaGuestRatingFilterDescColor.
                            if (expediaGuestRatingSubmenuItem.expediaGuestRatingValue > 0f) {
                                button.setSecondtextSelectorRes(getExpediaGuestRatingFilterDescColor(expediaGuestRatingSubmenuItem.expediaGuestRatingValue))
                                button.setSecondaryText(button.resources.getString(expediaGuestRatingSubmenuItem.secDisplayName))
                            }
                            expediaGuestRatingSubmenuItems.add(button)
                        }
                    }

                    sendOmnitureTrackLinkValue("$mAppState:filter:exposed:egr:open")

                    // Anchored to the scroll view like the star menu. The listener receives this
                    // view and the item list.
                    HwSubmenuPopupWindow.show(expediaGuestRatingFilter.context, mScrollView, false,
                            expediaGuestRatingSubmenuItems, ExpediaGuestRatingSubmenuListener(this@ExposedFiltersView, expediaGuestRatingSubmenuItems),
                            false, R.color.white_color)
                }
            }
        })

        mExpediaGuestRating = expediaGuestRatingFilter

    }

    private fun initHealthSafetyFilter(textTag: Int, layoutParam: RelativeLayout.LayoutParams) {
        // The button exists only when the sanitation amenity flag is on at construction time.
        // Otherwise mHealthSafety stays null and later calls skip it.
        if (LeanPlumVariables.SHOW_HOTEL_SANITATION_AMENITY) {
            val expediaGuestRatingFilter = ExposedFilterButton(context)
            expediaGuestRatingFilter.tag = textTag

            expediaGuestRatingFilter.layoutParams = layoutParam
            expediaGuestRatingFilter.setButtonSelectorRes(R.drawable.exposed_filter_background_selector)
            expediaGuestRatingFilter.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_health_safety_selector)
            expediaGuestRatingFilter.setTextSelectorRes(R.color.exposed_filter_text_selector)
            expediaGuestRatingFilter.setPrimaryTextRes(R.string.exposed_filter_health_safety)
            expediaGuestRatingFilter.hasSubmenu = true
            expediaGuestRatingFilter.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (HwViewUtils.shouldAllowClickEvent() && isAttachedToWindow) {
                        focusHealthSafetyFilter()

                        // The popup content is inflated fresh on every click. The icon is hidden,
                        // and both texts use the filter text selector.
                        val binding = HealthSafetyLayoutBinding.inflate(LayoutInflater.from(expediaGuestRatingFilter.context), null, false)
                        binding.healthSafetyIcon.visibility = GONE
                        binding.healthSafetyTitle.setTextColor(AppCompatResources.getColorStateList(expediaGuestRatingFilter.context, R.color.exposed_filter_text_selector))
                        binding.healthSafetySubTitle.setTextColor(AppCompatResources.getColorStateList(expediaGuestRatingFilter.context, R.color.exposed_filter_text_selector))
                        // The toggle starts from the model's current sanitation flag.
                        binding.healthSafetyToggle.isChecked = mFilterModel.sanitationAmenityFilterChecked

                        val popupWindowItem = arrayListOf<View>()
                        popupWindowItem.add(binding.healthSafetyLayoutContainer)

                        // Tracked through sendOmnitureData instead of sendOmnitureTrackLinkValue,
                        // so the filtered-list count is not attached.
                        sendOmnitureData("linktracking", "$mAppState:filter:exposed:health-and-safety:selected")

                        // The returned popup is kept so the toggle's handler below can close it.
                        // It may be null, hence the safe call when dismissing.
                        val popUpWindow = HwSubmenuPopupWindow.show(expediaGuestRatingFilter.context, mScrollView, true,
                                popupWindowItem, HealthSafetySubmenuListener(this@ExposedFiltersView),
                                false, R.color.white_color)

                        // The toggle writes its new state to the model, refilters with this button
                        // as the changed one, and then closes the popup.
                        binding.healthSafetyToggle.setOnClickListener {
                            mFilterModel.sanitationAmenityFilterChecked = binding.healthSafetyToggle.isChecked
                            mPresenter.onFilterChanged { updateDynamicFilters(expediaGuestRatingFilter) }
                            popUpWindow?.dismiss()
                        }
                    }
                }
            })

            mHealthSafety = expediaGuestRatingFilter
        }

    }

    /**
     * Maps a submenu threshold to its caption color: 4f gives exposed_filter_text_selector_4. Any
     * value other than 3.5, 4 or 4.5 keeps the default selector. The comparisons are exact float
     * equality.
     */
    private fun getExpediaGuestRatingFilterDescColor(expediaGuestRatingValue: Float): Int {

        var expediaGuestFilterTextColor = R.color.exposed_filter_text_selector;
        if (expediaGuestRatingValue == 3.5f) {
            expediaGuestFilterTextColor = R.color.exposed_filter_text_selector_3_5;
        } else if (expediaGuestRatingValue == 4f) {
            expediaGuestFilterTextColor = R.color.exposed_filter_text_selector_4;
        } else if (expediaGuestRatingValue == 4.5f) {
            expediaGuestFilterTextColor = R.color.exposed_filter_text_selector_4_5;
        }

        return expediaGuestFilterTextColor
    }

    /**
     * Linear scan for the highest satisfaction score. It returns 0 for an empty list or when no
     * score is above 0.
     */
    private fun getExpediaGuestRatingToClearFilter() : Float {
        var maxExpediaGuestRating = 0f
        for (solution in mPresenter.getFilteredMixedList()) {
            if (solution.expediaAverageOverallSatisfaction > maxExpediaGuestRating) {
                maxExpediaGuestRating = solution.expediaAverageOverallSatisfaction
            }
        }
        return maxExpediaGuestRating
    }

    /**
     * Recomputed from the presenter's filtered list on every read, with the same zero floor as the
     * guest-rating scan.
     */
    private val starRatingToClearFilter: Float
        get() {
            var maxStarRating = 0f
            for (solution in mPresenter.getFilteredMixedList()) {
                if (solution.starRating > maxStarRating) {
                    maxStarRating = solution.starRating
                }
            }

            return maxStarRating
        }

    /**
     * Alternates between focused and unfocused on successive calls. The unfocused call re-renders
     * the button with its real selected state.
     */
    internal fun focusStarRating() {
        if (mStarRatingFocused) {
            mStarRatingFocused = false
            showStarRating()
        } else {
            mStarRatingFocused = true
            showStarRating(true)
        }
    }

    /**
     * The star filter stays visible when a minimum of 2 or more is set, or when the filtered
     * hotels fall into more than one star bucket. Otherwise it is removed from the unselected
     * strip only.
     */
    private fun setStarRatingVisibility() {
        val button = mStarRating

        if (mFilterModel.minStarRating >= 2) {
            showStarRating()
        } else if (getStarRatingWithFilteredSolutions().size > 1) {
            showStarRating()
        } else if (isUnselected(button)) {
            mUnselectedFilters.removeView(button)
        }
    }

    private fun setExpediaGuestRatingVisibility() {
        // Returns early when the button was never built. The rule is the same as for stars, with
        // 3.5 as the active threshold.
        val button = mExpediaGuestRating ?: return
        if (mFilterModel.minExpediaGuestRating >= 3.5f) {
            showExpediaGuestRating()
        } else if (getExpediaGuestRatingWithFilteredSolutions().size > 1) {
            showExpediaGuestRating()
        } else if (isUnselected(button)) {
            mUnselectedFilters.removeView(button)
        }
    }

    /**
     * Only on the full map. The button is shown when any filtered hotel passes
     * showSanitationAmenity; otherwise it is removed from the unselected strip.
     */
    private fun setHealthSafetyVisibility() {
        if (mFullMap) {
            val button = mHealthSafety ?: return

            if (HotelSolutionUtils.hasHealthSafetyHotel(mPresenter.getFilteredMixedList()) { item: HotelSolution ->
                        LeanPlumVariables.showSanitationAmenity(item)
                    }) {
                showHealthSafety()
            } else if (isUnselected(button)) {
                mUnselectedFilters.removeView(button)
            }
        }
    }

    /**
     * Returns true only when the filtered list has at least one hotel with the code and one
     * without. A null amenity list counts as "without". For example, [has, has] gives false, [has,
     * null] gives true, and an empty list gives false.
     */
    private fun shouldAmenityBeFilter(amenityCode: String): Boolean {
        var hasAmenitySelected = false
        var hasAmenityNotSelected = false
        for (solution in mPresenter.getFilteredMixedList()) {
            if (solution.amenityCodeList == null) {
                hasAmenityNotSelected = true
            } else {
                var amenityCodeFound = false
                for (amenityCodeObject in solution.amenityCodeList!!) {
                    if (amenityCodeObject.code.equals(amenityCode, ignoreCase = true)) {
                        amenityCodeFound = true
                        break
                    }
                }

                if (amenityCodeFound) {
                    hasAmenitySelected = true
                } else {
                    hasAmenityNotSelected = true
                }

                // If we have filter with amenity code and filter without amenity code
                // then we should show that amenity in exposed filter
                if (hasAmenitySelected && hasAmenityNotSelected) {
                    return true
                }
            }
        }

        return hasAmenitySelected && hasAmenityNotSelected
    }

    /**
     * Returns true as soon as any filtered solution is opaque. It returns false for an empty list.
     */
    private fun shouldOpaqueBeFilter(): Boolean {
        for (solution in mPresenter.getFilteredMixedList()) {
            if (solution.isOpaqueSolution) {
                return true
            }
        }

        return false
    }

    /**
     * True when none of RETAIL, EXPEDIA_RATE or MEMBER_ONLY_RETAIL_RATE is present, so an empty
     * set also counts.
     */
    private fun isHotRateOnly(solutionTypes: Set<SolutionType>): Boolean {
        return !solutionTypes.contains(SolutionType.RETAIL) && !solutionTypes.contains(SolutionType.EXPEDIA_RATE) && !solutionTypes.contains(SolutionType.MEMBER_ONLY_RETAIL_RATE)
    }

    /**
     * Builds a new four-element set on each read.
     */
    private val allSolutionSet: Set<SolutionType>
        get() {
            val allSolutionTypes = HashSet<SolutionType>()
            allSolutionTypes.add(SolutionType.OPAQUE)
            allSolutionTypes.add(SolutionType.RETAIL)
            allSolutionTypes.add(SolutionType.EXPEDIA_RATE)
            allSolutionTypes.add(SolutionType.MEMBER_ONLY_RETAIL_RATE)

            return allSolutionTypes
        }

    /**
     * Builds a new one-element set on each read.
     */
    private val opaqueSolutionSet: Set<SolutionType>
        get() {
            val solutionTypes = HashSet<SolutionType>()
            solutionTypes.add(SolutionType.OPAQUE)

            return solutionTypes
        }

    /**
     * Applies focus, and applies selection only when the button is not focused, then moves the
     * button to the matching strip. The button is removed before it is added because Android
     * throws if a view that already has a parent is added again. The more-filters indicator is
     * refreshed last, because any change can alter whether a filter is applied.
     */
    private fun updateSelectedState(button: ExposedFilterButton, selected: Boolean, focused: Boolean = false) {

        button.setIsFocused(focused, false)
        if (!focused) {
            button.setSelected(selected)
        }

        if (selected) {
            if (isUnselected(button)) mUnselectedFilters.removeView(button)

            if (!isSelected(button)) showSelectedFilterInOrder(button)
        } else {
            if (isSelected(button)) mSelectedFilters.removeView(button)

            if (!isUnselected(button)) showUnselectedFilterInOrder(button)
        }

        showMoreFilters()
    }

    /**
     * Inserts before the first child with a larger tag. For example, children tagged [0, 4] and a
     * button tagged 2 give index 1, so [0, 2, 4]. Both the early and the append path fire
     * mFilterSelectedAction.
     */
    private fun showSelectedFilterInOrder(button: RelativeLayout) {
        val order = button.tag as Int
        var orderFilterView: View
        var i = 0
        val count = mSelectedFilters.childCount

        while (i < count) {
            orderFilterView = mSelectedFilters.getChildAt(i)

            val orderFilterViewOrder = orderFilterView.tag as Int
            if (order < orderFilterViewOrder) {
                mSelectedFilters.addView(button, i)
                if (mFilterSelectedAction != null) {
                    mFilterSelectedAction!!.invoke()
                }
                return
            }

            i++
        }

        mSelectedFilters.addView(button, mSelectedFilters.childCount)
        if (mFilterSelectedAction != null) {
            mFilterSelectedAction!!.invoke()
        }

    }

    /**
     * Same tag-ordered insert as the selected strip, but no callback fires.
     */
    private fun showUnselectedFilterInOrder(button: RelativeLayout) {
        val order = button.tag as Int
        var orderFilterView: View
        var i = 0
        val count = mUnselectedFilters.childCount

        while (i < count) {
            orderFilterView = mUnselectedFilters.getChildAt(i)

            val orderFilterViewOrder = orderFilterView.tag as Int
            if (order < orderFilterViewOrder) {
                mUnselectedFilters.addView(button, i)
                return
            }

            i++
        }

        mUnselectedFilters.addView(button, mUnselectedFilters.childCount)
    }

    /**
     * Case-insensitive match on amenity name. It returns false when the model's list is null.
     */
    private fun isAmenitySetInModel(amenityName: String): Boolean {
        var isAmenitySet = false
        if (mFilterModel.amenityList != null) {
            for (currentAmenity in mFilterModel!!.amenityList) {
                if (currentAmenity.name.equals(amenityName, ignoreCase = true)) {
                    isAmenitySet = true
                    break
                }
            }
        }

        return isAmenitySet
    }

    /**
     * Adding relies on the presenter resolving the name, and nothing is added when it returns
     * null. Removal deletes the first case-insensitive name match.
     */
    private fun setFreeBreakfast(set: Boolean) {

        if (set) {
            val amenity = mPresenter.getAmenity("Free Breakfast")
            if (amenity != null)
                mFilterModel!!.amenityList.add(amenity)
        } else {
            if (mFilterModel!!.amenityList != null) {
                for (currentAmenity in mFilterModel!!.amenityList) {
                    if (currentAmenity.name.equals("Free Breakfast", ignoreCase = true)) {
                        mFilterModel!!.amenityList.remove(currentAmenity)
                        // Stops right after the removal, so the loop never advances over the list
                        // it just changed.
                        break
                    }
                }
            }
        }
    }

    private fun setFreeParking(set: Boolean) {

        if (set) {
            val amenity = mPresenter.getAmenity("Free Parking")
            if (amenity != null)
                mFilterModel!!.amenityList.add(amenity)
        } else {
            if (mFilterModel!!.amenityList != null) {
                for (currentAmenity in mFilterModel!!.amenityList) {
                    if (currentAmenity.name.equals("Free Parking", ignoreCase = true)) {
                        mFilterModel!!.amenityList.remove(currentAmenity)
                        break
                    }
                }
            }
        }
    }

    /**
     * Same add and remove pattern as breakfast, keyed on "Pet friendly".
     */
    private fun setPetFriendly(set: Boolean) {

        if (set) {
            val amenity = mPresenter.getAmenity("Pet friendly")
            if (amenity != null)
                mFilterModel!!.amenityList.add(amenity)
        } else {
            if (mFilterModel!!.amenityList != null) {
                for (currentAmenity in mFilterModel!!.amenityList) {
                    if (currentAmenity.name.equals("Pet friendly", ignoreCase = true)) {
                        mFilterModel!!.amenityList.remove(currentAmenity)
                        break
                    }
                }
            }
        }
    }

    /**
     * An active pet-friendly filter is always shown. Otherwise it is shown only when the filtered
     * list splits on the pet-friendly code, and is removed from the unselected strip when it does
     * not.
     */
    private fun setPetFriendlyVisibility() {
        val button = mPetFriendly

        val amenityFound = isAmenitySetInModel(HotelSolution.AMENITY_PET_FRIENDLY_CODE)

        // If filter is selected
        if (amenityFound) {
            showPetFriendly()
        } else {
            val shouldFilterBeShown = shouldAmenityBeFilter(HotelSolution.AMENITY_PET_FRIENDLY_CODE)

            if (shouldFilterBeShown) {
                showPetFriendly()
            } else if (isUnselected(button)) {
                mUnselectedFilters.removeView(button)
            }
        }
    }

    /**
     * Same rule as pet friendly, keyed on the free-parking code.
     */
    private fun setFreeParkingVisibility() {
        val button = mFreeParking

        val amenityFound = isAmenitySetInModel(HotelSolution.AMENITY_FREE_PARKING_CODE)

        // If filter is selected
        if (amenityFound) {
            showFreeParking()
        } else {
            val shouldFilterBeShown = shouldAmenityBeFilter(HotelSolution.AMENITY_FREE_PARKING_CODE)

            if (shouldFilterBeShown) {
                showFreeParking()
            } else if (isUnselected(button)) {
                mUnselectedFilters.removeView(button)
            }
        }
    }

    /**
     * Same rule as pet friendly, keyed on the free-breakfast code.
     */
    private fun setFreeBreakfastVisibility() {
        val button = mFreeBreakfast

        val amenityFound = isAmenitySetInModel(HotelSolution.AMENITY_FREE_BREAKFAST_CODE)

        // If filter is selected
        if (amenityFound) {
            showFreeBreakfast()
        } else {
            val shouldFilterBeShown = shouldAmenityBeFilter(HotelSolution.AMENITY_FREE_BREAKFAST_CODE)

            if (shouldFilterBeShown) {
                showFreeBreakfast()
            } else if (isUnselected(button)) {
                mUnselectedFilters.removeView(button)
            }
        }
    }

    /**
     * Does nothing outside the full map. Otherwise it toggles focus like the other focus methods.
     */
    internal fun focusHealthSafetyFilter() {
        if (mFullMap) {
            if (mHealthSafetyFocused) {
                mHealthSafetyFocused = false
                showHealthSafety(false)
            } else {
                mHealthSafetyFocused = true
                showHealthSafety(true)
            }
        }
    }

    /**
     * Alternates focus on each call, like focusStarRating. The button stays in place while its
     * focus changes.
     */
    internal fun focusExpediaGuestRating() {
        if (mExpediaGuestRatingFocused) {
            mExpediaGuestRatingFocused = false
            showExpediaGuestRating(false)
        } else {
            mExpediaGuestRatingFocused = true
            showExpediaGuestRating(true)
        }

    }

    /**
     * The label follows the model's minimum: below 2 shows the generic label and the button is not
     * selected; [2,3) shows 2+; [3,4) shows 3+; 4 and above shows 4+. For example, 3.0 picks 3+.
     * When selected, the star moves from the primary to the secondary icon slot.
     */
    private fun showStarRating(focused: Boolean = false) {
        val button = mStarRating
        var selected = false

        if (mFilterModel!!.minStarRating < 2) {
            button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
            button.setSecondaryIconSelectorRes(0)
            button.setPrimaryTextRes(R.string.exposed_filter_star_rating)
        } else {
            selected = true
            if (mFilterModel!!.minStarRating < 3) {
                button.setPrimaryIconSelectorRes(0)
                button.setSecondaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_star_rating_2_plus)
            } else if (mFilterModel!!.minStarRating < 4) {
                button.setPrimaryIconSelectorRes(0)
                button.setSecondaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_star_rating_3_plus)
            } else {
                button.setPrimaryIconSelectorRes(0)
                button.setSecondaryIconSelectorRes(R.drawable.exposed_filter_icon_star_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_star_rating_4_plus)
            }
        }
        updateSelectedState(button, selected, focused)
    }

    /**
     * The guest-rating label follows the minimum: below 3.5 is unselected; [3.5,4) shows 3.5+;
     * [4,4.5) shows 4+; 4.5 and above shows 4.5+.
     */
    private fun showExpediaGuestRating(focused: Boolean = false) {
        val button = mExpediaGuestRating ?: return
        var selected = false

        if (mFilterModel!!.minExpediaGuestRating < 3.5f) {
            button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_expedia_guest_rating_selector)
            button.setSecondaryIconSelectorRes(0)
            button.setPrimaryTextRes(R.string.exposed_filter_expedia_guest_rating)
        } else {
            selected = true
            if (mFilterModel!!.minExpediaGuestRating < 4f) {
                button.setPrimaryIconSelectorRes(0)
                button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_expedia_guest_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_expedia_guest_rating_3_and_half_plus)
            } else if (mFilterModel!!.minExpediaGuestRating < 4.5f) {
                button.setPrimaryIconSelectorRes(0)
                button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_expedia_guest_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_expedia_guest_rating_4_plus)
            } else {
                button.setPrimaryIconSelectorRes(0)
                button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_expedia_guest_rating_selector)
                button.setPrimaryTextRes(R.string.exposed_filter_expedia_guest_rating_4_and_half_plus)
            }
        }
        updateSelectedState(button, selected, focused)
    }

    /**
     * Selection mirrors the model's sanitation flag. Outside the full map, or with no button,
     * nothing happens.
     */
    private fun showHealthSafety(focused: Boolean = false) {
        if (mFullMap) {
            val button = mHealthSafety ?: return
            var selected = false
            selected = mFilterModel.sanitationAmenityFilterChecked

            updateSelectedState(button, selected, focused)
        }
    }

    /**
     * Selection mirrors whether "Free Breakfast" is in the model's amenity list.
     */
    private fun showFreeBreakfast() {

        if (isAmenitySetInModel("Free Breakfast")) {
            updateSelectedState(mFreeBreakfast, true)
        } else {
            updateSelectedState(mFreeBreakfast, false)
        }
    }

    private fun showFreeParking() {

        if (isAmenitySetInModel("Free Parking")) {
            updateSelectedState(mFreeParking, true)
        } else {
            updateSelectedState(mFreeParking, false)
        }
    }

    private fun showPetFriendly() {

        if (isAmenitySetInModel("Pet friendly")) {
            updateSelectedState(mPetFriendly, true)
        } else {
            updateSelectedState(mPetFriendly, false)
        }
    }

    /**
     * Shows the applied badge when HotelDataProcessor reports any filter applied. The layout is
     * touched only when the badge visibility actually changes, so repeated calls do not keep
     * resetting the scroll position.
     */
    private fun showMoreFilters() {
        val button = mMoreFilters
        val selected = hasSelectedFilter()
        if (selected) {
            if (!button.isSecondaryIconVisible()) {
                button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_filter_levels_selector)
                button.setSecondaryIconSelectorRes(R.drawable.exposed_filter_icon_filter_applied_selector)
                updateMoreFiltersLayout()
            }
        } else {
            if (mMoreFilters.isSecondaryIconVisible()) {
                button.setPrimaryIconSelectorRes(R.drawable.exposed_filter_icon_filter_levels_selector)
                button.setSecondaryIconSelectorRes(0)
                updateMoreFiltersLayout()
            }
        }
    }

    /**
     * The button that was just changed is re-rendered directly, so it stays visible. Every other
     * filter has its visibility recomputed from the new filtered list. A null argument recomputes
     * all of them.
     */
    internal fun updateDynamicFilters(button: RelativeLayout? = null) {
        if (mStarRating === button) {
            showStarRating()
        } else {
            setStarRatingVisibility()
        }

        updateExpediaGuestRatingFilter(button)

        updateHealthSafetyFilter(button)

        if (mFreeBreakfast === button) {
            showFreeBreakfast()
        } else {
            setFreeBreakfastVisibility()
        }

        if (mFreeParking === button) {
            showFreeParking()
        } else {
            setFreeParkingVisibility()
        }

        if (mPetFriendly === button) {
            showPetFriendly()
        } else {
            setPetFriendlyVisibility()
        }
    }

    /**
     * Skipped entirely outside the full map.
     */
    private fun updateHealthSafetyFilter(button: RelativeLayout?) {
        if (mFullMap) {
            if (mHealthSafety === button) {
                showHealthSafety()
            } else {
                setHealthSafetyVisibility()
            }
        }
    }

    private fun updateExpediaGuestRatingFilter(button: RelativeLayout?) {
        if (mExpediaGuestRating === button) {
            showExpediaGuestRating()
        } else {
            setExpediaGuestRatingVisibility()
        }
    }

    /**
     * Pads the scroll view with the more-filters button's width beyond its icon, and with the
     * fading length plus small spacing. It then returns to the start and resets the button to its
     * unscrolled size.
     */
    private fun updateMoreFiltersLayout() {
        mScrollView.setPaddings(
                mMoreFilters.filterButtonWidth - mMoreFilters.filterPrimIconWidth,
        context.resources.getDimensionPixelSize(R.dimen.hotel_results_neighborhood_tags_fading_length) + context.resources.getDimensionPixelSize(R.dimen.spacing_1_default))
        mScrollView.smoothScrollTo(0, 0)
        mMoreFilters.changeSize(0)
    }

    /**
     * Membership test by child index. Both strips are checked this way before adding or removing a
     * button.
     */
    private fun isSelected(childView: View): Boolean {
        return if (mSelectedFilters.indexOfChild(childView) >= 0) true else false
    }

    private fun isUnselected(childView: View?): Boolean {
        return if (mUnselectedFilters.indexOfChild(childView) >= 0) true else false
    }

    /**
     * Parcel layout: an int holding the sort option's ordinal, or -1 when there is none, then an
     * int array of solution-type ordinals. Because ordinals are stored, reordering either enum
     * would change what restores.
     */
    class SavedState : View.BaseSavedState {
        var mSavedSortOptions: HotelViewSortOptions? = null
        var mSavedSolutionTypes: Set<SolutionType>? = null

        constructor(superState: Parcelable) : super(superState) {}

        constructor(source: Parcel) : super(source) {
            val sortOptionInteger = source.readInt()

            // A negative value means no saved sort option.
            mSavedSortOptions = if (sortOptionInteger >= 0) HotelViewSortOptions.values()[sortOptionInteger] else null

            val serializedSolutionTypes = source.createIntArray()

            // An empty array is read back as null, so an empty set and null both restore as null.
            if (serializedSolutionTypes != null && serializedSolutionTypes.size != 0) {
                val solutionTypes = HashSet<SolutionType>()
                for (serializedSolutionType in serializedSolutionTypes) {
                    solutionTypes.add(SolutionType.values()[serializedSolutionType])
                }
                mSavedSolutionTypes = solutionTypes
            } else {
                mSavedSolutionTypes = null
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeInt(if (mSavedSortOptions != null) mSavedSortOptions!!.ordinal else -1)

            // The array is sized to the set, and zero-length when the set is null, which the
            // reader turns back into null.
            val serializedSolutionTypes = IntArray(if (mSavedSolutionTypes != null) mSavedSolutionTypes!!.size else 0)
            var index = 0
            if (mSavedSolutionTypes != null) {
                for (solution in mSavedSolutionTypes!!) {
                    serializedSolutionTypes[index++] = solution.ordinal
                }
            }
            out.writeIntArray(serializedSolutionTypes)
        }

        /**
         * The CREATOR field is required by Parcelable to rebuild SavedState from a parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Replaces any earlier action. It runs on every insertion into the selected strip.
     */
    fun addFilterSelectedAction(filterSelectedAction: () -> Unit) {
        mFilterSelectedAction = filterSelectedAction
    }

    /**
     * Sends one key and value, then clears the tracking variables so they do not leak into the
     * next call.
     */
    fun sendOmnitureData(key: String, omnitureValue: String) {
        mTrackingHelper.setData(key, omnitureValue)
        mTrackingHelper.track(context)
        mTrackingHelper.clearVars(context)
    }

    /**
     * Must run before any click handler or health-and-safety method, since they read the tracking
     * helper, the app state and mFullMap.
     */
    override fun init(trackingHelper: IHwOmnitureHelper, appstate: String, mFullMap: Boolean) {
        mTrackingHelper = trackingHelper
        mAppState = appstate
        this.mFullMap = mFullMap
    }

    /**
     * Clears both strips, then rebuilds them from the new model. mFilterModel is assigned first
     * because showPriceSort reaches hasSelectedFilter through updateSelectedState.
     */
    override fun show(presenter: IHotelExposedFilterPresenter, filterModel: FilterModel) {
        mPresenter = presenter
        mFilterModel = filterModel
        mSelectedFilters.removeAllViews()
        mUnselectedFilters.removeAllViews()
        showPriceSort()
        updateDynamicFilters()
    }

    /**
     * Only SavedState instances carry the sort memory. Any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            mSavedSortOptions = state.mSavedSortOptions
            mSavedSolutionTypes = state.mSavedSolutionTypes
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superParcelableState = super.onSaveInstanceState()

        // Assumes the superclass always returns a state to wrap.
        val savedState = SavedState(superParcelableState!!)
        savedState.mSavedSortOptions = mSavedSortOptions
        savedState.mSavedSolutionTypes = mSavedSolutionTypes

        return savedState
    }

    fun sendOmnitureTrackLinkValue(omnitureValue: String) {
        mTrackingHelper.setEvar(context, 12, omnitureValue)
        // The second value is the filtered-list size with a "T" suffix, so 42 hotels give "42T".
        // The variables are cleared after tracking.
        mTrackingHelper.setEvar(context, 19, "${mPresenter.getFilteredMixedList().size}T")
        mTrackingHelper.track(context)
        mTrackingHelper.clearVars(context)
    }

    /**
     * Returns the scroll view to its start.
     */
    fun filterSelectedAction() {
        mScrollView.smoothScrollTo(0, 0)
    }

    override fun hasSelectedFilter(): Boolean {
        return HotelDataProcessor.isFilterApplied(mFilterModel)
    }

    /**
     * Price sort counts as selected exactly when the model's sort is PRICE_ASCENDING.
     */
    fun showPriceSort() {
        val button = mPriceSort
        if (mFilterModel.sortOption != HotelViewSortOptions.PRICE_ASCENDING) {
            updateSelectedState(button, false)
        } else {
            updateSelectedState(button, true)
        }
    }
}
