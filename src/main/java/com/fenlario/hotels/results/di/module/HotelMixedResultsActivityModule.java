/*
 * Maps three result-screen interfaces to concrete types, and marks each mapping with activity
 * scope. The data layer and the result repository map to their model implementations. The
 * navigation controller maps to the hosting activity itself.
 */
package com.fenlario.hotels.results.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelResultRepository;
import com.fenlario.hotels.results.model.HotelMixedResultsDataLayer;
import com.fenlario.hotels.results.model.HotelResultRepository;

public abstract class HotelMixedResultsActivityModule {
    @ActivityScope
    public abstract IHotelMixedResultsDataLayer bindHotelMixedResultsDataLayer(
            HotelMixedResultsDataLayer dataLayer);

    @ActivityScope
    public abstract IHotelResultRepository bindHotelResultRepository(
            HotelResultRepository dataLayer);

    /**
     * The navigation controller is taken from the activity instance passed in, not from a separate
     * class.
     */
    @ActivityScope
    public abstract IHotelMixedResultsNavController bindNavController(
            HotelMixedResultsActivity activity);
}
