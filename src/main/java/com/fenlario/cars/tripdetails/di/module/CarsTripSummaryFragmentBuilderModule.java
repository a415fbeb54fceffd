/*
 * Binds the CarsTripSummaryFragment subcomponent's Builder under the AndroidInjector.Factory type,
 * so that fragment's injector can be obtained through a factory.
 */
package com.fenlario.cars.tripdetails.di.module;

import com.fenlario.cars.tripdetails.di.subcomponent.CarsTripSummaryFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsTripSummaryFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(CarsTripSummaryFragmentSubComponent.Builder builder);
}
