/*
 * Backs a vertically scrolling calendar in a RecyclerView, where each month takes two rows: a
 * header row with the localized month and year at an even position, then a MonthView grid at the
 * next odd position. Row positions map to a month and year by arithmetic on the starting month and
 * the current year, so nothing per row is stored. The selected range lives in one SelectedDays
 * holder; every setter that notifies writes it, tells the ICalendarSelectionListener, and then
 * refreshes all rows. Each bind of a month row reads that holder into a parameter map for
 * MonthView. Header rows also feed the sticky-header decoration through the same position math.
 */
package com.fenlario.common.calendar.scrolling.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * An adapter for a list of {@link MonthView} items.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        HeaderItemDecoration.StickyHeaderInterface {

    /**
     * View-type codes that match the parity test in getItemViewType and isHeader: even positions
     * are headers, odd positions are month grids.
     */
    private static final int HEADER_VIEW = 0;
    private static final int MONTH_VIEW = 1;
    private static final int FIRST_DAY_OF_MONTH = 1;

    private final CalendarViewAttrs mCalendarViewAttrs;

    private ICalendarSelectionListener mCalendarSelectionListener;

    /**
     * Taken once at construction, so a long-lived adapter keeps the year and month it was built
     * in; its year is the base year for every position and its month is the start of the item
     * count.
     */
    private final Calendar CALENDAR;
    /**
     * Zero-based Calendar month shown at position 0; it is one month before the configured first
     * month when the post-midnight shift applies.
     */
    private final int FIRST_MONTH;
    /**
     * Set to 1 only when the shift wraps from January back to December, so the first rows get the
     * previous year.
     */
    private final int POST_MIDNIGHT_OFFSET;
    private final int LAST_MONTH;
    /**
     * Today plus the configured number of days; its month and year set where the list ends.
     */
    private final Calendar mMaxFutureDate;
    private final SelectedDays<CalendarDay> mSelectedDays;
    private MonthView mSelectedLastMonthView;

    /**
     * Holds the two ends of the selection; either end may be null, and no order between them is
     * enforced here.
     */
    public static class SelectedDays<K> implements Serializable {
        private static final long serialVersionUID = 3942549765282708376L;
        private K first;
        private K last;

        K getFirst() {
            return first;
        }

        K getLast() {
            return last;
        }

        void setFirst(K first) {
            this.first = first;
        }

        void setLast(K last) {
            this.last = last;
        }
    }

    /**
     * With post-midnight enabled and today the 1st, the list starts a month early. With January
     * configured, FIRST_MONTH becomes December and the offset of 1 moves those rows to last year.
     * Otherwise it is simply the month before.
     */
    SimpleMonthAdapter(final CalendarViewAttrs calendarViewAttrs,
            final ICalendarSelectionListener iCalendarSelectionListener) {
        super();
        mCalendarViewAttrs = calendarViewAttrs;
        mCalendarSelectionListener = iCalendarSelectionListener;
        CALENDAR = Calendar.getInstance();
        if (calendarViewAttrs.isPostMidnightEnabled() &&
                CALENDAR.get(Calendar.DAY_OF_MONTH) == FIRST_DAY_OF_MONTH) {
            if (calendarViewAttrs.getFirstMonth() == Calendar.JANUARY) {
                FIRST_MONTH = Calendar.DECEMBER;
                POST_MIDNIGHT_OFFSET = 1;
            } else {
                FIRST_MONTH = calendarViewAttrs.getFirstMonth() - 1;
                POST_MIDNIGHT_OFFSET = 0;
            }
        } else {
            FIRST_MONTH = calendarViewAttrs.getFirstMonth();
            POST_MIDNIGHT_OFFSET = 0;
        }

        LAST_MONTH = calendarViewAttrs.getLastMonth();

        mMaxFutureDate = Calendar.getInstance();
        mMaxFutureDate.add(Calendar.DAY_OF_YEAR, calendarViewAttrs.getMaxDaysFromToday());

        mSelectedDays = new SelectedDays<>();
        // This runs with the listener passed in, so it hears about today before the adapter is
        // attached.
        if (calendarViewAttrs.isCurrentDaySelected()) {
            updateFirstDayAndNotify(new CalendarDay(System.currentTimeMillis()));
            notifyDataChanged();
        }
    }

    /**
     * Plain year, zero-based month and day-of-month value. The Calendar field is only a reusable
     * helper for conversions and takes no part in equality or ordering.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        private static final long serialVersionUID = -5456695978688356202L;
        private Calendar calendar;
        int year;
        int month;
        int day;

        CalendarDay() {
            setTime(System.currentTimeMillis());
        }

        CalendarDay(final long timeInMillis) {
            setTime(timeInMillis);
        }

        CalendarDay(final int year, final int month, final int day) {
            setDay(year, month, day);
        }

        /**
         * Copies only the three date fields; the given Calendar is not stored.
         */
        CalendarDay(final Calendar calendar) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Method which helps set the time for the CalendarDay.
         * @param timeInMillis The time-in-millis that has to be set.
         */
        private void setTime(final long timeInMillis) {
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }

            calendar.setTimeInMillis(timeInMillis);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Custom method which helps compare two CalendarDay objects.
         * @param o The CalendarDay object to be compared to current instance of CalendarDay.
         * @return {@code TRUE} if the received CalendarDay object is equals to current object.
         * else returns FALSE.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Equality covers year, month and day only, so two days built from different times on
            // the same date are equal.
            if (!getClass().equals(o.getClass())) {
                return false;
            }
            CalendarDay calendarDay = (CalendarDay) o;
            return year == calendarDay.year && month == calendarDay.month && day
                    == calendarDay.day;
        }

        /**
         * Returns the Date Object represented by current CalendarDay object.
         * @return {@code Date} object represented by current CalendarDay object.
         */
        public Date getDate() {
            // Calendar.set(year, month, day) leaves the hour and minute fields as they were, so
            // the Date keeps the time of day the helper calendar last held, or the current time if
            // it was just created.
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }

            calendar.set(year, month, day);
            return calendar.getTime();
        }

        void set(final CalendarDay other) {
            year = other.year;
            month = other.month;
            day = other.day;
        }

        void setDay(final int year, final int month, final int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
        }

        @Override
        public int compareTo(final CalendarDay another) {
            if (this.year > another.year) {
                return 1;
            } else if (this.year < another.year) {
                return -1;
            } else {
                if (this.month > another.month) {
                    return 1;
                } else if (this.month < another.month) {
                    return -1;
                } else {
                    if (this.day > another.day) {
                        return 1;
                    } else if (this.day < another.day) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
        }
    }

    /**
     * The three sets are only applied when getTimeInMillis recomputes, so day 1 keeps the instant
     * inside the target month. The flags drop the day and show the year, and passing the same
     * start and end makes DateUtils format one localized month-and-year label.
     */
    private String getMonthAndYearString(final Context context, final int month, final int year) {
        int flags = DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR;
        Calendar monthCal = Calendar.getInstance();
        monthCal.set(Calendar.MONTH, month);
        monthCal.set(Calendar.YEAR, year);
        monthCal.set(Calendar.DAY_OF_MONTH, 1);

        return DateUtils.formatDateRange(context, monthCal.getTimeInMillis(),
                monthCal.getTimeInMillis(),
                flags);
    }

    /**
     * Position / 2 is the month index k. For example, with FIRST_MONTH = 10 (November), position 6
     * gives k = 3, and (3 + 10) % 12 = 1, which is February.
     */
    private int getMonthFromPosition(int position) {
        return (position / 2 % 12 + FIRST_MONTH) % 12;
    }

    /**
     * Adds a year for every 12 full months, plus one when FIRST_MONTH + k % 12 passes December. In
     * the same example, (10 + 3) / 12 = 1, so February is next year. On Jan 1 with the shift,
     * position 0 is December with year Y + 0 − 1.
     */
    private int getYearFromPosition(int position) {
        return (position / 2) / 12 + CALENDAR.get(Calendar.YEAR) + (FIRST_MONTH + position / 2 % 12)
                / 12 - POST_MIDNIGHT_OFFSET;
    }

    /**
     * Inverse of getMonthFromPosition that yields the odd month-grid row; month 1 with FIRST_MONTH
     * 10 gives 3 * 2 + 1 = 7. It uses only the month, so the same month a year later maps to the
     * same position.
     */
    private int getPositionFromMonth(final int month) {
        return ((month + 12 - FIRST_MONTH) % 12) * 2 + 1;
    }

    /**
     * Returns -1 when nothing is selected, which callers must check before scrolling.
     */
    int getPositionForFirstSelectedMonth() {
        return mSelectedDays.getFirst() == null ? -1 :
                getPositionFromMonth(mSelectedDays.getFirst().month);
    }

    int getPositionForLastSelectedMonth() {
        return mSelectedDays.getLast() == null ? -1 : getPositionFromMonth(mSelectedDays.getLast().month);
    }

    private void setSelectedSimpleMonthView(final MonthView selectedLastMonthView) {
        mSelectedLastMonthView = selectedLastMonthView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position % 2 == 0 ? HEADER_VIEW : MONTH_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each header row comes from the same layout that getHeaderLayout gives the sticky
        // decoration, so scrolled and pinned headers look alike.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                View v = inflater.inflate(R.layout.recycler_section_header, parent, false);
                // The inflated root is cast directly, so the header layout's root must be a
                // TextView.
                TextView textView = (TextView) v;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mCalendarViewAttrs.getMonthLabelTextSize());
                textView.setTypeface(
                        FontUtils.getTypeface(parent.getContext(),
                                mCalendarViewAttrs.getMonthYearTitleTypeface()));
                // The listener removes itself on the first layout pass and does nothing else.
                textView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                holder = new HeaderViewHolder(v);
                break;
            case MONTH_VIEW:
                MonthView monthView = new MonthView(parent.getContext(), mCalendarViewAttrs);
                holder = new MonthViewHolder(monthView);
                break;
            // Unreachable in practice because getItemViewType only returns the two codes above.
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public void bindHeaderData(View header, int position) {
        int month = getMonthFromPosition(position);
        int year = getYearFromPosition(position);
        TextView textView = (TextView) header.findViewById(R.id.monthHeader);
        textView.setText(getMonthAndYearString(header.getContext(), month, year));
        textView.setTypeface(
                FontUtils.getTypeface(header.getContext(), mCalendarViewAttrs.getMonthYearTitleTypeface()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mCalendarViewAttrs.getMonthLabelTextSize());
    }

    @Override
    public boolean isHeader(int position) {
        return position % 2 == 0;
    }

    @Override
    public int getItemCount() {
        // each month takes two rows: its header and its month view
        return ((mMaxFutureDate.get(Calendar.YEAR) - CALENDAR.get(Calendar.YEAR)) * 12
                + mMaxFutureDate.get(Calendar.MONTH) - CALENDAR.get(Calendar.MONTH) + 1
                + (FIRST_MONTH != mCalendarViewAttrs.getFirstMonth() ? 1 : 0)) * 2;
    }

    @Override
    public int getHeaderPositionForItem(int position) {
        while (!isHeader(position)) {
            position--;
            if (position < 0) {
                position = 0;
                break;
            }
        }
        return position;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.recycler_section_header;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case HEADER_VIEW:
                int month = getMonthFromPosition(position);
                int year = getYearFromPosition(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.headerText.setText(
                        getMonthAndYearString(headerViewHolder.headerText.getContext(), month,
                                year));
                // The position tag lets other code map the view back to its row.
                headerViewHolder.headerText.setTag(position);
                break;

            case MONTH_VIEW:
                MonthView v = ((MonthViewHolder) holder).monthView;
                HashMap<String, Integer> drawingParams = new HashMap<>();
                v.setTag(position);

                // A month grid takes its month and year from the header row just before it, so
                // both rows of a pair always agree.
                month = getMonthFromPosition(position - 1);
                year = getYearFromPosition(position - 1);
                // -1 marks a missing end of the selection for MonthView.
                int fromDay = -1;
                int fromMonth = -1;
                int fromYear = -1;
                int toDay = -1;
                int toMonth = -1;
                int toYear = -1;

                if (mSelectedDays.getFirst() != null) {
                    fromDay = mSelectedDays.getFirst().day;
                    fromMonth = mSelectedDays.getFirst().month;
                    fromYear = mSelectedDays.getFirst().year;
                }

                if (mSelectedDays.getLast() != null) {
                    toDay = mSelectedDays.getLast().day;
                    toMonth = mSelectedDays.getLast().month;
                    toYear = mSelectedDays.getLast().year;
                    // Records the grid that shows the last selected day; it is only updated when
                    // that month is bound, so it can point at a recycled view.
                    if (month == toMonth && year == toYear) {
                        setSelectedSimpleMonthView(v);
                    }
                }

                // Clears the row count left by the previous month before new values are applied to
                // this recycled view.
                v.resetNumRows();

                drawingParams.put("selected_begin_year", fromYear);
                drawingParams.put("selected_last_year", toYear);
                drawingParams.put("selected_begin_month", fromMonth);
                drawingParams.put("selected_last_month", toMonth);
                drawingParams.put("selected_begin_day", fromDay);
                drawingParams.put("selected_last_day", toDay);
                drawingParams.put("year", year);
                drawingParams.put("month", month);
                // The week always starts on Sunday here, whatever the locale.
                drawingParams.put("week_start", Calendar.SUNDAY);

                v.setValues(drawingParams);
                v.invalidate();

                break;

            default:
                break;
        }
    }

    public Date getLastSelectableDate() {
        return getMaxFutureDate();
    }

    Date getMaxFutureDate() {
        return mMaxFutureDate != null ? mMaxFutureDate.getTime() : null;
    }

    void setSelectedDays(final Date startDate, final Date endDate) {
        setSelectedDays(startDate, endDate, false);
    }

    /**
     * A null start date makes this do nothing, even if an end date is given. Without shouldNotify
     * the range is stored silently: no listener call and no refresh, so visible rows keep their
     * old highlight until rebound.
     */
    void setSelectedDays(final Date startDate, final Date endDate, final boolean shouldNotify) {
        if (startDate != null) {
            if (endDate != null) {
                setSelectedCalendarDays(new CalendarDay(startDate.getTime()),
                        new CalendarDay(endDate.getTime()), shouldNotify);
            } else {
                setSelectedCalendarDays(new CalendarDay(startDate.getTime()), null, shouldNotify);
            }
        }
    }

    void setSelectedCalendarDays(final CalendarDay startDate, final CalendarDay endDate,
            final boolean shouldNotify) {
        if (shouldNotify) {
            updateFirstDayAndNotify(startDate);
            updateLastDayAndNotify(endDate);
            notifyDataChanged();
        } else if (mSelectedDays != null) {
            mSelectedDays.setFirst(startDate);
            mSelectedDays.setLast(endDate);
        }
    }

    /**
     * The listener gets a Date built by getDate, or null when the selection is cleared.
     */
    void updateFirstDayAndNotify(final CalendarDay firstDay) {
        if (mSelectedDays != null) {
            mSelectedDays.setFirst(firstDay);

            if (mCalendarSelectionListener != null) {
                mCalendarSelectionListener.onFirstDaySelected(firstDay != null ?
                        firstDay.getDate() : null);
            }
        }
    }

    void updateLastDayAndNotify(final CalendarDay lastDay) {
        if (mSelectedDays != null) {
            mSelectedDays.setLast(lastDay);

            if (mCalendarSelectionListener != null) {
                mCalendarSelectionListener.onLastDaySelected(lastDay != null ?
                        lastDay.getDate(): null);
            }
        }
    }

    public MonthView getSelectedLastMonthView() {
        return mSelectedLastMonthView;
    }

    SelectedDays<CalendarDay> getSelectedDays() {
        return mSelectedDays;
    }

    /**
     * A null listener is ignored. A new listener is told the current selection at once, so it
     * starts in sync with what the grid shows.
     */
    void setCalendarSelectionListener(final ICalendarSelectionListener calendarSelectionListener) {
        if (calendarSelectionListener != null) {
            mCalendarSelectionListener = calendarSelectionListener;

            if (mSelectedDays != null) {
                updateFirstDayAndNotify(mSelectedDays.getFirst());
                updateLastDayAndNotify(mSelectedDays.getLast());
            }
        }
    }

    ICalendarSelectionListener getCalendarSelectionListener() {
        return mCalendarSelectionListener;
    }

    private static class MonthViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        /**
         * The layout params are set here because MonthView is built in code rather than inflated
         * with a parent. Making it clickable lets the view itself receive taps.
         */
        private MonthViewHolder(View itemView) {
            super(itemView);
            monthView = (MonthView) itemView;

            monthView.setLayoutParams(
                    new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.MATCH_PARENT));
            monthView.setClickable(true);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView headerText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            // Looks up the header text by id inside the inflated row; this must be the same id
            // that bindHeaderData searches for in the sticky header.
            headerText = (TextView) itemView.findViewById(R.id.monthHeader);
        }
    }

    /**
     * Rebinds every row, because a change to the selection can affect any month in the range.
     */
    void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
