/*
 * Sets the data layer field of an existing TravelerInfoPresenter: injectMembers asks the provider
 * for a data layer on each call and hands it to the static injectMDataLayer, which the presenter
 * factory also calls directly.
 */
package com.fenlario.common.traveler.presenter;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelerInfoPresenter_MembersInjector implements MembersInjector<TravelerInfoPresenter> {
  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public TravelerInfoPresenter_MembersInjector(
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public void injectMembers(TravelerInfoPresenter instance) {
    injectMDataLayer(instance, mDataLayerProvider.get());
  }

  public static MembersInjector<TravelerInfoPresenter> create(
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    return new TravelerInfoPresenter_MembersInjector(mDataLayerProvider);
  }

  public static void injectMDataLayer(TravelerInfoPresenter instance,
      ITravelerPaymentDataAccessLayer mDataLayer) {
    // A plain field write, so mDataLayer must stay visible within this package and cannot be
    // private.
    instance.mDataLayer = mDataLayer;
  }
}
