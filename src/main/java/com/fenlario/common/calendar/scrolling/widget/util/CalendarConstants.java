/*
 * Holds shared calendar sizes and the string keys under which a calendar view's parameters are
 * stored and read: height, shown year and month, a selected range and the first weekday.
 */
package com.fenlario.common.calendar.scrolling.widget.util;

public class CalendarConstants
{
    public static final int DAYS_IN_A_WEEK = 7;
    public static final int DAYS_IN_A_YEAR = 365;
    public static final int MONTHS_IN_A_YEAR = 12;

    public static final String VIEW_PARAMS_HEIGHT = "height";
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_MONTH = "month";

    /**
     * The begin keys and the last keys each form a year, month and day triple describing one end
     * of the selection.
     */
    public static final String VIEW_PARAMS_SELECTED_BEGIN_YEAR = "selected_begin_year";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_MONTH = "selected_begin_month";
    public static final String VIEW_PARAMS_SELECTED_BEGIN_DAY = "selected_begin_day";
    public static final String VIEW_PARAMS_SELECTED_LAST_YEAR = "selected_last_year";
    public static final String VIEW_PARAMS_SELECTED_LAST_MONTH = "selected_last_month";
    public static final String VIEW_PARAMS_SELECTED_LAST_DAY = "selected_last_day";

    public static final String VIEW_PARAMS_WEEK_START = "week_start";

}
