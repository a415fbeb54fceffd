/*
 * Button that draws its label in the font named by the textFont attribute, read from the text
 * view's styleable set, and uses Lato-Regular when that attribute is absent or empty.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

public class HwButton extends AppCompatButton {

    private static final String DEFAULT_FONT = "Lato-Regular";

    public HwButton(Context context) {
        super(context);
        init(context, null);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String font = null;
        if (attrs != null) {
            // Skipped when attrs is null, as with the one-argument constructor, so that path
            // always uses the default font.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HwTextView);
            font = typedArray.getString(R.styleable.HwTextView_textFont);
            typedArray.recycle();
        }

        if ((font == null) || font.isEmpty()) {
            font = DEFAULT_FONT;
        }
        // Any exception while loading is printed and swallowed, so the button keeps the typeface
        // the superclass gave it.
        try {
            this.setTypeface(FontUtils.getTypeface(context, font));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
