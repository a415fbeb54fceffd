/*
 * Fragment-scoped component that injects the refine presenter; its Builder only offers build(), so
 * creating it needs no instance or module inputs.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface CarsResultsRefinePresenterSubComponent {
    void inject(CarsResultsRefinePresenter presenter);

    interface Builder {
        CarsResultsRefinePresenterSubComponent build();
    }
}
