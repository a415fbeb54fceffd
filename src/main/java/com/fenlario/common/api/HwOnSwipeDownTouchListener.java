package com.fenlario.common.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * OnTouchListener that detects downward swipes, with
 * onClick being called upon tapping.
 */
public class HwOnSwipeDownTouchListener implements View.OnTouchListener {

    private final GestureDetectorCompat mGestureDetector;

    public HwOnSwipeDownTouchListener(Context context) {
        this.mGestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned, so true consumes the event.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * This method should be overridden to run some "predefined" action when the item is tapped.
     */
    public void onClick() {}

    /**
     * This method should be overridden to run some "predefined" action when the motion
     * is a downward swipe.
     */
    public void onSwipeDown() {}

    /**
     * The internal class that actually handles the "testing" of the gestures to see if a traditional
     * onClick or onSwipeDown event should be fired.
     */
    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Y distance is in pixels and velocity in pixels per second, and both must be exceeded. A
         * 150 px drag at 80 px/s does not count.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onDown(MotionEvent event) {
            // onDown must return true, or the detector drops the rest of the gesture and no tap or
            // fling is reported.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            onClick();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Any exception, for example from a null e1, is logged and reported as unhandled
            // (false).
            try {
                float diffYSwipeRight = e2.getY() - e1.getY();

                if (Math.abs(diffYSwipeRight) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // a positive difference means the swipe goes downward
                    if (diffYSwipeRight > 0) {
                        onSwipeDown();
                    }
                }
                // Every fling processed without an exception returns true, including upward or
                // short ones that trigger nothing.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }
}
