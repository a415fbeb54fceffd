/*
 * Presents a hotel search form with a location line, start and end dates, a summary of rooms and
 * guests, two travel-purpose checkboxes, and a panel that switches between an inline calendar and
 * room, adult and child steppers. Widget interactions become HwEvent firings, but those events
 * exist only after initEvents runs. Callers subscribe through the getters and push state back
 * through setters such as setDates, setReservationInfoText and updateTravelPurposeFromState. The
 * calendar and guest panels swap through 300 ms alpha animations on the guest container, whose
 * listeners change visibility and set mFadeInAnimationRunning so tooltips stay hidden while an
 * animation runs. Date labels honour a post-midnight mode in which yesterday's date counts as
 * tonight.
 */
package com.fenlario.hotels.farefinder.view;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.calendar.scrolling.widget.HwCalendarView;
import com.fenlario.common.calendar.scrolling.widget.ICalendarSelectionListener;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.listeners.IDrawerStateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.common.view.NumberStepperView;
import com.fenlario.hotels.farefinder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The presentational view for the Hotel Fare Finder
 */
public class HotelFareFinderView extends LinearLayout implements IHotelFareFinderView{

    public static final String TAG = HotelFareFinderView.class.getName();

    /**
     * Context given to the constructor; the null checks in setDefaultLocationText and in the two
     * stepper-setting methods read this field.
     */
    protected Context mContext;

    private TextView mLocationText;
    private TextView mStartDateText;
    private TextView mStartDayText;
    private TextView mEndDateText;
    private TextView mEndDayText;
    private TextView mReservationInfoText;
    private LinearLayout mReservationInfoContainer;
    private LinearLayout mCalendarContainer;
    private View mCalendarDivider;


    /**
     * Singular and plural unit words, read once in the constructor; setReservationInfoText uses
     * the singular only for a count of exactly 1.
     */
    private final String mRoomStr;
    private final String mRoomsStr;
    private final String mAdultStr;
    private final String mAdultsStr;
    private final String mChildStr;
    private final String mChildrenStr;

    /**
     * Built in the constructor from a resource pattern and the default locale at that moment; it
     * formats both date texts.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Last days reported by the calendar; every date-changed event carries both of them, start
     * first and end second.
     */
    private Date mFirstSelectedDay;
    private Date mSecondSelectedDay;
    /**
     * When true, a date equal to yesterday is labelled as tonight and the start text shows the now
     * string; see isYesterday.
     */
    private boolean mIsPostMidnightMode;
    private int mGreyColor;
    private String mTodayText;
    private String mTonightText;
    private String mTomorrowText;
    private String mNowDateString;
    /**
     * Shown in the end-date text when no end date is set.
     */
    private String mSelectEndDateText;

    /**
     * Every event field stays null until initEvents creates it, so the getters return null before
     * that call.
     */
    private IHwEvent<HwEventArgs> mDateChangedEvent;
    private IHwEvent<HwEventArgs> mLocationClickedEvent;
    private IHwEvent<HwEventArgs> mStartDateClickedEvent;
    private IHwEvent<HwEventArgs> mEndDateClickedEvent;
    private IHwEvent<HwEventArgs> mReservationInfoViewClickedEvent;
    private IHwEvent<HwEventArgs> mNumberRoomsChangedEvent;
    private IHwEvent<HwEventArgs> mNumberChildrenChangedEvent;
    private IHwEvent<HwEventArgs> mNumberAdultsChangedEvent;

    private NumberStepperView mRoomsNumberStepper;
    private NumberStepperView mAdultsNumberStepper;
    private NumberStepperView mChildrenNumberStepper;

    private HwCalendarView mCalendarView;
    private LinearLayout mGuestInfoContainer;

    /**
     * True from the start of the guest panel fade-in until its end or cancel. shouldShowToolTip
     * reads it to keep the tooltip hidden while the calendar is still visible under the panel
     * fading in.
     */
    private boolean mFadeInAnimationRunning;

    /**
     * Travel purpose codes carried in mTravelPurposeChangedEvent args and accepted by
     * updateTravelPurposeFromState.
     */
    private static final int TRAVEL_PURPOSE_NONE = 0;
    private static final int TRAVEL_PURPOSE_WORK = 1;
    private static final int TRAVEL_PURPOSE_LEISURE = 2;

    private CheckBox mCheckboxWork;
    private CheckBox mCheckboxLeisure;

    private IHwEvent<HwEventArgs> mTravelPurposeChangedEvent;

    /**
     * The fade-in listener runs when the guest panel appears and hides the calendar at its end.
     * The fade-out listener runs when the calendar comes back: it shows the calendar at the start
     * and hides the guest panel at the end.
     */
    private Animator.AnimatorListener mFadeInAnimationListener;
    private Animator.AnimatorListener mFadeOutAnimationListener;

    /**
     * Joins the room, adult and child parts of the summary text.
     */
    private static final String RESERVATION_INFO_SEPARATOR = ", ";

    public HotelFareFinderView(Context context) {
        this(context, null);
    }

    public HotelFareFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. This one sets up view lookups, resource strings,
     * the calendar selection listener and both animation listeners; events and click handlers are
     * left for initEvents.
     */
    public HotelFareFinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaches the layout's views as children of this view, so every findViewById below
        // depends on this call coming first.
        layoutInflater.inflate(R.layout.hotel_fare_finder_view, this, true);

        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);

        // The icon TextViews show text taken from string resources.
        TextView locationIcon = (TextView) findViewById(R.id.location_icon);
        HwViewUtils.setTextViewContent(locationIcon, context.getString(R.string.location_pin));

        mLocationText = (TextView) findViewById(R.id.location_text);
        TextView dateIcon = (TextView) findViewById(R.id.date_icon);
        HwViewUtils.setTextViewContent(dateIcon, context.getString(R.string.calendar));

        mStartDateText = (TextView) findViewById(R.id.start_date_text);
        mStartDayText = (TextView) findViewById(R.id.start_day_text);
        mEndDateText = (TextView) findViewById(R.id.end_date_text);
        mEndDayText = (TextView) findViewById(R.id.end_day_text);

        TextView reservationInfoIcon = (TextView) findViewById(R.id.reservation_info_icon);
        HwViewUtils.setTextViewContent(reservationInfoIcon, context.getString(R.string.room_key_icon));

        mReservationInfoContainer = (LinearLayout) findViewById(R.id.reservation_info_container);
        mReservationInfoText = (TextView) findViewById(R.id.reservation_info_text);

        mRoomsNumberStepper = (NumberStepperView) findViewById(R.id.rooms_number_stepper);
        mAdultsNumberStepper = (NumberStepperView) findViewById(R.id.adults_number_stepper);
        mChildrenNumberStepper = (NumberStepperView) findViewById(R.id.children_number_stepper);

        mRoomsNumberStepper.setTypeface(context, "Lato-Regular");
        mAdultsNumberStepper.setTypeface(context, "Lato-Regular");
        mChildrenNumberStepper.setTypeface(context, "Lato-Regular");

        mCalendarView = (HwCalendarView) findViewById(R.id.calendar_view);
        mCalendarContainer = (LinearLayout) findViewById(R.id.calendar_container);
        // Both fields point to the same container, so the guest-info visibility checks and the
        // onStop clearing act on one view.
        mGuestInfoContainer = mReservationInfoContainer;
        mCalendarDivider = findViewById(R.id.calendar_divider);

        mRoomStr = context.getString(R.string.room_string);
        mRoomsStr = context.getString(R.string.rooms_string);
        mAdultStr = context.getString(R.string.adult);
        mAdultsStr = context.getString(R.string.adults);
        mChildStr = context.getString(R.string.child);
        mChildrenStr = context.getString(R.string.children);
        mDateFormat = new SimpleDateFormat(context.getString(R.string.week_month_day_format), Locale.getDefault());
        mGreyColor = HwViewUtils.getColorCompat(context, R.color.fenlario_grey);

        mTodayText = context.getString(R.string.today_text);
        mNowDateString = context.getString(R.string.now_text);
        mTonightText = context.getString(R.string.tonight_text);
        mTomorrowText = context.getString(R.string.tomorrow_text);
        mSelectEndDateText = context.getString(R.string.hotel_select_end_date_text);

        // The calendar reports a range in two steps. Each step updates its own text and, once
        // initEvents has run, fires mDateChangedEvent with both stored days.
        mCalendarView.setCalendarSelectionListener(new ICalendarSelectionListener() {

            @Override
            public void onFirstDaySelected(Date firstDay) {
                // Stored before setStartDate and before the event is built, so the event carries
                // the new start.
                mFirstSelectedDay = firstDay;
                setStartDate(mFirstSelectedDay);
                if (mDateChangedEvent != null) {
                    // mSecondSelectedDay is not cleared when a new first day is picked, so this
                    // list carries whatever end day was last selected, or null if none has been.
                    List<Object> dates = new ArrayList<>();
                    dates.add(mFirstSelectedDay);
                    dates.add(mSecondSelectedDay);
                    HwEventArgs dateChangedEventArgs = new HwEventArgs();
                    dateChangedEventArgs.setObjects(dates);
                    mDateChangedEvent.fire(HotelFareFinderView.this, dateChangedEventArgs);
                }
            }

            @Override
            public void onLastDaySelected(Date lastDay) {
                mSecondSelectedDay = lastDay;
                setEndDate(mSecondSelectedDay);
                if (mDateChangedEvent != null) {
                    List<Object> dates = new ArrayList<>();
                    dates.add(mFirstSelectedDay);
                    dates.add(mSecondSelectedDay);
                    HwEventArgs dateChangedEventArgs = new HwEventArgs();
                    dateChangedEventArgs.setObjects(dates);
                    mDateChangedEvent.fire(HotelFareFinderView.this, dateChangedEventArgs);
                }
            }
        });

        // Attached to the guest panel fade-in in showReservationInfoPickers. The calendar stays
        // visible during the fade and is set GONE only once the panel is fully shown.
        mFadeInAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFadeInAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCalendarView.setVisibility(GONE);
                mCalendarDivider.setVisibility(GONE);
                mCalendarContainer.setVisibility(GONE);
                mFadeInAnimationRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Clears the flag so a cancelled fade-in does not keep the tooltip suppressed.
                mFadeInAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        // Attached to the guest panel fade-out in showCalendarPicker. The calendar becomes visible
        // as the panel starts fading, and the panel is set GONE once it reaches zero alpha.
        mFadeOutAnimationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCalendarContainer.setVisibility(VISIBLE);
                mCalendarView.setVisibility(VISIBLE);
                mCalendarDivider.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mGuestInfoContainer.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        mCheckboxWork = (CheckBox) findViewById(R.id.checkbox_work);
        mCheckboxLeisure = (CheckBox) findViewById(R.id.checkbox_travel);

        // Both boxes use the same drawable for their check mark.
        mCheckboxWork.setButtonDrawable(HwViewUtils.getDrawableCompat(getContext(), R.drawable.travel_type_checkbox_background));
        mCheckboxLeisure.setButtonDrawable(HwViewUtils.getDrawableCompat(getContext(), R.drawable.travel_type_checkbox_background));


    }

    @Override
    public void setPostMidnightMode(boolean isPostMidnightMode) {
        // Only labels computed after this call use the new mode; the current start and end texts
        // are not refreshed here.
        mIsPostMidnightMode = isPostMidnightMode;
        if (mCalendarView != null) {
            mCalendarView.updatePostMidnight(isPostMidnightMode);
        }
    }

    @Override
    public void initEvents() {
        // Each call creates new event objects. Anything subscribed through the getters before a
        // second call stays attached to the old objects and hears nothing more.
        mDateChangedEvent = new HwEvent<HwEventArgs>();
        mLocationClickedEvent = new HwEvent<HwEventArgs>();
        mStartDateClickedEvent = new HwEvent<HwEventArgs>();
        mEndDateClickedEvent = new HwEvent<HwEventArgs>();
        mReservationInfoViewClickedEvent = new HwEvent<HwEventArgs>();
        mNumberRoomsChangedEvent = new HwEvent<HwEventArgs>();
        mNumberAdultsChangedEvent = new HwEvent<HwEventArgs>();
        mNumberChildrenChangedEvent = new HwEvent<HwEventArgs>();
        mTravelPurposeChangedEvent = new HwEvent<HwEventArgs>();

        mLocationText.setOnClickListener(v -> {
            // HwViewUtils.shouldAllowClickEvent gates each of these click handlers; when it
            // returns false, the tap is dropped without firing.
            if (!HwViewUtils.shouldAllowClickEvent())
                return;
            mLocationClickedEvent.fire(HotelFareFinderView.this, HwEventArgs.Empty);
        });

        mStartDateText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent())
                return;
            mStartDateClickedEvent.fire(HotelFareFinderView.this, HwEventArgs.Empty);
        });

        mEndDateText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent())
                return;
            mEndDateClickedEvent.fire(HotelFareFinderView.this, HwEventArgs.Empty);
        });

        mReservationInfoText.setOnClickListener(v -> {
            if (!HwViewUtils.shouldAllowClickEvent())
                return;
            mReservationInfoViewClickedEvent.fire(HotelFareFinderView.this, HwEventArgs.Empty);
        });

        mRoomsNumberStepper.setValueChangedListener(value -> {
            // Each stepper change fires its own event with a one-element list holding the new
            // value.
            List<Object> objects = new ArrayList<>();
            objects.add(value);

            HwEventArgs args = new HwEventArgs();
            args.setObjects(objects);

            mNumberRoomsChangedEvent.fire(HotelFareFinderView.this, args);
        });

        mAdultsNumberStepper.setValueChangedListener(value -> {
            List<Object> objects = new ArrayList<>();
            objects.add(value);

            HwEventArgs args = new HwEventArgs();
            args.setObjects(objects);

            mNumberAdultsChangedEvent.fire(HotelFareFinderView.this, args);
        });

        mChildrenNumberStepper.setValueChangedListener(value -> {
            List<Object> objects = new ArrayList<>();
            objects.add(value);

            HwEventArgs args = new HwEventArgs();
            args.setObjects(objects);

            mNumberChildrenChangedEvent.fire(HotelFareFinderView.this, args);
        });

        // Keeps the two boxes mutually exclusive and fires mTravelPurposeChangedEvent only when a
        // box becomes checked; unchecking a box fires nothing.
        CompoundButton.OnCheckedChangeListener travelPurposeChangeListener = (button, isChecked) -> {
            if (mCheckboxWork == null || mCheckboxLeisure == null) {
                return;
            }

            List<Object> args = new ArrayList<>();
            if (button.getId() == mCheckboxWork.getId()) {
                // Work checkbox clicked
                if (isChecked && mCheckboxLeisure.isChecked()) {
                    // This setChecked re-enters the listener for the leisure box with isChecked
                    // false. That nested call builds its own list and returns without firing, so
                    // only this outer call fires.
                    mCheckboxLeisure.setChecked(false);
                }
                args.add(TRAVEL_PURPOSE_WORK);
            } else if (button.getId() == mCheckboxLeisure.getId()) {
                // Leisure checkbox clicked
                if (isChecked && mCheckboxWork.isChecked()) {
                    mCheckboxWork.setChecked(false);
                }
                args.add(TRAVEL_PURPOSE_LEISURE);
            }

            if (!mCheckboxWork.isChecked() && !mCheckboxLeisure.isChecked()) {
                args.add(TRAVEL_PURPOSE_NONE);
            }

            // Example: tapping Work while Leisure is checked first unchecks Leisure without an
            // event, then fires once with a list holding TRAVEL_PURPOSE_WORK.
            if (isChecked) {
                HwEventArgs eventArgs = new HwEventArgs();
                eventArgs.setObjects(args);
                mTravelPurposeChangedEvent.fire(HotelFareFinderView.this, eventArgs);
            }
        };

        mCheckboxWork.setOnCheckedChangeListener(travelPurposeChangeListener);
        mCheckboxLeisure.setOnCheckedChangeListener(travelPurposeChangeListener);
    }

    @Override
    public void updateTravelPurposeFromState(int travelPurposeState) {
        // If either box is missing from the layout, this method does nothing.
        if (mCheckboxLeisure == null || mCheckboxWork == null) {
            return;
        }

        // Checking a box runs the shared listener that initEvents registered, which unchecks the
        // other box and fires mTravelPurposeChangedEvent. A box that is already checked raises no
        // callback, and values other than the three codes are ignored.
        switch (travelPurposeState) {
            case TRAVEL_PURPOSE_WORK:
                mCheckboxWork.setChecked(true);
                break;
            case TRAVEL_PURPOSE_LEISURE:
                mCheckboxLeisure.setChecked(true);
                break;
            case TRAVEL_PURPOSE_NONE:
                mCheckboxLeisure.setChecked(false);
                mCheckboxWork.setChecked(false);
                break;
        }
    }

    @Override
    public IHwEvent<HwEventArgs> getDateChangedEvent() {
        // Returns null until initEvents has run; the same holds for every event getter below.
        return mDateChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getLocationClickedEvent() {
        return mLocationClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getStartDateClickedEvent() {
        return mStartDateClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getEndDateClickedEvent() {
        return mEndDateClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getReservationInfoViewClickedEvent() {
        return mReservationInfoViewClickedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getNumberAdultsChangedEvent() {
        return mNumberAdultsChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getNumberRoomsChangedEvent() {
        return mNumberRoomsChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getNumberChildrenChangedEvent() {
        return mNumberChildrenChangedEvent;
    }

    @Override
    public IHwEvent<HwEventArgs> getTravelPurposeChangedEvent() {
        return mTravelPurposeChangedEvent;
    }

    @Override
    public void setLocationText(String location) {
        mLocationText.setText(location);
    }

    @Override
    public void setDefaultLocationText() {

        if (mContext == null) {
            return;
        }


        // The string comes from resources; the else branch only logs and leaves the current text
        // in place.
        String defaultLocationStr = mContext.getString(R.string.current_location);

        if (defaultLocationStr != null) {
            setLocationText(defaultLocationStr);
        } else {
            Logger.e(TAG, "Error: setDefaultLocationText: could not find string");
        }

    }

    @Override
    public void resetDateScroll() {
        if (mCalendarView != null) {
            mCalendarView.resetDateScroll();
        }
    }

    @Override
    public void setDates(Date startDate, Date endDate, boolean fromDrawer) {
        // The texts update first. The calendar selection is then pushed only when the change did
        // not come from the drawer, as updateCalendarDates decides.
        setStartDate(startDate);
        setEndDate(endDate);

        updateCalendarDates(startDate, endDate, fromDrawer);
    }

    @Override
    public void hideTooltip() {
        if (mCalendarView != null) {
            mCalendarView.hideTooltip();
        }
    }

    @Override
    public void restoreTooltip() {
        if (mCalendarView != null) {
            // The tooltip comes back only while the calendar is visible and the guest panel is not
            // fading in over it.
            if (shouldShowToolTip()) {
                mCalendarView.restoreTooltip();
            }
        }
    }

    @Override
    public void updateCalendarDates(Date startDate, Date endDate, boolean fromDrawer) {
        // When fromDrawer is true, setSelectedDays is skipped and the calendar keeps its own
        // selection.
        if (!fromDrawer) {
            mCalendarView.setSelectedDays(startDate, endDate);
        }
    }

    @Override
    public void onDrawerOpened() {
        //Notify the calendar that the drawer has opened for any actions that need to be done with regards to tooltip, etc.
        IDrawerStateListener calendarDrawerStateListener = mCalendarView.getCalendarDrawerStateListener();
        if (calendarDrawerStateListener != null) {
            calendarDrawerStateListener.onDrawerStateChanged(true);
        }
    }

    @Override
    public void onDrawerClosed() {
        //Notify the calendar that the drawer has closed for any actions that need to be done with regards to tooltip, etc.
        IDrawerStateListener calendarDrawerStateListener = mCalendarView.getCalendarDrawerStateListener();
        if (calendarDrawerStateListener != null) {
            calendarDrawerStateListener.onDrawerStateChanged(false);
        }
    }

    private void setStartDate(Date startDate) {
        String startDateString;
        // In post-midnight mode, a start date equal to yesterday shows the now string instead of a
        // formatted date. Unlike setEndDate, there is no null branch here, so startDate is
        // expected to be non-null.
        if (isYesterday(startDate))
        {
            startDateString = mNowDateString;
        }
        else
        {
            startDateString = mDateFormat.format(startDate);
        }

        int spaceBeforeInfant = startDateString.length();
        SpannableString span = new SpannableString(startDateString);
        span.setSpan(new ForegroundColorSpan(mGreyColor), spaceBeforeInfant, spaceBeforeInfant, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStartDateText.setText(span);

        setStartDayText(startDate);
    }

    private void setEndDate(Date endDate) {
        // A null end date shows the select-end-date prompt and, through getDayText, makes the end
        // day label invisible.
        if (null == endDate) {
            mEndDateText.setText(mSelectEndDateText);
        } else {
            mEndDateText.setText(mDateFormat.format(endDate));
        }
        setEndDayText(endDate);
    }

    /**
     * If  the anim is not playing
     * If the Calendar is open
     * @return true if the tool tip should be shown
     */
    private boolean shouldShowToolTip() {
        return isShowingCalendarPicker() && !mFadeInAnimationRunning;
    }

    private boolean isShowingCalendarPicker(){
        // Visibility is VISIBLE from the start of the fade-out until the end of the fade-in, so
        // this stays true while either animation is running.
        return mCalendarView.getVisibility() == VISIBLE;
    }

    private boolean isShowingGuestInfoPicker(){
        return mGuestInfoContainer.getVisibility() == VISIBLE;
    }

    /**
     * Set "Today" or "Tomorrow" date description
     * @param date
     */
    @Override
    public void setStartDayText(Date date) {
        String dateDescription = getDayText(date);

        if (dateDescription == null) {
            // INVISIBLE keeps the label's space in the layout when there is no day word.
            mStartDayText.setVisibility(INVISIBLE);
        } else {
            mStartDayText.setVisibility(VISIBLE);
            mStartDayText.setText(dateDescription);
        }
    }

    private String getDayText(Date date) {
        if (date == null) {
            return null;
        }

        Calendar today = Calendar.getInstance();
        Calendar compareDate = Calendar.getInstance();

        compareDate.setTime(date);
        String dateDescription = null;
        // The checks run in order and the first match wins, so in post-midnight mode yesterday
        // reads as tonight and nothing else. Example: at 01:00 on 5 March with the mode on, a date
        // of 4 March gives the tonight text, 5 March gives today, 6 March gives tomorrow, and any
        // other date gives null.
        if (isYesterday(today, compareDate)) {
            dateDescription = mTonightText;
        } else if (today.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR)) {
            dateDescription = mTodayText;
        }else if (today.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR)+1 == compareDate.get(Calendar.DAY_OF_YEAR)){
            dateDescription = mTomorrowText;
        }else if (today.get(Calendar.YEAR)+1 == compareDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == today.getActualMaximum(Calendar.DAY_OF_YEAR)
                && compareDate.get(Calendar.DAY_OF_YEAR) == 1){
            // Reached across a year end. Today is the last day of its year (365, or 366 in a leap
            // year) and the date is day 1 of the next year, which the same-year plus-one test
            // above cannot match.
            dateDescription = mTomorrowText;
        }
        return dateDescription;
    }

    private boolean isYesterday(Date compareDate) {
        // Outside post-midnight mode, nothing counts as yesterday, so both overloads return false.
        if (mIsPostMidnightMode) {
            Calendar today = Calendar.getInstance();
            Calendar calCompareDate = Calendar.getInstance();
            calCompareDate.setTime(compareDate);

            return isYesterday(today, calCompareDate);
        }
        return false;
    }

    private boolean isYesterday(Calendar today, Calendar compareDate) {
        if (mIsPostMidnightMode) {
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add crosses month and year boundaries. For example, 1 January steps back to
            // 31 December of the previous year, which the year and day-of-year comparison then
            // matches.
            yesterday.setTime(today.getTime());
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            return yesterday.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }

    /**
     * Set end day description
     * @param endDate
     */
    @Override
    public void setEndDayText(Date endDate) {
        String dateDescription = getDayText(endDate);

        if (dateDescription == null) {
            mEndDayText.setVisibility(INVISIBLE);
        } else {
            mEndDayText.setVisibility(VISIBLE);
            mEndDayText.setText(dateDescription);
        }
    }

    /**
     * Shows the calendar picker if it's not already shown
     * Also hides any other pickers that might already by entered
     */
    @Override
    public void showCalendarPicker(Date selectedStartDate) {
        // Fades the guest panel out over 300 ms. mFadeOutAnimationListener makes the calendar
        // visible as the fade starts and sets the panel GONE at the end. The tooltip is restored
        // right away, not after the animation.
        if (!isShowingCalendarPicker()) {
            mGuestInfoContainer.animate().alpha(0f).withLayer().setDuration(300L)
                    .setListener(mFadeOutAnimationListener);
            mCalendarView.restoreTooltip();
        }
    }

    @Override
    public void showReservationInfoPickers(int rooms, int adults, int children) {
        if (!isShowingGuestInfoPicker()) {

            // Alpha goes to zero before the panel is made VISIBLE, so the panel appears only
            // through the fade-in and not at full opacity.
            mGuestInfoContainer.setAlpha(0f);

            // Hidden up front because the calendar stays visible until the fade-in ends.
            mCalendarView.hideTooltip();

            mGuestInfoContainer.setVisibility(VISIBLE);

            // pull the view forward as needed
            mGuestInfoContainer.bringToFront();

            // The steppers are set before the fade starts, so the panel shows the new counts as it
            // appears.
            if (mContext != null) {
                mRoomsNumberStepper.setNumberValue(rooms);
                mAdultsNumberStepper.setNumberValue(adults);
                mChildrenNumberStepper.setNumberValue(children);
            } else {
                Logger.e(TAG, "Error: HotelFareFinderView.showReservationInfoPickers: contextReference is null.");
            }

            // Finally animate in the guest info pickers
            mGuestInfoContainer.animate().alpha(1.0f).withLayer().setDuration(300L)
                    .setListener(mFadeInAnimationListener);
        }
    }

    @Override
    public void setReservationInfoText(int rooms, int adults, int children) {
        // Example: rooms 1, adults 2, children 0 gives 1 with the singular room word, the
        // separator, 2 with the plural adult word, the separator, then 0 with the plural child
        // word. Only a count of exactly 1 takes the singular form.
        StringBuilder reservationText = new StringBuilder();

        // Room number
        reservationText.append(rooms);
        reservationText.append(" ");
        if (rooms == 1) {
            reservationText.append(mRoomStr);
        } else {
            reservationText.append(mRoomsStr);
        }
        reservationText.append(RESERVATION_INFO_SEPARATOR);

        // Adult number
        reservationText.append(adults);
        reservationText.append(" ");
        if (adults == 1) {
            reservationText.append(mAdultStr);
        } else {
            reservationText.append(mAdultsStr);
        }
        reservationText.append(RESERVATION_INFO_SEPARATOR);

        // Children number
        reservationText.append(children);
        reservationText.append(" ");
        if (children == 1) {
            reservationText.append(mChildStr);
        } else {
            reservationText.append(mChildrenStr);
        }

        // Set the text
        mReservationInfoText.setText(reservationText.toString());
    }

    @Override
    public void setReservationInfoView(int rooms, int adults, int children) {
        // Sets the stepper values only; the summary text is left to setReservationInfoText.
        if (mContext != null) {
            mRoomsNumberStepper.setNumberValue(rooms);
            mAdultsNumberStepper.setNumberValue(adults);
            mChildrenNumberStepper.setNumberValue(children);
        } else {
            Logger.e(TAG, "Error: HotelFareFinderView.setReservationInfoView: contextReference is null.");
        }
    }

    @Override
    public void onStop() {
        // Clears any view animation left on the two containers when the owner stops.
        mReservationInfoContainer.clearAnimation();
        mCalendarContainer.clearAnimation();
    }
}
