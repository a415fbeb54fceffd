package com.fenlario.common.calendar.scrolling.widget.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Month sizes for the scrolling calendar. Months are 0 (January) to 11, as in {@link Calendar}.
 */
public class CalendarUtils
{
    public static int getDaysInMonth(int month, int year)
    {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Rows a month grid needs: the blank cells before day 1 plus the days, seven to a row.
     */
    public static int calculateNumRowsInMonth(int dayOffset, int numCells)
    {
        return (dayOffset + numCells + CalendarConstants.DAYS_IN_A_WEEK - 1) / CalendarConstants.DAYS_IN_A_WEEK;
    }
}
