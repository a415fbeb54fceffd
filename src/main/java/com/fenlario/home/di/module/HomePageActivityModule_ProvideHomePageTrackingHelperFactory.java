/*
 * Wraps HomePageActivityModule.provideHomePageTrackingHelper as a Factory. Each get() fetches the
 * concrete HomePageTrackingHelper from its provider and returns it as IHomePageTrackingHelper
 * after a null check.
 */
package com.fenlario.home.di.module;

import com.fenlario.home.helper.HomePageTrackingHelper;
import com.fenlario.home.helper.IHomePageTrackingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageActivityModule_ProvideHomePageTrackingHelperFactory implements Factory<IHomePageTrackingHelper> {
  private final HomePageActivityModule module;

  private final Provider<HomePageTrackingHelper> homePageTrackingHelperProvider;

  public HomePageActivityModule_ProvideHomePageTrackingHelperFactory(HomePageActivityModule module,
      Provider<HomePageTrackingHelper> homePageTrackingHelperProvider) {
    this.module = module;
    this.homePageTrackingHelperProvider = homePageTrackingHelperProvider;
  }

  /**
   * The module returns its argument as is, so whether get() yields the same helper each time
   * depends only on homePageTrackingHelperProvider.
   */
  @Override
  public IHomePageTrackingHelper get() {
    return provideHomePageTrackingHelper(module, homePageTrackingHelperProvider.get());
  }

  public static HomePageActivityModule_ProvideHomePageTrackingHelperFactory create(
      HomePageActivityModule module,
      Provider<HomePageTrackingHelper> homePageTrackingHelperProvider) {
    return new HomePageActivityModule_ProvideHomePageTrackingHelperFactory(module, homePageTrackingHelperProvider);
  }

  /**
   * Throws NullPointerException with the message if the module hands back null.
   */
  public static IHomePageTrackingHelper provideHomePageTrackingHelper(
      HomePageActivityModule instance, HomePageTrackingHelper trackingHelper) {
    return Preconditions.checkNotNull(instance.provideHomePageTrackingHelper(trackingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
