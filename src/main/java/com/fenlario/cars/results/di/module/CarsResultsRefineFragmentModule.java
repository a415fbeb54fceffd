/*
 * Maps the refine presenter interface to its implementation: CarsResultsRefinePresenter goes in
 * and comes back as ICarResultsRefinePresenter, marked with fragment scope.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter;
import com.fenlario.cars.search.api.ICarResultsRefinePresenter;
import com.fenlario.di.scopes.FragmentScope;

public abstract class CarsResultsRefineFragmentModule {

    @FragmentScope
    public abstract ICarResultsRefinePresenter bindCarsResultsRefinePresenter(CarsResultsRefinePresenter presenter);
}
