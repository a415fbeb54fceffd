/*
 * Builds ExtendMyStayRoomsPresenter instances for Dagger. It holds one Provider per dependency and
 * constructs the presenter with a Context and the sub-component builder Provider. It then fills
 * four fields through ExtendMyStayRoomsPresenter_MembersInjector before returning the presenter.
 * Each get call yields a new presenter and asks every provider except the builder provider for one
 * value.
 */
package com.fenlario.hotels.ems.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayRoomsPresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendMyStayRoomsPresenter_Factory implements Factory<ExtendMyStayRoomsPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * The presenter receives this Provider itself; get never calls its get method.
   */
  private final Provider<ExtendMyStayRoomsPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  public ExtendMyStayRoomsPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExtendMyStayRoomsPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
  }

  @Override
  public ExtendMyStayRoomsPresenter get() {
    // The constructor arguments are resolved first, because field injection needs an existing
    // instance to assign into.
    ExtendMyStayRoomsPresenter instance =
        new ExtendMyStayRoomsPresenter(
            contextProvider.get(), componentBuilderProvider);
    // These static setters assign the presenter's fields directly, so those fields must be visible
    // from this package. The four assignments do not depend on one another's order.
    ExtendMyStayRoomsPresenter_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    ExtendMyStayRoomsPresenter_MembersInjector.injectMCustomerProfile(
        instance, mCustomerProfileProvider.get());
    ExtendMyStayRoomsPresenter_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    ExtendMyStayRoomsPresenter_MembersInjector.injectMLocaleUtils(
        instance, mLocaleUtilsProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring the factory; it stores the providers without calling any of
   * them.
   */
  public static ExtendMyStayRoomsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ExtendMyStayRoomsPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    return new ExtendMyStayRoomsPresenter_Factory(
        contextProvider,
        componentBuilderProvider,
        mDataAccessLayerProvider,
        mCustomerProfileProvider,
        mDeviceInfoProvider,
        mLocaleUtilsProvider);
  }

  /**
   * Constructs the presenter with the two constructor arguments only. Unlike get, it performs no
   * field injection, so the four injected fields are not set here.
   */
  public static ExtendMyStayRoomsPresenter newInstance(
      Context context,
      Provider<ExtendMyStayRoomsPresenterSubComponent.Builder> componentBuilderProvider) {
    return new ExtendMyStayRoomsPresenter(context, componentBuilderProvider);
  }
}
