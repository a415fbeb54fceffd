/*
 * Fills the three @Inject fields of an EditProfilePresenter from providers held by this injector.
 * Its static single-field setters are the ones EditProfilePresenter_Factory uses after
 * construction, and create builds an injector from the three providers.
 */
package com.fenlario.common.editprofile.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public EditProfilePresenter_MembersInjector(
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<IDataAccessLayer> mDataAccessLayerProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider) {  
    this.mCustomerProfileProvider = mCustomerProfileProvider;  
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;  
    this.mDeviceInfoProvider = mDeviceInfoProvider; 
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    instance.mCustomerProfile = mCustomerProfileProvider.get();
    instance.mDataAccessLayer = mDataAccessLayerProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static MembersInjector<EditProfilePresenter> create(
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<IDataAccessLayer> mDataAccessLayerProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider) {  
      return new EditProfilePresenter_MembersInjector(
      mCustomerProfileProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
  }

  
  public static void injectMCustomerProfile(EditProfilePresenter instance, ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  
  public static void injectMDataAccessLayer(EditProfilePresenter instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  
  public static void injectMDeviceInfo(EditProfilePresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

}
