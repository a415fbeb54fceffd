/*
 * Sets the presenter's three injected fields from providers. injectMembers draws one value from
 * each provider in a fixed order (data layer, device info, then helper) and hands it to a static
 * setter. The factory calls those same setters directly after construction.
 */
package com.fenlario.common.notification.preferences.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.notification.INotificationHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotificationPreferencesPresenter_MembersInjector
    implements MembersInjector<NotificationPreferencesPresenter> {
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  public NotificationPreferencesPresenter_MembersInjector(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<INotificationHelper> mNotificationHelperProvider) {
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
  }

  /**
   * Each call asks every provider again, so whether the presenter gets shared or fresh objects
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(NotificationPreferencesPresenter instance) {
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
  }

  /**
   * Only holds the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<NotificationPreferencesPresenter> create(
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<INotificationHelper> mNotificationHelperProvider) {
    return new NotificationPreferencesPresenter_MembersInjector(mDataAccessLayerProvider, mDeviceInfoProvider, mNotificationHelperProvider);
  }

  /**
   * Assigns the protected field directly, which works because this class is in the presenter's
   * package; no null check is made.
   */
  public static void injectMDataAccessLayer(NotificationPreferencesPresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(NotificationPreferencesPresenter instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMNotificationHelper(NotificationPreferencesPresenter instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }
}
