/*
 * Builds the presenter for Dagger. get calls the constructor with the subcomponent builder
 * provider, then assigns the data layer, device info and notification helper fields through the
 * members injector's static setters. Each get makes a new instance and draws one value from each
 * provider.
 */
package com.fenlario.common.notification.preferences.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.preferences.di.subcomponent.NotificationPreferencesPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferencesPresenter_Factory
    implements Factory<NotificationPreferencesPresenter> {
  /**
   * Passed on unchanged to the presenter constructor, which builds the subcomponent and injects
   * the same three fields before get sets them.
   */
  private final Provider<NotificationPreferencesPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  public NotificationPreferencesPresenter_Factory(
      Provider<NotificationPreferencesPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<INotificationHelper> mNotificationHelperProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
  }

  @Override
  public NotificationPreferencesPresenter get() {
    NotificationPreferencesPresenter instance =
        newInstance(componentBuilderProvider);
    // These assignments run after the constructor's own injection, so the values from this
    // factory's providers are the ones the presenter keeps.
    NotificationPreferencesPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    NotificationPreferencesPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    NotificationPreferencesPresenter_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; nothing is resolved until get is called.
   */
  public static NotificationPreferencesPresenter_Factory create(
      Provider<NotificationPreferencesPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<INotificationHelper> mNotificationHelperProvider) {
    return new NotificationPreferencesPresenter_Factory(componentBuilderProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mNotificationHelperProvider);
  }

  /**
   * Takes only the builder provider, so an instance made here has only the fields that its
   * constructor's subcomponent injection sets.
   */
  public static NotificationPreferencesPresenter newInstance(
      Provider<NotificationPreferencesPresenterSubComponent.Builder> componentBuilderProvider) {
    return new NotificationPreferencesPresenter(componentBuilderProvider);
  }
}
