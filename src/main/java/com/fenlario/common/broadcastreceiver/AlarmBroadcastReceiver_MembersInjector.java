/*
 * Dagger members injector for AlarmBroadcastReceiver: it holds one provider per injected field
 * and, in injectMembers, pulls a value from each provider and writes it straight into the
 * receiver's fields through the static inject methods. The static methods can also set a single
 * field on their own. create builds the same object as the constructor.
 */
package com.fenlario.common.broadcastreceiver;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.notification.INotificationHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlarmBroadcastReceiver_MembersInjector implements MembersInjector<AlarmBroadcastReceiver> {
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public AlarmBroadcastReceiver_MembersInjector(
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  @Override
  public void injectMembers(AlarmBroadcastReceiver instance) {
    // Providers are asked on every call, so what each field gets depends on the provider's scope;
    // fields are written in the order helper, data layer, device info.
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
  }

  public static MembersInjector<AlarmBroadcastReceiver> create(
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new AlarmBroadcastReceiver_MembersInjector(mNotificationHelperProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
  }

  /**
   * Writes the package-private field directly, so this class must stay in the receiver's package.
   */
  public static void injectMDataAccessLayer(AlarmBroadcastReceiver instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(AlarmBroadcastReceiver instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMNotificationHelper(AlarmBroadcastReceiver instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }
}
