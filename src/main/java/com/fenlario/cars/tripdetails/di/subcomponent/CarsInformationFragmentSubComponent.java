/*
 * Declares a fragment-scoped injector for CarsInformationFragment; its abstract Builder, an
 * AndroidInjector.Builder, creates the injector that fills that fragment's fields.
 */
package com.fenlario.cars.tripdetails.di.subcomponent;

import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsInformationFragmentSubComponent extends AndroidInjector<CarsInformationFragment> {

    public static abstract class Builder extends AndroidInjector.Builder<CarsInformationFragment> { }
}
