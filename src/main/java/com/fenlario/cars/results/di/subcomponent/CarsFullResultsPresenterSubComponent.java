/*
 * Fragment-scoped component whose inject fills in the full-results presenter's dependencies; its
 * Builder has only build(), so it takes no instance or module inputs.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.presenter.CarsFullResultsFragmentPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface CarsFullResultsPresenterSubComponent {
    void inject(CarsFullResultsFragmentPresenter presenter);

    interface Builder {
        CarsFullResultsPresenterSubComponent build();
    }
}
