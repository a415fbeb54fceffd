/*
 * Drives the hotel-results filter and sort screen as the passive view of an MVP pair: it inflates
 * the layout, wires toggle groups, amenity lists, a price histogram and a neighborhood list, and
 * turns each user choice into a call on the injected presenter. The presenter pushes state back
 * through the set and update methods, which enable, disable and check buttons to match the current
 * results. Each toggle group keeps its checked button id in its view tag, and the price and star
 * sort buttons keep their direction as a Boolean tag. The order matters: onCreateView builds the
 * views, onActivityCreated binds the presenter, and onResume tells it whether this is the first
 * resume.
 */
package com.fenlario.hotels.results.filter.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.customview.FilterView;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwSwitchYesNo;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.filter.HotelCheckedFilterItemViewModel;
import com.fenlario.hotels.results.api.HotelRateType;
import com.fenlario.hotels.results.api.IHotelFilterItemClickedListener;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterView;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.filter.view.AmenityListView;
import com.fenlario.hotels.results.filter.view.HistogramSliderWidget;
import com.fenlario.hotels.results.filter.view.IAmenityListViewListener;
import com.fenlario.hotels.results.filter.view.NeighborhoodFilterExpandableListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Works as the view the presenter drives, as the listener for amenity-list header and item taps,
 * as the price slider's callback and as the neighborhood list's item listener, so all of these
 * land in this one class and are forwarded to mPresenter.
 */
public class HotelMixedResultsFilterFragment extends HwFragment implements IHotelMixedResultsFilterView, IAmenityListViewListener, HistogramSliderWidget.HistogramSliderCallback, IHotelFilterItemClickedListener {

    /**
     * Log tag passed to Logger in the price callbacks.
     */
    public static final String TAG = "HotelMixFilterFragMVP";

    // View IDs for each button for Sort options
    public static final int SORT_BY_VALUE = R.id.sort_by_value;
    public static final int SORT_BY_PRICE = R.id.sort_by_price;
    public static final int SORT_BY_STARS = R.id.sort_by_stars;
    public static final int SORT_BY_DISTANCE = R.id.sort_by_distance;
    public static final int SORT_BY_SAVINGS = R.id.sort_by_savings;

    // View IDs for each button for Star filter options
    public static final int STAR_FILTER_ALL = R.id.filter_rating_by_all;
    public static final int STAR_FILTER_TWO = R.id.filter_rating_by_two_star;
    public static final int STAR_FILTER_THREE = R.id.filter_rating_by_three_star;
    public static final int STAR_FILTER_FOUR = R.id.filter_rating_by_four_star;

    // View IDs for each button for Expedia Guest Rating filter options
    public static final int EXPEDIA_GUEST_RATING_ALL_ID = R.id.filter_expedia_guest_rating_by_all;
    public static final int EXPEDIA_GUEST_RATING_35_PLUS_ID = R.id.filter_expedia_guest_rating_three_and_half_plus;
    public static final int EXPEDIA_GUEST_RATING_40_PLUS_ID = R.id.filter_expedia_guest_rating_four_plus;
    public static final int EXPEDIA_GUEST_RATING_45_PLUS_ID = R.id.filter_expedia_guest_rating_four_and_half_plus;

    /**
     * Bounds for the star loops in setStarRatingView; 0 falls through to the "all" button in
     * getStarFilterId because only 2, 3 and 4 have their own buttons.
     */
    private static final int MINSTAR = 0;
    private static final int MAXSTAR = 4;
    private static final float TRIP_ADVISOR_MINIMUM = 0.0f;
    private static final float TRIP_ADVISOR_THREE_FIVE = 3.5f;
    private static final float TRIP_ADVISOR_FOUR_ZERO = 4.0f;
    private static final float TRIP_ADVISOR_FOUR_FIVE = 4.5f;
    private static final float EXPEDIA_GUEST_RATING_MINIMUM = 0.0f;
    private static final float EXPEDIA_GUEST_RATING_THREE_FIVE = 3.5f;
    private static final float EXPEDIA_GUEST_RATING_FOUR_ZERO = 4.0f;
    private static final float EXPEDIA_GUEST_RATING_FOUR_FIVE = 4.5f;
    
    private static final float[] taValues = { TRIP_ADVISOR_MINIMUM, TRIP_ADVISOR_THREE_FIVE, TRIP_ADVISOR_FOUR_ZERO, TRIP_ADVISOR_FOUR_FIVE };
    private static final float[] taValuesReverse = { TRIP_ADVISOR_FOUR_FIVE, TRIP_ADVISOR_THREE_FIVE, TRIP_ADVISOR_FOUR_ZERO, TRIP_ADVISOR_MINIMUM };
    /**
     * Guest-rating thresholds in ascending and descending order; setExpediaGuestRatingView walks
     * the descending array to disable buttons at or above the limit and the ascending one to
     * re-enable those at or below it.
     */
    private static final float[] expediaGuestRatingValues = { EXPEDIA_GUEST_RATING_MINIMUM, EXPEDIA_GUEST_RATING_THREE_FIVE, EXPEDIA_GUEST_RATING_FOUR_ZERO, EXPEDIA_GUEST_RATING_FOUR_FIVE };
    private static final float[] expediaGuestRatingValuesReverse = { EXPEDIA_GUEST_RATING_FOUR_FIVE, EXPEDIA_GUEST_RATING_FOUR_ZERO, EXPEDIA_GUEST_RATING_THREE_FIVE, EXPEDIA_GUEST_RATING_MINIMUM };

    // View IDs for each button for Hot Rate Type filter options
    public static final int HOTEL_RATE_TYPE_ALL = R.id.filter_rate_type_all;
    public static final int HOTEL_RATE_TYPE_HOT_RATE = R.id.filter_rate_type_hot_rate;
    public static final int HOTEL_RATE_TYPE_RETAIL = R.id.filter_rate_type_standard_rate;

    /**
     * Neighborhood header pattern: with a title T and a count of 3 it yields "T (3)".
     */
    private static final String NEIGHBORHOOD_HEADER_TITLE_FORMAT = "%s (%d)";

    /**
     * Supplied by injection before the view is created; onActivityCreated then binds it to this
     * fragment and the hosting activity.
     */
    @Inject
    IHotelMixedResultsFilterPresenter mPresenter;
    @Inject
    IHotelMixedResultsNavController mController;
    @Inject
    LocaleUtils mLocalUtils;

    /**
     * General amenities and accessibility amenities use the same view class; the accessibility
     * list is hidden when it has no items, and the update methods skip it while it is hidden.
     */
    private AmenityListView mAmenityListView;
    private AmenityListView mAccessibilityAmenityListView;
    private HistogramSliderWidget mHistogramSliderWidget;

    /**
     * Each single-choice group stores the id of its currently checked button in its tag, which the
     * setup methods read back to bold the initial selection.
     */
    private MaterialButtonToggleGroup mFilterExpediaGuestRatingView;
    private MaterialButtonToggleGroup mFilterRatingView;
    private MaterialButtonToggleGroup mHotelRateTypeFilterView;
    private MaterialButtonToggleGroup mSortView;

    private TextView mHotelNameFilterTextView;

    private ExpandableListView mNeighborhoodFilterListView;

    private View mApplyButton;
    private TextView mHotRateCountText;
    private TextView mStandardRateCountText;

    /**
     * True only between onCreate and the first onResume, so the presenter can tell a fresh screen
     * from a return to it.
     */
    private boolean mJustCreated;

    /**
     * Shared by the group listeners: the checked button gets the bold face and a button that loses
     * its check gets the regular one.
     */
    private final Typeface LATO_BOLD_TYPEFACE = FontUtils.getTypeface(getActivity(), "lato_bold");
    private final Typeface LATO_REGULAR_TYPEFACE = FontUtils.getTypeface(getActivity(), "lato_regular");
    private HwTextView mHotRateEducationText;
    private View mFilterExpediaGuestRatingViewContainer;
    private ScrollView mScrollView;
    private HwSwitchYesNo mHealthSafetySanitationAmenityToggle;

    private int testIndex;

    public HotelMixedResultsFilterFragment() {

    }

    /**
     * Maps a rating threshold to its button id using exact matches for 3.5 and 4.0 and "at least"
     * for 4.5; for example 3.7 maps to the "all" button, while 5.0 maps to the 4.5-plus button.
     */
    private int getExpediaGuestRatingFilterId(float expediaGuestRatingFilterValue) {
        int filterId = R.id.filter_expedia_guest_rating_by_all;
        if (Float.compare(expediaGuestRatingFilterValue, EXPEDIA_GUEST_RATING_THREE_FIVE) == 0) {
            filterId = R.id.filter_expedia_guest_rating_three_and_half_plus;
        } else if (Float.compare(expediaGuestRatingFilterValue, EXPEDIA_GUEST_RATING_FOUR_ZERO) == 0) {
            filterId = R.id.filter_expedia_guest_rating_four_plus;
        } else if (Float.compare(expediaGuestRatingFilterValue, EXPEDIA_GUEST_RATING_FOUR_FIVE) >= 0) {
            filterId = R.id.filter_expedia_guest_rating_four_and_half_plus;
        }
        return filterId;
    }

    /**
     * Returns the second-line color of a guest-rating button: each threshold has its own shade,
     * with a faded variant when the button is disabled, and any other id, such as the "all"
     * button, gets the neutral gray.
     */
    private int getExpediaGuestratingDefaultColorValues(int viewId, boolean colorEnabled) {
        int expediaGuestratingDefaultColor = R.color.color__neutral__600;
        if (viewId == R.id.filter_expedia_guest_rating_three_and_half_plus) {
            expediaGuestratingDefaultColor = colorEnabled ? R.color.ratings__color__500 : R.color.ratings__color__500__40;
        } else if (viewId == R.id.filter_expedia_guest_rating_four_plus) {
            expediaGuestratingDefaultColor = colorEnabled ? R.color.ratings__color__700 : R.color.ratings__color__700__40;
        } else if (viewId == R.id.filter_expedia_guest_rating_four_and_half_plus) {
            expediaGuestratingDefaultColor = colorEnabled ? R.color.ratings__color__900 : R.color.ratings__color__900__40;
        }

        return getResources().getColor(expediaGuestratingDefaultColor);
    }

    /**
     * Loads the label resource for a guest-rating button; rebuilding spans from this raw string
     * each time replaces the spans set by earlier calls.
     */
    private String getExpediaGuestratingDefaultStringValues(int viewId) {
        String expediaGuestratingDefaultString;
        if (viewId == R.id.filter_expedia_guest_rating_three_and_half_plus) {
            expediaGuestratingDefaultString = getResources().getString(R.string.filter_view_expedia_guest_rating_3_5_plus);
        } else if (viewId == R.id.filter_expedia_guest_rating_four_plus) {
            expediaGuestratingDefaultString = getResources().getString(R.string.filter_view_expedia_guest_rating_4_plus);
        } else if (viewId == R.id.filter_expedia_guest_rating_four_and_half_plus) {
            expediaGuestratingDefaultString = getResources().getString(R.string.filter_view_expedia_guest_rating_4_5_plus);
        } else {
            expediaGuestratingDefaultString = getResources().getString(R.string.filter_view_filter_by_all);
        }
        return expediaGuestratingDefaultString;
    }

    /**
     * A null rate type is treated like ALL so the "all" button is checked.
     */
    private int getRateTypeViewId(HotelRateType rateType) {
        if (rateType == null) {
            return HOTEL_RATE_TYPE_ALL;
        }

        switch (rateType) {
            case HOT_RATE:
                return HOTEL_RATE_TYPE_HOT_RATE;
            case RETAIL:
                return HOTEL_RATE_TYPE_RETAIL;
            case ALL:
            default:
                return HOTEL_RATE_TYPE_ALL;
        }
    }

    /**
     * Only 2, 3 and 4 have their own buttons; 0, 1 and any out-of-range value select the "all"
     * button.
     */
    private int getStarFilterId(int minimumStarRatingFilterValue) {
        int filterId;
        switch (minimumStarRatingFilterValue) {
            case 4:
                filterId = STAR_FILTER_FOUR;
                break;
            case 3:
                filterId = STAR_FILTER_THREE;
                break;
            case 2:
                filterId = STAR_FILTER_TWO;
                break;
            default:
                filterId = STAR_FILTER_ALL;
                break;
        }
        return filterId;
    }

    /**
     * Checking the "all" button in each group fires that group's listener, which saves the cleared
     * value to the presenter, so reset reaches the presenter through the same path as a user tap.
     */
    private void onResetFiltersClicked() {
        mFilterRatingView.check(STAR_FILTER_ALL);
        if (mFilterExpediaGuestRatingView != null) {
            mFilterExpediaGuestRatingView.check(EXPEDIA_GUEST_RATING_ALL_ID);
        }
        // Unlike the guest-rating group and the sanitation toggle, the star and rate-type groups
        // are created in every onCreateView, so they are not null-checked here.
        mHotelRateTypeFilterView.check(HOTEL_RATE_TYPE_ALL);
        mAmenityListView.clearSelected();
        if(mHealthSafetySanitationAmenityToggle != null) {
            mHealthSafetySanitationAmenityToggle.setChecked(false);
        }
        mAccessibilityAmenityListView.clearSelected();

        // Clears the hotel-name filter in the presenter, then records the reset in tracking
        // variable 12 and clears the tracking variables so they do not carry over into the next
        // event.
        mPresenter.resetFilterText();
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":global:reset-all");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Converts the checked button id to its threshold, with any unknown id giving 0, then sends
     * tracking events and only afterwards passes the value to the presenter.
     */
    private void saveExpediaGuestRatingFilter(int minRatingFilterSelected) {
        float minRatingFilterValue = 0.0f;
        if (minRatingFilterSelected == EXPEDIA_GUEST_RATING_35_PLUS_ID) {
            minRatingFilterValue = EXPEDIA_GUEST_RATING_THREE_FIVE;
        } else if (minRatingFilterSelected == EXPEDIA_GUEST_RATING_40_PLUS_ID) {
            minRatingFilterValue = EXPEDIA_GUEST_RATING_FOUR_ZERO;
        } else if (minRatingFilterSelected == EXPEDIA_GUEST_RATING_45_PLUS_ID) {
            minRatingFilterValue = EXPEDIA_GUEST_RATING_FOUR_FIVE;
        }

        // The threshold is sent multiplied by ten as an integer, so 3.5 is reported as
        // "rating-35-select".
        if (getActivity() != null && mTrackingHelper != null) {
            // The presenter still holds the old value at this point because
            // expediaGuestRatingClicked runs last; for example, moving from 4.0 to 4.5 first
            // reports "rating-40-deselect".
            if (mPresenter.getMinExpediaGuestRating() != minRatingFilterValue) {
                // deselect Tracking for already selected value
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":filter:egr:rating-" + (int) (mPresenter.getMinExpediaGuestRating() * 10.0f) + "-deselect");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }

            // Select Tracking for newly selected items.
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":filter:egr:rating-" + (int) (minRatingFilterValue * 10.0f) + "-select");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        // Must run after the tracking block, because the deselect event reads the previous
        // threshold from the presenter.
        mPresenter.expediaGuestRatingClicked(minRatingFilterValue);
    }

    /**
     * Converts a checked rate-type button id into the enum the presenter expects; the "all" button
     * and any other id become ALL.
     */
    private void saveHotelRateTypeFilter(int rateType) {
        HotelRateType rateFilterType;

        if (rateType == HOTEL_RATE_TYPE_HOT_RATE) {
            rateFilterType = HotelRateType.HOT_RATE;
        } else if (rateType == HOTEL_RATE_TYPE_RETAIL) {
            rateFilterType = HotelRateType.RETAIL;
        } else {
            rateFilterType = HotelRateType.ALL;
        }

        mPresenter.rateTypeFilterClicked(rateFilterType);
    }

    /**
     * Turns a checked star button into a minimum star count, for example the three-star button
     * into 3; the "all" button and unknown ids give MINSTAR.
     */
    private void saveStarFilters(int starFilterSelected) {
        int starRatingFilterValue = MINSTAR;
        if (starFilterSelected == STAR_FILTER_ALL) {
            starRatingFilterValue = MINSTAR;
        } else if (starFilterSelected == STAR_FILTER_TWO) {
            starRatingFilterValue = 2;
        } else if (starFilterSelected == STAR_FILTER_THREE) {
            starRatingFilterValue = 3;
        } else if (starFilterSelected == STAR_FILTER_FOUR) {
            starRatingFilterValue = 4;
        }

        mPresenter.starRatingClicked(starRatingFilterValue);
    }

    /**
     * Styles a two-line guest-rating label: the first line gets the larger size, and the second
     * line gets the smaller size plus a color. The color is the brand color when the button is
     * selected, otherwise the button's own shade, faded when the button is disabled.
     */
    private void setExpediaGuestRatingColorSpan(int btnId, boolean isSelected, boolean isEnabled) {

        int guestRatingColor = isSelected ? getResources().getColor(R.color.color__brand__2) : getExpediaGuestratingDefaultColorValues(btnId, isEnabled);
        int reviewCountSize = (int) getResources().getDimension(R.dimen.type__scale__200__size);
        int guestRatingSize = (int) getResources().getDimension(R.dimen.type__scale__300__size);
        String buttonText = getExpediaGuestratingDefaultStringValues(btnId);
        // The label has an effect only when its string resource holds a line break; without one
        // the method returns before touching the button.
        int spanStart = buttonText.contains("\n") ? buttonText.indexOf("\n") + 1 : 0;
        if (!buttonText.contains("\n")) {
            return;
        }
        // For the label "A\nB", the first line's size span covers "A" and the color and size spans
        // cover "B", starting just after the break.
        SpannableString ss = new SpannableString(buttonText);
        ss.setSpan(new ForegroundColorSpan(guestRatingColor), spanStart, buttonText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(guestRatingSize), 0, buttonText.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(reviewCountSize), spanStart, buttonText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        MaterialButton expediaGuestRatingButton = (MaterialButton) mFilterExpediaGuestRatingView.findViewById(btnId);
        expediaGuestRatingButton.setText(ss);
    }

    /**
     * Gives the expandable list a fixed height equal to the measured height of every group row,
     * plus the child rows of expanded groups, plus the dividers, so all rows are laid out at full
     * size within the page.
     */
    private void setListViewHeight(ExpandableListView expandableListView) {

        NeighborhoodFilterExpandableListViewAdapter neighborhoodFilterExpandableListViewAdapter = (NeighborhoodFilterExpandableListViewAdapter)
                expandableListView.getExpandableListAdapter();

        // Example: two 48 px groups, the first expanded with three 40 px children, and 1 px
        // dividers: 96 + 120 + 2 between the children + 2 for the groups = 220.
        int height = 0;
        View groupView;
        // Each row is measured at the list's current width with no height limit, so wrapped text
        // adds to its height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(expandableListView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < neighborhoodFilterExpandableListViewAdapter.getGroupCount(); i++) {
            groupView = neighborhoodFilterExpandableListViewAdapter.getGroupView(i, false, null, expandableListView);
            groupView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            height += groupView.getMeasuredHeight();
            // Children count only for expanded groups, which is why the expand and collapse
            // listeners call this method again.
            if (expandableListView.isGroupExpanded(i)) {
                for (int j = 0; j < neighborhoodFilterExpandableListViewAdapter.getChildrenCount(i); j++) {
                    View listItem = neighborhoodFilterExpandableListViewAdapter.getChildView(i, j, false, null, expandableListView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    height += listItem.getMeasuredHeight();
                }

                // Need to add the dividers to the group height
                height += (neighborhoodFilterExpandableListViewAdapter.getChildrenCount(i) - 1) * expandableListView.getDividerHeight();
            }
        }

        // Add dividers for groups
        height += (neighborhoodFilterExpandableListViewAdapter.getGroupCount() * expandableListView.getDividerHeight());

        // Writing the total back into the layout params and requesting layout makes the new height
        // take effect.
        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
        params.height = height;
        expandableListView.setLayoutParams(params);
        expandableListView.requestLayout();
    }

    /**
     * Maps the checked sort button and its direction to a comparator option. Price and stars honor
     * the direction; value, distance and savings each have one fixed order, and an unknown id
     * falls back to price ascending.
     */
    private void setSortOption(int sortTypeSelected, FilterView.FilterViewSortType sortOrder) {
        HotelSolutionComparator.HotelViewSortOptions hotelViewSortOptions;

        if (sortTypeSelected == SORT_BY_PRICE) {
            if (sortOrder == FilterView.FilterViewSortType.ASCENDING_SORT) {
                hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.PRICE_ASCENDING;
            } else {
                hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.PRICE_DESCENDING;
            }
        } else if (sortTypeSelected == SORT_BY_VALUE) {
            hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.BEST_VALUE_DESCENDING;
        } else if (sortTypeSelected == SORT_BY_STARS) {
            if (sortOrder == FilterView.FilterViewSortType.ASCENDING_SORT) {
                hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.STAR_RATING_ASCENDING;
            } else {
                hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.STAR_RATING_DESCENDING;
            }
        } else if (sortTypeSelected == SORT_BY_DISTANCE) {
            hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.DISTANCE_ASCENDING;
        } else if (sortTypeSelected == SORT_BY_SAVINGS) {
            hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.SAVINGS_DESCENDING;
        } else {
            hotelViewSortOptions = HotelSolutionComparator.HotelViewSortOptions.PRICE_ASCENDING;
        }

        mPresenter.sortOptionClicked(hotelViewSortOptions);
    }

    /**
     * Restyles a two-line sort label: the first line gets the bold or regular face and the second
     * line a smaller size, so the direction text under "price" or "stars" reads as a subtitle.
     */
    private void setSortTypefaceSizeSpan(MaterialButton btn, boolean isTypeFaceBold) {

        int savingsSize = (int) getResources().getDimension(R.dimen.type__scale__200__size);
        Typeface typeFace = isTypeFaceBold ? LATO_BOLD_TYPEFACE : LATO_REGULAR_TYPEFACE;
        String buttonText = btn.getText().toString();
        int spanStart = buttonText.contains("\n") ? buttonText.indexOf("\n") + 1 : 0;
        if (!(btn.getText() != null && btn.getText().toString().contains("\n"))) {
            return;
        }

        // The label is rebuilt from the button's current plain text, so spans from an earlier call
        // are replaced.
        SpannableString ss = new SpannableString(buttonText);
        ss.setSpan(new CustomTypefaceSpan(typeFace), 0, buttonText.indexOf("\n") - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(savingsSize), spanStart, buttonText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        btn.setText(ss);
    }

    /**
     * Builds the guest-rating group: it reveals its container, colors each threshold label, bolds
     * the default "all" choice and installs the listener that saves choices and restyles labels.
     */
    private void setupExpediaGuestRatingFilterView(View viewRef) {
        // Get the layout container that will handle toggle button light up functionality
        mFilterExpediaGuestRatingView = viewRef.findViewById(R.id.filter_expedia_guest_rating_view);
        // Set the view id that would be selected by default when the filters screen is launched.
        mFilterExpediaGuestRatingView.setTag(EXPEDIA_GUEST_RATING_ALL_ID);

        // Set the expedia guest rating filter container visibility to visible
        mFilterExpediaGuestRatingViewContainer = viewRef.findViewById(R.id.expedia_guest_rating_filter_view_container);
        mFilterExpediaGuestRatingViewContainer.setVisibility(View.VISIBLE);

        // Setting the typeface
        final Typeface LatoBold = FontUtils.getTypeface(getActivity(), "lato_bold");
        final Typeface LatoRegular = FontUtils.getTypeface(getActivity(), "lato_regular");

        // Setting rating and review count text
        setExpediaGuestRatingColorSpan(EXPEDIA_GUEST_RATING_35_PLUS_ID, false, true);
        setExpediaGuestRatingColorSpan(EXPEDIA_GUEST_RATING_40_PLUS_ID, false, true);
        setExpediaGuestRatingColorSpan(EXPEDIA_GUEST_RATING_45_PLUS_ID, false, true);

        // Once laid out, let each button's text wrap onto at most two lines.
        mFilterExpediaGuestRatingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on the first layout pass only, because the listener removes itself
                // afterwards.
                for (int i = 0; i < mFilterExpediaGuestRatingView.getChildCount(); i++) {
                    MaterialButton button = (MaterialButton) mFilterExpediaGuestRatingView.getChildAt(i);
                    button.setMaxLines(2);
                }

                // in case mFilterExpediaGuestRatingView is null on some race condition
                if (mFilterExpediaGuestRatingView != null) {
                    mFilterExpediaGuestRatingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Make sure the selected button is set to have a bold typeface
        MaterialButton selectedBtn = mFilterExpediaGuestRatingView.findViewById((int) mFilterExpediaGuestRatingView.getTag());
        // The tag was just set to the "all" id, so this bolds the default choice before any
        // presenter state arrives.
        selectedBtn.setTypeface(LATO_BOLD_TYPEFACE);

        // Set listener
        mFilterExpediaGuestRatingView.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Ignores events while the fragment is detached, being removed or has no activity, and
            // ignores the NO_ID event, so presenter calls happen only while the screen is live.
            if (getActivity() != null && !isDetached() && !isRemoving() && checkedId != View.NO_ID) {
                // Update it to set or un set font
                if (isChecked) {
                    mFilterExpediaGuestRatingView.setTag(checkedId);
                    saveExpediaGuestRatingFilter(checkedId);
                    MaterialButton selectedView = mFilterExpediaGuestRatingView.findViewById(checkedId);
                    selectedView.setTypeface(LatoBold);
                    setExpediaGuestRatingColorSpan(checkedId, true, true);
                } else {
                    // un set highlighted button
                    MaterialButton unSelectedView = mFilterExpediaGuestRatingView.findViewById(checkedId);
                    unSelectedView.setTypeface(LatoRegular);
                    // The "all" button is skipped when restyling an unchecked button, because the
                    // color span rules only cover the three threshold buttons.
                    if (R.id.filter_expedia_guest_rating_by_all != checkedId) {
                        setExpediaGuestRatingColorSpan(checkedId, false, true);
                    }
                }
            }
        });
    }

    /**
     * Only called when the presenter enables the sanitation filter, so elsewhere
     * mHealthSafetySanitationAmenityToggle may be null and is always checked before use.
     */
    private void setupHealthSafetySanitationAmenityFilterToggle(View filtersView) {
        filtersView.findViewById(R.id.health_safety_sanitation_amenity_filter_view).setVisibility(View.VISIBLE);
        mHealthSafetySanitationAmenityToggle = filtersView.findViewById(R.id.health_safety_sanitation_amenity_toggle);
        // Each change, whether from a tap or from setChecked in reset or in the presenter's
        // setter, sends a link-tracking event for the new state and then informs the presenter.
        mHealthSafetySanitationAmenityToggle.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                mTrackingHelper.setData("linktracking",
                        getOmnitureAppState() + ":health-and-safety:toggle-on");
            } else {
                mTrackingHelper.setData("linktracking",
                        getOmnitureAppState() + ":health-and-safety:toggle-off");
            }
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());

            mPresenter.onSanitationAmenityToggleChanged(checked);
        });
    }

    /**
     * Wires the "what is hot rate" link to show or hide the explanation text and to send a
     * tracking event on each tap.
     */
    private void setupHotRateEducation(View viewReference) {
        HwTextView whatIsHotRateText = viewReference.findViewById(R.id.hot_rate_education_link);
        mHotRateEducationText = viewReference.findViewById(R.id.hot_rate_education_text);
        final int padding = (int) getResources().getDimension(R.dimen.clickable_link_delegate_padding);

        // Enlarges the link's touch target by the delegate padding, so it responds to taps
        // slightly outside its visible text.
        HwViewUtils.expandTouchHitArea(whatIsHotRateText, padding);
        whatIsHotRateText.setOnClickListener(view -> {
            if (getActivity() != null) {
                // Only VISIBLE and GONE are toggled; an INVISIBLE explanation is left as it is,
                // though the tap is still tracked.
                if (mHotRateEducationText.getVisibility() == View.VISIBLE) {
                    mHotRateEducationText.setVisibility(View.GONE);
                } else if (mHotRateEducationText.getVisibility() == View.GONE) {
                    mHotRateEducationText.setVisibility(View.VISIBLE);
                }
                /**
                 *  Tracking the click on 'What is Hot Rate' field during filter
                 */
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":whatishotrate");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        });
    }

    /**
     * Builds the rate-type group the same way as the star group: default "all" tag, two-line
     * labels after layout, a bold initial choice, and a listener that saves each new choice to the
     * presenter.
     */
    private void setupHotelRateTypeFilterView(View viewRef) {
        // Get the layout container that will handle toggle button light up functionality
        mHotelRateTypeFilterView = viewRef.findViewById(R.id.filter_rate_type_view);
        // Set the view id that would be selected by default when the filters screen is launched.
        mHotelRateTypeFilterView.setTag(HOTEL_RATE_TYPE_ALL);

        // Once laid out, let each button's text wrap onto at most two lines.
        mHotelRateTypeFilterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < mHotelRateTypeFilterView.getChildCount(); i++) {
                    MaterialButton button = (MaterialButton) mHotelRateTypeFilterView.getChildAt(i);
                    button.setMaxLines(2);
                }

                // in case mHotelRateTypeFilterView is null on some race condition
                if (mHotelRateTypeFilterView != null) {
                    mHotelRateTypeFilterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Make sure the selected button is set to have a bold typeface
        MaterialButton selectedBtn = mHotelRateTypeFilterView.findViewById((int) mHotelRateTypeFilterView.getTag());
        selectedBtn.setTypeface(LATO_BOLD_TYPEFACE);

        // Set listener
        mHotelRateTypeFilterView.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // A checked button is bolded, stored in the group tag and saved; an unchecked one only
            // loses its bold face, because the newly checked button produces its own event.
            if (getActivity() != null && !isDetached() && !isRemoving() && checkedId != View.NO_ID) {
                // Update it to set or un set font
                if (isChecked) {
                    // Set highlighted button
                    MaterialButton selectedView = mHotelRateTypeFilterView.findViewById(checkedId);
                    selectedView.setTypeface(LATO_BOLD_TYPEFACE);
                    mHotelRateTypeFilterView.setTag(checkedId);
                    saveHotelRateTypeFilter(checkedId);
                } else {
                    // un set highlighted button
                    MaterialButton unSelectedView = mHotelRateTypeFilterView.findViewById(checkedId);
                    unSelectedView.setTypeface(LATO_REGULAR_TYPEFACE);
                }
            }
        });
    }

    /**
     * Builds the sort group. The price and stars buttons carry a Boolean direction tag that every
     * new check flips, so the initial false for price becomes low-to-high on its first check, and
     * the initial true for stars becomes high-to-low.
     */
    private void setupSortView(View viewRef, boolean isPriceLowToHigh, boolean isRatingHighToLow) {
        // Get the layout container that will handle toggle button light up functionality
        mSortView = viewRef.findViewById(R.id.sort_view);
        // Set the view id that would be selected by default when the filters screen is launched.
        mSortView.setTag(SORT_BY_VALUE);
        // set tag for elements that have a high to low, low to high option.
        mSortView.findViewById(SORT_BY_PRICE).setTag(isPriceLowToHigh);
        // These tags are later read as "true means ascending" when the sort option is chosen.
        mSortView.findViewById(SORT_BY_STARS).setTag(isRatingHighToLow);

        // Once laid out, let each button's text wrap onto at most two lines.
        mSortView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < mSortView.getChildCount(); i++) {
                    MaterialButton button = (MaterialButton) mSortView.getChildAt(i);
                    button.setMaxLines(2);
                }

                // in case mSortView is null on some race condition
                if (mSortView != null) {
                    mSortView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Make sure the selected button is set to have a bold typeface
        MaterialButton selectedBtn = mSortView.findViewById((int) mSortView.getTag());
        selectedBtn.setTypeface(LATO_BOLD_TYPEFACE);

        // Set listener
        mSortView.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Events are ignored while the fragment has no activity, is detached or is being
            // removed, and for NO_ID.
            if (getActivity() != null && !isDetached() && !isRemoving() && checkedId != View.NO_ID) {
                // If a tap would leave no sort button checked, the same button is checked again.
                // This re-enters the listener with isChecked true and so flips its direction,
                // which lets a second tap on price or stars reverse the order.
                if (group.getCheckedButtonId() == View.NO_ID) {
                    mSortView.check(checkedId);
                    return;
                }
                MaterialButton clickedButton = mSortView.findViewById(checkedId);
                // On check, the direction tag is flipped and the matching direction label is
                // shown; on uncheck, the plain label is restored before restyling.
                if (checkedId == SORT_BY_PRICE) {
                    if (isChecked) {
                        clickedButton.setTag(!((boolean) clickedButton.getTag()));
                        clickedButton.setText((boolean) clickedButton.getTag() ? R.string.filter_view_sort_by_price_low_high : R.string.filter_view_sort_by_price_high_low);
                    } else {
                        clickedButton.setText(R.string.filter_view_sort_by_price);
                    }
                    setSortTypefaceSizeSpan(clickedButton, isChecked);
                } else if (checkedId == SORT_BY_STARS) {
                    if (isChecked) {
                        clickedButton.setTag(!((boolean) clickedButton.getTag()));
                        clickedButton.setText((boolean) clickedButton.getTag() ? R.string.filter_view_sort_by_stars_low_high : R.string.filter_view_sort_by_stars_high_low);
                    } else {
                        clickedButton.setText(R.string.filter_view_sort_by_stars);
                    }
                    setSortTypefaceSizeSpan(clickedButton, isChecked);
                }

                // Update it to set or un set font
                if (isChecked) {
                    // Set highlighted button
                    MaterialButton selectedView = clickedButton;
                    selectedView.setTypeface(LATO_BOLD_TYPEFACE);
                    mSortView.setTag(checkedId);
                    // Buttons with a Boolean tag pass their direction; a button without a tag is
                    // sent as ascending, which only matters for price and stars.
                    if (clickedButton.getTag() != null) {
                        setSortOption(checkedId, ((boolean) clickedButton.getTag()) ? FilterView.FilterViewSortType.ASCENDING_SORT : FilterView.FilterViewSortType.DESCENDING_SORT);
                    } else {
                        setSortOption(checkedId, FilterView.FilterViewSortType.ASCENDING_SORT);
                    }

                } else {
                    // un set highlighted button
                    MaterialButton unSelectedView = clickedButton;
                    unSelectedView.setTypeface(LATO_REGULAR_TYPEFACE);
                }
            }
        });
    }

    /**
     * Builds the minimum-star group: default "all" tag, two-line labels after the first layout, a
     * bold initial choice, and a listener that saves each newly checked star value.
     */
    private void setupStarFilterView(View viewRef) {
        // Get the layout container that will handle toggle button light up functionality
        mFilterRatingView = viewRef.findViewById(R.id.filter_rating_view);
        // Set the view id that would be selected by default when the filters screen is launched.
        mFilterRatingView.setTag(STAR_FILTER_ALL);

        // Once laid out, let each button's text wrap onto at most two lines.
        mFilterRatingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < mFilterRatingView.getChildCount(); i++) {
                    MaterialButton button = (MaterialButton) mFilterRatingView.getChildAt(i);
                    button.setMaxLines(2);
                }

                // in case mFilterRatingView is null on some race condition
                if (mFilterRatingView != null) {
                    mFilterRatingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Make sure the selected button is set to have a bold typeface
        MaterialButton selectedBtn = mFilterRatingView.findViewById((int) mFilterRatingView.getTag());
        selectedBtn.setTypeface(LATO_BOLD_TYPEFACE);

        // Set listener
        mFilterRatingView.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Only a checked event saves a value; the unchecked event from the previously selected
            // button just drops its bold face.
            if (getActivity() != null && !isDetached() && !isRemoving() && checkedId != View.NO_ID) {
                // Update it to set or un set font
                if (isChecked) {
                    // Set highlighted button
                    MaterialButton selectedView = mFilterRatingView.findViewById(checkedId);
                    selectedView.setTypeface(LATO_BOLD_TYPEFACE);
                    mFilterRatingView.setTag(checkedId);
                    saveStarFilters(checkedId);
                } else {
                    // un set highlighted button
                    MaterialButton unSelectedView = mFilterRatingView.findViewById(checkedId);
                    unSelectedView.setTypeface(LATO_REGULAR_TYPEFACE);
                }
            }
        });
    }

    /**
     * Requires the hosting activity to contain the mixed-mode toolbar; the fixed toolbar is looked
     * up by this fragment's class name, titled, and shown with a close icon as its up button.
     */
    private void setupToolBar() {
        MixedModeToolbar actionBar = getActivity().findViewById(R.id.toolbar);
        // Passing a null click listener removes any toolbar tap handler left by the previous
        // screen.
        IFixedToolbar fixedToolbar = actionBar.getFixedToolbar(this.getClass().getSimpleName());
        fixedToolbar.setOnClickListener(null);
        fixedToolbar.setToolbarTitle(getString(R.string.action_bar_title_filter), "");
        fixedToolbar.setTitleTextSize(getResources().getDimension(R.dimen.type__scale__500__size));

        int iconValue = R.drawable.ic_action_close;

        fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), iconValue);
        fixedToolbar.resetFixedToolbar();
    }

    /**
     * Scrolls so an amenity list header ends up just below the action and status bars, leaving a
     * large padding gap.
     */
    @Override
    public void amenityHeaderClicked(View amenityHead) {
        //Set the scroll
        //get the position of the amenity header view on screen
        final int[] xy = new int[2];
        amenityHead.getLocationOnScreen(xy);

        //calculate heights of action and status bar
        int actionBarHeight = HwViewUtils.getActionBarHeight(getActivity());
        int statusBarHeight = HwViewUtils.getStatusBarHeight(getActivity());
        // Example: header top at 900 px, action bar 56, status bar 24 and padding 16 gives a
        // scroll of 804 px.
        int amenityHeaderLoc = xy[1] - (actionBarHeight + statusBarHeight) - (int) getResources().getDimension(R.dimen.fenlario_padding_large);
        Handler handler = new Handler();
        // The 150 ms delay lets the list finish expanding before the page scrolls.
        handler.postDelayed(() -> mScrollView.smoothScrollBy(0, amenityHeaderLoc), 150);
    }

    /**
     * Does nothing until onCreateView has found the slider, so presenter calls made before then
     * are dropped.
     */
    @Override
    public void initPriceFilter(int[] priceBuckets, int initMinPrice, int initMaxPrice, int floorPrice, int selectedMin) {
        if (mHistogramSliderWidget == null) {
            return;
        }

        mHistogramSliderWidget.init(priceBuckets, initMinPrice, initMaxPrice, floorPrice, selectedMin);
    }

    /**
     * Copies the sets into lists for the views; a null or empty accessibility set hides that list
     * instead of filling it.
     */
    @Override
    public void initializeAmenities(Set<Amenity> amenityList, Set<Amenity> accessibilityAmenityList) {
        List<Amenity> amenities = new ArrayList<>(amenityList);
        mAmenityListView.setAmenityList(amenities);
        // Hiding this list matters later: updateSelected and updateSelectedAmenitiesMixed skip it
        // while it is GONE.
        if (accessibilityAmenityList == null || accessibilityAmenityList.size() <= 0) {
            mAccessibilityAmenityListView.setVisibility(View.GONE);
        } else {
            List<Amenity> accessibilityAmenities = new ArrayList<>(accessibilityAmenityList);
            mAccessibilityAmenityListView.setAmenityList(accessibilityAmenities);
        }
    }

    /**
     * Slider callbacks forward each new bound straight to the presenter, which owns the price
     * filter state.
     */
    @Override
    public void maxPriceChanged(int maxPrice) {
        Logger.d(TAG, "::maxPriceChanged() -- " + maxPrice);
        mPresenter.priceFilterMaxChanged(maxPrice);
    }

    @Override
    public void minPriceChanged(int minPrice) {
        Logger.d(TAG, "::minPriceChanged() -- " + minPrice);
        mPresenter.priceFilterMinChanged(minPrice);
    }

    /**
     * Reports the screen's app state as a page view; onStart calls it on every start, so returning
     * to the screen is tracked again.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Binds the presenter to this view and to the activity, which must implement the navigation
     * controller interface or the cast fails.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views exist by the time the presenter first calls
        // back.
        mPresenter.initPresenter(this, (IHotelMixedResultsNavController) getActivity());
    }

    /**
     * Consumes the back key only while the fragment is visible: it tracks the back event and
     * leaves navigation to the presenter; otherwise it returns false so other handlers can act.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (isVisible()) {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":androidnav:back");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
            mPresenter.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Used for the toolbar close icon: the event name comes from the activity's active fragment
     * state and is sent as a link event, after which the presenter handles the back action as for
     * the hardware key.
     */
    @Override
    public boolean onBackKeyPressedWithoutTracking() {
        if (isVisible()) {
            mTrackingHelper.setEvar(getActivity(), 12, (((HwFragmentActivity) getActivity()).getActiveFragmentOmnitureAppState() + ":topnav:close"));
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
            mPresenter.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Marks the instance as new so the next onResume can tell the presenter this is its first
     * resume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJustCreated = true;
    }

    /**
     * Clears any items left by other fragments, then inflates the reset menu and attaches reset
     * handling to the custom action view, since a plain item click would not reach it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_reset, menu);
        MenuItem resetMenuItem = menu.findItem(R.id.resetFiltersMenuItem);
        View teaser = resetMenuItem.getActionView().findViewById(R.id.resetFilters);
        teaser.setOnClickListener(resetView -> onResetFiltersClicked());
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the whole filter page in one pass; the setup calls below assign the fields that the
     * presenter callbacks later use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The toolbar is configured from the activity's view tree, so this works before the
        // fragment's own layout is inflated.
        setupToolBar();
        // inflate layout
        View rootView = inflater.inflate(R.layout.hotel_mixed_results_filters_fragment, container, false);
        mScrollView = rootView.findViewById(R.id.filters_scrollview);

        mAmenityListView = rootView.findViewById(R.id.amenity_list_view);
        mAmenityListView.addAmenityListener(this);

        mAccessibilityAmenityListView = rootView.findViewById(R.id.amenity_access_list_view);
        mAccessibilityAmenityListView.addAmenityListener(this);

        mHotelNameFilterTextView = rootView.findViewById(R.id.hotel_name_filter_text_view);
        mHotelNameFilterTextView.setOnClickListener(nameFilterView -> {
            if (getActivity() != null) {
                mPresenter.hotelNameFilterClicked();
            }
        });
        rootView.findViewById(R.id.price_filter_header).setVisibility(View.VISIBLE);
        mHistogramSliderWidget = rootView.findViewById(R.id.histogram_slider_widget);
        mHistogramSliderWidget.setVisibility(View.VISIBLE);
        mHistogramSliderWidget.setCurrencySymbol(LocaleUtils.getDisplayCurrencySymbol());
        mHistogramSliderWidget.setCallback(this);

        // Sort starts with price set to false and stars set to true, so a first check gives price
        // low-to-high and stars high-to-low.
        setupSortView(rootView, false, true);
        setupHotelRateTypeFilterView(rootView);
        setupHotRateEducation(rootView);
        setupStarFilterView(rootView);
        setupExpediaGuestRatingFilterView(rootView);
        // The sanitation toggle is built only when the presenter enables it, so its field stays
        // null otherwise.
        if (mPresenter.showSanitationAmenity()) {
            setupHealthSafetySanitationAmenityFilterToggle(rootView);
        }
        setupBar(rootView);
        setupApplyButton(rootView);

        return rootView;
    }

    /**
     * The presenter is released before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onHotelFilterHeaderClicked(View headerView) {

    }

    /**
     * Neighborhood taps carry group and child positions plus the "select all" flag straight to the
     * presenter, which answers through setupNeighborhoodFilter and
     * updateNeighborhoodFilterHeaderText.
     */
    @Override
    public void onHotelFilterItemClicked(int groupPosition, int childPosition, long id, boolean neighborhoodCheckItemSelectAll) {
        mPresenter.onNeighborhoodFilterItemClicked(groupPosition, childPosition, id, neighborhoodCheckItemSelectAll);
    }

    /**
     * Unregisters the back listener before pausing so the activity stops routing the back key
     * here.
     */
    @Override
    public void onPause() {
        ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
        super.onPause();
        mPresenter.onPause();
    }

    /**
     * Registers for back events, then passes the first-resume flag to the presenter and clears it,
     * so only the first resume after onCreate reports true.
     */
    @Override
    public void onResume() {
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        super.onResume();
        mPresenter.resume(mJustCreated);
        mJustCreated = false;
    }

    /**
     * Called once the filters are saved: it tracks the save and pops this fragment off the back
     * stack, returning to the results.
     */
    @Override
    public void onSaved(float amountRemaining) {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bottomnav:save");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected String getOmnitureAppMode() {
        return mController.getOmnitureAppMode();
    }

    /**
     * Has no effect until setupNeighborhoodFilter has created the list and its adapter.
     */
    @Override
    public void resetNeighborhoodFilter() {
        if (mNeighborhoodFilterListView != null && mNeighborhoodFilterListView.getExpandableListAdapter() != null) {
            ((NeighborhoodFilterExpandableListViewAdapter) mNeighborhoodFilterListView.getExpandableListAdapter()).resetHotelNeighborhoodFilter(0, 0);
        }
    }

    /**
     * Enables only the guest-rating thresholds up to the highest one available and selects the
     * current one. For example, with a limit of 4.0 the 4.5-plus and 4.0-plus buttons are
     * disabled, then "all", 3.5 and 4.0 are enabled again, so only 4.5-plus stays disabled.
     */
    @Override
    public void setExpediaGuestRatingView(float rating, float currentRating) {
        if (mFilterExpediaGuestRatingView == null) {
            return;
        }

        // Disable rating filters
        for (float ratingObject : expediaGuestRatingValuesReverse) {
            // Every threshold at or above the limit is disabled and faded; the next loop
            // re-enables the one equal to the limit.
            if (Float.compare(ratingObject, rating) >= 0) {
                int disableId = getExpediaGuestRatingFilterId(ratingObject);
                getView().findViewById(disableId).setEnabled(false);
                setExpediaGuestRatingColorSpan(disableId, false, false);
            }
        }

        // Enable rating filters
        for (float ratingObject : expediaGuestRatingValues) {
            // Enabled buttons get their normal shade; the selected one is recolored below.
            if (Float.compare(ratingObject, rating) <= 0) {
                int enableId = getExpediaGuestRatingFilterId(ratingObject);
                getView().findViewById(enableId).setEnabled(true);
                setExpediaGuestRatingColorSpan(enableId, false, true);
            }
        }

        // Set selection
        int selectedId = getExpediaGuestRatingFilterId(currentRating);
        // A current value above the limit cannot be chosen, so selection falls back to the "all"
        // button; for example a current value of 4.5 with a limit of 4.0 selects "all".
        if (Float.compare(currentRating, rating) > 0) {
            selectedId = getExpediaGuestRatingFilterId(TRIP_ADVISOR_MINIMUM);
        }
        mFilterExpediaGuestRatingView.check(selectedId);
        setExpediaGuestRatingColorSpan(selectedId, true, true);
    }

    @Override
    public void setHotelNameFilterText(String name) {
        mHotelNameFilterTextView.setText(name);
    }

    /**
     * Resets the group so only "all" is enabled and the hot-rate icon is gray, then enables each
     * supported type; for example, support for HOT_RATE alone enables hot rate and restores its
     * colored icon, but leaves retail disabled.
     */
    @Override
    public void setHotelRateTypeView(HotelRateType[] supportedRateType, HotelRateType currentRateFilter) {
        // Disable hot rate type filters and gray out icon.
        mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_HOT_RATE).setEnabled(false);
        ((MaterialButton) mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_HOT_RATE)).setIcon(getResources().getDrawable(R.drawable.ic_hot_rate_hotels_logo_disabled));
        mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_RETAIL).setEnabled(false);
        mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_ALL).setEnabled(true);

        // With no supported types the method returns before checking any button, so the current
        // selection is left unchanged.
        if (supportedRateType == null || supportedRateType.length == 0) {
            return;
        }
        for (HotelRateType type : supportedRateType) {
            switch (type) {
                case HOT_RATE:
                    // Enable hot rate type filter and set icon color.
                    mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_HOT_RATE).setEnabled(true);
                    ((MaterialButton) mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_HOT_RATE)).setIcon(getResources().getDrawable(R.drawable.ic_hot_rate_hotels_logo));
                    break;
                case RETAIL:
                    // Enable retail filter
                    mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_RETAIL).setEnabled(true);
                    break;
                case ALL:
                default:
                    // Enable all filter
                    mHotelRateTypeFilterView.findViewById(HOTEL_RATE_TYPE_ALL).setEnabled(true);
                    break;
            }
        }

        // Checking the button fires the group listener, which saves the choice back to the
        // presenter.
        int selectedBtnId = getRateTypeViewId(currentRateFilter);
        mHotelRateTypeFilterView.check(selectedBtnId);
    }

    /**
     * Does nothing when the toggle was never built; otherwise setting it fires its listener, which
     * tracks the change and informs the presenter.
     */
    @Override
    public void setSanitationAmenityFiterToggleChecked(boolean checked) {
        if (mHealthSafetySanitationAmenityToggle != null) {
            mHealthSafetySanitationAmenityToggle.setChecked(checked);
        }
    }

    /**
     * Restores a sort choice coming from the presenter.
     */
    @Override
    public void setSortView(int sortBy, boolean isAscending) {
        // The tag is set to the opposite of the wanted direction because checking the button makes
        // the listener flip it; for example isAscending true stores false, and the flip gives
        // true, meaning ascending.
        if (sortBy == SORT_BY_PRICE || sortBy == SORT_BY_STARS) {
            mSortView.findViewById(sortBy).setTag(!isAscending);
        }
        mSortView.check(sortBy);
    }

    /**
     * Enables the star thresholds up to minRating and checks either "all" or the maxRating button.
     */
    @Override
    public void setStarRatingView(int minRating, int maxRating) {
        // Disable star rating filters
        for (int starRatingObject = MAXSTAR; starRatingObject >= minRating - 1; starRatingObject--) {
            // Example with minRating 3: the first loop disables the four-, three- and two-star
            // buttons (and "all" for 1 and 0 only when minRating is 1 or lower); the second loop
            // then enables "all", two and three, leaving only four disabled.
            int disableId = getStarFilterId(starRatingObject);
            mFilterRatingView.findViewById(disableId).setEnabled(false);
        }

        // Enable star rating filters
        for (int starRatingObject = MINSTAR; starRatingObject <= minRating; starRatingObject++) {
            int enableId = getStarFilterId(starRatingObject);
            mFilterRatingView.findViewById(enableId).setEnabled(true);
        }

        // Set selection
        if (maxRating > minRating) {
            // When the ratings differ the choice resets to "all"; when they are equal the matching
            // button is checked, which fires its listener and saves the value.
            mFilterRatingView.check(getStarFilterId(MINSTAR));
        } else {
            int id = getStarFilterId(maxRating);
            mFilterRatingView.check(id);
        }
    }

    /**
     * The apply button asks the presenter to save only when an activity is present and the click
     * gate from shouldAllowClickEvent allows it.
     */
    protected void setupApplyButton(View filtersView) {
        mApplyButton = filtersView.findViewById(R.id.apply);
        mApplyButton.setOnClickListener(applyView -> {
            if (getActivity() != null && shouldAllowClickEvent()) {
                mPresenter.saveButtonClicked();
            }
        });
    }

    /**
     * Caches the two count labels that updateView fills in and makes the standard-rate count row
     * visible.
     */
    protected void setupBar(View filtersView) {
        mHotRateCountText = filtersView.findViewById(R.id.hot_rate_hotels_count);
        mStandardRateCountText = filtersView.findViewById(R.id.standard_rate_hotels_count);
        filtersView.findViewById(R.id.standard_rate_count_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Must be called after onCreateView, because it looks the list up in getView.
     */
    @Override
    public void setupNeighborhoodFilter(List<Pair<String, String>> neighborhoodFilterValues, HashMap<String, List<HotelCheckedFilterItemViewModel>> neighborhoodFilterItems) {
        // The first call creates the adapter, sizes the list and keeps it sized as groups expand
        // or collapse; later calls only push the new values and item states into the existing
        // adapter.
        mNeighborhoodFilterListView = getView().findViewById(R.id.neighborhoodFilterListView);
        if (mNeighborhoodFilterListView != null) {
            if (mNeighborhoodFilterListView.getAdapter() == null) {
                // not yet set the adapter and event listener
                NeighborhoodFilterExpandableListViewAdapter mNeighborhoodFilterListViewAdapter = new NeighborhoodFilterExpandableListViewAdapter(getActivity(), neighborhoodFilterValues, neighborhoodFilterItems, this);
                mNeighborhoodFilterListView.setAdapter(mNeighborhoodFilterListViewAdapter);
                // The height must be set right after the adapter, since the list's full-height
                // sizing is not automatic.
                setListViewHeight(mNeighborhoodFilterListView);
                mNeighborhoodFilterListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        setListViewHeight(mNeighborhoodFilterListView);
                    }
                });
                mNeighborhoodFilterListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                    @Override
                    public void onGroupCollapse(int groupPosition) {
                        setListViewHeight(mNeighborhoodFilterListView);
                    }
                })
                ;
            } else {
                // update it based on current neighborhood filters data received
                ((NeighborhoodFilterExpandableListViewAdapter) mNeighborhoodFilterListView.getExpandableListAdapter()).updateNeighborhoodFilterItemState(neighborhoodFilterValues, neighborhoodFilterItems);
            }
        }
    }

    /**
     * Both amenity lists recompute their state from the filtered and full hotel lists.
     */
    @Override
    public void updateFilterViews(List<HotelSolution> filteredHotelBeanHWFilteringColl, List<HotelSolution> currentHotelBeanList) {
        mAmenityListView.updateFilterState(filteredHotelBeanHWFilteringColl, currentHotelBeanList);
        mAccessibilityAmenityListView.updateFilterState(filteredHotelBeanHWFilteringColl, currentHotelBeanList);
    }

    /**
     * Refreshes both amenity lists from one hotel list, then enables the sanitation toggle only
     * when at least one hotel passes the LeanPlum sanitation check, and gives it elevation only
     * while enabled.
     */
    @Override
    public void updateFilterViewsMixed(List<HotelSolution> hotelList) {
        mAmenityListView.updateFilterStateMixed(hotelList);
        mAccessibilityAmenityListView.updateFilterStateMixed(hotelList);
        if (mHealthSafetySanitationAmenityToggle != null) {
            boolean anyHealthSafetyHotel = HotelSolutionUtils.hasHealthSafetyHotel(hotelList,
                    (hotelItem) -> LeanPlumVariables.showSanitationAmenity(hotelItem));
            mHealthSafetySanitationAmenityToggle.setEnabled(anyHealthSafetyHotel);
            if (anyHealthSafetyHotel) {
                mHealthSafetySanitationAmenityToggle.setElevation(getResources().getDimensionPixelSize(R.dimen.elevation__2));
            } else {
                mHealthSafetySanitationAmenityToggle.setElevation(0);
            }
        }
    }

    /**
     * Rebuilds the neighborhood header with the selected count, for example "T (2)" for two picks,
     * or the bare title for zero or fewer, then refreshes the adapter so the header redraws.
     */
    @Override
    public void updateNeighborhoodFilterHeaderText(int selectedCount) {
        if (mNeighborhoodFilterListView != null && mNeighborhoodFilterListView.getExpandableListAdapter() != null) {
                        NeighborhoodFilterExpandableListViewAdapter neighborhoodFilterExpandableListViewAdapter = (NeighborhoodFilterExpandableListViewAdapter)
                                mNeighborhoodFilterListView.getExpandableListAdapter();
                        String headerTitle;
                        if (selectedCount <= 0) {
                            headerTitle = getResources().getString(R.string.neighborhood_filter_header_title);
            } else {
                headerTitle = String.format(Locale.getDefault(), NEIGHBORHOOD_HEADER_TITLE_FORMAT,
                        getResources().getString(R.string.neighborhood_filter_header_title), selectedCount);

                        }
                        neighborhoodFilterExpandableListViewAdapter.setHotelNeighborhoodFiltersHeaderTitle(headerTitle);
                        neighborhoodFilterExpandableListViewAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Same guard as initPriceFilter: updates are dropped until the slider exists.
     */
    @Override
    public void updatePriceFilter(int[] priceBuckets) {
        if (mHistogramSliderWidget == null) {
            return;
        }
        mHistogramSliderWidget.updatePrices(priceBuckets);
    }

    /**
     * Passes the inclusive flag and the reset flag to the slider unchanged; nothing happens before
     * the slider exists.
     */
    @Override
    public void updatePriceFilter(int[] priceBuckets, boolean isInclusive, boolean resetSpanners) {
        if (mHistogramSliderWidget == null) {
            return;
        }
        mHistogramSliderWidget.updatePrices(priceBuckets, isInclusive, resetSpanners);
    }

    /**
     * The accessibility list is skipped while hidden, because initializeAmenities never filled it.
     */
    @Override
    public void updateSelectedAmenities(List<Amenity> selectedAmenities, List<HotelSolution> orgHotels, List<HotelSolution> hotels) {
        mAmenityListView.updateSelected(selectedAmenities, orgHotels, hotels);
        if (mAccessibilityAmenityListView.getVisibility() != View.GONE) {
            mAccessibilityAmenityListView.updateSelected(selectedAmenities, orgHotels, hotels);
        }
    }

    @Override
    public void updateSelectedAmenitiesMixed(List<Amenity> selectedAmenities, List<HotelSolution> hotels) {
        mAmenityListView.updateSelectedMixed(selectedAmenities, hotels);
        if (mAccessibilityAmenityListView.getVisibility() != View.GONE) {
            mAccessibilityAmenityListView.updateSelectedMixed(selectedAmenities, hotels);
        }
    }

    /**
     * Shows the two hotel counts; apply is disabled only when both are zero, and the hotel-name
     * filter is disabled whenever the second count is zero.
     */
    @Override
    public void updateView(int hotelCount1, int hotelCount2) {
        mHotRateCountText.setText(Integer.toString(hotelCount1));
        mStandardRateCountText.setText(Integer.toString(hotelCount2));
        if (hotelCount1 == 0 && hotelCount2 == 0) {
            mApplyButton.setEnabled(false);
        } else {
            mApplyButton.setEnabled(true);
        }
        if (hotelCount2 == 0) {
            mHotelNameFilterTextView.setEnabled(false);
        } else {
            mHotelNameFilterTextView.setEnabled(true);
        }
    }

    /**
     * Only the amenity and its new selected state reach the presenter; the selected count from the
     * list view is not passed on.
     */
    @Override
    public void amenityClicked(Amenity amenity, int selectedCount, boolean isSelected) {
        mPresenter.amenitySelected(amenity, isSelected);
    }

}
