package com.fenlario.onboarding;

/**
 * Welcome screen view; callers pass the user's name for its greeting.
 */
public interface IOnboardingWelcomeView {

    /**
     * Set the text for upcoming trip button.
     */
    void setUpcomingTripsActionButtonText();

    /**
     * Fill the view UI set user's name in welcome message
     *
     * @param userName - the user name
     */
    void setUserName(String userName);
}
