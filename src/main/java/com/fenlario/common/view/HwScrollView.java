/*
 * A ScrollView that reports every scroll position change to any number of ScrollViewListener
 * instances. The listeners are held in a lazily created list. Detaching the view from its window
 * clears that list, so listeners must be registered again if the view is reattached.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.fenlario.common.listeners.ScrollViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that forwards scroll changes to registered listeners.
 */
public class HwScrollView extends ScrollView {

    /**
     * Null until the first add; duplicates are kept, and each registration is called separately.
     */
    private List<ScrollViewListener> mScrollViewListeners;

    public HwScrollView(Context context) {
        super(context);
    }

    public HwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollViewListener(ScrollViewListener listener) {
        if (mScrollViewListeners == null) {
            mScrollViewListeners = new ArrayList<ScrollViewListener>();
        }

        // A null listener still creates the list but is not stored.
        if (listener != null) {
            mScrollViewListeners.add(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mScrollViewListeners != null) {
            // Drops every listener on detach, so none is called after the view leaves the window.
            mScrollViewListeners.clear();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (mScrollViewListeners != null) {
            // Listeners are called in registration order with the new and old positions, before
            // the superclass handles the change.
            for (ScrollViewListener listener : mScrollViewListeners) {
                listener.onScroll(l, t, oldl, oldt);
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void removeScrollViewListener(ScrollViewListener listener) {
        if (mScrollViewListeners != null) {
            // List.remove drops only the first matching registration of a listener added twice.
            mScrollViewListeners.remove(listener);
        }
    }

}
