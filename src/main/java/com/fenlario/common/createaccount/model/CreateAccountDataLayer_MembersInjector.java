/*
 * Sets the three @Inject fields of a CreateAccountDataLayer from providers. injectMembers reads
 * each provider once and writes the data access layer, credential and crashlytics in that order.
 * The static inject methods write the package-private fields directly, which is why this class
 * sits in the same package and why the factory can reuse them.
 */
package com.fenlario.common.createaccount.model;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.CustomerCredential;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateAccountDataLayer_MembersInjector
    implements MembersInjector<CreateAccountDataLayer> {
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  public CreateAccountDataLayer_MembersInjector(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider) {
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mCustomerCredentialProvider = mCustomerCredentialProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
  }

  public static MembersInjector<CreateAccountDataLayer> create(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider) {
    return new CreateAccountDataLayer_MembersInjector(
        mDataAccessLayerProvider, mCustomerCredentialProvider, mHwCrashlyticsProvider);
  }

  @Override
  public void injectMembers(CreateAccountDataLayer instance) {
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
  }

  /**
   * Overwrites whatever the field held, including a value the constructor already injected.
   */
  public static void injectMDataAccessLayer(
      CreateAccountDataLayer instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMCustomerCredential(
      CreateAccountDataLayer instance, CustomerCredential mCustomerCredential) {
    instance.mCustomerCredential = mCustomerCredential;
  }

  public static void injectMHwCrashlytics(
      CreateAccountDataLayer instance, IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }
}
