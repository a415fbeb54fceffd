/*
 * Supplies the ITripSummaryActivity binding by resolving the concrete MyTripsActivity from its
 * provider and passing it to MyTripsActivityModule, which returns it as the interface. The
 * interface binding can only be satisfied while MyTripsActivity is in the graph.
 */
package com.fenlario.common.trips.di.module;

import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.trips.api.ITripSummaryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory implements Factory<ITripSummaryActivity> {
  private final MyTripsActivityModule module;

  private final Provider<MyTripsActivity> activityProvider;

  public MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory(
      MyTripsActivityModule module, Provider<MyTripsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ITripSummaryActivity get() {
    // The activity is fetched on each call and nothing is cached in this factory.
    return provideTripSummaryActivity$common_tripsummary_activity_release(module, activityProvider.get());
  }

  public static MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory create(
      MyTripsActivityModule module, Provider<MyTripsActivity> activityProvider) {
    return new MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory(module, activityProvider);
  }

  public static ITripSummaryActivity provideTripSummaryActivity$common_tripsummary_activity_release(
      MyTripsActivityModule instance, MyTripsActivity myTripsActivity) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideTripSummaryActivity$common_tripsummary_activity_release(myTripsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
