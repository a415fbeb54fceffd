/*
 * A seek bar that changes only by dragging from the current position, and fires a callback when
 * released far enough. Its own change listener forces tiny progress values back to zero. On
 * release, it either runs callback or resets progress to zero. A touch-down far from the current
 * progress is refused, with a bounce animation when the target is above 15. The constructor
 * installs this listener through setOnSeekBarChangeListener, so a later call to that method
 * replaces the behavior.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenlario.common.ui.R;

/**
 * SeekBar that does not allow jumping far ahead by tapping; the thumb has to be dragged.
 */
public class NoSkipSeekBar extends AppCompatSeekBar {

    /**
     * Run on release at progress 80 or more; while it is null, every release resets the bar.
     */
    public Runnable callback;

    public NoSkipSeekBar(Context context) {
        this(context, null);
    }

    public NoSkipSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public NoSkipSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values 1 through 9 snap to 0, so 10 is the smallest non-zero progress that can
                // stay; dragging to 5 shows 0.
                if (progress > 0 && progress < 10) {
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Compares raw progress, not a fraction of max. Releasing at 79 resets to 0, while
                // releasing at 80 with a callback runs it and leaves the thumb where it is.
                if (seekBar.getProgress() < 80 || callback == null) {
                    if (seekBar.getProgress() > 0) {
                        seekBar.setProgress(0);
                    }
                } else {
                    callback.run();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch x onto the track between the paddings. For example, width 300 with 20 px
        // padding on each side gives a 260 px track, so x = 150 maps to 130 / 260 = 0.5, which is
        // progress 50 when max is 100.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int i = 0;
            int width = getWidth();
            i = width - getPaddingLeft() - getPaddingRight();

            int x = (int) event.getX();
            float scale;

            if (x < getPaddingLeft()) {
                scale = 0.0f;
            } else if (x > width - getPaddingRight()) {
                scale = 1.0f;
            } else {
                scale = (float)(x - getPaddingLeft()) / (float)i;
            }
            float progress = 0.0f;
            final float max = getMax();
            progress += scale * max;
            if (progress < 0) progress = 0;
            if (progress > max) progress = max;

            // A touch within 10 of the current progress, such as one on the thumb, gets normal
            // handling and starts a drag.
            if (Math.abs(progress - getProgress()) < 10.0f) {
                return super.onTouchEvent(event);
            }
            // A far target above 15 slides the view in from 80 px to the right with a 1 second
            // bounce. Returning false on the down event means this view gets no more events from
            // the gesture. A far target at or below 15 is consumed without moving.
            if (progress > 15) {
                Animation animation = new TranslateAnimation(80, 0, 0, 0);
                animation.setDuration(1000);
                animation.setInterpolator(new BounceInterpolator());
                startAnimation(animation);

                return false;
            }
            return true;
        }
        // Other actions pass through, so move events after an accepted down event drag the thumb.
        return super.onTouchEvent(event);
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
