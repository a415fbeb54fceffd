/*
 * Holds the state behind one month of a scrolling calendar that selects a date range, and answers
 * per-day questions for drawing it. updateValues takes a map keyed by strings and copies the shown
 * month and year plus any selected begin and last year, month and day. It then works out the
 * weekday of the 1st, the number of days, and which day, if any, is today or yesterday. The query
 * methods compare a day number with these shared fields, so they reflect the shown month only
 * after updateValues has run. Every selection field starts at -1 until set, and begin may fall
 * before or after last, so many checks guard on -1 and handle both directions.
 */
package com.fenlario.common.calendar.scrolling.widget;

import android.annotation.SuppressLint;

import com.fenlario.common.calendar.scrolling.widget.util.CalendarUtils;
import com.fenlario.common.logging.Logger;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

public class SimpleMonthViewPresenter implements ISimpleMonthViewPresenter {

    public static final String TAG = Logger.makeLogTag(SimpleMonthViewPresenter.class);
    /**
     * Marks a field as not yet set; months here use Calendar numbering from 0, so -1 never matches
     * a real month, day or year.
     */
    private static final int UNINITIALIZED = -1;

    private int mCurrentYear = UNINITIALIZED;
    private int mCurrentMonth = UNINITIALIZED;
    private int mSelectedBeginYear = UNINITIALIZED;
    private int mSelectedBeginMonth = UNINITIALIZED;
    private int mSelectedBeginDay = UNINITIALIZED;
    private int mSelectedLastYear = UNINITIALIZED;
    private int mSelectedLastMonth = UNINITIALIZED;
    private int mSelectedLastDay = UNINITIALIZED;
    private int mToday = UNINITIALIZED;
    private int mYesterday = UNINITIALIZED;
    private int mWeekStart = UNINITIALIZED;
    private int mDayOfWeekStart = UNINITIALIZED;
    private boolean mHasToday = false;
    private boolean mHasYesterday = false;
    private boolean mIsPrev = false;
    /**
     * Holds 7 until updateValues replaces it with the day count of the shown month.
     */
    private int mNumCells = 7;
    /**
     * Both calendars are captured once, when the presenter is built, and nothing here refreshes
     * them, so "today" and "yesterday" stay the dates at construction.
     */
    private final GregorianCalendar mTodayCal = new GregorianCalendar(TimeZone.getDefault());
    private final GregorianCalendar mYesterdayCal = new GregorianCalendar(TimeZone.getDefault());
    private final Calendar mCalendar;
    /**
     * Scratch calendar reused by dayTooFar; each call overwrites its date but keeps the time of
     * day it had when created.
     */
    private GregorianCalendar movingCal;
    private final GregorianCalendar mMaxFutureDate;

    /**
     * mMaxFutureDate is the construction moment plus availableDays days, time of day included;
     * with 30, any moment more than 30 days ahead counts as too far.
     */
    SimpleMonthViewPresenter(int availableDays) {
        mYesterdayCal.add(Calendar.DAY_OF_MONTH, -1);
        movingCal = new GregorianCalendar();
        mCalendar = Calendar.getInstance();
        mMaxFutureDate = new GregorianCalendar();
        mMaxFutureDate.add(Calendar.DAY_OF_YEAR, availableDays);
    }

    /**
     *
     * @param day - the day of the month
     * @param today - calendar instance representing today
     * @return true if the ((mCurrentYear, mCurrentMonth, day) is previous to (today)
     */
    boolean prevDay(int day, GregorianCalendar today) {
        // Compares year, then month, then day in order; with today in month 4 on day 10 and month
        // 4 shown, day 9 gives true and day 10 gives false, while any earlier month or year gives
        // true for every day.
        return ((mCurrentYear < today.get(Calendar.YEAR))
                || (mCurrentYear == today.get(Calendar.YEAR) && mCurrentMonth < today
                .get(Calendar.MONTH)) || mCurrentYear == today.get(Calendar.YEAR)
                && mCurrentMonth == today.get(Calendar.MONTH)
                && day < today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean prevDay(int day) {
        return prevDay(day, mTodayCal);
    }

    /**
     *
     * @param day - the day of the month
     * @param yesterday - calendar instance representing yesterday
     * @return true if the ((mCurrentYear, mCurrentMonth, day) is exactly yesterday
     */
    private boolean isYesterday(int day, GregorianCalendar yesterday) {
        return mCurrentYear == yesterday.get(Calendar.YEAR) && mCurrentMonth == yesterday.get(Calendar.MONTH)
                && day == yesterday.get(Calendar.DAY_OF_MONTH);
    }

    /**
     *
     * @param day - the day of the month
     * @param current - calendar instance representing the current date
     * @return true if the ((mCurrentYear, mCurrentMonth, day) is the same day as (current)
     */
    boolean sameDay(int day, GregorianCalendar current) {
        return mCurrentYear == current.get(Calendar.YEAR) && mCurrentMonth == current.get(Calendar.MONTH)
                && day == current.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Setters store values as given, with no range check; a later updateValues overwrites any
     * field whose key it receives.
     */
    void setSelectedBeginYear(int selectedBeginYear) {
        this.mSelectedBeginYear = selectedBeginYear;
    }

    void setSelectedBeginMonth(int selectedBeginMonth) {
        this.mSelectedBeginMonth = selectedBeginMonth;
    }

    void setSelectedBeginDay(int selectedBeginDay) {
        this.mSelectedBeginDay = selectedBeginDay;
    }

    void setSelectedLastYear(int selectedLastYear) {
        this.mSelectedLastYear = selectedLastYear;
    }

    void setSelectedLastMonth(int selectedLastMonth) {
        this.mSelectedLastMonth = selectedLastMonth;
    }

    void setSelectedLastDay(int selectedLastDay) {
        this.mSelectedLastDay = selectedLastDay;
    }

    void setCurrentMonth(int currentMonth) {
        this.mCurrentMonth = currentMonth;
    }

    void setCurrentYear(int currentYear) {
        this.mCurrentYear = currentYear;
    }

    void setToday(int today) {
        this.mToday = today;
    }

    int getSelectedBeginYear() {
        return mSelectedBeginYear;
    }

    int getSelectedBeginMonth() {
        return mSelectedBeginMonth;
    }

    int getSelectedBeginDay() {
        return mSelectedBeginDay;
    }

    int getSelectedLastYear() {
        return mSelectedLastYear;
    }

    int getSelectedLastMonth() {
        return mSelectedLastMonth;
    }

    int getSelectedLastDay() {
        return mSelectedLastDay;
    }

    int getWeekStart() {
        return mWeekStart;
    }

    int getDayOfWeekStart() {
        return mDayOfWeekStart;
    }

    /**
     * This is the instance updateValues moves to the 1st of the shown month to read its weekday.
     */
    Calendar getCalendar() {
        return mCalendar;
    }

    GregorianCalendar getMaxFutureDate() {
        return mMaxFutureDate;
    }

    GregorianCalendar getTodayCal() {
        return mTodayCal;
    }

    /**
     * Returns the shared scratch calendar, whose date is whatever dayTooFar last set.
     */
    GregorianCalendar getMovingCal() {
        return movingCal;
    }

    @Override
    public int getToday() {
        return mToday;
    }

    /**
     * Month to display
     */
    @Override
    public int getCurrentMonth() {
        return mCurrentMonth;
    }

    /**
     * Year to display
     */
    @Override
    public int getCurrentYear() {
        return mCurrentYear;
    }

    @Override
    public boolean isEitherDaySelected(int day) {
        return isBeginDaySelected(day) || isLastDaySelected(day);
    }

    @Override
    public boolean isBeginDaySelected(int day) {
        return isDaySelected(day, mSelectedBeginDay, mSelectedBeginMonth, mSelectedBeginYear);
    }

    @Override
    public boolean isLastDaySelected(int day) {
        return isDaySelected(day, mSelectedLastDay, mSelectedLastMonth, mSelectedLastYear);
    }

    /**
     * Matches the day number plus the shown month and year against one stored selection end.
     */
    boolean isDaySelected(int day, int compareDay, int compareMonth, int compareYear) {
        return compareDay == day && mCurrentMonth == compareMonth && mCurrentYear == compareYear;
    }

    @Override
    public boolean areSelectedDaysEqual(int day) {
        // Compares day numbers only, not months or years; areSelectionsSameDay adds those checks,
        // so use it when the ends must be the same date.
        return mSelectedBeginDay != UNINITIALIZED && mSelectedBeginDay == day && mSelectedBeginDay == mSelectedLastDay;
    }

    @Override
    public boolean areSelectionsSameDay(int day) {
        return areSelectedYearsEqual() && areSelectedMonthsEqual() && areSelectedDaysEqual(day);
    }

    @Override
    public boolean areSelectedMonthsEqual() {
        // Also requires the shown month to equal the selected month, so it is false for every
        // other month in view.
        return mSelectedBeginMonth != UNINITIALIZED && mSelectedBeginMonth == mSelectedLastMonth && mSelectedBeginMonth == mCurrentMonth;
    }

    @Override
    public boolean areSelectedYearsEqual() {
        return mSelectedBeginYear != UNINITIALIZED && mSelectedBeginYear == mSelectedLastYear && mSelectedBeginYear == mCurrentYear;
    }

    @Override
    public boolean areSelectedDaysInitialized() {
        return mSelectedBeginDay != UNINITIALIZED && mSelectedLastDay != UNINITIALIZED;
    }

    @Override
    public boolean shouldFlipHorizontalSelectedStateDraw() {
        // All six selection fields must be set. The result is true when begin comes after last,
        // e.g. same year and month with begin day 9 and last day 3, or same year with begin month
        // 5 and last month 3.
        if (mSelectedBeginYear != UNINITIALIZED && mSelectedLastYear != UNINITIALIZED &&
                mSelectedBeginMonth != UNINITIALIZED && mSelectedLastMonth != UNINITIALIZED &&
                mSelectedBeginDay != UNINITIALIZED && mSelectedLastDay != UNINITIALIZED) {
            if (mSelectedBeginYear == mSelectedLastYear && mSelectedBeginMonth == mSelectedLastMonth
                    && mSelectedBeginDay > mSelectedLastDay) {
                return true;
            } else if (mSelectedBeginYear == mSelectedLastYear && mSelectedBeginMonth > mSelectedLastMonth) {
                return true;
            } else if (mSelectedBeginYear > mSelectedLastYear) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isYesterday(int day) {
        return isYesterday(day, mYesterdayCal);
    }

    @Override
    public boolean hasYesterday() {
        return mHasYesterday;
    }

    @Override
    public int getYesterday() {
        return mYesterday;
    }

    @Override
    public boolean hasToday() {
        return mHasToday;
    }

    @Override
    public int getNumCells() {
        return mNumCells;
    }

    /**
     * Returns if the month and year that this view is displaying matches the
     * current month and year.
     */
    @Override
    public boolean isCurrentMonthAndYear() {
        return mTodayCal != null && mTodayCal.get(Calendar.MONTH) == mCurrentMonth
                && mTodayCal.get(Calendar.YEAR) == mCurrentYear;
    }

    @Override
    public boolean dayTooFar(int day) {
        // Calendar.set keeps movingCal's time of day, and a day past the month's end rolls into
        // the next month under the default lenient handling.
        movingCal.set(mCurrentYear, mCurrentMonth, day);
        return movingCal.after(mMaxFutureDate);
    }

    @Override
    public boolean isDayBetweenSelectedDaysExclusive(int day) {
        // Only day numbers are compared, not months. With begin 5 and last 12, day 8 is between;
        // with begin 12 and last 5 the fallback below swaps the bounds to 5 and 12.
        if (areSelectedDaysInitialized()) {
            if (mSelectedBeginDay < mSelectedLastDay) {
                return isValueBetweenExclusive(day, mSelectedBeginDay, mSelectedLastDay);
            }
        }
        // Also reached when either day is -1, which then acts as a bound, e.g. last -1 and begin 4
        // makes days 0 to 3 count.
        return isValueBetweenExclusive(day, mSelectedLastDay, mSelectedBeginDay);
    }

    @Override
    public boolean isDayInSelectedRangeExclusiveMultiYear(int day) {
        return isDayInSelectedRangeExclusive(day, false);
    }

    @Override
    public boolean isDayInSelectedRangeExclusiveSameYear(int day) {
        return isDayInSelectedRangeExclusive(day, true);
    }

    /**
     * Only the shown month equal to the begin or last month can give true, and equal begin and
     * last months always give false. matchCurrentYear picks the direction: within one year, begin
     * month 2 day 20, last month 4, shown month 2 counts day 25 (day > 20); across years, begin
     * month 11 day 20, last month 1, with false, takes the begin month > last month branch and
     * also counts days > 20.
     */
    boolean isDayInSelectedRangeExclusive(int day, boolean matchCurrentYear) {
        boolean inSelectedRange = false;
        if (areSelectedDaysInitialized()) {
            if (mSelectedBeginMonth < mSelectedLastMonth) {
                if (mSelectedBeginMonth == mCurrentMonth) {
                    inSelectedRange = (matchCurrentYear) ? day > mSelectedBeginDay
                                : day < mSelectedBeginDay;
                } else if (mSelectedLastMonth == mCurrentMonth) {
                    inSelectedRange = (matchCurrentYear) ? day < mSelectedLastDay
                                : day > mSelectedLastDay;
                }
            } else if (mSelectedBeginMonth > mSelectedLastMonth) {
                if (mSelectedBeginMonth == mCurrentMonth) {
                    inSelectedRange = (matchCurrentYear) ? day < mSelectedBeginDay
                                : day > mSelectedBeginDay;
                } else if (mSelectedLastMonth == mCurrentMonth) {
                    inSelectedRange = (matchCurrentYear) ? day > mSelectedLastDay
                                : day < mSelectedLastDay;
                }
            }
        }
        return inSelectedRange;
    }

    /**
     * Both bounds are excluded, so 5 between 5 and 12 is false.
     */
    boolean isValueBetweenExclusive(int value, int lower, int upper) {
        return (value > lower && value < upper);
    }

    @Override
    public boolean isMonthInSelectedRangeExclusive() {
        boolean inSelectedRange = false;
        // With both months set and the shown month after begin, it counts when it is before last,
        // e.g. begin 2, last 6, shown 4. The second branch covers backward selections, where begin
        // month is after last month.
        if (areSelectedMonthsInitialized() && mCurrentMonth > mSelectedBeginMonth) {
            inSelectedRange = (mCurrentMonth < mSelectedLastMonth
                    && mSelectedBeginMonth < mSelectedLastMonth);
        } else if (areSelectedMonthsInitialized() && mCurrentMonth < mSelectedBeginMonth) {
            inSelectedRange = (mCurrentMonth > mSelectedLastMonth
                    && mSelectedBeginMonth > mSelectedLastMonth);
        }
        return inSelectedRange;
    }

    /**
     * True once both selected months are set, whatever the days or years hold.
     */
    boolean areSelectedMonthsInitialized() {
        return mSelectedBeginMonth != UNINITIALIZED && mSelectedLastMonth != UNINITIALIZED;
    }

    @Override
    public boolean isMonthSelectedRangeExclusiveMultiYear() {
        // Begin year before last year: months after the begin month count only in the begin year,
        // and months before the last month only in the last year; begin month 10, last month 2,
        // shows month 11 of the begin year and month 1 of the last year as in range. Equal years
        // always give false.
        boolean inSelectedRange = false;
        if (mSelectedBeginYear < mSelectedLastYear) {
            if (mCurrentMonth > mSelectedBeginMonth) {
                inSelectedRange = (mCurrentYear == mSelectedBeginYear);
            } else if (mCurrentMonth < mSelectedLastMonth) {
                inSelectedRange = (mCurrentYear == mSelectedLastYear);
            }
        } else if (mSelectedBeginYear > mSelectedLastYear) {
            if (mCurrentMonth < mSelectedBeginMonth) {
                inSelectedRange = (mCurrentYear == mSelectedBeginYear);
            } else if (mCurrentMonth > mSelectedLastMonth) {
                inSelectedRange = (mCurrentYear == mSelectedLastYear);
            }
        }
        return inSelectedRange;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void updateValues(Map<String, Integer> mBundle) {

        // A null map returns at once and leaves all state as it was.
        if (mBundle == null) {
            return;
        }
        // Month and year are required; other keys are optional and keep their previous values when
        // absent. A key mapped to null throws NullPointerException when unboxed to int.
        if (!mBundle.containsKey("month") || !mBundle.containsKey("year")) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        if (mBundle.containsKey("selected_begin_day")) {
            mSelectedBeginDay = mBundle.get("selected_begin_day");
        }
        if (mBundle.containsKey("selected_last_day")) {
            mSelectedLastDay = mBundle.get("selected_last_day");
        }
        if (mBundle.containsKey("selected_begin_month")) {
            mSelectedBeginMonth = mBundle.get("selected_begin_month");
        }
        if (mBundle.containsKey("selected_last_month")) {
            mSelectedLastMonth = mBundle.get("selected_last_month");
        }
        if (mBundle.containsKey("selected_begin_year")) {
            mSelectedBeginYear  = mBundle.get("selected_begin_year");
        }
        if (mBundle.containsKey("selected_last_year")) {
            mSelectedLastYear = mBundle.get("selected_last_year");
        }
        mCurrentMonth = mBundle.get("month");
        mCurrentYear = mBundle.get("year");
        // Clears the today and yesterday results so a previously shown month cannot leave them
        // set.
        mHasYesterday = false;
        mHasToday = false;
        mYesterday = UNINITIALIZED;
        mToday = UNINITIALIZED;

        mCalendar.set(Calendar.MONTH, mCurrentMonth);
        mCalendar.set(Calendar.YEAR, mCurrentYear);
        // With day 1 set, DAY_OF_WEEK gives the weekday of the 1st as a Calendar constant from 1
        // (Sunday) to 7 (Saturday).
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        if (mBundle.containsKey("week_start")) {
            mWeekStart = mBundle.get("week_start");
        } else {
            // Without a week_start key, the calendar's own first day of week is used.
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }

        // The loop below walks day numbers 1 to mNumCells and sets today and yesterday when they
        // fall in the shown month.
        mNumCells = CalendarUtils.getDaysInMonth(mCurrentMonth, mCurrentYear);
        for (int day = 0; day < mNumCells; day++) {
            final int dayNumber = day + 1;
            if (sameDay(dayNumber, mTodayCal)) {
                mHasToday = true;
                mToday = dayNumber;
            }
            if (isYesterday(dayNumber, mYesterdayCal)) {
                mHasYesterday = true;
                mYesterday = dayNumber;
            }
            // Overwritten on each pass, so afterwards mIsPrev says whether the month's last day is
            // before today.
            mIsPrev = prevDay(dayNumber, mTodayCal);
        }
    }

    @Override
    public int findDayOffset() {
        // Counts the blank cells before the 1st in a week starting at mWeekStart; week start 2
        // (Monday) with the 1st on 1 (Sunday) wraps to 8 − 2 = 6.
        int day = (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + 7) : mDayOfWeekStart)
                - mWeekStart;
        Logger.d(TAG, "findDayOffset():: " + day);
        return day;
    }

    boolean isPrev() {
        return mIsPrev;
    }

    /**
     * Returns true if the selected begin year and month match the
     * displayed (mCurrentYear, mCurrentMonth).
     *
     * @return boolean
     */
    @Override
    public boolean isSelectedBeginYearAndMonth() {
        return mSelectedBeginYear != UNINITIALIZED && mSelectedBeginMonth != UNINITIALIZED
            && mSelectedBeginYear == mCurrentYear && mSelectedBeginMonth == mCurrentMonth;
    }

    @Override
    public boolean isSelectedLastYearAndMonth() {
        // Mirrors isSelectedBeginYearAndMonth for the last end of the selection.
        return mSelectedLastYear != UNINITIALIZED && mSelectedLastMonth != UNINITIALIZED
            && mSelectedLastYear == mCurrentYear && mSelectedLastMonth == mCurrentMonth;
    }

    @Override
    public boolean isBeginDaySelectedAsRange() {
        // && binds tighter than ||: true when the last day is set and differs from begin, or the
        // days match but the months differ; begin day 5 of month 3 and last day 5 of month 4 gives
        // true. Years are not compared, so the same day and month in different years gives false.
        return mSelectedLastDay != UNINITIALIZED && mSelectedBeginDay != mSelectedLastDay
                || (mSelectedBeginDay == mSelectedLastDay && mSelectedBeginMonth != mSelectedLastMonth);
    }

    @Override
    public boolean isLastDaySelectedAsRange() {
        // Mirrors isBeginDaySelectedAsRange, but its first clause needs the begin day set instead
        // of the last day.
        return mSelectedBeginDay != UNINITIALIZED && mSelectedBeginDay != mSelectedLastDay
                || (mSelectedBeginDay == mSelectedLastDay && mSelectedBeginMonth != mSelectedLastMonth);
    }
}
