/*
 * Presenter contract for moving through numbered questions by index and total: skip, next, back,
 * jump home and destroy.
 */
package com.fenlario.common.onboarding.presenter;

public interface IOnBoardingPersonalizeExperiencePresenter {

    void skipQuestionClicked(final int questionNumber, final int totalQuestions);

    void onBackPressed(final int questionNumber);

    void nextButtonClicked(final int questionNumber, final int totalQuestions);

    void skipToHome();

    void destroy();
}
