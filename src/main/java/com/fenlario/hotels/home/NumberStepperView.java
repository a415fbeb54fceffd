/*
 * A horizontal stepper widget that inflates number_stepper_view into itself and shows its value as
 * "<value> <unit>" in the number label. The constructor that takes attributes loads the unit,
 * start value and bounds, then wires both buttons to onClick. onClick moves the value one step
 * inside [min, max] and redraws the label, while setNumberValue and getNumberValue set and read
 * the value from outside.
 */
package com.fenlario.hotels.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.hotels.R;

public class NumberStepperView extends LinearLayout implements View.OnClickListener
{

    String unitLabel;
    Integer minValue;
    Integer maxValue;
    Integer value;

    public NumberStepperView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.number_stepper_view, this, true);
    }


    public NumberStepperView(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.number_stepper_view, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberStepperView, 0, 0);

        // Attribute indices: unit label, initial value, minimum, maximum
        unitLabel = a.getString(0);
        // Defaults apply when the attributes are absent: start 0, min 0 and max 24, so with no
        // bounds given the plus button stops at 24.
        value = a.getInteger(1, 0);
        minValue = a.getInteger(2, 0);
        maxValue = a.getInteger(3, 24);

        a.recycle();
        // Runs after the attributes are read so that the first label already carries the unit.
        setNumberValue(value);
        Button plusButton = (Button) findViewById(R.id.plus_button);
        Button minusButton = (Button) findViewById(R.id.minus_button);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    /**
     * Stores the value as given, with no bounds check, and redraws the label; the buttons then
     * step from that value, e.g. a value of 30 with max 24 can only go down.
     */
    public void setNumberValue(Integer newValue)
    {
        value = newValue;
        TextView labelView = (TextView) findViewById(R.id.number_label);
        StringBuilder labelTxt = new StringBuilder();
        labelTxt.append(value).append(" ").append(unitLabel);
        labelView.setText(labelTxt.toString());
    }

    public Integer getNumberValue()
    {
        return value;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.plus_button)
        {
            // Strict comparisons stop stepping at the bounds: at 24 with max 24, plus leaves the
            // value at 24.
            if(value < maxValue) {
                value++;
            }
        }
        else if(v.getId() == R.id.minus_button)
        {
            if(value > minValue) {
                value--;
            }
        }

        // Rebuilds the label the same way as setNumberValue, e.g. value 2 with unit "adults" gives
        // "2 adults".
        TextView labelView = (TextView) findViewById(R.id.number_label);
        StringBuilder labelTxt = new StringBuilder();
        labelTxt.append(value).append(" ").append(unitLabel);
        labelView.setText(labelTxt.toString());
    }
}
