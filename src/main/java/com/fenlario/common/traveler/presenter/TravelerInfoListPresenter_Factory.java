/*
 * Creates TravelerInfoListPresenter instances for dependency injection. get builds the presenter
 * through its constructor, which already injects the fields from its own subcomponent. It then
 * sets the validator and data layer again from this factory's providers. Each get call asks every
 * provider for a value, so how those providers are scoped decides whether instances are shared.
 */
package com.fenlario.common.traveler.presenter;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoListPresenterSubComponent;
import com.fenlario.common.validation.account.TravelerValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelerInfoListPresenter_Factory implements Factory<TravelerInfoListPresenter> {
  private final Provider<TravelerInfoListPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public TravelerInfoListPresenter_Factory(
      Provider<TravelerInfoListPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public TravelerInfoListPresenter get() {
    // The constructor fills the fields first, and the two calls below then overwrite them with
    // values from this factory's providers.
    TravelerInfoListPresenter instance = newInstance(componentBuilderProvider);
    TravelerInfoListPresenter_MembersInjector.injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    TravelerInfoListPresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
    return instance;
  }

  public static TravelerInfoListPresenter_Factory create(
      Provider<TravelerInfoListPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    // Only stores the providers; no presenter is built until get is called.
    return new TravelerInfoListPresenter_Factory(componentBuilderProvider, mTravelerValidatorProvider, mDataLayerProvider);
  }

  /**
   * Only builds the presenter; setting the fields from this factory's providers is left to get.
   */
  public static TravelerInfoListPresenter newInstance(Provider<TravelerInfoListPresenterSubComponent.Builder> componentBuilderProvider) {
    return new TravelerInfoListPresenter(componentBuilderProvider);
  }
}
