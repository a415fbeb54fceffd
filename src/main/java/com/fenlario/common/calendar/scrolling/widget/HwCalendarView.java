/*
 * Builds a vertical calendar widget from layout attributes. The constructor reads the styled
 * attributes into one CalendarViewAttrs, with resource or literal fallbacks, and init then stacks
 * a weekday header above a scrolling month view, handing both the same attributes object. The
 * public methods forward to the scrolling view or change the attributes object in place. Day-limit
 * and post-midnight changes also call resetAdapter on the scrolling view afterwards. The
 * attributes must be complete before init runs, because both child views are built from them.
 */
package com.fenlario.common.calendar.scrolling.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenlario.common.listeners.IDrawerStateListener;
import com.fenlario.common.ui.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Callers go through this view, not the child views, except where getCalendarDrawerStateListener
 * hands out the scrolling view itself.
 */
public class HwCalendarView extends LinearLayout {

    /**
     * Turns the configured calendar height into a per-row height. For example, a 600px height
     * gives 100px rows, and integer division drops any remainder.
     */
    private static final int MAX_CALENDAR_ROWS = 6;

    /**
     * Built once in the constructor and passed to both child views; the setters below change this
     * object in place.
     */
    private final CalendarViewAttrs mCalendarViewAttrs;
    /**
     * Created in init during construction; most delegating methods null-check it before use.
     */
    private ScrollingCalendarView mHwScrollingMonthView;

    public HwCalendarView(Context context) {
        this(context, null);
    }

    public HwCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute read has a fallback from resources or a literal, so a tag with no
        // attributes still sets every value in the chain.
        final CalendarViewAttrs.Builder attrsBuilder = new CalendarViewAttrs.Builder();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HwCalendarView);
        Resources resources = context.getResources();
        if (typedArray != null) {
            // Row height is the calendar height divided by MAX_CALENDAR_ROWS. First month defaults
            // to the current zero-based Calendar.MONTH. Last month defaults to the month before
            // it: (month + 11) % 12 turns April (3) into March (2) and January (0) into December
            // (11). Max days from today defaults to 365, and max trip days to book defaults to 0.
            attrsBuilder.withWeekdayLabelTypeface(getTypefaceOrNone(typedArray, R.styleable.HwCalendarView_weekdayLabelTypeface))
                    .withMonthYearTitleTypeface(getTypefaceOrDefault(typedArray, R.styleable.HwCalendarView_monthNameTypeface))
                    .withDayOfMonthTypeface(getTypefaceOrDefault(typedArray, R.styleable.HwCalendarView_dayOfMonthTypeface))
                    .withHeavyTypeface(getTypefaceOrNone(typedArray, R.styleable.HwCalendarView_heavyTypeface))
                    .withCurrentDayTextColor(typedArray.getColor(R.styleable.HwCalendarView_colorCurrentDay, resources.getColor(R.color.normal_day)))
                    .withMonthTextColor(typedArray.getColor(R.styleable.HwCalendarView_colorMonthName, resources.getColor(R.color.normal_day)))
                    .withWeekdayLabelTextColor(typedArray.getColor(R.styleable.HwCalendarView_colorDayName, resources.getColor(R.color.week_day_label_text_color)))
                    .withDayNumColor(typedArray.getColor(R.styleable.HwCalendarView_colorNormalDay, resources.getColor(R.color.normal_day)))
                    .withPreviousDayColor(typedArray.getColor(R.styleable.HwCalendarView_colorPreviousDay, resources.getColor(R.color.normal_day)))
                    .withSelectedDaysColor(typedArray.getColor(R.styleable.HwCalendarView_colorSelectedDayBackground, resources.getColor(R.color.selected_day_background)))
                    .withSelectedDaysBGColor(typedArray.getColor(R.styleable.HwCalendarView_selectedDaysColorBG, resources.getColor(R.color.selected_days_background)))
                    .withMonthTitleBGColor(typedArray.getColor(R.styleable.HwCalendarView_colorSelectedDayText, resources.getColor(R.color.selected_day_text)))
                    .withRowHeight(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_calendarHeight, resources.getDimensionPixelOffset(R.dimen.calendar_height)) / MAX_CALENDAR_ROWS)
                    .withHorizontalPadding(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_horizontalPadding, 0))
                    .withMonthDayTextSize(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_textSizeDay, resources.getDimensionPixelSize(R.dimen.type__scale__400__size)))
                    .withMonthLabelTextSize(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_textSizeMonth, resources.getDimensionPixelSize(R.dimen.type__scale__400__size)))
                    .withWeekdayLabelTextSize(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_weekdayLabelTextSize, resources.getDimensionPixelSize(R.dimen.type__scale__400__size)))
                    .withDaySelectedCircleRadius(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_selectedDayRadius, resources.getDimensionPixelOffset(R.dimen.selected_day_radius)))
                    .withToolTipBackground(typedArray.getResourceId(R.styleable.HwCalendarView_calendarToolTipBackground, 0))
                    .withToolTipTailDrawable(typedArray.getResourceId(R.styleable.HwCalendarView_calendarToolTipTailDrawable, R.drawable.down_triangle))
                    .withFirstMonth(typedArray.getInt(R.styleable.HwCalendarView_firstMonth, Calendar.getInstance().get(Calendar.MONTH)))
                    .withLastMonth(typedArray.getInt(R.styleable.HwCalendarView_lastMonth, (Calendar.getInstance().get(Calendar.MONTH)+11) % 12))
                    .withMaxDaysFromToday(typedArray.getInt(R.styleable.HwCalendarView_maxDaysFromToday, 365))
                    .withMaxTripDaysToBook(typedArray.getInt(R.styleable.HwCalendarView_maxTripDaysToBook, 0))
                    .withMonthLabelTextSize(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_textSizeMonth, resources.getDimensionPixelSize(R.dimen.type__scale__500__size)))
                    .withWeekdayHeaderElevation(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_weekdayHeaderElevation, resources.getDimensionPixelSize(R.dimen.weekday_header_elevation)))
                    .withSameDaySelectEnabled(typedArray.getBoolean(R.styleable.HwCalendarView_sameDaySelectEnabled, true))
                    .withDrawRoundRect(typedArray.getBoolean(R.styleable.HwCalendarView_drawRoundRect, false))
                    .withIsPrevDayEnabled(typedArray.getBoolean(R.styleable.HwCalendarView_enablePreviousDay, true))
                    .withIsToolTipEnabled(typedArray.getBoolean(R.styleable.HwCalendarView_calendarToolTipEnabled, false))
                    .withIsPostMidnightEnabled(typedArray.getBoolean(R.styleable.HwCalendarView_postMidnightEnabled, false))
                    .withWeekdayLabelBGColor(typedArray.getColor(R.styleable.HwCalendarView_weekdayLabelBGColor, resources.getColor(R.color.week_day_label_header_background_color)))
                    .withWeekdayVerticalPadding(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_weekdayLabelVerticalPadding, 0))
                    .withWeekdayLabelHeaderHeight(typedArray.getDimensionPixelSize(R.styleable.HwCalendarView_weekdayLabelHeaderHeight, 0))
                    .withIsCurrentDaySelected(typedArray.getBoolean(R.styleable.HwCalendarView_currentDaySelected, false))
                    .withAreDefaultDatesAreTodayAndTomorrow(typedArray.getBoolean(R.styleable.HwCalendarView_areDefaultDatesTodayAndTomorrow, false))
                    .withHeavyWeekendLabels(typedArray.getBoolean(R.styleable.HwCalendarView_heavyWeekendLabels, true));
            // Must follow every read, because recycling returns the array to a shared pool and it
            // cannot be read afterwards.
            typedArray.recycle();
        }
        // Built even when the array was null, so the final field is assigned before init reads it.
        mCalendarViewAttrs = attrsBuilder.build();
        // Runs last because the child views need the finished attributes.
        init();
    }

    /**
     * Lays out the two children top to bottom; clip-to-padding is turned off so children may draw
     * into the padding area.
     */
    private void init() {
        setOrientation(VERTICAL);
        setClipToPadding(false);
        // A positive header height attribute fixes the header's height; the default of 0 falls
        // back to WRAP_CONTENT so the header sizes itself.
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        mCalendarViewAttrs.getWeekdayLabelHeaderHeight() > 0 ?
                                mCalendarViewAttrs.getWeekdayLabelHeaderHeight() : LayoutParams.WRAP_CONTENT);
        // Added first, so it sits at the top of the vertical layout above the months.
        addView(new WeekdayHeaderView(getContext(), mCalendarViewAttrs), layoutParams);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added second, below the header, and kept in the field so the public methods can delegate
        // to it.
        mHwScrollingMonthView = new ScrollingCalendarView(getContext(), mCalendarViewAttrs);
        addView(mHwScrollingMonthView, layoutParams);
    }

    /**
     * Returns the attribute's string, or the literal font name below when the attribute is not
     * set.
     */
    private String getTypefaceOrDefault(TypedArray typedArray, int index) {
        String typeface = typedArray.getString(index);
        return typeface != null ? typeface : "lato_regular";
    }

    /**
     * Same lookup as getTypefaceOrDefault, with the same literal used when the attribute is not
     * set.
     */
    private String getTypefaceOrNone(TypedArray typedArray, int index) {
        String typeface = typedArray.getString(index);
        return typeface != null ? typeface : "lato_regular";
    }

    /**
     * Asks the scrolling view to dismiss its tooltip; does nothing if that view is absent.
     */
    public void hideTooltip() {
        if(mHwScrollingMonthView != null) {
            mHwScrollingMonthView.dismissTooltip();
        }
    }

    /**
     * Scrolls the months back to the first selected date.
     */
    public void resetDateScroll() {
        if(mHwScrollingMonthView != null) {
            mHwScrollingMonthView.scrollToFirstSelected();
        }
    }

    /**
     * Asks the scrolling view to redraw its tooltip, which it does only when idle.
     */
    public void restoreTooltip() {
        if(mHwScrollingMonthView != null) {
            mHwScrollingMonthView.refreshTooltipIfIdle();
        }
    }

    /**
     * Changes the shared attributes only; unlike updateMaxDayLimits it does not reset the
     * scrolling view's adapter.
     */
    public void setSameDaySelectEnabled(boolean sameDaySelectEnabled) {
        if ( mCalendarViewAttrs != null ){
            mCalendarViewAttrs.setSameDaySelectEnabled(sameDaySelectEnabled);
        }
    }

    public void setCalendarSelectionListener(ICalendarSelectionListener calendarSelectionListener) {
        if(mHwScrollingMonthView != null){
            mHwScrollingMonthView.setCalendarSelectionListener(calendarSelectionListener);
        }
    }

    /**
     * Passes shouldJump as false.
     */
    public void setSelectedDays(Date startDate, Date endDate) {
        setSelectedDays(startDate, endDate, false);
    }

    /**
     * shouldJump is forwarded unchanged to setSelectedDates on the scrolling view.
     */
    public void setSelectedDays(Date startDate, Date endDate, boolean shouldJump) {
        if (mHwScrollingMonthView != null) {
            mHwScrollingMonthView.setSelectedDates(startDate, endDate, shouldJump);
        }
    }

    /**
     * Goes through selectDateRange rather than setSelectedDates, so it takes a different path into
     * the scrolling view than setSelectedDays.
     */
    public void testCalendarAdapterStartEndDate(Date startDate, Date endDate) {
        if(mHwScrollingMonthView != null) {
            mHwScrollingMonthView.selectDateRange(startDate, endDate);
        }
    }

    /**
     * Returns the scrolling view's max date, or null when that view is absent.
     */
    public Date testLastDaySelectable() {
        if(mHwScrollingMonthView != null) {
            return mHwScrollingMonthView.getMaxDate();
        }
        else {
            return null;
        }
    }

    public void updateMaxDayLimits(int maxDaysFromToday, int maxNumberOfDaysForBooking) {
    	 // Both limits are applied only together: (30, 0) is accepted, while (0, 5) or (30, -1)
    	 // changes nothing and skips the adapter reset.
    	 if ( mCalendarViewAttrs != null && maxDaysFromToday > 0 && maxNumberOfDaysForBooking >= 0) {
    		 mCalendarViewAttrs.setDayLimits(maxDaysFromToday, maxNumberOfDaysForBooking);
	         if ( mHwScrollingMonthView != null ){
	        	// Rebuilt after the limits change so the scrolling view is reset against the new
	        	// values.
	        	mHwScrollingMonthView.resetAdapter();
	         }
         }
    }

    /**
     * Sets the post-midnight flag on the shared attributes, then resets the scrolling view's
     * adapter as updateMaxDayLimits does.
     */
    public void updatePostMidnight(boolean postMidnight) {
        if ( mCalendarViewAttrs != null ) {
            mCalendarViewAttrs.setPostMidnightEnabled(postMidnight);
            if ( mHwScrollingMonthView != null ) {
                mHwScrollingMonthView.resetAdapter();
            }
        }
    }

    /**
     * The scrolling view itself is the drawer-state listener, so drawer events passed to the
     * returned object reach it directly.
     */
    public IDrawerStateListener getCalendarDrawerStateListener() {
        return this.mHwScrollingMonthView;
    }

    /**
     * Relies on init having created the scrolling view, since this call has no null check.
     */
    public void setupCalendarViewForTripType(boolean includeReturnDate, boolean isCruiseType) {
        mHwScrollingMonthView.setRangeMode(includeReturnDate, isCruiseType);
    }
}
