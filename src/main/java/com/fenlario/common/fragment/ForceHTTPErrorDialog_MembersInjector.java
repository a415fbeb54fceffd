/*
 * Copies dependencies from two providers into a ForceHTTPErrorDialog. injectMembers fetches one
 * value from each provider on every call and stores it in the dialog's fields: the tracking helper
 * through the HwDialogFragment injector's static setter, and the device info through this class's
 * own setter. The constructor and create only keep the providers, so nothing is fetched until
 * injectMembers runs.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the tracking helper and the device info fields of a ForceHTTPErrorDialog.
 */
public final class ForceHTTPErrorDialog_MembersInjector implements MembersInjector<ForceHTTPErrorDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public ForceHTTPErrorDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  @Override
  public void injectMembers(ForceHTTPErrorDialog instance) {
    // The tracking field is set through the base dialog's injector, and it is written before the
    // device info.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
  }

  public static MembersInjector<ForceHTTPErrorDialog> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new ForceHTTPErrorDialog_MembersInjector(mTrackingHelperProvider, mDeviceInfoProvider);
  }

  public static void injectMDeviceInfo(ForceHTTPErrorDialog instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }
}
