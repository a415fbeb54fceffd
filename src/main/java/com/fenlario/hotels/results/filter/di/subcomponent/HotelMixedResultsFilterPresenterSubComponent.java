/*
 * Declares a fragment-scoped injector that fills the fields of a HotelMixedResultsFilterPresenter.
 * Its builder takes no inputs and only builds the component.
 */
package com.fenlario.hotels.results.filter.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.results.filter.presenter.HotelMixedResultsFilterPresenter;

@FragmentScope
public interface HotelMixedResultsFilterPresenterSubComponent {
    void inject(HotelMixedResultsFilterPresenter presenter);

    interface Builder {
        HotelMixedResultsFilterPresenterSubComponent build();
    }
}
