/*
 * Lets a user drag a view sideways and swipe it away. onTouch tracks raw screen X: a down event
 * resets the offset, each move adds the finger's step to the view's translation, and up or cancel
 * compares the total travel with a third of the view width. Past that threshold a slide-out
 * animates the view off screen, hides it and notifies the optional listener; otherwise the view
 * snaps back.
 */
package com.fenlario.common.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class SwipeToDismissViewTouchListener implements View.OnTouchListener {

    public interface OnViewSwipedListener {
        void onViewSwiped();
    }
    private View mView;
    /**
     * Obtained once from the view, so each slide-out reuses and cancels the same animator.
     */
    private ViewPropertyAnimator mViewAnimator;
    private OnViewSwipedListener mOnViewSwipedListener;

    /**
     * Accumulated drag offset since the last down event, applied as the view's translationX.
     */
    public float mViewPosX;
    public float mLastTouchX;
    public float mInitialDownPosition;

    public SwipeToDismissViewTouchListener(View view) {
        this.mView = view;
        mViewAnimator = mView.animate();
    }
    public void setOnViewSwipedListener(OnViewSwipedListener l) {
        mOnViewSwipedListener = l;
    }

    private void slideToastViewOutLeft() {
        // Clearing the listener before cancelling stops an earlier slide's listener from firing for
        // an animation that is being replaced.
        mViewAnimator.setListener(null);
        mViewAnimator.cancel();
        mViewAnimator.translationX(-mView.getWidth())
                .setDuration(mView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mView.setVisibility(View.GONE);
                        if(mOnViewSwipedListener != null) {
                            mOnViewSwipedListener.onViewSwiped();
                        }
                    }
                });
    }

    private void slideToastViewOutRight() {
        mViewAnimator.setListener(null);
        mViewAnimator.cancel();
        // Moves the view its full width to the right, off screen, then hides it and runs the
        // callback, as the left slide does.
        mViewAnimator.translationX(mView.getWidth())
                .setDuration(mView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mView.setVisibility(View.GONE);
                        if(mOnViewSwipedListener != null) {
                            mOnViewSwipedListener.onViewSwiped();
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        int action = event.getAction();

        float x = event.getRawX();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mViewPosX = 0;
                mInitialDownPosition = event.getRawX();
                mLastTouchX = x;
                break;
            }

            // A cancelled gesture is judged like a release, so it can still dismiss the view.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                float deltaX = mInitialDownPosition - x;
                // Integer division sets the threshold: a 300 px wide view must travel more than
                // 100 px between down and up to be dismissed.
                if (Math.abs(deltaX) > mView.getWidth() / 3) {
                    // deltaX is start minus end, so a negative value means the finger ended to the
                    // right of where it went down.
                    if(deltaX < 0){
                        slideToastViewOutRight();
                    }
                    else if(deltaX > 0) {
                        slideToastViewOutLeft();
                    }
                } else {
                    mView.setTranslationX(0);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moves use the step since the previous event, not the total from the down point.
                float deltaX = x - mLastTouchX;
                mViewPosX += deltaX;
                mView.setTranslationX(mViewPosX);
                mLastTouchX = x;
                break;
            }
        }
        // Consuming every event, including down, keeps the following move and up events coming to
        // this listener.
        return true;
    }


}
