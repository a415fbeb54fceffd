/*
 * Callbacks for the start, repeat and end of a transition animation.
 */
package com.fenlario.common.api;

public interface TransitionAnimationListener {
    void onTransitionAnimationStart();
    void onTransitionAnimationRepeat();
    void onTransitionAnimationEnd();
}
