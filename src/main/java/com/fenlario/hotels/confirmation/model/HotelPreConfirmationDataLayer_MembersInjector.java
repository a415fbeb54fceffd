/*
 * Fills the twelve injected fields of a HotelPreConfirmationDataLayer that already exists, taking
 * each value from its own javax.inject Provider. The constructor, or the static create method,
 * stores the twelve providers. injectMembers then asks each provider for a value and passes it to
 * the matching static inject method, which writes it straight into the target's field. Because
 * these writes are plain field assignments, the target fields must be visible from this package.
 * The static inject methods can also be called on their own to set a single field without building
 * an injector.
 */
package com.fenlario.hotels.confirmation.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelPreConfirmationDataLayer_MembersInjector implements MembersInjector<HotelPreConfirmationDataLayer> {
  /**
   * Each provider field is final and set once in the constructor. None is checked for null, so a
   * null provider fails only later, when injectMembers calls get on it.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Despite its name, this provider yields a CreditCardValidator, which ends up in the target's
   * mPaymentMethodValidator field.
   */
  private final Provider<CreditCardValidator> mPaymentMethodValidatorProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<IHwButtonHelper> mButtonHelperProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  /**
   * Stores the providers in argument order, and create uses the same order. Every provider has a
   * different generic type, so passing two arguments in the wrong order fails to compile instead
   * of silently swapping fields.
   */
  public HotelPreConfirmationDataLayer_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwTuneTracking> mTuneTrackingProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IHwActivityHelper> mActivityHelperProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<CreditCardValidator> mPaymentMethodValidatorProvider, Provider<TravelerValidator> mTravelerValidatorProvider, Provider<IHwButtonHelper> mButtonHelperProvider, Provider<IHwRadiusHelper> mRadiusHelperProvider, Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mPaymentMethodValidatorProvider = mPaymentMethodValidatorProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mButtonHelperProvider = mButtonHelperProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  /**
   * Calls get on every provider each time it runs and overwrites whatever the fields held, so
   * injecting the same instance twice replaces all twelve values. Fields are filled in the order
   * listed, from device info to the tokenization logger. If one provider throws, the fields before
   * it are already set and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(HotelPreConfirmationDataLayer instance) {
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMTuneTracking(instance, mTuneTrackingProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMPaymentMethodValidator(instance, mPaymentMethodValidatorProvider.get());
    injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    injectMButtonHelper(instance, mButtonHelperProvider.get());
    injectMRadiusHelper(instance, mRadiusHelperProvider.get());
    injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same twelve providers in the same
   * order. It returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<HotelPreConfirmationDataLayer> create(Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwTuneTracking> mTuneTrackingProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IHwActivityHelper> mActivityHelperProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<CreditCardValidator> mPaymentMethodValidatorProvider, Provider<TravelerValidator> mTravelerValidatorProvider, Provider<IHwButtonHelper> mButtonHelperProvider, Provider<IHwRadiusHelper> mRadiusHelperProvider, Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new HotelPreConfirmationDataLayer_MembersInjector(mDeviceInfoProvider, mCustomerProfileProvider, mTuneTrackingProvider, mDataAccessLayerProvider, mActivityHelperProvider, mHomePageInMemoryStorageProvider, mNotificationHelperProvider, mPaymentMethodValidatorProvider, mTravelerValidatorProvider, mButtonHelperProvider, mRadiusHelperProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * The static inject methods are listed alphabetically, not in injection order. Each one is a
   * single assignment with no null check, so a null instance throws NullPointerException and a
   * null value simply clears the field.
   */
  public static void injectMActivityHelper(HotelPreConfirmationDataLayer instance,
      IHwActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMButtonHelper(HotelPreConfirmationDataLayer instance,
      IHwButtonHelper mButtonHelper) {
    instance.mButtonHelper = mButtonHelper;
  }

  public static void injectMCustomerProfile(HotelPreConfirmationDataLayer instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(HotelPreConfirmationDataLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(HotelPreConfirmationDataLayer instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMEGTokenizationLogger(HotelPreConfirmationDataLayer instance,
      IEGTokenizationLogger mEGTokenizationLogger) {
    instance.mEGTokenizationLogger = mEGTokenizationLogger;
  }

  public static void injectMHomePageInMemoryStorage(HotelPreConfirmationDataLayer instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMNotificationHelper(HotelPreConfirmationDataLayer instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  public static void injectMPaymentMethodValidator(HotelPreConfirmationDataLayer instance,
      CreditCardValidator mPaymentMethodValidator) {
    instance.mPaymentMethodValidator = mPaymentMethodValidator;
  }

  public static void injectMRadiusHelper(HotelPreConfirmationDataLayer instance,
      IHwRadiusHelper mRadiusHelper) {
    instance.mRadiusHelper = mRadiusHelper;
  }

  public static void injectMTravelerValidator(HotelPreConfirmationDataLayer instance,
      TravelerValidator mTravelerValidator) {
    instance.mTravelerValidator = mTravelerValidator;
  }

  /**
   * Last of the alphabetical setters, but injectMembers calls it third, after device info and
   * customer profile.
   */
  public static void injectMTuneTracking(HotelPreConfirmationDataLayer instance,
      IHwTuneTracking mTuneTracking) {
    instance.mTuneTracking = mTuneTracking;
  }
}
