/*
 * LinearLayout that measures its children as usual, then reports one size for both sides.
 */
package com.fenlario.common.map.integration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A class that forces the measured height and width to be equal;
 * i.e. a square.
 */
public class HwSquareTextContainer extends LinearLayout
{

    public HwSquareTextContainer(Context context)
    {
        super(context);
    }

    public HwSquareTextContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HwSquareTextContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Takes the larger side after super.onMeasure has filled the measured values; for example 120
     * wide by 80 high becomes 120 by 120.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(),getMeasuredHeight());
        setMeasuredDimension(size,size);
    }
}
