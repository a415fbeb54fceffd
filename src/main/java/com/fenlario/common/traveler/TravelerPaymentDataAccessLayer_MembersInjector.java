/*
 * Fills the five injectable fields of an existing TravelerPaymentDataAccessLayer. injectMembers
 * resolves each provider once and passes the value to a matching static setter, and the factory
 * calls those same setters directly after construction. The setters assign the fields directly, so
 * those fields must stay visible to this package.
 */
package com.fenlario.common.traveler;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelerPaymentDataAccessLayer_MembersInjector implements MembersInjector<TravelerPaymentDataAccessLayer> {
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  public TravelerPaymentDataAccessLayer_MembersInjector(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  @Override
  public void injectMembers(TravelerPaymentDataAccessLayer instance) {
    // The order matches the factory's get: data access layer, device info, customer profile, card
    // validator, then the tokenization logger.
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector. The providers are only stored here and are
   * first resolved in injectMembers.
   */
  public static MembersInjector<TravelerPaymentDataAccessLayer> create(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new TravelerPaymentDataAccessLayer_MembersInjector(mDataAccessLayerProvider, mDeviceInfoProvider, mCustomerProfileProvider, mCreditCardValidatorProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Each static setter assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectMCreditCardValidator(TravelerPaymentDataAccessLayer instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  /**
   * Shared by injectMembers and the factory's get, so both paths set the customer profile the same
   * way.
   */
  public static void injectMCustomerProfile(TravelerPaymentDataAccessLayer instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(TravelerPaymentDataAccessLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    // Sets the data access layer, which is the first field assigned in both injection paths.
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(TravelerPaymentDataAccessLayer instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  /**
   * The tokenization logger is the last field set by both injection paths.
   */
  public static void injectMEGTokenizationLogger(TravelerPaymentDataAccessLayer instance,
      IEGTokenizationLogger mEGTokenizationLogger) {
    instance.mEGTokenizationLogger = mEGTokenizationLogger;
  }
}
