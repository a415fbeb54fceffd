/*
 * Supplies the trip summary presenter to the dependency graph by delegating to
 * MyTripsActivityModule. Each get() resolves the activity when it is called, but passes the
 * subcomponent builder provider on unresolved. The module method therefore decides whether and
 * when a presenter subcomponent is built. A null from the module method becomes an exception
 * instead of being injected.
 */
package com.fenlario.common.trips.di.module;

import com.fenlario.common.trips.api.ITripSummaryActivity;
import com.fenlario.common.trips.di.subcomponent.TripSummaryPresenterSubcomponent;
import com.fenlario.common.trips.presenter.ITripSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory implements Factory<ITripSummaryPresenter> {
  private final MyTripsActivityModule module;

  private final Provider<TripSummaryPresenterSubcomponent.Builder> subcomponentBuilderProvider;

  private final Provider<ITripSummaryActivity> activityProvider;

  public MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory(
      MyTripsActivityModule module,
      Provider<TripSummaryPresenterSubcomponent.Builder> subcomponentBuilderProvider,
      Provider<ITripSummaryActivity> activityProvider) {
    this.module = module;
    this.subcomponentBuilderProvider = subcomponentBuilderProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ITripSummaryPresenter get() {
    // activityProvider.get() runs on every call, so whether the same activity comes back depends
    // on how that provider is scoped, not on this factory.
    return providePresenter$common_tripsummary_activity_release(module, subcomponentBuilderProvider, activityProvider.get());
  }

  public static MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory create(
      MyTripsActivityModule module,
      Provider<TripSummaryPresenterSubcomponent.Builder> subcomponentBuilderProvider,
      Provider<ITripSummaryActivity> activityProvider) {
    return new MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory(module, subcomponentBuilderProvider, activityProvider);
  }

  /**
   * Static entry that lets other wiring call the module method without a factory instance.
   * checkNotNull throws NullPointerException with the given message when the module returns null.
   */
  public static ITripSummaryPresenter providePresenter$common_tripsummary_activity_release(
      MyTripsActivityModule instance,
      Provider<TripSummaryPresenterSubcomponent.Builder> subcomponentBuilderProvider,
      ITripSummaryActivity tripSummaryActivity) {
    return Preconditions.checkNotNull(instance.providePresenter$common_tripsummary_activity_release(subcomponentBuilderProvider, tripSummaryActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
