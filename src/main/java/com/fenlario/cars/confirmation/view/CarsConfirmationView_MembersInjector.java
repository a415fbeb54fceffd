/*
 * Sets four dependencies on a CarsConfirmationView that already exists by writing straight to its
 * fields. It can do this because it shares the view's package. injectMembers reads one value from
 * each provider and assigns them in a fixed order: locale utils, tracking helper, crashlytics,
 * then notification manager. The static setters are also called by CarsConfirmationView_Factory,
 * so both construction paths fill the same fields.
 */
package com.fenlario.cars.confirmation.view;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsConfirmationView_MembersInjector implements MembersInjector<CarsConfirmationView> {
  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  public CarsConfirmationView_MembersInjector(
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<CarsConfirmationView> create(
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new CarsConfirmationView_MembersInjector(mLocaleUtilsProvider, mTrackingHelperProvider, mHwCrashlyticsProvider, mNotificationManagerProvider);
  }

  /**
   * Each call invokes every provider's get() again, so injecting the same view twice overwrites
   * all four fields with newly fetched values.
   */
  @Override
  public void injectMembers(CarsConfirmationView instance) {
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Stores the argument as given with no null check, replacing any earlier value.
   */
  public static void injectMLocaleUtils(CarsConfirmationView instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMTrackingHelper(CarsConfirmationView instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMHwCrashlytics(CarsConfirmationView instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }

  public static void injectMNotificationManager(CarsConfirmationView instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
