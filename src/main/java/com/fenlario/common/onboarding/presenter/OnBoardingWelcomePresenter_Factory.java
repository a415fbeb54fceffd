/*
 * Builds OnBoardingWelcomePresenter for Dagger. get() calls the constructor with the subcomponent
 * builder provider and a view drawn from its provider. It then writes the three injected fields
 * through the members injector, using values from this factory's own providers. Because those
 * writes follow the constructor, their values replace whatever the subcomponent injected. create()
 * wraps the five providers in a factory, and newOnBoardingWelcomePresenter() runs only the
 * constructor.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomePresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.onboarding.IOnBoardingNavController;
import com.fenlario.onboarding.IOnboardingWelcomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingWelcomePresenter_Factory implements Factory<OnBoardingWelcomePresenter> {
  /**
   * Handed to the presenter as a Provider rather than resolved here; the presenter calls get() and
   * build() on it itself.
   */
  private final Provider<OnBoardingWelcomePresenterSubComponent.Builder> componentProvider;
  private final Provider<ICustomerProfile> mCustomerProfileProvider;
  private final Provider<IOnBoardingNavController> mNavControllerProvider;
  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
  private final Provider<IOnboardingWelcomeView> onboardingWelcomeViewProvider;

  /**
   * The parameter order (builder, view, profile, nav controller, storage) differs from the field
   * declaration order, and create() passes arguments in this parameter order.
   */
  public OnBoardingWelcomePresenter_Factory(
      Provider<OnBoardingWelcomePresenterSubComponent.Builder> componentProvider,
      Provider<IOnboardingWelcomeView> onboardingWelcomeViewProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.componentProvider = componentProvider;
    this.onboardingWelcomeViewProvider = onboardingWelcomeViewProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mNavControllerProvider = mNavControllerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  @Override
  public OnBoardingWelcomePresenter get() {
    // Each get() call asks every provider again, so it returns a new presenter built from whatever
    // instances the providers yield for that call.
    OnBoardingWelcomePresenter instance =
        new OnBoardingWelcomePresenter(componentProvider, onboardingWelcomeViewProvider.get());
    // These field writes come after the constructor's subcomponent injection, so the values from
    // this factory's providers are the ones the presenter keeps.
    OnBoardingWelcomePresenter_MembersInjector.injectMCustomerProfile(
        instance, mCustomerProfileProvider.get());
    OnBoardingWelcomePresenter_MembersInjector.injectMNavController(
        instance, mNavControllerProvider.get());
    OnBoardingWelcomePresenter_MembersInjector.injectMHomePageInMemoryStorage(
        instance, mHomePageInMemoryStorageProvider.get());
    return instance;
  }

  public static OnBoardingWelcomePresenter_Factory create(
      Provider<OnBoardingWelcomePresenterSubComponent.Builder> componentProvider,
      Provider<IOnboardingWelcomeView> onboardingWelcomeViewProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new OnBoardingWelcomePresenter_Factory(
        componentProvider,
        onboardingWelcomeViewProvider,
        mCustomerProfileProvider,
        mNavControllerProvider,
        mHomePageInMemoryStorageProvider);
  }

  /**
   * Only the constructor's own subcomponent injection happens here; no members-injector step
   * follows.
   */
  public static OnBoardingWelcomePresenter newOnBoardingWelcomePresenter(
      Provider<OnBoardingWelcomePresenterSubComponent.Builder> componentProvider,
      IOnboardingWelcomeView onboardingWelcomeView) {
    return new OnBoardingWelcomePresenter(componentProvider, onboardingWelcomeView);
  }
}
