package com.fenlario.common.calendar.scrolling.widget;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import java.util.Calendar;

/**
 * Taps pick the start and then the end. A touch-down on an existing endpoint enters a drag state
 * that disables list scrolling, so moving the finger moves that endpoint.
 */
class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {

    private boolean selectingStart;
    private boolean selectingEnd;
    private SimpleMonthAdapter.CalendarDay rangeStart;
    private SimpleMonthAdapter.CalendarDay rangeEnd;
    private boolean longPress;

    private final Handler handler;
    private final Runnable scrollUpTask;
    private final Runnable scrollDownTask;

    final ScrollingCalendarView scrollView;
    final SimpleMonthAdapter.CalendarDay initialStart;
    final SimpleMonthAdapter.CalendarDay initialEnd;
    final boolean initialRangeMode;

    CalendarGestureListener(ScrollingCalendarView scrollView, SimpleMonthAdapter.CalendarDay initialStart, SimpleMonthAdapter.CalendarDay initialEnd, boolean initialRangeMode) {
        this.scrollView = scrollView;
        this.initialStart = initialStart;
        this.initialEnd = initialEnd;
        this.initialRangeMode = initialRangeMode;

        this.rangeStart = initialStart;
        this.rangeEnd = initialEnd;

        // In the initial range mode, the first edit applies to the end.
        selectingEnd = initialRangeMode;

        // The no-argument Handler binds to the calling thread's looper, so this must be
        // constructed on a looper thread.
        handler = new Handler();
        scrollUpTask = new AutoScrollUpTask(this);
        scrollDownTask = new AutoScrollDownTask(this);
    }

    static Handler getHandler(CalendarGestureListener listener) {
        return listener.handler;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
        // A fling ends any endpoint drag and re-enables list scrolling.
        setLongPressState(false);
        return false;
    }
    @Override
    public boolean onDown(MotionEvent e) {

        // Any touch hides the tooltip and marks it dismissed, so it will not come back.
        scrollView.dismissTooltip();
        ScrollingCalendarView.setTooltipDismissedFor(scrollView, true);

        // Range mode ignores the touch-down for selection purposes. Taps are handled in
        // onSingleTapUp.
        if (ScrollingCalendarView.isRangeMode(scrollView)) {
            return true;
        }

        SimpleMonthAdapter.CalendarDay touchedDay = ScrollingCalendarView.findDayFor(scrollView, e.getX(), e.getY());

        // When only a start day is set and the touched day matches it, select the end
        if( ((isSameDay(rangeEnd, touchedDay)) || (isSameDay(rangeStart, touchedDay)))
                && (rangeStart != null) && rangeEnd == null) {
            setSelectingEnd();
        } else if(isSameDay(rangeEnd, touchedDay) && (rangeEnd != null)) {
            setSelectingEnd();
        } else if(isSameDay(rangeStart, touchedDay) && (rangeStart != null)) {
            setSelectingStart();
        } else {
            // touchedDay is not on the same day as rangeStart/rangeEnd, so disable both selecting flags
            clearSelecting();
        }

        // The drag state applies only when the touch landed on an endpoint. Otherwise list
        // scrolling stays enabled.
        setLongPressState((selectingStart || selectingEnd));

        performHapticIfLongPress();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // Returning false hands the movement to the RecyclerView for normal scrolling.
        if (ScrollingCalendarView.isScrollEnabled(scrollView) || ScrollingCalendarView.isRangeMode(scrollView)) {
            return false;
        }

        scrollView.dismissTooltip();

        if (longPress && moveEvent != null && moveEvent.getAction() == MotionEvent.ACTION_MOVE) {
            SimpleMonthAdapter.CalendarDay touchedDay = ScrollingCalendarView.findDayFor(scrollView, moveEvent.getX(), moveEvent.getY());
            // Determine if we are near the edge and manage edge scrolling if needed
            if (moveEvent.getY() >= scrollView.getBottom() - ScrollingCalendarView.getEdgeMargin()) {
                handler.post(scrollUpTask);
            } else if (moveEvent.getY() <= scrollView.getTop() + ScrollingCalendarView.getEdgeMargin()) {
                handler.post(scrollDownTask);
            }

            if (touchedDay != null) {

                SimpleMonthAdapter.CalendarDay rangeStartLimit = getRangeStartLimit();
                SimpleMonthAdapter.CalendarDay rangeEndLimit = getRangeEndLimit();

                if (selectingStart && rangeEnd != null && touchedDay.compareTo(rangeEnd) < 0) {
                    // Selected start date must be earlier than Selected end date
                    if( (rangeStartLimit != null) && touchedDay.compareTo(rangeStartLimit) < 0) {
                        // new touchDate is earlier than our start limit, we only select to the earliest
                        // possible date
                        rangeStart = rangeStartLimit;
                    } else {
                        rangeStart = touchedDay;
                    }
                } else if (selectingEnd && rangeStart != null && touchedDay.compareTo(rangeStart) > 0) {
                    // Selected end date must be later than Selected start date
                    if ( (rangeEndLimit != null) && touchedDay.compareTo(rangeEndLimit) > 0 )  {
                        // the moveEvent is past our end range limit, so we set the new rangeEnd to our
                        // 'limit' date.
                        rangeEnd = rangeEndLimit;
                    } else {
                        rangeEnd = touchedDay;
                    }
                } else if (rangeStart != null && rangeEnd != null) {

                    if (touchedDay.compareTo(rangeStart) == 0 || touchedDay.compareTo(rangeEnd) == 0) {
                        // Single day selection will result in both start and end pointing to same day
                        if( ScrollingCalendarView.getAttrs(scrollView).isSameDaySelectEnabled() ) {
                            rangeStart = touchedDay;
                            rangeEnd = touchedDay;
                        }

                    } else if (touchedDay.compareTo(rangeStart) < 0) {
                        // The touched date is before the current rangeStart,
                        // so the current rangeStart becomes the new rangeEnd
                        rangeEnd = rangeStart;
                        rangeStartLimit = getRangeStartLimit();

                        if( (rangeStartLimit != null) && touchedDay.compareTo(rangeStartLimit) < 0) {
                            // new touchDate is earlier than our start limit, we only select to the earliest
                            // possible date
                            rangeStart = rangeStartLimit;
                            clearSelecting();
                        } else {
                            rangeStart = touchedDay;
                            setSelectingStart();
                        }
                    } else if (touchedDay.compareTo(rangeEnd) > 0) {
                        // The touched date is after the current rangeEnd
                        // Selected start is now the current rangeEnd
                        rangeStart = rangeEnd;
                        rangeEndLimit = getRangeEndLimit();

                        // Past the limit the end is clamped and neither endpoint stays selected
                        // for dragging.
                        if( (rangeEndLimit != null) && touchedDay.compareTo(rangeEndLimit) > 0 ) {

                            // new touchDate is later than our end limit, we only select to the latest
                            // possible date
                            rangeEnd = rangeEndLimit;
                            clearSelecting();
                        } else {

                            rangeEnd = touchedDay;
                            setSelectingEnd();
                        }

                    }
                }
                // Applied on every move, even when the range has not changed.
                applySelection(rangeStart, rangeEnd);
            }
            return true;
        }
        setLongPressState(false);
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        setLongPressState(false);
        SimpleMonthAdapter.CalendarDay touchedDay = ScrollingCalendarView.findDayFor(scrollView, event.getX(), event.getY());
        if (touchedDay != null) {
            // A tap with a full range already chosen, or in range mode, starts a new selection
            // with no end.
            if (ScrollingCalendarView.isRangeMode(scrollView)
                    || (rangeStart != null && rangeEnd != null)) {
                // Reset selection
                // in range mode, we only want one day to be selected by default
                rangeStart = touchedDay;
                rangeEnd = null;
            } else if (rangeStart == null) {
                // First selection
                rangeStart = touchedDay;
            } else if (touchedDay.compareTo(rangeStart) < 0) {
                // Set start as new end date and user new touchedDate as start date
                rangeEnd = rangeStart;
                SimpleMonthAdapter.CalendarDay rangeStartLimit = getRangeStartLimit();

                if( (rangeStartLimit != null)  && touchedDay.compareTo(rangeStartLimit) < 0) {
                    // new touchDate is earlier than our start limit, we only select to the earliest
                    // possible date
                    rangeStart = rangeStartLimit;
                } else {
                    rangeStart = touchedDay;
                }

            } else if (touchedDay.compareTo(rangeStart) == 0 ) {
               // Single day selection will result in both start and end pointing to same day
                if( ScrollingCalendarView.getAttrs(scrollView).isSameDaySelectEnabled() ) {
                    rangeEnd = touchedDay;
                }
            } else if(touchedDay.compareTo(rangeStart) > 0) {
                SimpleMonthAdapter.CalendarDay rangeEndLimit = getRangeEndLimit();

                // Set rangeEndLimit as new end date;
                if( (rangeEndLimit != null) && touchedDay.compareTo(rangeEndLimit) > 0 ) {
                    // new touchDate is later than our end limit, we only select to the latest
                    // possible date
                    rangeEnd = rangeEndLimit;
                } else {
                    // Set as new end date
                    rangeEnd = touchedDay;
                }
            }

            applySelection(rangeStart, rangeEnd);

            return true;
        }
        return false;
    }

    private void setSelectingStart() {
        selectingStart = true;
        selectingEnd = false;
    }
    
    /**
     * Start plus the maximum trip days. For example, a maximum of 14 allows an end up to 14 days
     * after the start. A maximum of 0 or less, or no start, means no limit.
     */
    private SimpleMonthAdapter.CalendarDay getRangeEndLimit() {
        SimpleMonthAdapter.CalendarDay rangeEndLimit = null;

        // setup an end range limit if a maximum number of trip days is set and
        // we have a start date:
        if ( (ScrollingCalendarView.getAttrs(scrollView).getMaxTripDaysToBook() > 0)
                && (rangeStart != null) ) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(rangeStart.getDate());
            cal.add(Calendar.DATE, ScrollingCalendarView.getAttrs(scrollView).getMaxTripDaysToBook());
            rangeEndLimit = new SimpleMonthAdapter.CalendarDay(cal.getTimeInMillis());
        }
        return rangeEndLimit;
    }
    
    /**
     * Mirror of getRangeEndLimit: end minus the maximum trip days, or null.
     */
    private SimpleMonthAdapter.CalendarDay getRangeStartLimit() {
        SimpleMonthAdapter.CalendarDay rangeStartLimit = null;

        // setup a start range limit if a maximum number of trip days is set and
        // we have an end date:
        if( (ScrollingCalendarView.getAttrs(scrollView).getMaxTripDaysToBook() > 0)
                && (rangeEnd != null) ) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(rangeEnd.getDate());
            cal.add(Calendar.DATE, -ScrollingCalendarView.getAttrs(scrollView).getMaxTripDaysToBook());
            rangeStartLimit = new SimpleMonthAdapter.CalendarDay(cal.getTimeInMillis());
        }
        return rangeStartLimit;
    }
    
    private void performHapticIfLongPress() {
        if (!longPress) {
            return;
        }

        arhtificalPerformHapticFeedback();
        
    }
    
    /**
     * Performs haptic feedback on the calendar view if it is enabled.
     */
    private void arhtificalPerformHapticFeedback() {
        if (scrollView.isHapticFeedbackEnabled()) {
            scrollView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
    
    private void applySelection(SimpleMonthAdapter.CalendarDay start, SimpleMonthAdapter.CalendarDay end) {
        if (ScrollingCalendarView.getCalendarAdapter(scrollView) != null) {
            ScrollingCalendarView.getCalendarAdapter(scrollView).setSelectedCalendarDays(start, end, true);
        }
    }

    /**
     * The drag state and list scrolling are always toggled together, in opposite directions.
     */
    private void setLongPressState(boolean state) {
        longPress = state;
        ScrollingCalendarView.setScrollEnabled(scrollView, !state);
    }
    private void clearSelecting() {
        selectingStart = false;
        selectingEnd = false;
    }

    public void setSelectingEnd() {
        selectingStart = false;
        selectingEnd = true;
    }

    private boolean isSameDay(SimpleMonthAdapter.CalendarDay day1, SimpleMonthAdapter.CalendarDay day2) {
        // Returns false when either day is null.
        return day1 != null && day2 != null && day1.equals(day2);
    }
}
