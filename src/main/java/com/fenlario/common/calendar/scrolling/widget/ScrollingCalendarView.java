/*
 * Vertically scrolling RecyclerView of months, backed by SimpleMonthAdapter, where users pick a
 * start and end day. initView sets a default selection, a gesture detector and a layout manager;
 * after each layout that manager works out a one-time scroll that brings the first selected day to
 * the top. CalendarGestureListener turns touches into selections, and reads or changes this view's
 * private state (scroll lock, range mode, day lookup) through the static accessors at the end.
 * Once that scroll settles, a tooltip placed over the last selected day is built from the
 * adapter's selection and shown. selectDateRange drives the same listener with synthetic events,
 * so programmatic selections follow the same limits as touches.
 */
package com.fenlario.common.calendar.scrolling.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.NinePatchDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.listeners.IDrawerStateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.ui.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * ScrollingCalendarView, vertically scrolls through months.
 */
class ScrollingCalendarView extends RecyclerView implements IDrawerStateListener {

    public static final String TAG = Logger.makeLogTag(ScrollingCalendarView.class);
    /**
     * Height in pixels of the band at the top and bottom of the view where a drag selection posts
     * auto-scroll tasks.
     */
    private static int EDGE_MARGIN = 200;
    /**
     * Pixels scrolled by each auto-scroll task run.
     */
    private static int SCROLL_STEP = 100;
    /**
     * Read by canScrollVertically; the gesture listener turns it off during a drag selection so
     * the list stays still under the finger.
     */
    private boolean scrollEnabled = true;
    private SimpleMonthAdapter calendarAdapter;
    /**
     * When non-null, findDayAt returns this day whatever the coordinates; selectDateRange sets it
     * so synthetic events at (0,0) land on chosen dates.
     */
    private SimpleMonthAdapter.CalendarDay touchDay = null;
    /**
     * Set once the pending scroll has run; onScrollStateChanged shows the tooltip when scrolling
     * next goes idle.
     */
    private boolean tooltipPending;
    private TooltipInfo tooltipInfo;
    private boolean drawerOpen;
    private CalendarToolTip tooltip;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private Runnable pendingScroll;
    /**
     * Arms the automatic scroll to the selection; runPendingScroll clears it, so the scroll
     * happens once per arming.
     */
    private boolean scrollToSelectedOnLayout;
    /**
     * While true the gesture listener ignores drags and returns early from onDown, and showTooltip
     * updates text but never shows the tooltip.
     */
    private boolean isRangeMode;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetector gestureDetector;
    private HeaderItemDecoration headerDecoration;
    private final CalendarViewAttrs attrs;

    /**
     * attrs must be assigned before initView, which reads it through setupAdapter and
     * setupGestureDetector.
     */
    public ScrollingCalendarView(Context context, CalendarViewAttrs attrs) {
        super(context);
        this.attrs = attrs;
        initView();
        if (attrs.isToolTipEnabled()) {
            initTooltip();
        }
    }

    /**
     * One-shot global layout callback: it unregisters itself first, then jumps to the month
     * holding the first selected day if still armed.
     */
    private void scrollToSelectedAfterLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (scrollToSelectedOnLayout) {
            scrollToPosition(calendarAdapter.getPositionForFirstSelectedMonth());
        }
    }

    private void initTooltip() {
        tooltip = new CalendarToolTip(getContext());
        tooltip.setTextColor(getResources().getColor(R.color.color__neutral__white));
        if(attrs.getToolTipBackgroundResId() != 0) {
            // The cast requires the configured background to be a nine-patch; mutate keeps tint or
            // alpha changes from reaching other users of the same drawable.
            NinePatchDrawable drawable = (NinePatchDrawable) getResources().getDrawable(attrs.getToolTipBackgroundResId()).mutate();
            tooltip.setBackgroundDrawable(drawable);
        }
        if(attrs.getToolTipTailDrawableResId() != 0) {
            tooltip.setTailDrawable(attrs.getToolTipTailDrawableResId());
        }
    }

    private void showTooltip(TooltipInfo toolTipInfo) {
        // A tooltip the user dismissed stays hidden, because every caller goes through this
        // dismissed check.
        if (attrs.isToolTipEnabled() && tooltip != null && toolTipInfo != null && !toolTipInfo.dismissed) {
            if (tooltip.isShowing()) {
                tooltip.dismiss();
            }
            tooltip.setTopText(toolTipInfo.topText);
            tooltip.setBottomText(toolTipInfo.bottomText);
            if (!isRangeMode) {
                tooltip.show(this, toolTipInfo.x, toolTipInfo.y);
            }
        }
    }
    
    private void setTooltipDismissed(boolean dismissed) {
        if (tooltipInfo != null) {
            tooltipInfo.dismissed = dismissed;
        }
    }

    /**
     * Returns false when the last selected month has no bound view holder, which happens when that
     * month is not laid out.
     */
    private boolean updateTooltip() {
        if (attrs.isToolTipEnabled()) {
            return buildTooltip(findViewHolderForAdapterPosition(calendarAdapter.getPositionForLastSelectedMonth()));
        }
        return false;
    }

    /**
     * Places the tooltip over the selected day's cell. For example, day 10 with day offset 3 gives
     * cellIndex 12, row 1 and column 5; with padding 16 and day width 100 the x centre is 16 + 500
     * + 50 = 566, and y is one row height below the month view's top on screen.
     */
    private boolean buildTooltip(final ViewHolder viewHolder) {
        if (attrs.isToolTipEnabled()) {
            if (viewHolder != null && viewHolder.itemView != null) {
                MonthView monthView = (MonthView) viewHolder.itemView;
                int firstDayOfMonth = monthView.getDayOffset();
                SimpleMonthAdapter.CalendarDay firstSelectedDay = calendarAdapter.getSelectedDays().getFirst();
                SimpleMonthAdapter.CalendarDay lastSelectedDay = calendarAdapter.getSelectedDays().getLast();
                // The tooltip marks the end of the range, falling back to the start while only one
                // day is selected.
                SimpleMonthAdapter.CalendarDay displayingDate = lastSelectedDay != null
                                                                ? lastSelectedDay
                                                                : firstSelectedDay;
                int cellIndex = (displayingDate.day + firstDayOfMonth) - 1;
                int row = cellIndex / 7;
                int col = cellIndex % 7;
                int dayWidthPx = getDayWidth();
                int horizontalPaddingPx = attrs.getHorizontalPadding();
                int dayHorizontalCenter = horizontalPaddingPx + (col * dayWidthPx) + dayWidthPx / 2;
                int[] offsets = new int[] { 0, 0 };
                monthView.getLocationOnScreen(offsets);
                int tooltipVerticalLocation = row * attrs.getRowHeightPx() + offsets[1];
                try {
                    String dateFormatString = getResources().getString(R.string.month_and_month_day_date_format);
                    DateFormat dateFormat = new SimpleDateFormat(dateFormatString, Locale.getDefault());
                    String tooltipDisplayTextFormat = getResources().getString(R.string.calendar_tool_tip_display_text_format);
                    // Carries the dismissed flag into the rebuilt info, so rebuilding never brings
                    // back a tooltip the user closed.
                    boolean isDismissed = tooltipInfo == null ? false : tooltipInfo.dismissed;
                    String  topText = String.format(tooltipDisplayTextFormat, dateFormat.format(firstSelectedDay.getDate()), dateFormat.format(displayingDate.getDate()));
                    String bottomText = getContext().getResources().getString(R.string.calendar_tool_tip_text);
                    tooltipInfo = new TooltipInfo(dayHorizontalCenter, tooltipVerticalLocation, isDismissed, topText, bottomText);
                } catch (Resources.NotFoundException e) {
                    Logger.e(TAG, "No date format found, not displaying tooltip", e);
                    return false;
                }
                return tooltipInfo != null;
            }
        }
        return false;
    }

    /**
     * A forced reset builds a new adapter but keeps the previous adapter's selection listener;
     * every call resets the selection to the default dates.
     */
    private void setupAdapter(boolean forceReset) {
        if(calendarAdapter == null || forceReset) {
            ICalendarSelectionListener listener = calendarAdapter != null
                                                  ? calendarAdapter.getCalendarSelectionListener()
                                                  : null;
            calendarAdapter = new SimpleMonthAdapter(attrs, listener);
        }
        Date initialStartDate;
        // Initial selection is today and tomorrow, or tomorrow and the day after
        final Calendar calendar = Calendar.getInstance();

        // use today's date as the start date
        initialStartDate = calendar.getTime();

        // roll to tomorrow's date and use that as end date
        calendar.add(Calendar.DATE, 1);
        Date initialTomorrowDate = calendar.getTime();
        calendar.add(Calendar.DATE, 1);
        Date dayAfter = calendar.getTime();
        // The adapter is attached before its selection is set.
        setAdapter(calendarAdapter);

        // The default is today and tomorrow; without that flag both days move forward one, so a
        // Monday gives Tuesday to Wednesday.
        if(!attrs.areDefaultDatesAreTodayAndTomorrow()) {
            initialStartDate = initialTomorrowDate;
            initialTomorrowDate = dayAfter;
        }
        
        calendarAdapter.setSelectedDays(initialStartDate, initialTomorrowDate);

        // Set up header decoration, replacing the one bound to the previous adapter
        if (headerDecoration != null) {
            removeItemDecoration(headerDecoration);
        }
        // Each decoration is bound to one adapter, so the old one was removed above to avoid
        // drawing headers twice.
        headerDecoration = new HeaderItemDecoration(calendarAdapter);
        addItemDecoration(headerDecoration);
    }

    /**
     * Runs the stored scroll at most once per arming, then flags the tooltip to appear after the
     * scroll settles.
     */
    private void runPendingScroll() {
        if (pendingScroll != null && scrollToSelectedOnLayout) {
            pendingScroll.run();
            scrollToSelectedOnLayout = false;
            tooltipPending = true;
        }
    }

    private SimpleMonthAdapter.CalendarDay findDayAt(float x, float y) {
        SimpleMonthAdapter.CalendarDay result = touchDay;
        if (touchDay == null) {
            View child = findChildViewUnder(x, y);
            if (child != null && child instanceof MonthView) {
                MonthView monthView = (MonthView) child;
                result = monthView.getDayFromLocation(x, y);
            }
        }
        return result;
    }

    /**
     * Replaces gestureListener, so the listener's working start, end and selecting flags restart
     * from the given days.
     */
    private GestureDetector createGestureDetector(boolean isRangeMode, SimpleMonthAdapter.CalendarDay start, SimpleMonthAdapter.CalendarDay end) {

        gestureListener = new CalendarGestureListener(this, start, end, isRangeMode);
        return new GestureDetector(getContext(), gestureListener);
    }

    /**
     * setupAdapter must run before setupGestureDetector, which reads the adapter's selected days.
     */
    private void initView() {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollToSelectedOnLayout = true;
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                // Called after every layout pass, including ones caused by scrolling, so the
                // offset is recomputed each time.
                super.onLayoutCompleted(state);

                // On layout changes (because of scroll, etc.) position of first selected month
                final int firstSelectedMonth = calendarAdapter.getPositionForFirstSelectedMonth();
                if (firstSelectedMonth == -1) {
                    // No points continuing if there isn't a first selected month
                    return;
                }

                ViewHolder viewHolder = findViewHolderForAdapterPosition(firstSelectedMonth);
                if (viewHolder == null) {
                    // Return if there isn't a viewholder for the month
                    return;
                }

                MonthView monthView = (MonthView) viewHolder.itemView;
                if (monthView == null) {
                    return;
                }
                final SimpleMonthAdapter.CalendarDay firstSelectedDate = calendarAdapter.getSelectedDays().getFirst();
                if (firstSelectedDate == null) {
                    return;
                }
                int[] dayCoordinates = monthView.getDayCoordinates(firstSelectedDate.day);
                // Distance from this view's top to the first selected day's row, less the weekday
                // label padding. With month top 300, day y 120, view top 0 and padding 40, the
                // view scrolls by 380.
                int dayTop = monthView.getTop() + dayCoordinates[1] - ScrollingCalendarView.this.getTop() - attrs.getWeekdayLabelVerticalPadding();

                // Overwritten on each layout, so only the latest offset is ever run.
                pendingScroll = () -> scrollByOffset(dayTop);

                // Kick off pending scroll
                if ((isViewPartiallyVisible(monthView, false, false) || isViewPartiallyVisible(monthView, true, false))
                        && ScrollingCalendarView.this.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    runPendingScroll();
                }
            }

            private void scrollByOffset(int dayTop) {
                ScrollingCalendarView.this.smoothScrollBy(0, dayTop);
            }

            @Override
            public boolean canScrollVertically() {
                // Gates both user and programmatic scrolling through scrollEnabled.
                return scrollEnabled && super.canScrollVertically();
            }

        });

        setupAdapter(false);
        setupGestureDetector();
        setOnTouchListener(this::onDragTouch);
        setVerticalScrollBarEnabled(false);
        setFadingEdgeLength(0);

        // Kept in a field so the same reference can be passed to removeOnGlobalLayoutListener.
        layoutListener = this::scrollToSelectedAfterLayout;

        setClipToPadding(false);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    private void setupGestureDetector() {
        gestureDetector = createGestureDetector(attrs.isCurrentDaySelected(), calendarAdapter.getSelectedDays().getFirst(),
                                                calendarAdapter.getSelectedDays().getLast());
        // With long press off, onLongPress never fires; the listener instead treats a down on a
        // selected endpoint as the start of a drag.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Re-arms the one-time scroll so the next layout pass scrolls to the selection again.
     */
    void scrollToFirstSelected() {
        if (calendarAdapter.getPositionForFirstSelectedMonth() != -1) {
            scrollToSelectedOnLayout = true;
            scrollToPosition(calendarAdapter.getPositionForFirstSelectedMonth());
        }
    }

    /**
     * Returns when no tooltip is built, it was dismissed, or tooltips are off; otherwise shows the
     * stored one if hidden and, outside range mode, rebuilds it from the current layout.
     */
    void refreshTooltipIfIdle() {
        if (tooltipInfo == null || tooltipInfo.dismissed || tooltip == null) {
            return;
        }
        if (!tooltip.isShowing()) {
            showTooltip(tooltipInfo);
        }

        if (!isRangeMode) {
            refreshTooltip();
        }
    }

    private void refreshTooltip() {
        if(attrs.isToolTipEnabled()) {
            updateTooltip();
            showTooltip(tooltipInfo);
        }
    }

    public void setCalendarSelectionListener(ICalendarSelectionListener listener) {
        if (calendarAdapter != null) {
            calendarAdapter.setCalendarSelectionListener(listener);
        }
    }

    /**
     * Entering range mode keeps only the first selected day. Leaving it selects that day as both
     * start and end and rebuilds the gesture detector so the listener starts from that selection.
     */
    public void setRangeMode(boolean rangeMode, boolean triggerObserver) {
        isRangeMode = rangeMode;
        if (rangeMode) {
            dismissTooltip();
            calendarAdapter.setSelectedCalendarDays(calendarAdapter.getSelectedDays().getFirst(), null, true);
        } else {
            if (triggerObserver) {
                // One-shot observer: it shows the tooltip on the first data change where the
                // tooltip can be built, then unregisters itself.
                calendarAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // Show the tooltip once it can be built, then stop observing
                        if (updateTooltip()) {
                            refreshTooltipIfIdle();
                            calendarAdapter.unregisterAdapterDataObserver(this);
                        }
                    }
                });
            }
            calendarAdapter.setSelectedCalendarDays(calendarAdapter.getSelectedDays().getFirst(),
                                                    calendarAdapter.getSelectedDays().getFirst(), true);
            setupGestureDetector();
        }
    }

    /**
     * Replays a tap and a drag. With start forced, onDown marks the start for dragging, and the
     * tap resets the range to the start alone. The second onDown selects the end, and the move
     * sets it to the end date. With a 14-day trip limit and an end 20 days after start, the end is
     * clamped to start plus 14, and that clamped day becomes the final end.
     */
    public void selectDateRange(Date start, Date end) {
        setSelectedDates(start, end, true);
        touchDay = new SimpleMonthAdapter.CalendarDay(start.getTime());
        MotionEvent startEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        gestureListener.onDown(startEvent);
        MotionEvent tapEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        gestureListener.onSingleTapUp(tapEvent);
        MotionEvent downEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        gestureListener.onDown(downEvent);
        touchDay = new SimpleMonthAdapter.CalendarDay(end.getTime());
        MotionEvent moveEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 10, 0);
        // The listener's onScroll does nothing while scrolling is enabled, so it is forced off
        // here; the saved value is restored afterwards because the listener also toggles it.
        boolean scrollEnabledCached = scrollEnabled;
        scrollEnabled = false;
        gestureListener.onScroll(downEvent, moveEvent, 0, 0);
        MotionEvent upEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10, 0);
        // The up action makes the listener end its long-press state, which re-enables scrolling.
        gestureListener.onScroll(downEvent, upEvent, 0, 0);
        // Cleared so real touches are again resolved from coordinates.
        touchDay = null;
        scrollEnabled = scrollEnabledCached;
        // Final selection is slightly different
        setSelectedDates(start, calendarAdapter.getSelectedDays().getLast().getDate(), true);
    }

    public Date getMaxDate() {
        return calendarAdapter != null
               ? calendarAdapter.getLastSelectableDate()
               : null;
    }
    /**
     * Rebuilds the gesture detector so the listener's working range matches the new dates before
     * the next touch.
     */
    public void setSelectedDates(Date start, Date end, boolean isFromNbs) {
        calendarAdapter.setSelectedDays(start, end, isFromNbs);
        updateTooltip();
        calendarAdapter.notifyDataChanged();
        setupGestureDetector();
        setOnTouchListener((v, event) -> onRangeTouch(v, event));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // The pending flag is cleared even while the drawer is open, so that tooltip is skipped,
        // not postponed.
        if (state == RecyclerView.SCROLL_STATE_IDLE && tooltipPending) {
            tooltipPending = false;
            // Ensure the drawer is not open
            if (!drawerOpen) {
                refreshTooltip();
            }
        }
    }

    void dismissTooltip() {
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }

    private boolean onDragTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onRangeTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Seven equal columns inside the horizontal padding, using integer division; width 1000 with
     * padding 24 gives 952 / 7 = 136.
     */
    private int getDayWidth() {
        return (getMeasuredWidth() - attrs.getHorizontalPadding()*2) / 7;
    }

    public void resetAdapter() {
        setupAdapter(true);
    }

    @Override
    public void onDrawerStateChanged(final boolean isOpen) {
        drawerOpen = isOpen;
    }

    /**
     * Position and text for the tooltip, kept across rebuilds so the dismissed flag persists; x is
     * relative to this view, and y includes the month view's screen offset.
     */
    private class TooltipInfo {
        int x;
        int y;
        boolean dismissed;
        String topText;
        String bottomText;

        TooltipInfo(int x, int y, boolean dismissed, String topText, String bottomText) {
            this.x = x;
            this.y = y;
            this.dismissed = dismissed;
            this.topText = topText;
            this.bottomText = bottomText;
        }
    }

    /**
     * Package-level static accessors that let the gesture listener and the auto-scroll tasks read
     * and change this view's private state.
     */
    static SimpleMonthAdapter getCalendarAdapter(ScrollingCalendarView calendarView) {
        return calendarView.calendarAdapter;
    }

    static CalendarViewAttrs getAttrs(ScrollingCalendarView calendarView) {
        return calendarView.attrs;
    }

    static boolean isRangeMode(ScrollingCalendarView calendarView) {
        return calendarView.isRangeMode;
    }

    static boolean isScrollEnabled(ScrollingCalendarView calendarView) {
        return calendarView.scrollEnabled;
    }

    static void setScrollEnabled(ScrollingCalendarView calendarView, boolean scrollEnabled) {
        calendarView.scrollEnabled = scrollEnabled;
    }

    static void setPendingScroll(ScrollingCalendarView calendarView, Runnable pendingScroll) {
        calendarView.pendingScroll = pendingScroll;
    }

    static void triggerPendingScroll(ScrollingCalendarView calendarView) {
        calendarView.runPendingScroll();
    }

    static SimpleMonthAdapter.CalendarDay findDayFor(ScrollingCalendarView calendarView, float x, float y) {
        return calendarView.findDayAt(x, y);
    }

    static void setTooltipDismissedFor(ScrollingCalendarView calendarView, boolean dismissed) {
        calendarView.setTooltipDismissed(dismissed);
    }

    static boolean updateTooltipFor(ScrollingCalendarView calendarView) {
        return calendarView.updateTooltip();
    }

    static int getScrollStep() {
        return SCROLL_STEP;
    }

    static int getEdgeMargin() {
        return EDGE_MARGIN;
    }
}
