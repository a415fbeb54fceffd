/*
 * Drives the onboarding welcome screen. The constructor builds a subcomponent that fills the
 * injected fields, then keeps the view it was given. init() pushes the customer's first name to
 * the view. It also changes the action button text when the home-page storage already holds at
 * least one upcoming order summary. The button and back callbacks forward to the navigation
 * controller, and destroy() drops that controller, so those callbacks must come before destroy().
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomePresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.onboarding.IOnBoardingNavController;
import com.fenlario.onboarding.IOnboardingWelcomeView;

import javax.inject.Inject;
import javax.inject.Provider;

public class OnBoardingWelcomePresenter implements IOnboardingWelcomePresenter {

    @Inject
    ICustomerProfile mCustomerProfile;
    @Inject
    IOnBoardingNavController mNavController;
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;
    IOnboardingWelcomeView mOnboardingWelcomeView;

    @Inject
    public OnBoardingWelcomePresenter(Provider<OnBoardingWelcomePresenterSubComponent.Builder> componentProvider,
                                      IOnboardingWelcomeView onboardingWelcomeView) {
        // Field injection runs here, inside the constructor, so the profile, nav controller and
        // storage fields are set before the view is stored and before init() can run.
        final OnBoardingWelcomePresenterSubComponent.Builder welcomePresenterSubComponentBuilder = componentProvider.get();
        OnBoardingWelcomePresenterSubComponent onBoardingWelcomePresenterSubComponent = welcomePresenterSubComponentBuilder.build();
        onBoardingWelcomePresenterSubComponent.inject(this);
        mOnboardingWelcomeView = onboardingWelcomeView;
    }

    @Override
    public void init() {
        mOnboardingWelcomeView.setUserName(mCustomerProfile.getFirstName());
        OrderSummarySearchResponseBody myTripsData = mHomePageInMemoryStorage.getUpcomingTripsData();
        // Both the stored response and its list are null-checked; a null response, a null list or
        // an empty list all leave the view's default button text.
        if (myTripsData != null && myTripsData.getOrderSummaryList() != null && myTripsData.getOrderSummaryList().size() > 0) {
            mOnboardingWelcomeView.setUpcomingTripsActionButtonText();
        }
    }

    @Override
    public void destroy() {
        // Only the controller is cleared; the three navigation callbacks below dereference it, so
        // they are valid only before this call.
        mNavController = null;
    }

    @Override
    public void personalizeExperienceButtonClicked() {
        mNavController.launchPersonalizeExperienceFragment();
    }

    @Override
    public void skipButtonClicked() {
        mNavController.launchHomeScreen();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same route as skip and launches the home screen.
        mNavController.launchHomeScreen();
    }
}
