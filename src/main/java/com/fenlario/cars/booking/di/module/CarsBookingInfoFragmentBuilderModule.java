/*
 * Binds CarsBookingInfoFragmentSubComponent.Builder as an AndroidInjector.Factory through its
 * single abstract bind method.
 */
package com.fenlario.cars.booking.di.module;

import com.fenlario.cars.booking.di.subcomponent.CarsBookingInfoFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsBookingInfoFragmentBuilderModule {

  abstract AndroidInjector.Factory<?> bind(
      CarsBookingInfoFragmentSubComponent.Builder builder);

}
