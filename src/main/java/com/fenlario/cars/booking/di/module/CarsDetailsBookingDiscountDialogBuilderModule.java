/*
 * Binds CarsDetailsBookingDiscountDialogSubComponent.Builder as an AndroidInjector.Factory, so the
 * discount dialog's injector factory comes from that builder.
 */
package com.fenlario.cars.booking.di.module;

import com.fenlario.cars.booking.di.subcomponent.CarsDetailsBookingDiscountDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsDetailsBookingDiscountDialogBuilderModule {

  abstract AndroidInjector.Factory<?> bind(
      CarsDetailsBookingDiscountDialogSubComponent.Builder builder);

}
