/*
 * Presenter contract for editing a home-town value, with pause and destroy hooks.
 */
package com.fenlario.common.onboarding.presenter;

public interface IOnboardingHomeTownPresenter {

    void homeTownChanged(String homeTown);

    void pause();

    void destroy();

    void homeTownEditTextClicked();
}
