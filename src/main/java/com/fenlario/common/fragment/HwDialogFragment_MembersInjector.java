/*
 * Sets the tracking helper on an HwDialogFragment from a provider. The HwAlertDialogFragment
 * injector also calls the static injectMTrackingHelper here to fill the field that class inherits.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class HwDialogFragment_MembersInjector implements MembersInjector<HwDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HwDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public void injectMembers(HwDialogFragment instance) {
    // Fetches a helper from the provider on every injection and assigns it straight to the
    // protected field.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static MembersInjector<HwDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HwDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  public static void injectMTrackingHelper(HwDialogFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
