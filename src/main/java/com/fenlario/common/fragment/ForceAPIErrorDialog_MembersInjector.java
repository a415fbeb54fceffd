/*
 * Fills a ForceAPIErrorDialog's injected fields. The base-class tracking helper is set through
 * HwDialogFragment's injector, then mDeviceInfo is set by this class. Each provider is asked once
 * for each injection.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ForceAPIErrorDialog_MembersInjector implements MembersInjector<ForceAPIErrorDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public ForceAPIErrorDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  public static MembersInjector<ForceAPIErrorDialog> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new ForceAPIErrorDialog_MembersInjector(mTrackingHelperProvider, mDeviceInfoProvider);
  }

  @Override
  public void injectMembers(ForceAPIErrorDialog instance) {
    // The base-class field is injected first, then the dialog's own field.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
  }

  /**
   * This assigns the package-private field directly, so it must stay in the dialog's package.
   */
  public static void injectMDeviceInfo(ForceAPIErrorDialog instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }
}
