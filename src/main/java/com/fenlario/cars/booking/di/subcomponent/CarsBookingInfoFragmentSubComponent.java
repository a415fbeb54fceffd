/*
 * Fragment-scoped AndroidInjector for CarsBookingInfoFragment; its Builder inherits the
 * AndroidInjector.Builder steps for seeding the fragment and building the injector.
 */
package com.fenlario.cars.booking.di.subcomponent;

import com.fenlario.cars.booking.fragment.CarsBookingInfoFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsBookingInfoFragmentSubComponent extends AndroidInjector<CarsBookingInfoFragment> {

  abstract class Builder extends AndroidInjector.Builder<CarsBookingInfoFragment> {}
}
