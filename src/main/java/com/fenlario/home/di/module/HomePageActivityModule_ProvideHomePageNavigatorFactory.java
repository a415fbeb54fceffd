/*
 * Adapts HomePageActivityModule.provideHomePageNavigator to the Factory interface. The class keeps
 * the module and four providers, and each get() pulls one value from every provider, hands them to
 * the module and checks that the result is not null. The static create and
 * provideHomePageVMFactory methods let callers build the factory, or run the provision step
 * directly, without holding an instance.
 */
package com.fenlario.home.di.module;

import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.api.IHomePageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageActivityModule_ProvideHomePageNavigatorFactory implements Factory<IHomePageNavigator> {
  private final HomePageActivityModule module;

  private final Provider<HomePageActivity> activityProvider;

  private final Provider<IHwBaseActivityHelper> activityHelperProvider;

  private final Provider<IHwDeepLinkingHelper> deepLinkingHelperProvider;

  private final Provider<IHwLeanplum> leanplumProvider;

  public HomePageActivityModule_ProvideHomePageNavigatorFactory(HomePageActivityModule module,
      Provider<HomePageActivity> activityProvider,
      Provider<IHwBaseActivityHelper> activityHelperProvider,
      Provider<IHwDeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IHwLeanplum> leanplumProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.deepLinkingHelperProvider = deepLinkingHelperProvider;
    this.leanplumProvider = leanplumProvider;
  }

  /**
   * Every provider is called again on each get(), and the module builds a new navigator each time.
   * Two calls therefore give two distinct navigators unless the caller caches the result.
   */
  @Override
  public IHomePageNavigator get() {
    return provideHomePageNavigator(module, activityProvider.get(), activityHelperProvider.get(), deepLinkingHelperProvider.get(), leanplumProvider.get());
  }

  public static HomePageActivityModule_ProvideHomePageNavigatorFactory create(
      HomePageActivityModule module,
      Provider<HomePageActivity> activityProvider,
      Provider<IHwBaseActivityHelper> activityHelperProvider,
      Provider<IHwDeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IHwLeanplum> leanplumProvider) {
    return new HomePageActivityModule_ProvideHomePageNavigatorFactory(module, activityProvider, activityHelperProvider, deepLinkingHelperProvider, leanplumProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null, so callers
   * never receive a null navigator.
   */
  public static IHomePageNavigator provideHomePageNavigator(HomePageActivityModule instance,
      HomePageActivity activity, IHwBaseActivityHelper activityHelper,
      IHwDeepLinkingHelper deepLinkingHelper, IHwLeanplum leanplum) {
    return Preconditions.checkNotNull(instance.provideHomePageNavigator(activity, activityHelper, deepLinkingHelper, leanplum), "Cannot return null from a non-@Nullable @Provides method");
  }
}
