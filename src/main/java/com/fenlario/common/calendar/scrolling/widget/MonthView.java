package com.fenlario.common.calendar.scrolling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.fenlario.common.calendar.scrolling.widget.util.CalendarUtils;
import com.fenlario.common.calendar.scrolling.widget.util.CalendarViewUtils;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * View that draws the days of a single month.
 *
 * @see WeekdayHeaderView
 * @see ISimpleMonthViewPresenter
 */
class MonthView extends View {

    static final String LOG_TAG = Logger.makeLogTag(MonthView.class);

    // the view attributes which holds our XML styling.
    private final CalendarViewAttrs viewAttrs;

    private int cellHeight;

    private int cellSize;

    // pixel padding around each label
    private int horizontalPadding;

    // number of rows needed to draw the month
    private int numRows = 6;

    // presenter responsible for providing us position and data.
    private ISimpleMonthViewPresenter presenter;

    // all the Paint objects with used to draw our view
    private Paint selectedPaint;

    private Paint sameDayPaint;

    private Paint dayTextPaint;

    private Paint rangePaint;

    private Paint outlinePaint;

    // this is the width of the view.
    private int viewWidth;

    // inner radius of the same day selection circle
    private int innerRadius;

    /**
     * Default constructor for the MonthView class.
     * @param context The context
     * @param viewAttrs The view attributes we'll be using to override this view's values at runtime.
     */
    public MonthView(final Context context, final CalendarViewAttrs viewAttrs) {
        super(context);

        this.viewAttrs = viewAttrs;

        // setup
        presenter = new SimpleMonthViewPresenter(viewAttrs.getMaxDaysFromToday());
        cellHeight = viewAttrs.getRowHeightPx();
        horizontalPadding = viewAttrs.getHorizontalPadding();
        cellSize = viewAttrs.getDaySelectedCircleRadius();
        // cellSize holds the selected-circle radius, not a cell width. The inner circle is 9 px
        // smaller, e.g. 40 gives 31, which leaves a 9 px white ring for same-day selections.
        innerRadius = cellSize - 9;

        initPaints();
    }

    /**
     * Draws a white circle at the correct location on the canvas...
     */
    private void drawWhiteCircle(final Canvas canvas, final int centerX, final int centerY, final Paint selectedPaint) {
        // This mutates the shared selectedPaint, so every caller has to set color and style again
        // before drawing.
        selectedPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, cellSize, selectedPaint);
    }

    /**
     * Draws an outlined circle at the correct location on the canvas...
     */
    private void drawOutlinedCircle(final Canvas canvas,
            final int centerX,
            final int centerY,
            final Paint selectedPaint,
            final int color) {
        // The fill is followed by a stroke of the same radius. The stroke width is 5 from
        // initPaints, so the disc grows by 2.5 px beyond cellSize.
        selectedPaint.setColor(color);
        selectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, cellSize, selectedPaint);
        selectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, cellSize, selectedPaint);
    }

    /**
     * this method draws the calendar day slots for the MonthView
     * @param canvas the canvas to draw to.
     */
    protected void drawDays(final Canvas canvas) {

        // column of the first day of the month.
        int col = presenter.findDayOffset();
        // current row being drawn.
        int row = 0;
        // This is the text baseline for the first row. It advances by cellHeight each time the
        // column wraps, so it must stay in step with row.
        int textStartY = (int) (cellHeight / 2 - (dayTextPaint.descent() + dayTextPaint.ascent()) / 2);
        final int paddedViewWidth = viewWidth - 2 * viewAttrs.getHorizontalPadding();
        // Integer division leaves any remainder unused on the right. For example, a width of 1080
        // with padding 30 gives 1020 / 7 = 145.
        final int cellCoordinateMultiple = paddedViewWidth / 7;

        // iterate through day number one and beyond.
        for (int dayNum = 1; dayNum <= presenter.getNumCells(); dayNum++) {
            // This flag records that yesterday was drawn as the begin circle, so the "Now" outline
            // further down is not drawn over it.
            boolean day2DrawnYesterday = false;
            boolean dayBoldFont = false;
            final int startX = (col * cellCoordinateMultiple) + viewAttrs.getHorizontalPadding();
            final int startY = row * cellHeight;

            /*
             * padding adjustments applied to the edges of the highlighted range rectangles of each cell.
             */
            final int rightPadding = 0;
            // All four paddings are zero, so range rects span the full cell width and the circle's
            // diameter vertically.
            final int leftPadding = 0;
            final int topPadding = 0;
            final int bottomPadding = 0;

            final int endX = startX + cellCoordinateMultiple;
            final int endY = startY + cellHeight;
            final int cx = startX + (endX - startX) / 2;
            final int cy = startY + (endY - startY) / 2;

            // For the begin and last days, the half-band is drawn before the circle so that the
            // circle covers the band's inner end.
            if (presenter.isBeginDaySelected(dayNum)) {

                // check if the begin day is selected as a SelectionDate.SelectionMode.RANGE
                if (presenter.isBeginDaySelectedAsRange()) {

                    // When flipped, the half-band runs toward the cell's left edge instead of its
                    // right. The last-day branch mirrors this so the band still joins the in-range
                    // neighbours.
                    if (presenter.shouldFlipHorizontalSelectedStateDraw()) {
                        // draw left side of the day.
                        final Rect rect =
                            new Rect(startX + leftPadding, cy - cellSize + topPadding, cx,
                                cy + cellSize - bottomPadding);
                        canvas.drawRect(rect, rangePaint);
                    } else {
                        // draw the right side of the day.
                        final Rect rect =
                            new Rect(cx, cy - cellSize + topPadding, endX - rightPadding, cy + cellSize - bottomPadding);
                        canvas.drawRect(rect, rangePaint);
                    }
                }

                if (presenter.hasYesterday() && dayNum == presenter.getYesterday()) {
                    day2DrawnYesterday = true;
                }
                drawOutlinedCircle(canvas, cx, cy, selectedPaint, viewAttrs.getSelectedDaysColor());
                dayBoldFont = true;
            } else if (presenter.isLastDaySelected(dayNum)) {
                // check if the last day is selected as a SelectionDate.SelectionMode.RANGE
                if (presenter.isLastDaySelectedAsRange()) {

                    if (presenter.shouldFlipHorizontalSelectedStateDraw()) {
                        // draw the right side of the day.
                        final Rect rect =
                            new Rect(cx, cy - cellSize + topPadding, endX - rightPadding, cy + cellSize - bottomPadding);
                        canvas.drawRect(rect, rangePaint);

                    } else {
                        // draw the left side of the day.
                        final Rect rect =
                            new Rect(startX + leftPadding, cy - cellSize + topPadding, cx,
                                cy + cellSize - bottomPadding);
                        canvas.drawRect(rect, rangePaint);
                    }
                }

                drawOutlinedCircle(canvas, cx, cy, selectedPaint, viewAttrs.getSelectedDaysColor());
                dayBoldFont = true;
            }

            // set the font of each day
            final boolean isCardedAndWeekend = col == 0 || col == 6;
            // The text color is set in several steps and the last setColor wins. The order is
            // today, then selected white, then past days, then days too far ahead.
            if (presenter.hasToday() && presenter.getToday() == dayNum) {
                // draw today text in the selected color and bold font.
                dayTextPaint.setColor(viewAttrs.getSelectedDaysColor());
                dayBoldFont = true;
            } else {
                dayTextPaint.setColor(viewAttrs.getDayNumColor());
            }

            if (presenter.isEitherDaySelected(dayNum)) {
                dayTextPaint.setColor(getContext().getResources().getColor(R.color.color__neutral__white));
            }

            // A white disc is painted over the selected circle, then a smaller filled disc of
            // innerRadius on top, which leaves a white ring around it.
            if (presenter.areSelectionsSameDay(dayNum) && viewAttrs.isSameDaySelectEnabled()) {
                drawWhiteCircle(canvas, cx, cy, selectedPaint);
                canvas.drawCircle(cx, cy, innerRadius, sameDayPaint);
                dayTextPaint.setColor(getContext().getResources().getColor(R.color.color__neutral__white));
                // make this bold font.
                dayBoldFont = true;
            }

            // The range tests used below are exclusive, so the begin and last days keep their
            // circles and half-bands instead of full rects.
            if (presenter.areSelectedYearsEqual()) {
                // the next 2 draw a filled in rectangle inside if a day is inside a selected range.
                // if the selected months are equal and this day is within a selected range, then color day as such
                if (presenter.areSelectedMonthsEqual() && presenter.isDayBetweenSelectedDaysExclusive(dayNum)) {
                    final Rect rect = new Rect(startX + leftPadding, cy - cellSize + topPadding, endX - rightPadding,
                        cy + cellSize - bottomPadding);
                    canvas.drawRect(rect, rangePaint);
                } else if (presenter.isDayInSelectedRangeExclusiveSameYear(dayNum)) {
                    // if only the years are equal and this day is in a selected day range, color it as such.
                    final Rect rect = new Rect(startX + leftPadding, cy - cellSize + topPadding, endX - rightPadding,
                        cy + cellSize - bottomPadding);
                    canvas.drawRect(rect, rangePaint);
                }
            }

            // next two statements will draw the filled in the rectangle for begin year and end years up inside the selected
            // days range
            if (presenter.areSelectedDaysInitialized() && (!presenter.areSelectedYearsEqual())
                && (presenter.isSelectedBeginYearAndMonth() || presenter.isSelectedLastYearAndMonth())) {
                if (presenter.isDayInSelectedRangeExclusiveMultiYear(dayNum)) {
                    // if the years are different and the days is within the begin year's months days and within the last years
                    // months days

                    // color as such
                    final Rect rect =
                        new Rect(startX + leftPadding, cy - cellSize + topPadding, endX - rightPadding, cy + cellSize);
                    canvas.drawRect(rect, rangePaint);
                }
            }

            // draw filled in rectangle if month is in between selected months exclusive and in the same year
            if (presenter.areSelectedDaysInitialized() && presenter.areSelectedYearsEqual()) {
                // When this whole month lies between the selected months, every day cell gets the
                // range fill.
                if (presenter.isMonthInSelectedRangeExclusive()) {
                    // if the months are between the selected months, and the years are equal, color as such.
                    final Rect rect = new Rect(startX + leftPadding, cy - cellSize + topPadding, endX - rightPadding,
                        cy + cellSize);
                    canvas.drawRect(rect, rangePaint);
                }
            }

            // draw filled in rect if month is in between selected months EXCLUSIVELY and in years not equal to each other
            if (presenter.areSelectedDaysInitialized() && !presenter.areSelectedYearsEqual()) {
                if (presenter.isMonthSelectedRangeExclusiveMultiYear()) {
                    // if the years are different then colorize the days that are in between the selected ranges
                    // color as such.
                    final Rect rect = new Rect(startX + leftPadding, cy - cellSize + topPadding, endX - rightPadding,
                        cy + cellSize);
                    canvas.drawRect(rect, rangePaint);
                }
            }

            /*
             * previous days are drawn in the previous day color unless previous days are enabled; with post midnight
             * behavior the 'yesterday' day keeps its color.
             */
            if (!viewAttrs.isPrevDayEnabled() && presenter.prevDay(dayNum)) {
                // special case for post midnight behavior, 'yesterday' is not treated as a past day.
                if (viewAttrs.isPostMidnightEnabled() && presenter.isYesterday(dayNum)) {
                    // do nothing
                } else {
                    // Past days are greyed unless previous days are enabled. With post-midnight
                    // behavior on, yesterday keeps its color.
                    dayTextPaint.setColor(viewAttrs.getPreviousDayColor());
                }
            }

            // draw days too far in the future in the previous day color
            if (presenter.dayTooFar(dayNum)) {
                // This runs after every other color choice, so a too-far day is greyed even if it
                // is today or selected.
                dayTextPaint.setColor(viewAttrs.getPreviousDayColor());
            }

            // make Saturday/Sunday font bold
            if (isCardedAndWeekend) {
                // Bolding goes by column, so the first and last columns are bold whatever the
                // presenter's day offset is.
                dayBoldFont = true;
            }

            // if the font is bold
            dayTextPaint.setTypeface(FontUtils.getTypeface(this.getContext(),
                dayBoldFont ? viewAttrs.getHeavyTypeface() : viewAttrs.getDayOfMonthTypeface()));

            // Special case for post midnight behavior and the 'Now' or 'hasYesterday' text.
            if (viewAttrs.isPostMidnightEnabled() && presenter.hasYesterday() && dayNum == presenter.getYesterday()) {
                // The outline is skipped when yesterday is already drawn as the selected begin
                // day.
                if (!day2DrawnYesterday) {
                    // outline the day
                    canvas.drawCircle(cx, cy, cellSize, outlinePaint);
                }
                // draw the word "Now"
                canvas.drawText(String.format(Locale.getDefault(), "%s", "Now"), cx, textStartY, dayTextPaint);
            } else {
                canvas.drawText(String.format(Locale.getDefault(), "%d", dayNum), cx, textStartY,
                    dayTextPaint);
            }

            // After the last column, drawing wraps to column 0 of the next row and moves the
            // baseline down one cell.
            col++;

            if (col == 7) {
                col = 0;
                row++;
                textStartY += cellHeight;
            }
        }
    }

    /**
     * Calculates the x center and y top pixel coordinates of the given day.
     * @return The x and y coordinates of the day.
     */
    public int[] getDayCoordinates(final int DayInd) {
        // The helper's result is used as a [column, row] pair and overwritten in place. For
        // example, column 2 with width 1080, padding 30 and a 145 px cell gives x = 2 * 145 + 72 +
        // 30 = 392.
        final int[] dayCoord = CalendarViewUtils.getXYCoordsFromMonthDay(DayInd, presenter.findDayOffset());
        final int paddedViewWidth = viewWidth - 2 * viewAttrs.getHorizontalPadding();
        final int cellCoordinateMultiple = paddedViewWidth / 7;
        dayCoord[0] = dayCoord[0] * cellCoordinateMultiple + cellCoordinateMultiple / 2 + viewAttrs.getHorizontalPadding();
        // The y value is the top of the row, not its center, e.g. row 3 with cellHeight 120 gives
        // 360.
        dayCoord[1] = dayCoord[1] * cellHeight;
        return dayCoord;
    }

    /**
     * Calculates the day that best represents the position the user clicked on the view.
     * @param x the 'x' position of the user's touch on the screen.
     * @param y the 'y' position of the user's touch on the screen.
     * @return The day that as calculated from the user's touch position.
     */
    public SimpleMonthAdapter.CalendarDay getDayFromLocation(final float x, final float y) {

        Logger.v(LOG_TAG, "getDayFromLocation():: original x,y (" + x + ", " + y + ")");

        final int paddingDay = (viewWidth - 2 * horizontalPadding);
        // y is shifted by this view's top, so it is expected in parent coordinates. x is used as
        // given, so it must already be relative to this view.
        final float yTranslated = y - getTop();
        Logger.v(LOG_TAG, "getDayFromLocation():: translated x,y (" + x + ", " + yTranslated + ")");

        // validate coordinates, return null if coordinate is outside range.
        if (x < horizontalPadding || x >= (viewWidth - horizontalPadding)) {
            Logger.v(LOG_TAG, "getDayFromLocation()::returning null, x out of bounds");
            return null;
        }

        final int row = (int) (yTranslated) / cellHeight;
        // The arithmetic is done in float and then truncated. For example, x = 400 with padding 30
        // and a padded width of 1020 gives 2590 / 1020, so column 2.
        int column = (int) ((x - horizontalPadding) * 7 / paddingDay);
        // This turns a grid cell into a day number. For example, offset 3, row 1 and column 2 give
        // 2 - 3 + 1 + 7 = 7.
        int day = column - presenter.findDayOffset() + 1;
        day += row * 7;

        final int month = presenter.getCurrentMonth();
        final int year = presenter.getCurrentYear();

        // If we have selected a day outside of this month,
        // cancel selection effort.
        if (month > 11 || month < 0 || CalendarUtils.getDaysInMonth(month, year) < day || day < 1) {
            Logger.v(LOG_TAG, "getDayFromLocation()::returning null, x out of bounds");
            return null;
        }

        // if post midnight behavior is selected then allow the 'yesterday' day to be selected.
        // allow previous dates to be clickable and selected, if user wants that behavior.
        if ((viewAttrs.isPostMidnightEnabled() && presenter.isYesterday(day)) || viewAttrs.isPrevDayEnabled()
            || !presenter.prevDay(day)) {

            // days too far in the future can not be selected.
            if (presenter.dayTooFar(day)) {
                Logger.v(LOG_TAG, "getDayFromLocation()::returning null, day too far in future");
                return null;
            }

            final SimpleMonthAdapter.CalendarDay selectedDay = new SimpleMonthAdapter.CalendarDay(year, month, day);
            Logger.v(LOG_TAG, "getDayFromLocation():: resolved day: " + selectedDay.toString());
            return selectedDay;
        }

        Logger.v(LOG_TAG, "getDayFromLocation()::returning null, day is past");
        return null;
    }

    /**
     * initialize all the paint objects to various state we'll use for drawing.
     */
    protected void initPaints() {
        // this paint will be used to draw the circle of a selected day
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(viewAttrs.getSelectedDaysColor());
        selectedPaint.setStyle(Paint.Style.STROKE);
        // This stroke width also widens the filled disc in drawOutlinedCircle by half its value.
        selectedPaint.setStrokeWidth(5);

        // paint used to draw circle for same day selection.
        sameDayPaint = new Paint();
        sameDayPaint.setAntiAlias(true);
        sameDayPaint.setColor(viewAttrs.getSelectedDaysColor());
        sameDayPaint.setStyle(Paint.Style.FILL);

        // day text paint for drawing days of month
        dayTextPaint = new Paint();
        // antialias the text rendering
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setTextSize(viewAttrs.getMonthDayTextSize());
        dayTextPaint.setStyle(Paint.Style.FILL);
        dayTextPaint.setColor(getContext().getResources().getColor(R.color.color__neutral__black));
        Typeface lightMonths = FontUtils.getTypeface(this.getContext(), viewAttrs.getDayOfMonthTypeface());
        dayTextPaint.setTypeface(lightMonths);
        dayTextPaint.setTextAlign(Paint.Align.CENTER);
        // Bold text comes from swapping in the heavy typeface per day, not from fake bold.
        dayTextPaint.setFakeBoldText(false);

        // paint for drawing a filled rectangle to highlight a range.
        rangePaint = new Paint();
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(viewAttrs.getSelectedDaysColorBG());

        // paint for outlining a circle for post midnight behavior for "Now"
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);

        outlinePaint.setColor(getContext().getResources().getColor(R.color.color__neutral__500));
        outlinePaint.setStrokeWidth(5);
    }

    /**
     * Reset the number of rows for this month view to the maximum of 6 because we don't know how many rows we'll
     * need, yet.
     */
    public void resetNumRows() {
        // Six rows is the most any month can need. For example, 31 days starting in the last
        // column fill 6 + 31 = 37 cells, which is 6 rows.
        numRows = 6;
        requestLayout();
    }

    /**
     * this is how we receive information from our adapter and propigate that information down to the presenter, which is
     * the brains.
     * @param valueMap the map of labels and values.
     */
    public void setValues(final HashMap<String, Integer> valueMap) {
        // The map is kept as the view's tag so it can be read back from the view later.
        setTag(valueMap);
        if (valueMap.containsKey("height")) {
            cellHeight = valueMap.get("height");
            // Heights below 10 px are clamped to 10, so a bad value can't collapse the rows.
            if (cellHeight < 10) {
                cellHeight = 10;
            }
        }

        // The presenter must be updated first, because the row count reads its day offset and cell
        // count.
        presenter.updateValues(valueMap);
        numRows =
            CalendarUtils.calculateNumRowsInMonth(presenter.findDayOffset(), presenter.getNumCells());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // recreate the presenter if it is missing.
        if (presenter == null) {
            presenter = new SimpleMonthViewPresenter(viewAttrs.getMaxDaysFromToday());
        }
    }

    /**
     * Returns the column offset of the first day of the month.
     */
    int getDayOffset() {
        return presenter.findDayOffset();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        drawDays(canvas);
    }

    /**
     * based on each rows height and the number of rows we have, set that measuredDimension.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width is taken from the spec in any mode, and the height is rows times cellHeight,
        // e.g. 5 * 120 = 600.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cellHeight * numRows);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // drawDays, getDayCoordinates and getDayFromLocation all read this width. Until the first
        // size change it is 0.
        viewWidth = w;
    }

    /**
     * Returning false declines every touch, so this view never handles its own events. Days are
     * resolved only through getDayFromLocation.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // you are not allowed to touch this view.
        return false;
    }
}
