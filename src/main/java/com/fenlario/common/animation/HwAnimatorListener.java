package com.fenlario.common.animation;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener with empty callbacks, so a caller overrides only the ones it needs.
 */
public abstract class HwAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
