/*
 * Builds MyAccountInfoPresenter instances for Dagger: get() calls the constructor with the
 * subcomponent builder provider and a view, then sets the three injected fields from their own
 * providers. Because those assignments come after the constructor, their values replace anything
 * the constructor's own subcomponent injection put in the same fields. create wraps the five
 * providers in a factory, while newInstance only runs the constructor and sets no fields here.
 */
package com.fenlario.myaccountinfo.presenter;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.myaccountinfo.di.subcomponent.MyAccountInfoPresenterSubComponent;
import com.fenlario.myaccountinfo.fragment.IMyAccountInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountInfoPresenter_Factory implements Factory<MyAccountInfoPresenter> {
  /**
   * Passed on to the constructor as the provider itself, not as a resolved builder; the
   * constructor calls get() and then build() on it.
   */
  private final Provider<MyAccountInfoPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IMyAccountInfoView> viewProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IMyAccountNavigator> mMyAccountNavigatorProvider;

  public MyAccountInfoPresenter_Factory(
      Provider<MyAccountInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IMyAccountInfoView> viewProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IMyAccountNavigator> mMyAccountNavigatorProvider) {  
    this.componentBuilderProvider = componentBuilderProvider;
    this.viewProvider = viewProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mMyAccountNavigatorProvider = mMyAccountNavigatorProvider;
  }

  @Override
  public MyAccountInfoPresenter get() {    
    // Each call makes a new presenter and asks viewProvider for the view once.
    MyAccountInfoPresenter instance = new MyAccountInfoPresenter(
        componentBuilderProvider, viewProvider.get());
    // Field injection runs after construction, so these three providers decide the final values of
    // mCustomerProfile, mDataAccessLayer and mMyAccountNavigator.
    MyAccountInfoPresenter_MembersInjector.injectMCustomerProfile(
        instance, mCustomerProfileProvider.get());
    MyAccountInfoPresenter_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    MyAccountInfoPresenter_MembersInjector.injectMMyAccountNavigator(
        instance, mMyAccountNavigatorProvider.get());
    return instance;
  }

  public static MyAccountInfoPresenter_Factory create(
      Provider<MyAccountInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IMyAccountInfoView> viewProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IMyAccountNavigator> mMyAccountNavigatorProvider) {  
    return new MyAccountInfoPresenter_Factory(
        componentBuilderProvider,
        viewProvider,
        mCustomerProfileProvider,
        mDataAccessLayerProvider,
        mMyAccountNavigatorProvider);
  }

  public static MyAccountInfoPresenter newInstance(
      Provider<MyAccountInfoPresenterSubComponent.Builder> viewCallbackProvider, IMyAccountInfoView view) {  
    return new MyAccountInfoPresenter(viewCallbackProvider, view);
  }
}
