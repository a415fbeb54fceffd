/*
 * Supplies ITuneTracking by taking the IHwTuneTracking binding and returning it through
 * HwTuneTrackingModule.provideTuneTracking. The base type is thus the same object that the
 * extended provider yields.
 */
package com.fenlario.common.tune.integration.di.module;

import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwTuneTrackingModule_ProvideTuneTrackingFactory implements Factory<ITuneTracking> {
  private final Provider<IHwTuneTracking> tuneTrackingProvider;

  public HwTuneTrackingModule_ProvideTuneTrackingFactory(
      Provider<IHwTuneTracking> tuneTrackingProvider) {
    this.tuneTrackingProvider = tuneTrackingProvider;
  }

  @Override
  public ITuneTracking get() {
    // Nothing is built here; the result is whatever tuneTrackingProvider returns on this call.
    return provideTuneTracking(tuneTrackingProvider.get());
  }

  public static HwTuneTrackingModule_ProvideTuneTrackingFactory create(
      Provider<IHwTuneTracking> tuneTrackingProvider) {
    return new HwTuneTrackingModule_ProvideTuneTrackingFactory(tuneTrackingProvider);
  }

  /**
   * Static path used when the extended instance is already at hand; the null check still applies.
   */
  public static ITuneTracking provideTuneTracking(IHwTuneTracking hwTuneTracking) {
    return Preconditions.checkNotNull(HwTuneTrackingModule.provideTuneTracking(hwTuneTracking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
