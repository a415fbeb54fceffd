/*
 * Declares the activity-scoped contract for a TravelerPaymentActivity: a builder takes the
 * activity and an ActivitySubcomponent, and build() yields a component whose inject fills that
 * activity.
 */
package com.fenlario.common.travelerpayment.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface TravelerPaymentActivityComponent {

  interface Builder {
    Builder activity(TravelerPaymentActivity travelerPaymentActivity);
    Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
    TravelerPaymentActivityComponent build();
  }

  void inject(TravelerPaymentActivity travelerPaymentActivity);

}
