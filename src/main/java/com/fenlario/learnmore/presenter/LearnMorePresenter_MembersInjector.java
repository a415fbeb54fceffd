/*
 * Dagger members injector that sets LearnMorePresenter's controller field from a provider; the
 * static helper lets factories assign the field without an injector instance.
 */
package com.fenlario.learnmore.presenter;

import com.fenlario.learnmore.api.ILearnMoreNavController;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LearnMorePresenter_MembersInjector
    implements MembersInjector<LearnMorePresenter> {
  private final Provider<ILearnMoreNavController> mNavControllerProvider;

  public LearnMorePresenter_MembersInjector(
      Provider<ILearnMoreNavController> mNavControllerProvider) {
    this.mNavControllerProvider = mNavControllerProvider;
  }

  public static MembersInjector<LearnMorePresenter> create(
      Provider<ILearnMoreNavController> mNavControllerProvider) {
    return new LearnMorePresenter_MembersInjector(mNavControllerProvider);
  }

  @Override
  public void injectMembers(LearnMorePresenter instance) {
    // Asks the provider for a controller on each call, so each injected instance gets whatever the
    // provider returns at that moment.
    injectMNavController(instance, mNavControllerProvider.get());
  }

  public static void injectMNavController(
      LearnMorePresenter instance, ILearnMoreNavController mNavController) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.mNavController = mNavController;
  }
}
