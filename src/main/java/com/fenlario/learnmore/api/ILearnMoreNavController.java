package com.fenlario.learnmore.api;

/**
 * Defines an interface to launching other activities
 */
public interface ILearnMoreNavController {
    /**
     * Bound to LearnMoreActivity in LearnMoreActivityModule, so the activity implements these
     * calls.
     */
    public void launchHomePage();
    public void launchSignInPage();
    public void launchCreateAccountPage();
    public void finishActivity();
}
