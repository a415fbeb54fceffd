/*
 * Sets the three @Inject fields of a MyAccountInfoPresenter: injectMembers pulls one value from
 * each provider and hands it to a static setter that assigns the package-private field directly.
 * The static setters are also called by MyAccountInfoPresenter_Factory.get, so this class and the
 * factory share one place that writes these fields.
 */
package com.fenlario.myaccountinfo.presenter;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyAccountInfoPresenter_MembersInjector implements MembersInjector<MyAccountInfoPresenter> {
  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IMyAccountNavigator> mMyAccountNavigatorProvider;

  public MyAccountInfoPresenter_MembersInjector(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IMyAccountNavigator> mMyAccountNavigatorProvider) {  
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mMyAccountNavigatorProvider = mMyAccountNavigatorProvider;
  }

  /**
   * Each call asks every provider for a value again, in the fixed order profile, data layer,
   * navigator; a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MyAccountInfoPresenter instance) {  
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMMyAccountNavigator(instance, mMyAccountNavigatorProvider.get());
  }

  /**
   * Assigns straight to the field, so the presenter's field must stay non-private and in this
   * package; a null argument is stored as is.
   */
  public static void injectMCustomerProfile(MyAccountInfoPresenter instance, ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(MyAccountInfoPresenter instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMMyAccountNavigator(MyAccountInfoPresenter instance,
      IMyAccountNavigator mMyAccountNavigator) {
    instance.mMyAccountNavigator = mMyAccountNavigator;
  }

  public static MembersInjector<MyAccountInfoPresenter> create(
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IMyAccountNavigator> mMyAccountNavigatorProvider) {  
    return new MyAccountInfoPresenter_MembersInjector(
        mCustomerProfileProvider,
        mDataAccessLayerProvider,
        mMyAccountNavigatorProvider);
  }
}
