/*
 * Supplies HotelMixedResultsFilterPresenter wherever IHotelMixedResultsFilterPresenter is
 * requested. The mapping is marked with fragment scope, tying the presenter to the filter
 * fragment's lifetime.
 */
package com.fenlario.hotels.results.filter.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.filter.presenter.HotelMixedResultsFilterPresenter;

public abstract class HotelMixedResultsFilterFragmentModule {
    @FragmentScope
    public abstract IHotelMixedResultsFilterPresenter bindHotelMixedResultsFilterPresenter(HotelMixedResultsFilterPresenter presenter);
}
