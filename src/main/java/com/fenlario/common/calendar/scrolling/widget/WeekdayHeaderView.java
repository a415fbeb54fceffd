package com.fenlario.common.calendar.scrolling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.FontUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * The view for displaying weekday header labels.  It overrides the {@link #onDraw(Canvas)} method to draw the
 * weekday header labels based on values retrieved from a {@link CalendarViewAttrs} object.
 *
 * @see MonthView
 */
class WeekdayHeaderView extends View {

    public static final String LOG_TAG = Logger.makeLogTag(WeekdayHeaderView.class);

    // the CalendarViewAttrs which contains our xml custom view styling.
    private final CalendarViewAttrs viewAttrs;

    // paint to draw our weekday text
    private Paint titlePaint;

    // paint for the background of the header.
    private Paint backgroundPaint;

    // typeface for the weekend labels
    private final Typeface heavyMonths;

    //The thin font for weekdays
    private final Typeface lightMonths;

    // vertical pixel padding around the label text;
    private int verticalPadding;

    // pixel padding around each label
    private int horizontalPadding;

    // day label text size
    private final int textSize;

    // calendar instance for identifying week day names
    private final Calendar calendar;

    // system date symbols for accessing weekday names
    private final DateFormatSymbols dateFormatSymbols;

    // this will hold the device first week day
    private int firstDayOfWeek;

    // the width of the calendar view being drawn.
    private int viewWidth;

    /**
     * Creates the header view using the styling from the given {@link CalendarViewAttrs}.
     */
    public WeekdayHeaderView(final Context context, final CalendarViewAttrs viewAttrs) {
        super(context);

        // attributes
        this.viewAttrs = viewAttrs;

        // Locale.US fixes both the first day of week (Sunday) and the English weekday names. The
        // weekend check in drawWeekdays depends on those English names.
        calendar = Calendar.getInstance(Locale.US);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        dateFormatSymbols = DateFormatSymbols.getInstance(Locale.US);

        textSize = viewAttrs.getWeekdayLabelTextSize();
        lightMonths = FontUtils.getTypeface(this.getContext(), viewAttrs.getWeekdayLabelTypeface());
        // When heavy weekend labels are off, both fields hold the same typeface, so weekend and
        // weekday labels render alike.
        if (viewAttrs.isHeavyWeekendLables()) {
            heavyMonths = FontUtils.getTypeface(this.getContext(), viewAttrs.getHeavyTypeface());
        } else {
            heavyMonths = lightMonths;
        }

        // This padding is counted into the measured height in onMeasure and into the column math
        // in drawWeekdays.
        verticalPadding = viewAttrs.getWeekdayLabelVerticalPadding();
        horizontalPadding = viewAttrs.getHorizontalPadding();

        // apply our padding, includes height of our header.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // an outline matching the view bounds
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(final View view, final Outline outline) {
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
            }
        });

        // The shadow for this elevation is cast from the outline set above, so it covers the full
        // view rectangle.
        setElevation(viewAttrs.getWeekdayHeaderElevation());

        // This must run last, because the paints read textSize and the typefaces assigned above.
        initPaints();
    }

    /**
     * this is the method that does the actual weekday label drawing.
     * @param canvas the canvas to draw to.
     */
    private void drawWeekdays(final Canvas canvas) {
        // Subtracting half of (descent + ascent) centers the glyphs vertically, since ascent is
        // negative. For example, with a height of 60, ascent -20 and descent 5, the baseline is
        // (int) (30 + 7.5) = 37.
        int weekdayCenterY = getMeasuredHeight() / 2;
        final int weekdayBaseLine = (int) (weekdayCenterY - (titlePaint.descent() + titlePaint.ascent()) / 2);

        // this is the # pixels per each column.  Last and first column get half size.
        final int columnSize = (viewWidth - (2 * horizontalPadding)) / 14;

        // this is the background for the view
        canvas.drawRect(0, 0, viewWidth, getMeasuredHeight(), backgroundPaint);

        // The padded width is split into 14 half-columns, and each label sits on an odd
        // half-column. For example, with a width of 1080 and padding 30, columnSize is 72, so the
        // centers are 102, 246, and so on up to 966.
        for (int i = 0; i < 7; i++) {

            // "firstDayOffset" pushes out the calendar if we have a different first day of week...
            int dayOfWeek = (firstDayOfWeek + i) % 7;

            // translate to x position
            // first column (i=0) is 1 out, last column (i=6) is 13 out and middle columns are 3, 5, 7...
            int centerX = horizontalPadding + ((i * 2) + 1) * columnSize;

            // set the calendar to this day of week...
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

            //if day is Saturday or Sunday, use the heavy typeface
            if (dateFormatSymbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)].substring(0, 1).equalsIgnoreCase("s")) {
                // In the US short names only "Sat" and "Sun" start with S, so only those two get
                // the heavy typeface.
                titlePaint.setTypeface(heavyMonths);
            } else {
                titlePaint.setTypeface(lightMonths);
            }

            // take one (first) character of the week day name for our title
            String dayText = dateFormatSymbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]
                .substring(0, 1)
                .toUpperCase(Locale.getDefault());
            canvas.drawText(dayText, centerX, weekdayBaseLine, titlePaint);
        }
    }

    /**
     * this will initialize our paint objects for drawing with the appropriate values from the {@link CalendarViewAttrs}
     */
    private void initPaints() {

        // title paint, used to draw week day labels.
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(textSize);
        titlePaint.setColor(viewAttrs.getDayTextColor());
        titlePaint.setTypeface(lightMonths);
        titlePaint.setStyle(Paint.Style.FILL);
        // CENTER alignment makes the x passed to drawText the label's midpoint, which matches
        // centerX in drawWeekdays.
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setStyle(Paint.Style.FILL);

        // background paint for drawing the background rectangle of the header
        backgroundPaint = new Paint();
        backgroundPaint.setColor(viewAttrs.getWeekdayLabelBackgroundColor());
    }

    /**
     * resolve the view measurement
     * @param preferred the preferred size in pixels
     * @param spec the measure spec from the parent
     * @return the resolved size
     */
    private int resolveMeasureSize(final int preferred, final int spec) {
        int result = preferred;
        final int specMode = MeasureSpec.getMode(spec);
        final int specSize = MeasureSpec.getSize(spec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;

            // AT_MOST can shrink the preferred size to fit the parent, but never grows it.
            case MeasureSpec.AT_MOST:
                result = Math.min(preferred, specSize);
                break;

            // UNSPECIFIED keeps the preferred size.
            default:
                // we don't do anything.
        }

        return result;
    }

    /**
     * this will draw our canvas when invalidated or first called for a redraw
     * @param canvas the canvas to draw to.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        drawWeekdays(canvas);
    }

    /**
     * called when the view is being measured.
     * @param widthMeasureSpec the width measure spec of the view
     * @param heightMeasureSpec the height measure spec of the view.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width is only a minimum. A parent spec in EXACTLY or AT_MOST mode decides the real
        // width.
        final int preferredWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        // The height is one text line plus the vertical padding, e.g. a text size of 40 with
        // padding 20 gives 80.
        final int preferredHeight = textSize + getPaddingTop() + getPaddingBottom();

        final int width = resolveMeasureSize(preferredWidth, widthMeasureSpec);
        final int height = resolveMeasureSize(preferredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * called when the view size changed.
     * @param w width
     * @param h height
     * @param oldw old width
     * @param oldh old height.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // drawWeekdays lays out its columns from this width. It stays 0 until the first size
        // change, so nothing is placed correctly before layout.
        viewWidth = w;
    }

}
