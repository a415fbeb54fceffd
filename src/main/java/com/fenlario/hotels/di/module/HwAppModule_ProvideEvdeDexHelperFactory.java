/*
 * Wraps HwAppModule.provideEvdeDexHelper as a Factory: get() pulls an IHwActivityHelper and an
 * INotificationHelper from the stored providers and returns a new HwEvdeDexHelper built from them.
 * A null result becomes a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.notification.INotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideEvdeDexHelperFactory implements Factory<IHwEvdeDexHelper> {
  private final Provider<IHwActivityHelper> activityHelperProvider;

  private final Provider<INotificationHelper> notificationHelperProvider;

  public HwAppModule_ProvideEvdeDexHelperFactory(
      Provider<IHwActivityHelper> activityHelperProvider,
      Provider<INotificationHelper> notificationHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public IHwEvdeDexHelper get() {
    // Both providers are queried on every get(), so the helper receives whatever instances they
    // hand out at that moment. Any sharing of the activity helper depends on that provider.
    return provideEvdeDexHelper(activityHelperProvider.get(), notificationHelperProvider.get());
  }

  public static HwAppModule_ProvideEvdeDexHelperFactory create(
      Provider<IHwActivityHelper> activityHelperProvider,
      Provider<INotificationHelper> notificationHelperProvider) {
    // create adds nothing beyond the constructor, so callers may use either one.
    return new HwAppModule_ProvideEvdeDexHelperFactory(activityHelperProvider, notificationHelperProvider);
  }

  public static IHwEvdeDexHelper provideEvdeDexHelper(IHwActivityHelper activityHelper,
      INotificationHelper notificationHelper) {
    return Preconditions.checkNotNull(HwAppModule.provideEvdeDexHelper(activityHelper, notificationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
