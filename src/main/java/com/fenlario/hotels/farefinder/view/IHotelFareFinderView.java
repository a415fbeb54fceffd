/*
 * Defines the operations a hotel fare finder screen exposes to code that drives it. Callers push
 * state in through setters for the stay dates, the post-midnight mode, the room, adult and child
 * counts, the location text and the travel purpose. They also open the calendar and count pickers
 * and control a tooltip. User actions come back out through the IHwEvent getters, each carrying
 * plain HwEventArgs. The drawer and stop callbacks forward lifecycle changes to the view.
 */
package com.fenlario.hotels.farefinder.view;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

import java.util.Date;

public interface IHotelFareFinderView {

    void initEvents();

    void setDefaultLocationText();

    /**
     * The boolean decides whether the view also scrolls to the new dates after showing them.
     */
    void setDates(final Date startDate, final Date endDate, final boolean shouldScrollToDate);

    void setPostMidnightMode(boolean isPostMidnightMode);

    void showCalendarPicker(final Date activeDate);

    void setStartDayText(final Date date);

    void setEndDayText(final Date date);

    void resetDateScroll();

    void setReservationInfoView(final int rooms, final int adults, final int children);

    void setReservationInfoText(final int rooms, final int adults, final int children);

    /**
     * Receives the current counts, presumably so the pickers can open preset to them.
     */
    void showReservationInfoPickers(final int rooms, final int adults, final int children);

    void setLocationText(String locationText);

    IHwEvent<HwEventArgs> getReservationInfoViewClickedEvent();

    IHwEvent<HwEventArgs> getLocationClickedEvent();

    IHwEvent<HwEventArgs> getTravelPurposeChangedEvent();

    IHwEvent<HwEventArgs> getStartDateClickedEvent();

    IHwEvent<HwEventArgs> getEndDateClickedEvent();

    IHwEvent<HwEventArgs> getDateChangedEvent();

    IHwEvent<HwEventArgs> getNumberAdultsChangedEvent();

    IHwEvent<HwEventArgs> getNumberChildrenChangedEvent();

    IHwEvent<HwEventArgs> getNumberRoomsChangedEvent();

    void updateTravelPurposeFromState(final int travelPurpose);

    void updateCalendarDates(final Date startDate, final Date endDate, final boolean shouldScrollToDate);

    void onStop();

    void onDrawerOpened();

    void onDrawerClosed();

    void restoreTooltip();

    void hideTooltip();
}
