/*
 * Assigns the three @Inject fields of HwLaunchService from Dagger Providers. create wraps the
 * providers in an injector. Each injectMembers call takes one value from each provider and writes
 * mHwLeanplum, mSplunkLogger and mDeviceInfo, in that order, through the static inject methods.
 * Those methods can also be called alone with a ready value. The fields are package-private, so
 * the direct assignments work only because this class shares their package.
 */
package com.fenlario.common.splashscreen.utils;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.splunk.api.ISplunkLogger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HwLaunchService_MembersInjector implements MembersInjector<HwLaunchService> {
  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public HwLaunchService_MembersInjector(Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  public static MembersInjector<HwLaunchService> create(Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new HwLaunchService_MembersInjector(mHwLeanplumProvider, mSplunkLoggerProvider, mDeviceInfoProvider);
  }

  public static void injectMDeviceInfo(HwLaunchService instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMHwLeanplum(HwLaunchService instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }

  public static void injectMSplunkLogger(HwLaunchService instance, ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  @Override
  public void injectMembers(HwLaunchService instance) {
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
  }
}
