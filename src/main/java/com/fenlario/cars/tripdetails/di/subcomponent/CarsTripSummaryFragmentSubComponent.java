/*
 * Declares a fragment-scoped injector for CarsTripSummaryFragment; its abstract Builder, an
 * AndroidInjector.Builder, creates the injector that fills that fragment's fields.
 */
package com.fenlario.cars.tripdetails.di.subcomponent;

import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsTripSummaryFragmentSubComponent extends AndroidInjector<CarsTripSummaryFragment> {

    public static abstract class Builder extends AndroidInjector.Builder<CarsTripSummaryFragment> { }
}
