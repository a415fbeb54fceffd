/*
 * Builds TravelerInfoPresenter objects for Dagger: each get() constructs a new presenter from the
 * subcomponent builder provider and then fills its data layer field, so two calls give two
 * separate presenters.
 */
package com.fenlario.common.traveler.presenter;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelerInfoPresenter_Factory implements Factory<TravelerInfoPresenter> {
  private final Provider<TravelerInfoPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public TravelerInfoPresenter_Factory(
      Provider<TravelerInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public TravelerInfoPresenter get() {
    // The provider itself is passed, not a builder, so the presenter decides when, and how many
    // times, it obtains a builder.
    TravelerInfoPresenter instance = new TravelerInfoPresenter(componentBuilderProvider);
    // Field injection runs only after construction, so the presenter's constructor cannot yet use
    // mDataLayer.
    TravelerInfoPresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
    return instance;
  }

  public static TravelerInfoPresenter_Factory create(
      Provider<TravelerInfoPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    return new TravelerInfoPresenter_Factory(componentBuilderProvider, mDataLayerProvider);
  }

  /**
   * Constructs without field injection, so a caller must set mDataLayer itself, for example
   * through TravelerInfoPresenter_MembersInjector.injectMDataLayer.
   */
  public static TravelerInfoPresenter newInstance(
      Provider<TravelerInfoPresenterSubComponent.Builder> componentBuilderProvider) {
    return new TravelerInfoPresenter(componentBuilderProvider);
  }
}
