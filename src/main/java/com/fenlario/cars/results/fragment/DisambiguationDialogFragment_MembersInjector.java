/*
 * Sets the tracking helper on a DisambiguationDialogFragment from a Dagger provider. It sets the
 * field declared in the base class and the field declared in this fragment.
 */
package com.fenlario.cars.results.fragment;

import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DisambiguationDialogFragment_MembersInjector implements MembersInjector<DisambiguationDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public DisambiguationDialogFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public void injectMembers(DisambiguationDialogFragment instance) {
    // Each field gets its own provider.get() call, so whether both hold the same object depends on
    // the provider's scope.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static MembersInjector<DisambiguationDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new DisambiguationDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * fragment's package.
   */
  public static void injectMTrackingHelper(
      DisambiguationDialogFragment instance, IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
