/*
 * Fragment-scoped AndroidInjector for CarsDetailsBookingDiscountDialog, with a Builder that
 * inherits AndroidInjector.Builder so a dialog instance can be seeded before building.
 */
package com.fenlario.cars.booking.di.subcomponent;

import com.fenlario.cars.booking.fragment.CarsDetailsBookingDiscountDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsDetailsBookingDiscountDialogSubComponent extends AndroidInjector<CarsDetailsBookingDiscountDialog> {

  abstract class Builder extends AndroidInjector.Builder<CarsDetailsBookingDiscountDialog> {}
}
