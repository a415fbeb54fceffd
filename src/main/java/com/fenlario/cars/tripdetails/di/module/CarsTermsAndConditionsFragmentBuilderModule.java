/*
 * Binds the CarsTermsAndConditionsFragment subcomponent's Builder under the
 * AndroidInjector.Factory type, so that fragment's injector can be obtained through a factory.
 */
package com.fenlario.cars.tripdetails.di.module;

import com.fenlario.cars.tripdetails.di.subcomponent.CarsTermsAndConditionsFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsTermsAndConditionsFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(CarsTermsAndConditionsFragmentSubComponent.Builder builder);
}
