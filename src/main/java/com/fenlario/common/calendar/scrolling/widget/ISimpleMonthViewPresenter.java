/*
 * Declares the queries a month view's presenter answers: the state of the current month, the begin
 * and last selected dates, today and yesterday, and the day limits. updateValues supplies the
 * values the other methods are asked about.
 */
package com.fenlario.common.calendar.scrolling.widget;

import java.util.Map;

public interface ISimpleMonthViewPresenter {
    /**
     * Takes its input as integers keyed by name; the keys used are not shown here.
     */
    void updateValues(Map<String, Integer> stringIntegerMap);
    int findDayOffset();
    boolean isCurrentMonthAndYear();
    boolean isSelectedBeginYearAndMonth();
    boolean isSelectedLastYearAndMonth();
    boolean isMonthInSelectedRangeExclusive();
    boolean isMonthSelectedRangeExclusiveMultiYear();
    boolean areSelectedMonthsEqual();
    boolean areSelectedYearsEqual();
    /**
     * The methods taking an int day check that one day against the selection or the limits; the
     * rest answer for the whole month.
     */
    boolean areSelectedDaysEqual(int day);
    boolean areSelectionsSameDay(int day);
    boolean isEitherDaySelected(int day);
    boolean isBeginDaySelected(int day);
    boolean isBeginDaySelectedAsRange();
    boolean isLastDaySelected(int day);
    boolean isLastDaySelectedAsRange();
    boolean isDayBetweenSelectedDaysExclusive(int day);
    boolean isDayInSelectedRangeExclusiveSameYear(int day);
    boolean isDayInSelectedRangeExclusiveMultiYear(int day);
    boolean shouldFlipHorizontalSelectedStateDraw();
    int getToday();
    boolean hasToday();
    boolean dayTooFar(int day);
    int getYesterday();
    boolean hasYesterday();
    boolean isYesterday(int day);
    boolean prevDay(int day);
    int getCurrentYear();
    int getCurrentMonth();
    int getNumCells();
    boolean areSelectedDaysInitialized();

}
