package com.fenlario.onboarding;

/**
 * Navigation actions for the onboarding flow: callers ask for a screen, or for the activity to
 * finish, and the implementer decides how each step is shown.
 */
public interface IOnBoardingNavController {

    /**
     * Called to launch the main home hub.
     */
    public void launchHomeScreen();

    /**
     * Called to finish activity.
     */
    public void finishActivity();

    /**
     * Instructs the navigation controller to launch location autocomplete activity
     */
    public void launchAutoCompleteActivity();

    /**
     * Informs the nav controller to launch user's first welcome screen
     */
    public void launchOnBoardingWelcomeFragment();

    /**
     * Informs the nav controller to launch user's second onboarding screen - "Personalize
     * User Experience"
     */
    public void launchPersonalizeExperienceFragment();

    /**
     * Instructs the navigation controller to manage hide/show of the hotel rating
     *
     * @param shouldHide boolean to flag if host app should manipulate HotelRating visibility
     */
    public void hideHotelRating(boolean shouldHide);
}
