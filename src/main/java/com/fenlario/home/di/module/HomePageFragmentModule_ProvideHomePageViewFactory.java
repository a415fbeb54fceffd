/*
 * Wraps HomePageFragmentModule.provideHomePageView as a Factory. Each get() takes the
 * HomePageFragment from its provider, asks the module for the IHomePageView built from it, and
 * rejects a null result.
 */
package com.fenlario.home.di.module;

import com.fenlario.home.api.IHomePageView;
import com.fenlario.home.fragment.HomePageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageFragmentModule_ProvideHomePageViewFactory implements Factory<IHomePageView> {
  private final HomePageFragmentModule module;

  private final Provider<HomePageFragment> fragmentProvider;

  public HomePageFragmentModule_ProvideHomePageViewFactory(HomePageFragmentModule module,
      Provider<HomePageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Nothing is cached here; every call reaches the fragment provider and the module again.
   */
  @Override
  public IHomePageView get() {
    return provideHomePageView(module, fragmentProvider.get());
  }

  public static HomePageFragmentModule_ProvideHomePageViewFactory create(
      HomePageFragmentModule module, Provider<HomePageFragment> fragmentProvider) {
    return new HomePageFragmentModule_ProvideHomePageViewFactory(module, fragmentProvider);
  }

  /**
   * Throws NullPointerException with the message when the module returns null.
   */
  public static IHomePageView provideHomePageView(HomePageFragmentModule instance,
      HomePageFragment homePageFragment) {
    return Preconditions.checkNotNull(instance.provideHomePageView(homePageFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
