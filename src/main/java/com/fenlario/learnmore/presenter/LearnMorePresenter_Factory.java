/*
 * Dagger factory for LearnMorePresenter: it holds providers for the subcomponent builder and the
 * navigation controller, and get() constructs the presenter and then assigns the controller field.
 * create() wraps the two providers, while newInstance() only runs the constructor.
 */
package com.fenlario.learnmore.presenter;

import com.fenlario.learnmore.api.ILearnMoreNavController;
import com.fenlario.learnmore.di.subcomponent.LearnMorePresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnMorePresenter_Factory implements Factory<LearnMorePresenter> {
  private final Provider<LearnMorePresenterSubComponent.Builder> componentProvider;

  private final Provider<ILearnMoreNavController> mNavControllerProvider;

  public LearnMorePresenter_Factory(
      Provider<LearnMorePresenterSubComponent.Builder> componentProvider,
      Provider<ILearnMoreNavController> mNavControllerProvider) {
    this.componentProvider = componentProvider;
    this.mNavControllerProvider = mNavControllerProvider;
  }

  @Override
  public LearnMorePresenter get() {
    // The constructor already injects mNavController through a subcomponent; the next line then
    // assigns the field again from mNavControllerProvider, so that second value is the one kept.
    LearnMorePresenter instance = new LearnMorePresenter(componentProvider);
    LearnMorePresenter_MembersInjector.injectMNavController(instance, mNavControllerProvider.get());
    return instance;
  }

  public static LearnMorePresenter_Factory create(
      Provider<LearnMorePresenterSubComponent.Builder> componentProvider,
      Provider<ILearnMoreNavController> mNavControllerProvider) {
    return new LearnMorePresenter_Factory(componentProvider, mNavControllerProvider);
  }

  public static LearnMorePresenter newInstance(
      Provider<LearnMorePresenterSubComponent.Builder> componentProvider) {
    // Here mNavController is set only by the constructor's own subcomponent injection.
    return new LearnMorePresenter(componentProvider);
  }
}
