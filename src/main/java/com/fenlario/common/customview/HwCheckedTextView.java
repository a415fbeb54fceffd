/*
 * Applies a typeface to a checked text view at construction. The name comes from
 * android:fontFamily or falls back to a default, and the inherited typeface stays if loading
 * fails.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

/**
 * Custom view for a CheckedTextView that supports setting the font
 * via the fontFamily XML attribute
 */
public class HwCheckedTextView extends AppCompatCheckedTextView {

    private static final String DEFAULT_FONT = "lato_regular";

    public HwCheckedTextView(Context context) {
        super(context);
        // Passing null attributes means views built in code always get the default font.
        init(context, null);
    }

    public HwCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // The TextAppearance styleable is used only to read android:fontFamily from the
            // attributes given in XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            font = a.getString(R.styleable.TextAppearance_android_fontFamily);
            a.recycle();
        }

        // An absent attribute and an empty one both fall back to DEFAULT_FONT.
        if (font == null || font.isEmpty()) {
            font = DEFAULT_FONT;
        }

        // Any exception from the font lookup is printed and swallowed, so a bad name never stops
        // the view from being created.
        try {
            Typeface typeface = FontUtils.getTypeface(context, font);
            setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
