/*
 * Fragment-scoped component whose Builder takes no arguments; build() yields one whose inject
 * accepts the hotel star rating presenter, not a fragment.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.presenter.OnBoardingHotelStarRatingPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface OnBoardingHotelStarRatingPresenterSubComponent {

    interface Builder {
        OnBoardingHotelStarRatingPresenterSubComponent build();
    }

    void inject(OnBoardingHotelStarRatingPresenter presenter);
}
