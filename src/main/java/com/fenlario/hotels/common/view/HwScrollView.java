package com.fenlario.hotels.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Here is the trigger used to intercept the onScrollChanged method and send it off to the proper listeners so that it
 * can be reacted to.
 * 
 */
public class HwScrollView extends ScrollView {
	/**
	 * The list is created on the first addScrollViewListener call and stays null until then.
	 */
	private List<ScrollViewListener> listeners;
	
	public HwScrollView(Context context) {
        super(context);
    }

    public HwScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Duplicates are not filtered, so a listener added twice is called twice per scroll.
     */
    public void addScrollViewListener(ScrollViewListener listener) {
    	if (listeners == null) {
    		listeners = new ArrayList<ScrollViewListener>();
    	}
    	
    	listeners.add(listener);
    }
    
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
    	if (listeners != null) {
    	
    	// Listeners run in the order they were added, before super.onScrollChanged.
    	for(ScrollViewListener listener : listeners) {
    		listener.onScrollChanged(x, y, oldX, oldY);
    	}
    	}
    	
    	super.onScrollChanged(x, y, oldX, oldY);
    }
    
    /**
     * Overridden to do nothing, so the scroll position is never changed through scrollTo.
     */
    @Override
    public void scrollTo(int x, int y) {
    	// Do Nothing, but we need it here to override the behavior.
    }
}
