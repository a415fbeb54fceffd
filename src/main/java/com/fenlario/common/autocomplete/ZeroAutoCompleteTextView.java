package com.fenlario.common.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Suggestions filter and show even for an empty field: the threshold is pinned at zero whatever
 * XML or callers set.
 */
public class ZeroAutoCompleteTextView extends AutoCompleteTextView
{
    
    public ZeroAutoCompleteTextView(Context context)
    {
        super(context);
    }
    
    public ZeroAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public ZeroAutoCompleteTextView(Context context,
                                    AttributeSet attrs,
                                    int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * Ignores any threshold that is set, so getThreshold stays in effect
     */
    @Override
    public void setThreshold(int threshold)
    {
        // do nothing
    }
    
    /**
     * Always reply true since we want to show the list anyway
     */
    @Override
    public boolean enoughToFilter()
    {
        // Lets filtering run on empty text, so an adapter can offer entries before anything is
        // typed.
        return true;
    }
    
    /**
     * This overrides the threshold value so that it will always return
     * with zero.
     */
    @Override
    public int getThreshold()
    {
        return 0;
    }
    
}
