/*
 * Dagger members injector that assigns CreateAccountPresenter's three @Inject fields.
 * injectMembers takes one value from each provider, in the order crashlytics, activity helper,
 * home-page storage, and stores each through a static setter. The factory calls the same static
 * setters directly, so both routes write the fields in the same way. The setters can assign
 * directly because the fields are package-visible and this class is in the same package.
 */
package com.fenlario.common.createaccount.presenter;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.home.IHomePageInMemoryStorage;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateAccountPresenter_MembersInjector implements MembersInjector<CreateAccountPresenter> {
    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  public CreateAccountPresenter_MembersInjector(
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  public static MembersInjector<CreateAccountPresenter> create(Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwActivityHelper> mActivityHelperProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
      return new CreateAccountPresenter_MembersInjector(mHwCrashlyticsProvider, mActivityHelperProvider, mHomePageInMemoryStorageProvider);
  }

    @Override
    public void injectMembers(CreateAccountPresenter instance) {
    // Calls each provider's get once per injectMembers call, so any provider side effects happen
    // in this order.
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
  }

  /**
   * A plain field write with no null check; a null argument is stored as is.
   */
  public static void injectMActivityHelper(CreateAccountPresenter instance, IHwActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMHomePageInMemoryStorage(CreateAccountPresenter instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMHwCrashlytics(CreateAccountPresenter instance, IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }
}
