/*
 * Runnable that the gesture listener posts on its handler while a drag nears an edge of the view.
 * Each run drops its own queued copies, enables scrolling just long enough for the call, and
 * smooth-scrolls by minus one shared step.
 */
package com.fenlario.common.calendar.scrolling.widget;

class AutoScrollDownTask implements Runnable {
    final CalendarGestureListener gestureListener;

    AutoScrollDownTask(CalendarGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        // Drops queued copies of this task, so repeated posts during a drag don't pile up extra
        // scrolls.
        CalendarGestureListener.getHandler(gestureListener).removeCallbacks(this);
        // canScrollVertically returns false while scrolling is off, and the layout manager would
        // then ignore the smoothScrollBy call, so scrolling is enabled around it.
        ScrollingCalendarView.setScrollEnabled(gestureListener.scrollView, true);
        gestureListener.scrollView.smoothScrollBy(0, ScrollingCalendarView.getScrollStep() * -1);
        ScrollingCalendarView.setScrollEnabled(gestureListener.scrollView, false);
    }
}
