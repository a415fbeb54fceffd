/*
 * Constructs EditProfilePresenter instances from five providers. get() passes the subcomponent
 * builder provider itself and a view taken from its provider to the constructor, then sets the
 * three injected fields from this factory's own providers. create builds a factory. newInstance
 * calls only the constructor, so it does not set the fields a second time.
 */
package com.fenlario.common.editprofile.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.editprofile.di.subcomponent.EditProfilePresenterSubComponent;
import com.fenlario.common.editprofile.fragment.IEditProfileView;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<EditProfilePresenterSubComponent.Builder> subcomponentProvider;

  private final Provider<IEditProfileView> viewProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public EditProfilePresenter_Factory(
      Provider<EditProfilePresenterSubComponent.Builder> subcomponentProvider, 
      Provider<IEditProfileView> viewProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<IDataAccessLayer> mDataAccessLayerProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider) {  
    this.subcomponentProvider = subcomponentProvider;  
    this.viewProvider = viewProvider;  
    this.mCustomerProfileProvider = mCustomerProfileProvider;  
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;  
    this.mDeviceInfoProvider = mDeviceInfoProvider; 
  }

  @Override
  public EditProfilePresenter get() {  
    // The subcomponent provider is passed as is, unresolved, while the view is resolved here, once
    // for each get() call.
    EditProfilePresenter instance = new EditProfilePresenter(subcomponentProvider, viewProvider.get());
    // These assignments run after the constructor has finished its own injection, so the values
    // from this factory's providers are the ones the presenter keeps.
    EditProfilePresenter_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    EditProfilePresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    EditProfilePresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    return instance;
  }

  public static EditProfilePresenter_Factory create(
      Provider<EditProfilePresenterSubComponent.Builder> subcomponentProvider, 
      Provider<IEditProfileView> viewProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<IDataAccessLayer> mDataAccessLayerProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider) {  
      return new EditProfilePresenter_Factory(
      subcomponentProvider, viewProvider, mCustomerProfileProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
  }

  /**
   * Only the constructor's subcomponent injection fills the fields on this path.
   */
  public static EditProfilePresenter newInstance(
        Provider<EditProfilePresenterSubComponent.Builder> subcomponentProvider, IEditProfileView editProfileView) {
    return new EditProfilePresenter(subcomponentProvider, editProfileView);
  }
}
