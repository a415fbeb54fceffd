package com.fenlario.onboarding;

public interface IOnBoardingPersonalizeExperienceView {

    /**
     * Fully qualified interface name, kept as a constant string for use as a tag.
     */
    public final static String TAG = "com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView";

    /**
     * If there is an unanswered question then display it.
     */
    void displayNextquestion();

    /**
     * Goes back to the previous question in the question answer sequence.
     */
    void displayPreviousQuestion();
}
