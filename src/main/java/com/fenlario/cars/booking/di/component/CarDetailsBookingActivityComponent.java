/*
 * Activity-scoped component whose Builder takes a CarsDetailsBookingActivity and an
 * ActivitySubcomponent before build() returns the component, and whose inject method receives that
 * activity.
 */
package com.fenlario.cars.booking.di.component;

import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface CarDetailsBookingActivityComponent {

  void inject(CarsDetailsBookingActivity activity);

  interface Builder {

    Builder activity(CarsDetailsBookingActivity activity);

    Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

    CarDetailsBookingActivityComponent build();
  }
}
