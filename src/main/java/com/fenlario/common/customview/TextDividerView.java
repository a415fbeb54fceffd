/*
 * A RelativeLayout that inflates two lines with text between them and styles them from XML
 * attributes. All three constructors chain into the three-argument one with defStyleAttr 0, so
 * init runs exactly once. When there are no attributes, the inflated layout keeps its own values
 * until the public setters are called. Attribute defaults are a neutral black for the text and the
 * lines, a default string for empty text, and a type-scale dimension for the size.
 */
package com.fenlario.common.customview;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenlario.common.ui.R;
import com.fenlario.common.view.HwTextView;

public class TextDividerView extends RelativeLayout
{
    private View mLeftLine;
    private View mRightLine;
    private HwTextView mText;

    public TextDividerView(Context context)
    {
        this(context, null);
    }

    public TextDividerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TextDividerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        LayoutInflater.from(context).inflate(R.layout.text_divider_view_layout, this);

        mLeftLine = findViewById(R.id.left_line);
        mRightLine = findViewById(R.id.right_line);
        mText = (HwTextView) findViewById(R.id.text);

        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDividerView);
            int textColor = typedArray.getColor(R.styleable.TextDividerView_dividerTextColor,
                    ContextCompat.getColor(context, R.color.color__neutral__black));
            // The text color falls back to the same neutral black as the lines when the attribute
            // is absent.
            setTextColor(textColor);

            // If lineColor is not set, use color__neutral__black as default
            int lineColor = typedArray.getColor(R.styleable.TextDividerView_lineColor,
                    ContextCompat.getColor(context, R.color.color__neutral__black));
            setLineColor(lineColor);

            String text = typedArray.getString(R.styleable.TextDividerView_textInTheMiddle);
            // Both a missing attribute and an empty string fall back to the default text.
            if (TextUtils.isEmpty(text))
            {
                // If text is not set, use the default divider text
                text = getResources().getString(R.string.text_divider_default_text);
            }
            setText(text);

            // getDimension returns pixels, which is why setTextSize uses the pixel unit.
            float textSize = typedArray.getDimension(R.styleable.TextDividerView_textSizeInTheMiddle,
                    getResources().getDimension(R.dimen.type__scale__400__size));
            setTextSize(textSize);

            typedArray.recycle();
        }
    }

    public void setText(String text)
    {
        mText.setText(text);
    }

    public void setLineColor(int lineColor)
    {
        // Both lines always receive the same color.
        mLeftLine.setBackgroundColor(lineColor);
        mRightLine.setBackgroundColor(lineColor);
    }

    public void setTextColor(int textColor)
    {
        mText.setTextColor(textColor);
    }

    public void setTextSize(float size)
    {
        // The size is taken in raw pixels, not scaled pixels, so callers must pass a value already
        // converted to pixels.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
