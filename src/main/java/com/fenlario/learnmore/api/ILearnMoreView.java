package com.fenlario.learnmore.api;

/**
 *
 * Defines an interface for LearnMoreFragment
 */

public interface ILearnMoreView {

    /**
     * LearnMoreFragment declares its own TAG, which hides this one inside the fragment.
     */
    String TAG = ILearnMoreView.class.getName();
}
