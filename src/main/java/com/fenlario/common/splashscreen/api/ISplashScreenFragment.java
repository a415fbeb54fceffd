package com.fenlario.common.splashscreen.api;

/**
 * Splash screen fragment interface
 */
public interface ISplashScreenFragment {

    /**
     * Makes the sign-in and create-account views visible on the splash screen.
     */
    void showSignInCreateAccountViews();

}
