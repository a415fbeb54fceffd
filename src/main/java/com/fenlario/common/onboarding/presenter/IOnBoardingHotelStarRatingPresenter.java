/*
 * Presenter contract: take a hotel star rating, then handle pause and destroy.
 */
package com.fenlario.common.onboarding.presenter;

public interface IOnBoardingHotelStarRatingPresenter {

    void updateHotelStarRating(int starRating);

    void pause();

    void destroy();
}
