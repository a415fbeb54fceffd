/*
 * Shows a whole number next to a singular or plural title, with plus and minus buttons that step
 * it within a minimum and a maximum. The attribute constructor reads the titles, start value,
 * bounds and button text size from XML, renders the label, then wires both buttons to this view's
 * onClick. Each click clamps the value, rebuilds the label and notifies the registered listener,
 * while setNumberValue renders without clamping or notifying.
 */
package com.fenlario.hotels.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

public class NumberStepperView extends LinearLayout implements View.OnClickListener {
    // Fields
    private Integer mNumberValue;
    private Integer mMinValue;
    /**
     * Inclusive upper bound for plus clicks; the attribute read defaults it to 24.
     */
    Integer maxValue;
    /**
     * Button text size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    float buttonTextSize;
    private String mTitleText;
    private String mTitleTextPlural;
    private ValueChangedListener mValueChangedListener;

    public interface ValueChangedListener {
        public void valueChanged(int newValue);
    }

    /**
     * Only inflates the layout and sets orientation; it reads no attributes and attaches no click
     * listeners, so the value and titles stay null until set.
     */
    public NumberStepperView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.number_stepper_view, this, true);
    }

    public NumberStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.number_stepper_view, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberStepperView, 0, 0);
        mTitleText = a.getString(R.styleable.NumberStepperView_numberStepperTitleText);
        mTitleTextPlural = a.getString(R.styleable.NumberStepperView_numberStepperTitleTextPlural);

        // Without a plural attribute, both label branches use the singular title.
        if(mTitleTextPlural == null) {
            mTitleTextPlural = mTitleText;
        }

        // Set default max/min values if they're not set.
        mNumberValue = a.getInteger(R.styleable.NumberStepperView_numberValue,0);
        mMinValue = a.getInteger(R.styleable.NumberStepperView_minValue, 0);
        maxValue = a.getInteger(R.styleable.NumberStepperView_maxValue, 24);

        // The resource dimension is truncated to whole pixels to serve as the fallback size.
        int defaultButtonTextSize = (int) NumberStepperView.this.getResources().getDimension(R.dimen.number_stepper_minus_button_text_size);
        buttonTextSize = a.getDimensionPixelSize(R.styleable.NumberStepperView_buttonTextSize, defaultButtonTextSize );
        a.recycle();

        // Runs after the titles are read because the label is built from them.
        setNumberValue(mNumberValue);
        setTypeface(context, "Lato-Regular");

        Button plusButton = (Button) this.findViewById(R.id.plus_button);
        Button minusButton = (Button) this.findViewById(R.id.minus_button);
        plusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    public void setValueChangedListener(ValueChangedListener listener) {
        mValueChangedListener = listener;
    }

    /**
     * No range check and no listener callback here, and the label uses the plural title only above 1.
     */
    public void setNumberValue(Integer value) {
        mNumberValue = value;
        TextView numberLabel = (TextView) this.findViewById(R.id.number_label);
        String titleNumber = mNumberValue != null && mNumberValue > 1 ? mTitleTextPlural : mTitleText;
        numberLabel.setText(mNumberValue + " " + titleNumber);
    }

    public void setTypeface(Context context, String Font) {
        TextView numberLabel = (TextView) this.findViewById(R.id.number_label);
        numberLabel.setTypeface(FontUtils.getTypeface(context, Font));
    }

    public Integer getNumberValue() {
        return mNumberValue;
    }

    /*
     * Event Handlers
     */
    @Override
    public void onClick(View view) {
        // Bounds are inclusive: with a max of 24, a value of 24 stays 24 on plus, yet the label is
        // still rebuilt and the listener still fires with the unchanged value.
        if (view.getId() == R.id.plus_button) {
            if (mNumberValue < maxValue) {
                mNumberValue++;
            }
        } else if (view.getId() == R.id.minus_button) {
            if (mNumberValue > mMinValue) {
                mNumberValue--;
            }
        }

        TextView numberLabel = (TextView) this.findViewById(R.id.number_label);
        // Values 0 and 1 take the singular title; 2 and up take the plural one.
        String titleNumber = mNumberValue > 1 ? mTitleTextPlural : mTitleText;

        numberLabel.setText(mNumberValue + " " + titleNumber);

        if (mValueChangedListener != null) {
            mValueChangedListener.valueChanged(mNumberValue);
        }
    }
}
