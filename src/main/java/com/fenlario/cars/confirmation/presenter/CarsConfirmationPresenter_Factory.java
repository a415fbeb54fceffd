/*
 * Builds presenters for Dagger. get() calls the constructor with the subcomponent builder
 * provider, which injects fields inside the constructor, then sets all five injected fields again
 * from this factory's own providers, so those values replace the ones the subcomponent set. create
 * only wraps the six providers, while newInstance runs the constructor alone and skips the later
 * field setting.
 */
package com.fenlario.cars.confirmation.presenter;

import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationPresenterSubComponent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsConfirmationPresenter_Factory implements Factory<CarsConfirmationPresenter> {
  /**
   * Passed to the presenter constructor, which uses it to build the subcomponent that injects the
   * presenter's fields.
   */
  private final Provider<CarsConfirmationPresenterSubComponent.Builder> componentBuilderProvider;

  /**
   * Each remaining provider supplies one presenter field and is read fresh on every get() call.
   */
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  public CarsConfirmationPresenter_Factory(
      Provider<CarsConfirmationPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
  }

  @Override
  public CarsConfirmationPresenter get() {
    // Runs the subcomponent injection first; the five calls below then overwrite the same fields
    // with this factory's values.
    CarsConfirmationPresenter instance = new CarsConfirmationPresenter(componentBuilderProvider);
    // Each call passes one provider's current value to the members injector for the matching
    // field.
    CarsConfirmationPresenter_MembersInjector.injectMHwCrashlytics(
        instance, mHwCrashlyticsProvider.get());
    CarsConfirmationPresenter_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    CarsConfirmationPresenter_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    CarsConfirmationPresenter_MembersInjector.injectMActivityHelper(
        instance, mActivityHelperProvider.get());
    CarsConfirmationPresenter_MembersInjector.injectMCustomerProfile(
        instance, mCustomerProfileProvider.get());
    return instance;
  }

  /**
   * Holds the providers without calling them; nothing is built until get().
   */
  public static CarsConfirmationPresenter_Factory create(
      Provider<CarsConfirmationPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    return new CarsConfirmationPresenter_Factory(
        componentBuilderProvider,
        mHwCrashlyticsProvider,
        mDataAccessLayerProvider,
        mDeviceInfoProvider,
        mActivityHelperProvider,
        mCustomerProfileProvider);
  }

  /**
   * Only the constructor runs here, so the fields hold just what the subcomponent injected.
   */
  public static CarsConfirmationPresenter newInstance(
      Provider<CarsConfirmationPresenterSubComponent.Builder> componentBuilderProvider) {
    return new CarsConfirmationPresenter(componentBuilderProvider);
  }
}
