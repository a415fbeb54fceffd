/*
 * Combines three number pickers from an inflated layout into one time picker whose hour spinner
 * value is always the hour of day 0–23, while its labels are rebuilt for 12- or 24-hour display.
 * The minute spinner either shows 0–59 directly or indexes a custom list of minute strings that
 * may be repeated to fill the wheel. Unless the spinners are marked independent, minute
 * wrap-arounds and hour scrolls go through setNewHour, which wraps the hour, clamps it to an
 * optional minimum and keeps mIsAm and the AM/PM picker in step. Every change ends in
 * onTimeChanged, which raises an accessibility event and calls the listener. The time is saved as
 * hour and minute in SavedState and restored through setCurrentTime.
 */
package com.fenlario.common.calendar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.fenlario.common.ui.R;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * <p>
 * A time picker composed of an hour, a minute and an AM/PM number picker.
 * <p>
 *
 */
public class CustomTimePicker extends FrameLayout
{
    private static final int HOURS_IN_DAY = 24;
    private static final int HOURS_IN_HALF_DAY = 12;
    private static final int MINUTES_IN_HOUR = 60;
    private static final boolean DEFAULT_ENABLED_STATE = true;
    /**
     * Custom minute lists shorter than this are repeated until they have more entries than this
     * count; see setMinuteDisplayedValues.
     */
    private static final int MINIMUM_NUMBER_OF_DISPLAYED_VALUES = 8;


    /**
     * Installed by init so a listener is present from the start; setOnTimeChangedListener can
     * still replace it with null, which onTimeChanged checks for.
     */
    private static final OnTimeChangedListener NO_OP_CHANGE_LISTENER = new OnTimeChangedListener()
    {
        @Override
        public void onTimeChanged(CustomTimePicker view, int hour, int minute)
        {
        }
    };

    // state
    private boolean mIsEnabled = DEFAULT_ENABLED_STATE;

    // ui components
    private NumberPicker mHourSpinner;
    private NumberPicker mMinuteSpinner;
    private NumberPicker mAmPmSpinner;

    // callbacks
    private OnTimeChangedListener mOnTimeChangedListener;

    // Calendar objects
    private Locale mCurrentLocale;
    /**
     * Used only to build the spoken time in onPopulateAccessibilityEvent; recreated whenever
     * setCurrentLocale receives a different locale.
     */
    private Calendar mTempCalendar;

    // time elements
    private char mHourFormat;
    /**
     * Read from the system 24-hour setting in init and not changed afterwards; it picks the hour
     * pattern, the hour labels and whether the AM/PM picker is shown.
     */
    private boolean mIs24HourView;
    /**
     * True for hours 0–11; kept in step by setNewHour and setCurrentTime, and flipped directly by
     * the AM/PM listener.
     */
    private boolean mIsAm;

    // 12/24 hour displayed values
    private boolean mHourWithTwoDigit;

    /**
     * Null means the minute spinner value is the minute itself; otherwise the value is an index
     * into this array, whose entries must parse as integers.
     */
    private String[] mDisplayedValues = null;
    // To define an arbitrary number of minutes to appear inside the NumberPicker
    private int mDisplayedValuesMultiplier = 1;
    /**
     * When true, scrolling minutes never moves the hour and scrolling the hour skips setNewHour,
     * so AM/PM and the minimum hour are not applied then.
     */
    private boolean mIsSpinnerIndependent;

    // Used to limit the minimum hour that can be displayed in the CustomTimePicker
    private int mMinHour = -1;

    /**
     * Returns a constant false, so the AM/PM picker keeps the position the layout gives it.
     */
    private boolean isAmPmAtStart()
    {
        // The AM/PM control is always kept at the end
        return false;
    }

    /**
     * The pattern is one of two fixed strings, so the scan stops at the first letter and stores
     * 'H' or 'h'; both use a single letter, leaving mHourWithTwoDigit false.
     */
    private void getHourFormatData()
    {
        final String bestDateTimePattern;
        if (mIs24HourView)
        {
            bestDateTimePattern = "H:mm a";
        }
        else
        {
            bestDateTimePattern = "h:mm a";
        }
        final int lengthPattern = bestDateTimePattern.length();
        mHourWithTwoDigit = false;
        // Check if the returned pattern is single or double 'H', 'h', 'K', 'k'. We also save
        // the hour format that we found.
        for (int i = 0; i < lengthPattern; i++)
        {
            final char c = bestDateTimePattern.charAt(i);
            if (c == 'H' || c == 'h' || c == 'K' || c == 'k')
            {
                mHourFormat = c;
                // If the next character is the same as the hour format, we know that
                // this will be a double digits hour.
                if (i + 1 < lengthPattern && c == bestDateTimePattern.charAt(i + 1))
                {
                    mHourWithTwoDigit = true;
                }
                break;
            }
        }
    }

    /**
     * Tells whether a minute step crossed from the end of one repeated cycle into the start of the
     * next, meaning the hour must advance. With {"00","15","30","45"} the spinner holds 12 entries
     * and the multiplier is 4; max 11 gives position 3 and min 0 gives position 0, so 3→4
     * ("45"→"00") and 11→0 both return true, while 4→5 returns false.
     */
    private boolean goForward(int oldVal, int newVal)
    {
        int minValue = mMinuteSpinner.getMinValue();
        int maxValue = mMinuteSpinner.getMaxValue();
        // For a multiplier of 1 every upward step lands on a multiple of 1, so each increase
        // counts as a new hour; for 2, steps onto an even index do.
        boolean withinMiddle = (oldVal < newVal && newVal % mDisplayedValuesMultiplier == 0);
        boolean withinBoundaries = (oldVal == maxValue && newVal == minValue);

        // When there are larger number of values to be represented
        if (mDisplayedValuesMultiplier > 2)
        {
            int oldDiff = oldVal % mDisplayedValuesMultiplier;
            int newDiff = newVal % mDisplayedValuesMultiplier;

            int maxValueDiff = maxValue % mDisplayedValuesMultiplier;
            int minValueDiff = minValue % mDisplayedValuesMultiplier;

            if (oldDiff == maxValueDiff && newDiff == minValueDiff)
            {
                return true;
            }
            return false;
        }
        if (withinMiddle || withinBoundaries)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * If the NumberPicker is rolling continuously from one hour to the other then return true.
     */
    private boolean goBackward(int oldVal, int newVal)
    {
        int minValue = mMinuteSpinner.getMinValue();
        int maxValue = mMinuteSpinner.getMaxValue();

        boolean withinMiddle = (oldVal > newVal && newVal % mDisplayedValuesMultiplier == mDisplayedValuesMultiplier - 1);
        boolean withinBoundaries = (oldVal == minValue && newVal == maxValue);

        // When there are larger number of values to be represented
        if (mDisplayedValuesMultiplier > 2)
        {
            int oldDiff = oldVal % mDisplayedValuesMultiplier;
            int newDiff = newVal % mDisplayedValuesMultiplier;

            int maxValueDiff = maxValue % mDisplayedValuesMultiplier;
            int minValueDiff = minValue % mDisplayedValuesMultiplier;

            if (oldDiff == minValueDiff && newDiff == maxValueDiff)
            {
                return true;
            }
            return false;
        }
        if (withinMiddle || withinBoundaries)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Returns the minute spinner index whose entry shows the given minute.
     */
    private int getMinuteSpinnerIndex(int minute)
    {
        if (mDisplayedValues == null)
        {
            return minute;
        }
        // Linear search returns the first matching entry, so in a repeated list the first copy is
        // chosen; an entry that is not a number throws NumberFormatException.
        for (int idx = 0; idx < mDisplayedValues.length; idx++)
        {
            if (Integer.parseInt(mDisplayedValues[idx]) == minute)
            {
                return idx;
            }
        }
        // No entry matched, so the index is derived by division, e.g. minute 20 with multiplier 4
        // gives index 5.
        return minute / mDisplayedValuesMultiplier;
    }

    /**
     * Order matters: the 24-hour flag must be set before getHourFormatData, and mHourFormat must
     * be known before resetHourControl builds the hour labels.
     */
    private void init(Context context)
    {
        // initialization based on locale
        setCurrentLocale(Locale.getDefault());

        // Follow the system's 24 hour setting
        mIs24HourView = DateFormat.is24HourFormat(context);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout into this view; the lookups below expect children with the ids hour,
        // minute, amPm and timePickerLayout.
        inflater.inflate(R.layout.custom_time_picker_layout, this, true);

        // hour
        mHourSpinner = (NumberPicker) findViewById(R.id.hour);
        // Child spinners do not save their own state; the time is saved and restored only through
        // SavedState.
        mHourSpinner.setSaveFromParentEnabled(false);
        mHourSpinner.setSaveEnabled(false);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(HOURS_IN_DAY - 1);
        // Calling setNewHour with the value just scrolled to keeps that value but refreshes AM/PM
        // and applies the minimum hour, e.g. scrolling 11→12 switches to PM.
        mHourSpinner.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener()
                                               {
                                                   @Override
                                                   public void onValueChange(android.widget.NumberPicker spinner, int oldVal, int newVal)
                                                   {
                                                       if (!mIsSpinnerIndependent)
                                                       {
                                                           setNewHour(newVal);
                                                       }
                                                       onTimeChanged();
                                                   }
                                               }
                                              );
        mHourSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mMinuteSpinner = (NumberPicker) findViewById(R.id.minute);
        mMinuteSpinner.setSaveFromParentEnabled(false);
        mMinuteSpinner.setSaveEnabled(false);
        mMinuteSpinner.setMinValue(0);
        // Until setMinuteDisplayedValues runs, a spinner value equals the minute.
        mMinuteSpinner.setMaxValue(MINUTES_IN_HOUR - 1);
        // Changing the interval in between updates when the user presses and holds up or down
        mMinuteSpinner.setOnLongPressUpdateInterval(100);
        // Default listener for the plain 0–59 range: 59→0 adds an hour and 0→59 subtracts one;
        // setMinuteDisplayedValues replaces it.
        mMinuteSpinner.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener()
                                                 {
                                                     @Override
                                                     public void onValueChange(android.widget.NumberPicker spinner, int oldVal, int newVal)
                                                     {
                                                         if (!mIsSpinnerIndependent)
                                                         {
                                                             int minValue = mMinuteSpinner.getMinValue();
                                                             int maxValue = mMinuteSpinner.getMaxValue();
                                                             if (oldVal == maxValue && newVal == minValue)
                                                             {
                                                                 // At hour 23 this asks for 24, which setNewHour
                                                                 // wraps to 0.
                                                                 int newHour = mHourSpinner.getValue() + 1;
                                                                 setNewHour(newHour);
                                                             }
                                                             else if (oldVal == minValue && newVal == maxValue)
                                                             {
                                                                 int newHour = mHourSpinner.getValue() - 1;
                                                                 setNewHour(newHour);
                                                             }
                                                         }
                                                         onTimeChanged();
                                                     }
                                                 }
                                                );
        // Stop the NumberPicker from popping up the keyboard
        mMinuteSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // AM/PM
        final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
        View amPmView = findViewById(R.id.amPm);
        mAmPmSpinner = (NumberPicker) amPmView;
        mAmPmSpinner.setSaveFromParentEnabled(false);
        mAmPmSpinner.setSaveEnabled(false);
        mAmPmSpinner.setMinValue(0);
        mAmPmSpinner.setMaxValue(1);
        mAmPmSpinner.setDisplayedValues(amPmStrings);
        mAmPmSpinner.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener()
                                               {
                                                   @Override
                                                   public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal)
                                                   {
                                                       // TODO investigate this strange fix
                                                       picker.requestFocus();
                                                       // With only two values any change is a toggle, so
                                                       // the flag is flipped instead of read from newVal.
                                                       mIsAm = !mIsAm;
                                                       updateAmPmControl();
                                                       // Also update the HOUR
                                                       int newHour;
                                                       if (mIsAm)
                                                       {
                                                           // Hour 15 toggled to AM asks for 3; setNewHour then
                                                           // recomputes mIsAm from the final hour, so with a
                                                           // minimum hour of 14 the result clamps to 14 and
                                                           // stays PM.
                                                           newHour = mHourSpinner.getValue() - HOURS_IN_HALF_DAY;
                                                       }
                                                       else
                                                       {
                                                           newHour = mHourSpinner.getValue() + HOURS_IN_HALF_DAY;
                                                       }
                                                       setNewHour(newHour);
                                                       onTimeChanged();
                                                   }
                                               }
                                              );
        // Stop the NumberPicker from popping up the keyboard
        mAmPmSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        if (isAmPmAtStart())
        {
            // move the AM/PM view to the beginning
            ViewGroup amPmParent = (ViewGroup) findViewById(R.id.timePickerLayout);
            amPmParent.removeView(amPmView);
            amPmParent.addView(amPmView, 0);
        }

        // update controls to initial state
        getHourFormatData();
        resetHourControl();
        updateAmPmControl();
        setOnTimeChangedListener(NO_OP_CHANGE_LISTENER);

        // apply the disabled state to the child pickers
        if (!super.isEnabled())
        {
            setEnabled(false);
        }
    }

    private void onTimeChanged()
    {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (mOnTimeChangedListener != null)
        {
            // Reports the hour of day and the real minute value, not the minute spinner index.
            mOnTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    /**
     * Restores the full 0–23 range and clears any minimum hour so no labels are blanked.
     */
    private void resetHourControl()
    {
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(HOURS_IN_DAY - 1);
        mMinHour = -1;
        setHourSpinnerValues(0);
    }

    private void setCurrentLocale(Locale locale)
    {
        // On the first call mCurrentLocale is null, equals returns false and the calendar is
        // created.
        if (locale.equals(mCurrentLocale))
        {
            return;
        }

        mCurrentLocale = locale;
        mTempCalendar = Calendar.getInstance(locale);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void setDividerColor(NumberPicker picker, int color)
    {

        // Searches only the fields declared on the picker's direct superclass; if no field has
        // that name nothing changes, and failures are printed rather than thrown.
        java.lang.reflect.Field[] pickerFields = picker.getClass().getSuperclass().getDeclaredFields();
        for (Field pf : pickerFields)
        {
            if (pf.getName().equals("mSelectionDivider"))
            {
                pf.setAccessible(true);
                try
                {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (Resources.NotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Builds 24 labels indexed by hour of day, so spinner values stay 0–23 whatever is shown;
     * indices below the given hour get a blank label. In 12-hour 'h' mode index 0 shows "12", 12
     * shows "12" and 13 shows "1".
     */
    private void setHourSpinnerValues(int hour)
    {
        // Calculate the hours
        String[] hr = new String[HOURS_IN_DAY];
        for (int i = 0; i < hr.length; i++)
        {
            // if the hour is less than the given minimum hour, then just display an empty string
            if (i < hour)
            {
                hr[i] = " ";
                continue;
            }
            // Check for 24 hour view
            if (mIs24HourView)
            {
                /*
                 * Assuming the current hour is 11 and the next is 12 for H or k
                 * We need to set 11, 12, 13 ... 23, 0 ... 10 for H
                 * We need to set 12, 13, 14 ... 23, 1 ... 11 for k
                 */
                if (mHourFormat == 'k')
                {
                    // In 'k' mode labels are shifted by one, so index 0 shows "1" and index 23
                    // shows "24".
                    hr[i] = String.valueOf(i + 1);
                }
                else
                {
                    hr[i] = String.valueOf(i);
                }
            }
            else
            {
                // Assuming the current hour is 11 and the next is 12
                // we need to set 11, 12, 1, 2 ... 10 for h or K
                if (mHourFormat == 'K')
                {
                    if (i < HOURS_IN_HALF_DAY)
                    {
                        hr[i] = String.valueOf(i); // 0 - 11
                    }
                    else
                    {
                        // Indices 12–23 map to 0–11, e.g. 15 shows "3".
                        hr[i] = String.valueOf(i % HOURS_IN_HALF_DAY); // 0 - 11
                    }
                }
                else
                {
                    if (i == 0)
                    {
                        hr[i] = String.valueOf(HOURS_IN_HALF_DAY); // 12
                    }
                    else if (i == HOURS_IN_HALF_DAY)
                    {
                        hr[i] = String.valueOf(i); // 12
                    }
                    else
                    {
                        hr[i] = String.valueOf(i % HOURS_IN_HALF_DAY); // 1 - 11
                    }
                }
            }
            // Padding applies only with mHourWithTwoDigit, e.g. "7" becomes "07".
            if (mHourWithTwoDigit && hr[i].length() < 2)
            {
                // prepend a 0 if it is a single digit
                hr[i] = "0" + hr[i];
            }
        }
        mHourSpinner.setDisplayedValues(hr);
    }

    /**
     * Any negative hour becomes 23 and any hour of 24 or more becomes 0; the minimum is applied
     * after wrapping, so with a minimum of 8, hour 23 plus one gives 0 and then 8.
     */
    private void setNewHour(int newHour)
    {
        if (newHour < 0)
        {
            newHour = HOURS_IN_DAY - 1;
        }
        else if (newHour >= HOURS_IN_DAY)
        {
            newHour = 0;
        }

        // Don't go below the minimum hour, if one is set
        if (mMinHour >= 0 && newHour < mMinHour)
        {
            newHour = mMinHour;
        }

        mHourSpinner.setValue(newHour);
        // Derived from the final hour so AM/PM matches whatever value was actually set.
        mIsAm = newHour < HOURS_IN_HALF_DAY;
        updateAmPmControl();
    }

    private void updateAmPmControl()
    {
        if (is24HourView())
        {
            if (mAmPmSpinner != null)
            {
                mAmPmSpinner.setVisibility(View.GONE);
            }
        }
        else
        {
            int index = mIsAm ? 0 : 1;
            if (mAmPmSpinner != null)
            {
                mAmPmSpinner.setValue(index);
                mAmPmSpinner.setVisibility(View.VISIBLE);
            }
        }
        // Sent even in 24-hour view so accessibility services hear about hour changes that switch
        // AM/PM.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    @Override
    public int getBaseline()
    {
        // Aligns this layout's baseline with the hour spinner when placed in a baseline-aligned
        // parent.
        return mHourSpinner.getBaseline();
    }

    public Integer getCurrentHour()
    {
        // The spinner value is the hour of day 0–23 even when labels are in 12-hour form.
        return mHourSpinner.getValue();
    }

    public Integer getCurrentMinute()
    {
        if (mDisplayedValues != null)
        {
            // Maps the spinner index back through the displayed strings, e.g. index 5 in the
            // repeated {"00","15","30","45"} list reads "15" and returns 15.
            return Integer.parseInt(mDisplayedValues[mMinuteSpinner.getValue()]);
        }
        else
        {
            return mMinuteSpinner.getValue();
        }

    }

    /**
     * <p>
     * Returns the current default locale of the device.
     * </p>
     *
     * @param context The <code>Context</code> of the application using this library.
     * @return Current locale
     */
    @SuppressLint("NewApi")
    public Locale getDefaultLocaleCompat(Context context)
    {
        // From API 24 the first locale of the configured list is used; older versions read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= 24)
        {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        else
        {
            return context.getResources().getConfiguration().locale;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only mCurrentLocale and mTempCalendar are refreshed here; hour labels and AM/PM strings
        // keep the values built in init.
        setCurrentLocale(getDefaultLocaleCompat(getContext()));
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event)
    {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class as the event source so the three inner pickers are presented as one
        // control.
        event.setClassName(CustomTimePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
    {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomTimePicker.class.getName());
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event)
    {
        super.onPopulateAccessibilityEvent(event);

        final boolean is24HourView = is24HourView();
        // Flags request a time-only string in the same 12- or 24-hour form the picker shows.
        final int flags = is24HourView
                ? DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR
                : DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_12HOUR;
        int hour = getCurrentHour();
        int minute = getCurrentMinute();

        // Only hour and minute are set on the shared calendar; its other fields remain from when
        // it was created, which does not matter because only the time is formatted.
        mTempCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mTempCalendar.set(Calendar.MINUTE, minute);
        String selectedDateUtterance = DateUtils.formatDateTime(getContext(), mTempCalendar.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        SavedState ss = (SavedState) state;
        // Assumes the state came from onSaveInstanceState; restoring goes through setCurrentTime,
        // which notifies the listener.
        super.onRestoreInstanceState(ss.getSuperState());

        // set the state's values to the view
        setCurrentTime(ss.getHour(), ss.getMinute());
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        // Saves the real minute, not the spinner index, so restoring maps it back through
        // getMinuteSpinnerIndex.
        return new SavedState(superState, getCurrentHour(), getCurrentMinute());
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event)
    {
        // Fills the event with this view's time text only and returns true, so the child pickers
        // are not asked to add their own text.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    public void setCurrentTime(Integer hour, Integer minute)
    {
        // Notifies the listener when the time actually changes.
        setCurrentTime(hour, minute, true);
    }

    public void setDividerColors(int hourDivider, int minuteDivider, int amPmDivider)
    {
        // Each color is an ARGB int wrapped in a ColorDrawable and written into the picker's
        // divider field by reflection.
        setDividerColor(mHourSpinner, hourDivider);
        setDividerColor(mMinuteSpinner, minuteDivider);
        setDividerColor(mAmPmSpinner, amPmDivider); // Also the divider for the AM/PM control
    }

    public boolean is24HourView()
    {
        return mIs24HourView;
    }

    @Override
    public boolean isEnabled()
    {
        // Returns this view's own flag, which setEnabled keeps in step with the child pickers.
        return mIsEnabled;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Repeating the current state is a no-op, so children are only touched on a real change.
        if (mIsEnabled == enabled)
        {
            return;
        }
        super.setEnabled(enabled);
        mMinuteSpinner.setEnabled(enabled);
        mHourSpinner.setEnabled(enabled);
        if (mAmPmSpinner != null)
        {
            mAmPmSpinner.setEnabled(enabled);
        }
        mIsEnabled = enabled;
    }

    public void setHourPickerMinValue(int hour)
    {
        // Stores the minimum that setNewHour clamps to and blanks lower labels; the spinner range
        // and current value are not changed here. A negative hour turns off both clamping and
        // blanking.
        mMinHour = hour;
        setHourSpinnerValues(hour);
    }

    public void setIsSpinnerIndependent(boolean isSpinnerIndependent)
    {
        // Takes effect on the next value change; see mIsSpinnerIndependent.
        mIsSpinnerIndependent = isSpinnerIndependent;
    }

    public void setMinuteDisplayedValues(String[] displayedValues)
    {
        // Set the multiplier
        if (displayedValues.length < MINIMUM_NUMBER_OF_DISPLAYED_VALUES)
        {
            // Calculate the multiplier that will represent the minute string inside the minute picker
            mDisplayedValuesMultiplier = displayedValues.length;
            // A list of 4 gives multiplier 4 and length 4 × (8 / 4 + 1) = 12, repeating the list
            // three times; a list of 3 gives 9. An empty array makes the multiplier 0, so this
            // division throws ArithmeticException.
            int displayedValuesLength = mDisplayedValuesMultiplier * (MINIMUM_NUMBER_OF_DISPLAYED_VALUES / mDisplayedValuesMultiplier + 1);
            mDisplayedValues = new String[displayedValuesLength];
            for (int idx = 0; idx < mDisplayedValues.length; idx++)
            {
                mDisplayedValues[idx] = displayedValues[idx % mDisplayedValuesMultiplier];
            }
        }
        else
        {
            // The array is kept as given and treated as one cycle, so only the end-to-start wrap
            // moves the hour.
            mDisplayedValues = displayedValues;
            mDisplayedValuesMultiplier = mDisplayedValues.length;
        }
        // The range is narrowed to the array's indices before the labels are set, so every spinner
        // value has a label.
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(mDisplayedValues.length - 1);
        mMinuteSpinner.setDisplayedValues(mDisplayedValues);
        // Replaces the listener from init; goForward and goBackward also catch a wrap between
        // repeated cycles, e.g. "45"→"00" at index 3→4.
        mMinuteSpinner.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener()
                                                 {
                                                     @Override
                                                     public void onValueChange(android.widget.NumberPicker spinner, int oldVal, int newVal)
                                                     {
                                                         if (!mIsSpinnerIndependent)
                                                         {
                                                             // Roll the hour when the minutes wrap around
                                                             if (goForward(oldVal, newVal))
                                                             {
                                                                 int newHour = mHourSpinner.getValue() + 1;
                                                                 setNewHour(newHour);
                                                             }
                                                             else if (goBackward(oldVal, newVal))
                                                             {
                                                                 int newHour = mHourSpinner.getValue() - 1;
                                                                 setNewHour(newHour);
                                                             }
                                                         }
                                                         onTimeChanged();
                                                     }
                                                 }
                                                );

    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener)
    {
        // Passing null stops notifications; onTimeChanged checks for it.
        mOnTimeChangedListener = onTimeChangedListener;
    }

    public void setCurrentTime(Integer hour, Integer minute, boolean notifyTimeChanged)
    {
        // if no change, do nothing
        if ((hour != null && !hour.equals(getCurrentHour())) || (minute != null && !minute.equals(getCurrentMinute())))
        {
            // a null argument keeps the current value
            if (hour == null)
            {
                hour = getCurrentHour();
            }
            if (minute == null)
            {
                minute = getCurrentMinute();
            }
            // ignore negative values
            if (hour < 0 || minute < 0)
            {
                return;
            }

            int currentHour = getCurrentHour();
            int currentMinute = getCurrentMinute();

            if (minute != currentMinute)
            {
                // The minute is mapped to a spinner index, e.g. 30 in the {"00","15","30","45"}
                // list gives index 2.
                mMinuteSpinner.setValue(getMinuteSpinnerIndex(minute));
            }

            // set the spinner and update listener (handle 12 / 24 hour view)
            if (hour != currentHour)
            {
                // Set directly rather than through setNewHour, so the minimum hour is not applied
                // here.
                mHourSpinner.setValue(hour);
            }
            // The AM/PM flag is only recomputed in 12-hour mode, e.g. hour 14 sets PM.
            if (!is24HourView())
            {
                // convert [0,23] ordinal to wall clock display
                if (hour >= HOURS_IN_HALF_DAY)
                {
                    mIsAm = false;
                }
                else
                {
                    mIsAm = true;
                }
                updateAmPmControl();
            }
            if (notifyTimeChanged)
            {
                onTimeChanged();
            }
        }
    }

    public interface OnTimeChangedListener
    {

        /**
         * hourOfDay is 0–23 and minute is the real minute value, even with a custom minute list.
         */
        public abstract void onTimeChanged(CustomTimePicker view, int hourOfDay, int minute);
    }

    /**
     * Class for managing state storing/restoring.
     */
    private static final class SavedState extends BaseSavedState
    {

        /**
         * Hour of day 0–23 as returned by getCurrentHour.
         */
        private final int hour;

        /**
         * Real minute value from getCurrentMinute, not a spinner index.
         */
        private final int minute;

        private SavedState(Parcelable superState, int hour, int minute)
        {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        /**
         * Reads hour then minute, the same order writeToParcel writes them in.
         */
        private SavedState(Parcel in)
        {
            super(in);
            hour = in.readInt();
            minute = in.readInt();
        }

        public int getHour()
        {
            return hour;
        }

        public int getMinute()
        {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Parent state is written first so the Parcel constructor's super call reads it back
            // before the two ints.
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        /**
         * Required by Parcelable to rebuild the saved state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
    }

    /**
     * Each constructor passes attrs and style only to FrameLayout and then runs init, so children,
     * listeners and labels are ready before the view is used.
     */
    public CustomTimePicker(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomTimePicker(Context context)
    {
        super(context);
        init(context);
    }
}
