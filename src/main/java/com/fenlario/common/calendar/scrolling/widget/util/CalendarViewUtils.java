package com.fenlario.common.calendar.scrolling.widget.util;

public class CalendarViewUtils
{
    /**
     * The method returns the row and col index for the monthDay provided in the arguments as an Array.
     * First element is the column index and the second argument is the row index
     * The day is set to be started on the weekStart day provided in the argument
     *
     * Note: The row and column indices are cell indices, and not actual pixel co-ordinates
     *
     * @param day the day we want to calculate the row and column index
     * @param weekStart the week day on which to start 0 - Sunday, 1 - Monday, 6 - Saturday
     * @return row and col index for the day
     */
    public static int[] getXYCoordsFromMonthDay(int day, int weekStart)
    {
        // initialize the default values
        int[] xy = new int[] {-1, -1};
        // Out-of-range input returns {-1, -1}, so callers must check for -1 before using either
        // index.
        if ((day < 1 || day > 31) || (weekStart < 0 || weekStart > 6))
        {
            return xy;
        }

        day = day - 1; // day is 0 indexed for the calculations
        // Example: weekStart 3, day 1 gives temp 3, so column 3 and row 0. Day 5 gives temp 7, so
        // column 0 and row 1.
        int temp = day + weekStart;    // add startDay as all our calendars may not begin with Sunday
        xy[0] = temp % 7;     // column number
        xy[1] = temp / 7;     // row number

        return xy;
    }
}
