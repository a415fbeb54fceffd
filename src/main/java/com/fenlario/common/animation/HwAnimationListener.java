package com.fenlario.common.animation;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener with empty callbacks, so a caller overrides only the ones it needs.
 */
public class HwAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
