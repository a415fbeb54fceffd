/*
 * Builds a vertical car-rental fare finder that shows pick-up and drop-off location, date and
 * time, and turns user actions into HwEvent notifications for whoever drives it. Calendar
 * callbacks store the chosen days, refresh the date text and fire the date-changed event with a
 * two-element list [pick-up, drop-off]; clicks and time-wheel changes fire their own events. The
 * calendar and the time picker share one area: showTimePicker fades the time container in and
 * hides the calendar when the fade ends, and showCalendarPicker shows the calendar first and then
 * fades the time container out. initEvents must run before callers subscribe, because every event
 * field stays null until then. Each tab bar's Boolean tag marks the active tab, and the time
 * setters read it to decide whether to move the shared picker.
 */
package com.fenlario.cars.farefinder.view;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.cars.farefinder.activity.R;
import com.fenlario.common.calendar.scrolling.widget.HwCalendarView;
import com.fenlario.common.calendar.scrolling.widget.ICalendarSelectionListener;
import com.fenlario.common.calendar.widget.CustomTimePicker;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.listeners.IDrawerStateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Callers drive this view through the ICarsFareFinderView methods and react to the events it
 * exposes; it holds the current tab, the selected days and the animation state between calls.
 */
public class CarsFareFinderView extends LinearLayout implements ICarsFareFinderView {

    /**
     * Log tag passed to Logger.e by the default-location setters.
     */
    public static final String TAG = CarsFareFinderView.class.getName();

    // static members
    private static final int TIMEPICKER_STATE_PICKUP = 1;
    /**
     * These two constants, together with TIMEPICKER_STATE_PICKUP, are the values mTimePickerState
     * takes once showTimePicker chooses a tab. Its starting value of -1 matches neither, so
     * setMinHours changes nothing until a picker has been shown.
     */
    private static final int TIMEPICKER_STATE_DROPOFF = 2;

    // fields
    private int mTimePickerState = -1;
    /**
     * Kept for the default-location setters, which return early if it is null.
     */
    protected Context mContext;

    // UI elements
    private TextView mPickUpLocationText;
    private TextView mDropOffLocationText;
    private TextView mPickUpDateText;
    private TextView mPickUpDayText;
    private TextView mDropOffDateText;
    private TextView mDropOffDayText;
    private TextView mPickUpTimeText;
    private TextView mPickUpTimeLabelText;
    private TextView mDropOffTimeText;
    private TextView mDropOffTimeLabelText;
    /**
     * The tags on the two bars hold a Boolean that is true only for the active tab. showTimePicker
     * sets them, and the time setters cast them to read which tab the shared picker belongs to.
     */
    private View mTimePickerPickUpBar;
    private View mTimePickerDropOffBar;
    private TextView mTimePickerPickUpText;
    private TextView mTimePickerDropOffText;
    /**
     * Tabs are made visible and hidden together with the picker and its container.
     */
    private LinearLayout mTimePickerTabs;
    private HwCalendarView mCalendarView;
    private CustomTimePicker mTimePicker;
    private LinearLayout mCalendarContainer;
    /**
     * The visibility of this container is what isShowingTimePicker checks, so it must reach GONE
     * for the picker to count as closed.
     */
    private LinearLayout mTimeContainer;
    private View mCalendarDivider;

    // formats
    private SimpleDateFormat mDateFormat;
    /**
     * Each format uses a pattern from string resources in the default locale; this one renders the
     * time text and mDateFormat renders the date text.
     */
    private SimpleDateFormat mTimeFormat;
    private SimpleDateFormat mMonthDayFormat;

    // colors (loaded once in constructor)
    private int mGreyColor;
    /**
     * Blue and light grey fill the active and inactive tab bars, and the active and inactive
     * colors tint the tab labels.
     */
    private int mBlueColor;
    private int mLightGreyColor;
    private int mActiveColor;
    private int mInactiveColor;

    // localization strings (loaded once in constructor)
    private String mTodayText;
    private String mTomorrowText;
    private String mToolTipBottomText;
    /**
     * Prefix placed in front of the drop-off location text and styled smaller by
     * setDropOffLocationText.
     */
    private String mDateRangeText;
    private String mSelectDropOffDateToolTipText;
    /**
     * Shown in place of a drop-off date when setDropOffDate receives null.
     */
    private String mSelectDropOffDateText;

    // events
    private IHwEvent<HwEventArgs> mCloseClickedEvent;
    /**
     * All of these stay null until initEvents creates them; each getter returns the field as it
     * is.
     */
    private IHwEvent<HwEventArgs> mPickUpLocationClickedEvent;
    private IHwEvent<HwEventArgs> mPickUpDateClickedEvent;
    private IHwEvent<HwEventArgs> mPickUpTimeClickedEvent;
    private IHwEvent<HwEventArgs> mPickUpTimeChangedEvent;
    private IHwEvent<HwEventArgs> mDropOffLocationClickedEvent;
    private IHwEvent<HwEventArgs> mDropOffDateClickedEvent;
    private IHwEvent<HwEventArgs> mDropOffTimeClickedEvent;
    private IHwEvent<HwEventArgs> mDropOffTimeChangedEvent;

    /**
     * Fired by both calendar callbacks. Its payload is always a two-element list of first day and
     * second day, and either element may be null.
     */
    private IHwEvent<HwEventArgs> mDateChangedEvent;
    /**
     * Only one of these is attached to mTimePicker at a time (showTimePicker swaps them), so the
     * active tab decides which time-changed event a wheel move fires.
     */
    private CustomTimePicker.OnTimeChangedListener mPickUpTimeChangedListener;
    private CustomTimePicker.OnTimeChangedListener mDropOffTimeChangedListener;

    // date manipulation
    private Date mFirstSelectedDay;
    /**
     * Both days start null. A date-changed event fired after only the first pick therefore carries
     * null as its second element.
     */
    private Date mSecondSelectedDay;

    // animator
    private Animator.AnimatorListener mFadeInAnimationListener;
    private Animator.AnimatorListener mFadeOutAnimationListener;
    /**
     * True from the start of the fade-in until it ends or is cancelled. shouldShowToolTip uses it
     * to keep the tooltip hidden while the calendar is still visible beneath the fading time
     * container.
     */
    private boolean mFadeInAnimationRunning;
    private boolean mToolTipIsVisible;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public CarsFareFinderView(Context context) {
        this(context, null);
    }

    /**
     * Delegates to the three-argument constructor with default style attribute 0.
     */
    public CarsFareFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, looks up views, loads formats, strings and colors once, and wires the
     * calendar and animation listeners. Event objects are not created here; that is left to
     * initEvents.
     */
    public CarsFareFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // inflate the view
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added straight into this LinearLayout,
        // so the findViewById lookups below can find them.
        inflater.inflate(R.layout.cars_fare_finder_view_two, this, true);

        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);

        // grab views from inflated layout
        HwViewUtils.setTextViewContent((TextView)findViewById(R.id.location_icon),
                context.getString(R.string.location_pin));
        mPickUpLocationText = (TextView)findViewById(R.id.pickup_location_text);
        mDropOffLocationText = (TextView)findViewById(R.id.dropoff_location_text);
        HwViewUtils.setTextViewContent((TextView)findViewById(R.id.date_icon),
            context.getString(R.string.calendar));
        mPickUpDateText = (TextView)findViewById(R.id.pickup_date_text);
        mPickUpDayText = (TextView)findViewById(R.id.pickup_day_text);
        mDropOffDateText = (TextView)findViewById(R.id.dropoff_date_text);
        mDropOffDayText = (TextView)findViewById(R.id.dropoff_day_text);
        HwViewUtils.setTextViewContent((TextView)findViewById(R.id.time_icon),
            context.getString(R.string.icon_functional_alarm));
        mPickUpTimeText = (TextView)findViewById(R.id.pickup_time_text);
        mPickUpTimeLabelText = (TextView)findViewById(R.id.pickup_time_label_text);
        mDropOffTimeText = (TextView)findViewById(R.id.dropoff_time_text);
        mDropOffTimeLabelText = (TextView)findViewById(R.id.dropoff_time_label_text);
        mTimePickerPickUpBar = findViewById(R.id.time_picker_pickup_bar);
        // Starting both tags at false means the Boolean casts in the time setters never unbox null
        // before a tab has been chosen.
        mTimePickerPickUpBar.setTag(false);
        mTimePickerDropOffBar = findViewById(R.id.time_picker_dropoff_bar);
        mTimePickerDropOffBar.setTag(false);
        mTimePickerPickUpText = (TextView)findViewById(R.id.time_picker_pickup_text);
        mTimePickerDropOffText = (TextView)findViewById(R.id.time_picker_dropoff_text);
        mTimePickerTabs = (LinearLayout)findViewById(R.id.time_picker_tab_view);

        mCalendarView = (HwCalendarView)findViewById(R.id.calendar_view);

        mTimePicker = (CustomTimePicker)findViewById(R.id.time_picker);
        // The picker shows the resource's strings in the minute wheel in place of the plain
        // numbers.
        mTimePicker.setMinuteDisplayedValues(context
                .getResources()
                .getStringArray(R.array.custom_time_picker_dialog_minute_displayed_values));

        mCalendarContainer = (LinearLayout)findViewById(R.id.calendar_container);
        mTimeContainer = (LinearLayout)findViewById(R.id.time_container);
        mCalendarDivider = findViewById(R.id.calendar_divider);

        // init formats
        mDateFormat = new SimpleDateFormat(context.getString(R.string.week_month_day_format),
                Locale.getDefault());

        SimpleDateFormat mCalendarToolTipDateFormat = new SimpleDateFormat(context.getString(R.string.full_day_format),
                Locale.getDefault());
        mTimeFormat = new SimpleDateFormat(context.getString(R.string.time_format),
                Locale.getDefault());

        mMonthDayFormat = new SimpleDateFormat(context.getString(R.string.month_day_format),
                Locale.getDefault());

        // init strings
        mTodayText = context.getString(R.string.today_text);
        mTomorrowText = context.getString(R.string.tomorrow_text);
        mToolTipBottomText = context.getString(R.string.tool_tip_bottom_text);
        mDateRangeText = context.getString(R.string.date_range_text);
        mSelectDropOffDateToolTipText = context.getString(R.string.car_select_dropoff_date_tool_tip_text);
        mSelectDropOffDateText = context.getString(R.string.car_select_dropoff_date_text);

        // init colors
        mGreyColor = HwViewUtils.getColorCompat(context, R.color.fenlario_grey);
        mBlueColor = HwViewUtils.getColorCompat(context, R.color.fenlario_clickable_text);
        mLightGreyColor = HwViewUtils.getColorCompat(context,R.color.dialog_divider_color);
        mActiveColor = HwViewUtils.getColorCompat(context,R.color.fare_finder_active_color);
        mInactiveColor = HwViewUtils.getColorCompat(context,R.color.cars_fare_finder_inactive_color);

        // setup calendar callback
        mCalendarView.setCalendarSelectionListener(new ICalendarSelectionListener() {

            @Override
            public void onFirstDaySelected(Date date) {
                // Stores the first day and refreshes only the pick-up text. The second element of
                // the fired list is whatever mSecondSelectedDay already held, since this callback
                // does not clear it.
                mFirstSelectedDay = date;

                // update views to show selected date
                setPickUpDate(mFirstSelectedDay);

                // The check lets the calendar report selections before initEvents has created the
                // event, without throwing.
                if (mDateChangedEvent != null) {
                    List<Object> dateObjectList = new ArrayList<>();
                    dateObjectList.add(mFirstSelectedDay);
                    dateObjectList.add(mSecondSelectedDay);
                    HwEventArgs eventArgs = new HwEventArgs();
                    eventArgs.setObjects(dateObjectList);
                    mDateChangedEvent.fire(CarsFareFinderView.this, eventArgs);
                }
            }

            @Override
            public void onLastDaySelected(Date date) {
                // Mirrors onFirstDaySelected for the drop-off day: it stores the date, refreshes
                // the drop-off text (the prompt text if the date is null) and fires the same
                // two-element payload.
                mSecondSelectedDay = date;

                // update views to show selected date
                setDropOffDate(mSecondSelectedDay);

                if (mDateChangedEvent != null) {
                    List<Object> dateObjectList = new ArrayList<>();
                    dateObjectList.add(mFirstSelectedDay);
                    dateObjectList.add(mSecondSelectedDay);
                    HwEventArgs eventArgs = new HwEventArgs();
                    eventArgs.setObjects(dateObjectList);
                    mDateChangedEvent.fire(CarsFareFinderView.this, eventArgs);
                }
            }
        });

        /**
         * ANIMATION LISTENERS
         */
        mFadeInAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Raising the flag here, while the calendar is still visible, stops restoreTooltip
                // from showing the tooltip during the transition.
                mFadeInAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // after the time container has faded in, hide the calendar containers
                mCalendarView.setVisibility(View.GONE);
                mCalendarDivider.setVisibility(View.GONE);
                mCalendarContainer.setVisibility(View.GONE);
                mFadeInAnimationRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-in clears the flag but leaves the calendar views visible,
                // because only onAnimationEnd hides them.
                mFadeInAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        // Reverses the fade-in. The calendar is made visible as soon as the fade-out starts, so it
        // is already showing when the time container reaches alpha 0, and the time views are only
        // set to GONE at the end.
        mFadeOutAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // show the calendar stack behind the fading time container
                mCalendarContainer.setVisibility(View.VISIBLE);
                mCalendarView.setVisibility(View.VISIBLE);
                mCalendarDivider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // hide the time container components
                mTimePicker.setVisibility(View.GONE);
                mTimePickerTabs.setVisibility(View.GONE);
                mTimeContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
    }

    @Override
    public void initEvents() {
        // Each call creates new event objects, so handlers added to objects returned earlier are
        // no longer reached. Subscribers should fetch the events after this has run.
        mDateChangedEvent = new HwEvent<>();
        mPickUpLocationClickedEvent = new HwEvent<>();
        mPickUpTimeClickedEvent = new HwEvent<>();
        mPickUpTimeChangedEvent = new HwEvent<>();
        mPickUpDateClickedEvent = new HwEvent<>();
        mDropOffLocationClickedEvent = new HwEvent<>();
        mDropOffTimeClickedEvent = new HwEvent<>();
        mDropOffTimeChangedEvent = new HwEvent<>();
        mDropOffDateClickedEvent = new HwEvent<>();
        mCloseClickedEvent = new HwEvent<>();

        // listen for 'Set Pick Up Location' clicks
        mPickUpLocationText.setOnClickListener(v -> {
            // Each click listener returns early when HwViewUtils.shouldAllowClickEvent() is false,
            // so that click fires nothing.
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mPickUpLocationClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });
        // listen for 'Set Drop Off Location' clicks
        mDropOffLocationText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mDropOffLocationClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Pick Up Date' clicks
        mPickUpDateText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mPickUpDateClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Drop Off Date' clicks
        mDropOffDateText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mDropOffDateClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Pick Up Time' clicks
        mPickUpTimeText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mPickUpTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });
        // The time value, its label and the picker's pick-up tab all fire the same
        // pick-up-time-clicked event. A tab switch goes out through the event and is not applied
        // here.
        mPickUpTimeLabelText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mPickUpTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Pick Up Time' clicks
        mTimePickerPickUpText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mPickUpTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Drop Off Time' clicks
        mDropOffTimeText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mDropOffTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });
        // The drop-off time value, its label and the drop-off tab all share one event, mirroring
        // the pick-up side.
        mDropOffTimeLabelText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mDropOffTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // listen for 'Set Drop Off Time' clicks
        mTimePickerDropOffText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            mDropOffTimeClickedEvent.fire(CarsFareFinderView.this, HwEventArgs.Empty);
        });

        // Turns the wheel's hour and minute into a Date with DateTimeFormatUtils and fires it as a
        // one-element list. These listeners only take effect once showTimePicker attaches one of
        // them to mTimePicker.
        mPickUpTimeChangedListener = (view, hourOfDay, minute) -> {
            List<Object> dateObjectList = new ArrayList<>();
            dateObjectList.add(DateTimeFormatUtils.createDateFromHourAndMinutes(hourOfDay, minute));
            HwEventArgs eventArgs = new HwEventArgs();
            eventArgs.setObjects(dateObjectList);
            mPickUpTimeChangedEvent.fire(CarsFareFinderView.this, eventArgs);
        };

        mDropOffTimeChangedListener = (view, hourOfDay, minute) -> {
            List<Object> dateObjectList = new ArrayList<>();
            dateObjectList.add(DateTimeFormatUtils.createDateFromHourAndMinutes(hourOfDay, minute));
            HwEventArgs eventArgs = new HwEventArgs();
            eventArgs.setObjects(dateObjectList);
            mDropOffTimeChangedEvent.fire(CarsFareFinderView.this, eventArgs);
        };
    }

    /*
     * ACCESSORS
     */
    @Override
    public IHwEvent<HwEventArgs> getDateChangedEvent() {
        // Like every event getter here, this returns null if initEvents has not run.
        return mDateChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getPickUpLocationClickedEvent() {
        return mPickUpLocationClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getPickUpDateClickedEvent() {
        return mPickUpDateClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getPickUpTimeClickedEvent() {
        return mPickUpTimeClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getPickUpTimeChangedEvent() {
        return mPickUpTimeChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getDropOffLocationClickedEvent() {
        return mDropOffLocationClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getDropOffDateClickedEvent() {
        return mDropOffDateClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getDropOffTimeClickedEvent() {
        return mDropOffTimeClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getDropOffTimeChangedEvent() {
        return mDropOffTimeChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getCloseClickedEvent() {
        return mCloseClickedEvent;
    }

    @Override
    public void setDates(Date startDate, Date endDate, boolean skipCalendar) {
        // Updates both date texts before the calendar. A skipCalendar value of true is passed on
        // as isFromAparLite, which leaves the calendar's selection untouched.
        setPickUpDate(startDate);
        setDropOffDate(endDate);
        updateCalendarDates(startDate, endDate, skipCalendar);
    }

    private boolean shouldShowToolTip() {
        // The tooltip may show only while the calendar view is VISIBLE and no fade-in is in
        // progress, because a fade-in keeps the calendar visible until it ends.
        return isShowingCalendarPicker() && !mFadeInAnimationRunning;
    }

    /**
     * Setup methods
     */
    private void setPickUpDate(Date date) {
        // Unlike setDropOffDate there is no null branch, so the date must be non-null for the
        // format call.
        String dateStr = mDateFormat.format(date);
        int datelen = dateStr.length();
        SpannableString dateSpanStr = new SpannableString(dateStr);
        dateSpanStr.setSpan(new ForegroundColorSpan(mGreyColor), datelen, datelen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPickUpDateText.setText(dateSpanStr);
    }

    private void setDropOffDate(Date date) {
        // A null drop-off date shows the select-drop-off prompt in place of a formatted date.
        if(date==null){
            mDropOffDateText.setText(mSelectDropOffDateText);
        }else{
            String dateStr = mDateFormat.format(date);
            mDropOffDateText.setText(dateStr);
        }
    }

    @Override
    public void setPickUpLocationText(String pickUpLocationStr) {
        mPickUpLocationText.setText(pickUpLocationStr);
    }

    @Override
    public void setDropOffLocationText(String dropOffLocationStr) {

        // The color and size are resolved on each call, not cached like the constructor's colors.
        int smallTextColor = HwViewUtils.getColorCompat(getContext(), R.color.fare_finder_small_text_color);
        int smallTextSize = getResources().getDimensionPixelSize(R.dimen.fare_finder_small_text_size);

        // Both spans cover only the prefix. For example, a 5-character prefix plus "Paris" gives a
        // 10-character string, and indices 0 to 4 get the small color and pixel size while "Paris"
        // keeps the TextView's own style.
        SpannableString dropOffLocationSpanStr = new SpannableString(mDateRangeText + dropOffLocationStr);
        dropOffLocationSpanStr.setSpan(new ForegroundColorSpan(smallTextColor),
               0,
                mDateRangeText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dropOffLocationSpanStr.setSpan(new AbsoluteSizeSpan(smallTextSize, false),
                0,
                mDateRangeText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDropOffLocationText.setText(dropOffLocationSpanStr);
    }

    @Override
    public void setDefaultPickUpLocationText() {
        if(mContext == null){
            return;
        }
        String defaultText = mContext.getString(R.string.car_default_pickup_location_text);
        if(defaultText != null) {
            this.setPickUpLocationText(defaultText);
        }else {
            Logger.e(TAG, "Error: setDefaultPickUpLocationText: could not find string");
        }
    }

    @Override
    public void setDefaultDropOffLocationText() {
        if(mContext == null){
            return;
        }
        // The default text is lower-cased in the device locale and then goes through
        // setDropOffLocationText, so it also gets the styled prefix.
        String defaultText = mContext.getString(R.string.car_default_dropoff_location_text).toLowerCase(Locale.getDefault());
        if(defaultText != null) {
            this.setDropOffLocationText(defaultText);
        }else {
            Logger.e(TAG, "Error: setDefaultPickUpLocationText: could not find string");
        }
    }


    @Override
    public void setPickUpDayText(Date date) {
        // INVISIBLE is used rather than GONE, so the layout keeps the label's space when the date
        // is neither today nor tomorrow.
        String dayTxt = getDayText(date);
        if (dayTxt == null) {
            mPickUpDayText.setVisibility(View.INVISIBLE);
        } else {
            mPickUpDayText.setVisibility(View.VISIBLE);
            mPickUpDayText.setText(dayTxt);
        }
    }

    @Override
    public void setDropOffDayText(Date date) {
        String dayTxt = getDayText(date);
        if (dayTxt == null) {
            mDropOffDayText.setVisibility(View.INVISIBLE);
        } else {
            mDropOffDayText.setVisibility(View.VISIBLE);
            mDropOffDayText.setText(dayTxt);
        }
    }

    /**
     * Only the year and day-of-year fields are compared in the default time zone, so the time of
     * day is ignored.
     */
    private String getDayText(Date date) {
        // return the today/tomorrow label if the date is today or tomorrow, otherwise null
        String returnVal = null;

        if(date == null){
            return null;
        }

        // Holds the current moment in the default time zone and locale.
        Calendar today = Calendar.getInstance();

        Calendar checkDate = Calendar.getInstance();
        checkDate.setTime(date);

        // If the year and the day-of-year both match, the date is today. If the year matches and
        // the day is one later, it is tomorrow. The third branch covers the year boundary: on day
        // 365 of a 365-day year (or 366 in a leap year, via getActualMaximum), day 1 of the next
        // year counts as tomorrow.
        if (today.get(Calendar.YEAR) == checkDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == checkDate.get(Calendar.DAY_OF_YEAR)) {
            returnVal = mTodayText;
        } else if (today.get(Calendar.YEAR) == checkDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) + 1 == checkDate.get(Calendar.DAY_OF_YEAR)) {
            returnVal = mTomorrowText;
        } else if (today.get(Calendar.YEAR) + 1 == checkDate.get(Calendar.YEAR)
                && today.getActualMaximum(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                && checkDate.get(Calendar.DAY_OF_YEAR) == 1) {
            // this is the edge case where current day is the last day of the year, and check date is the first day of the new year
            returnVal = mTomorrowText;
        }
        return returnVal;
    }

    @Override
    public void setPickUpTimeText(Date date) {
        // The date must be non-null. The shared picker is moved only when the pick-up tab is
        // active, so a pick-up update cannot move the wheels while the drop-off tab is showing.
        mPickUpTimeText.setText(mTimeFormat.format(date));
        if ((Boolean)mTimePickerPickUpBar.getTag() ) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mTimePicker.setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }
        setPickUpDayText(date);
    }

    @Override
    public void setDropOffOnlyTimePart(Date date) {
        // Same as setDropOffTimeText except that the day label is left alone. A null date changes
        // nothing.
        if(date != null) {
            mDropOffTimeText.setText(mTimeFormat.format(date));
            if ((Boolean) mTimePickerDropOffBar.getTag()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mTimePicker.setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            }
        }
    }

    @Override
    public void setDropOffTimeText(Date date) {
        // A null date skips the time text, but setDropOffDayText still runs and hides the day
        // label.
        if(date != null) {
            mDropOffTimeText.setText(mTimeFormat.format(date));
            if ((Boolean) mTimePickerDropOffBar.getTag()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mTimePicker.setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            }
        }
        setDropOffDayText(date);
    }

    @Override
    public void showCalendarPicker(Date date) {
        // This acts only when the calendar is not visible. Because a running fade-in keeps the
        // calendar visible until it ends, a call made mid-fade-in does nothing.
        if (!isShowingCalendarPicker()) {
            // fade out the time container
            mTimeContainer.animate().alpha(0f).withLayer().setDuration(300).setListener(mFadeOutAnimationListener);

            // The tooltip is restored as soon as the fade-out starts, without waiting for it to
            // finish.
            mCalendarView.restoreTooltip();

        }
    }

    /**
     * Update the min hour of the time picker for the tab currently shown
     *
     * @param newPickUpHour new pick up hour, -1 if none
     * @param newDropOffHour new drop off hour, -1 if none
     */
    @Override
    public void setMinHours(int newPickUpHour, int newDropOffHour) {
        // This only acts while the time container is visible, and it changes only the active tab's
        // minimum. Here -1 falls back to 0, whereas showTimePicker's -1 falls back to 1. For
        // example, setMinHours(9, -1) gives a minimum of 9 on the pick-up tab and 0 on the
        // drop-off tab.
        if (isShowingTimePicker()) {
            // update the time picker accordingly

            if (TIMEPICKER_STATE_PICKUP == mTimePickerState) {
                // selecting pick up time
                if (-1 != newPickUpHour) {
                    mTimePicker.setHourPickerMinValue(newPickUpHour);
                } else {
                    mTimePicker.setHourPickerMinValue(0);
                }
            } else if (TIMEPICKER_STATE_DROPOFF == mTimePickerState) {
                // selecting drop off time
                if (-1 != newDropOffHour) {
                    mTimePicker.setHourPickerMinValue(newDropOffHour);
                } else {
                    mTimePicker.setHourPickerMinValue(0);
                }
            }
        }
    }

    @Override
    public void showTimePicker(Date date, int pickerFor, int pickerMinHour) {
        // 1 selects the pick up tab, anything else the drop off tab
        if (pickerFor == 1) {
            mTimePickerState = TIMEPICKER_STATE_PICKUP;

            // update the state of the tab views
            mTimePickerPickUpBar.setBackgroundColor(mBlueColor);
            mTimePickerPickUpText.setTextColor(mActiveColor);
            // Marking this bar active lets later setPickUpTimeText calls move the picker, and
            // clearing the drop-off tag stops drop-off updates from moving it.
            mTimePickerPickUpBar.setTag(true);

            mTimePickerDropOffBar.setTag(false);
            mTimePickerDropOffBar.setBackgroundColor(mLightGreyColor);
            mTimePickerDropOffText.setTextColor(mInactiveColor);

            //pick up time
            mTimePicker.setOnTimeChangedListener(mPickUpTimeChangedListener);
            // A minimum of -1 means none was given, and the wheel's minimum hour becomes 1.
            if (-1 != pickerMinHour) {
                mTimePicker.setHourPickerMinValue(pickerMinHour);
            } else {
                mTimePicker.setHourPickerMinValue(1);
            }

        } else {
            mTimePickerState = TIMEPICKER_STATE_DROPOFF;
            // update the state of the tab views
            mTimePickerDropOffBar.setBackgroundColor(mBlueColor);
            mTimePickerDropOffText.setTextColor(mActiveColor);
            // The drop-off branch mirrors the pick-up one with the roles of the bars, colors and
            // tags swapped.
            mTimePickerDropOffBar.setTag(true);

            mTimePickerPickUpBar.setTag(false);
            mTimePickerPickUpBar.setBackgroundColor(mLightGreyColor);
            mTimePickerPickUpText.setTextColor(mInactiveColor);


            // drop off time
            mTimePicker.setOnTimeChangedListener(mDropOffTimeChangedListener);
            if (-1 != pickerMinHour) {
                mTimePicker.setHourPickerMinValue(pickerMinHour);
            } else {
                mTimePicker.setHourPickerMinValue(1);
            }
        }


        // Only the first opening fades in. If the container is already visible, a tab switch just
        // restyles the tabs and sets the time. Alpha is set to 0 before VISIBLE so the container
        // never flashes at full opacity.
        if (!isShowingTimePicker()) {
            mTimeContainer.setAlpha(0f);

            // hide the tooltip while transitioning
            mCalendarView.hideTooltip();

            mToolTipIsVisible = false;

            // show the time container and fade it in
            mTimeContainer.setVisibility(View.VISIBLE);
            // Moving the container to the front lets it draw over the calendar container while
            // both are visible during the fade.
            mTimeContainer.bringToFront();
            mTimePicker.setVisibility(View.VISIBLE);
            mTimePickerTabs.setVisibility(View.VISIBLE);
            // Attaching the listener on each start replaces the fade-out listener that
            // showCalendarPicker may have left on the same view's animator.
            mTimeContainer.animate().alpha(1f).withLayer().setDuration(300).setListener(mFadeInAnimationListener);

        }

        // The date must be non-null. The wheels are set after the minimum hour has been applied to
        // the picker.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTimePicker.setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

    }

    private boolean isShowingCalendarPicker() {
        // The calendar view stays VISIBLE throughout a fade-in and is hidden only when it ends.
        return (mCalendarView.getVisibility() == View.VISIBLE);
    }

    private boolean isShowingTimePicker() {
        return (mTimeContainer.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onStop() {
        mToolTipIsVisible = false;

        // stop any running animations!!
        mTimeContainer.clearAnimation();

        mCalendarContainer.clearAnimation();

    }

    @Override
    public void hideTooltip() {
        if (null != mCalendarView) {
            mCalendarView.hideTooltip();
        }
    }

    @Override
    public void restoreTooltip() {
        if (null != mCalendarView) {
            // The tooltip is restored only when shouldShowToolTip allows it, so it stays hidden
            // while the time picker is open or fading in.
            if (shouldShowToolTip()) {
                mCalendarView.restoreTooltip();
            }
        }
    }

    @Override
    public void onDrawerOpened() {
        // Forwards the drawer state to the calendar's listener, if it has one; the calendar view
        // must exist, as it is not null-checked here.
        IDrawerStateListener drawerStateListener = mCalendarView.getCalendarDrawerStateListener();
        if (drawerStateListener != null) {
            drawerStateListener.onDrawerStateChanged(true);
        }
    }

    @Override
    public void onDrawerClosed() {
        IDrawerStateListener drawerStateListener = mCalendarView.getCalendarDrawerStateListener();
        if (drawerStateListener != null) {
            drawerStateListener.onDrawerStateChanged(false);
        }
    }

    @Override
    public void resetDateScroll() {
        // The null guard matches the tooltip methods, so calling this is harmless if the calendar
        // view is absent.
        if (mCalendarView != null) {
            mCalendarView.resetDateScroll();
        }
    }

    @Override
    public void updateCalendarDates(Date startDate, Date endDate, boolean isFromAparLite) {
        // When the flag is true the calendar's selected days are not changed, and only the date
        // texts set by setDates reflect the new dates.
        if (!isFromAparLite) {
            mCalendarView.setSelectedDays(startDate, endDate);
        }
    }

}
