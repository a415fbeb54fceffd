/*
 * Sets a radio button's typeface once during construction. It uses the android:fontFamily
 * attribute when that names a font, and DEFAULT_FONT when it is absent or empty.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

/**
 * Custom view for a RadioButton that supports setting the font
 * via the fontFamily XML attribute
 */
public class HwRadioButton extends AppCompatRadioButton {

    private static final String DEFAULT_FONT = "lato_regular";

    public HwRadioButton(Context context) {
        super(context);
        // With no attributes to read, a button built in code goes straight to the default font.
        init(context, null);
    }

    public HwRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initialize the control.
     *
     * @param context context
     * @param attrs attribute set
     */
    private void init(Context context, AttributeSet attrs) {
        String font = null;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            font = a.getString(R.styleable.TextAppearance_android_fontFamily);
            a.recycle();
        }

        // A null value, from a missing attribute or the one-argument constructor, and an empty
        // string both select the default.
        if (font == null || font.isEmpty()) {
            font = DEFAULT_FONT;
        }

        // Lookup failures are caught and printed rather than rethrown, so inflation continues with
        // the inherited typeface.
        try {
            Typeface typeface = FontUtils.getTypeface(context, font);
            setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
