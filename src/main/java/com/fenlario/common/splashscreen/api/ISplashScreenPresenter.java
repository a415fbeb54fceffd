/*
 * Declares the calls a splash screen view makes into its presenter. These cover sign-in and
 * account-creation taps, first-launch and onboarding checks, continuing the launch, trip and order
 * lookups, a flag sync and loading discount codes.
 */
package com.fenlario.common.splashscreen.api;

import com.fenlario.common.api.response.mytrips.summary.OrderSummary;

import rx.Observable;

/**
 * Splash screen presenter interface
 */
public interface ISplashScreenPresenter {

    // Sign in view model
    void onSignInPageAnimationDone();

    void onCreateAccountClicked();

    void onSignInClicked();

    void onGoogleSigninClicked();

    void onFacebookLoginClicked(Runnable onSuccess, Runnable onFailure);

    // Logo view model
    Boolean isFirstLaunch();

    void learnMoreLinkClicked();

    void launchHWOnBoarding();

    void continueLaunch();

    /**
     * The Observable is typed only as Object, so subscribers must cast what it emits.
     */
    Observable<Object> getOrderDetails(OrderSummary orderSummary);

    void syncCCPAFlag();

    void getUpcomingTrips(Runnable runnable);

    void fetchDiscountCodeDataFromApi(String discountCodeType, boolean isManualCodeEntry);

    void fetchDiscountCodeFromCache();

}
