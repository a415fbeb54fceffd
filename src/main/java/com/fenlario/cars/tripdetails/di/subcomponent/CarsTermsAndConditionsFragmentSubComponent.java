/*
 * Declares a fragment-scoped injector for CarsTermsAndConditionsFragment; its abstract Builder, an
 * AndroidInjector.Builder, creates the injector that fills that fragment's own fields.
 */
package com.fenlario.cars.tripdetails.di.subcomponent;

import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsTermsAndConditionsFragmentSubComponent extends AndroidInjector<CarsTermsAndConditionsFragment> {

    public static abstract class Builder extends AndroidInjector.Builder<CarsTermsAndConditionsFragment> { }
}
