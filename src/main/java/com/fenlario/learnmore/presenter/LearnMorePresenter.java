/*
 * Presenter that turns learn-more screen actions into navigation calls: close finishes the
 * activity, and the create-account and sign-in actions open their pages, all through one injected
 * navigation controller.
 */
package com.fenlario.learnmore.presenter;

import com.fenlario.learnmore.api.ILearnMoreNavController;
import com.fenlario.learnmore.di.subcomponent.LearnMorePresenterSubComponent;

import javax.inject.Inject;
import javax.inject.Provider;

public class LearnMorePresenter implements ILearnMorePresenter {

    @Inject
    ILearnMoreNavController mNavController;

    @Inject
    public LearnMorePresenter(Provider<LearnMorePresenterSubComponent.Builder> componentProvider) {
        // Builds a fresh subcomponent and injects mNavController, so the field is set before any
        // click handler runs.
        componentProvider.get().build().inject(this);
    }

    @Override
    public void closeIconClicked() {
        mNavController.finishActivity();
    }

    @Override
    public void onCreateAccountClicked() {
        mNavController.launchCreateAccountPage();
    }

    @Override
    public void onSignInClicked() {
        mNavController.launchSignInPage();
    }

    @Override
    public void destroy() {
    }
}
