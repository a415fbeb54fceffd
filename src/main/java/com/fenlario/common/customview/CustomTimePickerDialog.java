/*
 * Wraps CustomTimePicker in an AlertDialog with set and cancel buttons, and gives the chosen time
 * to an OnTimeSetListener only when the positive button is pressed. The constructor applies the
 * mode, then the hour, then the minute to the picker, and the second constructor can also make the
 * wheels independent. Hour, minute and mode are kept across instance-state saves in a Bundle.
 */
package com.fenlario.common.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlario.hotels.R;

public class CustomTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, CustomTimePicker.OnTimeChangedListener {

    /**
     * The callback interface used to indicate the user is done filling in the
     * time.
     */
    public interface OnTimeSetListener {

        /**
         * @param view      The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute    The minute that was set.
         */
        void onTimeSet(CustomTimePicker view, int hourOfDay, int minute);
    }

    private final CustomTimePicker timePicker;

    private final OnTimeSetListener listener;

    private boolean is24Hour;

    private boolean spinnerIndependent;

    private int hour;

    private int minute;

    /**
     * @param context  Parent.
     * @param callBack How parent is notified.
     * @param hour     The initial hour.
     * @param minute   The initial minute.
     * @param is24Hour Whether this is a 24 hour view, or AM/PM.
     */
    public CustomTimePickerDialog(Context context, int theme,
                                  OnTimeSetListener callBack, int hour, int minute, boolean is24Hour) {
        // The second constructor passes theme 0.
        super(context, theme);

        this.listener = callBack;
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24Hour;

        setIcon(0);
        setTitle(R.string.custom_time_picker_dialog_title);

        Context themeContext = getContext();
        // Both buttons report to onClick, which acts only for the positive button.
        setButton(BUTTON_POSITIVE, themeContext.getText(R.string.custom_time_picker_dialog_date_time_set), this);
        setButton(BUTTON_NEGATIVE, themeContext.getText(R.string.custom_time_picker_dialog_date_time_cancel), this);

        LayoutInflater inflater = (LayoutInflater) themeContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; setView attaches it to the dialog.
        View view = inflater.inflate(R.layout.custom_time_picker_dialog_layout, null);
        setView(view);

        timePicker = (CustomTimePicker) view.findViewById(R.id.timePicker);

        // initialize state
        timePicker.setIs24HourView(CustomTimePickerDialog.this.is24Hour);
        timePicker.setCurrentHour(CustomTimePickerDialog.this.hour);
        timePicker.setCurrentMinute(CustomTimePickerDialog.this.minute);
        // Replaces the picker's no-op listener; changes made while the dialog is open are ignored,
        // and only the positive button reports a time.
        timePicker.setOnTimeChangedListener(this);
    }

    public CustomTimePickerDialog(Context context, OnTimeSetListener callBack, int hour, int minute,
                                  boolean is24Hour, boolean spinnerIndependent) {
        this(context, 0, callBack, hour, minute,
                is24Hour);
        // Applied after the main constructor has run, because timePicker is only assigned there.
        this.spinnerIndependent = spinnerIndependent;
        timePicker.setIsSpinnerIndependent(this.spinnerIndependent);
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            notifyTimeSet();
        }
    }

    /**
     * Forwards the list to the picker; each entry must parse as an integer.
     */
    public void setMinuteValues(String[] displayedValues) {
        timePicker.setMinuteDisplayedValues(displayedValues);
    }

    public void onTimeChanged(CustomTimePicker view, int hourOfDay, int minuteOfDay) {
        //do nothing
    }

    private void notifyTimeSet() {
        if (listener != null) {
            // Clearing focus makes a wheel that is being edited by keyboard commit its text before
            // the values are read.
            timePicker.clearFocus();
            listener.onTimeSet(timePicker,
                    timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // The hour is stored in 0-23 form. The keys must match the ones read in
        // onRestoreInstanceState.
        state.putInt("hour", this.timePicker.getCurrentHour());
        state.putInt("minute", this.timePicker.getCurrentMinute());
        state.putBoolean("is24hour", this.timePicker.is24HourView());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int hour = savedInstanceState.getInt("hour");
        int minute = savedInstanceState.getInt("minute");
        // The mode is restored before the hour, so the hour is mapped in the correct mode.
        timePicker.setIs24HourView(savedInstanceState.getBoolean("is24hour"));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }
}
