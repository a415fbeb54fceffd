/*
 * Wraps HwAppModule.provideHwActivityHelper as a Factory that brings together the Application, the
 * recent search manager, the home page in-memory storage and the ISplunkLogger. The constructor
 * only stores the four providers. Each get() reads them in that order and passes the values to the
 * module, which builds a new HwActivityHelper; Preconditions rejects a null result with a
 * NullPointerException. Because the factory holds no instance, calling get() twice gives two
 * separate helpers.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The EvdeDex helper factory takes an IHwActivityHelper provider, so what this factory returns
 * also reaches that helper.
 */
public final class HwAppModule_ProvideHwActivityHelperFactory implements Factory<IHwActivityHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<IRecentSearchManager> recentSearchManagerProvider;

  private final Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider;

  private final Provider<ISplunkLogger> splunkLoggerProvider;

  public HwAppModule_ProvideHwActivityHelperFactory(Provider<Application> applicationProvider,
      Provider<IRecentSearchManager> recentSearchManagerProvider,
      Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider,
      Provider<ISplunkLogger> splunkLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.homePageInMemoryStorageProvider = homePageInMemoryStorageProvider;
    this.splunkLoggerProvider = splunkLoggerProvider;
  }

  @Override
  public IHwActivityHelper get() {
    // Values are taken from the providers only here, so if a provider's value changes between
    // calls, the next helper gets the current one.
    return provideHwActivityHelper(applicationProvider.get(), recentSearchManagerProvider.get(), homePageInMemoryStorageProvider.get(), splunkLoggerProvider.get());
  }

  public static HwAppModule_ProvideHwActivityHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<IRecentSearchManager> recentSearchManagerProvider,
      Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider,
      Provider<ISplunkLogger> splunkLoggerProvider) {
    return new HwAppModule_ProvideHwActivityHelperFactory(applicationProvider, recentSearchManagerProvider, homePageInMemoryStorageProvider, splunkLoggerProvider);
  }

  public static IHwActivityHelper provideHwActivityHelper(Application application,
      IRecentSearchManager recentSearchManager,
      IHomePageInMemoryStorage homePageInMemoryStorage, ISplunkLogger splunkLogger) {
    // This static method needs no factory instance, so code that already holds the four
    // dependencies can call it directly.
    return Preconditions.checkNotNull(HwAppModule.provideHwActivityHelper(application, recentSearchManager, homePageInMemoryStorage, splunkLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
