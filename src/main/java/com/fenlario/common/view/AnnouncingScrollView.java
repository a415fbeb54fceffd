/*
 * A ScrollView that forwards each scroll change to a list of listeners and each size change to a
 * single listener. It can also keep one child header pinned to the top while scrolling. The header
 * id comes from the pinHeaderTop XML attribute, read when the view is constructed. On every scroll
 * callback the listeners are notified first, then the header's translation is updated from the new
 * vertical offset.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.ui.R;

import java.util.LinkedList;
import java.util.List;

/**
 * ScrollView that announces ScrollChanged events to list of listeners.
 */
public class AnnouncingScrollView extends ScrollView {

    /**
     * Created lazily on the first add. A listener added twice is kept twice, so it is notified
     * twice and one remove drops only one copy.
     */
    List<ScrollViewEventListener> mScrollListeners;
    /**
     * Holds at most one listener, and addSizeChangedListener replaces any earlier one.
     */
    SizeChangedListener mSizeChangedListener;
    /**
     * Stays 0 when no attributes or no pinHeaderTop attribute are supplied.
     */
    private int pinTopHeaderId;


    /**
     * Listener to notify listener when size changed
     */
    public interface SizeChangedListener {
        public void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public AnnouncingScrollView(Context context) {
        super(context);
        initWithAttributes(context, null);
    }

    /**
     * Once the scroll offset passes the header's top, the header is shifted down by the difference
     * so it appears fixed; a top of 200 and a scroll of 350 give translationY 150. A Z of 1 lifts
     * it above siblings it now overlaps. Scrolling back above its top resets both values to 0.
     */
    private void handlePinTopHeader(int y) {
        View headerToPin = findViewById(pinTopHeaderId);
        if (headerToPin != null) {
            if (y > headerToPin.getTop()) {
                headerToPin.setTranslationY(y - headerToPin.getTop());
                headerToPin.setTranslationZ(1.0f);
            } else {
                headerToPin.setTranslationY(0.0f);
                headerToPin.setTranslationZ(0.0f);
            }
        }
    }

    private void initWithAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnnouncingScrollView);
            if (a != null) {
                pinTopHeaderId = a.getResourceId(R.styleable.AnnouncingScrollView_pinHeaderTop, 0);
            }
            a.recycle();
        }
    }

    public boolean addScrollViewEventListener(ScrollViewEventListener listener) {
        boolean retValue = false;
        if (mScrollListeners == null) {
            mScrollListeners = new LinkedList<ScrollViewEventListener>();
        }
        if (listener != null) {
            mScrollListeners.add(listener);
            retValue = true;
        }
        return retValue;
    }

    public void clearAllScrollViewEventListeners() {
        if (mScrollListeners != null) {
            mScrollListeners.clear();
        }
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListeners != null) {
            for (ScrollViewEventListener eventListener : mScrollListeners) {
                eventListener.onScrollChangedEvent(l, t, oldl, oldt);
            }
        }
        handlePinTopHeader(t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSizeChangedListener != null) {
            mSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Returns false when no listener was ever added, when listener is null, or when it is not in
     * the list.
     */
    public boolean removeScrollViewEventListener (ScrollViewEventListener listener) {
        boolean retVal = false;
        if (mScrollListeners != null) {
            if (listener != null) {
                retVal = mScrollListeners.remove(listener);
            }
        }
        return retVal;
    }

    public AnnouncingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttributes(context, attrs);
    }

    public AnnouncingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithAttributes(context, attrs);
    }

    public void addSizeChangedListener(SizeChangedListener listener) {
        mSizeChangedListener = listener;
    }

    /**
     * Widens access to public.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public void removeSizeChangedListener() {
        mSizeChangedListener = null;
    }
}
