/*
 * Presents a labelled integer counter with minus and plus buttons, inflated from a layout and
 * configured from XML attributes. The init block reads the attributes, sets the label and the
 * value field, then wires both buttons. Each click moves the count by one within [min, max],
 * refreshes the field, the label and the button states, and notifies the listener. The count, the
 * bounds and the listener live in the private fields, and the public value, minValue and maxValue
 * setters recompute the button states from them.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlario.common.ui.R

class HwNumberStepperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback with no arguments; receivers read the new count through value.
     */
    interface OnStepperChanged {
        fun onStepperChanged()
    }

    private var mChangeListener:  OnStepperChanged? = null
    private var mTitleText: String? = ""
    private var mPluralTitleText: String? = ""
    private var mMaxValue: Int = 24
    private var mHasNumberValue: Boolean = true
    /**
     * Only the XML path defaults this to false; a view built without attributes keeps true and
     * prefixes the count.
     */
    private var mHasPrefixNumberValue: Boolean = true
    private var mNumberValue: Int = 0
    private var mMinValue: Int = 0

    /**
     * Uses the plural text whenever the count is not 1 and a plural text is set, otherwise the
     * singular text, otherwise empty. For example, with singular "Adult", plural "Adults" and the
     * prefix on, a count of 2 gives "2 Adults" and a count of 1 gives "1 Adult".
     */
    val titleText: String
        get() {
            var title: String? = ""
            if(mNumberValue != 1 && (! mPluralTitleText.isNullOrEmpty())) {
                title = mPluralTitleText
            } else if (mTitleText != null) {
                title = mTitleText
            }

            if(mHasPrefixNumberValue)
            {
                return "$mNumberValue $title"
            }

        // title cannot be null here: it starts empty and is only replaced by a non-empty plural
        // text or a non-null singular text.
        return title!!
        }

    init {

        LayoutInflater.from(context).inflate(R.layout.farefinder_number_stepper_view, this, true)

        // Without attributes the field defaults stay in force.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.HwNumberStepperView, 0, 0)

            mTitleText = a.getString(R.styleable.HwNumberStepperView_numberStepperTitleText)
            mPluralTitleText = a.getString(R.styleable.HwNumberStepperView_numberStepperTitleTextPlural)
            mNumberValue = a.getInteger(R.styleable.HwNumberStepperView_numberValue, 0)
            mMinValue = a.getInteger(R.styleable.HwNumberStepperView_minValue, 0)
            mMaxValue = a.getInteger(R.styleable.HwNumberStepperView_maxValue, 24)
            mHasNumberValue = a.getBoolean(R.styleable.HwNumberStepperView_hasNumber, true)
            mHasPrefixNumberValue = a.getBoolean(R.styleable.HwNumberStepperView_hasPrefixNumberValue, false)

            a.recycle()
        }

        setTitleText()
        val f = findViewById<View>(R.id.fieldValue) as TextView
        val m = findViewById<View>(R.id.minusButton) as TextView
        val p = findViewById<View>(R.id.plus_button) as TextView

        if(mHasNumberValue)
        {
            f.text = mNumberValue.toString()
        }
        else
        {
            f.text = ""
            f.visibility = View.GONE
        }

        // Only the minus button is set up here; the plus button keeps its layout state until a
        // click or a setter runs.
        if (mNumberValue == mMinValue) {
            m.isEnabled = false
        }

        // The listener fires after every click, even one at a bound where the count did not
        // change.
        m.setOnClickListener {
            if (mNumberValue > mMinValue) {
                mNumberValue--
            }

            if(mHasNumberValue)
            {
                f.text = mNumberValue.toString()
            }

            if (mNumberValue < mMaxValue) {
                p.isEnabled = true
            }

            if (mNumberValue == mMinValue) {
                m.isEnabled = false
            }

            setTitleText()
            mChangeListener?.onStepperChanged()
        }

        p.setOnClickListener {
            if (mNumberValue < mMaxValue) {
                mNumberValue++
            }

            if(mHasNumberValue)
            {
                f.text = mNumberValue.toString()
            }

            if (mNumberValue > mMinValue) {
                m.isEnabled = true
            }

            if (mNumberValue == mMaxValue) {
                p.isEnabled = false
            }

            setTitleText()
            mChangeListener?.onStepperChanged()
        }
    }

    private fun updateViewStateOfMinuPlusButtons() {
        val minusButton: TextView = findViewById(R.id.minusButton)
        minusButton.isEnabled = mNumberValue != mMinValue
        val plusButton: TextView = findViewById(R.id.plus_button)
        plusButton.isEnabled = mNumberValue != mMaxValue
    }

    fun setChangeListener(listener: OnStepperChanged)
    {
        mChangeListener = listener
    }

    var maxValue: Int
        get() = mMaxValue
        set(value) {
            mMaxValue = value
            updateViewStateOfMinuPlusButtons()
        }

    var minValue: Int
        get() = mMinValue
        set(value) {
            mMinValue = value
            updateViewStateOfMinuPlusButtons()
        }

    var value: Int
        get() = mNumberValue
        set(value) {
            // Stored as given, with no clamping; the field, the label and the buttons are then
            // refreshed to match.
            mNumberValue = value
            if(mHasNumberValue)
            {
                findViewById<TextView>(R.id.fieldValue).text = value.toString()
            }
            setTitleText()
            updateViewStateOfMinuPlusButtons()
        }

    fun setTitleText() {
        val labelTextView = findViewById<TextView>(R.id.fieldLabel)
        labelTextView.text = this.titleText
    }

}
