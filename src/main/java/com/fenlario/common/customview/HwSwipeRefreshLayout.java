/*
 * Lets one listener both handle refresh and decide whether the content can still scroll up, which
 * gates the pull gesture.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Custom {@link SwipeRefreshLayout} implementation to override the canChildScrollUp
 * behaviour
 */
public class HwSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface HwSwipeRefreshListener extends SwipeRefreshLayout.OnRefreshListener {

        @Override
        void onRefresh();
        boolean canChildScrollUp();
    }

    private HwSwipeRefreshListener mHwSwipeRefreshListener;

    public HwSwipeRefreshLayout(final Context context) {
        this(context, null);
    }

    public HwSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaving this empty keeps children from blocking this layout's interception, and the request
     * is not passed on to ancestors either.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(final boolean b) {
        // intentionally ignores disallow-intercept requests from children
    }

    @Override
    public boolean canChildScrollUp() {

        // With no listener the content is treated as at the top, so the scroll check never blocks
        // a pull.
        if (mHwSwipeRefreshListener == null) {
            return false;
        }

        return mHwSwipeRefreshListener.canChildScrollUp();
    }

    /**
     * This overloads rather than overrides the base setter; passing a plain OnRefreshListener to
     * the base method leaves the scroll check unset.
     */
    public void setOnRefreshListener(final HwSwipeRefreshListener listener) {
        super.setOnRefreshListener(listener);
        mHwSwipeRefreshListener = listener;
    }
}
