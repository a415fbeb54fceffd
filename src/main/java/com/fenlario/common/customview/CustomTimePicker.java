/*
 * Shows a time of day as NumberPicker wheels for hour, minute and an AM/PM marker, inflated from a
 * layout, and reports each change through OnTimeChangedListener with the hour in 0-23 form. The
 * hour wheel holds the clock-face hour and the isAm flag holds the half of the day; getCurrentHour
 * combines the two, and setHourInternal splits a 0-23 hour back into them. Unless
 * spinnerIndependent is set, the wheel listeners carry changes across wheels: a minute wrap steps
 * the hour, and an hour move between 11 and 12 flips AM/PM. Minutes can be limited to a caller's
 * list of numeric strings, repeated so the wheel can spin, with wraps detected per cycle of that
 * list. The selected time is kept across instance-state saves through SavedState and is spoken to
 * accessibility services as a formatted time.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.fenlario.hotels.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CustomTimePicker extends FrameLayout {

    //
    // presentation state
    //

    private NumberPicker hourSpinner;

    private NumberPicker minuteSpinner;

    private NumberPicker amPmSpinner;

    /**
     * Starts false, so the picker is in 12-hour mode until setIs24HourView(true) is called.
     */
    private boolean is24HourView;

    /**
     * Half of the day that the hour wheel is in. It is only read in 12-hour mode, where
     * getCurrentHour adds 12 when it is false.
     */
    private boolean isAm;

    /**
     * Mirrors the state pushed to the wheels; setEnabled only acts when the new value differs from
     * this one.
     */
    private boolean enabled = true;

    /**
     * Null until setMinuteDisplayedValues is called. While it is null, the minute wheel value is
     * the minute itself; otherwise the value is an index into this array.
     */
    private String[] minuteDisplayedValues = null;

    /**
     * Length of the caller's minute list before repetition, which is the cycle length used by the
     * wrap checks.
     */
    private int minuteValueCount = 1;

    /**
     * First hour letter of the pattern chosen in getHourFormatData; updateHourSpinner picks the
     * wheel range from it.
     */
    private char hourFormatChar;

    /**
     * True when the hour letter is doubled in that pattern, which gives the hour wheel two-digit
     * labels.
     */
    private boolean hourPadded;

    /**
     * When true, the wheel listeners skip the carry between wheels, so each wheel changes on its
     * own.
     */
    private boolean spinnerIndependent;

    //
    // callback
    //

    /**
     * Callback interface for when the time changes.
     */
    public interface OnTimeChangedListener {

        /**
         * @param view      The picker associated with the dialog.
         * @param hourOfDay The current hour that was set.
         * @param minute    The current minute that was set.
         */
        void onTimeChanged(CustomTimePicker view, int hourOfDay, int minute);
    }

    //
    // state
    //

    private OnTimeChangedListener onTimeChangedListener;

    /**
     * Built per locale by setCurrentLocale. It supplies the initial time in init and is reused to
     * format the spoken time.
     */
    private Calendar calendar;

    /**
     * AM and PM labels from DateFormatSymbols, in that order, so index 0 matches Calendar.AM and
     * index 1 matches Calendar.PM.
     */
    private String[] amPmStrings;

    /**
     * Locale of calendar, kept so setCurrentLocale can skip rebuilding the calendar when the
     * locale is unchanged.
     */
    private Locale locale;

    //
    // constructors
    //

    public CustomTimePicker(Context context) {
        super(context);
        init(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared body of all three constructors. The calendar is created first because the end of this
     * method reads the current hour and minute from it.
     */
    private void init(Context context) {
        // initialization based on locale
        setCurrentLocale(Locale.getDefault());

        int layoutResourceId = R.layout.custom_time_picker_layout;

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

        // Attaches the inflated layout to this view, so the wheels are found as its children.
        View viewRoot = inflater.inflate(layoutResourceId, this,
                true);

        // hour
        hourSpinner = (NumberPicker) viewRoot
                .findViewById(R.id.hour);

        hourSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker spinner, int oldVal,
                                      int newVal) {
                // In 12-hour mode, moving between 11 and 12 in either direction crosses noon or
                // midnight, so isAm flips. For example, 11 AM rolled up to 12 becomes 12 PM, which
                // getCurrentHour reports as 12.
                if (!is24HourView()
                        && !spinnerIndependent) {
                    // make sure to jump to 12pm or am
                    if (((oldVal == 11) && (newVal == 12))
                            || ((oldVal == 12) && (newVal == 11))) {
                        isAm = !isAm;
                        updateAmPmSpinner();
                    }
                }
                // Runs for every hour change, in both linked and independent modes.
                notifyTimeChanged();
            }
        });

        // minute
        minuteSpinner = (NumberPicker) viewRoot
                .findViewById(R.id.minute);
        // The default minute wheel holds the minutes 0-59 directly and shows them with two-digit
        // labels.
        minuteSpinner.setMinValue(0);
        minuteSpinner.setMaxValue(59);
        minuteSpinner.setOnLongPressUpdateInterval(100);
        minuteSpinner.setFormatter(FORMATTER);

        minuteSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker spinner, int oldVal,
                                      int newVal) {
                // Only runs in linked mode; in independent mode a minute change neither moves the
                // hour nor calls notifyTimeChanged.
                if (!spinnerIndependent) {
                    // the minute spinner wraps, so a jump between its ends moves the hour
                    int minValue = minuteSpinner.getMinValue();
                    int maxValue = minuteSpinner.getMaxValue();

                    // A move from 59 to 0 is a forward wrap. NumberPicker.setValue does not call
                    // the hour wheel's own listener, so the 11-to-12 AM/PM flip is repeated here.
                    if (oldVal == maxValue && newVal == minValue) {
                        int newHour = hourSpinner.getValue() + 1;

                        // Example in 12-hour mode: 11:59 AM wrapping to :00 gives newHour 12 and
                        // flips to PM, so the result is 12:00 PM.
                        if (!is24HourView()
                                && newHour == 12) {
                            // make sure to jump to 12pm or am
                            isAm = !isAm;
                            updateAmPmSpinner();
                        }

                        hourSpinner.setValue(newHour);

                    } else if (oldVal == minValue && newVal == maxValue) {
                        int newHour = hourSpinner.getValue() - 1;

                        if (!is24HourView()
                                && newHour == 11) {
                            // make sure to jump to 12pm or am
                            isAm = !isAm;
                            updateAmPmSpinner();
                        }

                        hourSpinner.setValue(newHour);
                    }
                    notifyTimeChanged();
                }
            }
        });

        // current locale information
        amPmStrings = new DateFormatSymbols().getAmPmStrings();
        amPmSpinner = (NumberPicker) findViewById(R.id.amPm);
        amPmSpinner.setMinValue(0);
        amPmSpinner.setMaxValue(1);
        amPmSpinner.setDisplayedValues(amPmStrings);
        // The wheel has only two values, so every change moves to the other one, and toggling isAm
        // keeps it equal to the wheel's new value.
        amPmSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                picker.requestFocus();
                isAm = !isAm;
                updateAmPmSpinner();
                notifyTimeChanged();
            }
        });

        // put the am/pm spinner to the left of hour spinner - the way time is commonly written.
        if (isAmPmFirst()) {
            ViewGroup timePickerLayout = (ViewGroup) findViewById(R.id.timePickerLayout);
            View amPmView = findViewById(R.id.amPm);
            timePickerLayout.removeView(amPmView);
            timePickerLayout.addView(amPmView, 0);
        }

        // update controls to initial state
        getHourFormatData();
        updateHourSpinner();
        updateAmPmSpinner();

        // set to current time
        setOnTimeChangedListener(NO_OP_LISTENER);
        setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(calendar.get(Calendar.MINUTE));

        // The enabled field starts true, so this call passes a disabled state to the wheels when
        // the view was created disabled.
        if (!super.isEnabled()) {
            setEnabled(false);
        }
    }

    /**
     * Each entry must parse as an integer, because getCurrentMinute and indexOfMinute call
     * Integer.parseInt on the entries. The minute listener is replaced with one that detects wraps
     * at every cycle of the list, not only at the wheel's ends.
     */
    public void setMinuteDisplayedValues(String[] minuteValues) {
        // Short lists are repeated so the wheel has at least 8 items. For example, 4 values give
        // numLoops 8/4+1 = 3 and 12 entries, while 3 values or 1 value give 9 entries. An empty
        // array fails with ArithmeticException at the division.
        if (minuteValues.length < 8) {
            // repeat the values so that the spinner holds at least 8 items
            minuteValueCount = minuteValues.length;
            int numLoops = 8 / minuteValueCount + 1;

            minuteDisplayedValues = new String[minuteValueCount * numLoops];
            for (int i = 0; i < minuteDisplayedValues.length; i++) {
                minuteDisplayedValues[i] = minuteValues[i % minuteValueCount];
            }
        } else {
            // Lists of 8 or more values are used as given, so a cycle spans the whole wheel.
            minuteDisplayedValues = minuteValues;
            minuteValueCount = minuteValues.length;
        }
        // From here on, the wheel value is an index into minuteDisplayedValues.
        minuteSpinner.setMinValue(0);
        minuteSpinner.setMaxValue(minuteDisplayedValues.length - 1);
        minuteSpinner.setDisplayedValues(minuteDisplayedValues);
        minuteSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker spinner, int oldVal,
                                      int newVal) {
                if (!spinnerIndependent) {
                    // the minute spinner wraps, so crossing the end of a cycle moves the hour
                    if (isForwardWrap(oldVal, newVal)) {
                        int newHour = hourSpinner.getValue() + 1;

                        if (!is24HourView()
                                && newHour == 12) {
                            // make sure to jump to 12pm or am
                            isAm = !isAm;
                            updateAmPmSpinner();
                        }

                        hourSpinner.setValue(newHour);

                    } else if (isBackwardWrap(oldVal, newVal)) {
                        int newHour = hourSpinner.getValue() - 1;

                        if (!is24HourView()
                                && newHour == 11) {
                            // make sure to jump to 12pm or am
                            isAm = !isAm;
                            updateAmPmSpinner();
                        }

                        hourSpinner.setValue(newHour);
                    }
                    notifyTimeChanged();
                }
            }
        });
    }

    /**
     * For lists of more than 2 values, a forward wrap is a step from the last position of a cycle
     * to the first, judged modulo minuteValueCount. With 4 values in 12 entries (max 11, and 11%4
     * = 3), both 11 to 0 and 7 to 8 count.
     */
    private boolean isForwardWrap(int oldVal, int newVal) {
        boolean isForwardWrap;
        int minValue = minuteSpinner.getMinValue();
        int maxValue = minuteSpinner.getMaxValue();

        if (minuteValueCount > 2) {
            isForwardWrap = ((oldVal % minuteValueCount == maxValue % minuteValueCount) && (newVal % minuteValueCount == minValue % minuteValueCount));
        } else {
            isForwardWrap = ((oldVal < newVal) && (newVal % minuteValueCount == 0))
                    || ((oldVal == maxValue) && (newVal == minValue));
        }
        return isForwardWrap;
    }

    /**
     * Mirror of isForwardWrap: for lists of more than 2 values, the old index is at a cycle's
     * first position and the new one at its last, for example 8 to 7 or 0 to 11 with 4 values.
     */
    private boolean isBackwardWrap(int oldVal, int newVal) {
        boolean isBackwardWrap;
        int minValue = minuteSpinner.getMinValue();
        int maxValue = minuteSpinner.getMaxValue();

        if (minuteValueCount > 2) {
            isBackwardWrap = (oldVal % minuteValueCount == minValue % minuteValueCount) && (newVal % minuteValueCount == maxValue % minuteValueCount);
        } else {
            isBackwardWrap = ((oldVal > newVal) && (newVal % minuteValueCount == minuteValueCount - 1))
                    || ((oldVal == minValue) && (newVal == maxValue));
        }
        return isBackwardWrap;
    }

    /**
     * Scans the fixed pattern for its first hour letter and checks whether that letter is doubled.
     * "H:mm a" gives 'H' followed by ':', and "h:mm a" gives 'h' followed by ':', so hourPadded
     * ends false in both modes.
     */
    private void getHourFormatData() {
        final String bestDateTimePattern =
                is24HourView ? "H:mm a" : "h:mm a";
        final int lengthPattern = bestDateTimePattern.length();
        // Reset on each call, because the loop only ever sets it to true.
        hourPadded = false;
        for (int i = 0; i < lengthPattern; i++) {
            final char c = bestDateTimePattern.charAt(i);
            if (c == 'H' || c == 'h' || c == 'K' || c == 'k') {
                hourFormatChar = c;
                // check for double char
                if (i + 1 < lengthPattern && c == bestDateTimePattern.charAt(i + 1)) {
                    hourPadded = true;
                }
                break;
            }
        }

    }

    /*
     * Check if amPm is to be placed before the hour in the format
     */
    private boolean isAmPmFirst() {
        String bestDateTimePattern = "h:mm a";

        return bestDateTimePattern.startsWith("a");
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Pushes the state to each wheel only when it differs from the stored one.
        if (this.enabled != enabled) {
            super.setEnabled(enabled);
            minuteSpinner.setEnabled(enabled);
            hourSpinner.setEnabled(enabled);
            if (amPmSpinner != null) {
                amPmSpinner.setEnabled(enabled);
            }
            this.enabled = enabled;
        }
    }

    @Override
    public boolean isEnabled() {
        // Answers from the field, so it reports what setEnabled last applied.
        return enabled;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A locale change rebuilds calendar, which is used to format the spoken time.
        setCurrentLocale(newConfig.locale);
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    private void setCurrentLocale(Locale locale) {
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        calendar = Calendar.getInstance(locale);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The hour is saved in 0-23 form and the minute as a minute value, not a wheel index, so
        // restoring goes through the normal setters and their conversions.
        return new SavedState(superState, getCurrentHour().intValue(), getCurrentMinute().intValue());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Both setters notify the listener, so a restore reports the restored time.
        setCurrentHour(ss.getHour());
        setCurrentMinute(ss.getMinute());
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    /**
     * @return The current hour in the range (0-23).
     */
    public Integer getCurrentHour() {
        int currentHour = hourSpinner.getValue();
        if (is24HourView()) {
            return Integer.valueOf(currentHour);
        } else if (isAm) {
            return Integer.valueOf(currentHour % 12);
        } else {
            return Integer.valueOf((currentHour % 12) + 12);
        }
    }

    /**
     * Set the current hour.
     */
    public void setCurrentHour(Integer currentHour) {
        setHourInternal(currentHour, true);
    }

    /**
     * Set the current hour.
     */
    private void setHourInternal(Integer currentHour, boolean notifyTimeChanged) {
        // A null hour is ignored. In 12-hour mode the 0-23 value is mapped to the wheel and isAm:
        // 0 becomes 12 AM, 13 becomes 1 PM, 12 stays 12 PM and 9 stays 9 AM.
        if (currentHour != null
                && currentHour != getCurrentHour()) {
            if (!is24HourView()) {
                // convert [0,23] ordinal to wall clock display
                if (currentHour >= 12) {
                    isAm = false;
                    if (currentHour > 12) {
                        currentHour = currentHour - 12;
                    }
                } else {
                    isAm = true;
                    if (currentHour == 0) {
                        currentHour = 12;
                    }
                }
                updateAmPmSpinner();
            }
            hourSpinner.setValue(currentHour);
            // setIs24HourView passes false here, so a mode switch does not report a time change.
            if (notifyTimeChanged) {
                notifyTimeChanged();
            }
        }
    }

    /**
     * Set whether in 24 hour or AM/PM mode.
     *
     * @param is24HourView True 24 hour view, false otherwise.
     */
    public void setIs24HourView(Boolean is24HourView) {
        // The hour is read before the flag changes, because getCurrentHour interprets the wheel by
        // the current mode. After the range is rebuilt, the same 0-23 hour is written back; for
        // example, 3 PM reads as 15 and shows as 15 in 24-hour mode.
        if (this.is24HourView != is24HourView) {
            int currentHour = getCurrentHour();
            this.is24HourView = is24HourView;
            getHourFormatData();
            updateHourSpinner();
            setHourInternal(currentHour, false);
            // Hides the AM/PM wheel when switching to 24 hours and shows it when switching back.
            updateAmPmSpinner();
        }
    }

    /**
     * @return true if this is in 24 hour view else false.
     */
    public boolean is24HourView() {
        return is24HourView;
    }

    /**
     * @return The current minute.
     */
    public Integer getCurrentMinute() {
        // With a custom list, the wheel value is an index. With 00/15/30/45 repeated to 12
        // entries, index 5 holds "15", so this returns 15.
        return minuteDisplayedValues != null ?
                Integer.parseInt(minuteDisplayedValues[minuteSpinner.getValue()]) :
                Integer.valueOf(minuteSpinner.getValue());
    }

    /**
     * Set the current minute.
     */
    public void setCurrentMinute(Integer currentMinute) {
        if (currentMinute != getCurrentMinute()) {
            // With a custom list, the minute is converted to the index of its first matching
            // entry.
            minuteSpinner.setValue(minuteDisplayedValues != null ?
                    indexOfMinute(currentMinute) : currentMinute);
            notifyTimeChanged();
        }
    }

    /**
     * Returns the first index whose entry parses to the minute; when no entry matches, it returns
     * the current index, so the wheel stays where it is.
     */
    private int indexOfMinute(int minute) {
        for (int i = 0; i < minuteDisplayedValues.length; i++) {
            if (Integer.parseInt(minuteDisplayedValues[i]) == minute) {
                return i;
            }
        }
        return minuteSpinner.getValue();
    }

    @Override
    public int getBaseline() {
        // Uses the hour wheel's baseline, so the picker lines up in a baseline-aligned parent.
        return hourSpinner.getBaseline();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Overrides the default ViewGroup behaviour of asking each child wheel for its text, so
        // only the formatted time is added.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (is24HourView) {
            flags |= DateUtils.FORMAT_24HOUR;
        } else {
            flags |= DateUtils.FORMAT_12HOUR;
        }
        // Writes the current time into the shared calendar, then formats it as a time in the
        // current 12- or 24-hour form.
        calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
        calendar.set(Calendar.MINUTE, getCurrentMinute());

        String selectedDateUtterance =
                DateUtils.formatDateTime(getContext(),
                        calendar.getTimeInMillis(), flags);

        event.getText().add(selectedDateUtterance);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CustomTimePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomTimePicker.class.getName());
    }

    /**
     * Class for managing state storing/restoring.
     */
    private static final class SavedState extends BaseSavedState {

        private final int hour;

        private final int minute;

        /**
         * Constructor called from {@link CustomTimePicker#onSaveInstanceState()}
         */
        private SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Reads after the superclass state, in the same order that writeToParcel writes.
            hour = in.readInt();
            minute = in.readInt();
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The hour is written before the minute, and the Parcel constructor reads them in that
            // order, so the two must change together.
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Range by hour letter: 'k' gives 1-24, 'H' gives 0-23, 'K' gives 0-11 and 'h' gives 1-12.
     * Only 'H' and 'h' come from getHourFormatData's patterns.
     */
    private void updateHourSpinner() {
        if (is24HourView()) {
            if (hourFormatChar == 'k') {
                hourSpinner.setMinValue(1);
                hourSpinner.setMaxValue(24);
            } else {
                hourSpinner.setMinValue(0);
                hourSpinner.setMaxValue(23);
            }
        } else {
            if (hourFormatChar == 'K') {
                hourSpinner.setMinValue(0);
                hourSpinner.setMaxValue(11);
            } else {
                hourSpinner.setMinValue(1);
                hourSpinner.setMaxValue(12);
            }
        }
        // Two-digit labels are used only when the hour letter was doubled; null lets the wheel
        // show plain numbers.
        hourSpinner.setFormatter(hourPadded ? FORMATTER : null);
    }

    /**
     * Set the state of the spinners appropriate to the current hour.
     */
    private void updateAmPmSpinner() {
        if (is24HourView()) {
            if (amPmSpinner != null) {
                amPmSpinner.setVisibility(View.GONE);
            }
        } else {
            // Calendar.AM is 0 and Calendar.PM is 1, which matches the wheel's range and the label
            // order.
            int index = isAm ? Calendar.AM : Calendar.PM;
            if (amPmSpinner != null) {
                amPmSpinner.setValue(index);
                amPmSpinner.setVisibility(View.VISIBLE);
            }
        }
        // Announced as a selection even when only the visibility changed.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    private void notifyTimeChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        // The listener gets the hour in 0-23 form and the minute value, both read back from the
        // wheels; a null listener is skipped.
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    private static final OnTimeChangedListener NO_OP_LISTENER = new OnTimeChangedListener() {
        public void onTimeChanged(CustomTimePicker view, int hourOfDay, int minute) {
        }
    };

    /**
     * One instance is shared by the minute wheels and padded hour wheels of every picker.
     */
    private static final CustomTimePicker.TwoDigitFormatter FORMATTER = new CustomTimePicker.TwoDigitFormatter();

    /**
     * Formats into one reused StringBuilder: format empties the builder, writes "%02d", and
     * returns the Formatter's contents, so 5 gives "05" and 42 gives "42".
     */
    private static class TwoDigitFormatter implements NumberPicker.Formatter {

        final StringBuilder builder = new StringBuilder();

        java.util.Formatter formatter;

        final Object[] args = new Object[1];

        TwoDigitFormatter() {
            // Uses the default locale at the time the shared instance is created, and that locale
            // governs the digits.
            final Locale locale = Locale.getDefault();
            init(locale);
        }

        private void init(Locale locale) {
            formatter = createFormatter(locale);
        }

        public String format(int value) {
            Object[] objectArgs = args;
            objectArgs[0] = value;
            // The Formatter keeps appending to the same builder, so without this delete each
            // result would also contain every earlier one.
            builder.delete(0, builder.length());
            formatter.format("%02d", args);
            return formatter.toString();
        }

        private java.util.Formatter createFormatter(Locale locale) {
            return new java.util.Formatter(builder, locale);
        }
    }

    /**
     * Read on each wheel change, so it can be switched at any time.
     */
    public void setIsSpinnerIndependent(boolean spinnerIndependent) {
        this.spinnerIndependent = spinnerIndependent;
    }
}
