/*
 * Runnable that the gesture listener posts on its handler while a drag nears an edge of the view.
 * Each run drops its own queued copies, enables scrolling just long enough for the call, and
 * smooth-scrolls by one shared step.
 */
package com.fenlario.common.calendar.scrolling.widget;

class AutoScrollUpTask implements Runnable {
    final CalendarGestureListener gestureListener;

    AutoScrollUpTask(CalendarGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        CalendarGestureListener.getHandler(gestureListener).removeCallbacks(this);
        ScrollingCalendarView.setScrollEnabled(gestureListener.scrollView, true);
        // Positive step; the matching down task passes the same step negated.
        gestureListener.scrollView.smoothScrollBy(0, ScrollingCalendarView.getScrollStep());
        ScrollingCalendarView.setScrollEnabled(gestureListener.scrollView, false);
    }
}
