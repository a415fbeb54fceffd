/*
 * Supplies an INotificationHelper to the injection graph. On each get() it fetches an Application,
 * LocaleUtils, a location manager and an activity helper from its four providers and passes them,
 * in that order, to HwCommonModule.providesNotificationUtils. create wraps the constructor, and
 * the static providesNotificationUtils lets callers that already hold instances run the same
 * provision.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvidesNotificationUtilsFactory implements Factory<INotificationHelper> {
  /**
   * Providers are held unresolved, so constructing the factory touches none of the four
   * dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<IHwLocationManager> hwLocationManagerProvider;

  private final Provider<IHwActivityHelper> hwActivityHelperProvider;

  public HwCommonModule_ProvidesNotificationUtilsFactory(Provider<Application> applicationProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<IHwLocationManager> hwLocationManagerProvider,
      Provider<IHwActivityHelper> hwActivityHelperProvider) {  
    this.applicationProvider = applicationProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.hwLocationManagerProvider = hwLocationManagerProvider;
    this.hwActivityHelperProvider = hwActivityHelperProvider;
  }

  @Override
  public INotificationHelper get() {  
    // Every call goes through the module again unless the providers or the module reuse an
    // instance; this class keeps no result.
    return providesNotificationUtils(applicationProvider.get(), localeUtilsProvider.get(), hwLocationManagerProvider.get(), hwActivityHelperProvider.get());
  }

  public static HwCommonModule_ProvidesNotificationUtilsFactory create(
      Provider<Application> applicationProvider, Provider<LocaleUtils> localeUtilsProvider,
      Provider<IHwLocationManager> hwLocationManagerProvider,
      Provider<IHwActivityHelper> hwActivityHelperProvider) {  
    return new HwCommonModule_ProvidesNotificationUtilsFactory(applicationProvider, localeUtilsProvider, hwLocationManagerProvider, hwActivityHelperProvider);
  }

  public static INotificationHelper providesNotificationUtils(Application application,
      LocaleUtils localeUtils, IHwLocationManager locationManager,
      IHwActivityHelper activityHelper) {  
    // Turns a null module result into a NullPointerException with this message, so no injected
    // field receives null from this binding.
    return Preconditions.checkNotNull(HwCommonModule.providesNotificationUtils(application, localeUtils, locationManager, activityHelper), "Cannot return null from a non-@Nullable @Provides method"
        );
  }
}
