/*
 * Injects dependencies into OnBoardingWelcomePresenter. It holds providers for the customer
 * profile, nav controller and home-page storage. injectMembers() draws one value from each
 * provider and writes it into the presenter's package-visible fields through the static setters.
 * The factory calls those same static setters directly after construction, so both paths share one
 * assignment per field.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingWelcomePresenter_MembersInjector
    implements MembersInjector<OnBoardingWelcomePresenter> {
  private final Provider<ICustomerProfile> mCustomerProfileProvider;
  private final Provider<IOnBoardingNavController> mNavControllerProvider;
  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  public OnBoardingWelcomePresenter_MembersInjector(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mNavControllerProvider = mNavControllerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  /**
   * The order is profile, nav controller, storage; each provider's get() runs once per
   * injectMembers call.
   */
  @Override
  public void injectMembers(OnBoardingWelcomePresenter instance) {
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMNavController(instance, mNavControllerProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers.
   */
  public static MembersInjector<OnBoardingWelcomePresenter> create(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new OnBoardingWelcomePresenter_MembersInjector(
        mCustomerProfileProvider, mNavControllerProvider, mHomePageInMemoryStorageProvider);
  }

  /**
   * Plain assignment with no null check; a null profile stays null until init() dereferences it to
   * read the first name.
   */
  public static void injectMCustomerProfile(
      OnBoardingWelcomePresenter instance, ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  /**
   * The controller set here is the one destroy() later sets to null.
   */
  public static void injectMNavController(
      OnBoardingWelcomePresenter instance, IOnBoardingNavController mNavController) {
    instance.mNavController = mNavController;
  }

  /**
   * init() reads the upcoming trips response from the storage set here.
   */
  public static void injectMHomePageInMemoryStorage(
      OnBoardingWelcomePresenter instance, IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }
}
