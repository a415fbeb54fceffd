/*
 * Creates CreateAccountDataLayer instances for the dependency graph. get() calls the constructor,
 * which injects the fields through the subcomponent, and then sets the same three fields again
 * from this factory's providers, so the instance ends up holding the values from these providers.
 * create builds a factory from four providers, while newInstance runs only the constructor.
 */
package com.fenlario.common.createaccount.model;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountDataLayerSubComponent;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.CustomerCredential;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountDataLayer_Factory implements Factory<CreateAccountDataLayer> {
  /**
   * Passed to the constructor unresolved; the constructor calls get() on it to build the
   * subcomponent.
   */
  private final Provider<CreateAccountDataLayerSubComponent.Builder>
      componentBuilderProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  public CreateAccountDataLayer_Factory(
      Provider<CreateAccountDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mCustomerCredentialProvider = mCustomerCredentialProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
  }

  @Override
  public CreateAccountDataLayer get() {
    // Fields are then set in the order data access layer, credential, crashlytics, and each
    // provider's get() is called once per instance.
    CreateAccountDataLayer instance = new CreateAccountDataLayer(componentBuilderProvider);
    CreateAccountDataLayer_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    CreateAccountDataLayer_MembersInjector.injectMCustomerCredential(
        instance, mCustomerCredentialProvider.get());
    CreateAccountDataLayer_MembersInjector.injectMHwCrashlytics(
        instance, mHwCrashlyticsProvider.get());
    return instance;
  }

  public static CreateAccountDataLayer_Factory create(
      Provider<CreateAccountDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider) {
    return new CreateAccountDataLayer_Factory(
        componentBuilderProvider,
        mDataAccessLayerProvider,
        mCustomerCredentialProvider,
        mHwCrashlyticsProvider);
  }

  public static CreateAccountDataLayer newInstance(
      Provider<CreateAccountDataLayerSubComponent.Builder> componentBuilderProvider) {
    return new CreateAccountDataLayer(componentBuilderProvider);
  }
}
