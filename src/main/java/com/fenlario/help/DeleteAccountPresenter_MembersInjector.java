/*
 * Sets DeleteAccountPresenter's three injected fields from providers. injectMembers resolves each
 * provider on every call and passes the result to the static setters. The factory also calls these
 * setters directly. They write the presenter's protected and package-private fields, so this class
 * has to stay in the presenter's package.
 */
package com.fenlario.help;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeleteAccountPresenter_MembersInjector implements MembersInjector<DeleteAccountPresenter> {
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<Context> mContextProvider;

  public DeleteAccountPresenter_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<Context> mContextProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(DeleteAccountPresenter instance) {
    // Each get runs on every injection, so a binding that is not scoped supplies a new object each
    // time.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static MembersInjector<DeleteAccountPresenter> create(
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mContextProvider) {
    return new DeleteAccountPresenter_MembersInjector(mDeviceInfoProvider, mDataAccessLayerProvider, mContextProvider);
  }

  /**
   * A plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectMDeviceInfo(DeleteAccountPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMDataAccessLayer(DeleteAccountPresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMContext(DeleteAccountPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
