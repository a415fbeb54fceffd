/*
 * Routes question navigation for a paged questionnaire: the view shows the questions, and the
 * presenter only compares the zero-based index it is given with the total. Next and skip share one
 * rule: move forward, or go to home after the last question. Back steps back, or returns to the
 * welcome screen from the first question. The nav controller is injected by the subcomponent and
 * the view comes in through the constructor. destroy nulls both, so any later call would throw
 * NullPointerException.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperiencePresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;
import com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView;

import javax.inject.Inject;
import javax.inject.Provider;

public class OnBoardingPersonalizeExperiencePresenter implements IOnBoardingPersonalizeExperiencePresenter {

    @Inject
    IOnBoardingNavController mNavController;

    /**
     * Supplied through the constructor rather than injected as a field, and cleared by destroy.
     */
    private IOnBoardingPersonalizeExperienceView mView;

    @Inject
    public OnBoardingPersonalizeExperiencePresenter(Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> requestComponent,
                                                    IOnBoardingPersonalizeExperienceView view) {
        OnBoardingPersonalizeExperiencePresenterSubComponent component = requestComponent.get().build();
        component.inject(this);
        // Assigned after injection; no method may run before the constructor returns.
        mView = view;
    }

    @Override
    public void destroy() {
        mView = null;
        mNavController = null;
    }

    @Override
    public void skipQuestionClicked(final int questionNumber, final int totalQuestions) {
        displayNextQuestion(questionNumber, totalQuestions);
    }

    @Override
    public void nextButtonClicked(final int questionNumber, final int totalQuestions) {
        displayNextQuestion(questionNumber, totalQuestions);
    }

    private void displayNextQuestion(final int questionNumber, final int totalQuestions) {
        // Zero-based: with 5 questions, indexes 0 to 3 show the next question and index 4 launches
        // home. A total of 0 or 1 always goes home.
        if (questionNumber < totalQuestions - 1) {
            mView.displayNextquestion();
        } else {
            mNavController.launchHomeScreen();
        }
    }

    @Override
    public void onBackPressed(final int questionNumber) {

        // Index 0 is the first question, so back from it leaves for the welcome fragment instead
        // of stepping back.
        if (questionNumber > 0) {
            mView.displayPreviousQuestion();
        } else {
            mNavController.launchOnBoardingWelcomeFragment();
        }
    }

    @Override
    public void skipToHome() {
        // Leaves for home whatever the current question index is.
        mNavController.launchHomeScreen();
    }
}
