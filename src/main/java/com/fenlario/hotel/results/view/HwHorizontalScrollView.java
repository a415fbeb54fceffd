/*
 * A horizontal scroll view that puts every child passed to the single-argument addView into one
 * horizontal LinearLayout it builds itself, so callers lay out a row of views without making the
 * inner container. The two shorter constructors chain into the three-argument one, so the inner
 * row exists before any add, remove or padding call reaches it. Scroll changes go to a list of
 * ScrollViewEventListener objects that is created on first use, and size changes go to at most one
 * SizeChangedListener.
 */
package com.fenlario.hotel.results.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenlario.common.api.ScrollViewEventListener;

import java.util.LinkedList;
import java.util.List;

public class HwHorizontalScrollView extends HorizontalScrollView {

    public interface SizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * Holds a single listener: a later addSizeChangedListener call replaces the earlier one rather
     * than adding a second.
     */
    SizeChangedListener mSizeChangedListener;

    LinearLayout mLinearLayout;

    /**
     * Stays null until the first addScrollViewEventListener call, which is why dispatch, clear and
     * remove each check for null first.
     */
    List<ScrollViewEventListener> mScrollListeners;

    public HwHorizontalScrollView(Context context) {
        this(context, null);
    }

    /**
     * A null listener is ignored and gives false. Duplicates are kept, so a listener added twice
     * is called twice on each scroll.
     */
    public boolean addScrollViewEventListener(ScrollViewEventListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new LinkedList<ScrollViewEventListener>();
        }

        boolean result = false;
        if (listener != null) {
            result = mScrollListeners.add(listener);
        }
        return result;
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
            // Listeners are called in the order they were added. A callback that adds or removes a
            // listener changes the LinkedList during this loop, which makes its iterator throw
            // ConcurrentModificationException.
            for (ScrollViewEventListener listener : mScrollListeners) {
                listener.onScrollChangedEvent(l, t, oldl, oldt);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        if (mSizeChangedListener != null)
            mSizeChangedListener.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * LinkedList.remove drops only the first equal entry, so a listener added twice stays
     * registered once after one removal.
     */
    public boolean removeScrollViewEventListener(ScrollViewEventListener listener) {
        boolean result = false;
        if (mScrollListeners != null && listener != null) {
            result = mScrollListeners.remove(listener);
        }

        return result;
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The row fills the scroll view's frame and is attached with super.addView, because this
        // class's own addView sends children into mLinearLayout, which would add the row to
        // itself.
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mLinearLayout);
    }

    public void addSizeChangedListener(SizeChangedListener listener) {
        mSizeChangedListener = listener;
    }

    /**
     * Only this one-argument overload is redirected into the row; the other addView overloads are
     * not overridden here.
     */
    @Override
    public void addView(View child) {
        mLinearLayout.addView(child);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public void removeAllViews() {
        // Empties only the inner row, which itself stays attached to the scroll view.
        mLinearLayout.removeAllViews();
    }

    public void removeSizeChangedListener() {
        mSizeChangedListener = null;
    }

    @Override
    public void removeView(View child) {
        mLinearLayout.removeView(child);
    }

    public void setPaddings(int left, int right) {
        // Top and bottom are forced to 0, so setPaddings(16, 8) gives the row left 16, top 0,
        // right 8, bottom 0.
        mLinearLayout.setPadding(left, 0, right, 0);
    }
}
