/*
 * Declares the fragment-scoped AndroidInjector for HotelMixedResultsFilterFragment. Its abstract
 * Builder inherits the AndroidInjector.Builder contract, which seeds the fragment instance and
 * then produces the injector.
 */
package com.fenlario.hotels.results.filter.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.results.filter.fragment.HotelMixedResultsFilterFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelMixedResultsFilterFragmentSubComponent extends

        AndroidInjector<HotelMixedResultsFilterFragment> {
    abstract class Builder extends AndroidInjector.Builder<HotelMixedResultsFilterFragment> {
    }
}
