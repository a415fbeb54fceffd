/*
 * Builds DeleteAccountPresenter instances for Dagger from five providers. get first constructs the
 * presenter from the subcomponent builder provider and a resolved activity view. It then assigns
 * the three @Inject fields directly through the members injector's static setters. The constructor
 * has already injected those fields through the subcomponent, so the values from this factory's
 * providers are the ones left in place when get returns.
 */
package com.fenlario.help;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.help.di.component.DeleteAccountActivityPresenterSubComponent;
import com.fenlario.help.di.component.IDeleteAccountActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
  private final Provider<DeleteAccountActivityPresenterSubComponent.Builder> subcomponentBuilderProvider;

  private final Provider<IDeleteAccountActivity> activityViewProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<Context> mContextProvider;

  public DeleteAccountPresenter_Factory(
      Provider<DeleteAccountActivityPresenterSubComponent.Builder> subcomponentBuilderProvider,
      Provider<IDeleteAccountActivity> activityViewProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mContextProvider) {
    this.subcomponentBuilderProvider = subcomponentBuilderProvider;
    this.activityViewProvider = activityViewProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public DeleteAccountPresenter get() {
    // The builder provider is passed unresolved because the presenter constructor calls get on it
    // itself.
    DeleteAccountPresenter instance = newInstance(subcomponentBuilderProvider, activityViewProvider.get());
    // These setters run after the constructor, so they overwrite whatever the subcomponent
    // injected into the same fields.
    DeleteAccountPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    DeleteAccountPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    DeleteAccountPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static DeleteAccountPresenter_Factory create(
      Provider<DeleteAccountActivityPresenterSubComponent.Builder> subcomponentBuilderProvider,
      Provider<IDeleteAccountActivity> activityViewProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mContextProvider) {
    return new DeleteAccountPresenter_Factory(subcomponentBuilderProvider, activityViewProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mContextProvider);
  }

  /**
   * Takes the builder provider as a Provider but the view as a resolved object, matching the
   * presenter constructor's parameters.
   */
  public static DeleteAccountPresenter newInstance(
      Provider<DeleteAccountActivityPresenterSubComponent.Builder> subcomponentBuilderProvider,
      IDeleteAccountActivity activityView) {
    return new DeleteAccountPresenter(subcomponentBuilderProvider, activityView);
  }
}
