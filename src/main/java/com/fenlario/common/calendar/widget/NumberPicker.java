package com.fenlario.common.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of CustomTimePicker: the framework's NumberPicker, as CustomTimePicker (its divider)
 * and CarFareFinderCard (its input text) reach the framework's fields through this class's
 * superclass.
 */
public class NumberPicker extends android.widget.NumberPicker
{
    public NumberPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
