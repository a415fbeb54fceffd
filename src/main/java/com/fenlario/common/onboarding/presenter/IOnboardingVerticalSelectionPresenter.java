/*
 * Presenter contract taking hotel and car toggle states, a hotel-rating visibility flag, and pause
 * and destroy calls.
 */
package com.fenlario.common.onboarding.presenter;

public interface IOnboardingVerticalSelectionPresenter {

    void onHotelClicked(boolean isSelected);

    void onCarClicked(boolean isSelected);

    void pause();

    void hideHotelRating(boolean hide);

    void destroy();
}
