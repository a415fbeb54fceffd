/*
 * Dagger factory that produces CreateAccountPresenter instances. Each get call runs the
 * constructor, which already injects the fields through a subcomponent, and then overwrites the
 * same three fields with values from this factory's own providers. The static create method builds
 * the factory, and newInstance only calls the constructor.
 */
package com.fenlario.common.createaccount.presenter;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountPresenterSubComponent;
import com.fenlario.common.home.IHomePageInMemoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
    /**
     * Passed unchanged to the presenter's constructor, which uses it to build the injecting
     * subcomponent.
     */
    private final Provider<CreateAccountPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  public CreateAccountPresenter_Factory(
          Provider<CreateAccountPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  @Override
  public CreateAccountPresenter get() {
    // By this point the constructor has already filled the three fields through the subcomponent.
    CreateAccountPresenter instance =
        newInstance(componentBuilderProvider);
    // These assignments replace the subcomponent's values, so on a presenter returned by get, the
    // values from this factory's providers are the ones that stay in place.
    CreateAccountPresenter_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    CreateAccountPresenter_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    CreateAccountPresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    return instance;
  }

  public static CreateAccountPresenter_Factory create(
          Provider<CreateAccountPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new CreateAccountPresenter_Factory(componentBuilderProvider, mHwCrashlyticsProvider, mActivityHelperProvider, mHomePageInMemoryStorageProvider);
  }

  /**
   * Skips the field assignments below, leaving only the values that the constructor's subcomponent
   * supplied.
   */
  public static CreateAccountPresenter newInstance(
          Provider<CreateAccountPresenterSubComponent.Builder> subComponentBuilderProvider) {
    return new CreateAccountPresenter(subComponentBuilderProvider);
  }
}
