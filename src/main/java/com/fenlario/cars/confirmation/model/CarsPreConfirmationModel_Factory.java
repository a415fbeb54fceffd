/*
 * Builds a fully wired CarsPreConfirmationModel on each get call. Two dependencies go through the
 * model's constructor: the subcomponent builder is passed as its Provider, unresolved, while the
 * navigator is resolved first. The other ten come from providers and are written into the new
 * instance through the static setters of CarsPreConfirmationModel_MembersInjector. The twelve
 * final providers are the only state, and they stay unchanged after construction.
 */
package com.fenlario.cars.confirmation.model;

import com.fenlario.cars.confirmation.api.ICarsPreConfirmationNavigator;
import com.fenlario.cars.confirmation.di.subcomponent.CarsPreConfirmationModelSubComponent;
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsPreConfirmationModel_Factory implements Factory<CarsPreConfirmationModel> {
  /**
   * Never called here; the model receives this Provider itself, so it can ask for a subcomponent
   * builder whenever it needs one rather than at construction time.
   */
  private final Provider<CarsPreConfirmationModelSubComponent.Builder> componentBuilderProvider;

  /**
   * Unlike the builder provider above, this one is resolved on every get and its value is passed
   * to the model's constructor.
   */
  private final Provider<ICarsPreConfirmationNavigator> navigatorProvider;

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
   * Only stores the providers; none is called until get, so creating this factory creates none of
   * the dependencies.
   */
  public CarsPreConfirmationModel_Factory(
      Provider<CarsPreConfirmationModelSubComponent.Builder> componentBuilderProvider,
      Provider<ICarsPreConfirmationNavigator> navigatorProvider,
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
    this.componentBuilderProvider = componentBuilderProvider;
    this.navigatorProvider = navigatorProvider;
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
  public CarsPreConfirmationModel get() {
    // Construction comes before any field injection, so while the model's constructor runs it has
    // only the builder provider and the navigator, and the ten injected fields are not yet
    // assigned.
    CarsPreConfirmationModel instance = newInstance(componentBuilderProvider, navigatorProvider.get());
    // Fields are assigned in this order, customer profile first and token logger last; if any
    // provider throws, get fails and the partly wired instance is dropped because it is never
    // returned.
    CarsPreConfirmationModel_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMHwDevicePrint(instance, mHwDevicePrintProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMHwActivityHelper(instance, mHwActivityHelperProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMButtonHelper(instance, mButtonHelperProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMRadiusHelper(instance, mRadiusHelperProvider.get());
    CarsPreConfirmationModel_MembersInjector.injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
    // Every call returns a new model; any sharing of the injected dependencies between models
    // comes from how their providers behave.
    return instance;
  }

  /**
   * Takes the twelve providers in the same order as the constructor and simply wraps them in a new
   * factory.
   */
  public static CarsPreConfirmationModel_Factory create(
      Provider<CarsPreConfirmationModelSubComponent.Builder> componentBuilderProvider,
      Provider<ICarsPreConfirmationNavigator> navigatorProvider,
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
    return new CarsPreConfirmationModel_Factory(componentBuilderProvider, navigatorProvider, mCustomerProfileProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mHwDevicePrintProvider, mHwActivityHelperProvider, mHomePageInMemoryStorageProvider, mNotificationHelperProvider, mButtonHelperProvider, mRadiusHelperProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Runs only the model's constructor with no member injection; a model made this way needs the
   * ten setters of CarsPreConfirmationModel_MembersInjector applied, as get does, before those
   * fields hold values.
   */
  public static CarsPreConfirmationModel newInstance(
      Provider<CarsPreConfirmationModelSubComponent.Builder> componentBuilderProvider,
      ICarsPreConfirmationNavigator navigator) {
    return new CarsPreConfirmationModel(componentBuilderProvider, navigator);
  }
}
