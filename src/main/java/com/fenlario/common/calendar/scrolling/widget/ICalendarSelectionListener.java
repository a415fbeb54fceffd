package com.fenlario.common.calendar.scrolling.widget;

import java.util.Date;

/**
 * This interface contains the callbacks for when the given calendar view has a date picked.  This is different
 * than the onClick/onTap Listener method because for calendar selection you don't need a listener per individual
 * element.
 */
public interface ICalendarSelectionListener {

    /**
     * This callback occurs when the initial date is selected
     * @param beginDate The starting date represented by the calendar view
     */
    void onFirstDaySelected(Date beginDate);

    /**
     * This callback occurs when the starting and ending dates are selected
     * @param endDate The end date
     */
    void onLastDaySelected(Date endDate);
}
