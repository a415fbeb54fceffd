/*
 * Writes the validator and data layer into a TravelerInfoListPresenter's package-visible fields.
 * It can set both at once from its stored providers through injectMembers, or one at a time
 * through the static setters that the factory calls.
 */
package com.fenlario.common.traveler.presenter;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.validation.account.TravelerValidator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelerInfoListPresenter_MembersInjector implements MembersInjector<TravelerInfoListPresenter> {
  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

  public TravelerInfoListPresenter_MembersInjector(Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<TravelerInfoListPresenter> create(
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider) {
    return new TravelerInfoListPresenter_MembersInjector(mTravelerValidatorProvider, mDataLayerProvider);
  }

  @Override
  public void injectMembers(TravelerInfoListPresenter instance) {
    // Each call fetches a value from the provider, so scoping decides whether that value is shared
    // between presenters.
    injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    injectMDataLayer(instance, mDataLayerProvider.get());
  }

  public static void injectMTravelerValidator(TravelerInfoListPresenter instance,
      TravelerValidator mTravelerValidator) {
    // A direct field write, which works only because this class is in the presenter's package.
    instance.mTravelerValidator = mTravelerValidator;
  }

  public static void injectMDataLayer(TravelerInfoListPresenter instance,
      ITravelerPaymentDataAccessLayer mDataLayer) {
    instance.mDataLayer = mDataLayer;
  }
}
