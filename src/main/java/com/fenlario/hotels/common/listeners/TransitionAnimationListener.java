/*
 * Callbacks for the start, end and cancellation of a transition animation.
 */
package com.fenlario.hotels.common.listeners;

public interface TransitionAnimationListener {
	
	void onTransitionStart();
	
	void onTransitionEnd();
	
	void onTransitionCancel();

}
