package com.fenlario.common.calendar;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.calendar.scrolling.widget.util.CalendarUtils;

import org.junit.Test;

/**
 * Month sizes behind the scrolling calendar: days per month, leap years, and the rows a month grid
 * needs after its leading blank cells.
 */
public class CalendarUtilsTest {

    @Test
    public void februaryHasTwentyNineDaysOnlyInLeapYears() {
        assertEquals(29, CalendarUtils.getDaysInMonth(1, 2024));
        assertEquals(28, CalendarUtils.getDaysInMonth(1, 2023));
        assertEquals(31, CalendarUtils.getDaysInMonth(11, 2023));
    }

    @Test
    public void rowsCountTheBlankCellsBeforeDayOne() {
        assertEquals(4, CalendarUtils.calculateNumRowsInMonth(0, 28));
        assertEquals(5, CalendarUtils.calculateNumRowsInMonth(1, 28));
        assertEquals(6, CalendarUtils.calculateNumRowsInMonth(6, 31));
    }
}
