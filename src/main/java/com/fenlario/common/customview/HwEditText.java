/*
 * Gives an edit text a typeface chosen by android:fontFamily in XML, or by DEFAULT_FONT otherwise.
 * Every constructor sets it once through init.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

/**
 * Custom view for an EditText that supports setting the font
 * via the fontFamily XML attribute
 */
public class HwEditText extends AppCompatEditText {

    /**
     * Name handed to FontUtils when no usable fontFamily is given.
     */
    private static final String DEFAULT_FONT = "lato_regular";

    public HwEditText(Context context) {
        super(context);
        init(context, null);
    }

    public HwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Read through TextAppearance so the standard android:fontFamily attribute can be
            // used; the array is recycled right after this single read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            font = a.getString(R.styleable.TextAppearance_android_fontFamily);
            a.recycle();
        }

        if (font == null || font.isEmpty()) {
            font = DEFAULT_FONT;
        }

        // If FontUtils throws, the stack trace is printed and the typeface set by the superclass
        // constructor stays in place.
        try {
            Typeface typeface = FontUtils.getTypeface(context, font);
            setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
