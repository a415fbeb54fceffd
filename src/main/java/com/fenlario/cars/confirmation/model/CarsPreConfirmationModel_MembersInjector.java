/*
 * Writes ten dependencies into an existing CarsPreConfirmationModel. injectMembers asks each
 * stored provider for a value and passes it to a matching static setter, which assigns the model
 * field directly. The factory in this package skips injectMembers and calls these same static
 * setters one by one after construction, in the same order, so any change to the injected fields
 * has to stay in step between this class and that factory. The two constructor arguments, the
 * builder provider and the navigator, are not handled here.
 */
package com.fenlario.cars.confirmation.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsPreConfirmationModel_MembersInjector implements MembersInjector<CarsPreConfirmationModel> {
  /**
   * Providers are called on each injectMembers call rather than cached; whether repeated calls
   * give the same object is up to each provider.
   */
  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHwDevicePrint> mHwDevicePrintProvider;

  private final Provider<IHwActivityHelper> mHwActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwButtonHelper> mButtonHelperProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  /**
   * Takes the providers in a fixed order that create repeats; none of them is resolved here.
   */
  public CarsPreConfirmationModel_MembersInjector(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mHwDevicePrintProvider = mHwDevicePrintProvider;
    this.mHwActivityHelperProvider = mHwActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mButtonHelperProvider = mButtonHelperProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  @Override
  public void injectMembers(CarsPreConfirmationModel instance) {
    // Assignment order matches the factory's get, customer profile first and token logger last; a
    // provider that throws ends the call with earlier fields already set and later ones unchanged.
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMHwDevicePrint(instance, mHwDevicePrintProvider.get());
    injectMHwActivityHelper(instance, mHwActivityHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMButtonHelper(instance, mButtonHelperProvider.get());
    injectMRadiusHelper(instance, mRadiusHelperProvider.get());
    injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers rely only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<CarsPreConfirmationModel> create(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new CarsPreConfirmationModel_MembersInjector(mCustomerProfileProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mHwDevicePrintProvider, mHwActivityHelperProvider, mHomePageInMemoryStorageProvider, mNotificationHelperProvider, mButtonHelperProvider, mRadiusHelperProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Each static setter writes one field with no checks: null is stored as given, and a second call
   * overwrites the earlier value. Being static, they need no injector instance, which is how the
   * factory calls them.
   */
  public static void injectMButtonHelper(CarsPreConfirmationModel instance,
      IHwButtonHelper mButtonHelper) {
    instance.mButtonHelper = mButtonHelper;
  }

  public static void injectMCustomerProfile(CarsPreConfirmationModel instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(CarsPreConfirmationModel instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(CarsPreConfirmationModel instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  /**
   * Setters are declared alphabetically, not in injection order; their declaration order has no
   * effect, since only the call sequence in injectMembers or in the factory decides the order of
   * assignment.
   */
  public static void injectMEGTokenizationLogger(CarsPreConfirmationModel instance,
      IEGTokenizationLogger mEGTokenizationLogger) {
    instance.mEGTokenizationLogger = mEGTokenizationLogger;
  }

  public static void injectMHomePageInMemoryStorage(CarsPreConfirmationModel instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMHwActivityHelper(CarsPreConfirmationModel instance,
      IHwActivityHelper mHwActivityHelper) {
    instance.mHwActivityHelper = mHwActivityHelper;
  }

  public static void injectMHwDevicePrint(CarsPreConfirmationModel instance,
      IHwDevicePrint mHwDevicePrint) {
    instance.mHwDevicePrint = mHwDevicePrint;
  }

  public static void injectMNotificationHelper(CarsPreConfirmationModel instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  public static void injectMRadiusHelper(CarsPreConfirmationModel instance,
      IHwRadiusHelper mRadiusHelper) {
    instance.mRadiusHelper = mRadiusHelper;
  }
}
