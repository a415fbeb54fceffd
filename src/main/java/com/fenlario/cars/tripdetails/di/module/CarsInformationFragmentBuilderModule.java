/*
 * Binds the CarsInformationFragment subcomponent's Builder under the AndroidInjector.Factory type,
 * so that fragment's injector can be obtained through a factory.
 */
package com.fenlario.cars.tripdetails.di.module;

import com.fenlario.cars.tripdetails.di.subcomponent.CarsInformationFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsInformationFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(CarsInformationFragmentSubComponent.Builder builder);
}
