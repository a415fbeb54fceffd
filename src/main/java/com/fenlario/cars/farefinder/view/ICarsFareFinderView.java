/*
 * Defines what a car rental fare finder screen must offer to the code driving it. Getters hand out
 * click and change events as IHwEvent<HwEventArgs> for subscribers, and setters push location, day
 * and time values into the display. Other calls open date and time pickers, bound the calendar and
 * toggle a tooltip. Values flow in through the setters, and user actions flow out through the
 * events.
 */
package com.fenlario.cars.farefinder.view;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

import java.util.Date;

public interface ICarsFareFinderView
{
    void initEvents();

    void onDrawerClosed();

    void onDrawerOpened();

    void showCalendarPicker(Date date);

    /**
     * Takes a Date together with separate hour and minute ints, so an implementation receives the
     * preset time apart from the date.
     */
    void showTimePicker(Date date, int hour, int min);

    void onStop();
    
    void resetDateScroll();
    
    void setDefaultPickUpLocationText();

    void setDefaultDropOffLocationText();

    IHwEvent<HwEventArgs> getPickUpLocationClickedEvent();

    IHwEvent<HwEventArgs> getDropOffLocationClickedEvent();

    IHwEvent<HwEventArgs> getDropOffDateClickedEvent();

    IHwEvent<HwEventArgs> getPickUpDateClickedEvent();

    IHwEvent<HwEventArgs> getPickUpTimeClickedEvent();

    IHwEvent<HwEventArgs> getDropOffTimeClickedEvent();

    IHwEvent<HwEventArgs> getCloseClickedEvent();

    IHwEvent<HwEventArgs> getPickUpTimeChangedEvent();

    IHwEvent<HwEventArgs> getDropOffTimeChangedEvent();

    IHwEvent<HwEventArgs> getDateChangedEvent();

    void setPickUpLocationText(String locationText);

    void setDropOffLocationText(String locationText);

    void setDropOffDayText(Date date);

    void setPickUpDayText(Date date);

    void setPickUpTimeText(Date time);

    void setDropOffTimeText(Date time);

    void setMinHours(int hours, int mins);

    void updateCalendarDates(Date startDate, Date endDate, boolean clearViewHolders);

    /**
     * Displays the pickup and dropoff dates, times, and prompts if aplicable
     * 
     * @param pickupDate pickup date
     * @param dropoffDate dropoff date
     * @param forceUpdate force update the rows
     */
    void setDates(Date pickupDate, Date dropoffDate, boolean forceUpdate);

    void setDropOffOnlyTimePart(Date timeInDate);
    
	void hideTooltip();

	void restoreTooltip();
}
