/*
 * Fills the four injectable fields of an already built ExtendMyStayRoomsPresenter. injectMembers
 * pulls one value from each stored provider and routes it through the static setters. The factory
 * calls those same setters directly after construction, so both paths assign the fields in the
 * same way.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExtendMyStayRoomsPresenter_MembersInjector implements MembersInjector<ExtendMyStayRoomsPresenter> {
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  public ExtendMyStayRoomsPresenter_MembersInjector(Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<LocaleUtils> mLocaleUtilsProvider) {
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
  }

  @Override
  public void injectMembers(ExtendMyStayRoomsPresenter instance) {
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
  }

  /**
   * Returns the injector typed as Dagger's MembersInjector; nothing is injected until
   * injectMembers runs.
   */
  public static MembersInjector<ExtendMyStayRoomsPresenter> create(Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<LocaleUtils> mLocaleUtilsProvider) {
    return new ExtendMyStayRoomsPresenter_MembersInjector(mDataAccessLayerProvider, mCustomerProfileProvider, mDeviceInfoProvider, mLocaleUtilsProvider);
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectMCustomerProfile(ExtendMyStayRoomsPresenter instance, ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(ExtendMyStayRoomsPresenter instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(ExtendMyStayRoomsPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMLocaleUtils(ExtendMyStayRoomsPresenter instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }
}
