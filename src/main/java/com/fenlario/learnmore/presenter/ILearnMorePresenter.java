/*
 * Declares the user actions a learn-more screen forwards, plus a teardown hook.
 */
package com.fenlario.learnmore.presenter;

public interface ILearnMorePresenter {
    void closeIconClicked();
    void onCreateAccountClicked();
    void onSignInClicked();
    void destroy();
}
