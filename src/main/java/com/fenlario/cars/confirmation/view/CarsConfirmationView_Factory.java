/*
 * Creates CarsConfirmationView objects in two steps: it constructs the view with the subcomponent
 * builder provider, then assigns four more dependencies through the static setters of
 * CarsConfirmationView_MembersInjector. The five providers are stored once, and each get() call
 * asks them again for values. Each call therefore returns a new view, and whether the injected
 * helpers are shared across views depends on how their providers are scoped.
 */
package com.fenlario.cars.confirmation.view;

import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationViewSubComponent;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsConfirmationView_Factory implements Factory<CarsConfirmationView> {
  private final Provider<CarsConfirmationViewSubComponent.Builder> componentBuilderProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  public CarsConfirmationView_Factory(
      Provider<CarsConfirmationViewSubComponent.Builder> componentBuilderProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  @Override
  public CarsConfirmationView get() {
    // The builder provider is passed as a Provider rather than through get(), so no subcomponent
    // builder is produced here and the view decides when to obtain one.
    CarsConfirmationView instance = 
    newInstance(
    		componentBuilderProvider
    		);
    // Field assignment happens only after the constructor returns, so the view's constructor
    // cannot use these four fields.
    CarsConfirmationView_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    CarsConfirmationView_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    CarsConfirmationView_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    CarsConfirmationView_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly; it keeps the same argument order.
   */
  public static CarsConfirmationView_Factory create(
      Provider<CarsConfirmationViewSubComponent.Builder> componentBuilderProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new CarsConfirmationView_Factory(componentBuilderProvider, mLocaleUtilsProvider, mTrackingHelperProvider, mHwCrashlyticsProvider, mNotificationManagerProvider);
  }

  /**
   * Builds the view without field injection, so a caller using this alone must still apply the
   * MembersInjector or the four fields stay unassigned by this path.
   */
  public static CarsConfirmationView newInstance(
      Provider<CarsConfirmationViewSubComponent.Builder> componentBuilderProvider) {
    return new CarsConfirmationView(componentBuilderProvider);
  }
}
