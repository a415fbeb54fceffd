/*
 * Presenter contract for a welcome step: init, two button clicks, back press and destroy.
 */
package com.fenlario.common.onboarding.presenter;

public interface IOnboardingWelcomePresenter {

    void init();

    void destroy();

    void personalizeExperienceButtonClicked();

    void skipButtonClicked();

    void onBackPressed();
}
