/*
 * Dagger subcomponent in fragment scope. Its builder's build creates the component, and inject
 * fills the injectable members of a HotelMixedResultsPresenter.
 */
package com.fenlario.hotel.results.di.component;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotel.results.presenter.HotelMixedResultsPresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface HotelMixedResultsPresenterSubComponent {
    void inject(HotelMixedResultsPresenter hotelMixedResultsPresenter);

    @Subcomponent.Builder
    interface Builder {
        HotelMixedResultsPresenterSubComponent build();
    }
}
