/*
 * Dagger subcomponent in fragment scope. Its builder's build creates the component, and inject
 * fills the injectable members of a HotelPriceAlertPresenter.
 */
package com.fenlario.hotel.results.di.component;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotel.results.presenter.HotelPriceAlertPresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface HotelPriceAlertPresenterSubComponent {
    void inject(HotelPriceAlertPresenter hotelPriceAlertPresenter);

    @Subcomponent.Builder
    interface Builder {
        HotelPriceAlertPresenterSubComponent build();
    }
}
