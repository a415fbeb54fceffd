/*
 * Declares the calls a splash screen makes on its navigator: checks for deeplink launch and
 * sign-in state, screen launches, a CCPA flag update and completion signals, with Runnable
 * callbacks for trip loading and for the Facebook login's network success and error.
 */
package com.fenlario.splashscreen.api;

public interface ISplashScreenNavigator {
    boolean isDeeplinkLaunch();
    void splashAnimationComplete();
    void launchSignInPage();
    void launchCreateAccountPage();
    void launchHWOnBoardingActivity();
    void launchLearnMoreActivity();
    void launchHomePage();
    void getUpcomingTrips(Runnable callback);
    boolean isUserSignedIn();
    void updateCCPAFlag();
    void launchGoogleSignIn();
    void launchFacebookLogin(final Runnable networkSuccessCallback, final Runnable networkErrorCallback);
    void launchIsComplete();
}
