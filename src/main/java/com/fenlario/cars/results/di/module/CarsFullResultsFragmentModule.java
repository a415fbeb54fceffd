/*
 * Maps the results presenter interface to its full-results implementation: the method takes the
 * concrete presenter and returns it as ICarsResultsFragmentPresenter under fragment scope.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.presenter.CarsFullResultsFragmentPresenter;
import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.di.scopes.FragmentScope;

public abstract class CarsFullResultsFragmentModule {

    @FragmentScope
    public abstract ICarsResultsFragmentPresenter bindCarsFullResultsPresenter(CarsFullResultsFragmentPresenter presenter);
}
