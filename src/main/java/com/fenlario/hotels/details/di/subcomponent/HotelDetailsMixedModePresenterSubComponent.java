/*
 * Declares a FragmentScope injector that fills the members of HotelDetailsMixedModePresenter,
 * reached through a Builder whose build() takes no arguments.
 */
package com.fenlario.hotels.details.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.details.presenter.HotelDetailsMixedModePresenter;

@FragmentScope
public interface HotelDetailsMixedModePresenterSubComponent {
    interface Builder {
        HotelDetailsMixedModePresenterSubComponent build();
    }

    void inject(HotelDetailsMixedModePresenter hotelDetailsMixedModePresenter);
}
